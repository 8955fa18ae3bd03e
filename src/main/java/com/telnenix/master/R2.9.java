package com.telnenix.master;

import android.support.annotation.AttrRes;

/**
 * Holds attribute resource ids as compile-time constants. Every field is a static final int set
 * from a literal, so the value is inlined into each class that uses it. It can also appear where
 * Java demands a constant expression, such as annotation arguments and switch case labels. After
 * changing a value, recompile every class that reads it, or that class keeps the old number.
 */
public final class R2 {

  /**
   * Attribute ids, one per name. The values rise by exactly one from 0x7f0300fa (editTextStyle) to
   * 0x7f03022b (progressBarStyle). That is 0x22b - 0xfa + 1 = 306 entries with no gaps and no
   * repeats. Two names sharing a value would make the attributes indistinguishable, including as
   * switch cases, where duplicate labels do not compile. Inserting an entry without renumbering
   * the ones after it would create such a clash.
   */
  public static final class attr {
    /**
     * Each id follows the standard Android layout 0xPPTTEEEE. For 0x7f0300fa this gives package
     * byte 0x7f, type byte 0x03 and entry 0x00fa. All fields here share 0x7f03, so only the low 16
     * bits differ between them. An id means something only if it equals the id the packaged
     * resources give the attribute of the same name. A mismatched value looks up a different
     * attribute, or none.
     */
    @AttrRes
    public static final int editTextStyle = 0x7f0300fa;

    @AttrRes
    public static final int el_duration = 0x7f0300fb;

    @AttrRes
    public static final int el_expanded = 0x7f0300fc;

    @AttrRes
    public static final int el_parallax = 0x7f0300fd;

    @AttrRes
    public static final int elevation = 0x7f0300fe;

    @AttrRes
    public static final int emptyVisibility = 0x7f0300ff;

    @AttrRes
    public static final int enforceMaterialTheme = 0x7f030100;

    @AttrRes
    public static final int enforceTextAppearance = 0x7f030101;

    @AttrRes
    public static final int errorEnabled = 0x7f030102;

    @AttrRes
    public static final int errorTextAppearance = 0x7f030103;

    @AttrRes
    public static final int expandActivityOverflowButtonDrawable = 0x7f030104;

    @AttrRes
    public static final int expanded = 0x7f030105;

    @AttrRes
    public static final int expandedTitleGravity = 0x7f030106;

    @AttrRes
    public static final int expandedTitleMargin = 0x7f030107;

    @AttrRes
    public static final int expandedTitleMarginBottom = 0x7f030108;

    @AttrRes
    public static final int expandedTitleMarginEnd = 0x7f030109;

    @AttrRes
    public static final int expandedTitleMarginStart = 0x7f03010a;

    @AttrRes
    public static final int expandedTitleMarginTop = 0x7f03010b;

    @AttrRes
    public static final int expandedTitleTextAppearance = 0x7f03010c;

    @AttrRes
    public static final int fabAlignmentMode = 0x7f03010d;

    @AttrRes
    public static final int fabCradleMargin = 0x7f03010e;

    @AttrRes
    public static final int fabCradleRoundedCornerRadius = 0x7f03010f;

    @AttrRes
    public static final int fabCradleVerticalOffset = 0x7f030110;

    @AttrRes
    public static final int fabCustomSize = 0x7f030111;

    @AttrRes
    public static final int fabSize = 0x7f030112;

    @AttrRes
    public static final int fab_orientation = 0x7f030113;

    @AttrRes
    public static final int fab_spacing = 0x7f030114;

    @AttrRes
    public static final int fastScrollEnabled = 0x7f030115;

    @AttrRes
    public static final int fastScrollHorizontalThumbDrawable = 0x7f030116;

    @AttrRes
    public static final int fastScrollHorizontalTrackDrawable = 0x7f030117;

    @AttrRes
    public static final int fastScrollVerticalThumbDrawable = 0x7f030118;

    @AttrRes
    public static final int fastScrollVerticalTrackDrawable = 0x7f030119;

    @AttrRes
    public static final int fillColor = 0x7f03011a;

    @AttrRes
    public static final int firstBaselineToTopHeight = 0x7f03011b;

    @AttrRes
    public static final int floatingActionButtonStyle = 0x7f03011c;

    @AttrRes
    public static final int font = 0x7f03011d;

    @AttrRes
    public static final int fontFamily = 0x7f03011e;

    @AttrRes
    public static final int fontProviderAuthority = 0x7f03011f;

