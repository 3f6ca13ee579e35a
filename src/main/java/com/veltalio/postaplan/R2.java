/*
 * Declares int identifiers for Android resources, sorted by resource kind into eight nested final
 * classes: integer, string, id, drawable, dimen, color, bool and attr. Every field is a public
 * static final int set from a literal, so it is a compile-time constant and can appear where Java
 * demands one, such as switch case labels and annotation arguments. Each field carries the
 * android.support.annotation marker for its kind (@StringRes, @IdRes and so on); the compiler sees
 * only int, but lint can report an identifier handed to a parameter that expects another kind.
 * There are no methods and no mutable state: callers read a constant and pass it to framework
 * calls that look up the real text, view, image, size, colour, flag or attribute. Each class draws
 * its values from its own upper half-word (0x7f0a, 0x7f10, 0x7f09, 0x7f08, 0x7f07, 0x7f06, 0x7f05,
 * 0x7f04), so a value from one class never equals a value from another.
 */
package com.veltalio.postaplan;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

// Resource-constant holders for string, integer and id resources.
public final class R2 {

  /**
   * Holds 19 integer-resource identifiers in one unbroken run from 0x7f0a0000 to 0x7f0a0012; 0x12
   * is 18, so the run is 18 steps long and has 19 members. Each field is the identifier itself,
   * the kind of argument Resources.getInteger(int) accepts, and not the configured number it
   * names. Keep the run unique when adding a constant, because two fields with the same value
   * could not be told apart by code that compares identifiers.
   */
  public static final class integer {
    /**
     * Offset zero of the integer run. Later fields rise by one in declaration order, so
     * design_snackbar_text_max_lines, the twelfth field, is 0x7f0a0000 plus 11, which is
     * 0x7f0a000b.
     */
    @IntegerRes public static final int abc_config_activityDefaultDur = 0x7f0a0000;

    /**
     * Sorts after abc_config_activityDefaultDur because the names first differ at 'D' and 'S', and
     * 'D' has the lower character code; the value therefore sits one higher, at 0x7f0a0001.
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
     * Sits at offset 12 (0x0c) in the run, between design_snackbar_text_max_lines at 0x7f0a000b
     * and hide_password_duration at 0x7f0a000d, so the sequence has no hole here.
     */
    @IntegerRes public static final int google_play_services_version = 0x7f0a000c;

    @IntegerRes public static final int hide_password_duration = 0x7f0a000d;

    /**
     * These three names share a long prefix and differ only at the end; 'a' sorts before 'f', and
     * fade_in sorts before fade_out because 'i' comes before 'o', which gives 0x7f0a000e,
     * 0x7f0a000f and 0x7f0a0010 in that order.
     */
    @IntegerRes public static final int mr_controller_volume_group_list_animation_duration_ms = 0x7f0a000e;

    @IntegerRes public static final int mr_controller_volume_group_list_fade_in_duration_ms = 0x7f0a000f;

    @IntegerRes public static final int mr_controller_volume_group_list_fade_out_duration_ms = 0x7f0a0010;

    /**
     * Same idea as hide_password_duration at 0x7f0a000d: the two names differ only in their first
     * word, and 'h' sorts well before 's', so this field sits four steps higher at 0x7f0a0011.
     */
    @IntegerRes public static final int show_password_duration = 0x7f0a0011;

    /**
     * Last integer identifier, 0x7f0a0000 plus 18. Its name matches nothing in the string class,
     * but status_bar_notification_info_overflow there is an unrelated field with a 0x7f10 value.
     */
    @IntegerRes public static final int status_bar_notification_info_maxnum = 0x7f0a0012;
  }

  public static final class string {
    /**
     * First string identifier, 0x7f100289. It comes before please_enter_valis_fname because the
     * two names first differ at 'd' versus 's', so the values are 0x289 and 0x28a in that order.
     */
    @StringRes public static final int please_enter_valid_loc = 0x7f100289;

    @StringRes public static final int please_enter_valis_fname = 0x7f10028a;

    @StringRes public static final int post_a_comment = 0x7f10028b;

    /**
     * The capital P inside this name does not move it ahead of post_a_comment: the names already
     * differ at 'a' versus 'y', so this field takes 0x7f10028c, one above 0x7f10028b.
     */
    @StringRes public static final int post_your_Photo_caps = 0x7f10028c;

    @StringRes public static final int prelogin_discover = 0x7f10028d;

    /**
     * The hint names alternate detail and header for 1, 2 and 3; within each number 'd' sorts
     * before 'h', so detail always takes the lower value, for example 0x7f10028e and 0x7f10028f
     * for hint 1.
     */
    @StringRes public static final int prelogin_hint_1_detail = 0x7f10028e;

    @StringRes public static final int prelogin_hint_1_header = 0x7f10028f;

    @StringRes public static final int prelogin_hint_2_detail = 0x7f100290;

    @StringRes public static final int prelogin_hint_2_header = 0x7f100291;

    @StringRes public static final int prelogin_hint_3_detail = 0x7f100292;

    @StringRes public static final int prelogin_hint_3_header = 0x7f100293;

    @StringRes public static final int privacy_settings = 0x7f100294;

    @StringRes public static final int profile = 0x7f100295;

    @StringRes public static final int profile_photo = 0x7f100296;

    /**
     * The pugnotification_ names form a block of eight contiguous values from 0x7f100297 to
     * 0x7f10029e, ordered by the characters after the shared prefix: key before label before text.
     */
    @StringRes public static final int pugnotification_key_voice_reply = 0x7f100297;

    @StringRes public static final int pugnotification_label_voice_reply = 0x7f100298;

    @StringRes public static final int pugnotification_text_description_image_background = 0x7f100299;

    @StringRes public static final int pugnotification_text_description_image_icon = 0x7f10029a;

    @StringRes public static final int pugnotification_text_message = 0x7f10029b;

    @StringRes public static final int pugnotification_text_notification = 0x7f10029c;

    @StringRes public static final int pugnotification_text_notification_custom = 0x7f10029d;

    @StringRes public static final int pugnotification_text_title = 0x7f10029e;

    @StringRes public static final int radial_numbers_typeface = 0x7f10029f;

    /**
     * Halfway point check for the run: this field is 23 places after please_enter_valid_loc, and
     * 0x7f100289 plus 23 (0x17) is 0x7f1002a0, which matches, so no value was skipped between
     * them.
     */
    @StringRes public static final int rate_plans = 0x7f1002a0;

    @StringRes public static final int rate_us_body = 0x7f1002a1;

    @StringRes public static final int rate_us_title = 0x7f1002a2;

    /**
     * A bare name sorts before its longer forms, so rating is 0x7f1002a3 and rating_1, rating_2
     * and rating_already_posted follow at 0x7f1002a4 to 0x7f1002a6; digits sort before letters,
     * which puts rating_2 ahead of rating_already_posted.
     */
    @StringRes public static final int rating = 0x7f1002a3;

    @StringRes public static final int rating_1 = 0x7f1002a4;

    @StringRes public static final int rating_2 = 0x7f1002a5;

    @StringRes public static final int rating_already_posted = 0x7f1002a6;

    @StringRes public static final int recurrence_end_continously = 0x7f1002a7;

    @StringRes public static final int recurrence_end_count_label = 0x7f1002a8;

    @StringRes public static final int recurrence_end_date = 0x7f1002a9;

    @StringRes public static final int recurrence_end_date_label = 0x7f1002aa;

    @StringRes public static final int recurrence_month_pattern_by_day = 0x7f1002ab;

    /**
     * The string class has refresh at 0x7f1002ac, while the id class has item_refresh at
     * 0x7f0901c4; the names and values differ, and neither can stand in for the other.
     */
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

    /**
     * R2.string.seconds_label (0x7f1002ba) and R2.id.seconds_label (0x7f09034e) share a simple
     * name but are different fields in different classes. A caller must write the class name to
     * choose, and a static import of both would clash.
     */
    @StringRes public static final int seconds_label = 0x7f1002ba;

    @StringRes public static final int seconds_label_description = 0x7f1002bb;

    @StringRes public static final int select_coupons = 0x7f1002bc;

    @StringRes public static final int select_day = 0x7f1002bd;

    @StringRes public static final int select_hours = 0x7f1002be;

    @StringRes public static final int select_minutes = 0x7f1002bf;

    /**
     * This field is 55 places after the first string, and 0x7f100289 plus 55 (0x37) gives
     * 0x7f1002c0, matching its literal.
     */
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

    /**
     * R2.string.skip is 0x7f1002ca and R2.id.skip is 0x7f09036c. Using the id where a string is
     * expected would compile and then look up a string under an id value, so qualified names and
     * the annotations are the guard.
     */
    @StringRes public static final int skip = 0x7f1002ca;

    @StringRes public static final int skip_button = 0x7f1002cb;

    /**
     * R2.string.sms (0x7f1002cc) has a namesake R2.drawable.sms (0x7f080344); the two values carry
     * different upper half-words, so they never compare equal.
     */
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
     * Names are taken exactly as written, so a caller must use this spelling letter for letter; a
     * close spelling does not exist as a field and fails to compile rather than falling back to
     * another string.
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

    /**
     * The capital M in these three names sorts before every lower-case letter, so
     * time_MultipleDateAndMultipleHours, time_MultipleDateOnly and time_MultipleHoursOnly
     * (0x7f1002e4 to 0x7f1002e6) come before time_picker_00_label at 0x7f1002e7.
     */
    @StringRes public static final int time_MultipleDateAndMultipleHours = 0x7f1002e4;

    @StringRes public static final int time_MultipleDateOnly = 0x7f1002e5;

    @StringRes public static final int time_MultipleHoursOnly = 0x7f1002e6;

    /**
     * Digit labels sort by character, so time_picker_00_label (0x7f1002e7) comes before
     * time_picker_30_label (0x7f1002e8), and both come before time_picker_ampm_label because '0'
     * and '3' precede 'a'.
     */
    @StringRes public static final int time_picker_00_label = 0x7f1002e7;

    @StringRes public static final int time_picker_30_label = 0x7f1002e8;

    @StringRes public static final int time_picker_ampm_label = 0x7f1002e9;

    @StringRes public static final int time_picker_time_seperator = 0x7f1002ea;

    @StringRes public static final int time_placeholder = 0x7f1002eb;

    @StringRes public static final int time_separator = 0x7f1002ec;

    @StringRes public static final int timeout_msg = 0x7f1002ed;

    @StringRes public static final int timer_delete = 0x7f1002ee;

    @StringRes public static final int total = 0x7f1002ef;

    /**
     * This field is 103 places after the first string, and 0x7f100289 plus 103 (0x67) is
     * 0x7f1002f0, matching its literal.
     */
    @StringRes public static final int tus_boletos_comprados_aparecer_n_aqui = 0x7f1002f0;

    @StringRes public static final int twitter = 0x7f1002f1;

    @StringRes public static final int unfriend = 0x7f1002f2;

    @StringRes public static final int update_available = 0x7f1002f3;

    @StringRes public static final int update_message = 0x7f1002f4;

    @StringRes public static final int uploading = 0x7f1002f5;

    /**
     * Ordering is by character, not by number: ups_12 sits between ups_1 and ups_2, so the values
     * are ups_1 0x7f1002f6, ups_12 0x7f1002f7 and ups_2 0x7f1002f8.
     */
    @StringRes public static final int ups_1 = 0x7f1002f6;

    @StringRes public static final int ups_12 = 0x7f1002f7;

    @StringRes public static final int ups_2 = 0x7f1002f8;

    @StringRes public static final int ups_date = 0x7f1002f9;

    /**
     * user_joined_event (0x7f1002fa) precedes user_joined_event_single (0x7f1002fb) because a name
     * that is a prefix of another sorts first; the same rule orders user_tickets_event before
     * user_tickets_event_2.
     */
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

    /**
     * welcome, welcome_string and the three welcome_user_ names run from 0x7f100305 to 0x7f100309;
     * the id class has an unrelated welcomeTv at 0x7f090439.
     */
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

    /**
     * Last string identifier, 0x7f100289 plus 142, which is 0x7f100317 and the 143rd field. An
     * appended string would take 0x7f100318 to keep the run unbroken and unique.
     */
    @StringRes public static final int your_published = 0x7f100317;
  }

  /**
   * Holds view identifiers, the kind View.findViewById(int) and View.setId(int) take. The values
   * form two unbroken runs rather than one: 0x7f090000 to 0x7f0901f7 (504 fields, ALT through
   * layout_comment_button_ll) and 0x7f09034b to 0x7f090443 (249 fields, second_right_friends
   * through year_label). Because of the jump between runs, a field's place in the list gives its
   * value only when counted from the start of its own run.
   */
  public static final class id {
    /**
     * Offset zero of the first id run. Capitalised names come first (ALT, CTRL, ChasingDots and so
     * on up to Wave at 0x7f090017) because capital letters have lower character codes than
     * lower-case ones, so abl_prereg only starts the lower-case names at 0x7f090018.
     */
    @IdRes public static final int ALT = 0x7f090000;

    /**
     * CTRL sorts before ChasingDots because at the second character 'T' is lower than 'h';
     * comparison is by raw character code, not by a case-folded alphabet.
     */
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

    @IdRes public static final int abl_prereg = 0x7f090018;

    @IdRes public static final int about_ll = 0x7f090019;

    @IdRes public static final int about_rl = 0x7f09001a;

    @IdRes public static final int aboutus_iv = 0x7f09001b;

    /**
     * action0 (0x7f09001c) precedes action_action (0x7f09001d) because the digit '0' sorts before
     * the underscore.
     */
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

    /**
     * Three different fields are named background: R2.id.background is 0x7f090054,
     * R2.color.background is 0x7f060036 and R2.attr.background is 2130968636, which is 0x7f04003c.
     * Each suits only the lookups of its own kind.
     */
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

    /**
     * centerCrop and centerInside (0x7f090087, 0x7f090088) sort before center_horizontal
     * (0x7f090089) because the capital C is lower than the underscore.
     */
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

