/*
 * Robolectric checks of the list screen on a 400x1000 dp display, tall enough for all seven cards
 * to be laid out, since Screens.texts reads only laid-out rows. Each test starts from a newly
 * created screen. It then picks entries in the type, rarity and CP panels, types into the search
 * field or taps a card, and compares the visible names in order. ALL is the full list in serial
 * order, and FOXES the three that the type 火 leaves.
 */
package com.evvenix.pkm.ui.activity;

import static com.evvenix.pkm.Screens.tap;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvenix.pkm.R;
import com.evvenix.pkm.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class PokedexListActivityTest {

    private static final List<String> ALL = asList("焰尾狐", "焚尾狐", "炎冠狐", "泡泡鱼", "浪鳍鲨", "苔石龟", "雷羽鸟");
    private static final List<String> FOXES = asList("焰尾狐", "焚尾狐", "炎冠狐");

    private PokedexListActivity activity;
    private RecyclerView grid;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(PokedexListActivity.class).setup().get();
        grid = (RecyclerView) activity.findViewById(R.id.pokedexlistRecycler);
        // The grid has children only once the background load has finished.
        Screens.waitFor(() -> grid.getChildCount() > 0);
    }

    private List<String> names() {
        return Screens.texts(grid, R.id.itemNameText);
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static int fill(View tag) {
        // The cast fails if the tag's background is anything other than a GradientDrawable.
        return ((GradientDrawable) tag.getBackground()).getColor().getDefaultColor();
    }

    /** Opens the panel of this tab and picks the item at this position. */
    private void pick(int tab, int panel, int position) {
        // Positions count rows of the panel's RecyclerView; in these tests position 0 clears that
        // tab's filter.
        tap(view(tab));
        tap(((RecyclerView) view(panel)).getChildAt(position).findViewById(R.id.itemText));
    }

    private void search(String text) {
        ((TextView) view(R.id.search_edittext)).setText(text);
        Screens.settle();
    }

    @Test
    public void cardsShowInSerialOrderWithTheirData() {
        assertEquals(ALL, names());
        // The third card, 炎冠狐, has two types, so its third tag is GONE, and its serial digits are
        // drawn as images: zero in the second place, six in the third.
        View card = grid.getChildAt(2);
        assertEquals("2680", ((TextView) card.findViewById(R.id.cpText)).getText().toString());
        TextView tag1 = (TextView) card.findViewById(R.id.item_department1);
        TextView tag2 = (TextView) card.findViewById(R.id.item_department2);
        assertEquals("火", tag1.getText().toString());
        assertEquals(Color.parseColor("#e8533c"), fill(tag1));
        assertEquals("飞行", tag2.getText().toString());
        assertEquals(Color.parseColor("#7e57c2"), fill(tag2));
        assertEquals(View.GONE, card.findViewById(R.id.item_department3).getVisibility());
        assertSame(activity.getDrawable(R.drawable.zero).getConstantState(),
                card.findViewById(R.id.itemNumImg2).getBackground().getConstantState());
        assertSame(activity.getDrawable(R.drawable.six).getConstantState(),
                card.findViewById(R.id.itemNumImg3).getBackground().getConstantState());
        ImageView badge = (ImageView) card.findViewById(R.id.rarityImg);
        // The rarity badge loads asynchronously, so it is awaited after the synchronous checks.
        Screens.waitFor(() -> badge.getDrawable() != null);
    }

    @Test
    public void typeFilterMatchesWholeIdsOfTheCommaList() {
        // Type position 1 is 火, and only the three foxes have it among their comma-separated ids.
        pick(R.id.departmentText, R.id.departmentRecycler, 1);
        assertEquals(FOXES, names());
        assertEquals("火", text(R.id.departmentText));
        assertEquals(View.GONE, view(R.id.pokedexlisSelectLayout).getVisibility());

        tap(view(R.id.departmentText));
        RecyclerView panel = (RecyclerView) view(R.id.departmentRecycler);
        // The chosen row is filled with its type colour, and the others stay white.
        assertEquals(Color.parseColor("#e8533c"), fill(panel.getChildAt(1).findViewById(R.id.itemText)));
        assertEquals(Color.WHITE, fill(panel.getChildAt(0).findViewById(R.id.itemText)));
        // A second type replaces the first rather than adding to it; 炎冠狐 stays because it has both
        // types.
        tap(panel.getChildAt(6).findViewById(R.id.itemText));
        assertEquals(asList("炎冠狐", "苔石龟", "雷羽鸟"), names());
    }

    @Test
    public void rarityAndTypeCombineAndCpOrders() {
        pick(R.id.rarityText, R.id.rarityRecycler, 2);
        // Rarity position 2 leaves three spirits, still in serial order.
        assertEquals(asList("焚尾狐", "浪鳍鲨", "苔石龟"), names());
        pick(R.id.CPText, R.id.CPRecycler, 1);
        // CP position 1 sets the label to 最大cp and reorders the same filtered set; position 2
        // gives the reverse order.
        assertEquals(asList("浪鳍鲨", "焚尾狐", "苔石龟"), names());
        assertEquals("最大cp", text(R.id.CPText));
        pick(R.id.CPText, R.id.CPRecycler, 2);
        assertEquals(asList("苔石龟", "焚尾狐", "浪鳍鲨"), names());
        pick(R.id.departmentText, R.id.departmentRecycler, 1);
        // A type picked on top keeps the rarity filter, leaving one spirit.
        assertEquals(asList("焚尾狐"), names());
    }

    @Test
    public void noMatchShowsNoResultPage() {
        pick(R.id.departmentText, R.id.departmentRecycler, 2);
        pick(R.id.rarityText, R.id.rarityRecycler, 3);
        // An empty result shows pokedexNoPage.
        assertEquals(View.VISIBLE, view(R.id.pokedexNoPage).getVisibility());
        pick(R.id.rarityText, R.id.rarityRecycler, 0);
        // Rarity position 0 drops only the rarity filter: the type from position 2 still holds,
        // and the tab label returns to 稀有度.
        assertEquals(asList("泡泡鱼", "浪鳍鲨"), names());
        assertEquals(View.GONE, view(R.id.pokedexNoPage).getVisibility());
        assertEquals("稀有度", text(R.id.rarityText));
    }

    @Test
    public void tabsOpenOnePanelAndTheDimLayerClosesIt() {
        tap(view(R.id.rarityText));
        assertEquals(View.VISIBLE, view(R.id.pokedexlisSelectLayout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.rarityRecycler).getVisibility());
        // The open tab is tinted t_7 and goes back to t_3 once its panel closes.
        assertEquals(activity.getColor(R.color.t_7), ((TextView) view(R.id.rarityText)).getCurrentTextColor());
        tap(view(R.id.CPText));
        // Opening another tab closes the first panel, so only one is ever visible.
        assertEquals(View.GONE, view(R.id.rarityRecycler).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.CPRecycler).getVisibility());
        // Tapping the dim layer closes whichever panel is open.
        tap(view(R.id.pokedexlisSelectLayout));
        assertEquals(View.GONE, view(R.id.pokedexlisSelectLayout).getVisibility());
        assertEquals(View.GONE, view(R.id.CPRecycler).getVisibility());
        assertEquals(activity.getColor(R.color.t_3), ((TextView) view(R.id.CPText)).getCurrentTextColor());
    }

    @Test
    public void searchUsesTheLeadingCharacter() {
        tap(view(R.id.search));
        assertEquals(View.VISIBLE, view(R.id.search_edittext).getVisibility());
        // Search mode hides the filter bar and shows the edit field.
        assertEquals(View.GONE, view(R.id.pokedexlistRlayout).getVisibility());
        search("12");
        // As the test name says, only the leading character is used: "12" leaves 雷羽鸟, and " 狐"
        // still yields the foxes.
        assertEquals(asList("雷羽鸟"), names());
        search(" 狐");
        assertEquals(FOXES, names());
        search("无此精灵");
        assertEquals(View.VISIBLE, view(R.id.pokedexNoPage).getVisibility());
        search("");
        // An empty query brings back the full list and hides the no-result page.
        assertEquals(ALL, names());
        assertEquals(View.GONE, view(R.id.pokedexNoPage).getVisibility());
    }

    @Test
    public void cancelReturnsToTheFilteredList() {
        pick(R.id.departmentText, R.id.departmentRecycler, 1);
        tap(view(R.id.search));
        search("泡");
        assertEquals(asList("泡泡鱼"), names());
        tap(view(R.id.searchText));
        // Cancelling restores the list as the type filter left it, not the full list.
        assertEquals(FOXES, names());
        assertEquals(View.VISIBLE, view(R.id.pokedexlistRlayout).getVisibility());
        assertEquals(View.GONE, view(R.id.search_edittext).getVisibility());

        pick(R.id.departmentText, R.id.departmentRecycler, 0);
        assertEquals(ALL, names());
        tap(view(R.id.search));
        tap(view(R.id.searchText));
        // With the filter cleared first, cancelling gives ALL.
        assertEquals(ALL, names());
    }

    @Test
    public void cardOpensDetailAndBackCloses() {
        tap(grid.getChildAt(3));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PokedexInfoActivity.class.getName(), next.getComponent().getClassName());
        // The fourth card, 泡泡鱼, opens the detail screen with id "4".
        assertEquals("4", next.getStringExtra("id"));
        tap(view(R.id.back));
        assertTrue(activity.isFinishing());
    }
}
