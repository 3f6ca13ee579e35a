package com.veltalio.postaplan;
import android.support.annotation.AttrRes;

/**
 * Holds attribute resource IDs as static final int constants. Because each field is a compile-time
 * constant, code that reads one has the number copied in when it is compiled, so a changed value
 * reaches callers only after they are recompiled. Being constants also lets the IDs appear where
 * Java demands one, such as annotation arguments and switch case labels. The class is final, so it
 * cannot be subclassed, and its fields are read statically rather than through an instance.
 */
public final class R2 {
  public static final class attr {
    /**
     * Values run contiguously, one apart, from here to the last field with no gaps. Example:
     * 0x7f01009e plus 293 gives 0x7f0101c3, which makes 294 fields in all. Any two fields sharing
     * a value would make their attributes indistinguishable to code that compares IDs, so each
     * value must stay unique.
     */
    @AttrRes
    public static final int closeItemLayout = 0x7f01009e;

    @AttrRes
    public static final int collapseContentDescription = 0x7f01009f;

    @AttrRes
    public static final int collapseIcon = 0x7f0100a0;

    @AttrRes
    public static final int collapsedTitleGravity = 0x7f0100a1;

    @AttrRes
    public static final int collapsedTitleTextAppearance = 0x7f0100a2;

    @AttrRes
    public static final int color = 0x7f0100a3;

    @AttrRes
    public static final int colorAccent = 0x7f0100a4;

    @AttrRes
    public static final int colorBackgroundFloating = 0x7f0100a5;

    @AttrRes
    public static final int colorButtonNormal = 0x7f0100a6;

    @AttrRes
    public static final int colorControlActivated = 0x7f0100a7;

    @AttrRes
    public static final int colorControlHighlight = 0x7f0100a8;

    @AttrRes
    public static final int colorControlNormal = 0x7f0100a9;

    @AttrRes
    public static final int colorError = 0x7f0100aa;

    @AttrRes
    public static final int colorPrimary = 0x7f0100ab;

    @AttrRes
    public static final int colorPrimaryDark = 0x7f0100ac;

    @AttrRes
    public static final int colorScheme = 0x7f0100ad;

    @AttrRes
    public static final int colorSwitchThumbNormal = 0x7f0100ae;

    /**
     * Names that begin with the same prefix sit together only because of the sort order. Keep
     * these names exactly as written, since each one must match an attribute name in the resource
     * table.
     */
    @AttrRes
    public static final int com_facebook_auxiliary_view_position = 0x7f0100af;

    @AttrRes
    public static final int com_facebook_confirm_logout = 0x7f0100b0;

    @AttrRes
    public static final int com_facebook_foreground_color = 0x7f0100b1;

    @AttrRes
    public static final int com_facebook_horizontal_alignment = 0x7f0100b2;

    @AttrRes
    public static final int com_facebook_is_cropped = 0x7f0100b3;

    @AttrRes
    public static final int com_facebook_login_text = 0x7f0100b4;

    @AttrRes
    public static final int com_facebook_logout_text = 0x7f0100b5;

    @AttrRes
    public static final int com_facebook_object_id = 0x7f0100b6;

    @AttrRes
    public static final int com_facebook_object_type = 0x7f0100b7;

    @AttrRes
    public static final int com_facebook_preset_size = 0x7f0100b8;

    @AttrRes
    public static final int com_facebook_style = 0x7f0100b9;

    @AttrRes
    public static final int com_facebook_tooltip_mode = 0x7f0100ba;

    /**
     * This entry follows the com_ block because '_' sorts before 'm'. The whole list is in ASCII
     * order of name, with uppercase letters before '_' and '_' before lowercase letters, and the
     * IDs rise in that same order.
     */
    @AttrRes
    public static final int commitIcon = 0x7f0100bb;

    @AttrRes
    public static final int constraintSet = 0x7f0100bc;

