/*
 * Chooses and stores the UI theme number in SPUtil preferences. getThemeStyle reads it, with
 * app_new_ui_theme forcing 2. initThemeStyle assigns a theme to users still on the default 1.
 */
package com.dradaza.bible.utils;

import com.dradaza.bible.App;

import app.analytics.EventTracker;

import java.util.Locale;

public class ThemeUtils {

    public static int getThemeStyle() {
        if(SPUtil.getInstant().get("app_new_ui_theme", false)) {
            return 2;
        } else {
           return  SPUtil.getInstant().get("app_ui_theme", 1);
        }
    }

    /**
     * Once is_init_ui_theme is saved, later calls return immediately. Returning early because the
     * style is not 1 skips saving that flag, so the check repeats on later calls.
     */
    public static void initThemeStyle() {
        boolean has_init_theme = SPUtil.getInstant().get("is_init_ui_theme", false);
        if(has_init_theme) {
            return;
        }

        int value = getThemeStyle();
        if(value != 1) {
            return;
        }

        // A US country gets theme 3. Others get 2 when Utils.getProbability() is below 0.5f, and 3
        // otherwise. Each choice is logged as an analytics event.
        boolean isUsCountry = Locale.US.getCountry().equals(MyEnvironment.getCountry(App.c));
        if(isUsCountry) {
            SPUtil.getInstant().save("app_ui_theme", 3);
            EventTracker.getInstance().logEvent("ui_style_card_image");
        } else {
            float random = Utils.getProbability();
            if(random < 0.5f) {
                SPUtil.getInstant().save("app_ui_theme", 2);
                EventTracker.getInstance().logEvent("ui_new_style");
            } else {
                SPUtil.getInstant().save("app_ui_theme", 3);
                EventTracker.getInstance().logEvent("ui_style_card_image");
            }
        }
        SPUtil.getInstant().save("is_init_ui_theme", true);
    }
}
