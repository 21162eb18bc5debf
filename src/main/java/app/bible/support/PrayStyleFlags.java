package app.bible.support;

import com.dradaza.bible.utils.SPUtil;

/**
 * Reports whether the new prayer-style variant is active.
 */
public class PrayStyleFlags {
    /**
     * Only a stored value of 2 enables the new style; a missing key reads as 0.
     */
    public static boolean isNewPrayStyle() {
        int value = SPUtil.getInstant().get("test_pray_new_style", Integer.valueOf(0));
        return value == 2;
    }
}
