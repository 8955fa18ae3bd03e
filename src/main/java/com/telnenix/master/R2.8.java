package com.telnenix.master;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Holds resource IDs as public static final int fields, so each value is a compile-time constant.
 * It can appear in annotation arguments and switch case labels, and javac copies it into every
 * class that reads it. Changing a value here has no effect on already compiled callers until they
 * are rebuilt too.
 */
public final class R2 {

    /**
     * Color resource IDs. Each follows the Android 0xPPTTEEEE layout: a package byte, a type byte,
     * then a 16-bit entry index. Every value here has package 0x7F and type 0x05. Entries run
     * without gaps from 0x0163 to 0x0196, 52 names in all, in ascending name order with each ID
     * one above the previous.
     */
    public static final class color {
        @ColorRes
        public static final int text_no_click = 0x7F050163;
        @ColorRes
        public static final int text_primary = 0x7F050164;
        @ColorRes
        public static final int text_tips_color = 0x7F050165;
        @ColorRes
        public static final int theme_body = 0x7F050166;
        @ColorRes
        public static final int titlebar_text_color = 0x7F050167;
        @ColorRes
        public static final int toolbar_btn_nomal = 0x7F050168;
        @ColorRes
        public static final int toolbar_btn_select = 0x7F050169;
        @ColorRes
        public static final int toolbar_spilt_line = 0x7F05016A;
        @ColorRes
        public static final int toolbar_start_color = 0x7F05016B;
        @ColorRes
        public static final int toolbar_start_hint_color = 0x7F05016C;
        @ColorRes
        public static final int tooltip_background_dark = 0x7F05016D;
        @ColorRes
        public static final int tooltip_background_light = 0x7F05016E;
        @ColorRes
        public static final int tran_img_color = 0x7F05016F;
        @ColorRes
        public static final int transimg = 0x7F050170;
        @ColorRes
        public static final int transparent = 0x7F050171;
        @ColorRes
        public static final int transparent_background = 0x7F050172;
        @ColorRes
        public static final int transparent_db = 0x7F050173;
        @ColorRes
        public static final int transparent_white = 0x7F050174;
        /**
         * The ucrop_ names sit together only because the list is sorted by name. The entry index
         * keeps counting by one across the prefix change, from 0x0174 to 0x0175.
         */
        @ColorRes
        public static final int ucrop_color_crop_background = 0x7F050175;
        @ColorRes
        public static final int ucrop_color_default_crop_frame = 0x7F050176;
        @ColorRes
        public static final int ucrop_color_default_crop_grid = 0x7F050177;
        @ColorRes
        public static final int ucrop_color_default_dimmed = 0x7F050178;
        @ColorRes
        public static final int ucrop_color_default_logo = 0x7F050179;
        @ColorRes
        public static final int ucrop_color_grey = 0x7F05017A;
        @ColorRes
        public static final int ucrop_color_orange = 0x7F05017B;
        @ColorRes
        public static final int ucrop_color_progress_wheel_line = 0x7F05017C;
        @ColorRes
        public static final int ucrop_color_statusbar = 0x7F05017D;
        @ColorRes
        public static final int ucrop_color_toolbar = 0x7F05017E;
        @ColorRes
        public static final int ucrop_color_toolbar_widget = 0x7F05017F;
        @ColorRes
        public static final int ucrop_color_widget = 0x7F050180;
        @ColorRes
        public static final int ucrop_color_widget_active = 0x7F050181;
        @ColorRes
        public static final int ucrop_color_widget_background = 0x7F050182;
        @ColorRes
        public static final int ucrop_color_widget_text = 0x7F050183;
        @ColorRes
        public static final int ucrop_scale_text_view_selector = 0x7F050184;
        @ColorRes
        public static final int ucrop_tab_color_false = 0x7F050185;
        @ColorRes
        public static final int unread_msg_color = 0x7F050186;
        @ColorRes
        public static final int uvv_black = 0x7F050187;
        @ColorRes
        public static final int uvv_gray = 0x7F050188;
        @ColorRes
        public static final int uvv_green = 0x7F050189;
        @ColorRes
        public static final int uvv_light_gray = 0x7F05018A;
        @ColorRes
        public static final int uvv_titlebar_bg = 0x7F05018B;
        @ColorRes
        public static final int vertical_scroll_bar = 0x7F05018C;
        @ColorRes
        public static final int viewfinder_mask = 0x7F05018D;
        @ColorRes
        public static final int wait_inviting = 0x7F05018E;
        @ColorRes
        public static final int white = 0x7F05018F;
        /**
         * Ordering is by plain character code. "white" sorts before "white_btn_press" because it
         * is a prefix of it. "white_btn_text_press" sorts before "windows_color" because '_'
         * (0x5F) is lower than 'n' (0x6E).
         */
        @ColorRes
        public static final int white_btn_press = 0x7F050190;
        @ColorRes
        public static final int white_btn_text_normal = 0x7F050191;
        @ColorRes
        public static final int white_btn_text_press = 0x7F050192;
        @ColorRes
        public static final int windows_color = 0x7F050193;
        @ColorRes
        public static final int write_color_selector = 0x7F050194;
        @ColorRes
        public static final int yuyue = 0x7F050195;
        /**
         * Each ID names exactly one resource, so no two fields may share a value, either within
         * this class or across the type classes. The differing type byte is what keeps colors
         * (0x05) apart from bools (0x04) and attrs (0x03) even where the entry index repeats.
         */
        @ColorRes
        public static final int zhibozhong = 0x7F050196;
    }

