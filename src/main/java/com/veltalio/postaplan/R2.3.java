package com.veltalio.postaplan;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Every field here is a static final int with a literal initializer, so javac treats it as a
 * compile-time constant and copies its value into each class that reads it. Changing a value
 * therefore takes effect only after those callers are recompiled too. These constants are also
 * legal in annotation arguments and switch case labels, which ordinary non-constant ints are not.
 */
public final class R2 {
    public static final class drawable {
        /**
         * Each value follows the Android resource id layout 0xPPTTEEEE: package byte, type byte,
         * then a 16-bit entry index. For 0x7f080006 that is package 0x7f, type 0x08, entry 0x0006.
         * Every drawable value shown shares the 0x7f08 prefix.
         */
        @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
        @DrawableRes public static final int abc_action_bar_item_background_material = 0x7f080007;
        @DrawableRes public static final int abc_btn_borderless_material = 0x7f080008;
        @DrawableRes public static final int abc_btn_check_material = 0x7f080009;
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
         * This is the last drawable shown, at entry 0x0049. From 0x0006 to 0x0049 inclusive there
         * are 0x49 - 0x06 + 1 = 68 values, one per line, with none skipped.
         */
        @DrawableRes public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
    }
    public static final class id {
        /**
         * This block uses type byte 0x09, not the 0x08 used for drawables. So an id value can
         * never equal a drawable value, even at the same entry index. The first entry here is
         * 0x034b, which is 843.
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
        /**
         * The names separator, seperator_view and seprator_view each have their own value, so a
         * lookup with one will not find a view tagged with another. Spell the name exactly as
         * declared.
         */
        @IdRes public static final int separator = 0x7f09035d;
        @IdRes public static final int seperator_view = 0x7f09035e;
        @IdRes public static final int seprator_view = 0x7f09035f;
        @IdRes public static final int set_user_profile_tv = 0x7f090360;
        /**
         * The names shadowViewRight and shadowViewleft differ in letter case as well as side. Java
         * names are case-sensitive, so each must be written exactly as declared here.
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
         * The names swipeRefreshLayout, swipe_container, swipe_refresh_layout and
         * swipe_refresh_widget are four separate ids with consecutive values, not aliases. A
         * lookup must use the same name the target view was given.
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
         * This id and the text1 and text2 ids below carry package byte 0x7f. Platform ids with
         * similar names use package byte 0x01, so the two sets never share a value and cannot be
         * swapped for one another.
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
        @IdRes public static final int view1 = 0x7f090428;
        /**
         * The names viewPager and view_pager are separate constants with different values, so code
         * written against one will not match a view declared with the other.
         */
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
         * The names webView, web_view and webview_fragment are three distinct ids with consecutive
         * values. One cannot stand in for another when looking up a view.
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
         * This is the last id shown, at entry 0x0443 (1091). The block runs from 843 to 1091, so
         * it holds 1091 - 843 + 1 = 249 values, one per line, with none skipped.
         */
        @IdRes public static final int year_label = 0x7f090443;
    }
}
