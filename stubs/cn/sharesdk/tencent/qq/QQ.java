package cn.sharesdk.tencent.qq;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the share SDK's QQ platform: only whether the QQ app is installed.
 */
public class QQ {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private Context context;

    public QQ(Context context) {
        this.context = context;
    }

    public boolean isClientValid() {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