    /**
     * Last field written with annotation and declaration on one line; from the next field on, the
     * annotation sits on its own line. The layout change does not affect values: the next one is
     * 0x7f0900a5, one above this 0x7f0900a4.
     */
    @IdRes public static final int com_mixpanel_android_button_exit_wrapper = 0x7f0900a4;
    @IdRes
    public static final int com_mixpanel_android_image_close=0x7f0900a5;
    @IdRes
    public static final int com_mixpanel_android_notification_bottom_wrapper=0x7f0900a6;
    @IdRes
    public static final int com_mixpanel_android_notification_button=0x7f0900a7;
    @IdRes
    public static final int com_mixpanel_android_notification_gradient=0x7f0900a8;
    @IdRes
    public static final int com_mixpanel_android_notification_image=0x7f0900a9;
    @IdRes
    public static final int com_mixpanel_android_notification_second_button=0x7f0900aa;
    @IdRes
    public static final int com_mixpanel_android_notification_subtext=0x7f0900ab;
    @IdRes
    public static final int com_mixpanel_android_notification_title=0x7f0900ac;
    /**
     * Check on the first run: comment_cname_tv is 173 places after ALT, and 173 is 0xad, matching
     * its literal 0x7f0900ad.
     */
    @IdRes
    public static final int comment_cname_tv=0x7f0900ad;
    @IdRes
    public static final int comment_container_ll=0x7f0900ae;
    @IdRes
    public static final int comment_count_tv=0x7f0900af;
    @IdRes
    public static final int comment_cpost_tv=0x7f0900b0;
    @IdRes
    public static final int comment_ctime_tv=0x7f0900b1;
    @IdRes
    public static final int comment_enter_post_btn=0x7f0900b2;
    @IdRes
    public static final int comment_iv=0x7f0900b3;
    @IdRes
    public static final int comment_layout_container_ll=0x7f0900b4;
    @IdRes
    public static final int comment_list=0x7f0900b5;
    @IdRes
    public static final int comment_notfound_tv=0x7f0900b6;
    @IdRes
    public static final int comment_post_et=0x7f0900b7;
    @IdRes
    public static final int comment_post_yet_tv=0x7f0900b8;
    @IdRes
    public static final int comment_viewall_btn=0x7f0900b9;
    @IdRes
    public static final int confirm_pass_et=0x7f0900ba;
    @IdRes
    public static final int confirm_pass_iv=0x7f0900bb;
    @IdRes
    public static final int confirm_password_iv=0x7f0900bc;
    @IdRes
    public static final int confirm_password_sign_up_et=0x7f0900bd;
    @IdRes
    public static final int confirmation_code=0x7f0900be;
    @IdRes
    public static final int contact=0x7f0900bf;
    @IdRes
    public static final int contact_iv=0x7f0900c0;
    @IdRes
    public static final int contact_list_lv=0x7f0900c1;
    @IdRes
    public static final int contact_name_tv=0x7f0900c2;
    @IdRes
    public static final int contact_tv=0x7f0900c3;
    @IdRes
    public static final int container=0x7f0900c4;
    @IdRes
    public static final int container_coordinator_ll=0x7f0900c5;
    @IdRes
    public static final int container_detail_rl=0x7f0900c6;
    @IdRes
    public static final int container_event_detail_ll=0x7f0900c7;
    @IdRes
    public static final int container_hsv=0x7f0900c8;
    @IdRes
    public static final int container_ll=0x7f0900c9;
    @IdRes
    public static final int container_nested=0x7f0900ca;
    @IdRes
    public static final int container_rl=0x7f0900cb;
    @IdRes
    public static final int container_view_rl=0x7f0900cc;
    /**
     * containerl_rl and contenier are separate fields with their own values (0x7f0900cd and
     * 0x7f0900ce); code must name them exactly as written.
     */
    @IdRes
    public static final int containerl_rl=0x7f0900cd;
    @IdRes
    public static final int contenier=0x7f0900ce;
    @IdRes
    public static final int contentPanel=0x7f0900cf;
    @IdRes
    public static final int coordinator=0x7f0900d0;
    @IdRes
    public static final int copy_right_tv=0x7f0900d1;
    @IdRes
    public static final int count_iv=0x7f0900d2;
    @IdRes
    public static final int count_tv=0x7f0900d3;
    @IdRes
    public static final int countryNumVerify_tv=0x7f0900d4;
    @IdRes
    public static final int country_code_et=0x7f0900d5;
    @IdRes
    public static final int cropImageView=0x7f0900d6;
    @IdRes
    public static final int crop_image_menu_crop=0x7f0900d7;
    @IdRes
    public static final int crop_image_menu_rotate_left=0x7f0900d8;
    @IdRes
    public static final int crop_image_menu_rotate_right=0x7f0900d9;
    @IdRes
    public static final int current_pass_et=0x7f0900da;
    @IdRes
    public static final int current_pass_iv=0x7f0900db;
    @IdRes
    public static final int custom=0x7f0900dc;
    @IdRes
    public static final int customPanel=0x7f0900dd;
    @IdRes
    public static final int customTab=0x7f0900de;
    @IdRes
    public static final int cvv_number_et=0x7f0900df;
    @IdRes
    public static final int dark=0x7f0900e0;
    @IdRes
    public static final int dataBinding=0x7f0900e1;
    @IdRes
    public static final int data_container=0x7f0900e2;
    @IdRes
    public static final int date=0x7f0900e3;
    /**
     * datePicker (0x7f0900e4), datePicker1 (0x7f0900e5) and date_picker (0x7f0900e8) are three
     * distinct identifiers; they differ only in case, underscores or a digit, so a view found
     * under one is not found under another.
     */
    @IdRes
    public static final int datePicker=0x7f0900e4;
    @IdRes
    public static final int datePicker1=0x7f0900e5;
    @IdRes
    public static final int date_keyboard=0x7f0900e6;
    @IdRes
    public static final int date_month_int=0x7f0900e7;
    @IdRes
    public static final int date_picker=0x7f0900e8;
    @IdRes
    public static final int date_picker_day=0x7f0900e9;
    @IdRes
    public static final int date_picker_header=0x7f0900ea;
    @IdRes
    public static final int date_picker_month=0x7f0900eb;
    @IdRes
    public static final int date_picker_month_and_day=0x7f0900ec;
    @IdRes
    public static final int date_picker_year=0x7f0900ed;
    @IdRes
    public static final int date_sign_up_et=0x7f0900ee;
    @IdRes
    public static final int date_text=0x7f0900ef;
    @IdRes
    public static final int date_time_iv=0x7f0900f0;
    @IdRes
    public static final int dayLbl=0x7f0900f1;
    @IdRes
    public static final int dayValue=0x7f0900f2;
    @IdRes
    public static final int day_picker_selected_date_layout=0x7f0900f3;
    @IdRes
    public static final int decimal=0x7f0900f4;
    @IdRes
    public static final int decimal_separator=0x7f0900f5;
    @IdRes
    public static final int decor_content_parent=0x7f0900f6;
    @IdRes
    public static final int defaultFloatingActionButton=0x7f0900f7;
    @IdRes
    public static final int default_activity_button=0x7f0900f8;
    @IdRes
    public static final int delete=0x7f0900f9;
    @IdRes
    public static final int delete_iv=0x7f0900fa;
    @IdRes
    public static final int demote_common_words=0x7f0900fb;
    @IdRes
    public static final int demote_rfc822_hostnames=0x7f0900fc;
    @IdRes
    public static final int description=0x7f0900fd;
    @IdRes
    public static final int description_iv=0x7f0900fe;
    @IdRes
    public static final int design_bottom_sheet=0x7f0900ff;
    @IdRes
    public static final int design_menu_item_action_area=0x7f090100;
    @IdRes
    public static final int design_menu_item_action_area_stub=0x7f090101;
    @IdRes
    public static final int design_menu_item_text=0x7f090102;
    @IdRes
    public static final int design_navigation_view=0x7f090103;
    @IdRes
    public static final int developing_tv=0x7f090104;
    @IdRes
    public static final int disableHome=0x7f090105;
    @IdRes
    public static final int dismiss=0x7f090106;
    @IdRes
    public static final int display_always=0x7f090107;
    /**
     * Three fields named divider: R2.id.divider 0x7f090108, R2.dimen.divider 0x7f0700be and
     * R2.attr.divider 0x7f0400f9.
     */
    @IdRes
    public static final int divider=0x7f090108;
    @IdRes
    public static final int done=0x7f090109;
    @IdRes
    public static final int done_button=0x7f09010a;
    @IdRes
    public static final int doubleRipple=0x7f09010b;
    @IdRes
    public static final int drop_show_view=0x7f09010c;
    @IdRes
    public static final int dummy_id=0x7f09010d;
    @IdRes
    public static final int dynamic=0x7f09010e;
    @IdRes
    public static final int edit_Profile_tv=0x7f09010f;
    @IdRes
    public static final int edit_number_btn=0x7f090110;
    @IdRes
    public static final int edit_query=0x7f090111;
    @IdRes
    public static final int edit_text=0x7f090112;
    @IdRes
    public static final int email=0x7f090113;
    @IdRes
    public static final int email_header_tv=0x7f090114;
    @IdRes
    public static final int email_iv=0x7f090115;
    @IdRes
    public static final int email_ll=0x7f090116;
    @IdRes
    public static final int email_login_et=0x7f090117;
    @IdRes
    public static final int email_reset_et=0x7f090118;
    @IdRes
    public static final int email_sign_up_et=0x7f090119;
    @IdRes
    public static final int empty_item=0x7f09011a;
    @IdRes
    public static final int empty_ll=0x7f09011b;
    @IdRes
    public static final int empty_tv=0x7f09011c;
    @IdRes
    public static final int emptyview=0x7f09011d;
    @IdRes
    public static final int end=0x7f09011e;
    @IdRes
    public static final int endCount=0x7f09011f;
    @IdRes
    public static final int endDate=0x7f090120;
    @IdRes
    public static final int endGroup=0x7f090121;
    @IdRes
    public static final int endSpinner=0x7f090122;
    @IdRes
    public static final int end_padder=0x7f090123;
    @IdRes
    public static final int enterAlways=0x7f090124;
    @IdRes
    public static final int enterAlwaysCollapsed=0x7f090125;
    @IdRes
    public static final int error=0x7f090126;
    @IdRes
    public static final int error_rl=0x7f090127;
    @IdRes
    public static final int error_status_tv=0x7f090128;
    @IdRes
    public static final int error_tv=0x7f090129;
    @IdRes
    public static final int et_email=0x7f09012a;
    @IdRes
    public static final int et_rating_dialog=0x7f09012b;
    @IdRes
    public static final int et_rating_review=0x7f09012c;
    @IdRes
    public static final int event_date_iv=0x7f09012d;
    @IdRes
    public static final int event_date_rl=0x7f09012e;
    @IdRes
    public static final int event_date_time_rl=0x7f09012f;
    @IdRes
    public static final int event_date_tv=0x7f090130;
    @IdRes
    public static final int event_description_rl=0x7f090131;
    @IdRes
    public static final int event_description_tv=0x7f090132;
    @IdRes
    public static final int event_detail_rl=0x7f090133;
    @IdRes
    public static final int event_detail_tv=0x7f090134;
    @IdRes
    public static final int event_finalized_iv=0x7f090135;
    @IdRes
    public static final int event_friend_count_tv=0x7f090136;
    @IdRes
    public static final int event_friend_name_tv=0x7f090137;
    @IdRes
    public static final int event_friend_view_ll=0x7f090138;
    @IdRes
    public static final int event_image_count_tv=0x7f090139;
    @IdRes
    public static final int event_image_hsv=0x7f09013a;
    @IdRes
    public static final int event_image_view_ll=0x7f09013b;
    @IdRes
    public static final int event_image_vp=0x7f09013c;
    @IdRes
    public static final int event_invite_friend_tv=0x7f09013d;
    @IdRes
    public static final int event_invite_no_friend_tv=0x7f09013e;
    @IdRes
    public static final int event_iv=0x7f09013f;
    @IdRes
    public static final int event_joins_iv=0x7f090140;
    @IdRes
    public static final int event_joins_tv=0x7f090141;
    @IdRes
    public static final int event_live_date_tv=0x7f090142;
    @IdRes
    public static final int event_location_rl=0x7f090143;
    @IdRes
    public static final int event_location_tv=0x7f090144;
    @IdRes
    public static final int event_name_tv=0x7f090145;
    @IdRes
    public static final int event_no_event_tv=0x7f090146;
    @IdRes
    public static final int event_notfound=0x7f090147;
    @IdRes
    public static final int event_subtitle_tv=0x7f090148;
    @IdRes
    public static final int event_time_tv=0x7f090149;
    @IdRes
    public static final int event_title_tv=0x7f09014a;
    @IdRes
    public static final int exitUntilCollapsed=0x7f09014b;
    @IdRes
    public static final int exp_indication_arrow=0x7f09014c;
    @IdRes
    public static final int exp_section_adjustment_layout=0x7f09014d;
    @IdRes
    public static final int exp_section_notification_number=0x7f09014e;
    @IdRes
    public static final int exp_section_ripple_wrapper_click=0x7f09014f;
    @IdRes
    public static final int exp_section_title=0x7f090150;
    @IdRes
    public static final int expand_activities_button=0x7f090151;
    @IdRes
    public static final int expanded_menu=0x7f090152;
    @IdRes
    public static final int expiration_picker=0x7f090153;
    @IdRes
    public static final int expiration_seperator=0x7f090154;
    @IdRes
    public static final int expired_num_et=0x7f090155;
    @IdRes
    public static final int fab_expand_menu_button=0x7f090156;
    @IdRes
    public static final int fb_container_ll=0x7f090157;
    @IdRes
    public static final int fb_friend_iv=0x7f090158;
    @IdRes
    public static final int fb_friend_name_tv=0x7f090159;
    @IdRes
    public static final int fb_friend_tv=0x7f09015a;
    @IdRes
    public static final int fb_iv=0x7f09015b;
    @IdRes
    public static final int feed_type_iv=0x7f09015c;
    @IdRes
    public static final int fill=0x7f09015d;
    @IdRes
    public static final int fill_horizontal=0x7f09015e;
    @IdRes
    public static final int fill_vertical=0x7f09015f;
    @IdRes
    public static final int filter_name_tv=0x7f090160;
    @IdRes
    public static final int first=0x7f090161;
    @IdRes
    public static final int first_right_ib=0x7f090162;
    @IdRes
    public static final int fitCenter=0x7f090163;
    @IdRes
    public static final int fixed=0x7f090164;
    @IdRes
    public static final int flash_tv=0x7f090165;
    @IdRes
    public static final int float_label=0x7f090166;
    @IdRes
    public static final int floatingActionViewStub=0x7f090167;
    @IdRes
    public static final int focus_rect_sv=0x7f090168;
    @IdRes
    public static final int forever=0x7f090169;
    @IdRes
    public static final int forgot_tv=0x7f09016a;
    @IdRes
    public static final int fourth=0x7f09016b;
    @IdRes
    public static final int fragment_presignup=0x7f09016c;
    @IdRes
    public static final int fragment_review_container=0x7f09016d;
    @IdRes
    public static final int frameLayout1=0x7f09016e;
    @IdRes
    public static final int frame_view_fl=0x7f09016f;
    @IdRes
    public static final int freqSpinner=0x7f090170;
    @IdRes
    public static final int friend_can_see_tv=0x7f090171;
    @IdRes
    public static final int friend_cb=0x7f090172;
    @IdRes
    public static final int friend_detail_hsv=0x7f090173;
    @IdRes
    public static final int friend_list_pull=0x7f090174;
    @IdRes
    public static final int friend_noti_rl=0x7f090175;
    @IdRes
    public static final int friend_noti_tv=0x7f090176;
    @IdRes
    public static final int friend_request_iv=0x7f090177;
    @IdRes
    public static final int friend_request_rv=0x7f090178;
    @IdRes
    public static final int friend_request_tv=0x7f090179;
    @IdRes
    public static final int friend_title_tv=0x7f09017a;
    @IdRes
    public static final int frient_initial_tv=0x7f09017b;
    @IdRes
    public static final int full_name_sign_up_et=0x7f09017c;
    @IdRes
    public static final int gallery_ib=0x7f09017d;
    @IdRes
    public static final int gender_tv=0x7f09017e;
    @IdRes
    public static final int generic_rv=0x7f09017f;
    @IdRes
    public static final int ghost_view=0x7f090180;
    @IdRes
    public static final int gmail_iv=0x7f090181;
    @IdRes
    public static final int google_map_add_location=0x7f090182;
    @IdRes
    public static final int google_search_lv=0x7f090183;
    @IdRes
    public static final int googleplus_iv=0x7f090184;
    @IdRes
    public static final int green_dot=0x7f090185;
    /**
     * header (0x7f090186) precedes header_container_rl and header_rl because a name that is a
     * prefix of another sorts first.
     */
    @IdRes
    public static final int header=0x7f090186;
    @IdRes
    public static final int header_container_rl=0x7f090187;
    @IdRes
    public static final int header_rl=0x7f090188;
    @IdRes
    public static final int help_centre_tv=0x7f090189;
    @IdRes
    public static final int highlight=0x7f09018a;
    @IdRes
    public static final int hintsContainer=0x7f09018b;
    @IdRes
    public static final int hms_picker=0x7f09018c;
    @IdRes
    public static final int hms_text=0x7f09018d;
    /**
     * home (0x7f09018e) precedes homeAsUp (0x7f09018f) by the same prefix rule, and the
     * tab_home_ib identifier further on is unrelated.
     */
    @IdRes
    public static final int home=0x7f09018e;
    @IdRes
    public static final int homeAsUp=0x7f09018f;
    @IdRes
    public static final int horizontal=0x7f090190;
    @IdRes
    public static final int horizontal_scroll_view=0x7f090191;
    @IdRes
    public static final int hour_space=0x7f090192;
    @IdRes
    public static final int hours=0x7f090193;
    @IdRes
    public static final int hours_container=0x7f090194;
    @IdRes
    public static final int hours_label=0x7f090195;
    @IdRes
    public static final int hours_ones=0x7f090196;
    @IdRes
    public static final int hours_seperator=0x7f090197;
    @IdRes
    public static final int hours_tens=0x7f090198;
    @IdRes
    public static final int html=0x7f090199;
    @IdRes
    public static final int hybrid=0x7f09019a;
    /**
     * R2.id.icon (0x7f09019b) and R2.attr.icon (0x7f04013c) share a name but are different kinds
     * and different values.
     */
    @IdRes
    public static final int icon=0x7f09019b;
    @IdRes
    public static final int icon_accept_iv=0x7f09019c;
    @IdRes
    public static final int icon_group=0x7f09019d;
    @IdRes
    public static final int icon_only=0x7f09019e;
    @IdRes
    public static final int icon_reject_iv=0x7f09019f;
    @IdRes
    public static final int icon_uri=0x7f0901a0;
    @IdRes
    public static final int ifRoom=0x7f0901a1;
    @IdRes
    public static final int image=0x7f0901a2;
    /**
     * imageInviteW_iv (0x7f0901a3) precedes imageInvite_iv (0x7f0901a4) because the capital W
     * sorts before the underscore.
     */
    @IdRes
    public static final int imageInviteW_iv=0x7f0901a3;
    @IdRes
    public static final int imageInvite_iv=0x7f0901a4;
    @IdRes
    public static final int imageView1=0x7f0901a5;
    @IdRes
    public static final int imageView1_iv=0x7f0901a6;
    @IdRes
    public static final int image_bck=0x7f0901a7;
    @IdRes
    public static final int image_container_ll=0x7f0901a8;
    @IdRes
    public static final int image_count_tv=0x7f0901a9;
    @IdRes
    public static final int image_heart_iv=0x7f0901aa;
    @IdRes
    public static final int image_slide_vp=0x7f0901ab;
    @IdRes
    public static final int index_entity_types=0x7f0901ac;
    @IdRes
    public static final int indicator=0x7f0901ad;
    @IdRes
    public static final int indicator_container=0x7f0901ae;
    @IdRes
    public static final int info=0x7f0901af;
    @IdRes
    public static final int infor_iv=0x7f0901b0;
    @IdRes
    public static final int inline=0x7f0901b1;
    @IdRes
    public static final int innerAddressLv=0x7f0901b2;
    @IdRes
    public static final int instant_message=0x7f0901b3;
    @IdRes
    public static final int intent_action=0x7f0901b4;
    @IdRes
    public static final int intent_activity=0x7f0901b5;
    @IdRes
    public static final int intent_data=0x7f0901b6;
    @IdRes
    public static final int intent_data_id=0x7f0901b7;
    @IdRes
    public static final int intent_extra_data=0x7f0901b8;
    @IdRes
    public static final int interval=0x7f0901b9;
    @IdRes
    public static final int intervalGroup=0x7f0901ba;
    @IdRes
    public static final int intervalPostText=0x7f0901bb;
    @IdRes
    public static final int intervalPreText=0x7f0901bc;
    @IdRes
    public static final int invite_datacontainer=0x7f0901bd;
    @IdRes
    public static final int invitefriend_tv=0x7f0901be;
    @IdRes
    public static final int italic=0x7f0901bf;
    @IdRes
    public static final int item_clock=0x7f0901c0;
    @IdRes
    public static final int item_dots=0x7f0901c1;
    @IdRes
    public static final int item_friends=0x7f0901c2;
    @IdRes
    public static final int item_notifications=0x7f0901c3;
    @IdRes
    public static final int item_refresh=0x7f0901c4;
    @IdRes
    public static final int item_settings=0x7f0901c5;
    @IdRes
    public static final int item_touch_helper_previous_elevation=0x7f0901c6;
    @IdRes
    public static final int itm_add_friend=0x7f0901c7;
    @IdRes
    public static final int itm_call_plans=0x7f0901c8;
    @IdRes
    public static final int itm_cancel_req=0x7f0901c9;
    @IdRes
    public static final int itm_email_plans=0x7f0901ca;
    @IdRes
    public static final int itm_unfriend=0x7f0901cb;
    /**
     * Names with a capital after a short prefix, such as ivIcon and ivLogo, sort before the iv_
     * names, giving 0x7f0901cc and 0x7f0901cd ahead of iv_brand at 0x7f0901ce.
     */
    @IdRes
    public static final int ivIcon=0x7f0901cc;
    @IdRes
    public static final int ivLogo=0x7f0901cd;
    @IdRes
    public static final int iv_brand=0x7f0901ce;
    @IdRes
    public static final int iv_calendar=0x7f0901cf;
    @IdRes
    public static final int iv_card_icon=0x7f0901d0;
    @IdRes
    public static final int iv_card_name_check=0x7f0901d1;
    @IdRes
    public static final int iv_card_num_check=0x7f0901d2;
    @IdRes
    public static final int iv_close_btn=0x7f0901d3;
    @IdRes
    public static final int iv_code_qr=0x7f0901d4;
    @IdRes
    public static final int iv_cvv_check=0x7f0901d5;
    @IdRes
    public static final int iv_delete=0x7f0901d6;
    @IdRes
    public static final int iv_dialog_url_no_tickets=0x7f0901d7;
    @IdRes
    public static final int iv_edit=0x7f0901d8;
    @IdRes
    public static final int iv_empty=0x7f0901d9;
    @IdRes
    public static final int iv_event_image=0x7f0901da;
    @IdRes
    public static final int iv_expired_check=0x7f0901db;
    @IdRes
    public static final int iv_header=0x7f0901dc;
    @IdRes
    public static final int iv_must_login=0x7f0901dd;
    @IdRes
    public static final int iv_resend_email=0x7f0901de;
    @IdRes
    public static final int iv_ssl_icon=0x7f0901df;
    @IdRes
    public static final int iv_star=0x7f0901e0;
    @IdRes
    public static final int iv_ticket=0x7f0901e1;
    @IdRes
    public static final int iv_ticket_icon=0x7f0901e2;
    @IdRes
    public static final int iv_time_icon=0x7f0901e3;
    @IdRes
    public static final int iv_tutorial_image=0x7f0901e4;
    @IdRes
    public static final int iv_venue_icon=0x7f0901e5;
    @IdRes
    public static final int join_img_btn=0x7f0901e6;
    @IdRes
    public static final int joint_ticket_ll=0x7f0901e7;
    @IdRes
    public static final int key_left=0x7f0901e8;
    @IdRes
    public static final int key_middle=0x7f0901e9;
    @IdRes
    public static final int key_right=0x7f0901ea;
    @IdRes
    public static final int keyboard_indicator=0x7f0901eb;
    @IdRes
    public static final int keyboard_pager=0x7f0901ec;
    @IdRes
    public static final int label=0x7f0901ed;
    @IdRes
    public static final int large=0x7f0901ee;
    @IdRes
    public static final int largeLabel=0x7f0901ef;
    @IdRes
    public static final int large_icon_uri=0x7f0901f0;
    @IdRes
    public static final int lay_down=0x7f0901f1;
    @IdRes
    public static final int layoit_detail_rl=0x7f0901f2;
    @IdRes
    public static final int layout_add=0x7f0901f3;
    @IdRes
    public static final int layout_buttons_ll=0x7f0901f4;
    @IdRes
    public static final int layout_checkbox_rl=0x7f0901f5;
    @IdRes
    public static final int layout_comment_back=0x7f0901f6;
    /**
     * Last field of the first id run: 0x7f090000 plus 503, which is 0x7f0901f7. The next declared
     * value is not one higher.
     */
    @IdRes
    public static final int layout_comment_button_ll=0x7f0901f7;
        /**
         * The second id run starts here at 0x7f09034b, 340 above layout_comment_button_ll's
         * 0x7f0901f7. Values rise by one again from here, so seconds_label, the fourth field of
         * this run, is 0x7f09034b plus 3, which is 0x7f09034e.
         */
        @IdRes public static final int second_right_friends = 0x7f09034b;
        @IdRes public static final int second_right_ib = 0x7f09034c;
        @IdRes public static final int second_right_rl = 0x7f09034d;
        @IdRes public static final int seconds_label = 0x7f09034e;
        @IdRes public static final int seconds_ones = 0x7f09034f;
        @IdRes public static final int seconds_tens = 0x7f090350;
        @IdRes public static final int sectioning_adapter_tag_key_view_viewholder = 0x7f090351;
        @IdRes public static final int select_City_ll = 0x7f090352;
        @IdRes public static final int select_City_tv = 0x7f090353;
        @IdRes public static final int select_city_bottom = 0x7f090354;
        @IdRes public static final int select_city_item_tv = 0x7f090355;
        @IdRes public static final int select_city_iv = 0x7f090356;
        @IdRes public static final int select_city_rl = 0x7f090357;
        @IdRes public static final int select_city_top = 0x7f090358;
        @IdRes public static final int select_dialog_listview = 0x7f090359;
        @IdRes public static final int select_fb_iv = 0x7f09035a;
        @IdRes public static final int select_push_bottom = 0x7f09035b;
        @IdRes public static final int selector_container_rl = 0x7f09035c;
        @IdRes public static final int separator = 0x7f09035d;
        @IdRes public static final int seperator_view = 0x7f09035e;
        @IdRes public static final int seprator_view = 0x7f09035f;
        @IdRes public static final int set_user_profile_tv = 0x7f090360;
        /**
         * shadowViewRight (0x7f090361) precedes shadowViewleft (0x7f090362) because the capital R
         * sorts before the lower-case l; the two are distinct fields despite the matching stem.
         */
        @IdRes public static final int shadowViewRight = 0x7f090361;
        @IdRes public static final int shadowViewleft = 0x7f090362;
        @IdRes public static final int shadow_selectorr_iv = 0x7f090363;
        @IdRes public static final int shadowiv = 0x7f090364;
        @IdRes public static final int shortcut = 0x7f090365;
        @IdRes public static final int showCustom = 0x7f090366;
        @IdRes public static final int showHome = 0x7f090367;
        @IdRes public static final int showTitle = 0x7f090368;
        @IdRes public static final int signup_btn = 0x7f090369;
        @IdRes public static final int simpleRipple = 0x7f09036a;
        @IdRes public static final int simple_view = 0x7f09036b;
        /**
         * R2.id.skip is 0x7f09036c; the string of the same name is 0x7f1002ca.
         */
        @IdRes public static final int skip = 0x7f09036c;
        @IdRes public static final int slidingTabLayout = 0x7f09036d;
        @IdRes public static final int small = 0x7f09036e;
        @IdRes public static final int smallLabel = 0x7f09036f;
        @IdRes public static final int sms_iv = 0x7f090370;
        @IdRes public static final int snackbar_action = 0x7f090371;
        @IdRes public static final int snackbar_text = 0x7f090372;
        @IdRes public static final int snap = 0x7f090373;
        @IdRes public static final int space_iv = 0x7f090374;
        @IdRes public static final int spacer = 0x7f090375;
        @IdRes public static final int spin_kit = 0x7f090376;
        @IdRes public static final int spinner_item = 0x7f090377;
        @IdRes public static final int splash_bg = 0x7f090378;
        @IdRes public static final int splash_iv = 0x7f090379;
        @IdRes public static final int split_action_bar = 0x7f09037a;
        @IdRes public static final int spread = 0x7f09037b;
        @IdRes public static final int spread_inside = 0x7f09037c;
        @IdRes public static final int src_atop = 0x7f09037d;
        @IdRes public static final int src_in = 0x7f09037e;
        @IdRes public static final int src_over = 0x7f09037f;
        @IdRes public static final int standard = 0x7f090380;
        @IdRes public static final int start = 0x7f090381;
        @IdRes public static final int status_bar_latest_event_content = 0x7f090382;
        @IdRes public static final int stick_text = 0x7f090383;
        @IdRes public static final int still_img_camera_ib = 0x7f090384;
        @IdRes public static final int store_house_ptr_frame = 0x7f090385;
        @IdRes public static final int strong = 0x7f090386;
        @IdRes public static final int sub_title_tv = 0x7f090387;
        @IdRes public static final int submenuarrow = 0x7f090388;
        @IdRes public static final int submit_area = 0x7f090389;
        @IdRes public static final int submit_btn = 0x7f09038a;
        @IdRes public static final int surface_rl = 0x7f09038b;
        @IdRes public static final int swipe = 0x7f09038c;
        /**
         * swipeRefreshLayout, swipe_container, swipe_refresh_layout and swipe_refresh_widget are
         * four separate identifiers (0x7f09038d to 0x7f090390); a capital letter sorts before an
         * underscore, which puts the camel-case name first.
         */
        @IdRes public static final int swipeRefreshLayout = 0x7f09038d;
        @IdRes public static final int swipe_container = 0x7f09038e;
        @IdRes public static final int swipe_refresh_layout = 0x7f09038f;
        @IdRes public static final int swipe_refresh_widget = 0x7f090390;
        @IdRes public static final int tabMode = 0x7f090391;
        @IdRes public static final int tabText = 0x7f090392;
        @IdRes public static final int tab_home_ib = 0x7f090393;
        @IdRes public static final int tab_layout = 0x7f090394;
        @IdRes public static final int tab_list_ib = 0x7f090395;
        @IdRes public static final int tab_profile_ib = 0x7f090396;
        @IdRes public static final int tab_tickets_ib = 0x7f090397;
        @IdRes public static final int tab_top_select = 0x7f090398;
        @IdRes public static final int tabfragment = 0x7f090399;
        @IdRes public static final int tabs = 0x7f09039a;
        @IdRes public static final int tag_transition_group = 0x7f09039b;
        @IdRes public static final int tb_enter = 0x7f09039c;
        @IdRes public static final int tb_place_name = 0x7f09039d;
        @IdRes public static final int terrain = 0x7f09039e;
        /**
         * text, text1 and text2 run 0x7f09039f to 0x7f0903a1, then textSpacerNoButtons and
         * textView follow before text_container, since capitals sort before the underscore.
         */
        @IdRes public static final int text = 0x7f09039f;
        @IdRes public static final int text1 = 0x7f0903a0;
        @IdRes public static final int text2 = 0x7f0903a1;
        @IdRes public static final int textSpacerNoButtons = 0x7f0903a2;
        @IdRes public static final int textSpacerNoTitle = 0x7f0903a3;
        @IdRes public static final int textView = 0x7f0903a4;
        @IdRes public static final int textWatcher = 0x7f0903a5;
        @IdRes public static final int text_container = 0x7f0903a6;
        @IdRes public static final int text_container_ll = 0x7f0903a7;
        @IdRes public static final int text_input_password_toggle = 0x7f0903a8;
        @IdRes public static final int textinput_counter = 0x7f0903a9;
        @IdRes public static final int textinput_error = 0x7f0903aa;
        @IdRes public static final int thing_proto = 0x7f0903ab;
        @IdRes public static final int third = 0x7f0903ac;
        @IdRes public static final int ticket_btn = 0x7f0903ad;
        @IdRes public static final int time = 0x7f0903ae;
        /**
         * timePicker (0x7f0903af) and time_picker (0x7f0903b3) are different identifiers; the
         * layout must use the one the code looks up.
         */
        @IdRes public static final int timePicker = 0x7f0903af;
        @IdRes public static final int time_display = 0x7f0903b0;
        @IdRes public static final int time_display_background = 0x7f0903b1;
        @IdRes public static final int time_offset = 0x7f0903b2;
        @IdRes public static final int time_picker = 0x7f0903b3;
        @IdRes public static final int time_picker_dialog = 0x7f0903b4;
        @IdRes public static final int time_picker_header = 0x7f0903b5;
        @IdRes public static final int time_tv = 0x7f0903b6;
        @IdRes public static final int time_zone = 0x7f0903b7;
        @IdRes public static final int timer_time_text = 0x7f0903b8;
        @IdRes public static final int timezonelist = 0x7f0903b9;
        @IdRes public static final int title = 0x7f0903ba;
        @IdRes public static final int titleDividerNoCustom = 0x7f0903bb;
        @IdRes public static final int title_price_container_rl = 0x7f0903bc;
        @IdRes public static final int title_right_tv = 0x7f0903bd;
        @IdRes public static final int title_template = 0x7f0903be;
        @IdRes public static final int title_text = 0x7f0903bf;
        @IdRes public static final int title_tv = 0x7f0903c0;
        @IdRes public static final int toast_image = 0x7f0903c1;
        @IdRes public static final int toast_text = 0x7f0903c2;
        @IdRes public static final int toolbar = 0x7f0903c3;
        @IdRes public static final int top = 0x7f0903c4;
        @IdRes public static final int topPanel = 0x7f0903c5;
        @IdRes public static final int top_btn = 0x7f0903c6;
        @IdRes public static final int top_container_rl = 0x7f0903c7;
        @IdRes public static final int touch_outside = 0x7f0903c8;
        @IdRes public static final int transition_current_scene = 0x7f0903c9;
        @IdRes public static final int transition_layout_save = 0x7f0903ca;
        @IdRes public static final int transition_position = 0x7f0903cb;
        @IdRes public static final int transition_scene_layoutid_cache = 0x7f0903cc;
        @IdRes public static final int transition_transform = 0x7f0903cd;
        @IdRes public static final int trash = 0x7f0903ce;
        @IdRes public static final int triangle = 0x7f0903cf;
        /**
         * The tv names with a capital after tv (tvDataTitle through tvTitle) sort ahead of tv_QR,
         * and tv_QR sorts ahead of tv_add because 'Q' is lower than 'a', giving 0x7f0903d8,
         * 0x7f0903d9 and 0x7f0903da.
         */
        @IdRes public static final int tvDataTitle = 0x7f0903d0;
        @IdRes public static final int tvDate = 0x7f0903d1;
        @IdRes public static final int tvDay = 0x7f0903d2;
        @IdRes public static final int tvEndHour = 0x7f0903d3;
        @IdRes public static final int tvHints_detail = 0x7f0903d4;
        @IdRes public static final int tvHints_header = 0x7f0903d5;
        @IdRes public static final int tvHour = 0x7f0903d6;
        @IdRes public static final int tvLive = 0x7f0903d7;
        @IdRes public static final int tvTitle = 0x7f0903d8;
        @IdRes public static final int tv_QR = 0x7f0903d9;
        @IdRes public static final int tv_add = 0x7f0903da;
        @IdRes public static final int tv_address = 0x7f0903db;
        @IdRes public static final int tv_asign_seats = 0x7f0903dc;
        @IdRes public static final int tv_cancel = 0x7f0903dd;
        @IdRes public static final int tv_card_number = 0x7f0903de;
        @IdRes public static final int tv_category = 0x7f0903df;
        @IdRes public static final int tv_close_dialog_no_tickets = 0x7f0903e0;
        @IdRes public static final int tv_confirmation_email_notice = 0x7f0903e1;
        @IdRes public static final int tv_credit_card = 0x7f0903e2;
        @IdRes public static final int tv_date = 0x7f0903e3;
        @IdRes public static final int tv_description_dialog_no_tickets = 0x7f0903e4;
        @IdRes public static final int tv_event_name = 0x7f0903e5;
        @IdRes public static final int tv_event_time = 0x7f0903e6;
        @IdRes public static final int tv_event_venue = 0x7f0903e7;
        @IdRes public static final int tv_expensive_price = 0x7f0903e8;
        @IdRes public static final int tv_final_price = 0x7f0903e9;
        @IdRes public static final int tv_goto_ticket_btn = 0x7f0903ea;
        @IdRes public static final int tv_goto_website = 0x7f0903eb;
        @IdRes public static final int tv_login = 0x7f0903ec;
        @IdRes public static final int tv_login_now = 0x7f0903ed;
        @IdRes public static final int tv_login_settings = 0x7f0903ee;
        @IdRes public static final int tv_main_text = 0x7f0903ef;
        @IdRes public static final int tv_meesage = 0x7f0903f0;
        @IdRes public static final int tv_msg = 0x7f0903f1;
        @IdRes public static final int tv_must_login = 0x7f0903f2;
        @IdRes public static final int tv_name = 0x7f0903f3;
        @IdRes public static final int tv_name_ticket = 0x7f0903f4;
        @IdRes public static final int tv_no_tickets_title = 0x7f0903f5;
        @IdRes public static final int tv_num_ticket = 0x7f0903f6;
        @IdRes public static final int tv_number_confirmation = 0x7f0903f7;
        @IdRes public static final int tv_open_date = 0x7f0903f8;
        @IdRes public static final int tv_open_title = 0x7f0903f9;
        @IdRes public static final int tv_open_valid_until = 0x7f0903fa;
        @IdRes public static final int tv_rate = 0x7f0903fb;
        @IdRes public static final int tv_rate_plans = 0x7f0903fc;
        @IdRes public static final int tv_remind_me_later = 0x7f0903fd;
        @IdRes public static final int tv_resend_email = 0x7f0903fe;
        @IdRes public static final int tv_send_comment_btn = 0x7f0903ff;
        @IdRes public static final int tv_skip = 0x7f090400;
        @IdRes public static final int tv_ssl_security_disclaimer = 0x7f090401;
        @IdRes public static final int tv_stars = 0x7f090402;
        @IdRes public static final int tv_subtotal = 0x7f090403;
        @IdRes public static final int tv_tickets = 0x7f090404;
        @IdRes public static final int tv_title = 0x7f090405;
        @IdRes public static final int tv_total = 0x7f090406;
        @IdRes public static final int tv_total_ticket = 0x7f090407;
        @IdRes public static final int tv_venue = 0x7f090408;
        @IdRes public static final int twitter_iv = 0x7f090409;
        @IdRes public static final int txtTitle = 0x7f09040a;
        @IdRes public static final int ultimate_list = 0x7f09040b;
        @IdRes public static final int ultimate_recycler_view = 0x7f09040c;
        @IdRes public static final int underline = 0x7f09040d;
        @IdRes public static final int uniform = 0x7f09040e;
        @IdRes public static final int unknown = 0x7f09040f;
        @IdRes public static final int up = 0x7f090410;
        @IdRes public static final int upload_btn = 0x7f090411;
        @IdRes public static final int upload_image_iv = 0x7f090412;
        @IdRes public static final int url = 0x7f090413;
        @IdRes public static final int urv_main_list = 0x7f090414;
        @IdRes public static final int urv_main_progress_bar = 0x7f090415;
        @IdRes public static final int useLogo = 0x7f090416;
        @IdRes public static final int user_birth_tv = 0x7f090417;
        @IdRes public static final int user_email_et = 0x7f090418;
        @IdRes public static final int user_iv = 0x7f090419;
        @IdRes public static final int user_list_ll = 0x7f09041a;
        @IdRes public static final int user_location_tv = 0x7f09041b;
        @IdRes public static final int user_name_et = 0x7f09041c;
        @IdRes public static final int user_name_tv = 0x7f09041d;
        @IdRes public static final int user_pic_iv = 0x7f09041e;
        @IdRes public static final int user_place_et = 0x7f09041f;
        @IdRes public static final int user_profile_iv = 0x7f090420;
        @IdRes public static final int v_separator = 0x7f090421;
        @IdRes public static final int value = 0x7f090422;
        @IdRes public static final int verification_code_et = 0x7f090423;
        @IdRes public static final int version_tv = 0x7f090424;
        @IdRes public static final int vertical = 0x7f090425;
        @IdRes public static final int videoView = 0x7f090426;
        @IdRes public static final int video_camera_ib = 0x7f090427;
        /**
         * view1, viewPager and view_1 run 0x7f090428 to 0x7f09042a: the digit, then the capital,
         * then the underscore, in character-code order. viewPager and view_pager (0x7f09042f) are
         * separate identifiers.
         */
        @IdRes public static final int view1 = 0x7f090428;
        @IdRes public static final int viewPager = 0x7f090429;
        @IdRes public static final int view_1 = 0x7f09042a;
        @IdRes public static final int view_2 = 0x7f09042b;
        @IdRes public static final int view_3 = 0x7f09042c;
        @IdRes public static final int view_container_ll = 0x7f09042d;
        @IdRes public static final int view_offset_helper = 0x7f09042e;
        @IdRes public static final int view_pager = 0x7f09042f;
        @IdRes public static final int viewbotm = 0x7f090430;
        @IdRes public static final int visible = 0x7f090431;
        @IdRes public static final int volume_item_container = 0x7f090432;
        @IdRes public static final int weak = 0x7f090433;
        /**
         * webView (0x7f090434) and web_view (0x7f090435) are separate identifiers that differ only
         * in case and an underscore.
         */
        @IdRes public static final int webView = 0x7f090434;
        @IdRes public static final int web_view = 0x7f090435;
        @IdRes public static final int webview_fragment = 0x7f090436;
        @IdRes public static final int weekGroup = 0x7f090437;
        @IdRes public static final int weekGroup2 = 0x7f090438;
        @IdRes public static final int welcomeTv = 0x7f090439;
        @IdRes public static final int whatsapp_iv = 0x7f09043a;
        @IdRes public static final int wide = 0x7f09043b;
        @IdRes public static final int withText = 0x7f09043c;
        @IdRes public static final int with_email_tv = 0x7f09043d;
        @IdRes public static final int wrap = 0x7f09043e;
        @IdRes public static final int wrap_content = 0x7f09043f;
        @IdRes public static final int ww = 0x7f090440;
        @IdRes public static final int yearLbl = 0x7f090441;
        @IdRes public static final int yearValue = 0x7f090442;
        /**
         * Last id: 0x7f09034b plus 248 is 0x7f090443, the 249th field of the second run and the
         * 753rd in the class. An appended id would take 0x7f090444.
         */
        @IdRes public static final int year_label = 0x7f090443;
  }
    /**
     * Holds image-resource identifiers, the kind ImageView.setImageResource(int) and
     * ContextCompat.getDrawable(Context, int) accept. Values form two unbroken runs: 0x7f080006 to
     * 0x7f080049 (68 fields, the abc_ names) and 0x7f08025d to 0x7f08038a (302 fields, icon_email
     * to xpro_map).
     */
    public static final class drawable {
        /**
         * Start of the first drawable run, at 0x7f080006 rather than a zero offset; later fields
         * add one each, so abc_switch_track_mtrl_alpha, the 68th, is 0x7f080006 plus 67, which is
         * 0x7f080049.
         */
        @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
        @DrawableRes public static final int abc_action_bar_item_background_material = 0x7f080007;
        @DrawableRes public static final int abc_btn_borderless_material = 0x7f080008;
        @DrawableRes public static final int abc_btn_check_material = 0x7f080009;
        /**
         * Digit suffixes sort by character: abc_btn_check_to_on_mtrl_000 (0x7f08000a) precedes
         * abc_btn_check_to_on_mtrl_015 (0x7f08000b).
         */
        @DrawableRes public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
        @DrawableRes public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
        @DrawableRes public static final int abc_btn_colored_material = 0x7f08000c;
        @DrawableRes public static final int abc_btn_default_mtrl_shape = 0x7f08000d;
        @DrawableRes public static final int abc_btn_radio_material = 0x7f08000e;
        @DrawableRes public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
        @DrawableRes public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
        @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;
        @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;
        @DrawableRes public static final int abc_cab_background_internal_bg = 0x7f080013;
        @DrawableRes public static final int abc_cab_background_top_material = 0x7f080014;
        @DrawableRes public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;
        @DrawableRes public static final int abc_control_background_material = 0x7f080016;
        @DrawableRes public static final int abc_dialog_material_background = 0x7f080017;
        @DrawableRes public static final int abc_edit_text_material = 0x7f080018;
        @DrawableRes public static final int abc_ic_ab_back_material = 0x7f080019;
        @DrawableRes public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;
        @DrawableRes public static final int abc_ic_clear_material = 0x7f08001b;
        @DrawableRes public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;
        @DrawableRes public static final int abc_ic_go_search_api_material = 0x7f08001d;
        @DrawableRes public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;
        @DrawableRes public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;
        @DrawableRes public static final int abc_ic_menu_overflow_material = 0x7f080020;
        @DrawableRes public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;
        @DrawableRes public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;
        @DrawableRes public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;
        @DrawableRes public static final int abc_ic_search_api_material = 0x7f080024;
        @DrawableRes public static final int abc_ic_star_black_16dp = 0x7f080025;
        @DrawableRes public static final int abc_ic_star_black_36dp = 0x7f080026;
        @DrawableRes public static final int abc_ic_star_black_48dp = 0x7f080027;
        @DrawableRes public static final int abc_ic_star_half_black_16dp = 0x7f080028;
        @DrawableRes public static final int abc_ic_star_half_black_36dp = 0x7f080029;
        @DrawableRes public static final int abc_ic_star_half_black_48dp = 0x7f08002a;
        @DrawableRes public static final int abc_ic_voice_search_api_material = 0x7f08002b;
        @DrawableRes public static final int abc_item_background_holo_dark = 0x7f08002c;
        @DrawableRes public static final int abc_item_background_holo_light = 0x7f08002d;
        @DrawableRes public static final int abc_list_divider_mtrl_alpha = 0x7f08002e;
        @DrawableRes public static final int abc_list_focused_holo = 0x7f08002f;
        @DrawableRes public static final int abc_list_longpressed_holo = 0x7f080030;
        @DrawableRes public static final int abc_list_pressed_holo_dark = 0x7f080031;
        @DrawableRes public static final int abc_list_pressed_holo_light = 0x7f080032;
        @DrawableRes public static final int abc_list_selector_background_transition_holo_dark = 0x7f080033;
        @DrawableRes public static final int abc_list_selector_background_transition_holo_light = 0x7f080034;
        @DrawableRes public static final int abc_list_selector_disabled_holo_dark = 0x7f080035;
        @DrawableRes public static final int abc_list_selector_disabled_holo_light = 0x7f080036;
        @DrawableRes public static final int abc_list_selector_holo_dark = 0x7f080037;
        @DrawableRes public static final int abc_list_selector_holo_light = 0x7f080038;
        @DrawableRes public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080039;
        @DrawableRes public static final int abc_popup_background_mtrl_mult = 0x7f08003a;
        @DrawableRes public static final int abc_ratingbar_indicator_material = 0x7f08003b;
        @DrawableRes public static final int abc_ratingbar_material = 0x7f08003c;
        @DrawableRes public static final int abc_ratingbar_small_material = 0x7f08003d;
        @DrawableRes public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003e;
        @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003f;
        @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080040;
        @DrawableRes public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080041;
        @DrawableRes public static final int abc_scrubber_track_mtrl_alpha = 0x7f080042;
        @DrawableRes public static final int abc_seekbar_thumb_material = 0x7f080043;
        @DrawableRes public static final int abc_seekbar_tick_mark_material = 0x7f080044;
        @DrawableRes public static final int abc_seekbar_track_material = 0x7f080045;
        @DrawableRes public static final int abc_spinner_mtrl_am_alpha = 0x7f080046;
        @DrawableRes public static final int abc_spinner_textfield_background_material = 0x7f080047;
        @DrawableRes public static final int abc_switch_thumb_material = 0x7f080048;
        /**
         * Last field of the first drawable run, 0x7f080049; the next value is 0x7f08025d, 532
         * higher.
         */
        @DrawableRes public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
        /**
         * Start of the second drawable run. From here the declarations drop the spaces around '=',
         * a change of layout only; values again rise by one per field.
         */
        @DrawableRes public static final int icon_email=0x7f08025d;
        @DrawableRes public static final int icon_email_hover=0x7f08025e;
        @DrawableRes public static final int icon_favorite=0x7f08025f;
        @DrawableRes public static final int icon_favorite_over=0x7f080260;
        @DrawableRes public static final int icon_favorite_small=0x7f080261;
        @DrawableRes public static final int icon_favorite_small_over=0x7f080262;
        @DrawableRes public static final int icon_file=0x7f080263;
        @DrawableRes public static final int icon_friends=0x7f080264;
        @DrawableRes public static final int icon_friends_green=0x7f080265;
        @DrawableRes public static final int icon_friends_grey=0x7f080266;
        @DrawableRes public static final int icon_heart=0x7f080267;
        @DrawableRes public static final int icon_help=0x7f080268;
        @DrawableRes public static final int icon_help_hover=0x7f080269;
        @DrawableRes public static final int icon_invite=0x7f08026a;
        @DrawableRes public static final int icon_invite_friend=0x7f08026b;
        @DrawableRes public static final int icon_invite_hover=0x7f08026c;
        @DrawableRes public static final int icon_join_hearth=0x7f08026d;
        @DrawableRes public static final int icon_join_hearth_dark=0x7f08026e;
        @DrawableRes public static final int icon_location=0x7f08026f;
        @DrawableRes public static final int icon_location_green=0x7f080270;
        @DrawableRes public static final int icon_logo_header=0x7f080271;
        @DrawableRes public static final int icon_logout=0x7f080272;
        @DrawableRes public static final int icon_logout_hover=0x7f080273;
        @DrawableRes public static final int icon_menu_dot=0x7f080274;
        @DrawableRes public static final int icon_next_notification=0x7f080275;
        @DrawableRes public static final int icon_notification=0x7f080276;
        @DrawableRes public static final int icon_notification_header=0x7f080277;
        @DrawableRes public static final int icon_notification_hover=0x7f080278;
        @DrawableRes public static final int icon_off=0x7f080279;
        @DrawableRes public static final int icon_on=0x7f08027a;
        @DrawableRes public static final int icon_password_hover=0x7f08027b;
        @DrawableRes public static final int icon_password_normal=0x7f08027c;
        @DrawableRes public static final int icon_photo_green=0x7f08027d;
        @DrawableRes public static final int icon_photo_grey=0x7f08027e;
        @DrawableRes public static final int icon_place=0x7f08027f;
        @DrawableRes public static final int icon_place_green=0x7f080280;
        @DrawableRes public static final int icon_place_small=0x7f080281;
        @DrawableRes public static final int icon_postaplan=0x7f080282;
        @DrawableRes public static final int icon_postaplan_margins=0x7f080283;
        @DrawableRes public static final int icon_right_friend_request=0x7f080284;
        @DrawableRes public static final int icon_search=0x7f080285;
        @DrawableRes public static final int icon_see_all_notification=0x7f080286;
        @DrawableRes public static final int icon_select_city=0x7f080287;
        @DrawableRes public static final int icon_select_city_hover=0x7f080288;
        @DrawableRes public static final int icon_setting=0x7f080289;
        @DrawableRes public static final int icon_time_notification=0x7f08028a;
        @DrawableRes public static final int icon_time_notification_xxhdpi=0x7f08028b;
        @DrawableRes public static final int icon_version=0x7f08028c;
        @DrawableRes public static final int icon_version_hover=0x7f08028d;
        @DrawableRes public static final int icon_view_image=0x7f08028e;
        @DrawableRes public static final int icon_view_image_activity_xxhdpi=0x7f08028f;
        @DrawableRes public static final int icon_view_more=0x7f080290;
        @DrawableRes public static final int img2=0x7f080291;
        @DrawableRes public static final int img_activity_empty_xxhdpi=0x7f080292;
        @DrawableRes public static final int img_contact_search=0x7f080293;
        @DrawableRes public static final int img_empty_contact=0x7f080294;
        @DrawableRes public static final int img_empty_fb_friends=0x7f080295;
        @DrawableRes public static final int img_fb_invite_friends=0x7f080296;
        @DrawableRes public static final int img_no_connection_xxhdpi=0x7f080297;
        @DrawableRes public static final int img_no_events_xxhdpi=0x7f080298;
        @DrawableRes public static final int img_search_people=0x7f080299;
        @DrawableRes public static final int indicator_dot_grey=0x7f08029a;
        @DrawableRes public static final int indicator_dot_white=0x7f08029b;
        @DrawableRes public static final int inkwell_map=0x7f08029c;
        @DrawableRes public static final int item_background_holo_light=0x7f08029d;
        @DrawableRes public static final int item_profile_tab_hover_vector=0x7f08029e;
        @DrawableRes public static final int item_tab_favourite_hover=0x7f08029f;
        @DrawableRes public static final int item_tab_home_profile_vector=0x7f0802a0;
        @DrawableRes public static final int item_tab_home_vector=0x7f0802a1;
        @DrawableRes public static final int item_tab_home_vector_gray=0x7f0802a2;
        @DrawableRes public static final int item_ticket_home_tab=0x7f0802a3;
        @DrawableRes public static final int item_ticket_hover_vector=0x7f0802a4;
        @DrawableRes public static final int item_vector_tab_favourite=0x7f0802a5;
        @DrawableRes public static final int kelvin_map=0x7f0802a6;
        @DrawableRes public static final int key_background_dark=0x7f0802a7;
        @DrawableRes public static final int key_background_light=0x7f0802a8;
        /**
         * Character ordering scatters the numbered names: l_1 is 0x7f0802a9, then l_10, l_11 and
         * l_12 take 0x7f0802aa to 0x7f0802ac, and l_2 only follows at 0x7f0802ad. Code that builds
         * one of these from a loop index must map each number to its own field.
         */
        @DrawableRes public static final int l_1=0x7f0802a9;
        @DrawableRes public static final int l_10=0x7f0802aa;
        @DrawableRes public static final int l_11=0x7f0802ab;
        @DrawableRes public static final int l_12=0x7f0802ac;
        @DrawableRes public static final int l_2=0x7f0802ad;
        @DrawableRes public static final int l_3=0x7f0802ae;
        @DrawableRes public static final int l_4=0x7f0802af;
        @DrawableRes public static final int l_5=0x7f0802b0;
        @DrawableRes public static final int l_6=0x7f0802b1;
        @DrawableRes public static final int l_7=0x7f0802b2;
        @DrawableRes public static final int l_8=0x7f0802b3;
        @DrawableRes public static final int l_9=0x7f0802b4;
        @DrawableRes public static final int label_final=0x7f0802b5;
        @DrawableRes public static final int label_final_detail=0x7f0802b6;
        @DrawableRes public static final int list_focused_holo=0x7f0802b7;
        @DrawableRes public static final int list_longpressed_holo_light=0x7f0802b8;
        @DrawableRes public static final int list_pressed_holo_light=0x7f0802b9;
        @DrawableRes public static final int list_selector_background_transition_holo_light=0x7f0802ba;
        @DrawableRes public static final int list_selector_disabled_holo_light=0x7f0802bb;
        @DrawableRes public static final int live_shade_transparent_xxhdpi=0x7f0802bc;
        @DrawableRes public static final int loading_outer=0x7f0802bd;
        @DrawableRes public static final int logo_fb=0x7f0802be;
        @DrawableRes public static final int logo_gmail=0x7f0802bf;
        @DrawableRes public static final int logo_gplus=0x7f0802c0;
        @DrawableRes public static final int logo_post=0x7f0802c1;
        @DrawableRes public static final int logo_twitter=0x7f0802c2;
        @DrawableRes public static final int lomo_map=0x7f0802c3;
        @DrawableRes public static final int lookup_amatorka=0x7f0802c4;
        @DrawableRes public static final int mail=0x7f0802c5;
        @DrawableRes public static final int map_circle=0x7f0802c6;
        @DrawableRes public static final int map_shadow=0x7f0802c7;
        @DrawableRes public static final int mastercard=0x7f0802c8;
        @DrawableRes public static final int mdtp_material_button_selected=0x7f0802c9;
        @DrawableRes public static final int messenger_bubble_large_blue=0x7f0802ca;
        @DrawableRes public static final int messenger_bubble_large_white=0x7f0802cb;
        @DrawableRes public static final int messenger_bubble_small_blue=0x7f0802cc;
        @DrawableRes public static final int messenger_bubble_small_white=0x7f0802cd;
        @DrawableRes public static final int messenger_button_blue_bg_round=0x7f0802ce;
        @DrawableRes public static final int messenger_button_blue_bg_selector=0x7f0802cf;
        @DrawableRes public static final int messenger_button_send_round_shadow=0x7f0802d0;
        @DrawableRes public static final int messenger_button_white_bg_round=0x7f0802d1;
        @DrawableRes public static final int messenger_button_white_bg_selector=0x7f0802d2;
        @DrawableRes public static final int met_ic_clear=0x7f0802d3;
        @DrawableRes public static final int met_ic_close=0x7f0802d4;
        @DrawableRes public static final int mr_button_connected_dark=0x7f0802d5;
        @DrawableRes public static final int mr_button_connected_light=0x7f0802d6;
        @DrawableRes public static final int mr_button_connecting_dark=0x7f0802d7;
        @DrawableRes public static final int mr_button_connecting_light=0x7f0802d8;
        @DrawableRes public static final int mr_button_dark=0x7f0802d9;
        @DrawableRes public static final int mr_button_light=0x7f0802da;
        @DrawableRes public static final int mr_dialog_close_dark=0x7f0802db;
        @DrawableRes public static final int mr_dialog_close_light=0x7f0802dc;
        @DrawableRes public static final int mr_dialog_material_background_dark=0x7f0802dd;
        @DrawableRes public static final int mr_dialog_material_background_light=0x7f0802de;
        @DrawableRes public static final int mr_group_collapse=0x7f0802df;
        @DrawableRes public static final int mr_group_expand=0x7f0802e0;
        @DrawableRes public static final int mr_media_pause_dark=0x7f0802e1;
        @DrawableRes public static final int mr_media_pause_light=0x7f0802e2;
        @DrawableRes public static final int mr_media_play_dark=0x7f0802e3;
        @DrawableRes public static final int mr_media_play_light=0x7f0802e4;
        @DrawableRes public static final int mr_media_stop_dark=0x7f0802e5;
        @DrawableRes public static final int mr_media_stop_light=0x7f0802e6;
        @DrawableRes public static final int mr_vol_type_audiotrack_dark=0x7f0802e7;
        @DrawableRes public static final int mr_vol_type_audiotrack_light=0x7f0802e8;
        @DrawableRes public static final int nashville_map=0x7f0802e9;
        @DrawableRes public static final int navigation_empty_icon=0x7f0802ea;
        @DrawableRes public static final int nblowout=0x7f0802eb;
        @DrawableRes public static final int nmap=0x7f0802ec;
        @DrawableRes public static final int notification_action_background=0x7f0802ed;
        @DrawableRes public static final int notification_bg=0x7f0802ee;
        @DrawableRes public static final int notification_bg_low=0x7f0802ef;
        @DrawableRes public static final int notification_bg_low_normal=0x7f0802f0;
        @DrawableRes public static final int notification_bg_low_pressed=0x7f0802f1;
        @DrawableRes public static final int notification_bg_normal=0x7f0802f2;
        @DrawableRes public static final int notification_bg_normal_pressed=0x7f0802f3;
        @DrawableRes public static final int notification_icon_background=0x7f0802f4;
        @DrawableRes public static final int notification_template_icon_bg=0x7f0802f5;
        @DrawableRes public static final int notification_template_icon_low_bg=0x7f0802f6;
        @DrawableRes public static final int notification_tickets_off=0x7f0802f7;
        @DrawableRes public static final int notification_tickets_on=0x7f0802f8;
        @DrawableRes public static final int notification_tile_bg=0x7f0802f9;
        @DrawableRes public static final int notify_panel_notification_icon_bg=0x7f0802fa;
        @DrawableRes public static final int overlay_map=0x7f0802fb;
        @DrawableRes public static final int placeholder=0x7f0802fc;
        @DrawableRes public static final int pop_up=0x7f0802fd;
        @DrawableRes public static final int profile_shadow=0x7f0802fe;
        @DrawableRes public static final int progress_refresh=0x7f0802ff;
        @DrawableRes public static final int ptr_rotate_arrow=0x7f080300;
        @DrawableRes public static final int pugnotification_ic_launcher=0x7f080301;
        @DrawableRes public static final int pugnotification_ic_placeholder=0x7f080302;
        @DrawableRes public static final int ratingbar_red=0x7f080303;
        @DrawableRes public static final int rect_corner_bg=0x7f080304;
        @DrawableRes public static final int recurrence_bubble_fill=0x7f080305;
        @DrawableRes public static final int red_round_rect=0x7f080306;
        @DrawableRes public static final int ripple_effect=0x7f080307;
        @DrawableRes public static final int ripple_effect_white=0x7f080308;
        @DrawableRes public static final int ripple_solid_green=0x7f080309;
        @DrawableRes public static final int ripple_white=0x7f08030a;
        @DrawableRes public static final int rise_map=0x7f08030b;
        @DrawableRes public static final int selection_divider=0x7f08030c;
        @DrawableRes public static final int selector_about_version=0x7f08030d;
        @DrawableRes public static final int selector_btn_action_dialog=0x7f08030e;
        @DrawableRes public static final int selector_btn_black=0x7f08030f;
        @DrawableRes public static final int selector_btn_black_trans=0x7f080310;
        @DrawableRes public static final int selector_btn_blue=0x7f080311;
        @DrawableRes public static final int selector_btn_capture=0x7f080312;
        @DrawableRes public static final int selector_btn_dark_green=0x7f080313;
        @DrawableRes public static final int selector_btn_dark_green_like=0x7f080314;
        @DrawableRes public static final int selector_btn_dark_grey=0x7f080315;
        @DrawableRes public static final int selector_btn_darkgreen=0x7f080316;
        @DrawableRes public static final int selector_btn_fawhite=0x7f080317;
        @DrawableRes public static final int selector_btn_green=0x7f080318;
        @DrawableRes public static final int selector_btn_green_round=0x7f080319;
        @DrawableRes public static final int selector_btn_green_trans=0x7f08031a;
        @DrawableRes public static final int selector_btn_grey=0x7f08031b;
        @DrawableRes public static final int selector_btn_light_grey=0x7f08031c;
        @DrawableRes public static final int selector_btn_login_green=0x7f08031d;
        @DrawableRes public static final int selector_btn_ltgrey=0x7f08031e;
        @DrawableRes public static final int selector_btn_privacy=0x7f08031f;
        @DrawableRes public static final int selector_btn_regular=0x7f080320;
        @DrawableRes public static final int selector_btn_terms=0x7f080321;
        @DrawableRes public static final int selector_btn_unmask_black_trans=0x7f080322;
        @DrawableRes public static final int selector_btn_unmask_green_trans=0x7f080323;
        @DrawableRes public static final int selector_btn_white=0x7f080324;
        @DrawableRes public static final int selector_card=0x7f080325;
        @DrawableRes public static final int selector_change_password=0x7f080326;
        @DrawableRes public static final int selector_checkbox_square=0x7f080327;
        @DrawableRes public static final int selector_checkbox_square_green=0x7f080328;
        @DrawableRes public static final int selector_dark_grey_text=0x7f080329;
        @DrawableRes public static final int selector_developing=0x7f08032a;
        @DrawableRes public static final int selector_edit_profile=0x7f08032b;
        @DrawableRes public static final int selector_et_ltgrey=0x7f08032c;
        @DrawableRes public static final int selector_green_text=0x7f08032d;
        @DrawableRes public static final int selector_grey_text=0x7f08032e;
        @DrawableRes public static final int selector_help_centre=0x7f08032f;
        @DrawableRes public static final int selector_home_bottom=0x7f080330;
        @DrawableRes public static final int selector_invite_friend=0x7f080331;
        @DrawableRes public static final int selector_left_arrow=0x7f080332;
        @DrawableRes public static final int selector_lightgrey_text=0x7f080333;
        @DrawableRes public static final int selector_list_bottom=0x7f080334;
        @DrawableRes public static final int selector_login_settings=0x7f080335;
        @DrawableRes public static final int selector_logout=0x7f080336;
        @DrawableRes public static final int selector_ltstgrey_text=0x7f080337;
        @DrawableRes public static final int selector_notification=0x7f080338;
        @DrawableRes public static final int selector_profile_bottom=0x7f080339;
        @DrawableRes public static final int selector_red_text=0x7f08033a;
        @DrawableRes public static final int selector_ripple_green=0x7f08033b;
        @DrawableRes public static final int selector_ripple_red=0x7f08033c;
        @DrawableRes public static final int selector_tickets_bottom=0x7f08033d;
        @DrawableRes public static final int selector_white=0x7f08033e;
        @DrawableRes public static final int selector_white_text=0x7f08033f;
        @DrawableRes public static final int shadow=0x7f080340;
        @DrawableRes public static final int shape_circle=0x7f080341;
        @DrawableRes public static final int sierra_map=0x7f080342;
        @DrawableRes public static final int sierra_vignette=0x7f080343;
        /**
         * R2.drawable.sms is 0x7f080344; the string of the same name is 0x7f1002cc.
         */
        @DrawableRes public static final int sms=0x7f080344;
        @DrawableRes public static final int soft_light=0x7f080345;
        @DrawableRes public static final int spinner_background_holo_light=0x7f080346;
        @DrawableRes public static final int spinner_default_holo_light=0x7f080347;
        @DrawableRes public static final int spinner_disabled_holo_light=0x7f080348;
        @DrawableRes public static final int spinner_focused_holo_light=0x7f080349;
        @DrawableRes public static final int spinner_pressed_holo_light=0x7f08034a;
        @DrawableRes public static final int ssl_seal=0x7f08034b;
        @DrawableRes public static final int star_off=0x7f08034c;
        @DrawableRes public static final int star_on=0x7f08034d;
        @DrawableRes public static final int still_img_camera_btn=0x7f08034e;
        @DrawableRes public static final int sutro_curves=0x7f08034f;
        @DrawableRes public static final int sutro_edge_burn=0x7f080350;
        @DrawableRes public static final int sutro_metal=0x7f080351;
        @DrawableRes public static final int switch_to_video_pressed_btn=0x7f080352;
        @DrawableRes public static final int switch_to_video_unpressed_btn=0x7f080353;
        @DrawableRes public static final int textfield_activated_holo_light=0x7f080354;
        @DrawableRes public static final int textfield_default_holo_light=0x7f080355;
        @DrawableRes public static final int textfield_disabled_focused_holo_light=0x7f080356;
        @DrawableRes public static final int textfield_disabled_holo_light=0x7f080357;
        @DrawableRes public static final int textfield_focused_holo_light=0x7f080358;
        @DrawableRes public static final int thumb=0x7f080359;
        @DrawableRes public static final int thumb_264=0x7f08035a;
        @DrawableRes public static final int ticket_not_drawable=0x7f08035b;
        @DrawableRes public static final int ticket_not_drawable_selected=0x7f08035c;
        @DrawableRes public static final int timelinedefaultmarker=0x7f08035d;
        @DrawableRes public static final int toast_border=0x7f08035e;
        @DrawableRes public static final int toaster_color_shift=0x7f08035f;
        @DrawableRes public static final int toaster_curves=0x7f080360;
        @DrawableRes public static final int toaster_metal=0x7f080361;
        @DrawableRes public static final int toaster_overlay_map_warm=0x7f080362;
        @DrawableRes public static final int toaster_soft_light=0x7f080363;
        @DrawableRes public static final int tooltip_frame_dark=0x7f080364;
        @DrawableRes public static final int tooltip_frame_light=0x7f080365;
        @DrawableRes public static final int unavailable_tickets_indicator=0x7f080366;
        @DrawableRes public static final int urv_floating_action_button_fab_bg_mini=0x7f080367;
        @DrawableRes public static final int urv_floating_action_button_fab_bg_normal=0x7f080368;
        @DrawableRes public static final int urv_floating_action_button_ic_fab_star=0x7f080369;
        @DrawableRes public static final int valencia_gradient_map=0x7f08036a;
        @DrawableRes public static final int valencia_map=0x7f08036b;
        @DrawableRes public static final int vector_calendary_final=0x7f08036c;
        @DrawableRes public static final int vector_drawable_calendariogris=0x7f08036d;
        @DrawableRes public static final int vector_drawable_calendariorojo=0x7f08036e;
        @DrawableRes public static final int vector_drawable_calendarioverde=0x7f08036f;
        /**
         * This name differs from vector_drawable_calendarioverde only by three trailing
         * underscores, and the two are separate fields (0x7f08036f and 0x7f080370); longer names
         * with the same start sort after the shorter one.
         */
        @DrawableRes public static final int vector_drawable_calendarioverde___=0x7f080370;
        @DrawableRes public static final int vector_drawable_miniticketverde=0x7f080371;
        @DrawableRes public static final int vector_drawable_ticketplansicon_=0x7f080372;
        @DrawableRes public static final int video_camera_btn=0x7f080373;
        @DrawableRes public static final int vignette_map=0x7f080374;
        @DrawableRes public static final int vintage=0x7f080375;
        @DrawableRes public static final int visa=0x7f080376;
        @DrawableRes public static final int vpi__tab_indicator=0x7f080377;
        @DrawableRes public static final int vpi__tab_selected_focused_holo=0x7f080378;
        @DrawableRes public static final int vpi__tab_selected_holo=0x7f080379;
        @DrawableRes public static final int vpi__tab_selected_pressed_holo=0x7f08037a;
        @DrawableRes public static final int vpi__tab_unselected_focused_holo=0x7f08037b;
        @DrawableRes public static final int vpi__tab_unselected_holo=0x7f08037c;
        @DrawableRes public static final int vpi__tab_unselected_pressed_holo=0x7f08037d;
        @DrawableRes public static final int walden_map=0x7f08037e;
        @DrawableRes public static final int whatsapp=0x7f08037f;
        /**
         * R2.drawable.white is 0x7f080380, while R2.color.white is 2131099972, which is
         * 0x7f060144. An image lookup with the colour value, or the reverse, uses the wrong kind
         * of identifier.
         */
        @DrawableRes public static final int white=0x7f080380;
        @DrawableRes public static final int white_border=0x7f080381;
        /**
         * Last field before the annotation style changes; the declaration after it,
         * white_dotted_line, continues the run at 0x7f080383.
         */
        @DrawableRes public static final int white_circle=0x7f080382;
    // Drawable resource identifiers.
        @DrawableRes
        public static final int white_dotted_line=0x7f080383;
        /**
         * From here each annotation stands on its own line above its field; values still step by
         * one, 0x7f080384 here.
         */
        @DrawableRes
        public static final int white_radius=0x7f080384;
        @DrawableRes
        public static final int white_round_rect=0x7f080385;
        @DrawableRes
        public static final int white_round_ticket=0x7f080386;
        @DrawableRes
        public static final int white_shadow_curved=0x7f080387;
        @DrawableRes
        public static final int with_ring=0x7f080388;
        @DrawableRes
        public static final int without_ring=0x7f080389;
        /**
         * Last drawable identifier: 0x7f08025d plus 301 is 0x7f08038a, the 302nd field of the
         * second run.
         */
        @DrawableRes
        public static final int xpro_map=0x7f08038a;
    }