    /**
     * Boolean resource IDs, type byte 0x04, entries 0x0000 to 0x0005. The ID only identifies the
     * resource. The true or false value is read from resources at runtime, e.g. through
     * Resources.getBoolean, and can differ per configuration.
     */
    public static final class bool {
        /**
         * abc_ names come first purely by sort order, since 'a' is lower than 'd' and 'm'. The
         * entry index restarts at zero in each type class.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 0x7F040000;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 0x7F040001;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 0x7F040002;
        @BoolRes
        public static final int default_circle_indicator_centered = 0x7F040003;
        @BoolRes
        public static final int default_circle_indicator_snap = 0x7F040004;
        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps = 0x7F040005;
    }

    /**
     * Theme and style attribute IDs, type byte 0x03, entries 0x0000 to 0x00F9, 250 in all. An attr
     * ID names an attribute, not a value. The value is resolved from a theme or from a view's XML
     * attributes, e.g. through obtainStyledAttributes.
     */
    public static final class attr {
        /**
         * SwipeBackLayoutStyle takes entry 0 ahead of every lowercase name because capital 'S'
         * (0x53) is lower than 'a' (0x61) in character order.
         */
        @AttrRes
        public static final int SwipeBackLayoutStyle = 0x7F030000;
        @AttrRes
        public static final int actionBarDivider = 0x7F030001;
        @AttrRes
        public static final int actionBarItemBackground = 0x7F030002;
        @AttrRes
        public static final int actionBarPopupTheme = 0x7F030003;
        @AttrRes
        public static final int actionBarSize = 0x7F030004;
        @AttrRes
        public static final int actionBarSplitStyle = 0x7F030005;
        @AttrRes
        public static final int actionBarStyle = 0x7F030006;
        @AttrRes
        public static final int actionBarTabBarStyle = 0x7F030007;
        @AttrRes
        public static final int actionBarTabStyle = 0x7F030008;
        @AttrRes
        public static final int actionBarTabTextStyle = 0x7F030009;
        @AttrRes
        public static final int actionBarTheme = 0x7F03000A;
        @AttrRes
        public static final int actionBarWidgetTheme = 0x7F03000B;
        @AttrRes
        public static final int actionButtonStyle = 0x7F03000C;
        @AttrRes
        public static final int actionDropDownStyle = 0x7F03000D;
        @AttrRes
        public static final int actionLayout = 0x7F03000E;
        @AttrRes
        public static final int actionMenuTextAppearance = 0x7F03000F;
        @AttrRes
        public static final int actionMenuTextColor = 0x7F030010;
        @AttrRes
        public static final int actionModeBackground = 0x7F030011;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 0x7F030012;
        @AttrRes
        public static final int actionModeCloseDrawable = 0x7F030013;
        @AttrRes
        public static final int actionModeCopyDrawable = 0x7F030014;
        @AttrRes
        public static final int actionModeCutDrawable = 0x7F030015;
        @AttrRes
        public static final int actionModeFindDrawable = 0x7F030016;
        @AttrRes
        public static final int actionModePasteDrawable = 0x7F030017;
        @AttrRes
        public static final int actionModePopupWindowStyle = 0x7F030018;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 0x7F030019;
        @AttrRes
        public static final int actionModeShareDrawable = 0x7F03001A;
        @AttrRes
        public static final int actionModeSplitBackground = 0x7F03001B;
        @AttrRes
        public static final int actionModeStyle = 0x7F03001C;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 0x7F03001D;
        @AttrRes
        public static final int actionOverflowButtonStyle = 0x7F03001E;
        @AttrRes
        public static final int actionOverflowMenuStyle = 0x7F03001F;
        @AttrRes
        public static final int actionProviderClass = 0x7F030020;
        @AttrRes
        public static final int actionViewClass = 0x7F030021;
        @AttrRes
        public static final int activityChooserViewStyle = 0x7F030022;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 0x7F030023;
        @AttrRes
        public static final int alertDialogCenterButtons = 0x7F030024;
        @AttrRes
        public static final int alertDialogStyle = 0x7F030025;
        @AttrRes
        public static final int alertDialogTheme = 0x7F030026;
        @AttrRes
        public static final int allowStacking = 0x7F030027;
        @AttrRes
        public static final int alpha = 0x7F030028;
        @AttrRes
        public static final int alphabeticModifiers = 0x7F030029;
        @AttrRes
        public static final int appSix = 0x7F03002A;
        @AttrRes
        public static final int arrowHeadLength = 0x7F03002B;
        @AttrRes
        public static final int arrowShaftLength = 0x7F03002C;
        @AttrRes
        public static final int assetName = 0x7F03002D;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 0x7F03002E;
        @AttrRes
        public static final int autoSizeMaxTextSize = 0x7F03002F;
        @AttrRes
        public static final int autoSizeMinTextSize = 0x7F030030;
        @AttrRes
        public static final int autoSizePresetSizes = 0x7F030031;
        @AttrRes
        public static final int autoSizeStepGranularity = 0x7F030032;
        @AttrRes
        public static final int autoSizeTextType = 0x7F030033;
        /**
         * auto_select_effect follows autoSizeTextType because 'S' (0x53) sorts before '_' (0x5F).
         * The order is capitals, then underscore, then lowercase.
         */
        @AttrRes
        public static final int auto_select_effect = 0x7F030034;
        /**
         * backColor and backColorHov come before background because 'C' (0x43) is lower than 'g'
         * (0x67).
         */
        @AttrRes
        public static final int backColor = 0x7F030035;
        @AttrRes
        public static final int backColorHov = 0x7F030036;
        @AttrRes
        public static final int background = 0x7F030037;
        @AttrRes
        public static final int backgroundColor = 0x7F030038;
        @AttrRes
        public static final int backgroundSplit = 0x7F030039;
        @AttrRes
        public static final int backgroundStacked = 0x7F03003A;
        @AttrRes
        public static final int backgroundTint = 0x7F03003B;
        @AttrRes
        public static final int backgroundTintMode = 0x7F03003C;
        @AttrRes
        public static final int barLength = 0x7F03003D;
        @AttrRes
        public static final int barrierAllowsGoneWidgets = 0x7F03003E;
        @AttrRes
        public static final int barrierDirection = 0x7F03003F;
        @AttrRes
        public static final int behavior_autoHide = 0x7F030040;
        @AttrRes
        public static final int behavior_fitToContents = 0x7F030041;
        @AttrRes
        public static final int behavior_hideable = 0x7F030042;
        @AttrRes
        public static final int behavior_overlapTop = 0x7F030043;
        @AttrRes
        public static final int behavior_peekHeight = 0x7F030044;
        @AttrRes
        public static final int behavior_skipCollapsed = 0x7F030045;
        @AttrRes
        public static final int blockColor = 0x7F030046;
        @AttrRes
        public static final int blockSpacing = 0x7F030047;
        @AttrRes
        public static final int bmpNomal = 0x7F030048;
        @AttrRes
        public static final int bmpSelect = 0x7F030049;
        @AttrRes
        public static final int borderColor = 0x7F03004A;
        @AttrRes
        public static final int borderColor_txt = 0x7F03004B;
        @AttrRes
        public static final int borderWidth = 0x7F03004C;
        /**
         * borderlessButtonStyle comes after borderWidth for the same reason: 'W' (0x57) is lower
         * than 'l' (0x6C).
         */
        @AttrRes
        public static final int borderlessButtonStyle = 0x7F03004D;
        @AttrRes
        public static final int bottomAppBarStyle = 0x7F03004E;
        @AttrRes
        public static final int bottomLineColor = 0x7F03004F;
        @AttrRes
        public static final int bottomLineMarginEnd = 0x7F030050;
        @AttrRes
        public static final int bottomLineMarginStart = 0x7F030051;
        @AttrRes
        public static final int bottomNavigationStyle = 0x7F030052;
        @AttrRes
        public static final int bottomSheetDialogTheme = 0x7F030053;
        @AttrRes
        public static final int bottomSheetStyle = 0x7F030054;
        @AttrRes
        public static final int boxBackgroundColor = 0x7F030055;
        @AttrRes
        public static final int boxBackgroundMode = 0x7F030056;
        @AttrRes
        public static final int boxCollapsedPaddingTop = 0x7F030057;
        @AttrRes
        public static final int boxCornerRadiusBottomEnd = 0x7F030058;
        @AttrRes
        public static final int boxCornerRadiusBottomStart = 0x7F030059;
        @AttrRes
        public static final int boxCornerRadiusTopEnd = 0x7F03005A;
        @AttrRes
        public static final int boxCornerRadiusTopStart = 0x7F03005B;
        @AttrRes
        public static final int boxStrokeColor = 0x7F03005C;
        @AttrRes
        public static final int boxStrokeWidth = 0x7F03005D;
        @AttrRes
        public static final int buttonBarButtonStyle = 0x7F03005E;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 0x7F03005F;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 0x7F030060;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 0x7F030061;
        @AttrRes
        public static final int buttonBarStyle = 0x7F030062;
        @AttrRes
        public static final int buttonGravity = 0x7F030063;
        @AttrRes
        public static final int buttonIconDimen = 0x7F030064;
        @AttrRes
        public static final int buttonPanelSideLayout = 0x7F030065;
        @AttrRes
        public static final int buttonStyle = 0x7F030066;
        @AttrRes
        public static final int buttonStyleSmall = 0x7F030067;
        @AttrRes
        public static final int buttonTint = 0x7F030068;
        @AttrRes
        public static final int buttonTintMode = 0x7F030069;
        @AttrRes
        public static final int cardBackgroundColor = 0x7F03006A;
        @AttrRes
        public static final int cardCornerRadius = 0x7F03006B;
        @AttrRes
        public static final int cardElevation = 0x7F03006C;
        @AttrRes
        public static final int cardMaxElevation = 0x7F03006D;
        @AttrRes
        public static final int cardPreventCornerOverlap = 0x7F03006E;
        @AttrRes
        public static final int cardUseCompatPadding = 0x7F03006F;
        @AttrRes
        public static final int cardViewStyle = 0x7F030070;
        @AttrRes
        public static final int centered = 0x7F030071;
        @AttrRes
        public static final int chainUseRtl = 0x7F030072;
        @AttrRes
        public static final int checkboxStyle = 0x7F030073;
        @AttrRes
        public static final int checkedChip = 0x7F030074;
        @AttrRes
        public static final int checkedIcon = 0x7F030075;
        @AttrRes
        public static final int checkedIconEnabled = 0x7F030076;
        @AttrRes
        public static final int checkedIconVisible = 0x7F030077;
        @AttrRes
        public static final int checkedTextViewStyle = 0x7F030078;
        @AttrRes
        public static final int chipBackgroundColor = 0x7F030079;
        @AttrRes
        public static final int chipCornerRadius = 0x7F03007A;
        @AttrRes
        public static final int chipEndPadding = 0x7F03007B;
        @AttrRes
        public static final int chipGroupStyle = 0x7F03007C;
        @AttrRes
        public static final int chipIcon = 0x7F03007D;
        @AttrRes
        public static final int chipIconEnabled = 0x7F03007E;
        @AttrRes
        public static final int chipIconSize = 0x7F03007F;
        @AttrRes
        public static final int chipIconTint = 0x7F030080;
        @AttrRes
        public static final int chipIconVisible = 0x7F030081;
        @AttrRes
        public static final int chipMinHeight = 0x7F030082;
        @AttrRes
        public static final int chipSpacing = 0x7F030083;
        @AttrRes
        public static final int chipSpacingHorizontal = 0x7F030084;
        @AttrRes
        public static final int chipSpacingVertical = 0x7F030085;
        @AttrRes
        public static final int chipStandaloneStyle = 0x7F030086;
        @AttrRes
        public static final int chipStartPadding = 0x7F030087;
        @AttrRes
        public static final int chipStrokeColor = 0x7F030088;
        @AttrRes
        public static final int chipStrokeWidth = 0x7F030089;
        @AttrRes
        public static final int chipStyle = 0x7F03008A;
        @AttrRes
        public static final int ci_animator = 0x7F03008B;
        @AttrRes
        public static final int ci_drawable = 0x7F03008C;
        @AttrRes
        public static final int ci_height = 0x7F03008D;
        @AttrRes
        public static final int ci_margin = 0x7F03008E;
        @AttrRes
        public static final int ci_width = 0x7F03008F;
        /**
         * circularProgressBarStyle follows the ci_ block because '_' (0x5F) sorts below 'r'
         * (0x72).
         */
        @AttrRes
        public static final int circularProgressBarStyle = 0x7F030090;
        @AttrRes
        public static final int civ_border_color = 0x7F030091;
        @AttrRes
        public static final int civ_border_overlay = 0x7F030092;
        @AttrRes
        public static final int civ_border_width = 0x7F030093;
        @AttrRes
        public static final int civ_circle_background_color = 0x7F030094;
        @AttrRes
        public static final int civ_fill_color = 0x7F030095;
        @AttrRes
        public static final int closeIcon = 0x7F030096;
        @AttrRes
        public static final int closeIconEnabled = 0x7F030097;
        @AttrRes
        public static final int closeIconEndPadding = 0x7F030098;
        @AttrRes
        public static final int closeIconSize = 0x7F030099;
        @AttrRes
        public static final int closeIconStartPadding = 0x7F03009A;
        @AttrRes
        public static final int closeIconTint = 0x7F03009B;
        @AttrRes
        public static final int closeIconVisible = 0x7F03009C;
        @AttrRes
        public static final int closeItemLayout = 0x7F03009D;
        @AttrRes
        public static final int collapseContentDescription = 0x7F03009E;
        @AttrRes
        public static final int collapseIcon = 0x7F03009F;
        @AttrRes
        public static final int collapsedTitleGravity = 0x7F0300A0;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 0x7F0300A1;
        @AttrRes
        public static final int color = 0x7F0300A2;
        @AttrRes
        public static final int colorAccent = 0x7F0300A3;
        @AttrRes
        public static final int colorBackgroundFloating = 0x7F0300A4;
        @AttrRes
        public static final int colorBlack = 0x7F0300A5;
        @AttrRes
        public static final int colorButtonNormal = 0x7F0300A6;
        @AttrRes
        public static final int colorControlActivated = 0x7F0300A7;
        @AttrRes
        public static final int colorControlHighlight = 0x7F0300A8;
        @AttrRes
        public static final int colorControlNormal = 0x7F0300A9;
        @AttrRes
        public static final int colorError = 0x7F0300AA;
        @AttrRes
        public static final int colorPrimary = 0x7F0300AB;
        @AttrRes
        public static final int colorPrimaryDark = 0x7F0300AC;
        @AttrRes
        public static final int colorSecondary = 0x7F0300AD;
        @AttrRes
        public static final int colorSwitchThumbNormal = 0x7F0300AE;
        @AttrRes
        public static final int commitIcon = 0x7F0300AF;
        @AttrRes
        public static final int constraintSet = 0x7F0300B0;
        @AttrRes
        public static final int constraint_referenced_ids = 0x7F0300B1;
        @AttrRes
        public static final int content = 0x7F0300B2;
        @AttrRes
        public static final int contentDescription = 0x7F0300B3;
        @AttrRes
        public static final int contentInsetEnd = 0x7F0300B4;
        @AttrRes
        public static final int contentInsetEndWithActions = 0x7F0300B5;
        @AttrRes
        public static final int contentInsetLeft = 0x7F0300B6;
        @AttrRes
        public static final int contentInsetRight = 0x7F0300B7;
        @AttrRes
        public static final int contentInsetStart = 0x7F0300B8;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 0x7F0300B9;
        @AttrRes
        public static final int contentPadding = 0x7F0300BA;
        @AttrRes
        public static final int contentPaddingBottom = 0x7F0300BB;
        @AttrRes
        public static final int contentPaddingLeft = 0x7F0300BC;
        @AttrRes
        public static final int contentPaddingRight = 0x7F0300BD;
        @AttrRes
        public static final int contentPaddingTop = 0x7F0300BE;
        @AttrRes
        public static final int contentScrim = 0x7F0300BF;
        @AttrRes
        public static final int controlBackground = 0x7F0300C0;
        @AttrRes
        public static final int coordinatorLayoutStyle = 0x7F0300C1;
        @AttrRes
        public static final int corner = 0x7F0300C2;
        @AttrRes
        public static final int cornerRadius = 0x7F0300C3;
        @AttrRes
        public static final int count = 0x7F0300C4;
        @AttrRes
        public static final int counterEnabled = 0x7F0300C5;
        @AttrRes
        public static final int counterMaxLength = 0x7F0300C6;
        @AttrRes
        public static final int counterOverflowTextAppearance = 0x7F0300C7;
        @AttrRes
        public static final int counterTextAppearance = 0x7F0300C8;
        /**
         * The cpv_ attributes run from 0x00C9 to 0x00DC, 20 consecutive entries. Their shared
         * prefix groups them only through sorting; nothing else ties them together here.
         */
        @AttrRes
        public static final int cpv_innerBackgroundColor = 0x7F0300C9;
        @AttrRes
        public static final int cpv_innerPadding = 0x7F0300CA;
        @AttrRes
        public static final int cpv_innerProgressColor = 0x7F0300CB;
        @AttrRes
        public static final int cpv_outerColor = 0x7F0300CC;
        @AttrRes
        public static final int cpv_outerSize = 0x7F0300CD;
        @AttrRes
        public static final int cpv_progressNormalColor = 0x7F0300CE;
        @AttrRes
        public static final int cpv_progressNormalSize = 0x7F0300CF;
        @AttrRes
        public static final int cpv_progressReachColor = 0x7F0300D0;
        @AttrRes
        public static final int cpv_progressReachSize = 0x7F0300D1;
        @AttrRes
        public static final int cpv_progressStartArc = 0x7F0300D2;
        @AttrRes
        public static final int cpv_progressStyle = 0x7F0300D3;
        @AttrRes
        public static final int cpv_progressTextColor = 0x7F0300D4;
        @AttrRes
        public static final int cpv_progressTextOffset = 0x7F0300D5;
        @AttrRes
        public static final int cpv_progressTextPrefix = 0x7F0300D6;
        @AttrRes
        public static final int cpv_progressTextSize = 0x7F0300D7;
        @AttrRes
        public static final int cpv_progressTextSkewX = 0x7F0300D8;
        @AttrRes
        public static final int cpv_progressTextSuffix = 0x7F0300D9;
        @AttrRes
        public static final int cpv_progressTextVisible = 0x7F0300DA;
        @AttrRes
        public static final int cpv_radius = 0x7F0300DB;
        @AttrRes
        public static final int cpv_reachCapRound = 0x7F0300DC;
        @AttrRes
        public static final int cropBorderColor = 0x7F0300DD;
        @AttrRes
        public static final int cropBorderWidth = 0x7F0300DE;
        @AttrRes
        public static final int cropFocusHeight = 0x7F0300DF;
        @AttrRes
        public static final int cropFocusWidth = 0x7F0300E0;
        @AttrRes
        public static final int cropMaskColor = 0x7F0300E1;
        @AttrRes
        public static final int cropStyle = 0x7F0300E2;
        @AttrRes
        public static final int cursorColor = 0x7F0300E3;
        @AttrRes
        public static final int cursorDuration = 0x7F0300E4;
        @AttrRes
        public static final int cursorWidth = 0x7F0300E5;
        @AttrRes
        public static final int customNavigationLayout = 0x7F0300E6;
        @AttrRes
        public static final int defaultQueryHint = 0x7F0300E7;
        @AttrRes
        public static final int dialogCornerRadius = 0x7F0300E8;
        @AttrRes
        public static final int dialogPreferredPadding = 0x7F0300E9;
        @AttrRes
        public static final int dialogTheme = 0x7F0300EA;
        @AttrRes
        public static final int displayOptions = 0x7F0300EB;
        @AttrRes
        public static final int divider = 0x7F0300EC;
        @AttrRes
        public static final int dividerHorizontal = 0x7F0300ED;
        @AttrRes
        public static final int dividerPadding = 0x7F0300EE;
        @AttrRes
        public static final int dividerVertical = 0x7F0300EF;
        @AttrRes
        public static final int drag_edge = 0x7F0300F0;
        @AttrRes
        public static final int drawableSize = 0x7F0300F1;
        @AttrRes
        public static final int drawerArrowStyle = 0x7F0300F2;
        @AttrRes
        public static final int dropDownListViewStyle = 0x7F0300F3;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 0x7F0300F4;
        @AttrRes
        public static final int duration = 0x7F0300F5;
        @AttrRes
        public static final int edge_flag = 0x7F0300F6;
        @AttrRes
        public static final int edge_size = 0x7F0300F7;
        @AttrRes
        public static final int editTextBackground = 0x7F0300F8;
        /**
         * Last attr entry. 0x7F0300F9 has entry index 0xF9, which is 249, so counting from zero
         * this is the 250th attribute.
         */
        @AttrRes
        public static final int editTextColor = 0x7F0300F9;
    }
}
