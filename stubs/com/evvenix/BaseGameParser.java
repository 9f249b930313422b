package com.evvenix;

/**
 * Stand-in for the core library's game parser base: each game's parser resets its cached data.
 */
public abstract class BaseGameParser {

    public abstract void resetAll();
}