    @AttrRes
    public static final int fontProviderCerts = 0x7f030120;

    @AttrRes
    public static final int fontProviderFetchStrategy = 0x7f030121;

    @AttrRes
    public static final int fontProviderFetchTimeout = 0x7f030122;

    @AttrRes
    public static final int fontProviderPackage = 0x7f030123;

    @AttrRes
    public static final int fontProviderQuery = 0x7f030124;

    @AttrRes
    public static final int fontStyle = 0x7f030125;

    @AttrRes
    public static final int fontVariationSettings = 0x7f030126;

    @AttrRes
    public static final int fontWeight = 0x7f030127;

    @AttrRes
    public static final int font_color = 0x7f030128;

    @AttrRes
    public static final int font_hint_color = 0x7f030129;

    @AttrRes
    public static final int foregroundInsidePadding = 0x7f03012a;

    @AttrRes
    public static final int gapBetweenBars = 0x7f03012b;

    @AttrRes
    public static final int goIcon = 0x7f03012c;

    @AttrRes
    public static final int gravity = 0x7f03012d;

    @AttrRes
    public static final int handle = 0x7f03012e;

    @AttrRes
    public static final int hasStickyHeaders = 0x7f03012f;

    @AttrRes
    public static final int headerLayout = 0x7f030130;

    @AttrRes
    public static final int height = 0x7f030131;

    @AttrRes
    public static final int helperText = 0x7f030132;

    @AttrRes
    public static final int helperTextEnabled = 0x7f030133;

    @AttrRes
    public static final int helperTextTextAppearance = 0x7f030134;

    @AttrRes
    public static final int hideMotionSpec = 0x7f030135;

    @AttrRes
    public static final int hideOnContentScroll = 0x7f030136;

    @AttrRes
    public static final int hideOnScroll = 0x7f030137;

    @AttrRes
    public static final int hintAnimationEnabled = 0x7f030138;

    @AttrRes
    public static final int hintEnabled = 0x7f030139;

    @AttrRes
    public static final int hintTextAppearance = 0x7f03013a;

    @AttrRes
    public static final int homeAsUpIndicator = 0x7f03013b;

    @AttrRes
    public static final int homeLayout = 0x7f03013c;

    @AttrRes
    public static final int hoveredFocusedTranslationZ = 0x7f03013d;

    @AttrRes
    public static final int hv_border_color = 0x7f03013e;

    @AttrRes
    public static final int hv_border_width = 0x7f03013f;

    @AttrRes
    public static final int hv_shadow_color = 0x7f030140;

    @AttrRes
    public static final int hv_shadow_width = 0x7f030141;

    @AttrRes
    public static final int icon = 0x7f030142;

    @AttrRes
    public static final int iconEndPadding = 0x7f030143;

    @AttrRes
    public static final int iconGravity = 0x7f030144;

    @AttrRes
    public static final int iconMargin = 0x7f030145;

    @AttrRes
    public static final int iconPadding = 0x7f030146;

    @AttrRes
    public static final int iconSize = 0x7f030147;

    @AttrRes
    public static final int iconSrc = 0x7f030148;

    @AttrRes
    public static final int iconStartPadding = 0x7f030149;

    @AttrRes
    public static final int iconTint = 0x7f03014a;

    @AttrRes
    public static final int iconTintMode = 0x7f03014b;

    @AttrRes
    public static final int iconWidth = 0x7f03014c;

    @AttrRes
    public static final int iconifiedByDefault = 0x7f03014d;

    @AttrRes
    public static final int imageButtonStyle = 0x7f03014e;

    @AttrRes
    public static final int indeterminateProgressStyle = 0x7f03014f;

    @AttrRes
    public static final int indicatorColor = 0x7f030150;

    @AttrRes
    public static final int indicatorName = 0x7f030151;

    @AttrRes
    public static final int indicator_type = 0x7f030152;

    @AttrRes
    public static final int initialActivityCount = 0x7f030153;

    @AttrRes
    public static final int innerColor = 0x7f030154;

    @AttrRes
    public static final int innerRadio = 0x7f030155;

    @AttrRes
    public static final int insetForeground = 0x7f030156;

    @AttrRes
    public static final int isAutoLoadOnBottom = 0x7f030157;

    @AttrRes
    public static final int isDrawingListUnderStickyHeader = 0x7f030158;

    @AttrRes
    public static final int isDropDownStyle = 0x7f030159;

    @AttrRes
    public static final int isLightTheme = 0x7f03015a;

