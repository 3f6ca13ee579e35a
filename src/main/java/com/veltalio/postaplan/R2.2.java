package com.veltalio.postaplan;

import android.support.annotation.IdRes;

/**
 * Holds resource IDs as static final int fields initialised with literals, so each one is a
 * compile-time constant. That lets the fields appear where Java demands constants, such as
 * annotation arguments and switch case labels. A non-final field could not be used there.
 */
public final class R2 {
  /**
   * The nested class name matches the resource type, so callers write R2.id.name. It declares no
   * instance state, and all use goes through the static fields.
   */
  public static final class id {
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
     * Fields are ordered by plain character code, not by dictionary order. Uppercase letters sort
     * before the underscore, and the underscore sorts before lowercase letters. That is why
     * cropImageView comes before crop_image_menu_crop and dataBinding before data_container. A
     * field added by hand must sit at the same sorted position to keep values and order in step.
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
    @IdRes
    public static final int containerl_rl=0x7f0900cd;
    /**
     * contenier, containerl_rl and container are separate fields with separate values. Code that
     * names one of them gets only that view, never the others, so the exact spelling in a caller
     * decides which view it reaches.
     */
    @IdRes
    public static final int contenier=0x7f0900ce;
    /**
     * Field names copy the resource names exactly, including case. contentPanel and customPanel
     * keep camelCase beside the snake_case entries, and a caller must match the case exactly for
     * the reference to compile.
     */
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
    @IdRes
    public static final int datePicker=0x7f0900e4;
    /**
     * datePicker and datePicker1 are distinct IDs one apart in value. They share no behaviour
     * through their names, so code that handles one does not handle the other.
     */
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
    /**
     * edit_Profile_tv keeps its capital P. Because uppercase sorts before lowercase, it comes
     * ahead of edit_number_btn and holds the lower value.
     */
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
    /**
     * hours_seperator and expiration_seperator are spelled as they stand. A caller using any other
     * spelling will not compile, because no such field exists here.
     */
    @IdRes
    public static final int hours_seperator=0x7f090197;
    @IdRes
    public static final int hours_tens=0x7f090198;
    @IdRes
    public static final int html=0x7f090199;
    @IdRes
    public static final int hybrid=0x7f09019a;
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
     * imageInviteW_iv comes before imageInvite_iv because W has a lower character code than the
     * underscore. As a result, imageInviteW_iv holds the lower value even though its name is
     * longer.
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
    /**
     * item_touch_helper_previous_elevation sorts before the itm_ entries because e comes before m.
     * Its value therefore sits just below the five itm_ IDs that follow it.
     */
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
     * ivIcon and ivLogo come before iv_brand because uppercase letters sort ahead of the
     * underscore. The camelCase and snake_case names are interleaved by character code only.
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
     * layout_comment_button_ll is the last field and holds the highest value, 0x7f0901f7. A field
     * that sorts after it must take the next value up to keep the run unbroken.
     */
    @IdRes
    public static final int layout_comment_button_ll=0x7f0901f7;
  }
}
