package com.veltalio.postaplan;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Holder of integer IDs grouped by resource type in nested classes. Every field is static final
 * with a literal initializer, so each is a compile-time constant. It can appear in annotation
 * arguments and switch case labels, and is inlined into any class that reads it. After changing a
 * value here, those readers keep the old number until they are recompiled too.
 */
public final class R2 {

    /**
     * Dimension IDs. Values rise by one from 0x7f070000 to 0x7f070109, so there are 266 entries.
     * Declaration order matches that numbering, which makes a value easy to trace back to its
     * name. Two fields holding the same value would make two names refer to one resource, and case
     * labels built from them would fail to compile as duplicates.
     */
    public static final class dimen {
        @DimenRes
        public static final int abc_action_bar_content_inset_material=0x7f070000;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav=0x7f070001;
        @DimenRes
        public static final int abc_action_bar_default_height_material=0x7f070002;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material=0x7f070003;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material=0x7f070004;
        @DimenRes
        public static final int abc_action_bar_elevation_material=0x7f070005;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material=0x7f070006;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material=0x7f070007;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material=0x7f070008;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size=0x7f070009;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height=0x7f07000a;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width=0x7f07000b;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f07000c;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material=0x7f07000d;
        @DimenRes
        public static final int abc_action_button_min_height_material=0x7f07000e;
        @DimenRes
        public static final int abc_action_button_min_width_material=0x7f07000f;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material=0x7f070010;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height=0x7f070011;
        @DimenRes
        public static final int abc_button_inset_horizontal_material=0x7f070012;
        @DimenRes
        public static final int abc_button_inset_vertical_material=0x7f070013;
        @DimenRes
        public static final int abc_button_padding_horizontal_material=0x7f070014;
        @DimenRes
        public static final int abc_button_padding_vertical_material=0x7f070015;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width=0x7f070016;
        @DimenRes
        public static final int abc_config_prefDialogWidth=0x7f070017;
        @DimenRes
        public static final int abc_control_corner_material=0x7f070018;
        @DimenRes
        public static final int abc_control_inset_material=0x7f070019;
        @DimenRes
        public static final int abc_control_padding_material=0x7f07001a;
        @DimenRes
        public static final int abc_dialog_fixed_height_major=0x7f07001b;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor=0x7f07001c;
        @DimenRes
        public static final int abc_dialog_fixed_width_major=0x7f07001d;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor=0x7f07001e;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons=0x7f07001f;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title=0x7f070020;
        @DimenRes
        public static final int abc_dialog_min_width_major=0x7f070021;
        @DimenRes
        public static final int abc_dialog_min_width_minor=0x7f070022;
        @DimenRes
        public static final int abc_dialog_padding_material=0x7f070023;
        @DimenRes
        public static final int abc_dialog_padding_top_material=0x7f070024;
        @DimenRes
        public static final int abc_dialog_title_divider_material=0x7f070025;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark=0x7f070026;
        @DimenRes
        public static final int abc_disabled_alpha_material_light=0x7f070027;
        @DimenRes
        public static final int abc_dropdownitem_icon_width=0x7f070028;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left=0x7f070029;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right=0x7f07002a;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material=0x7f07002b;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material=0x7f07002c;
        @DimenRes
        public static final int abc_edit_text_inset_top_material=0x7f07002d;
        @DimenRes
        public static final int abc_floating_window_z=0x7f07002e;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material=0x7f07002f;
        @DimenRes
        public static final int abc_panel_menu_list_width=0x7f070030;
        @DimenRes
        public static final int abc_progress_bar_height_material=0x7f070031;
        @DimenRes
        public static final int abc_search_view_preferred_height=0x7f070032;
        @DimenRes
        public static final int abc_search_view_preferred_width=0x7f070033;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material=0x7f070034;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material=0x7f070035;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material=0x7f070036;
        @DimenRes
        public static final int abc_switch_padding=0x7f070037;
        @DimenRes
        public static final int abc_text_size_body_1_material=0x7f070038;
        @DimenRes
        public static final int abc_text_size_body_2_material=0x7f070039;
        @DimenRes
        public static final int abc_text_size_button_material=0x7f07003a;
        @DimenRes
        public static final int abc_text_size_caption_material=0x7f07003b;
        @DimenRes
        public static final int abc_text_size_display_1_material=0x7f07003c;
        @DimenRes
        public static final int abc_text_size_display_2_material=0x7f07003d;
        @DimenRes
        public static final int abc_text_size_display_3_material=0x7f07003e;
        @DimenRes
        public static final int abc_text_size_display_4_material=0x7f07003f;
        @DimenRes
        public static final int abc_text_size_headline_material=0x7f070040;
        @DimenRes
        public static final int abc_text_size_large_material=0x7f070041;
        @DimenRes
        public static final int abc_text_size_medium_material=0x7f070042;
        @DimenRes
        public static final int abc_text_size_menu_header_material=0x7f070043;
        @DimenRes
        public static final int abc_text_size_menu_material=0x7f070044;
        @DimenRes
        public static final int abc_text_size_small_material=0x7f070045;
        @DimenRes
        public static final int abc_text_size_subhead_material=0x7f070046;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar=0x7f070047;
        @DimenRes
        public static final int abc_text_size_title_material=0x7f070048;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar=0x7f070049;
        @DimenRes
        public static final int activity_horizontal_margin=0x7f07004a;
        @DimenRes
        public static final int activity_vertical_margin=0x7f07004b;
        @DimenRes
        public static final int ampm_label_size=0x7f07004c;
        @DimenRes
        public static final int ampm_left_padding=0x7f07004d;
        /**
         * Names are sorted by character code, not by dictionary order. That is why
         * appIntro2BottomBarHeight (0x7f07004e) comes before appIntroBottomBarHeight (0x7f07004f):
         * the digit 2 sorts below the capital B. Keep this ordering in mind when looking up a name
         * by its neighbours.
         */
        @DimenRes
        public static final int appIntro2BottomBarHeight=0x7f07004e;
        @DimenRes
        public static final int appIntroBottomBarHeight=0x7f07004f;
        @DimenRes
        public static final int appIntroDefaultPaddingBottom=0x7f070050;
        @DimenRes
        public static final int appIntroDefaultPaddingBottomIntro1=0x7f070051;
        @DimenRes
        public static final int appIntroDefaultPaddingBottomIntro2=0x7f070052;
        @DimenRes
        public static final int appIntroDefaultPaddingLeft=0x7f070053;
        @DimenRes
        public static final int appIntroDefaultPaddingRight=0x7f070054;
        @DimenRes
        public static final int appIntroDefaultPaddingTop=0x7f070055;
        @DimenRes
        public static final int appIntroHeadingTextSize=0x7f070056;
        @DimenRes
        public static final int body_font_padding=0x7f070057;
        @DimenRes
        public static final int bottom_ellipsis_height=0x7f070058;
        @DimenRes
        public static final int bottom_text_size=0x7f070059;
        @DimenRes
        public static final int bp_material_button_height=0x7f07005a;
        @DimenRes
        public static final int bp_material_button_minwidth=0x7f07005b;
        @DimenRes
        public static final int bp_material_button_textpadding_horizontal=0x7f07005c;
        @DimenRes
        public static final int bp_material_button_textsize=0x7f07005d;
        @DimenRes
        public static final int cardview_compat_inset_shadow=0x7f07005e;
        @DimenRes
        public static final int cardview_default_elevation=0x7f07005f;
        @DimenRes
        public static final int cardview_default_radius=0x7f070060;
        @DimenRes
        public static final int category_icon=0x7f070061;
        @DimenRes
        public static final int category_txt=0x7f070062;
        @DimenRes
        public static final int category_txt_selected=0x7f070063;
        @DimenRes
        public static final int com_facebook_auth_dialog_corner_radius=0x7f070064;
        @DimenRes
        public static final int com_facebook_auth_dialog_corner_radius_oversized=0x7f070065;
        @DimenRes
        public static final int com_facebook_button_corner_radius=0x7f070066;
        @DimenRes
        public static final int com_facebook_button_login_corner_radius=0x7f070067;
        @DimenRes
        public static final int com_facebook_likeboxcountview_border_radius=0x7f070068;
        @DimenRes
        public static final int com_facebook_likeboxcountview_border_width=0x7f070069;
        @DimenRes
        public static final int com_facebook_likeboxcountview_caret_height=0x7f07006a;
        @DimenRes
        public static final int com_facebook_likeboxcountview_caret_width=0x7f07006b;
        @DimenRes
        public static final int com_facebook_likeboxcountview_text_padding=0x7f07006c;
        @DimenRes
        public static final int com_facebook_likeboxcountview_text_size=0x7f07006d;
        @DimenRes
        public static final int com_facebook_likeview_edge_padding=0x7f07006e;
        @DimenRes
        public static final int com_facebook_likeview_internal_padding=0x7f07006f;
        @DimenRes
        public static final int com_facebook_likeview_text_size=0x7f070070;
        @DimenRes
        public static final int com_facebook_profilepictureview_preset_size_large=0x7f070071;
        @DimenRes
        public static final int com_facebook_profilepictureview_preset_size_normal=0x7f070072;
        @DimenRes
        public static final int com_facebook_profilepictureview_preset_size_small=0x7f070073;
        @DimenRes
        public static final int compat_button_inset_horizontal_material=0x7f070074;
        @DimenRes
        public static final int compat_button_inset_vertical_material=0x7f070075;
        @DimenRes
        public static final int compat_button_padding_horizontal_material=0x7f070076;
        @DimenRes
        public static final int compat_button_padding_vertical_material=0x7f070077;
        @DimenRes
        public static final int compat_control_corner_material=0x7f070078;
        @DimenRes
        public static final int date_picker_component_width=0x7f070079;
        @DimenRes
        public static final int date_picker_header_height=0x7f07007a;
        @DimenRes
        public static final int date_picker_header_text_size=0x7f07007b;
        @DimenRes
        public static final int date_picker_view_animator_height=0x7f07007c;
        @DimenRes
        public static final int date_viewpager_height=0x7f07007d;
        @DimenRes
        public static final int day_number_select_circle_radius=0x7f07007e;
        @DimenRes
        public static final int day_number_size=0x7f07007f;
        @DimenRes
        public static final int default_circle_indicator_radius=0x7f070080;
        @DimenRes
        public static final int default_circle_indicator_stroke_width=0x7f070081;
        @DimenRes
        public static final int default_line_indicator_gap_width=0x7f070082;
        @DimenRes
        public static final int default_line_indicator_line_width=0x7f070083;
        @DimenRes
        public static final int default_line_indicator_stroke_width=0x7f070084;
        @DimenRes
        public static final int default_padding_bottom=0x7f070085;
        @DimenRes
        public static final int default_padding_top=0x7f070086;
        @DimenRes
        public static final int default_title_indicator_clip_padding=0x7f070087;
        @DimenRes
        public static final int default_title_indicator_footer_indicator_height=0x7f070088;
        @DimenRes
        public static final int default_title_indicator_footer_indicator_underline_padding=0x7f070089;
        @DimenRes
        public static final int default_title_indicator_footer_line_height=0x7f07008a;
        @DimenRes
        public static final int default_title_indicator_footer_padding=0x7f07008b;
        @DimenRes
        public static final int default_title_indicator_text_size=0x7f07008c;
        @DimenRes
        public static final int default_title_indicator_title_padding=0x7f07008d;
        @DimenRes
        public static final int default_title_indicator_top_padding=0x7f07008e;
        @DimenRes
        public static final int design_appbar_elevation=0x7f07008f;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width=0x7f070090;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size=0x7f070091;
        @DimenRes
        public static final int design_bottom_navigation_elevation=0x7f070092;
        @DimenRes
        public static final int design_bottom_navigation_height=0x7f070093;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width=0x7f070094;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width=0x7f070095;
        @DimenRes
        public static final int design_bottom_navigation_margin=0x7f070096;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height=0x7f070097;
        @DimenRes
        public static final int design_bottom_navigation_text_size=0x7f070098;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation=0x7f070099;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min=0x7f07009a;
        @DimenRes
        public static final int design_fab_border_width=0x7f07009b;
        @DimenRes
        public static final int design_fab_elevation=0x7f07009c;
        @DimenRes
        public static final int design_fab_image_size=0x7f07009d;
        @DimenRes
        public static final int design_fab_size_mini=0x7f07009e;
        @DimenRes
        public static final int design_fab_size_normal=0x7f07009f;
        @DimenRes
        public static final int design_fab_translation_z_pressed=0x7f0700a0;
        @DimenRes
        public static final int design_navigation_elevation=0x7f0700a1;
        @DimenRes
        public static final int design_navigation_icon_padding=0x7f0700a2;
        @DimenRes
        public static final int design_navigation_icon_size=0x7f0700a3;
        @DimenRes
        public static final int design_navigation_max_width=0x7f0700a4;
        @DimenRes
        public static final int design_navigation_padding_bottom=0x7f0700a5;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding=0x7f0700a6;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width=0x7f0700a7;
        @DimenRes
        public static final int design_snackbar_background_corner_radius=0x7f0700a8;
        @DimenRes
        public static final int design_snackbar_elevation=0x7f0700a9;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal=0x7f0700aa;
        @DimenRes
        public static final int design_snackbar_max_width=0x7f0700ab;
        @DimenRes
        public static final int design_snackbar_min_width=0x7f0700ac;
        @DimenRes
        public static final int design_snackbar_padding_horizontal=0x7f0700ad;
        @DimenRes
        public static final int design_snackbar_padding_vertical=0x7f0700ae;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines=0x7f0700af;
        @DimenRes
        public static final int design_snackbar_text_size=0x7f0700b0;
        @DimenRes
        public static final int design_tab_max_width=0x7f0700b1;
        @DimenRes
        public static final int design_tab_scrollable_min_width=0x7f0700b2;
        @DimenRes
        public static final int design_tab_text_size=0x7f0700b3;
        @DimenRes
        public static final int design_tab_text_size_2line=0x7f0700b4;
        @DimenRes
        public static final int dialog_body_height=0x7f0700b5;
        @DimenRes
        public static final int dialog_body_width=0x7f0700b6;
        @DimenRes
        public static final int dialog_button_font_size=0x7f0700b7;
        @DimenRes
        public static final int dialog_height=0x7f0700b8;
        @DimenRes
        public static final int dialpad_font_size=0x7f0700b9;
        @DimenRes
        public static final int dialpad_font_size_ampm=0x7f0700ba;
        @DimenRes
        public static final int disabled_alpha_material_dark=0x7f0700bb;
        @DimenRes
        public static final int disabled_alpha_material_light=0x7f0700bc;
        @DimenRes
        public static final int distance=0x7f0700bd;
        @DimenRes
        public static final int divider=0x7f0700be;
        @DimenRes
        public static final int divider_tiny=0x7f0700bf;
        @DimenRes
        public static final int done_button_height=0x7f0700c0;
        @DimenRes
        public static final int done_label_size=0x7f0700c1;
        @DimenRes
        public static final int expand_size=0x7f0700c2;
        @DimenRes
        public static final int extra_time_label_margin=0x7f0700c3;
        @DimenRes
        public static final int fab_actions_spacing=0x7f0700c4;
        @DimenRes
        public static final int fab_icon_size=0x7f0700c5;
        @DimenRes
        public static final int fab_min_significant_scroll=0x7f0700c6;
        @DimenRes
        public static final int fab_mini_shadow_size=0x7f0700c7;
        @DimenRes
        public static final int fab_plus_icon_size=0x7f0700c8;
        @DimenRes
        public static final int fab_plus_icon_stroke=0x7f0700c9;
        @DimenRes
        public static final int fab_shadow_offset=0x7f0700ca;
        @DimenRes
        public static final int fab_shadow_radius=0x7f0700cb;
        @DimenRes
        public static final int fab_shadow_size=0x7f0700cc;
        @DimenRes
        public static final int fab_size_mini=0x7f0700cd;
        @DimenRes
        public static final int fab_size_normal=0x7f0700ce;
        @DimenRes
        public static final int fab_stroke_width=0x7f0700cf;
        @DimenRes
        public static final int fastscroll_default_thickness=0x7f0700d0;
        @DimenRes
        public static final int fastscroll_margin=0x7f0700d1;
        @DimenRes
        public static final int fastscroll_minimum_range=0x7f0700d2;
        @DimenRes
        public static final int floating_label_text_size=0x7f0700d3;
        @DimenRes
        public static final int footer_height=0x7f0700d4;
        @DimenRes
        public static final int grid_size=0x7f0700d5;
        @DimenRes
        public static final int header_height=0x7f0700d6;
        @DimenRes
        public static final int header_margin=0x7f0700d7;
        @DimenRes
        public static final int header_padding=0x7f0700d8;
        @DimenRes
        public static final int height_footer=0x7f0700d9;
        @DimenRes
        public static final int height_header=0x7f0700da;
        @DimenRes
        public static final int highlight_alpha_material_colored=0x7f0700db;
        @DimenRes
        public static final int highlight_alpha_material_dark=0x7f0700dc;
        @DimenRes
        public static final int highlight_alpha_material_light=0x7f0700dd;
        @DimenRes
        public static final int hint_alpha_material_dark=0x7f0700de;
        @DimenRes
        public static final int hint_alpha_material_light=0x7f0700df;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark=0x7f0700e0;
        @DimenRes
        public static final int hint_pressed_alpha_material_light=0x7f0700e1;
        @DimenRes
        public static final int inner_components_spacing=0x7f0700e2;
        @DimenRes
        public static final int inner_padding_left=0x7f0700e3;
        @DimenRes
        public static final int inner_padding_right=0x7f0700e4;
        @DimenRes
        public static final int item_margin=0x7f0700e5;
        @DimenRes
        public static final int item_offset=0x7f0700e6;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f0700e7;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity=0x7f0700e8;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity=0x7f0700e9;
        @DimenRes
        public static final int label_font_size=0x7f0700ea;
        @DimenRes
        public static final int layout_10=0x7f0700eb;
        @DimenRes
        public static final int layout_15=0x7f0700ec;
        @DimenRes
        public static final int layout_40=0x7f0700ed;
        @DimenRes
        public static final int layout_48=0x7f0700ee;
        @DimenRes
        public static final int layout_50=0x7f0700ef;
        @DimenRes
        public static final int layout_56=0x7f0700f0;
        @DimenRes
        public static final int left_side_width=0x7f0700f1;
        @DimenRes
        public static final int live_padding_side=0x7f0700f2;
        @DimenRes
        public static final int live_padding_topbottom=0x7f0700f3;
        @DimenRes
        public static final int live_radius=0x7f0700f4;
        @DimenRes
        public static final int medium_date_font_size=0x7f0700f5;
        @DimenRes
        public static final int medium_expiration_font_size=0x7f0700f6;
        @DimenRes
        public static final int medium_font_padding=0x7f0700f7;
        @DimenRes
        public static final int medium_font_size=0x7f0700f8;
        @DimenRes
        public static final int medium_font_size_header=0x7f0700f9;
        @DimenRes
        public static final int medium_font_size_hms=0x7f0700fa;
        @DimenRes
        public static final int menuitem_padding=0x7f0700fb;
        @DimenRes
        public static final int minimum_margin_sides=0x7f0700fc;
        @DimenRes
        public static final int minimum_margin_top_bottom=0x7f0700fd;
        @DimenRes
        public static final int month_day_label_text_size=0x7f0700fe;
        @DimenRes
        public static final int month_label_size=0x7f0700ff;
        @DimenRes
        public static final int month_list_item_header_height=0x7f070100;
        @DimenRes
        public static final int month_list_item_padding=0x7f070101;
        @DimenRes
        public static final int month_list_item_size=0x7f070102;
        @DimenRes
        public static final int month_select_circle_radius=0x7f070103;
        @DimenRes
        public static final int mr_controller_volume_group_list_item_height=0x7f070104;
        @DimenRes
        public static final int mr_controller_volume_group_list_item_icon_size=0x7f070105;
        @DimenRes
        public static final int mr_controller_volume_group_list_max_height=0x7f070106;
        @DimenRes
        public static final int mr_controller_volume_group_list_padding_top=0x7f070107;
        @DimenRes
        public static final int mr_dialog_fixed_width_major=0x7f070108;
        /**
         * Last dimension entry. Its value is 0x7f070000 + 0x109, that is the start plus 265, which
         * agrees with the 266 entries above. A new entry placed after it would continue at
         * 0x7f07010a under the same one-step pattern.
         */
        @DimenRes
        public static final int mr_dialog_fixed_width_minor=0x7f070109;
    }