    @AttrRes
    public static final int contentDescription = 0x7f0100bd;

    @AttrRes
    public static final int contentInsetEnd = 0x7f0100be;

    @AttrRes
    public static final int contentInsetEndWithActions = 0x7f0100bf;

    @AttrRes
    public static final int contentInsetLeft = 0x7f0100c0;

    @AttrRes
    public static final int contentInsetRight = 0x7f0100c1;

    @AttrRes
    public static final int contentInsetStart = 0x7f0100c2;

    @AttrRes
    public static final int contentInsetStartWithNavigation = 0x7f0100c3;

    @AttrRes
    public static final int contentPadding = 0x7f0100c4;

    @AttrRes
    public static final int contentPaddingBottom = 0x7f0100c5;

    @AttrRes
    public static final int contentPaddingLeft = 0x7f0100c6;

    @AttrRes
    public static final int contentPaddingRight = 0x7f0100c7;

    @AttrRes
    public static final int contentPaddingTop = 0x7f0100c8;

    @AttrRes
    public static final int contentProviderUri = 0x7f0100c9;

    @AttrRes
    public static final int contentScrim = 0x7f0100ca;

    @AttrRes
    public static final int controlBackground = 0x7f0100cb;

    @AttrRes
    public static final int corpusId = 0x7f0100cc;

    @AttrRes
    public static final int corpusVersion = 0x7f0100cd;

    @AttrRes
    public static final int counterEnabled = 0x7f0100ce;

    @AttrRes
    public static final int counterMaxLength = 0x7f0100cf;

    @AttrRes
    public static final int counterOverflowTextAppearance = 0x7f0100d0;

    @AttrRes
    public static final int counterTextAppearance = 0x7f0100d1;

    @AttrRes
    public static final int cropAspectRatioX = 0x7f0100d2;

    @AttrRes
    public static final int cropAspectRatioY = 0x7f0100d3;

    @AttrRes
    public static final int cropAutoZoomEnabled = 0x7f0100d4;

    @AttrRes
    public static final int cropBackgroundColor = 0x7f0100d5;

    @AttrRes
    public static final int cropBorderCornerColor = 0x7f0100d6;

    @AttrRes
    public static final int cropBorderCornerLength = 0x7f0100d7;

    @AttrRes
    public static final int cropBorderCornerOffset = 0x7f0100d8;

    @AttrRes
    public static final int cropBorderCornerThickness = 0x7f0100d9;

    @AttrRes
    public static final int cropBorderLineColor = 0x7f0100da;

    @AttrRes
    public static final int cropBorderLineThickness = 0x7f0100db;

    @AttrRes
    public static final int cropFixAspectRatio = 0x7f0100dc;

    @AttrRes
    public static final int cropGuidelines = 0x7f0100dd;

    @AttrRes
    public static final int cropGuidelinesColor = 0x7f0100de;

    @AttrRes
    public static final int cropGuidelinesThickness = 0x7f0100df;

    @AttrRes
    public static final int cropInitialCropWindowPaddingRatio = 0x7f0100e0;

    @AttrRes
    public static final int cropMaxCropResultHeightPX = 0x7f0100e1;

    @AttrRes
    public static final int cropMaxCropResultWidthPX = 0x7f0100e2;

    @AttrRes
    public static final int cropMaxZoom = 0x7f0100e3;

    @AttrRes
    public static final int cropMinCropResultHeightPX = 0x7f0100e4;

    @AttrRes
    public static final int cropMinCropResultWidthPX = 0x7f0100e5;

    @AttrRes
    public static final int cropMinCropWindowHeight = 0x7f0100e6;

    @AttrRes
    public static final int cropMinCropWindowWidth = 0x7f0100e7;

    @AttrRes
    public static final int cropMultiTouchEnabled = 0x7f0100e8;

    @AttrRes
    public static final int cropScaleType = 0x7f0100e9;

    @AttrRes
    public static final int cropShape = 0x7f0100ea;

