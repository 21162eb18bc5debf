package com.dradaza.bible;

/**
 * Resource IDs for the anim type, packed as 0xPPTTEEEE: package 0x7f, type 0x01, then the entry
 * index. For example, abc_fade_in is 0x7f010000 = 2130771968. Each value must match the packaged
 * resource table, or a lookup loads a different resource or fails. Values are compile-time
 * constants copied into calling code, so callers keep the old IDs until they are rebuilt.
 */
public final class R$anim {
    /**
     * Indexes follow alphabetical name order, not the order of the declarations here. shake_anim
     * is 2130772012 - 2130771968 = 44, and up_to_bottom_alpha_anim sorts before up_to_bottom_anim,
     * so they get 45 and 46.
     */
    public static final int shake_anim = 2130772012;
    public static final int up_to_bottom_anim = 2130772014;
    public static final int up_to_bottom_alpha_anim = 2130772013;
    public static final int alpha_in_anim = 2130771980;
    public static final int alpha_in_anim_home_guide = 2130771981;
    public static final int alpha_out_anim = 2130771982;
    public static final int alpha_out_anim_home_guilde = 2130771983;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771986;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771987;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771988;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771989;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771990;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771991;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771992;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771993;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771994;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771995;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771996;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771997;
    public static final int cross_enter_anim = 2130771998;
    public static final int cyle_2 = 2130771999;
    public static final int fragment_none_anim = 2130772005;
    public static final int loading_anim = 2130772008;
    public static final int bottom_to_up_anim = 2130771985;
    public static final int bottom_to_up_alpha_anim = 2130771984;
    public static final int verse_alpha_in_anim = 2130772015;
    public static final int item_animation_from_right = 2130772006;
    public static final int layout_animation_slide_right = 2130772007;
    public static final int fragment_fast_out_extra_slow_in = 2130772004;
    public static final int mtrl_bottom_sheet_slide_in = 2130772009;
    public static final int mtrl_bottom_sheet_slide_out = 2130772010;
    public static final int mtrl_card_lowers_interpolator = 2130772011;
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    public static final int design_bottom_sheet_slide_in = 2130772000;
    public static final int design_bottom_sheet_slide_out = 2130772001;
    public static final int design_snackbar_in = 2130772002;
    public static final int design_snackbar_out = 2130772003;

    /**
     * Holds constants only and is never instantiated.
     */
    private R$anim() {
    }
}
