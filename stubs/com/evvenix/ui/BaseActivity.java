package com.evvenix.ui;

import android.app.ActionBar;
import android.app.Activity;

/**
 * Stand-in for the core library's base screen.
 */
public class BaseActivity extends Activity {

    protected void hiddenAcitonBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
