package com.veltalio.postaplan;

import android.support.annotation.DrawableRes;

// Drawable resource identifiers.
public final class R2 {
    /**
     * Nested class named like the platform's R.drawable, so call sites read R2.drawable.name.
     * Every field is a static final int with a constant initializer, so javac inlines the number
     * into each class that uses it. A changed value only takes effect in callers once they are
     * recompiled. Because they are compile-time constants, these fields can also serve as switch
     * case labels and annotation arguments.
     */
    public static final class drawable {
        /**
         * Each value has to equal the id the app's resource table gives the drawable of the same
         * name. If it doesn't, a lookup quietly loads a different image or fails as not found. All
         * entries share the 0x7f package byte used for the application's own resources. The low
         * bits climb by one per line in alphabetical order of the name, from 0x7f08025d here to
         * 0x7f080382 on the last line, which is 294 consecutive ids with no gaps.
         */
        @DrawableRes public static final int icon_email=0x7f08025d;
        /**
         * Paired names such as icon_email and icon_email_hover happen to get adjacent ids,
         * 0x7f08025d and 0x7f08025e. That is only a result of the sort order, so never derive one
         * from the other by adding 1. Inserting a name that sorts between them would move every
         * later id by one.
         */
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
        /**
         * The xxhdpi suffix is just part of the resource name. Android picks a density variant
         * from the resource directory qualifier, not from the name, so this id does not pin the
         * image to one density.
         */
        @DrawableRes public static final int icon_time_notification_xxhdpi=0x7f08028b;
        @DrawableRes public static final int icon_version=0x7f08028c;
        @DrawableRes public static final int icon_version_hover=0x7f08028d;
        @DrawableRes public static final int icon_view_image=0x7f08028e;
        @DrawableRes public static final int icon_view_image_activity_xxhdpi=0x7f08028f;
        @DrawableRes public static final int icon_view_more=0x7f080290;
        /**
         * img2 is kept as the exact resource name. Renaming the field without renaming the
         * resource breaks the match between the name and the id.
         */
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
         * The l_1 to l_12 entries are ordered as strings, not as numbers. So l_10, l_11 and l_12
         * sit between l_1 and l_2. Worked example: l_1 is 0x7f0802a9 and l_1 + 1 is 0x7f0802aa,
         * which is l_10, not l_2. l_2 is 0x7f0802ad. Any code that picks one of these by index
         * needs an explicit table such as an int[] built from the named fields, not arithmetic on
         * l_1.
         */
        @DrawableRes public static final int l_1=0x7f0802a9;
        @DrawableRes public static final int l_10=0x7f0802aa;
        @DrawableRes public static final int l_11=0x7f0802ab;
        @DrawableRes public static final int l_12=0x7f0802ac;
        /**
         * l_2 follows l_12 here because "l_12" sorts before "l_2" character by character.
         */
        @DrawableRes public static final int l_2=0x7f0802ad;
        @DrawableRes public static final int l_3=0x7f0802ae;
        @DrawableRes public static final int l_4=0x7f0802af;
        @DrawableRes public static final int l_5=0x7f0802b0;
        @DrawableRes public static final int l_6=0x7f0802b1;
        @DrawableRes public static final int l_7=0x7f0802b2;
        @DrawableRes public static final int l_8=0x7f0802b3;
        @DrawableRes public static final int l_9=0x7f0802b4;
        /**
         * label_final and label_final_detail are separate resources with separate ids. Sharing a
         * prefix does not make one a variant of the other.
         */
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
        /**
         * nblowout and nmap are used exactly as they appear in the resource table; the field name
         * must match the resource name character for character.
         */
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
        /**
         * pugnotification_ic_launcher and pugnotification_ic_placeholder are distinct drawables
         * with their own ids. Neither one falls back to the other.
         */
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
        /**
         * thumb and thumb_264 are two separate resources. The numeric suffix is part of the name
         * and does not change how the image is loaded.
         */
        @DrawableRes public static final int thumb_264=0x7f08035a;
        /**
         * ticket_not_drawable and ticket_not_drawable_selected are two independent ids. Any
         * selected/unselected switching has to name both explicitly.
         */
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
         * vector_drawable_calendarioverde___ with three trailing underscores is a different
         * resource from vector_drawable_calendarioverde on the line above. Trimming the
         * underscores would make both fields refer to one name, and the file would no longer
         * compile.
         */
        @DrawableRes public static final int vector_drawable_calendarioverde___=0x7f080370;
        @DrawableRes public static final int vector_drawable_miniticketverde=0x7f080371;
        /**
         * The trailing underscore in vector_drawable_ticketplansicon_ belongs to the resource name
         * and has to stay.
         */
        @DrawableRes public static final int vector_drawable_ticketplansicon_=0x7f080372;
        @DrawableRes public static final int video_camera_btn=0x7f080373;
        @DrawableRes public static final int vignette_map=0x7f080374;
        @DrawableRes public static final int vintage=0x7f080375;
        @DrawableRes public static final int visa=0x7f080376;
        /**
         * The vpi__ prefix has a double underscore, and the name must keep it exactly. The seven
         * vpi__ entries run in alphabetical order, so selected and unselected states are not
         * interleaved by id.
         */
        @DrawableRes public static final int vpi__tab_indicator=0x7f080377;
        @DrawableRes public static final int vpi__tab_selected_focused_holo=0x7f080378;
        @DrawableRes public static final int vpi__tab_selected_holo=0x7f080379;
        @DrawableRes public static final int vpi__tab_selected_pressed_holo=0x7f08037a;
        @DrawableRes public static final int vpi__tab_unselected_focused_holo=0x7f08037b;
        @DrawableRes public static final int vpi__tab_unselected_holo=0x7f08037c;
        @DrawableRes public static final int vpi__tab_unselected_pressed_holo=0x7f08037d;
        @DrawableRes public static final int walden_map=0x7f08037e;
        @DrawableRes public static final int whatsapp=0x7f08037f;
        @DrawableRes public static final int white=0x7f080380;
        @DrawableRes public static final int white_border=0x7f080381;
        /**
         * Last entry, 0x7f080382. Any new drawable gets an id according to its alphabetical
         * position, not simply the next number after this one. Values in this block must be kept
         * in step with the resource table whenever a drawable is added, removed or renamed.
         */
        @DrawableRes public static final int white_circle=0x7f080382;
    }
}