    @AttrRes
    public static final int isLongScale = 0x7f03015b;

    @AttrRes
    public static final int isOnBottomStyle = 0x7f03015c;

    @AttrRes
    public static final int itemBackground = 0x7f03015d;

    @AttrRes
    public static final int itemHorizontalPadding = 0x7f03015e;

    @AttrRes
    public static final int itemHorizontalTranslationEnabled = 0x7f03015f;

    @AttrRes
    public static final int itemIconPadding = 0x7f030160;

    @AttrRes
    public static final int itemIconSize = 0x7f030161;

    @AttrRes
    public static final int itemIconTint = 0x7f030162;

    @AttrRes
    public static final int itemPadding = 0x7f030163;

    @AttrRes
    public static final int itemSpacing = 0x7f030164;

    @AttrRes
    public static final int itemTextAppearance = 0x7f030165;

    @AttrRes
    public static final int itemTextAppearanceActive = 0x7f030166;

    @AttrRes
    public static final int itemTextAppearanceInactive = 0x7f030167;

    @AttrRes
    public static final int itemTextColor = 0x7f030168;

    @AttrRes
    public static final int keylines = 0x7f030169;

    @AttrRes
    public static final int labelVisibilityMode = 0x7f03016a;

    @AttrRes
    public static final int lastBaselineToBottomHeight = 0x7f03016b;

    @AttrRes
    public static final int layout = 0x7f03016c;

    @AttrRes
    public static final int layoutManager = 0x7f03016d;

    @AttrRes
    public static final int layout_anchor = 0x7f03016e;

    @AttrRes
    public static final int layout_anchorGravity = 0x7f03016f;

    @AttrRes
    public static final int layout_behavior = 0x7f030170;

    @AttrRes
    public static final int layout_collapseMode = 0x7f030171;

    @AttrRes
    public static final int layout_collapseParallaxMultiplier = 0x7f030172;

    @AttrRes
    public static final int layout_constrainedHeight = 0x7f030173;

    @AttrRes
    public static final int layout_constrainedWidth = 0x7f030174;

    @AttrRes
    public static final int layout_constraintBaseline_creator = 0x7f030175;

    @AttrRes
    public static final int layout_constraintBaseline_toBaselineOf = 0x7f030176;

    @AttrRes
    public static final int layout_constraintBottom_creator = 0x7f030177;

    @AttrRes
    public static final int layout_constraintBottom_toBottomOf = 0x7f030178;

    @AttrRes
    public static final int layout_constraintBottom_toTopOf = 0x7f030179;

    @AttrRes
    public static final int layout_constraintCircle = 0x7f03017a;

    @AttrRes
    public static final int layout_constraintCircleAngle = 0x7f03017b;

    @AttrRes
    public static final int layout_constraintCircleRadius = 0x7f03017c;

    @AttrRes
    public static final int layout_constraintDimensionRatio = 0x7f03017d;

    @AttrRes
    public static final int layout_constraintEnd_toEndOf = 0x7f03017e;

    @AttrRes
    public static final int layout_constraintEnd_toStartOf = 0x7f03017f;

    @AttrRes
    public static final int layout_constraintGuide_begin = 0x7f030180;

    @AttrRes
    public static final int layout_constraintGuide_end = 0x7f030181;

    @AttrRes
    public static final int layout_constraintGuide_percent = 0x7f030182;

    @AttrRes
    public static final int layout_constraintHeight_default = 0x7f030183;

    @AttrRes
    public static final int layout_constraintHeight_max = 0x7f030184;

    @AttrRes
    public static final int layout_constraintHeight_min = 0x7f030185;

    @AttrRes
    public static final int layout_constraintHeight_percent = 0x7f030186;

    @AttrRes
    public static final int layout_constraintHorizontal_bias = 0x7f030187;

    @AttrRes
    public static final int layout_constraintHorizontal_chainStyle = 0x7f030188;

    @AttrRes
    public static final int layout_constraintHorizontal_weight = 0x7f030189;

    @AttrRes
    public static final int layout_constraintLeft_creator = 0x7f03018a;

    @AttrRes
    public static final int layout_constraintLeft_toLeftOf = 0x7f03018b;

    @AttrRes
    public static final int layout_constraintLeft_toRightOf = 0x7f03018c;

    @AttrRes
    public static final int layout_constraintRight_creator = 0x7f03018d;

    @AttrRes
    public static final int layout_constraintRight_toLeftOf = 0x7f03018e;