    /**
     * Holds 365 dimension identifiers in one unbroken run from 0x7f070000 to 0x7f07016c; 0x16c is
     * 364. An identifier of this kind is what Resources.getDimension(int) and
     * getDimensionPixelSize(int) accept, and the size comes from that lookup, not from the field's
     * value.
     */
    public static final class dimen {
        /**
         * Offset zero of the dimen run; activity_horizontal_margin is 74 places later, and
         * 0x7f070000 plus 74 (0x4a) matches its literal 0x7f07004a.
         */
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
        /**
         * Digits sort by character here too: abc_text_size_body_1_material and body_2 take
         * 0x7f070038 and 0x7f070039, and display_1 through display_4 follow at 0x7f07003c to
         * 0x7f07003f.
         */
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
         * appIntro2BottomBarHeight (0x7f07004e) precedes appIntroBottomBarHeight (0x7f07004f)
         * because '2' sorts before 'B'.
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
        /**
         * R2.dimen.divider is 0x7f0700be; the id and the attribute of the same name have the
         * values 0x7f090108 and 0x7f0400f9.
         */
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
        /**
         * The numbers in these names are not the field values: layout_10 holds 0x7f0700eb and
         * layout_56 holds 0x7f0700f0. The size the code gets comes from the dimension lookup.
         */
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
        @DimenRes
        public static final int mr_dialog_fixed_width_minor=0x7f070109;
        /**
         * Declarations from here write spaces around '='; this is layout only, and the run
         * continues at 0x7f07010a, one above mr_dialog_fixed_width_minor.
         */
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
         * As with layout_10, the numbers in size_13_small, size_14_sp and size_26 are part of the
         * names; the fields hold 0x7f070124, 0x7f070125 and 0x7f070126.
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
         * space_36 (0x7f07013a) sorts before space_double_extra_large because '3' is lower than
         * 'd'; the name's digits do not give its size.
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
        @DimenRes
        public static final int year_label_height = 0x7f07016b;
        /**
         * Last dimen identifier: 0x7f070000 plus 364 is 0x7f07016c, the 365th field.
         */
        @DimenRes
        public static final int year_label_text_size = 0x7f07016c;
    }
    public static final class color {
        /**
         * Offset zero of the colour run. The capitalised names (BTN_DARK_BLACK through
         * Transparent, 0x7f060000 to 0x7f060019) come before the lower-case ones because of their
         * lower character codes.
         */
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
        /**
         * DarkGrey (0x7f060006) and Dark_Grey (0x7f060007) are two separate fields; a capital G
         * sorts before the underscore, which sets their order.
         */
        @ColorRes
        public static final int DarkGrey = 0x7f060006;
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
        /**
         * R2.color.background is 0x7f060036, unlike the id (0x7f090054) and the attribute
         * (0x7f04003c) with the same name.
         */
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
        /**
         * R2.color.colorAccent (0x7f06006e) and R2.attr.colorAccent (0x7f0400a4) are different
         * kinds: the first is a colour to look up, the second a theme attribute to resolve. The
         * same split holds for colorPrimary (0x7f06006f here, 0x7f0400ab there).
         */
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
        /**
         * Last colour written in hex, 0x7f0600c2; the next field switches to decimal notation and
         * continues the run.
         */
        @ColorRes
        public static final int dialog_text_color_holo_light = 0x7f0600c2;
        /**
         * 2131099843 is the decimal form of 0x7f0600c3. The base 0x7f060000 equals 2131099648, and
         * 195 (0xc3) more gives this value, one above the previous field, so the change of
         * notation does not break the run.
         */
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
        /**
         * Converting a decimal value back: 2131099863 minus the base 2131099648 is 215, which is
         * 0xd7, so green is 0x7f0600d7 and sits 215 places after BTN_DARK_BLACK.
         */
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
         * holo_GRAY and holo_Green (2131099870, 2131099871) sort before holo_blue_bright because
         * capitals come before lower case; holo_light_GRAY and holo_light_Green follow the same
         * rule further down.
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
         * R2.color.white is 2131099972, which is 0x7f060144; the image of the same name is
         * 0x7f080380.
         */
        @ColorRes
        public static final int white = 2131099972;
        @ColorRes
        public static final int white_transparent = 2131099973;
        /**
         * Last colour identifier: 2131099974 minus 2131099648 is 326, so this is 0x7f060146, the
         * 327th field. An appended colour would take 2131099975, whichever notation is used.
         */
        @ColorRes
        public static final int yellow = 2131099974;
    }
    /**
     * Holds ten boolean-resource identifiers, 2131034112 to 2131034121, which are 0x7f050000 to
     * 0x7f050009 in hex. An identifier of this kind is what Resources.getBoolean(int) accepts; the
     * field itself is never a boolean.
     */
    public static final class bool {
        /**
         * Offset zero of the bool run: 2131034112 is 0x7f050000, since 0x7f000000 is 2130706432
         * and 0x50000 adds 327680.
         */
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
        /**
         * The default_ names sort by character: circle before line before title before underline,
         * giving 2131034117 to 2131034121.
         */
        @BoolRes
        public static final int default_circle_indicator_centered = 2131034117;
        @BoolRes
        public static final int default_circle_indicator_snap = 2131034118;
        @BoolRes
        public static final int default_line_indicator_centered = 2131034119;
        @BoolRes
        public static final int default_title_indicator_selected_bold = 2131034120;
        /**
         * Last bool identifier, 2131034121, which is 0x7f050009; an appended one would take
         * 2131034122.
         */
        @BoolRes
        public static final int default_underline_indicator_fades = 2131034121;
    }

