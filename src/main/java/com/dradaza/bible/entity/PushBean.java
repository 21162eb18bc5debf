/*
 * Stores push text strings and two on-app overlay flags, one for morning and one for evening. For
 * these flags 0 means unset: both getters and both setters turn 0 into SHOW_OVERLAY_ON_APP_ON. A
 * new or zero-filled instance therefore reports the overlay as on, and only an explicit nonzero
 * value such as SHOW_OVERLAY_ON_APP_OFF is kept.
 */
package com.dradaza.bible.entity;

public class PushBean {
    private String first_push;
    private String second_push;
    private String plan_push;
    private String quiz_push;
    public static final int SHOW_OVERLAY_ON_APP_ON = 1;
    public static final int SHOW_OVERLAY_ON_APP_OFF = 2;

    private int enableMorningShowWindowOnApp;
    private int enableEveningShowWindowOnApp;

    /**
     * Writes the default back into the field. The first call on a new instance changes the field
     * from 0 to 1, and later reads return 1.
     */
    public int getEnableMorningShowWindowOnApp() {
        if (enableMorningShowWindowOnApp == 0) {
            enableMorningShowWindowOnApp = SHOW_OVERLAY_ON_APP_ON;
        }
        return enableMorningShowWindowOnApp;
    }

    public int getEnableEveningShowWindowOnApp() {
        if (enableEveningShowWindowOnApp == 0) {
            enableEveningShowWindowOnApp = SHOW_OVERLAY_ON_APP_ON;
        }
        return enableEveningShowWindowOnApp;
    }

    /**
     * Any nonzero value is stored unchecked. For example, 2 is stored as 2, 0 becomes 1 and -1
     * stays -1.
     */
    public void setEnableMorningShowWindowOnApp(int enableMorningShowWindowOnApp) {
        if (enableMorningShowWindowOnApp == 0) {
            this.enableMorningShowWindowOnApp = SHOW_OVERLAY_ON_APP_ON;
        } else {
            this.enableMorningShowWindowOnApp = enableMorningShowWindowOnApp;
        }
    }

    public void setEnableEveningShowWindowOnApp(int enableEveningShowWindowOnApp) {
        if (enableEveningShowWindowOnApp == 0) {
            this.enableEveningShowWindowOnApp = SHOW_OVERLAY_ON_APP_ON;
        } else {
            this.enableEveningShowWindowOnApp = enableEveningShowWindowOnApp;
        }
    }

    public void setFirstPush(String first_push) {
        this.first_push = first_push;
    }

    public void setSecondPush(String second_push) {
        this.second_push = second_push;
    }

    public void setPlanPush(String plan_push) {
        this.plan_push = plan_push;
    }

    public String getFirstPush() {
        return first_push;
    }

    public String getSecondPush() {
        return second_push;
    }

    public String getPlanPush() {
        return plan_push;
    }
}
