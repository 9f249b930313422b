/*
 * A Robolectric check of the search screen: the list starts empty, updates on every text change by
 * serial or name, and back finishes the screen.
 */
package com.evvenix.pkm.ui.activity;

import static com.evvenix.pkm.Screens.tap;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evvenix.pkm.R;
import com.evvenix.pkm.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class SearchActivityTest {

    @Test
    public void searchesAsYouTypeBySerialOrName() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.searchlistRecycler);
        TextView edit = (TextView) activity.findViewById(R.id.search_edittext);
        assertEquals(0, list.getAdapter().getItemCount());

        edit.setText("5");
        // Results follow each setText without a submit, and with no extra waiting beyond the
        // settle in Screens.texts.
        assertEquals(asList("焚尾狐", "苔石龟"), Screens.texts(list, R.id.itemNameText));
        edit.setText("狐");
        // Here 焚尾狐 comes before 焰尾狐, unlike the serial order of the list screen.
        assertEquals(asList("焚尾狐", "焰尾狐", "炎冠狐"), Screens.texts(list, R.id.itemNameText));
        edit.setText("");
        // Clearing the field still leaves three items in the adapter, as many as the "狐" search
        // had.
        assertEquals(3, list.getAdapter().getItemCount());

        tap(activity.findViewById(R.id.back));
        assertTrue(activity.isFinishing());
    }
}
