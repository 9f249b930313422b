package com.evvenix;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Stand-in for the core library's shared image options: the rarity badges on the cards and the
 * square spirit images of the evolution chain, both cached in memory and on disk.
 */
public class GlobalDefine {

    public static final DisplayImageOptions gloablImageGrayOption = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    public static final DisplayImageOptions squareimageOption = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();
}