    @AttrRes
    public static final int cropShowCropOverlay = 0x7f0100eb;

    @AttrRes
    public static final int cropShowProgressBar = 0x7f0100ec;

    @AttrRes
    public static final int cropSnapRadius = 0x7f0100ed;

    @AttrRes
    public static final int cropTouchRadius = 0x7f0100ee;

    @AttrRes
    public static final int customNavigationLayout = 0x7f0100ef;

    @AttrRes
    public static final int customTypeface = 0x7f0100f0;

    @AttrRes
    public static final int defaultIntentAction = 0x7f0100f1;

    @AttrRes
    public static final int defaultIntentActivity = 0x7f0100f2;

    @AttrRes
    public static final int defaultIntentData = 0x7f0100f3;

    @AttrRes
    public static final int defaultQueryHint = 0x7f0100f4;

    @AttrRes
    public static final int denied_chars = 0x7f0100f5;

    @AttrRes
    public static final int dialogPreferredPadding = 0x7f0100f6;

    @AttrRes
    public static final int dialogTheme = 0x7f0100f7;

    @AttrRes
    public static final int displayOptions = 0x7f0100f8;

    @AttrRes
    public static final int divider = 0x7f0100f9;

    @AttrRes
    public static final int dividerHorizontal = 0x7f0100fa;

    @AttrRes
    public static final int dividerPadding = 0x7f0100fb;

    @AttrRes
    public static final int dividerVertical = 0x7f0100fc;

    @AttrRes
    public static final int documentMaxAgeSecs = 0x7f0100fd;

    @AttrRes
    public static final int drag_edge = 0x7f0100fe;

    @AttrRes
    public static final int drawableSize = 0x7f0100ff;

    @AttrRes
    public static final int drawerArrowStyle = 0x7f010100;

    /**
     * This name differs from the next one only in the case of the D. They are two separate
     * attributes with separate IDs, and the uppercase spelling comes first in ASCII order.
     */
    @AttrRes
    public static final int dropDownListViewStyle = 0x7f010101;

    /**
     * Lowercase "dropdown" here, which is a different field from dropDownListViewStyle above.
     * Choosing the wrong spelling still compiles and silently refers to the other attribute.
     */
    @AttrRes
    public static final int dropdownListPreferredItemHeight = 0x7f010102;

    @AttrRes
    public static final int editTextBackground = 0x7f010103;

    @AttrRes
    public static final int editTextColor = 0x7f010104;

    @AttrRes
    public static final int editTextStyle = 0x7f010105;

    @AttrRes
    public static final int elevation = 0x7f010106;

    @AttrRes
    public static final int errorEnabled = 0x7f010107;

    @AttrRes
    public static final int errorTextAppearance = 0x7f010108;

    @AttrRes
    public static final int expandActivityOverflowButtonDrawable = 0x7f010109;

    @AttrRes
    public static final int expanded = 0x7f01010a;

    @AttrRes
    public static final int expandedTitleGravity = 0x7f01010b;

    @AttrRes
    public static final int expandedTitleMargin = 0x7f01010c;

    @AttrRes
    public static final int expandedTitleMarginBottom = 0x7f01010d;

    @AttrRes
    public static final int expandedTitleMarginEnd = 0x7f01010e;

    @AttrRes
    public static final int expandedTitleMarginStart = 0x7f01010f;

    @AttrRes
    public static final int expandedTitleMarginTop = 0x7f010110;

    @AttrRes
    public static final int expandedTitleTextAppearance = 0x7f010111;

    @AttrRes
    public static final int externalRouteEnabledDrawable = 0x7f010112;

    @AttrRes
    public static final int fabSize = 0x7f010113;

    @AttrRes
    public static final int fadeDelay = 0x7f010114;

    @AttrRes
    public static final int fadeLength = 0x7f010115;

    @AttrRes
    public static final int fades = 0x7f010116;

