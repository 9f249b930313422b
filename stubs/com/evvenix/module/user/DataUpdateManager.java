package com.evvenix.module.user;

import com.evvenix.BaseGameParser;

/**
 * Stand-in for the core library's guide data updater: the update server is not part of this app;
 * the guide data ships with it, so the parser is only kept.
 */
public class DataUpdateManager {

    private static DataUpdateManager instance = new DataUpdateManager();
    private BaseGameParser gameParser;

    public static DataUpdateManager getInstance() {
        return instance;
    }

    public void setGameParser(BaseGameParser gameParser) {
        this.gameParser = gameParser;
    }
}
