/*
 * Callback contract for reporting scroll position changes from a MyScrollView.
 */
package com.evvenix.pkm.ui.listener;

import com.evvenix.pkm.ui.widget.MyScrollView;

public interface ScrollViewListener {

    void onScrollChanged(MyScrollView scrollView, int x, int y, int oldX, int oldY);

}
