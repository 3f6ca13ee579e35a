package com.veltalio.postaplan;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

// Resource-constant holders for string, integer and id resources.
public final class R2 {

  /**
   * Every value here is a resource ID, not the setting itself. abc_config_activityDefaultDur holds
   * 0x7f0a0000, which is 2131361792 in decimal, not a duration in milliseconds. To get the actual
   * integer, pass the ID to Resources.getInteger. Using the constant directly as a duration, alpha
   * or line count would give a number above two billion.
   */
  public static final class integer {
    /**
     * IDs follow the 0xPPTTEEEE layout of Android resource IDs: a package byte, a type byte, then
     * a 16-bit entry index. This value splits into package 0x7f, type 0x0a and entry 0x0000. Every
     * integer ID in this class shares type byte 0x0a. The entries run without a gap from 0x0000 to
     * 0x0012 in name order. A value with another type byte would point into a different resource
     * table.
     */
    @IntegerRes public static final int abc_config_activityDefaultDur = 0x7f0a0000;

    /**
     * All the fields are static final int values set from literals, so they are compile-time
     * constants. Java copies their values into every class that reads them. Editing a value here
     * has no effect on a class that was not recompiled, and that class keeps using the old ID.
     * Being constants, they can also serve as annotation arguments and as case labels in a switch.
     */
    @IntegerRes public static final int abc_config_activityShortDur = 0x7f0a0001;

    @IntegerRes public static final int app_bar_elevation_anim_duration = 0x7f0a0002;

    @IntegerRes public static final int bottom_sheet_slide_duration = 0x7f0a0003;

    @IntegerRes public static final int cancel_button_image_alpha = 0x7f0a0004;

    @IntegerRes public static final int config_tooltipAnimTime = 0x7f0a0005;

    @IntegerRes public static final int default_circle_indicator_orientation = 0x7f0a0006;

    @IntegerRes public static final int default_title_indicator_footer_indicator_style = 0x7f0a0007;

    @IntegerRes public static final int default_title_indicator_line_position = 0x7f0a0008;

    @IntegerRes public static final int default_underline_indicator_fade_delay = 0x7f0a0009;

    @IntegerRes public static final int default_underline_indicator_fade_length = 0x7f0a000a;

    @IntegerRes public static final int design_snackbar_text_max_lines = 0x7f0a000b;

    /**
     * This is again an ID, 0x7f0a000c, not a version number. The number behind it can only be
     * obtained by resolving the ID against the resources. Comparing the constant itself with a
     * version would compare against 2131361804.
     */
    @IntegerRes public static final int google_play_services_version = 0x7f0a000c;

    @IntegerRes public static final int hide_password_duration = 0x7f0a000d;

    @IntegerRes public static final int mr_controller_volume_group_list_animation_duration_ms = 0x7f0a000e;

    @IntegerRes public static final int mr_controller_volume_group_list_fade_in_duration_ms = 0x7f0a000f;

    @IntegerRes public static final int mr_controller_volume_group_list_fade_out_duration_ms = 0x7f0a0010;

    @IntegerRes public static final int show_password_duration = 0x7f0a0011;

    @IntegerRes public static final int status_bar_notification_info_maxnum = 0x7f0a0012;
  }

  /**
   * All string IDs here share type byte 0x10. The constant only selects an entry. The text itself
   * is fetched at run time through getString or getText, so changing a value here changes which
   * entry is looked up, never the wording. Names that read like numbers, such as the multiplier
   * entries, are still string resources, so their value comes back as text.
   */
  public static final class string {
    /**
     * please_enter_valid_loc = 0x7f100289 splits into package 0x7f, type 0x10 and entry 0x0289.
     * Each following name takes the next entry in name order, up to your_published at 0x0317.
     * Placing a new name in that order would move every later value by one. Any class compiled
     * against the old numbers would then fetch a neighbouring string.
     */
    @StringRes public static final int please_enter_valid_loc = 0x7f100289;

    @StringRes public static final int please_enter_valis_fname = 0x7f10028a;

    @StringRes public static final int post_a_comment = 0x7f10028b;

    @StringRes public static final int post_your_Photo_caps = 0x7f10028c;

    @StringRes public static final int prelogin_discover = 0x7f10028d;

    @StringRes public static final int prelogin_hint_1_detail = 0x7f10028e;

    @StringRes public static final int prelogin_hint_1_header = 0x7f10028f;

