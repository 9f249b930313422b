/*
 * Game-specific parser kept as a lazily created singleton, with a helper that turns full-width
 * characters into half-width ones.
 */
package com.evvenix.pkm;

import android.content.Context;

import com.evvenix.BaseGameParser;
import com.evvenix.corelib.GameApplication;

public class GameParser extends BaseGameParser {
    private static volatile GameParser instance = null;
    protected static Context mContext = GameApplication.mContext;

    /**
     * Double-checked locking: volatile makes the unlocked first check see a fully built instance,
     * and the lock stops two threads each creating one.
     */
    public static GameParser getInstance() {
        if (instance == null) {
            synchronized (GameParser.class) {
                if (instance == null) {
                    instance = new GameParser();

                }
            }
        }
        return instance;
    }

    /**
     * 重置所有信息
     */
    @Override
    public void resetAll() {

    }

    /**
     * For example, 12288 becomes 32, a space, and 65313 'Ａ' minus 65248 gives 65 'A'. Other
     * characters are kept, and null input throws.
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }


}
