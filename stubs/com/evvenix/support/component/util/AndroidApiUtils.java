package com.evvenix.support.component.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evvenix.corelib.GameApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the core library's Android helpers: soft keyboard, dp to px, share images.
 */
public class AndroidApiUtils {

    /**
     * Width in px of the thumbnail that scaleBimap makes.
     */
    private static final int THUMB_WIDTH = 150;

    public static void showInput(Context context, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static int DipToPixels(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Bitmap scaleBimap(Bitmap bitmap) {
        int height = bitmap.getHeight() * THUMB_WIDTH / bitmap.getWidth();
        return Bitmap.createScaledBitmap(bitmap, THUMB_WIDTH, height, true);
    }

    /**
     * Writes the bitmap as a JPEG to the app's cache folder; returns its path, or null if it could
     * not be written.
     */
    public static String saveBitmapFile(Bitmap bitmap) {
        File file = new File(GameApplication.mContext.getCacheDir(), "share.jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