    /**
     * Holds theme and layout attribute identifiers, the kind Theme.resolveAttribute(int,
     * TypedValue, boolean) resolves and that styled-attribute arrays list. Values run without a
     * break from 2130968576, which is 0x7f040000, to 0x7f0401c3, 452 fields in all; the decimal
     * section ends at closeIcon and the hex section continues the same sequence.
     */
    public static final class attr {
        /**
         * Offset zero of the attribute run: 2130968576 is 0x7f040000. SpinKitViewStyle sorts
         * before SpinKit_Color because 'V' is lower than the underscore, and the capitalised names
         * come before actionBarDivider.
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
         * alpha is 2130968624, which is 0x7f040030; alpha_factor follows at 2130968625 because a
         * name that is a prefix of another sorts first.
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
         * R2.attr.background is 2130968636; minus the base 2130968576 that is 60, or 0x3c, so in
         * hex it is 0x7f04003c, distinct from the colour and id of the same name.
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
        /**
         * The bp names, 2130968654 to 2130968683, sort by their capital after the prefix,
         * bpAccentColor first and bpTrack last; bpSwitchMinWidth through bpSwitchTextAppearance
         * stay together because they share bpSwitch.
         */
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
        /**
         * Last decimal attribute: 2130968733 minus 2130968576 is 157, or 0x9d, so this is
         * 0x7f04009d, and the next field's 0x7f04009e is one higher. The contiguous run therefore
         * begins at SpinKitViewStyle, not at the next field.
         */
        @AttrRes
        public static final int closeIcon = 2130968733;
    /**
     * Values run contiguously, one apart, from here to the last field with no gaps. Example:
     * 0x7f04009e plus 293 gives 0x7f0401c3, which makes 294 fields in all. Any two fields sharing
     * a value would make their attributes indistinguishable to code that compares IDs, so each
     * value must stay unique.
     */
    @AttrRes
    public static final int closeItemLayout = 0x7f04009e;

