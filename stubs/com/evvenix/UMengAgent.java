package com.evvenix;

import android.content.Context;

/**
 * Stand-in for the analytics agent: the analytics service is not part of this app, nothing is sent.
 */
public class UMengAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