    @AttrRes
    public static final int layout_constraintRight_toRightOf = 0x7f03018f;

    @AttrRes
    public static final int layout_constraintStart_toEndOf = 0x7f030190;

    @AttrRes
    public static final int layout_constraintStart_toStartOf = 0x7f030191;

    @AttrRes
    public static final int layout_constraintTop_creator = 0x7f030192;

    @AttrRes
    public static final int layout_constraintTop_toBottomOf = 0x7f030193;

    @AttrRes
    public static final int layout_constraintTop_toTopOf = 0x7f030194;

    @AttrRes
    public static final int layout_constraintVertical_bias = 0x7f030195;

    @AttrRes
    public static final int layout_constraintVertical_chainStyle = 0x7f030196;

    @AttrRes
    public static final int layout_constraintVertical_weight = 0x7f030197;

    @AttrRes
    public static final int layout_constraintWidth_default = 0x7f030198;

    @AttrRes
    public static final int layout_constraintWidth_max = 0x7f030199;

    @AttrRes
    public static final int layout_constraintWidth_min = 0x7f03019a;

    @AttrRes
    public static final int layout_constraintWidth_percent = 0x7f03019b;

    @AttrRes
    public static final int layout_dodgeInsetEdges = 0x7f03019c;

    @AttrRes
    public static final int layout_editor_absoluteX = 0x7f03019d;

    @AttrRes
    public static final int layout_editor_absoluteY = 0x7f03019e;

    @AttrRes
    public static final int layout_goneMarginBottom = 0x7f03019f;

    @AttrRes
    public static final int layout_goneMarginEnd = 0x7f0301a0;

    @AttrRes
    public static final int layout_goneMarginLeft = 0x7f0301a1;

    @AttrRes
    public static final int layout_goneMarginRight = 0x7f0301a2;

    @AttrRes
    public static final int layout_goneMarginStart = 0x7f0301a3;

    @AttrRes
    public static final int layout_goneMarginTop = 0x7f0301a4;

    @AttrRes
    public static final int layout_insetEdge = 0x7f0301a5;

    @AttrRes
    public static final int layout_keyline = 0x7f0301a6;

    @AttrRes
    public static final int layout_optimizationLevel = 0x7f0301a7;

    @AttrRes
    public static final int layout_scrollFlags = 0x7f0301a8;

    @AttrRes
    public static final int layout_scrollInterpolator = 0x7f0301a9;

    @AttrRes
    public static final int layout_srlBackgroundColor = 0x7f0301aa;

    @AttrRes
    public static final int layout_srlSpinnerStyle = 0x7f0301ab;

    @AttrRes
    public static final int leftMarginEnd = 0x7f0301ac;

    @AttrRes
    public static final int leftMarginStart = 0x7f0301ad;

    @AttrRes
    public static final int leftSrc = 0x7f0301ae;

    @AttrRes
    public static final int leftVisbility = 0x7f0301af;

    @AttrRes
    public static final int liftOnScroll = 0x7f0301b0;

    @AttrRes
    public static final int lineHeight = 0x7f0301b1;

    @AttrRes
    public static final int lineMode = 0x7f0301b2;

    @AttrRes
    public static final int lineSpacing = 0x7f0301b3;

    @AttrRes
    public static final int listChoiceBackgroundIndicator = 0x7f0301b4;

    @AttrRes
    public static final int listDividerAlertDialog = 0x7f0301b5;

    @AttrRes
    public static final int listItemLayout = 0x7f0301b6;

    @AttrRes
    public static final int listLayout = 0x7f0301b7;

    @AttrRes
    public static final int listMenuViewStyle = 0x7f0301b8;

    @AttrRes
    public static final int listPopupWindowStyle = 0x7f0301b9;

    @AttrRes
    public static final int listPreferredItemHeight = 0x7f0301ba;

    @AttrRes
    public static final int listPreferredItemHeightLarge = 0x7f0301bb;

    @AttrRes
    public static final int listPreferredItemHeightSmall = 0x7f0301bc;

    @AttrRes
    public static final int listPreferredItemPaddingLeft = 0x7f0301bd;

    @AttrRes
    public static final int listPreferredItemPaddingRight = 0x7f0301be;

    @AttrRes
    public static final int logo = 0x7f0301bf;

    @AttrRes
    public static final int logoDescription = 0x7f0301c0;

    @AttrRes
    public static final int marker_progress = 0x7f0301c1;

    @AttrRes
    public static final int marker_visible = 0x7f0301c2;