    /**
     * 0x7f04009f follows closeItemLayout's 0x7f04009e. collapseContentDescription sorts before
     * collapseIcon because 'C' is lower than 'I'.
     */
    @AttrRes
    public static final int collapseContentDescription = 0x7f04009f;

    @AttrRes
    public static final int collapseIcon = 0x7f0400a0;

    @AttrRes
    public static final int collapsedTitleGravity = 0x7f0400a1;

    @AttrRes
    public static final int collapsedTitleTextAppearance = 0x7f0400a2;

    /**
     * R2.attr.color is this int field, while R2.color is the nested class of colour identifiers;
     * the qualified names keep the two apart.
     */
    @AttrRes
    public static final int color = 0x7f0400a3;

    /**
     * R2.attr.colorAccent is 0x7f0400a4, unlike R2.color.colorAccent at 0x7f06006e; a lookup of
     * one kind given the other's identifier finds the wrong kind of resource.
     */
    @AttrRes
    public static final int colorAccent = 0x7f0400a4;

    @AttrRes
    public static final int colorBackgroundFloating = 0x7f0400a5;

    @AttrRes
    public static final int colorButtonNormal = 0x7f0400a6;

    @AttrRes
    public static final int colorControlActivated = 0x7f0400a7;

    @AttrRes
    public static final int colorControlHighlight = 0x7f0400a8;

