package com.evvenix.corelib;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Stand-in for the core library's Application: keeps the context and the splash class, and
 * initialises the image loader before any screen uses it.
 */
public class GameApplication extends Application {

    public static Context mContext;
    public static Class<?> splashClass;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
