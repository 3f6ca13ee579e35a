package com.veltalio.postaplan;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Resource IDs for use where a compile-time constant is required, such as annotation arguments or
 * switch case labels. Every field is static final and initialised with a literal, so the value is
 * inlined into each class that reads it. Changing a value here does not reach those classes until
 * they are recompiled too.
 */
public final class R2 {
    /**
     * The nested class names are lowercase to match the resource type names, so references read
     * R2.color.name. Every ID in this class has type byte 0x06. The entries run from 0x0000 upward
     * with no gaps, one per field.
     */
    public static final class color {
        @ColorRes
        public static final int BTN_DARK_BLACK = 0x7f060000;
        @ColorRes
        public static final int Black = 0x7f060001;
        @ColorRes
        public static final int BtnGray = 0x7f060002;
        @ColorRes
        public static final int C6C6C6 = 0x7f060003;
        @ColorRes
        public static final int DarkBlack = 0x7f060004;
        @ColorRes
        public static final int DarkGreen = 0x7f060005;
        @ColorRes
        public static final int DarkGrey = 0x7f060006;
        /**
         * Dark_Grey and DarkGrey are two separate resources with separate IDs (0x0007 and 0x0006).
         * Underscore (0x5f) sorts after 'G' (0x47), which puts this entry right after DarkGrey.
         * Using one name in place of the other resolves to a different entry.
         */
        @ColorRes
        public static final int Dark_Grey = 0x7f060007;
        @ColorRes
        public static final int Focussed = 0x7f060008;
        @ColorRes
        public static final int HeaderGreen = 0x7f060009;
        @ColorRes
        public static final int LightBlack = 0x7f06000a;
        @ColorRes
        public static final int LtBlue = 0x7f06000b;
        @ColorRes
        public static final int LtGreen = 0x7f06000c;
        @ColorRes
        public static final int LtGrey = 0x7f06000d;
        @ColorRes
        public static final int LtGreyOption = 0x7f06000e;
        @ColorRes
        public static final int LtRed = 0x7f06000f;
        @ColorRes
        public static final int LtstGrey = 0x7f060010;
        @ColorRes
        public static final int LtstWhite = 0x7f060011;
        @ColorRes
        public static final int Mine_Shaft = 0x7f060012;
        @ColorRes
        public static final int PROFILE_BTN_HOVER = 0x7f060013;
        @ColorRes
        public static final int PROFILE_BTN_NORMAL = 0x7f060014;
        @ColorRes
        public static final int PROFILE_GREEN = 0x7f060015;
        @ColorRes
        public static final int PlanDarkGrey = 0x7f060016;
        @ColorRes
        public static final int PlanLtGrey = 0x7f060017;
        @ColorRes
        public static final int Selected = 0x7f060018;
        /**
         * The entry index is the low 16 bits of the ID. For example, 0x7f060019 has entry 0x0019 =
         * 25, the 26th color counting from 0.
         */
        @ColorRes
        public static final int Transparent = 0x7f060019;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f06001a;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 0x7f06001b;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 0x7f06001c;
        @ColorRes
        public static final int abc_btn_colored_text_material = 0x7f06001d;
        @ColorRes
        public static final int abc_color_highlight_material = 0x7f06001e;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 0x7f06001f;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 0x7f060020;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 0x7f060021;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 0x7f060022;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 0x7f060023;
        @ColorRes
        public static final int abc_primary_text_material_dark = 0x7f060024;
        @ColorRes
        public static final int abc_primary_text_material_light = 0x7f060025;
        @ColorRes
        public static final int abc_search_url_text = 0x7f060026;
        @ColorRes
        public static final int abc_search_url_text_normal = 0x7f060027;
        @ColorRes
        public static final int abc_search_url_text_pressed = 0x7f060028;
        @ColorRes
        public static final int abc_search_url_text_selected = 0x7f060029;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 0x7f06002a;
        @ColorRes
        public static final int abc_secondary_text_material_light = 0x7f06002b;
        @ColorRes
        public static final int abc_tint_btn_checkable = 0x7f06002c;
        @ColorRes
        public static final int abc_tint_default = 0x7f06002d;
        @ColorRes
        public static final int abc_tint_edittext = 0x7f06002e;
        @ColorRes
        public static final int abc_tint_seek_thumb = 0x7f06002f;
        @ColorRes
        public static final int abc_tint_spinner = 0x7f060030;
        @ColorRes
        public static final int abc_tint_switch_track = 0x7f060031;
        @ColorRes
        public static final int accent_material_dark = 0x7f060032;
        @ColorRes
        public static final int accent_material_light = 0x7f060033;
        @ColorRes
        public static final int ampm_text_color = 0x7f060034;
        @ColorRes
        public static final int app_white = 0x7f060035;
        @ColorRes
        public static final int background = 0x7f060036;
        @ColorRes
        public static final int background_floating_material_dark = 0x7f060037;
        @ColorRes
        public static final int background_floating_material_light = 0x7f060038;
        @ColorRes
        public static final int background_light_gray = 0x7f060039;
        @ColorRes
        public static final int background_material_dark = 0x7f06003a;
        @ColorRes
        public static final int background_material_light = 0x7f06003b;
        @ColorRes
        public static final int background_med_gray = 0x7f06003c;
        /**
         * bck_LtGrey sorts before bck_darkGrey because 'L' (0x4c) is below 'd' (0x64). Its ID is
         * therefore one lower (0x003d versus 0x003e), even though a case-insensitive sort would
         * put it second.
         */
        @ColorRes
        public static final int bck_LtGrey = 0x7f06003d;
        @ColorRes
        public static final int bck_darkGrey = 0x7f06003e;
        @ColorRes
        public static final int bg_prereg = 0x7f06003f;
        @ColorRes
        public static final int blue = 0x7f060040;
        @ColorRes
        public static final int blue_fb = 0x7f060041;
        @ColorRes
        public static final int blue_fb_sig = 0x7f060042;
        @ColorRes
        public static final int blue_header = 0x7f060043;
        @ColorRes
        public static final int bottom_bg_bar = 0x7f060044;
        @ColorRes
        public static final int bottom_bg_darkgrey = 0x7f060045;
        @ColorRes
        public static final int bottom_line = 0x7f060046;
        @ColorRes
        public static final int bpBlue = 0x7f060047;
        @ColorRes
        public static final int bpBlue_focused = 0x7f060048;
        @ColorRes
        public static final int bpDark_gray = 0x7f060049;
        @ColorRes
        public static final int bpDarker_blue = 0x7f06004a;
        @ColorRes
        public static final int bpDarker_red = 0x7f06004b;
        @ColorRes
        public static final int bpLight_gray = 0x7f06004c;
        @ColorRes
        public static final int bpLine_background = 0x7f06004d;
        @ColorRes
        public static final int bpLine_dark = 0x7f06004e;
        @ColorRes
        public static final int bpRed = 0x7f06004f;
        @ColorRes
        public static final int bpRed_focused = 0x7f060050;
        /**
         * bpTransparent is a separate resource from Transparent (0x0019). Their IDs differ, and
         * nothing in this class makes their resolved colors equal.
         */
        @ColorRes
        public static final int bpTransparent = 0x7f060051;
        @ColorRes
        public static final int bpTransparent_black = 0x7f060052;
        @ColorRes
        public static final int bpWhite = 0x7f060053;
        @ColorRes
        public static final int bp_disabled_day = 0x7f060054;
        @ColorRes
        public static final int bpblack = 0x7f060055;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 0x7f060056;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 0x7f060057;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 0x7f060058;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 0x7f060059;
        @ColorRes
        public static final int bright_foreground_material_dark = 0x7f06005a;
        @ColorRes
        public static final int bright_foreground_material_light = 0x7f06005b;
        @ColorRes
        public static final int btn_gray_noraml = 0x7f06005c;
        @ColorRes
        public static final int btn_gray_press = 0x7f06005d;
        @ColorRes
        public static final int btn_light_Gray = 0x7f06005e;
        @ColorRes
        public static final int button_material_dark = 0x7f06005f;
        @ColorRes
        public static final int button_material_light = 0x7f060060;
        @ColorRes
        public static final int calendar_header = 0x7f060061;
        @ColorRes
        public static final int calendar_selected_date_text = 0x7f060062;
        @ColorRes
        public static final int cardview_dark_background = 0x7f060063;
        @ColorRes
        public static final int cardview_light_background = 0x7f060064;
        @ColorRes
        public static final int cardview_shadow_end_color = 0x7f060065;
        @ColorRes
        public static final int cardview_shadow_start_color = 0x7f060066;
        @ColorRes
        public static final int cat_normal = 0x7f060067;
        @ColorRes
        public static final int cat_selected = 0x7f060068;
        @ColorRes
        public static final int circle_background = 0x7f060069;
        @ColorRes
        public static final int color1 = 0x7f06006a;
        @ColorRes
        public static final int color2 = 0x7f06006b;
        @ColorRes
        public static final int color3 = 0x7f06006c;
        @ColorRes
        public static final int color4 = 0x7f06006d;
        @ColorRes
        public static final int colorAccent = 0x7f06006e;
        @ColorRes
        public static final int colorPrimary = 0x7f06006f;
        @ColorRes
        public static final int colorPrimaryDark = 0x7f060070;
        @ColorRes
        public static final int colorPrimaryTransparent = 0x7f060071;
        @ColorRes
        public static final int com_facebook_blue = 0x7f060072;
        @ColorRes
        public static final int com_facebook_button_background_color = 0x7f060073;
        @ColorRes
        public static final int com_facebook_button_background_color_disabled = 0x7f060074;
        @ColorRes
        public static final int com_facebook_button_background_color_focused = 0x7f060075;
        @ColorRes
        public static final int com_facebook_button_background_color_focused_disabled = 0x7f060076;
        @ColorRes
        public static final int com_facebook_button_background_color_pressed = 0x7f060077;
        @ColorRes
        public static final int com_facebook_button_background_color_selected = 0x7f060078;
        @ColorRes
        public static final int com_facebook_button_border_color_focused = 0x7f060079;
        @ColorRes
        public static final int com_facebook_button_login_background_color = 0x7f06007a;
        @ColorRes
        public static final int com_facebook_button_login_silver_background_color = 0x7f06007b;
        @ColorRes
        public static final int com_facebook_button_login_silver_background_color_pressed = 0x7f06007c;
        @ColorRes
        public static final int com_facebook_button_send_background_color = 0x7f06007d;
        @ColorRes
        public static final int com_facebook_button_send_background_color_pressed = 0x7f06007e;
        @ColorRes
        public static final int com_facebook_button_text_color = 0x7f06007f;
        @ColorRes
        public static final int com_facebook_device_auth_text = 0x7f060080;
        @ColorRes
        public static final int com_facebook_likeboxcountview_border_color = 0x7f060081;
        @ColorRes
        public static final int com_facebook_likeboxcountview_text_color = 0x7f060082;
        @ColorRes
        public static final int com_facebook_likeview_text_color = 0x7f060083;
        @ColorRes
        public static final int com_facebook_messenger_blue = 0x7f060084;
        @ColorRes
        public static final int com_facebook_send_button_text_color = 0x7f060085;
        @ColorRes
        public static final int com_mixpanel_android_selected = 0x7f060086;
        @ColorRes
        public static final int com_smart_login_code = 0x7f060087;
        @ColorRes
        public static final int common_google_signin_btn_text_dark = 0x7f060088;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_default = 0x7f060089;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f06008a;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_focused = 0x7f06008b;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f06008c;
        @ColorRes
        public static final int common_google_signin_btn_text_light = 0x7f06008d;
        @ColorRes
        public static final int common_google_signin_btn_text_light_default = 0x7f06008e;
        @ColorRes
        public static final int common_google_signin_btn_text_light_disabled = 0x7f06008f;
        @ColorRes
        public static final int common_google_signin_btn_text_light_focused = 0x7f060090;
        @ColorRes
        public static final int common_google_signin_btn_text_light_pressed = 0x7f060091;
        @ColorRes
        public static final int common_google_signin_btn_tint = 0x7f060092;
        @ColorRes
        public static final int darkBlue = 0x7f060093;
        @ColorRes
        public static final int dark_gey_text = 0x7f060094;
        @ColorRes
        public static final int dark_red = 0x7f060095;
        @ColorRes
        public static final int dark_yellow = 0x7f060096;
        @ColorRes
        public static final int darken_screen = 0x7f060097;
        @ColorRes
        public static final int dashB_bg = 0x7f060098;
        @ColorRes
        public static final int dashB_line = 0x7f060099;
        @ColorRes
        public static final int dashB_textGrey = 0x7f06009a;
        @ColorRes
        public static final int date_picker_selector = 0x7f06009b;
        @ColorRes
        public static final int date_picker_text_disabled = 0x7f06009c;
        @ColorRes
        public static final int date_picker_text_normal = 0x7f06009d;
        @ColorRes
        public static final int date_picker_view_animator = 0x7f06009e;
        @ColorRes
        public static final int date_picker_year_selector = 0x7f06009f;
        @ColorRes
        public static final int default_button_background_dark = 0x7f0600a0;
        @ColorRes
        public static final int default_button_background_light = 0x7f0600a1;
        @ColorRes
        public static final int default_button_background_pressed_dark = 0x7f0600a2;
        @ColorRes
        public static final int default_button_background_pressed_light = 0x7f0600a3;
        @ColorRes
        public static final int default_circle_indicator_fill_color = 0x7f0600a4;
        @ColorRes
        public static final int default_circle_indicator_page_color = 0x7f0600a5;
        @ColorRes
        public static final int default_circle_indicator_stroke_color = 0x7f0600a6;
        @ColorRes
        public static final int default_divider_color_dark = 0x7f0600a7;
        @ColorRes
        public static final int default_divider_color_light = 0x7f0600a8;
        @ColorRes
        public static final int default_keyboard_indicator_color_dark = 0x7f0600a9;
        @ColorRes
        public static final int default_keyboard_indicator_color_light = 0x7f0600aa;
        @ColorRes
        public static final int default_line_indicator_selected_color = 0x7f0600ab;
        @ColorRes
        public static final int default_line_indicator_unselected_color = 0x7f0600ac;
        @ColorRes
        public static final int default_text_color_holo_dark = 0x7f0600ad;
        @ColorRes
        public static final int default_text_color_holo_dark_disabled = 0x7f0600ae;
        @ColorRes
        public static final int default_text_color_holo_light = 0x7f0600af;
        @ColorRes
        public static final int default_text_color_holo_light_disabled = 0x7f0600b0;
        @ColorRes
        public static final int default_title_indicator_footer_color = 0x7f0600b1;
        @ColorRes
        public static final int default_title_indicator_selected_color = 0x7f0600b2;
        @ColorRes
        public static final int default_title_indicator_text_color = 0x7f0600b3;
        @ColorRes
        public static final int default_underline_indicator_selected_color = 0x7f0600b4;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 0x7f0600b5;
        @ColorRes
        public static final int design_error = 0x7f0600b6;
        @ColorRes
        public static final int design_fab_shadow_end_color = 0x7f0600b7;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 0x7f0600b8;
        @ColorRes
        public static final int design_fab_shadow_start_color = 0x7f0600b9;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 0x7f0600ba;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 0x7f0600bb;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 0x7f0600bc;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 0x7f0600bd;
        @ColorRes
        public static final int design_snackbar_background_color = 0x7f0600be;
        @ColorRes
        public static final int design_tint_password_toggle = 0x7f0600bf;
        @ColorRes
        public static final int dialog_gray = 0x7f0600c0;
        @ColorRes
        public static final int dialog_text_color_holo_dark = 0x7f0600c1;
        @ColorRes
        public static final int dialog_text_color_holo_light = 0x7f0600c2;
    }


