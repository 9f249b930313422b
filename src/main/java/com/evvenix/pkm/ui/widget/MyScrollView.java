/*
 * Forwards each scroll position change to at most one listener after the ScrollView has handled
 * it, so a screen can react to the new offset.
 */
package com.evvenix.pkm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.evvenix.pkm.ui.listener.ScrollViewListener;

/**
 * ScrollView that reports every scroll change to its ScrollViewListener.
 */
public class MyScrollView extends ScrollView {

    /**
     * Only one listener is held: a later setScrollViewListener call replaces it, and null stops
     * forwarding.
     */
    private ScrollViewListener scrollViewListener = null;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The super call runs first, so the view's own handling is done before the listener sees x
        // and y.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