    @AttrRes
    public static final int colorControlNormal = 0x7f0400a9;

    @AttrRes
    public static final int colorError = 0x7f0400aa;

    @AttrRes
    public static final int colorPrimary = 0x7f0400ab;

    @AttrRes
    public static final int colorPrimaryDark = 0x7f0400ac;

    @AttrRes
    public static final int colorScheme = 0x7f0400ad;

    @AttrRes
    public static final int colorSwitchThumbNormal = 0x7f0400ae;

    @AttrRes
    public static final int com_facebook_auxiliary_view_position = 0x7f0400af;

    @AttrRes
    public static final int com_facebook_confirm_logout = 0x7f0400b0;

    @AttrRes
    public static final int com_facebook_foreground_color = 0x7f0400b1;

    @AttrRes
    public static final int com_facebook_horizontal_alignment = 0x7f0400b2;

    @AttrRes
    public static final int com_facebook_is_cropped = 0x7f0400b3;

    @AttrRes
    public static final int com_facebook_login_text = 0x7f0400b4;

    @AttrRes
    public static final int com_facebook_logout_text = 0x7f0400b5;

    @AttrRes
    public static final int com_facebook_object_id = 0x7f0400b6;

    @AttrRes
    public static final int com_facebook_object_type = 0x7f0400b7;

