package com.veltalio.postaplan;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Every field here is a static final int with a literal initializer, so Java treats it as a
 * compile-time constant. It can be used in annotation arguments and switch case labels. Callers
 * also get the number inlined, so after a value changes here, code compiled against the old value
 * keeps it until it is recompiled.
 */
public final class R2 {
    /**
     * Every ID in this class has type byte 0x05, so none can equal an attr or color ID below. For
     * example, 2131034112 is 0x7F050000: package 0x7F, type 0x05, entry 0. Entries run 0 through 9
     * in declaration order.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034112;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034113;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034114;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034115;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034116;
        @BoolRes
        public static final int default_circle_indicator_centered = 2131034117;
        @BoolRes
        public static final int default_circle_indicator_snap = 2131034118;
        @BoolRes
        public static final int default_line_indicator_centered = 2131034119;
        @BoolRes
        public static final int default_title_indicator_selected_bold = 2131034120;
        @BoolRes
        public static final int default_underline_indicator_fades = 2131034121;
    }

    /**
     * Every ID in this class has type byte 0x04. For example, 2130968576 is 0x7F040000: package
     * 0x7F, type 0x04, entry 0. The last one here, 2130968733, is 0x7F04009D, which is entry 157.
     */
    public static final class attr {
        /**
         * Names are ordered by character code, not case-insensitively. Uppercase-initial names
         * like the SpinKit ones come before every lowercase name, and SpinKitViewStyle precedes
         * SpinKit_Color because 'V' (0x56) sorts before '_' (0x5F).
         */
        @AttrRes
        public static final int SpinKitViewStyle = 2130968576;
        @AttrRes
        public static final int SpinKit_Color = 2130968577;
        @AttrRes
        public static final int SpinKit_Style = 2130968578;
        @AttrRes
        public static final int actionBarDivider = 2130968579;
        @AttrRes
        public static final int actionBarItemBackground = 2130968580;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968581;
        @AttrRes
        public static final int actionBarSize = 2130968582;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968583;
        @AttrRes
        public static final int actionBarStyle = 2130968584;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968585;
        @AttrRes
        public static final int actionBarTabStyle = 2130968586;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968587;
        @AttrRes
        public static final int actionBarTheme = 2130968588;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968589;
        @AttrRes
        public static final int actionButtonStyle = 2130968590;
        @AttrRes
        public static final int actionDropDownStyle = 2130968591;
        @AttrRes
        public static final int actionLayout = 2130968592;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968593;
        @AttrRes
        public static final int actionMenuTextColor = 2130968594;
        @AttrRes
        public static final int actionModeBackground = 2130968595;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968596;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968597;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968598;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968599;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968600;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968601;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968602;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968603;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968604;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968605;
        @AttrRes
        public static final int actionModeStyle = 2130968606;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968607;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968608;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968609;
        @AttrRes
        public static final int actionProviderClass = 2130968610;
        @AttrRes
        public static final int actionViewClass = 2130968611;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968612;
        @AttrRes
        public static final int addButtonColorNormal = 2130968613;
        @AttrRes
        public static final int addButtonColorPressed = 2130968614;
        @AttrRes
        public static final int addButtonIsHorizontal = 2130968615;
        @AttrRes
        public static final int addButtonPlusIconColor = 2130968616;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968617;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968618;
        @AttrRes
        public static final int alertDialogStyle = 2130968619;
        @AttrRes
        public static final int alertDialogTheme = 2130968620;
        @AttrRes
        public static final int allowShortcuts = 2130968621;
        @AttrRes
        public static final int allowStacking = 2130968622;
        @AttrRes
        public static final int allowed_chars = 2130968623;
        /**
         * This is the app's own attribute ID, with package byte 0x7F. It is not
         * android.R.attr.alpha, which lives in the framework package 0x01, so the two are not
         * interchangeable in lookups or style arrays.
         */
        @AttrRes
        public static final int alpha = 2130968624;
        @AttrRes
        public static final int alpha_factor = 2130968625;
        @AttrRes
        public static final int alphabeticModifiers = 2130968626;
        @AttrRes
        public static final int ambientEnabled = 2130968627;
        @AttrRes
        public static final int arrowHeadLength = 2130968628;
        @AttrRes
        public static final int arrowShaftLength = 2130968629;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968630;
        @AttrRes
        public static final int autoSizeMaxTextSize = 2130968631;
        @AttrRes
        public static final int autoSizeMinTextSize = 2130968632;
        @AttrRes
        public static final int autoSizePresetSizes = 2130968633;
        @AttrRes
        public static final int autoSizeStepGranularity = 2130968634;
        @AttrRes
        public static final int autoSizeTextType = 2130968635;
        /**
         * This is an app-package ID (0x7F04…) that happens to share its name with a framework
         * attribute. Code that needs the framework's background attribute must use android.R.attr,
         * not this field.
         */
        @AttrRes
        public static final int background = 2130968636;
        @AttrRes
        public static final int backgroundSplit = 2130968637;
        @AttrRes
        public static final int backgroundStacked = 2130968638;
        @AttrRes
        public static final int backgroundTint = 2130968639;
        @AttrRes
        public static final int backgroundTintMode = 2130968640;
        @AttrRes
        public static final int barLength = 2130968641;
        @AttrRes
        public static final int behavior_autoHide = 2130968642;
        @AttrRes
        public static final int behavior_hideable = 2130968643;
        @AttrRes
        public static final int behavior_overlapTop = 2130968644;
        @AttrRes
        public static final int behavior_peekHeight = 2130968645;
        @AttrRes
        public static final int behavior_skipCollapsed = 2130968646;
        @AttrRes
        public static final int borderWidth = 2130968647;
        @AttrRes
        public static final int border_color = 2130968648;
        @AttrRes
        public static final int border_width = 2130968649;
        @AttrRes
        public static final int borderlessButtonStyle = 2130968650;
        @AttrRes
        public static final int bottomEdgeSwipeOffset = 2130968651;
        @AttrRes
        public static final int bottomSheetDialogTheme = 2130968652;
        @AttrRes
        public static final int bottomSheetStyle = 2130968653;
        @AttrRes
        public static final int bpAccentColor = 2130968654;
        @AttrRes
        public static final int bpButtonBackground = 2130968655;
        @AttrRes
        public static final int bpCheckIcon = 2130968656;
        @AttrRes
        public static final int bpDeleteIcon = 2130968657;
        @AttrRes
        public static final int bpDialogBackground = 2130968658;
        @AttrRes
        public static final int bpDisabledDayColor = 2130968659;
        @AttrRes
        public static final int bpDisabledDayTextColor = 2130968660;
        @AttrRes
        public static final int bpDividerColor = 2130968661;
        @AttrRes
        public static final int bpDoneBackgroundColor = 2130968662;
        @AttrRes
        public static final int bpDoneTextColor = 2130968663;
        @AttrRes
        public static final int bpKeyBackground = 2130968664;
        @AttrRes
        public static final int bpKeyboardIndicatorColor = 2130968665;
        @AttrRes
        public static final int bpLineColor = 2130968666;
        @AttrRes
        public static final int bpMainColor1 = 2130968667;
        @AttrRes
        public static final int bpMainColor2 = 2130968668;
        @AttrRes
        public static final int bpMainTextColor = 2130968669;
        @AttrRes
        public static final int bpSelectionAlpha = 2130968670;
        @AttrRes
        public static final int bpSwitchMinWidth = 2130968671;
        @AttrRes
        public static final int bpSwitchPadding = 2130968672;
        @AttrRes
        public static final int bpSwitchPreferenceStyle = 2130968673;
        @AttrRes
        public static final int bpSwitchStyle = 2130968674;
        @AttrRes
        public static final int bpSwitchTextAppearance = 2130968675;
        @AttrRes
        public static final int bpTextColor = 2130968676;
        @AttrRes
        public static final int bpTextOff = 2130968677;
        @AttrRes
        public static final int bpTextOn = 2130968678;
        @AttrRes
        public static final int bpThumb = 2130968679;
        @AttrRes
        public static final int bpThumbTextPadding = 2130968680;
        @AttrRes
        public static final int bpTitleColor = 2130968681;
        @AttrRes
        public static final int bpTitleDividerColor = 2130968682;
        @AttrRes
        public static final int bpTrack = 2130968683;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130968684;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968685;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968686;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130968687;
        @AttrRes
        public static final int buttonBarStyle = 2130968688;
        @AttrRes
        public static final int buttonGravity = 2130968689;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130968690;
        @AttrRes
        public static final int buttonSize = 2130968691;
        @AttrRes
        public static final int buttonStyle = 2130968692;
        @AttrRes
        public static final int buttonStyleSmall = 2130968693;
        @AttrRes
        public static final int buttonTint = 2130968694;
        @AttrRes
        public static final int buttonTintMode = 2130968695;
        @AttrRes
        public static final int cameraBearing = 2130968696;
        @AttrRes
        public static final int cameraMaxZoomPreference = 2130968697;
        @AttrRes
        public static final int cameraMinZoomPreference = 2130968698;
        @AttrRes
        public static final int cameraTargetLat = 2130968699;
        @AttrRes
        public static final int cameraTargetLng = 2130968700;
        @AttrRes
        public static final int cameraTilt = 2130968701;
        @AttrRes
        public static final int cameraZoom = 2130968702;
        @AttrRes
        public static final int cardBackgroundColor = 2130968703;
        @AttrRes
        public static final int cardCornerRadius = 2130968704;
        @AttrRes
        public static final int cardElevation = 2130968705;
        @AttrRes
        public static final int cardMaxElevation = 2130968706;
        @AttrRes
        public static final int cardPreventCornerOverlap = 2130968707;
        @AttrRes
        public static final int cardUseCompatPadding = 2130968708;
        /**
         * Only the attribute's own ID lives here. The boolean defaults named default_*_centered
         * above are separate entries in the bool class with a different type byte.
         */
        @AttrRes
        public static final int centered = 2130968709;
        @AttrRes
        public static final int char_representation = 2130968710;
        @AttrRes
        public static final int checkboxStyle = 2130968711;
        @AttrRes
        public static final int checkedTextViewStyle = 2130968712;
        @AttrRes
        public static final int ci_animator = 2130968713;
        @AttrRes
        public static final int ci_animator_reverse = 2130968714;
        @AttrRes
        public static final int ci_drawable = 2130968715;
        @AttrRes
        public static final int ci_drawable_unselected = 2130968716;
        @AttrRes
        public static final int ci_gravity = 2130968717;
        @AttrRes
        public static final int ci_height = 2130968718;
        @AttrRes
        public static final int ci_margin = 2130968719;
        @AttrRes
        public static final int ci_orientation = 2130968720;
        @AttrRes
        public static final int ci_width = 2130968721;
        @AttrRes
        public static final int circleCrop = 2130968722;
        @AttrRes
        public static final int circled_image = 2130968723;
        @AttrRes
        public static final int circular_parallax = 2130968724;
        @AttrRes
        public static final int civ_border = 2130968725;
        @AttrRes
        public static final int civ_border_color = 2130968726;
        @AttrRes
        public static final int civ_border_width = 2130968727;
        @AttrRes
        public static final int civ_shadow = 2130968728;
        @AttrRes
        public static final int civ_shadow_color = 2130968729;
        @AttrRes
        public static final int civ_shadow_radius = 2130968730;
        @AttrRes
        public static final int clickToClose = 2130968731;
        @AttrRes
        public static final int clipPadding = 2130968732;
        @AttrRes
        public static final int closeIcon = 2130968733;
    }

