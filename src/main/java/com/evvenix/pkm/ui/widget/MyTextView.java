/*
 * Paints the TextView on one GradientDrawable it owns; each setter changes that drawable and sets
 * it again as background, so colour and radius set in either order both stay.
 */
package com.evvenix.pkm.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView on a filled, rounded background: setColor sets the fill, setCornerSize the radius.
 */
public class MyTextView extends TextView {

    /**
     * Not the background until one of the setters runs.
     */
    private GradientDrawable background = new GradientDrawable();

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerSize(int cornerSize) {
        background.setCornerRadius(cornerSize);
        setBackground(background);
    }

    public void setColor(int color) {
        background.setColor(color);
        setBackground(background);
    }
}
