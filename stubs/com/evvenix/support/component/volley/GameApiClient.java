package com.evvenix.support.component.volley;

import com.google.gson.Gson;

/**
 * Stand-in for the core library's API client; only its JSON parsing is used here.
 */
public class GameApiClient {

    /**
     * The JSON parsed into cls through Gson; null for null JSON.
     */
    public static Object parseJsonObject(String json, Class<?> cls) {
        return new Gson().fromJson(json, cls);
    }
}
