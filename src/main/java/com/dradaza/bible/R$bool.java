package com.dradaza.bible;

/**
 * Bool resource IDs use type 0x04, starting at 0x7f040000 = 2130968576, with contiguous indexes 0
 * to 6.
 */
public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 2130968576;
    public static final int abc_config_actionMenuItemAllCaps = 2130968577;
    public static final int enable_system_alarm_service_default = 2130968578;
    public static final int enable_system_foreground_service_default = 2130968579;
    public static final int enable_system_job_service_default = 2130968580;
    public static final int mtrl_btn_textappearance_all_caps = 2130968581;
    public static final int workmanager_test_configuration = 2130968582;

    private R$bool() {
    }
}
