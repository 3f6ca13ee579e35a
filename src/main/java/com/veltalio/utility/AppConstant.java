/*
 * Holds the shared string keys and integer codes that screens use to pass extras, tag requests and
 * results, and mark a user's relationship status. Nothing here has behavior, so each value matters
 * only in how callers compare it.
 */
package com.veltalio.utility;

public class AppConstant {

    public static final String ADDRESS_API_KEY = "YOUR_API_KEY";

    /**
     * String keys for extras; the sender and the receiver must use the same constant for a value
     * to be found.
     */
    public static final String ISVISITOR = "isVisitor";
    public static final String COMING_FROM = "mComingFrom";
    public static final String LEFT_FROM = "leftFrom";

    /**
     * Request and result codes in the 1001 to 1012 range. A new code needs a value not already
     * used here, or a handler comparing ints cannot tell the two apart.
     */
    public static final int REQ_GET_HOMETOWN = 1010;
    public static final int REQ_GET_SEARCH_EVENT = 1011;
    public static final int REQ_GET_TICKET_BACK = 1012;
    public static final int RES_CODE_INVITE_FRIEND = 1001;
    public static final int RES_CODE_HELP_CENTRE = 1002;
    public static final int RES_CODE_CHANGE_PASSWORD = 1003;
    public static final int SHOW_CATEGORY = 558;


    public static final int RES_CODE_VIEW_IMAGE = 1004;
    public static final int RES_CODE_SHOW_PROFILE = 1005;
    public static final int RES_CODE_FACEBBOK_FRIEND = 1006;
    public static final int RES_CODE_VIEW_EVENT_IMAGE = 1006;
    public static final int RES_CODE_VIEW_EVENT_FRIEND = 1007;
    public static final int RES_CODE_VIEW_EVENT_COMMENT = 1008;
    public static final int RES_CODE_RESET_PASSWORD = 1009;
    /**
     * Screen and action codes in the 5xx range. Together with SHOW_CATEGORY (558) and
     * RESET_PASSWORD_FROM_SETTING (513), each 5xx value is distinct.
     */
    public static final int VIEW_EVENT_IMAGE = 511;
    public static final int VIEW_ADD_IMAGE = 521;
    public static final int VIEW_EVENT_COMMENT = 512;
    public static final int VIEW_EVENT_COMMENT_SHOW = 518;
    public static final int VIEW_EVENT_FRIENDs = 520;
    public static final int SHARE_EVENT = 522;
    public static final int SHOW_REQUEST_PROFILE = 507;
    public static final int SHOW_FRIEND_PROFILE = 508;
    public static final int SHOW_OTHER_VISITOR_PROFILE = 509;
    public static final int SHOW_PERSONAL_PROFILE = 510;
    public static final int SHOW_PENDING_REQUEST_PROFILE = 514;
    public static final int INVITE_FACEBOOK = 502;
    public static final int REQ_CODE_GALLARY = 505;

    public static final int INVITE_MAIL = 515;
    public static final int INVITE_SMS = 516;
    public static final int INVITE_Whatsapp = 517;


    public static final int INVITE_FRIEND = 519;

    public static final int EVENT_DETAIL = 402;
    public static final int EVENT_FINALIZE = 401;

    public static final int VIEW_EVENT_COMMENT_ONLY = 524;
    public static final int VIEW_EVENT_DETAIL = 523;


    /**
     * Keys must match exactly: "eventGuid" (EVENTID) and "EVENT_GUID" (EVENT_GUID) are different
     * keys, so the receiver has to use the constant the sender used.
     */
    public static final String GALLERY_BEAN = "gallery";
    public static final String ARRAY_LIST_IMAGE = "arrayListImage";
    public static final String POSITION = "position";
    public static final String URL = "URL";
    public static final String EVENTID = "eventGuid";
    public static final String EVENT_NAME = "eventName";
    public static final String EVENT_GUID = "EVENT_GUID";
    public static final String EVENT_JOINED = "isEventjoined";
    public static final String EVENT_DETAIL_ID = "eventDetailGuid";

    public static final String FRIENDS = "Friends";
    public static final String REQUEST = "Request";


    /**
     * Relationship states are digit strings, not ints. They compare only as strings, so a numeric
     * status of 1 will not equal FRIEND without conversion.
     */
    public static final String OWN = "0";
    public static final String FRIEND = "1";
    public static final String PENDING_REQ = "2";
    public static final String RECEIVE_REQ = "3";
    public static final String OTHER = "4";


    public static final String TRANSACTION_ID = "transactionId";
    public static final String CATEGORY_ID = "category_id";
    public static final int RESET_PASSWORD_FROM_SETTING = 513;

    public static final String VISITOR_ID = "visitorId";


    public static final String EVENT_PAST = "eventPast";
    public static final String EVENT_PAST_COMMENT = "eventPastComment";

    public static final String USERS = "Users";
    public static final String SMALL = "SMALL";
    public static final String MEDIUM = "MEDIUM";


    public static final int EVENT_LIST = 525;
    public static final String USERBEAN = "userBean";
    public static final String EVENT = "event";
    /**
     * If read as milliseconds, 1800000 is 30 minutes (1800000 / 60000 = 30).
     */
    public static final int TIME_INTERVAL = 1800000;
    public static final String PATH_LIST = "path_list";
    public static final String IMAGE_FILE_PATH = "ImageFilePath";
    public static final String SELECTED_TAB = "SELECTED_TAB";
    public static final String NOTIFY_ID = "NotifyId";
    public static final String GCM = "gcm";
}