    @AttrRes
    public static final int com_facebook_preset_size = 0x7f0400b8;

    @AttrRes
    public static final int com_facebook_style = 0x7f0400b9;

    @AttrRes
    public static final int com_facebook_tooltip_mode = 0x7f0400ba;

    @AttrRes
    public static final int commitIcon = 0x7f0400bb;

    @AttrRes
    public static final int constraintSet = 0x7f0400bc;

    @AttrRes
    public static final int contentDescription = 0x7f0400bd;

    @AttrRes
    public static final int contentInsetEnd = 0x7f0400be;

    @AttrRes
    public static final int contentInsetEndWithActions = 0x7f0400bf;

    @AttrRes
    public static final int contentInsetLeft = 0x7f0400c0;

    @AttrRes
    public static final int contentInsetRight = 0x7f0400c1;

    @AttrRes
    public static final int contentInsetStart = 0x7f0400c2;

    @AttrRes
    public static final int contentInsetStartWithNavigation = 0x7f0400c3;

    @AttrRes
    public static final int contentPadding = 0x7f0400c4;

    @AttrRes
    public static final int contentPaddingBottom = 0x7f0400c5;

    @AttrRes
    public static final int contentPaddingLeft = 0x7f0400c6;

    @AttrRes
    public static final int contentPaddingRight = 0x7f0400c7;

    @AttrRes
    public static final int contentPaddingTop = 0x7f0400c8;

    @AttrRes
    public static final int contentProviderUri = 0x7f0400c9;

    @AttrRes
    public static final int contentScrim = 0x7f0400ca;

    @AttrRes
    public static final int controlBackground = 0x7f0400cb;

    @AttrRes
    public static final int corpusId = 0x7f0400cc;

    @AttrRes
    public static final int corpusVersion = 0x7f0400cd;

    @AttrRes
    public static final int counterEnabled = 0x7f0400ce;

    @AttrRes
    public static final int counterMaxLength = 0x7f0400cf;

    @AttrRes
    public static final int counterOverflowTextAppearance = 0x7f0400d0;

    @AttrRes
    public static final int counterTextAppearance = 0x7f0400d1;

    /**
     * The crop names stay together from 0x7f0400d2 (cropAspectRatioX) to 0x7f0400ee
     * (cropTouchRadius), ordered by the capitalised word after crop.
     */
    @AttrRes
    public static final int cropAspectRatioX = 0x7f0400d2;

    @AttrRes
    public static final int cropAspectRatioY = 0x7f0400d3;

    @AttrRes
    public static final int cropAutoZoomEnabled = 0x7f0400d4;

    @AttrRes
    public static final int cropBackgroundColor = 0x7f0400d5;

    @AttrRes
    public static final int cropBorderCornerColor = 0x7f0400d6;

    @AttrRes
    public static final int cropBorderCornerLength = 0x7f0400d7;

    @AttrRes
    public static final int cropBorderCornerOffset = 0x7f0400d8;

    @AttrRes
    public static final int cropBorderCornerThickness = 0x7f0400d9;

    @AttrRes
    public static final int cropBorderLineColor = 0x7f0400da;

    @AttrRes
    public static final int cropBorderLineThickness = 0x7f0400db;

    @AttrRes
    public static final int cropFixAspectRatio = 0x7f0400dc;

    @AttrRes
    public static final int cropGuidelines = 0x7f0400dd;

    @AttrRes
    public static final int cropGuidelinesColor = 0x7f0400de;

    @AttrRes
    public static final int cropGuidelinesThickness = 0x7f0400df;

    @AttrRes
    public static final int cropInitialCropWindowPaddingRatio = 0x7f0400e0;

    @AttrRes
    public static final int cropMaxCropResultHeightPX = 0x7f0400e1;

    @AttrRes
    public static final int cropMaxCropResultWidthPX = 0x7f0400e2;

    @AttrRes
    public static final int cropMaxZoom = 0x7f0400e3;

    @AttrRes
    public static final int cropMinCropResultHeightPX = 0x7f0400e4;

    @AttrRes
    public static final int cropMinCropResultWidthPX = 0x7f0400e5;

    @AttrRes
    public static final int cropMinCropWindowHeight = 0x7f0400e6;

    @AttrRes
    public static final int cropMinCropWindowWidth = 0x7f0400e7;

    @AttrRes
    public static final int cropMultiTouchEnabled = 0x7f0400e8;

    @AttrRes
    public static final int cropScaleType = 0x7f0400e9;

    @AttrRes
    public static final int cropShape = 0x7f0400ea;

    @AttrRes
    public static final int cropShowCropOverlay = 0x7f0400eb;

    @AttrRes
    public static final int cropShowProgressBar = 0x7f0400ec;

    @AttrRes
    public static final int cropSnapRadius = 0x7f0400ed;

    @AttrRes
    public static final int cropTouchRadius = 0x7f0400ee;

    @AttrRes
    public static final int customNavigationLayout = 0x7f0400ef;

    @AttrRes
    public static final int customTypeface = 0x7f0400f0;

    @AttrRes
    public static final int defaultIntentAction = 0x7f0400f1;

    @AttrRes
    public static final int defaultIntentActivity = 0x7f0400f2;

    @AttrRes
    public static final int defaultIntentData = 0x7f0400f3;

    @AttrRes
    public static final int defaultQueryHint = 0x7f0400f4;

    @AttrRes
    public static final int denied_chars = 0x7f0400f5;

    @AttrRes
    public static final int dialogPreferredPadding = 0x7f0400f6;

    @AttrRes
    public static final int dialogTheme = 0x7f0400f7;

    @AttrRes
    public static final int displayOptions = 0x7f0400f8;

    /**
     * R2.attr.divider is 0x7f0400f9; the id and dimen of the same name are 0x7f090108 and
     * 0x7f0700be.
     */
    @AttrRes
    public static final int divider = 0x7f0400f9;

    @AttrRes
    public static final int dividerHorizontal = 0x7f0400fa;

    @AttrRes
    public static final int dividerPadding = 0x7f0400fb;

    @AttrRes
    public static final int dividerVertical = 0x7f0400fc;

    @AttrRes
    public static final int documentMaxAgeSecs = 0x7f0400fd;

    @AttrRes
    public static final int drag_edge = 0x7f0400fe;

    @AttrRes
    public static final int drawableSize = 0x7f0400ff;

    @AttrRes
    public static final int drawerArrowStyle = 0x7f040100;

    @AttrRes
    public static final int dropDownListViewStyle = 0x7f040101;

    @AttrRes
    public static final int dropdownListPreferredItemHeight = 0x7f040102;

    @AttrRes
    public static final int editTextBackground = 0x7f040103;

    @AttrRes
    public static final int editTextColor = 0x7f040104;

    @AttrRes
    public static final int editTextStyle = 0x7f040105;

    @AttrRes
    public static final int elevation = 0x7f040106;

    @AttrRes
    public static final int errorEnabled = 0x7f040107;

    @AttrRes
    public static final int errorTextAppearance = 0x7f040108;

    @AttrRes
    public static final int expandActivityOverflowButtonDrawable = 0x7f040109;

    @AttrRes
    public static final int expanded = 0x7f04010a;

    @AttrRes
    public static final int expandedTitleGravity = 0x7f04010b;

    @AttrRes
    public static final int expandedTitleMargin = 0x7f04010c;

    @AttrRes
    public static final int expandedTitleMarginBottom = 0x7f04010d;

    @AttrRes
    public static final int expandedTitleMarginEnd = 0x7f04010e;

    @AttrRes
    public static final int expandedTitleMarginStart = 0x7f04010f;

    @AttrRes
    public static final int expandedTitleMarginTop = 0x7f040110;

    @AttrRes
    public static final int expandedTitleTextAppearance = 0x7f040111;

    @AttrRes
    public static final int externalRouteEnabledDrawable = 0x7f040112;

    @AttrRes
    public static final int fabSize = 0x7f040113;

    @AttrRes
    public static final int fadeDelay = 0x7f040114;

    @AttrRes
    public static final int fadeLength = 0x7f040115;

    @AttrRes
    public static final int fades = 0x7f040116;

    @AttrRes
    public static final int fastScrollEnabled = 0x7f040117;

    @AttrRes
    public static final int fastScrollHorizontalThumbDrawable = 0x7f040118;

    @AttrRes
    public static final int fastScrollHorizontalTrackDrawable = 0x7f040119;

    @AttrRes
    public static final int fastScrollVerticalThumbDrawable = 0x7f04011a;