    @AttrRes
    public static final int matProg_barColor = 0x7f0301c3;

    @AttrRes
    public static final int matProg_barSpinCycleTime = 0x7f0301c4;

    @AttrRes
    public static final int matProg_barWidth = 0x7f0301c5;

    @AttrRes
    public static final int matProg_circleRadius = 0x7f0301c6;

    @AttrRes
    public static final int matProg_fillRadius = 0x7f0301c7;

    @AttrRes
    public static final int matProg_linearProgress = 0x7f0301c8;

    @AttrRes
    public static final int matProg_progressIndeterminate = 0x7f0301c9;

    @AttrRes
    public static final int matProg_rimColor = 0x7f0301ca;

    @AttrRes
    public static final int matProg_rimWidth = 0x7f0301cb;

    @AttrRes
    public static final int matProg_spinSpeed = 0x7f0301cc;

    @AttrRes
    public static final int materialButtonStyle = 0x7f0301cd;

    @AttrRes
    public static final int materialCardViewStyle = 0x7f0301ce;

    @AttrRes
    public static final int maxActionInlineWidth = 0x7f0301cf;

    @AttrRes
    public static final int maxButtonHeight = 0x7f0301d0;

    @AttrRes
    public static final int maxExpandLines = 0x7f0301d1;

    @AttrRes
    public static final int maxHeight = 0x7f0301d2;

    @AttrRes
    public static final int maxImageSize = 0x7f0301d3;

    @AttrRes
    public static final int maxLength = 0x7f0301d4;

    @AttrRes
    public static final int maxProgress = 0x7f0301d5;

    @AttrRes
    public static final int maxWidth = 0x7f0301d6;

    /**
     * max_select and max_selects are separate attributes with their own ids, 0x7f0301d7 and
     * 0x7f0301d8. Reading one in place of the other gets whatever was set under that other name.
     */
    @AttrRes
    public static final int max_select = 0x7f0301d7;

    @AttrRes
    public static final int max_selects = 0x7f0301d8;

    @AttrRes
    public static final int measureWithLargestChild = 0x7f0301d9;

    @AttrRes
    public static final int menu = 0x7f0301da;

    @AttrRes
    public static final int minHeight = 0x7f0301db;

    @AttrRes
    public static final int minWidth = 0x7f0301dc;

    @AttrRes
    public static final int multiChoiceItemLayout = 0x7f0301dd;

    @AttrRes
    public static final int navigationContentDescription = 0x7f0301de;

    @AttrRes
    public static final int navigationIcon = 0x7f0301df;

    @AttrRes
    public static final int navigationMode = 0x7f0301e0;

    @AttrRes
    public static final int navigationViewStyle = 0x7f0301e1;

    @AttrRes
    public static final int nts_active_color = 0x7f0301e2;

    @AttrRes
    public static final int nts_animation_duration = 0x7f0301e3;

    @AttrRes
    public static final int nts_color = 0x7f0301e4;

    @AttrRes
    public static final int nts_corners_radius = 0x7f0301e5;

    @AttrRes
    public static final int nts_factor = 0x7f0301e6;

    @AttrRes
    public static final int nts_gravity = 0x7f0301e7;

    @AttrRes
    public static final int nts_inactive_color = 0x7f0301e8;

    @AttrRes
    public static final int nts_size = 0x7f0301e9;

    @AttrRes
    public static final int nts_titles = 0x7f0301ea;

    @AttrRes
    public static final int nts_type = 0x7f0301eb;

    @AttrRes
    public static final int nts_typeface = 0x7f0301ec;

    @AttrRes
    public static final int nts_weight = 0x7f0301ed;

    @AttrRes
    public static final int numericModifiers = 0x7f0301ee;

    @AttrRes
    public static final int outerColor = 0x7f0301ef;

    @AttrRes
    public static final int overlapAnchor = 0x7f0301f0;

    @AttrRes
    public static final int paddingBottomNoButtons = 0x7f0301f1;

    @AttrRes
    public static final int paddingEnd = 0x7f0301f2;

    @AttrRes
    public static final int paddingStart = 0x7f0301f3;

    @AttrRes
    public static final int paddingTopNoTitle = 0x7f0301f4;

    @AttrRes
    public static final int pageColor = 0x7f0301f5;

    @AttrRes
    public static final int panEnabled = 0x7f0301f6;

    @AttrRes
    public static final int panelBackground = 0x7f0301f7;

    @AttrRes
    public static final int panelMenuListTheme = 0x7f0301f8;