    @AttrRes
    public static final int fastScrollEnabled = 0x7f010117;

    @AttrRes
    public static final int fastScrollHorizontalThumbDrawable = 0x7f010118;

    @AttrRes
    public static final int fastScrollHorizontalTrackDrawable = 0x7f010119;

    @AttrRes
    public static final int fastScrollVerticalThumbDrawable = 0x7f01011a;

    @AttrRes
    public static final int fastScrollVerticalTrackDrawable = 0x7f01011b;

    @AttrRes
    public static final int featureType = 0x7f01011c;

    @AttrRes
    public static final int fillColor = 0x7f01011d;

    @AttrRes
    public static final int floatLabelColor = 0x7f01011e;

    @AttrRes
    public static final int font = 0x7f01011f;

    @AttrRes
    public static final int fontFamily = 0x7f010120;

    @AttrRes
    public static final int fontPath = 0x7f010121;

    @AttrRes
    public static final int fontProviderAuthority = 0x7f010122;

    @AttrRes
    public static final int fontProviderCerts = 0x7f010123;

    @AttrRes
    public static final int fontProviderFetchStrategy = 0x7f010124;

    @AttrRes
    public static final int fontProviderFetchTimeout = 0x7f010125;

    @AttrRes
    public static final int fontProviderPackage = 0x7f010126;

    @AttrRes
    public static final int fontProviderQuery = 0x7f010127;

    @AttrRes
    public static final int fontStyle = 0x7f010128;

    @AttrRes
    public static final int fontWeight = 0x7f010129;

    @AttrRes
    public static final int footerColor = 0x7f01012a;

    @AttrRes
    public static final int footerIndicatorHeight = 0x7f01012b;

    @AttrRes
    public static final int footerIndicatorStyle = 0x7f01012c;

    @AttrRes
    public static final int footerIndicatorUnderlinePadding = 0x7f01012d;

    @AttrRes
    public static final int footerLineHeight = 0x7f01012e;

    @AttrRes
    public static final int footerPadding = 0x7f01012f;

    @AttrRes
    public static final int foregroundInsidePadding = 0x7f010130;

    @AttrRes
    public static final int gapBetweenBars = 0x7f010131;

    @AttrRes
    public static final int gapWidth = 0x7f010132;

    @AttrRes
    public static final int goIcon = 0x7f010133;

    @AttrRes
    public static final int headerLayout = 0x7f010134;

    @AttrRes
    public static final int height = 0x7f010135;

    @AttrRes
    public static final int hideOnContentScroll = 0x7f010136;

    @AttrRes
    public static final int hintAnimationEnabled = 0x7f010137;

    @AttrRes
    public static final int hintEnabled = 0x7f010138;

    @AttrRes
    public static final int hintTextAppearance = 0x7f010139;

    @AttrRes
    public static final int homeAsUpIndicator = 0x7f01013a;

    @AttrRes
    public static final int homeLayout = 0x7f01013b;

    @AttrRes
    public static final int icon = 0x7f01013c;

    @AttrRes
    public static final int iconTint = 0x7f01013d;

    @AttrRes
    public static final int iconTintMode = 0x7f01013e;

    @AttrRes
    public static final int iconifiedByDefault = 0x7f01013f;

    @AttrRes
    public static final int imageAspectRatio = 0x7f010140;

    @AttrRes
    public static final int imageAspectRatioAdjust = 0x7f010141;

    @AttrRes
    public static final int imageButtonStyle = 0x7f010142;

    @AttrRes
    public static final int indeterminateProgressStyle = 0x7f010143;

    @AttrRes
    public static final int indexPrefixes = 0x7f010144;

    @AttrRes
    public static final int initialActivityCount = 0x7f010145;

    @AttrRes
    public static final int inner_parallax_factor = 0x7f010146;

    @AttrRes
    public static final int inputEnabled = 0x7f010147;

    @AttrRes
    public static final int insetForeground = 0x7f010148;