    /**
     * Every ID in this class has type byte 0x06. The first value, 2131099843, is 0x7F0600C3:
     * package 0x7F, type 0x06, entry 195. The last one, 2131099974, is 0x7F060146, which is entry
     * 326. Values again step by one per field.
     */
    public static final class color {
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131099843;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131099844;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131099845;
        @ColorRes
        public static final int dim_foreground_material_light = 2131099846;
        @ColorRes
        public static final int disabled_cell = 2131099847;
        @ColorRes
        public static final int dl_gray = 2131099848;
        @ColorRes
        public static final int done_disabled_dark = 2131099849;
        @ColorRes
        public static final int done_text_color = 2131099850;
        @ColorRes
        public static final int done_text_color_dark = 2131099851;
        @ColorRes
        public static final int done_text_color_dark_disabled = 2131099852;
        @ColorRes
        public static final int done_text_color_dark_normal = 2131099853;
        @ColorRes
        public static final int done_text_color_disabled = 2131099854;
        @ColorRes
        public static final int done_text_color_normal = 2131099855;
        @ColorRes
        public static final int error_color_material = 2131099856;
        @ColorRes
        public static final int event_default_color = 2131099857;
        @ColorRes
        public static final int foreground_material_dark = 2131099858;
        @ColorRes
        public static final int foreground_material_light = 2131099859;
        @ColorRes
        public static final int gray_holo_dark = 2131099860;
        @ColorRes
        public static final int gray_holo_light = 2131099861;
        @ColorRes
        public static final int gray_line = 2131099862;
        @ColorRes
        public static final int green = 2131099863;
        @ColorRes
        public static final int grey = 2131099864;
        @ColorRes
        public static final int grey_bg = 2131099865;
        @ColorRes
        public static final int grey_date = 2131099866;
        @ColorRes
        public static final int help_centre_text_light = 2131099867;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131099868;
        @ColorRes
        public static final int highlighted_text_material_light = 2131099869;
        /**
         * This sorts before holo_blue_bright because 'G' (0x47) is lower than 'b' (0x62). The same
         * case-sensitive order places holo_light_GRAY and holo_light_Green ahead of the lowercase
         * holo_light_* names, and line_Grey ahead of line_grey_tickets.
         */
        @ColorRes
        public static final int holo_GRAY = 2131099870;
        @ColorRes
        public static final int holo_Green = 2131099871;
        @ColorRes
        public static final int holo_blue_bright = 2131099872;
        @ColorRes
        public static final int holo_blue_dark = 2131099873;
        @ColorRes
        public static final int holo_blue_light = 2131099874;
        @ColorRes
        public static final int holo_gray_bright = 2131099875;
        @ColorRes
        public static final int holo_gray_light = 2131099876;
        @ColorRes
        public static final int holo_green_dark = 2131099877;
        @ColorRes
        public static final int holo_green_light = 2131099878;
        @ColorRes
        public static final int holo_light_GRAY = 2131099879;
        @ColorRes
        public static final int holo_light_Green = 2131099880;
        @ColorRes
        public static final int holo_light_Green_like = 2131099881;
        @ColorRes
        public static final int holo_orange_dark = 2131099882;
        @ColorRes
        public static final int holo_orange_light = 2131099883;
        @ColorRes
        public static final int holo_purple = 2131099884;
        @ColorRes
        public static final int holo_red_dark = 2131099885;
        @ColorRes
        public static final int holo_red_light = 2131099886;
        @ColorRes
        public static final int intro1_bg = 2131099887;
        @ColorRes
        public static final int intro2_bg = 2131099888;
        @ColorRes
        public static final int intro3_bg = 2131099889;
        @ColorRes
        public static final int intro4_bg = 2131099890;
        @ColorRes
        public static final int intro5_bg = 2131099891;
        @ColorRes
        public static final int intro_accent = 2131099892;
        @ColorRes
        public static final int intro_signs = 2131099893;
        @ColorRes
        public static final int light_2_red = 2131099894;
        @ColorRes
        public static final int light_grey = 2131099895;
        @ColorRes
        public static final int light_red = 2131099896;
        @ColorRes
        public static final int light_yellow = 2131099897;
        @ColorRes
        public static final int lighter_grey_bg = 2131099898;
        @ColorRes
        public static final int line_Grey = 2131099899;
        @ColorRes
        public static final int line_grey_tickets = 2131099900;
        @ColorRes
        public static final int line_yellow = 2131099901;
        @ColorRes
        public static final int live_color = 2131099902;
        @ColorRes
        public static final int live_red = 2131099903;
        @ColorRes
        public static final int material_blue_grey_800 = 2131099904;
        @ColorRes
        public static final int material_blue_grey_900 = 2131099905;
        @ColorRes
        public static final int material_blue_grey_950 = 2131099906;
        @ColorRes
        public static final int material_deep_teal_200 = 2131099907;
        @ColorRes
        public static final int material_deep_teal_500 = 2131099908;
        @ColorRes
        public static final int material_grey_100 = 2131099909;
        @ColorRes
        public static final int material_grey_300 = 2131099910;
        @ColorRes
        public static final int material_grey_50 = 2131099911;
        @ColorRes
        public static final int material_grey_600 = 2131099912;
        @ColorRes
        public static final int material_grey_800 = 2131099913;
        @ColorRes
        public static final int material_grey_850 = 2131099914;
        @ColorRes
        public static final int material_grey_900 = 2131099915;
        @ColorRes
        public static final int neutral_pressed = 2131099916;
        /**
         * The uppercase 'W' in normal_White is part of the resource name. Looking it up by the
         * string "normal_white" will not find this entry, because resource names are
         * case-sensitive.
         */
        @ColorRes
        public static final int normal_White = 2131099917;
        @ColorRes
        public static final int notification_action_color_filter = 2131099918;
        @ColorRes
        public static final int notification_icon_bg_color = 2131099919;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2131099920;
        @ColorRes
        public static final int numbers_text_color = 2131099921;
        @ColorRes
        public static final int plan_seprater = 2131099922;
        @ColorRes
        public static final int popup_light_red = 2131099923;
        @ColorRes
        public static final int primary_dark_material_dark = 2131099924;
        @ColorRes
        public static final int primary_dark_material_light = 2131099925;
        @ColorRes
        public static final int primary_light = 2131099926;
        @ColorRes
        public static final int primary_material_dark = 2131099927;
        @ColorRes
        public static final int primary_material_light = 2131099928;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131099929;
        @ColorRes
        public static final int primary_text_default_material_light = 2131099930;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131099931;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131099932;
        @ColorRes
        public static final int pugnotification_background = 2131099933;
        @ColorRes
        public static final int pugnotification_color_white = 2131099934;
        @ColorRes
        public static final int recurrence_bubble_text_color = 2131099935;
        @ColorRes
        public static final int recurrence_bubble_text_normal = 2131099936;
        @ColorRes
        public static final int recurrence_picker_background = 2131099937;
        @ColorRes
        public static final int recurrence_spinner_text_color = 2131099938;
        @ColorRes
        public static final int red = 2131099939;
        @ColorRes
        public static final int rippelColor = 2131099940;
        @ColorRes
        public static final int ripple_local = 2131099941;
        @ColorRes
        public static final int ripple_material_dark = 2131099942;
        @ColorRes
        public static final int ripple_material_light = 2131099943;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131099944;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131099945;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131099946;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131099947;
        @ColorRes
        public static final int semi_Transparent = 2131099948;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131099949;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131099950;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131099951;
        @ColorRes
        public static final int switch_thumb_material_light = 2131099952;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131099953;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131099954;
        @ColorRes
        public static final int text_dialog = 2131099955;
        @ColorRes
        public static final int text_hint_color = 2131099956;
        @ColorRes
        public static final int text_light_Grey = 2131099957;
        @ColorRes
        public static final int text_multiple_data = 2131099958;
        @ColorRes
        public static final int tooltip_background_dark = 2131099959;
        @ColorRes
        public static final int tooltip_background_light = 2131099960;
        /**
         * The double underscore in vpi__ is part of each name and has to be kept exactly when the
         * name is used in lookups by string.
         */
        @ColorRes
        public static final int vpi__background_holo_dark = 2131099961;
        @ColorRes
        public static final int vpi__background_holo_light = 2131099962;
        @ColorRes
        public static final int vpi__bright_foreground_disabled_holo_dark = 2131099963;
        @ColorRes
        public static final int vpi__bright_foreground_disabled_holo_light = 2131099964;
        @ColorRes
        public static final int vpi__bright_foreground_holo_dark = 2131099965;
        @ColorRes
        public static final int vpi__bright_foreground_holo_light = 2131099966;
        @ColorRes
        public static final int vpi__bright_foreground_inverse_holo_dark = 2131099967;
        @ColorRes
        public static final int vpi__bright_foreground_inverse_holo_light = 2131099968;
        @ColorRes
        public static final int vpi__dark_theme = 2131099969;
        @ColorRes
        public static final int vpi__light_theme = 2131099970;
        @ColorRes
        public static final int welcome_header_color = 2131099971;
        /**
         * This is an app-package color, distinct from android.R.color.white. Only 0x7F06… IDs like
         * this one resolve against this app's color entries.
         */
        @ColorRes
        public static final int white = 2131099972;
        @ColorRes
        public static final int white_transparent = 2131099973;
        @ColorRes
        public static final int yellow = 2131099974;
    }
}
