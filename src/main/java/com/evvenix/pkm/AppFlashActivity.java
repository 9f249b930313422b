/*
 * Launch screen. On creation it records itself as the app's splash class and gives the game's
 * parser to the shared data update manager. It then starts push, asks the topic DAO to update the
 * topic category labels, and after a 500 ms delay opens the main screen and finishes itself.
 * Resume and pause are passed on to the analytics agent.
 */
package com.evvenix.pkm;

import android.os.Bundle;
import android.os.Handler;

import com.evvenix.UMengAgent;
import com.evvenix.advert.activity.BaseAdvertActivity;
import com.evvenix.corelib.GameApplication;
import com.evvenix.corelib.ui.MainActivity;
import com.evvenix.module.sns.topic.TopicDao;
import com.evvenix.module.user.DataUpdateManager;
import com.evvenix.support.component.util.ActivityUtils;
import com.igexin.sdk.PushManager;

import java.util.HashMap;

/**
 * 应用程序初始化页面
 */

public class AppFlashActivity extends BaseAdvertActivity {


    private Handler mFlashHandler = new Handler();

    private TopicDao mTopicDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        GameApplication.splashClass = AppFlashActivity.class;
        DataUpdateManager.getInstance().setGameParser(GameParser.getInstance());

        mTopicDao = new TopicDao(getApplicationContext());
        PushManager.getInstance().initialize(this.getApplicationContext());

        updateTopicLabelList();

        // The Handler is created when the activity is built on the main thread, so the delayed
        // switch runs on the UI thread. Calling finish() takes the splash off the back stack, so
        // Back from the main screen does not return here.
        mFlashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityUtils.next(AppFlashActivity.this, MainActivity.class);
                AppFlashActivity.this.finish();
            }
        }, 500);
    }

    private void updateTopicLabelList() {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("params[alias]", "topic_category");
        mTopicDao.updateLabelsList(params);

    }


    @Override
    protected void onResume() {
        super.onResume();
        UMengAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMengAgent.onPause(this);
    }
}