    @AttrRes
    public static final int panelMenuListWidth = 0x7f0301f9;

    @AttrRes
    public static final int password = 0x7f0301fa;

    @AttrRes
    public static final int passwordToggleContentDescription = 0x7f0301fb;

    @AttrRes
    public static final int passwordToggleDrawable = 0x7f0301fc;

    @AttrRes
    public static final int passwordToggleEnabled = 0x7f0301fd;

    @AttrRes
    public static final int passwordToggleTint = 0x7f0301fe;

    @AttrRes
    public static final int passwordToggleTintMode = 0x7f0301ff;

    @AttrRes
    public static final int picture_ac_preview_bottom_bg = 0x7f030200;

    @AttrRes
    public static final int picture_ac_preview_complete_textColor = 0x7f030201;

    @AttrRes
    public static final int picture_ac_preview_title_bg = 0x7f030202;

    @AttrRes
    public static final int picture_ac_preview_title_textColor = 0x7f030203;

    @AttrRes
    public static final int picture_arrow_down_icon = 0x7f030204;

    @AttrRes
    public static final int picture_arrow_up_icon = 0x7f030205;

    @AttrRes
    public static final int picture_bottom_bg = 0x7f030206;

    @AttrRes
    public static final int picture_checked_style = 0x7f030207;

    @AttrRes
    public static final int picture_complete_textColor = 0x7f030208;

    @AttrRes
    public static final int picture_crop_status_color = 0x7f030209;

    @AttrRes
    public static final int picture_crop_title_color = 0x7f03020a;

    @AttrRes
    public static final int picture_crop_toolbar_bg = 0x7f03020b;

    @AttrRes
    public static final int picture_folder_checked_dot = 0x7f03020c;

    @AttrRes
    public static final int picture_leftBack_icon = 0x7f03020d;

    @AttrRes
    public static final int picture_num_style = 0x7f03020e;

    @AttrRes
    public static final int picture_preview_leftBack_icon = 0x7f03020f;

    @AttrRes
    public static final int picture_preview_textColor = 0x7f030210;

    @AttrRes
    public static final int picture_right_textColor = 0x7f030211;

    @AttrRes
    public static final int picture_status_color = 0x7f030212;

    @AttrRes
    public static final int picture_statusFontColor = 0x7f030213;

    @AttrRes
    public static final int picture_style_checkNumMode = 0x7f030214;

    @AttrRes
    public static final int picture_style_numComplete = 0x7f030215;

    @AttrRes
    public static final int picture_title_textColor = 0x7f030216;

    @AttrRes
    public static final int point_selected_color = 0x7f030217;

    @AttrRes
    public static final int point_unselected_color = 0x7f030218;

    @AttrRes
    public static final int popupMenuStyle = 0x7f030219;

    @AttrRes
    public static final int popupTheme = 0x7f03021a;

    @AttrRes
    public static final int popupWindowStyle = 0x7f03021b;

    @AttrRes
    public static final int prb_clickable = 0x7f03021c;

    @AttrRes
    public static final int prb_defaultRating = 0x7f03021d;

    @AttrRes
    public static final int prb_symbolicTick = 0x7f03021e;

    @AttrRes
    public static final int prb_symbolicTickNormalColor = 0x7f03021f;

    @AttrRes
    public static final int prb_symbolicTickSelectedColor = 0x7f030220;

    @AttrRes
    public static final int prb_tickNormalDrawable = 0x7f030221;

    @AttrRes
    public static final int prb_tickSelectedDrawable = 0x7f030222;

    @AttrRes
    public static final int prb_tickSpacing = 0x7f030223;

    @AttrRes
    public static final int prb_totalTicks = 0x7f030224;

    @AttrRes
    public static final int preserveIconSpacing = 0x7f030225;

    @AttrRes
    public static final int pressedTranslationZ = 0x7f030226;

    @AttrRes
    public static final int primaryContent = 0x7f030227;

    /**
     * progres and progress are two distinct attributes, 0x7f030228 and 0x7f030229. A view that
     * declares one of them does not respond to the other.
     */
    @AttrRes
    public static final int progres = 0x7f030228;

    @AttrRes
    public static final int progress = 0x7f030229;

    @AttrRes
    public static final int progressBarPadding = 0x7f03022a;

    /**
     * This is the highest id in the block. Any attribute added after it would take 0x7f03022c,
     * provided the sequence stays contiguous.
     */
    @AttrRes
    public static final int progressBarStyle = 0x7f03022b;
  }
}