    @StringRes public static final int prelogin_hint_2_detail = 0x7f100290;

    @StringRes public static final int prelogin_hint_2_header = 0x7f100291;

    @StringRes public static final int prelogin_hint_3_detail = 0x7f100292;

    @StringRes public static final int prelogin_hint_3_header = 0x7f100293;

    @StringRes public static final int privacy_settings = 0x7f100294;

    @StringRes public static final int profile = 0x7f100295;

    @StringRes public static final int profile_photo = 0x7f100296;

    @StringRes public static final int pugnotification_key_voice_reply = 0x7f100297;

    @StringRes public static final int pugnotification_label_voice_reply = 0x7f100298;

    @StringRes public static final int pugnotification_text_description_image_background = 0x7f100299;

    @StringRes public static final int pugnotification_text_description_image_icon = 0x7f10029a;

    @StringRes public static final int pugnotification_text_message = 0x7f10029b;

    @StringRes public static final int pugnotification_text_notification = 0x7f10029c;

    @StringRes public static final int pugnotification_text_notification_custom = 0x7f10029d;

    @StringRes public static final int pugnotification_text_title = 0x7f10029e;

    @StringRes public static final int radial_numbers_typeface = 0x7f10029f;

    @StringRes public static final int rate_plans = 0x7f1002a0;

    @StringRes public static final int rate_us_body = 0x7f1002a1;

    @StringRes public static final int rate_us_title = 0x7f1002a2;

    @StringRes public static final int rating = 0x7f1002a3;

    @StringRes public static final int rating_1 = 0x7f1002a4;

    @StringRes public static final int rating_2 = 0x7f1002a5;

    @StringRes public static final int rating_already_posted = 0x7f1002a6;

    @StringRes public static final int recurrence_end_continously = 0x7f1002a7;

    @StringRes public static final int recurrence_end_count_label = 0x7f1002a8;

    @StringRes public static final int recurrence_end_date = 0x7f1002a9;

    @StringRes public static final int recurrence_end_date_label = 0x7f1002aa;

    @StringRes public static final int recurrence_month_pattern_by_day = 0x7f1002ab;

    @StringRes public static final int refresh = 0x7f1002ac;

    @StringRes public static final int remind_me_later = 0x7f1002ad;

    @StringRes public static final int removed_to_wishlist = 0x7f1002ae;

    @StringRes public static final int replace_payment = 0x7f1002af;

    @StringRes public static final int replace_payment_confirm = 0x7f1002b0;

    @StringRes public static final int report_abused = 0x7f1002b1;

    @StringRes public static final int report_photo = 0x7f1002b2;

    @StringRes public static final int resend_confirmation_body = 0x7f1002b3;

    @StringRes public static final int resend_confirmation_success = 0x7f1002b4;

    @StringRes public static final int resend_confirmation_title = 0x7f1002b5;

    @StringRes public static final int sans_serif = 0x7f1002b6;

    @StringRes public static final int save_label = 0x7f1002b7;

    @StringRes public static final int search_menu_title = 0x7f1002b8;

    @StringRes public static final int searchview_description_clear = 0x7f1002b9;

    @StringRes public static final int seconds_label = 0x7f1002ba;

    @StringRes public static final int seconds_label_description = 0x7f1002bb;

    @StringRes public static final int select_coupons = 0x7f1002bc;

    @StringRes public static final int select_day = 0x7f1002bd;

    @StringRes public static final int select_hours = 0x7f1002be;

    @StringRes public static final int select_minutes = 0x7f1002bf;

    @StringRes public static final int select_num = 0x7f1002c0;

    @StringRes public static final int select_year = 0x7f1002c1;

    @StringRes public static final int selection_radius_multiplier = 0x7f1002c2;

    @StringRes public static final int send_mail = 0x7f1002c3;

    @StringRes public static final int set_profile_photo = 0x7f1002c4;

    @StringRes public static final int share = 0x7f1002c5;

    @StringRes public static final int share_event_image_message = 0x7f1002c6;

    @StringRes public static final int share_image = 0x7f1002c7;

    @StringRes public static final int sign_in_with_your_email = 0x7f1002c8;

    @StringRes public static final int sign_privacy = 0x7f1002c9;

    @StringRes public static final int skip = 0x7f1002ca;

    @StringRes public static final int skip_button = 0x7f1002cb;