    @AttrRes
    public static final int fastScrollVerticalTrackDrawable = 0x7f04011b;

    @AttrRes
    public static final int featureType = 0x7f04011c;

    @AttrRes
    public static final int fillColor = 0x7f04011d;

    @AttrRes
    public static final int floatLabelColor = 0x7f04011e;

    /**
     * font (0x7f04011f) precedes fontFamily, fontPath and the fontProvider names because a name
     * that is a prefix of another sorts first.
     */
    @AttrRes
    public static final int font = 0x7f04011f;

    @AttrRes
    public static final int fontFamily = 0x7f040120;

    @AttrRes
    public static final int fontPath = 0x7f040121;

    @AttrRes
    public static final int fontProviderAuthority = 0x7f040122;

    @AttrRes
    public static final int fontProviderCerts = 0x7f040123;

    @AttrRes
    public static final int fontProviderFetchStrategy = 0x7f040124;

    @AttrRes
    public static final int fontProviderFetchTimeout = 0x7f040125;

    @AttrRes
    public static final int fontProviderPackage = 0x7f040126;

    @AttrRes
    public static final int fontProviderQuery = 0x7f040127;

    @AttrRes
    public static final int fontStyle = 0x7f040128;

    @AttrRes
    public static final int fontWeight = 0x7f040129;

    @AttrRes
    public static final int footerColor = 0x7f04012a;

    @AttrRes
    public static final int footerIndicatorHeight = 0x7f04012b;

    @AttrRes
    public static final int footerIndicatorStyle = 0x7f04012c;

    @AttrRes
    public static final int footerIndicatorUnderlinePadding = 0x7f04012d;

    @AttrRes
    public static final int footerLineHeight = 0x7f04012e;

    @AttrRes
    public static final int footerPadding = 0x7f04012f;

    @AttrRes
    public static final int foregroundInsidePadding = 0x7f040130;

    @AttrRes
    public static final int gapBetweenBars = 0x7f040131;

    @AttrRes
    public static final int gapWidth = 0x7f040132;

    @AttrRes
    public static final int goIcon = 0x7f040133;

    @AttrRes
    public static final int headerLayout = 0x7f040134;

    @AttrRes
    public static final int height = 0x7f040135;

    @AttrRes
    public static final int hideOnContentScroll = 0x7f040136;

    @AttrRes
    public static final int hintAnimationEnabled = 0x7f040137;

    @AttrRes
    public static final int hintEnabled = 0x7f040138;

    @AttrRes
    public static final int hintTextAppearance = 0x7f040139;

    @AttrRes
    public static final int homeAsUpIndicator = 0x7f04013a;

    @AttrRes
    public static final int homeLayout = 0x7f04013b;

    /**
     * R2.attr.icon is 0x7f04013c, while R2.id.icon is 0x7f09019b; they share only the name.
     */
    @AttrRes
    public static final int icon = 0x7f04013c;

    @AttrRes
    public static final int iconTint = 0x7f04013d;

    @AttrRes
    public static final int iconTintMode = 0x7f04013e;

    @AttrRes
    public static final int iconifiedByDefault = 0x7f04013f;

    @AttrRes
    public static final int imageAspectRatio = 0x7f040140;

    @AttrRes
    public static final int imageAspectRatioAdjust = 0x7f040141;

    @AttrRes
    public static final int imageButtonStyle = 0x7f040142;

    @AttrRes
    public static final int indeterminateProgressStyle = 0x7f040143;

    @AttrRes
    public static final int indexPrefixes = 0x7f040144;

    @AttrRes
    public static final int initialActivityCount = 0x7f040145;

    @AttrRes
    public static final int inner_parallax_factor = 0x7f040146;

    @AttrRes
    public static final int inputEnabled = 0x7f040147;

    @AttrRes
    public static final int insetForeground = 0x7f040148;

    @AttrRes
    public static final int isLightTheme = 0x7f040149;

    @AttrRes
    public static final int itemBackground = 0x7f04014a;

    @AttrRes
    public static final int itemIconTint = 0x7f04014b;

    @AttrRes
    public static final int itemPadding = 0x7f04014c;

    @AttrRes
    public static final int itemTextAppearance = 0x7f04014d;

    @AttrRes
    public static final int itemTextColor = 0x7f04014e;

    @AttrRes
    public static final int keep_hint = 0x7f04014f;

    @AttrRes
    public static final int keylines = 0x7f040150;

    @AttrRes
    public static final int latLngBoundsNorthEastLatitude = 0x7f040151;

    @AttrRes
    public static final int latLngBoundsNorthEastLongitude = 0x7f040152;

    @AttrRes
    public static final int latLngBoundsSouthWestLatitude = 0x7f040153;

    @AttrRes
    public static final int latLngBoundsSouthWestLongitude = 0x7f040154;

    /**
     * layout (0x7f040155) precedes layoutManager and layout_anchor: the prefix comes first, then
     * the capital M, then the underscore.
     */
    @AttrRes
    public static final int layout = 0x7f040155;

    @AttrRes
    public static final int layoutManager = 0x7f040156;

    @AttrRes
    public static final int layout_anchor = 0x7f040157;

    @AttrRes
    public static final int layout_anchorGravity = 0x7f040158;

    @AttrRes
    public static final int layout_behavior = 0x7f040159;

    @AttrRes
    public static final int layout_collapseMode = 0x7f04015a;

    @AttrRes
    public static final int layout_collapseParallaxMultiplier = 0x7f04015b;

    /**
     * The layout_constraint names span 0x7f04015c to 0x7f04017d and sort by the word after the
     * prefix, so Baseline, Bottom and Dimension come before End, Guide and Height.
     */
    @AttrRes
    public static final int layout_constraintBaseline_creator = 0x7f04015c;

    @AttrRes
    public static final int layout_constraintBaseline_toBaselineOf = 0x7f04015d;

    @AttrRes
    public static final int layout_constraintBottom_creator = 0x7f04015e;

    @AttrRes
    public static final int layout_constraintBottom_toBottomOf = 0x7f04015f;

    @AttrRes
    public static final int layout_constraintBottom_toTopOf = 0x7f040160;

    @AttrRes
    public static final int layout_constraintDimensionRatio = 0x7f040161;

    @AttrRes
    public static final int layout_constraintEnd_toEndOf = 0x7f040162;

    @AttrRes
    public static final int layout_constraintEnd_toStartOf = 0x7f040163;

    @AttrRes
    public static final int layout_constraintGuide_begin = 0x7f040164;

    @AttrRes
    public static final int layout_constraintGuide_end = 0x7f040165;

    @AttrRes
    public static final int layout_constraintGuide_percent = 0x7f040166;

    @AttrRes
    public static final int layout_constraintHeight_default = 0x7f040167;

    @AttrRes
    public static final int layout_constraintHeight_max = 0x7f040168;

    @AttrRes
    public static final int layout_constraintHeight_min = 0x7f040169;

    @AttrRes
    public static final int layout_constraintHorizontal_bias = 0x7f04016a;

    @AttrRes
    public static final int layout_constraintHorizontal_chainStyle = 0x7f04016b;

    @AttrRes
    public static final int layout_constraintHorizontal_weight = 0x7f04016c;

    @AttrRes
    public static final int layout_constraintLeft_creator = 0x7f04016d;

    @AttrRes
    public static final int layout_constraintLeft_toLeftOf = 0x7f04016e;

    @AttrRes
    public static final int layout_constraintLeft_toRightOf = 0x7f04016f;

    @AttrRes
    public static final int layout_constraintRight_creator = 0x7f040170;

    @AttrRes
    public static final int layout_constraintRight_toLeftOf = 0x7f040171;

    @AttrRes
    public static final int layout_constraintRight_toRightOf = 0x7f040172;

    @AttrRes
    public static final int layout_constraintStart_toEndOf = 0x7f040173;

    @AttrRes
    public static final int layout_constraintStart_toStartOf = 0x7f040174;

    @AttrRes
    public static final int layout_constraintTop_creator = 0x7f040175;

    @AttrRes
    public static final int layout_constraintTop_toBottomOf = 0x7f040176;

    @AttrRes
    public static final int layout_constraintTop_toTopOf = 0x7f040177;

    @AttrRes
    public static final int layout_constraintVertical_bias = 0x7f040178;

    @AttrRes
    public static final int layout_constraintVertical_chainStyle = 0x7f040179;

    @AttrRes
    public static final int layout_constraintVertical_weight = 0x7f04017a;

    @AttrRes
    public static final int layout_constraintWidth_default = 0x7f04017b;

    @AttrRes
    public static final int layout_constraintWidth_max = 0x7f04017c;

    @AttrRes
    public static final int layout_constraintWidth_min = 0x7f04017d;

    @AttrRes
    public static final int layout_dodgeInsetEdges = 0x7f04017e;

    @AttrRes
    public static final int layout_editor_absoluteX = 0x7f04017f;

    @AttrRes
    public static final int layout_editor_absoluteY = 0x7f040180;

    @AttrRes
    public static final int layout_goneMarginBottom = 0x7f040181;

    @AttrRes
    public static final int layout_goneMarginEnd = 0x7f040182;

    @AttrRes
    public static final int layout_goneMarginLeft = 0x7f040183;

    @AttrRes
    public static final int layout_goneMarginRight = 0x7f040184;

    @AttrRes
    public static final int layout_goneMarginStart = 0x7f040185;

    @AttrRes
    public static final int layout_goneMarginTop = 0x7f040186;

    @AttrRes
    public static final int layout_insetEdge = 0x7f040187;

    @AttrRes
    public static final int layout_keyline = 0x7f040188;

    @AttrRes
    public static final int layout_optimizationLevel = 0x7f040189;

    @AttrRes
    public static final int layout_scrollFlags = 0x7f04018a;

    @AttrRes
    public static final int layout_scrollInterpolator = 0x7f04018b;

    @AttrRes
    public static final int leftEdgeSwipeOffset = 0x7f04018c;

    @AttrRes
    public static final int linePosition = 0x7f04018d;

    @AttrRes
    public static final int lineWidth = 0x7f04018e;

    @AttrRes
    public static final int listChoiceBackgroundIndicator = 0x7f04018f;

    @AttrRes
    public static final int listDividerAlertDialog = 0x7f040190;

    @AttrRes
    public static final int listItemLayout = 0x7f040191;

    @AttrRes
    public static final int listLayout = 0x7f040192;

    @AttrRes
    public static final int listMenuViewStyle = 0x7f040193;

    @AttrRes
    public static final int listPopupWindowStyle = 0x7f040194;

    @AttrRes
    public static final int listPreferredItemHeight = 0x7f040195;

    @AttrRes
    public static final int listPreferredItemHeightLarge = 0x7f040196;

    @AttrRes
    public static final int listPreferredItemHeightSmall = 0x7f040197;

    @AttrRes
    public static final int listPreferredItemPaddingLeft = 0x7f040198;

    @AttrRes
    public static final int listPreferredItemPaddingRight = 0x7f040199;

    @AttrRes
    public static final int liteMode = 0x7f04019a;

    @AttrRes
    public static final int logo = 0x7f04019b;

    @AttrRes
    public static final int logoDescription = 0x7f04019c;

    /**
     * The lottie_ names run 0x7f04019d to 0x7f0401a8, ordered by the letters after the prefix,
     * with lottie_autoPlay first and lottie_scale last.
     */
    @AttrRes
    public static final int lottie_autoPlay = 0x7f04019d;

    @AttrRes
    public static final int lottie_cacheStrategy = 0x7f04019e;

    @AttrRes
    public static final int lottie_colorFilter = 0x7f04019f;

    @AttrRes
    public static final int lottie_enableMergePathsForKitKatAndAbove = 0x7f0401a0;

    @AttrRes
    public static final int lottie_fileName = 0x7f0401a1;

    @AttrRes
    public static final int lottie_imageAssetsFolder = 0x7f0401a2;

    @AttrRes
    public static final int lottie_loop = 0x7f0401a3;

    @AttrRes
    public static final int lottie_progress = 0x7f0401a4;

    @AttrRes
    public static final int lottie_rawRes = 0x7f0401a5;

    @AttrRes
    public static final int lottie_repeatCount = 0x7f0401a6;

    @AttrRes
    public static final int lottie_repeatMode = 0x7f0401a7;

    @AttrRes
    public static final int lottie_scale = 0x7f0401a8;

    @AttrRes
    public static final int mapType = 0x7f0401a9;

    @AttrRes
    public static final int mask = 0x7f0401aa;

    @AttrRes
    public static final int matchChildWidth = 0x7f0401ab;

    @AttrRes
    public static final int maxActionInlineWidth = 0x7f0401ac;

    @AttrRes
    public static final int maxButtonHeight = 0x7f0401ad;

    @AttrRes
    public static final int measureWithLargestChild = 0x7f0401ae;

    @AttrRes
    public static final int mediaRouteAudioTrackDrawable = 0x7f0401af;

    @AttrRes
    public static final int mediaRouteButtonStyle = 0x7f0401b0;

    @AttrRes
    public static final int mediaRouteButtonTint = 0x7f0401b1;

    @AttrRes
    public static final int mediaRouteCloseDrawable = 0x7f0401b2;

    @AttrRes
    public static final int mediaRouteControlPanelThemeOverlay = 0x7f0401b3;

    @AttrRes
    public static final int mediaRouteDefaultIconDrawable = 0x7f0401b4;

    @AttrRes
    public static final int mediaRoutePauseDrawable = 0x7f0401b5;

    @AttrRes
    public static final int mediaRoutePlayDrawable = 0x7f0401b6;

    @AttrRes
    public static final int mediaRouteSpeakerGroupIconDrawable = 0x7f0401b7;

    @AttrRes
    public static final int mediaRouteSpeakerIconDrawable = 0x7f0401b8;

    @AttrRes
    public static final int mediaRouteStopDrawable = 0x7f0401b9;

    @AttrRes
    public static final int mediaRouteTheme = 0x7f0401ba;

    @AttrRes
    public static final int mediaRouteTvIconDrawable = 0x7f0401bb;

    /**
     * menu is 0x7f0401bc; the met_ names that follow start at 0x7f0401bd because 'e' after 'm'
     * sorts before 'u'.
     */
    @AttrRes
    public static final int menu = 0x7f0401bc;

    @AttrRes
    public static final int met_accentTypeface = 0x7f0401bd;

    @AttrRes
    public static final int met_autoValidate = 0x7f0401be;

    @AttrRes
    public static final int met_baseColor = 0x7f0401bf;

    @AttrRes
    public static final int met_bottomTextSize = 0x7f0401c0;

    @AttrRes
    public static final int met_clearButton = 0x7f0401c1;

    /**
     * Second-to-last attribute, 0x7f0401c2; the field after it is one higher and ends the run.
     */
    @AttrRes
    public static final int met_errorColor = 0x7f0401c2;

    /**
     * Last field. Its value, 0x7f0401c3, is the top of this contiguous run. A new attribute placed
     * anywhere in the list needs a value that no other field here already uses.
     */
    @AttrRes
    public static final int met_floatingLabel = 0x7f0401c3;

    }
}
