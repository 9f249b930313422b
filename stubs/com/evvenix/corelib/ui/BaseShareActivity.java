package com.evvenix.corelib.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.evvenix.model.ShareContentModel;
import com.evvenix.share.interfaces.ShareEnum;
import com.evvenix.ui.BaseActivity;

/**
 * Stand-in for the core library's sharing screen: shareManager is a panel listing the share
 * platforms; picking one calls onPlatformAction, and the screen supplies the content.
 */
public abstract class BaseShareActivity extends BaseActivity {

    protected AlertDialog shareManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ShareEnum.PlatformType[] platforms = ShareEnum.PlatformType.values();
        String[] labels = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            labels[i] = platforms[i].getLabel();
        }
        shareManager = new AlertDialog.Builder(this).setItems(labels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onPlatformAction(ShareEnum.ActionType.SHARE, platforms[which]);
            }
        }).create();
    }

    public abstract void onPlatformAction(ShareEnum.ActionType actionType, ShareEnum.PlatformType platformType);

    public abstract ShareContentModel getShareContent(ShareEnum.PlatformType type);
}