    @StringRes public static final int sms = 0x7f1002cc;

    @StringRes public static final int sms_invite = 0x7f1002cd;

    @StringRes public static final int sold_out = 0x7f1002ce;

    @StringRes public static final int sorry_no_events_fo_s = 0x7f1002cf;

    @StringRes public static final int sport = 0x7f1002d0;

    @StringRes public static final int status_bar_notification_info_overflow = 0x7f1002d1;

    @StringRes public static final int string_text = 0x7f1002d2;

    @StringRes public static final int subtotal = 0x7f1002d3;

    @StringRes public static final int sure_friend_remove = 0x7f1002d4;

    @StringRes public static final int switch_off = 0x7f1002d5;

    @StringRes public static final int switch_on = 0x7f1002d6;

    /**
     * The misspelling is part of the identifier. It must be used exactly as written. Correcting
     * the spelling here alone would break every reference to the existing name.
     */
    @StringRes public static final int terms_and_condiitions = 0x7f1002d7;

    @StringRes public static final int text_free = 0x7f1002d8;

    @StringRes public static final int text_size_multiplier_inner = 0x7f1002d9;

    @StringRes public static final int text_size_multiplier_normal = 0x7f1002da;

    @StringRes public static final int text_size_multiplier_outer = 0x7f1002db;

    @StringRes public static final int text_tickets = 0x7f1002dc;

    @StringRes public static final int the_password_dont_match = 0x7f1002dd;

    @StringRes public static final int ticket = 0x7f1002de;

    @StringRes public static final int ticket_empty = 0x7f1002df;

    @StringRes public static final int tickets = 0x7f1002e0;

    @StringRes public static final int tickets_are_not_refundable = 0x7f1002e1;

    @StringRes public static final int tickets_reset_notice = 0x7f1002e2;

    @StringRes public static final int tickets_text = 0x7f1002e3;

    @StringRes public static final int time_MultipleDateAndMultipleHours = 0x7f1002e4;

    @StringRes public static final int time_MultipleDateOnly = 0x7f1002e5;

    @StringRes public static final int time_MultipleHoursOnly = 0x7f1002e6;

    @StringRes public static final int time_picker_00_label = 0x7f1002e7;

    @StringRes public static final int time_picker_30_label = 0x7f1002e8;

    @StringRes public static final int time_picker_ampm_label = 0x7f1002e9;

    @StringRes public static final int time_picker_time_seperator = 0x7f1002ea;

    @StringRes public static final int time_placeholder = 0x7f1002eb;

    @StringRes public static final int time_separator = 0x7f1002ec;

    @StringRes public static final int timeout_msg = 0x7f1002ed;

    @StringRes public static final int timer_delete = 0x7f1002ee;

    @StringRes public static final int total = 0x7f1002ef;

    @StringRes public static final int tus_boletos_comprados_aparecer_n_aqui = 0x7f1002f0;

    @StringRes public static final int twitter = 0x7f1002f1;

    @StringRes public static final int unfriend = 0x7f1002f2;

    @StringRes public static final int update_available = 0x7f1002f3;

    @StringRes public static final int update_message = 0x7f1002f4;

    @StringRes public static final int uploading = 0x7f1002f5;

    @StringRes public static final int ups_1 = 0x7f1002f6;

    @StringRes public static final int ups_12 = 0x7f1002f7;

    @StringRes public static final int ups_2 = 0x7f1002f8;

    @StringRes public static final int ups_date = 0x7f1002f9;

    @StringRes public static final int user_joined_event = 0x7f1002fa;

    @StringRes public static final int user_joined_event_single = 0x7f1002fb;

    @StringRes public static final int user_tickets_event = 0x7f1002fc;

    @StringRes public static final int user_tickets_event_2 = 0x7f1002fd;

    @StringRes public static final int valid_until = 0x7f1002fe;

    @StringRes public static final int ver_boleto = 0x7f1002ff;

    @StringRes public static final int version = 0x7f100300;

    @StringRes public static final int view_all = 0x7f100301;

    @StringRes public static final int view_all_comments = 0x7f100302;

    @StringRes public static final int we_send_you = 0x7f100303;

    @StringRes public static final int we_will_send_a_confirmation_email = 0x7f100304;

    @StringRes public static final int welcome = 0x7f100305;

    @StringRes public static final int welcome_string = 0x7f100306;

