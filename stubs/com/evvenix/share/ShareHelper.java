package com.evvenix.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.evvenix.corelib.ui.BaseShareActivity;
import com.evvenix.model.ShareContentModel;
import com.evvenix.share.interfaces.ShareEnum;
import com.evvenix.support.component.util.AndroidApiUtils;

import java.io.File;

/**
 * Stand-in for the core library's share helper, as the share SDK is not part of this app: the
 * screen's content for the platform goes to the clipboard (COPY_LINK) or to Android's send intent.
 */
public class ShareHelper {

    public void onPlatformAction(BaseShareActivity activity, ShareEnum.ActionType actionType,
            ShareEnum.PlatformType platformType) {
        ShareContentModel model = activity.getShareContent(platformType);
        if (platformType == ShareEnum.PlatformType.COPY_LINK) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(model.getTitle(), model.getUrl()));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, model.getTitle());
        if (!TextUtils.isEmpty(model.getText())) {
            intent.putExtra(Intent.EXTRA_TEXT, model.getText() + " " + model.getTitleUrl());
        }
        String imagePath = model.getImagePath();
        if (imagePath == null && model.getShareBitmap() != null) {
            imagePath = AndroidApiUtils.saveBitmapFile(model.getShareBitmap());
        }
        if (imagePath != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".fileprovider", new File(imagePath)));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        activity.startActivity(Intent.createChooser(intent, platformType.getLabel()));
    }
}