    @AttrRes
    public static final int isLightTheme = 0x7f010149;

    @AttrRes
    public static final int itemBackground = 0x7f01014a;

    @AttrRes
    public static final int itemIconTint = 0x7f01014b;

    @AttrRes
    public static final int itemPadding = 0x7f01014c;

    @AttrRes
    public static final int itemTextAppearance = 0x7f01014d;

    @AttrRes
    public static final int itemTextColor = 0x7f01014e;

    @AttrRes
    public static final int keep_hint = 0x7f01014f;

    @AttrRes
    public static final int keylines = 0x7f010150;

    @AttrRes
    public static final int latLngBoundsNorthEastLatitude = 0x7f010151;

    @AttrRes
    public static final int latLngBoundsNorthEastLongitude = 0x7f010152;

    @AttrRes
    public static final int latLngBoundsSouthWestLatitude = 0x7f010153;

    @AttrRes
    public static final int latLngBoundsSouthWestLongitude = 0x7f010154;

    /**
     * Shows the ordering rule: layout, then layoutManager, then the layout_ names. 'M' sorts
     * before '_', and '_' sorts before the lowercase letters that follow.
     */
    @AttrRes
    public static final int layout = 0x7f010155;

    @AttrRes
    public static final int layoutManager = 0x7f010156;

    @AttrRes
    public static final int layout_anchor = 0x7f010157;

    @AttrRes
    public static final int layout_anchorGravity = 0x7f010158;

    @AttrRes
    public static final int layout_behavior = 0x7f010159;

    @AttrRes
    public static final int layout_collapseMode = 0x7f01015a;

    @AttrRes
    public static final int layout_collapseParallaxMultiplier = 0x7f01015b;

    /**
     * The layout_constraint names run in one sorted stretch, with the _creator, _to...Of, bias,
     * weight, min and max variants each holding their own ID. Side pairs such as Left/Start and
     * Right/End are separate attributes, not aliases of one another.
     */
    @AttrRes
    public static final int layout_constraintBaseline_creator = 0x7f01015c;

    @AttrRes
    public static final int layout_constraintBaseline_toBaselineOf = 0x7f01015d;

    @AttrRes
    public static final int layout_constraintBottom_creator = 0x7f01015e;

    @AttrRes
    public static final int layout_constraintBottom_toBottomOf = 0x7f01015f;

    @AttrRes
    public static final int layout_constraintBottom_toTopOf = 0x7f010160;

    @AttrRes
    public static final int layout_constraintDimensionRatio = 0x7f010161;

    @AttrRes
    public static final int layout_constraintEnd_toEndOf = 0x7f010162;

    @AttrRes
    public static final int layout_constraintEnd_toStartOf = 0x7f010163;

    @AttrRes
    public static final int layout_constraintGuide_begin = 0x7f010164;

    @AttrRes
    public static final int layout_constraintGuide_end = 0x7f010165;

    @AttrRes
    public static final int layout_constraintGuide_percent = 0x7f010166;

    @AttrRes
    public static final int layout_constraintHeight_default = 0x7f010167;

    @AttrRes
    public static final int layout_constraintHeight_max = 0x7f010168;

    @AttrRes
    public static final int layout_constraintHeight_min = 0x7f010169;

    @AttrRes
    public static final int layout_constraintHorizontal_bias = 0x7f01016a;

    @AttrRes
    public static final int layout_constraintHorizontal_chainStyle = 0x7f01016b;

    @AttrRes
    public static final int layout_constraintHorizontal_weight = 0x7f01016c;

    @AttrRes
    public static final int layout_constraintLeft_creator = 0x7f01016d;

    @AttrRes
    public static final int layout_constraintLeft_toLeftOf = 0x7f01016e;

    @AttrRes
    public static final int layout_constraintLeft_toRightOf = 0x7f01016f;

    @AttrRes
    public static final int layout_constraintRight_creator = 0x7f010170;