    @StringRes public static final int welcome_user_first = 0x7f100307;

    @StringRes public static final int welcome_user_second = 0x7f100308;

    @StringRes public static final int welcome_user_third = 0x7f100309;

    @StringRes public static final int whatapp_invite = 0x7f10030a;

    @StringRes public static final int whatsapp = 0x7f10030b;

    @StringRes public static final int whatsapp_not_install = 0x7f10030c;

    @StringRes public static final int wishes = 0x7f10030d;

    @StringRes public static final int wishes_text = 0x7f10030e;

    @StringRes public static final int year_c = 0x7f10030f;

    @StringRes public static final int year_picker_description = 0x7f100310;

    @StringRes public static final int yearly_plain = 0x7f100311;

    @StringRes public static final int yes_caps = 0x7f100312;

    @StringRes public static final int you_cant_select_futur_date_or_current_date = 0x7f100313;

    @StringRes public static final int you_re_in = 0x7f100314;

    @StringRes public static final int your_full_name = 0x7f100315;

    @StringRes public static final int your_photo = 0x7f100316;

    @StringRes public static final int your_published = 0x7f100317;
  }

  /**
   * All id constants share type byte 0x09. The same int serves as the key for view lookups and for
   * anything else keyed by an ID. Within this class no two names share a value, so different names
   * never resolve to the same item. Copying a value from one name to another would make both refer
   * to one item.
   */
  public static final class id {
    /**
     * Names that start with a capital come first because the order is by character code, where 'A'
     * to 'Z' sort before 'a' to 'z'. ALT through Wave take entries 0x0000 to 0x0017, and
     * abl_prereg continues the run at 0x0018. Keep this ordering in mind when reading the entry
     * numbers: a capitalised name does not sort among the lowercase names that share its letters.
     */
    @IdRes public static final int ALT = 0x7f090000;

    @IdRes public static final int CTRL = 0x7f090001;

    @IdRes public static final int ChasingDots = 0x7f090002;

    @IdRes public static final int Circle = 0x7f090003;

    @IdRes public static final int CropOverlayView = 0x7f090004;

    @IdRes public static final int CropProgressBar = 0x7f090005;

    @IdRes public static final int CubeGrid = 0x7f090006;

    @IdRes public static final int DoubleBounce = 0x7f090007;

    @IdRes public static final int FUNCTION = 0x7f090008;

    @IdRes public static final int FadingCircle = 0x7f090009;

    @IdRes public static final int FoldingCube = 0x7f09000a;

    @IdRes public static final int ImageView_image = 0x7f09000b;

    @IdRes public static final int META = 0x7f09000c;

    @IdRes public static final int MultiplePulse = 0x7f09000d;

    @IdRes public static final int MultiplePulseRing = 0x7f09000e;

    @IdRes public static final int Pulse = 0x7f09000f;

    @IdRes public static final int PulseRing = 0x7f090010;

    @IdRes public static final int RotatingCircle = 0x7f090011;

    @IdRes public static final int RotatingPlane = 0x7f090012;

    @IdRes public static final int SHIFT = 0x7f090013;

    @IdRes public static final int SYM = 0x7f090014;

    @IdRes public static final int ThreeBounce = 0x7f090015;

    @IdRes public static final int WanderingCubes = 0x7f090016;

    @IdRes public static final int Wave = 0x7f090017;

    /**
     * This is the first lowercase name. Its entry, 0x0018, is one past Wave at 0x0017, so the
     * uppercase and lowercase groups form one unbroken sequence. Every later id entry counts up
     * from here, ending with com_mixpanel_android_button_exit_wrapper at 0x00a4.
     */
    @IdRes public static final int abl_prereg = 0x7f090018;

    @IdRes public static final int about_ll = 0x7f090019;

    @IdRes public static final int about_rl = 0x7f09001a;

    @IdRes public static final int aboutus_iv = 0x7f09001b;

    @IdRes public static final int action0 = 0x7f09001c;

    @IdRes public static final int action_action = 0x7f09001d;

    @IdRes public static final int action_bar = 0x7f09001e;

    @IdRes public static final int action_bar_activity_content = 0x7f09001f;

    @IdRes public static final int action_bar_container = 0x7f090020;

    @IdRes public static final int action_bar_root = 0x7f090021;

    @IdRes public static final int action_bar_spinner = 0x7f090022;

    @IdRes public static final int action_bar_subtitle = 0x7f090023;

