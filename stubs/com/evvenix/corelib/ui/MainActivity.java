package com.evvenix.corelib.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evvenix.pkm.ui.activity.PokedexListActivity;
import com.evvenix.pkm.ui.activity.SearchActivity;
import com.evvenix.support.component.util.ActivityUtils;
import com.evvenix.ui.BaseActivity;

/**
 * Stand-in for the core library's home screen: one button opens the spirit list, one the search.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(button("精灵图鉴", PokedexListActivity.class));
        layout.addView(button("搜索", SearchActivity.class));
        setContentView(layout);
    }

    private Button button(String text, final Class<?> cls) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.next(MainActivity.this, cls);
            }
        });
        return button;
    }
}