    @AttrRes
    public static final int layout_constraintRight_toLeftOf = 0x7f010171;

    @AttrRes
    public static final int layout_constraintRight_toRightOf = 0x7f010172;

    @AttrRes
    public static final int layout_constraintStart_toEndOf = 0x7f010173;

    @AttrRes
    public static final int layout_constraintStart_toStartOf = 0x7f010174;

    @AttrRes
    public static final int layout_constraintTop_creator = 0x7f010175;

    @AttrRes
    public static final int layout_constraintTop_toBottomOf = 0x7f010176;

    @AttrRes
    public static final int layout_constraintTop_toTopOf = 0x7f010177;

    @AttrRes
    public static final int layout_constraintVertical_bias = 0x7f010178;

    @AttrRes
    public static final int layout_constraintVertical_chainStyle = 0x7f010179;

    @AttrRes
    public static final int layout_constraintVertical_weight = 0x7f01017a;

    @AttrRes
    public static final int layout_constraintWidth_default = 0x7f01017b;

    @AttrRes
    public static final int layout_constraintWidth_max = 0x7f01017c;

    @AttrRes
    public static final int layout_constraintWidth_min = 0x7f01017d;

    @AttrRes
    public static final int layout_dodgeInsetEdges = 0x7f01017e;

    /**
     * Both editor_absolute names are ordinary attribute IDs in this class and need the same
     * uniqueness as every other field here.
     */
    @AttrRes
    public static final int layout_editor_absoluteX = 0x7f01017f;

    @AttrRes
    public static final int layout_editor_absoluteY = 0x7f010180;

    @AttrRes
    public static final int layout_goneMarginBottom = 0x7f010181;

    @AttrRes
    public static final int layout_goneMarginEnd = 0x7f010182;

    @AttrRes
    public static final int layout_goneMarginLeft = 0x7f010183;

    @AttrRes
    public static final int layout_goneMarginRight = 0x7f010184;

    @AttrRes
    public static final int layout_goneMarginStart = 0x7f010185;

    @AttrRes
    public static final int layout_goneMarginTop = 0x7f010186;

    @AttrRes
    public static final int layout_insetEdge = 0x7f010187;

    @AttrRes
    public static final int layout_keyline = 0x7f010188;

    @AttrRes
    public static final int layout_optimizationLevel = 0x7f010189;

    @AttrRes
    public static final int layout_scrollFlags = 0x7f01018a;

    @AttrRes
    public static final int layout_scrollInterpolator = 0x7f01018b;

    @AttrRes
    public static final int leftEdgeSwipeOffset = 0x7f01018c;

    @AttrRes
    public static final int linePosition = 0x7f01018d;

    @AttrRes
    public static final int lineWidth = 0x7f01018e;

    @AttrRes
    public static final int listChoiceBackgroundIndicator = 0x7f01018f;

    @AttrRes
    public static final int listDividerAlertDialog = 0x7f010190;

    @AttrRes
    public static final int listItemLayout = 0x7f010191;

    @AttrRes
    public static final int listLayout = 0x7f010192;

    @AttrRes
    public static final int listMenuViewStyle = 0x7f010193;

    @AttrRes
    public static final int listPopupWindowStyle = 0x7f010194;

    @AttrRes
    public static final int listPreferredItemHeight = 0x7f010195;

    @AttrRes
    public static final int listPreferredItemHeightLarge = 0x7f010196;

    @AttrRes
    public static final int listPreferredItemHeightSmall = 0x7f010197;

    @AttrRes
    public static final int listPreferredItemPaddingLeft = 0x7f010198;

    @AttrRes
    public static final int listPreferredItemPaddingRight = 0x7f010199;

    /**
     * Name used as it stands. Like every other field here it is only an ID, and the value of the
     * attribute is stored elsewhere.
     */
    @AttrRes
    public static final int liteMode = 0x7f01019a;