    @IdRes public static final int action_bar_title = 0x7f090024;

    @IdRes public static final int action_container = 0x7f090025;

    @IdRes public static final int action_context_bar = 0x7f090026;

    @IdRes public static final int action_divider = 0x7f090027;

    @IdRes public static final int action_image = 0x7f090028;

    @IdRes public static final int action_mapview = 0x7f090029;

    @IdRes public static final int action_menu_divider = 0x7f09002a;

    @IdRes public static final int action_menu_presenter = 0x7f09002b;

    @IdRes public static final int action_mode_bar = 0x7f09002c;

    @IdRes public static final int action_mode_bar_stub = 0x7f09002d;

    @IdRes public static final int action_mode_close_button = 0x7f09002e;

    @IdRes public static final int action_search = 0x7f09002f;

    @IdRes public static final int action_text = 0x7f090030;

    @IdRes public static final int actions = 0x7f090031;

    @IdRes public static final int activity_chooser_view_content = 0x7f090032;

    @IdRes public static final int activity_iv = 0x7f090033;

    @IdRes public static final int add = 0x7f090034;

    @IdRes public static final int add_comments_iv = 0x7f090035;

    @IdRes public static final int add_creditcard_ll = 0x7f090036;

    @IdRes public static final int add_creditcard_tv = 0x7f090037;

    @IdRes public static final int add_friend_activity_tv = 0x7f090038;

    @IdRes public static final int add_photo_btn = 0x7f090039;

    @IdRes public static final int add_photo_ll = 0x7f09003a;

    @IdRes public static final int address_tv = 0x7f09003b;

    @IdRes public static final int adjust_height = 0x7f09003c;

    @IdRes public static final int adjust_width = 0x7f09003d;

    @IdRes public static final int alertTitle = 0x7f09003e;

    @IdRes public static final int all = 0x7f09003f;

    @IdRes public static final int all_images_rl = 0x7f090040;

    @IdRes public static final int all_images_tv = 0x7f090041;

    @IdRes public static final int all_noti_rl = 0x7f090042;

    @IdRes public static final int all_noti_tv = 0x7f090043;

    @IdRes public static final int always = 0x7f090044;

    @IdRes public static final int ampm_hitspace = 0x7f090045;

    @IdRes public static final int ampm_label = 0x7f090046;

    @IdRes public static final int animation_home_fragment = 0x7f090047;

    @IdRes public static final int animator = 0x7f090048;

    @IdRes public static final int app_bar_layout = 0x7f090049;

    @IdRes public static final int app_bar_layout_category = 0x7f09004a;

    @IdRes public static final int app_name_tv = 0x7f09004b;

    @IdRes public static final int app_version_tv = 0x7f09004c;

    @IdRes public static final int appname_Iv = 0x7f09004d;

    @IdRes public static final int arrow_im_ib = 0x7f09004e;

    @IdRes public static final int async = 0x7f09004f;

    @IdRes public static final int auto = 0x7f090050;

    @IdRes public static final int automatic = 0x7f090051;

    @IdRes public static final int back = 0x7f090052;

    @IdRes public static final int back_action = 0x7f090053;

    @IdRes public static final int background = 0x7f090054;

    @IdRes public static final int background_ll = 0x7f090055;

    @IdRes public static final int badge_tv = 0x7f090056;

    @IdRes public static final int basic = 0x7f090057;

    @IdRes public static final int beginning = 0x7f090058;

    @IdRes public static final int birth_iv = 0x7f090059;

    @IdRes public static final int blocking = 0x7f09005a;

    @IdRes public static final int both = 0x7f09005b;

    @IdRes public static final int bottom = 0x7f09005c;

    @IdRes public static final int bottomLayout = 0x7f09005d;

    @IdRes public static final int bottom_btn = 0x7f09005e;

    @IdRes public static final int bottom_ll = 0x7f09005f;

    @IdRes public static final int bottom_privacy_policy_tv = 0x7f090060;

    @IdRes public static final int bottom_progress_bar = 0x7f090061;

    @IdRes public static final int bottom_separator = 0x7f090062;

    @IdRes public static final int box_count = 0x7f090063;

    @IdRes public static final int btnAccept = 0x7f090064;

    @IdRes public static final int btn_add = 0x7f090065;

    @IdRes public static final int btn_cancel_Date = 0x7f090066;

