package com.evvenix.module.sns.topic;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for the core library's topic client: the community server is not part of this app, so
 * the label request is kept and nothing is sent.
 */
public class TopicDao {

    private Context context;
    private HashMap<String, String> labelParams;

    public TopicDao(Context context) {
        this.context = context;
    }

    public void updateLabelsList(HashMap<String, String> params) {
        labelParams = params;
    }
}
