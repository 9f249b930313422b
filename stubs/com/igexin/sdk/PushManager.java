package com.igexin.sdk;

import android.content.Context;

/**
 * Stand-in for the push SDK: the push service is not part of this app, so nothing is registered.
 */
public class PushManager {

    private static PushManager instance = new PushManager();

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
    }
}