    @IdRes public static final int btn_close = 0x7f090067;

    @IdRes public static final int btn_delete = 0x7f090068;

    @IdRes public static final int btn_dismiss = 0x7f090069;

    @IdRes public static final int btn_edit_pay = 0x7f09006a;

    @IdRes public static final int btn_forget_pass_btn = 0x7f09006b;

    @IdRes public static final int btn_go_event = 0x7f09006c;

    @IdRes public static final int btn_ok = 0x7f09006d;

    @IdRes public static final int btn_ok_set_Date = 0x7f09006e;

    @IdRes public static final int btn_positive = 0x7f09006f;

    @IdRes public static final int btn_send_rating = 0x7f090070;

    @IdRes public static final int button = 0x7f090071;

    @IdRes public static final int buttonHorizontalDivider = 0x7f090072;

    @IdRes public static final int buttonPanel = 0x7f090073;

    @IdRes public static final int buttonVerticalDivider = 0x7f090074;

    @IdRes public static final int button_ll = 0x7f090075;

    /**
     * This is an ID like any other in the class, with entry 0x0076 under type byte 0x09. Its
     * meaning comes only from where it is used. Its value is unique in this class, so it cannot
     * collide with any view ID listed here.
     */
    @IdRes public static final int calligraphy_tag_id = 0x7f090076;

    @IdRes public static final int camera_im_ib = 0x7f090077;

    @IdRes public static final int cancelButton = 0x7f090078;

    @IdRes public static final int cancel_action = 0x7f090079;

    @IdRes public static final int cancel_button = 0x7f09007a;

    @IdRes public static final int cancel_tv = 0x7f09007b;

    @IdRes public static final int capture_ib = 0x7f09007c;

    @IdRes public static final int capture_iv = 0x7f09007d;

    @IdRes public static final int capture_right_ib = 0x7f09007e;

    @IdRes public static final int capture_rl = 0x7f09007f;

    @IdRes public static final int card_iv = 0x7f090080;

    @IdRes public static final int card_logo_iv = 0x7f090081;

    @IdRes public static final int card_multitime_time = 0x7f090082;

    @IdRes public static final int card_name_et = 0x7f090083;

    @IdRes public static final int card_number_et = 0x7f090084;

    @IdRes public static final int card_progress = 0x7f090085;

    @IdRes public static final int center = 0x7f090086;

    @IdRes public static final int centerCrop = 0x7f090087;

    @IdRes public static final int centerInside = 0x7f090088;

    @IdRes public static final int center_horizontal = 0x7f090089;

    @IdRes public static final int center_ll = 0x7f09008a;

    @IdRes public static final int center_vertical = 0x7f09008b;

    @IdRes public static final int center_view = 0x7f09008c;

    @IdRes public static final int chains = 0x7f09008d;

    @IdRes public static final int change_Pass_tv = 0x7f09008e;

    @IdRes public static final int check_all_tv = 0x7f09008f;

    @IdRes public static final int checkbox = 0x7f090090;

    @IdRes public static final int choice = 0x7f090091;

    @IdRes public static final int chronometer = 0x7f090092;

    @IdRes public static final int circular = 0x7f090093;

    @IdRes public static final int clear_search = 0x7f090094;

    @IdRes public static final int clip_horizontal = 0x7f090095;

    @IdRes public static final int clip_vertical = 0x7f090096;

    @IdRes public static final int close_im_ib = 0x7f090097;

    @IdRes public static final int collapseActionView = 0x7f090098;

    @IdRes public static final int collapse_selected_iv = 0x7f090099;

    @IdRes public static final int com_facebook_body_frame = 0x7f09009a;

    @IdRes public static final int com_facebook_button_xout = 0x7f09009b;

    @IdRes public static final int com_facebook_device_auth_instructions = 0x7f09009c;

    @IdRes public static final int com_facebook_fragment_container = 0x7f09009d;

    @IdRes public static final int com_facebook_login_fragment_progress_bar = 0x7f09009e;

    @IdRes public static final int com_facebook_smart_instructions_0 = 0x7f09009f;

    @IdRes public static final int com_facebook_smart_instructions_or = 0x7f0900a0;

    @IdRes public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0900a1;

    @IdRes public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0900a2;

    @IdRes public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0900a3;

    @IdRes public static final int com_mixpanel_android_button_exit_wrapper = 0x7f0900a4;
  }
}
