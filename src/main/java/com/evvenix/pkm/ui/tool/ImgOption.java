/*
 * Holds one shared image-loader display configuration, cached in memory and on disk, showing the
 * same placeholder while loading, on failure and for an empty URI.
 */
package com.evvenix.pkm.ui.tool;

import com.evvenix.pkm.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImgOption {

    public ImgOption() {

    }

    public static final DisplayImageOptions ImageOption = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true)
            .showImageOnFail(R.drawable.item_pkm_img).showImageOnLoading(R.drawable.item_pkm_img)
            .showImageForEmptyUri(R.drawable.item_pkm_img).build();

}