    /**
     * Dimension resource IDs, all with type byte 0x07. The entries here start at 0x010a (266) and
     * run contiguously through 0x016c (364), 99 IDs in all, one per field.
     */
    public static final class dimen {
        @DimenRes
        public static final int notification_action_icon_size = 0x7f07010a;
        @DimenRes
        public static final int notification_action_text_size = 0x7f07010b;
        @DimenRes
        public static final int notification_big_circle_margin = 0x7f07010c;
        @DimenRes
        public static final int notification_content_margin_start = 0x7f07010d;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f07010e;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f07010f;
        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f070110;
        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f070111;
        @DimenRes
        public static final int notification_right_icon_size = 0x7f070112;
        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f070113;
        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f070114;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f070115;
        @DimenRes
        public static final int notification_subtext_size = 0x7f070116;
        @DimenRes
        public static final int notification_top_pad = 0x7f070117;
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f070118;
        @DimenRes
        public static final int picker_dimen = 0x7f070119;
        @DimenRes
        public static final int pugnotification_dimension_default = 0x7f07011a;
        @DimenRes
        public static final int pugnotification_text_size_subtitle = 0x7f07011b;
        @DimenRes
        public static final int pugnotification_text_size_title = 0x7f07011c;
        @DimenRes
        public static final int recurrence_picker_height = 0x7f07011d;
        @DimenRes
        public static final int recurrence_picker_width = 0x7f07011e;
        @DimenRes
        public static final int selected_calendar_layout_height = 0x7f07011f;
        @DimenRes
        public static final int selected_date_day_size = 0x7f070120;
        @DimenRes
        public static final int selected_date_month_size = 0x7f070121;
        @DimenRes
        public static final int selected_date_year_size = 0x7f070122;
        @DimenRes
        public static final int separator_padding = 0x7f070123;
        /**
         * Names such as size_13_small and size_14_sp are only keys. The number in a name is not
         * read by this class, and the resolved size comes from the resource table, not from the
         * name.
         */
        @DimenRes
        public static final int size_13_small = 0x7f070124;
        @DimenRes
        public static final int size_14_sp = 0x7f070125;
        @DimenRes
        public static final int size_26 = 0x7f070126;
        @DimenRes
        public static final int size_extra_large = 0x7f070127;
        @DimenRes
        public static final int size_large = 0x7f070128;
        @DimenRes
        public static final int size_mid = 0x7f070129;
        @DimenRes
        public static final int size_mid_20 = 0x7f07012a;
        @DimenRes
        public static final int size_mid_mid = 0x7f07012b;
        @DimenRes
        public static final int size_mid_samall = 0x7f07012c;
        @DimenRes
        public static final int size_mid_samall_big = 0x7f07012d;
        @DimenRes
        public static final int size_small = 0x7f07012e;
        @DimenRes
        public static final int size_small_mid = 0x7f07012f;
        @DimenRes
        public static final int size_small_tiny = 0x7f070130;
        @DimenRes
        public static final int size_thumb_large = 0x7f070131;
        @DimenRes
        public static final int size_thumb_med = 0x7f070132;
        @DimenRes
        public static final int size_thumb_small = 0x7f070133;
        @DimenRes
        public static final int size_thumb_small_51 = 0x7f070134;
        @DimenRes
        public static final int size_thumb_tiny = 0x7f070135;
        @DimenRes
        public static final int size_thumb_too_tiny = 0x7f070136;
        @DimenRes
        public static final int size_thumb_xtra_large = 0x7f070137;
        @DimenRes
        public static final int size_tiny = 0x7f070138;
        @DimenRes
        public static final int size_x_tiny = 0x7f070139;
        /**
         * As with colors, the order is byte-wise on the names. space_36 comes first among the
         * space_ entries because '3' (0x33) sorts below every lowercase letter.
         */
        @DimenRes
        public static final int space_36 = 0x7f07013a;
        @DimenRes
        public static final int space_double_extra_large = 0x7f07013b;
        @DimenRes
        public static final int space_et_separator = 0x7f07013c;
        @DimenRes
        public static final int space_extra_24 = 0x7f07013d;
        @DimenRes
        public static final int space_extra_26 = 0x7f07013e;
        @DimenRes
        public static final int space_extra_large = 0x7f07013f;
        @DimenRes
        public static final int space_extra_large_large = 0x7f070140;
        @DimenRes
        public static final int space_extra_large_mid = 0x7f070141;
        @DimenRes
        public static final int space_extra_large_small = 0x7f070142;
        @DimenRes
        public static final int space_large = 0x7f070143;
        @DimenRes
        public static final int space_large_19 = 0x7f070144;
        @DimenRes
        public static final int space_large_mid = 0x7f070145;
        @DimenRes
        public static final int space_large_semi = 0x7f070146;
        @DimenRes
        public static final int space_large_semi_17 = 0x7f070147;
        @DimenRes
        public static final int space_mid = 0x7f070148;
        @DimenRes
        public static final int space_mid_11 = 0x7f070149;
        @DimenRes
        public static final int space_mid_9 = 0x7f07014a;
        @DimenRes
        public static final int space_mid_large = 0x7f07014b;
        @DimenRes
        public static final int space_mid_large_14 = 0x7f07014c;
        @DimenRes
        public static final int space_mid_mid = 0x7f07014d;
        @DimenRes
        public static final int space_mid_mid_12 = 0x7f07014e;
        @DimenRes
        public static final int space_small = 0x7f07014f;
        @DimenRes
        public static final int space_small_mid = 0x7f070150;
        @DimenRes
        public static final int space_small_mid_mid = 0x7f070151;
        @DimenRes
        public static final int space_tiny = 0x7f070152;
        @DimenRes
        public static final int space_tiny_3 = 0x7f070153;
        @DimenRes
        public static final int space_xtra_large = 0x7f070154;
        @DimenRes
        public static final int space_xtra_large_mid = 0x7f070155;
        @DimenRes
        public static final int tablet_dialpad_font_size = 0x7f070156;
        @DimenRes
        public static final int tablet_dialpad_font_size_ampm = 0x7f070157;
        @DimenRes
        public static final int time_label_right_padding = 0x7f070158;
        @DimenRes
        public static final int time_label_size = 0x7f070159;
        @DimenRes
        public static final int timer_padding_left = 0x7f07015a;
        @DimenRes
        public static final int tooltip_corner_radius = 0x7f07015b;
        @DimenRes
        public static final int tooltip_horizontal_padding = 0x7f07015c;
        @DimenRes
        public static final int tooltip_margin = 0x7f07015d;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 0x7f07015e;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 0x7f07015f;
        @DimenRes
        public static final int tooltip_vertical_padding = 0x7f070160;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 0x7f070161;
        @DimenRes
        public static final int tooltip_y_offset_touch = 0x7f070162;
        /**
         * top_height_header follows the tooltip_ group because 'p' (0x70) after "to" is above 'o'
         * (0x6f) in "tooltip". Its ID, 0x7f070163, has entry index 0x0163 = 355.
         */
        @DimenRes
        public static final int top_height_header = 0x7f070163;
        @DimenRes
        public static final int view_size_large = 0x7f070164;
        @DimenRes
        public static final int view_size_large_mid = 0x7f070165;
        @DimenRes
        public static final int view_size_medium = 0x7f070166;
        @DimenRes
        public static final int view_size_medium_large = 0x7f070167;
        @DimenRes
        public static final int view_size_small = 0x7f070168;
        @DimenRes
        public static final int view_size_small_medium = 0x7f070169;
        @DimenRes
        public static final int viewpager_margin = 0x7f07016a;
        /**
         * This is the last dimen entry shown, 0x7f07016c, with entry index 0x016c = 364. Counting
         * from 0x010a = 266, that gives 364 − 266 + 1 = 99 fields in this class.
         */
        @DimenRes
        public static final int year_label_height = 0x7f07016b;
        @DimenRes
        public static final int year_label_text_size = 0x7f07016c;
    }


}