    @AttrRes
    public static final int logo = 0x7f01019b;

    @AttrRes
    public static final int logoDescription = 0x7f01019c;

    @AttrRes
    public static final int lottie_autoPlay = 0x7f01019d;

    @AttrRes
    public static final int lottie_cacheStrategy = 0x7f01019e;

    @AttrRes
    public static final int lottie_colorFilter = 0x7f01019f;

    @AttrRes
    public static final int lottie_enableMergePathsForKitKatAndAbove = 0x7f0101a0;

    @AttrRes
    public static final int lottie_fileName = 0x7f0101a1;

    @AttrRes
    public static final int lottie_imageAssetsFolder = 0x7f0101a2;

    @AttrRes
    public static final int lottie_loop = 0x7f0101a3;

    @AttrRes
    public static final int lottie_progress = 0x7f0101a4;

    @AttrRes
    public static final int lottie_rawRes = 0x7f0101a5;

    @AttrRes
    public static final int lottie_repeatCount = 0x7f0101a6;

    @AttrRes
    public static final int lottie_repeatMode = 0x7f0101a7;

    @AttrRes
    public static final int lottie_scale = 0x7f0101a8;

    @AttrRes
    public static final int mapType = 0x7f0101a9;

    @AttrRes
    public static final int mask = 0x7f0101aa;

    @AttrRes
    public static final int matchChildWidth = 0x7f0101ab;

    @AttrRes
    public static final int maxActionInlineWidth = 0x7f0101ac;

    @AttrRes
    public static final int maxButtonHeight = 0x7f0101ad;

    @AttrRes
    public static final int measureWithLargestChild = 0x7f0101ae;

    @AttrRes
    public static final int mediaRouteAudioTrackDrawable = 0x7f0101af;

    @AttrRes
    public static final int mediaRouteButtonStyle = 0x7f0101b0;

    @AttrRes
    public static final int mediaRouteButtonTint = 0x7f0101b1;

    @AttrRes
    public static final int mediaRouteCloseDrawable = 0x7f0101b2;

    @AttrRes
    public static final int mediaRouteControlPanelThemeOverlay = 0x7f0101b3;

    @AttrRes
    public static final int mediaRouteDefaultIconDrawable = 0x7f0101b4;

    @AttrRes
    public static final int mediaRoutePauseDrawable = 0x7f0101b5;

    @AttrRes
    public static final int mediaRoutePlayDrawable = 0x7f0101b6;

    @AttrRes
    public static final int mediaRouteSpeakerGroupIconDrawable = 0x7f0101b7;

    @AttrRes
    public static final int mediaRouteSpeakerIconDrawable = 0x7f0101b8;

    @AttrRes
    public static final int mediaRouteStopDrawable = 0x7f0101b9;

    @AttrRes
    public static final int mediaRouteTheme = 0x7f0101ba;

    @AttrRes
    public static final int mediaRouteTvIconDrawable = 0x7f0101bb;

    @AttrRes
    public static final int menu = 0x7f0101bc;

    /**
     * The met_ names sort after menu because 't' comes after 'n'. Keep them spelled exactly as
     * written, for the same reason as the other prefixed groups.
     */
    @AttrRes
    public static final int met_accentTypeface = 0x7f0101bd;

    @AttrRes
    public static final int met_autoValidate = 0x7f0101be;

    @AttrRes
    public static final int met_baseColor = 0x7f0101bf;

    @AttrRes
    public static final int met_bottomTextSize = 0x7f0101c0;

    @AttrRes
    public static final int met_clearButton = 0x7f0101c1;

    @AttrRes
    public static final int met_errorColor = 0x7f0101c2;

    /**
     * Last field. Its value, 0x7f0101c3, is the top of this contiguous run. A new attribute placed
     * anywhere in the list needs a value that no other field here already uses.
     */
    @AttrRes
    public static final int met_floatingLabel = 0x7f0101c3;

  }
}