    /**
     * Drawable IDs. These share the 0x7f08 prefix, not the 0x7f07 prefix of the dimension block. A
     * drawable constant and a dimension constant therefore never hold the same number, even where
     * their low parts look alike. These values also rise by one in name order, from 0x7f080383 to
     * 0x7f08038a, which gives eight entries.
     */
    public static final class drawable {
        @DrawableRes
        public static final int white_dotted_line=0x7f080383;
        @DrawableRes
        public static final int white_radius=0x7f080384;
        @DrawableRes
        public static final int white_round_rect=0x7f080385;
        @DrawableRes
        public static final int white_round_ticket=0x7f080386;
        @DrawableRes
        public static final int white_shadow_curved=0x7f080387;
        /**
         * with_ring (0x7f080388) and without_ring (0x7f080389) are adjacent, so a one-off mistake
         * in a hard-coded number silently selects the other one. Refer to the named field, not the
         * literal.
         */
        @DrawableRes
        public static final int with_ring=0x7f080388;
        @DrawableRes
        public static final int without_ring=0x7f080389;
        /**
         * Last drawable entry, 0x7f080383 + 7. Code that compares these IDs by range, rather than
         * by name, depends on this block staying contiguous.
         */
        @DrawableRes
        public static final int xpro_map=0x7f08038a;
    }
}
