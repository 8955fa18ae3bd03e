package com.telnenix.master;
import android.support.annotation.ColorRes;

/**
 * Holds color resource IDs as static final int constants, so javac folds each value into every
 * class that reads it. That makes them usable where only constant expressions are allowed, such as
 * switch case labels and annotation elements. It also means a class compiled against one value
 * keeps that number until it is rebuilt. Each value must therefore match the ID the packaged
 * resources assign to the same name. A mismatch makes resource lookups return a different color or
 * throw Resources.NotFoundException. The class is final and declares no instance state, so it
 * serves only as a namespace.
 */
public final class R2 {
  /**
   * The lowercase nested class name mirrors the resource type, so references read as
   * R2.color.name. Within it, names appear in ascending character-code order, and each value is
   * one more than the previous with no gaps. The 308 entries run from 0x7f05002f to 0x7f050162,
   * and 0x162 - 0x2f + 1 = 308. Java rejects two fields with the same name, so a color name can
   * appear only once. The gap-free sequence means no two names share an ID. Every value is a
   * positive int, since it is below 0x80000000, so sorting by value gives the same order as
   * sorting by name.
   */
  public static final class color {
    @ColorRes
    public static final int all_members_bg_color = 0x7f05002f;
    @ColorRes
    public static final int announce_line = 0x7f050030;
    @ColorRes
    public static final int answer_content_bg_night = 0x7f050031;
    @ColorRes
    public static final int app_theme = 0x7f050032;
    @ColorRes
    public static final int app_theme_red = 0x7f050033;
    @ColorRes
    public static final int app_title_color = 0x7f050034;
    @ColorRes
    public static final int authorCode = 0x7f050035;
    /**
     * back_font_gray (0x7f050036) sorts ahead of background_floating_material_dark (0x7f050037)
     * because the underscore after "back" has a lower character code than 'g'.
     */
    @ColorRes
    public static final int back_font_gray = 0x7f050036;
    @ColorRes
    public static final int background_floating_material_dark = 0x7f050037;
    @ColorRes
    public static final int background_floating_material_light = 0x7f050038;
    @ColorRes
    public static final int background_material_dark = 0x7f050039;
    @ColorRes
    public static final int background_material_light = 0x7f05003a;
    @ColorRes
    public static final int backgroupcolor = 0x7f05003b;
    @ColorRes
    public static final int backgroupgraycolor = 0x7f05003c;
    @ColorRes
    public static final int bannerqcolor = 0x7f05003d;
    /**
     * bar_grey sorts before bar_grey_90 because a name that is a prefix of another comes first.
     * The pair holds 0x7f05003e and 0x7f05003f.
     */
    @ColorRes
    public static final int bar_grey = 0x7f05003e;
    @ColorRes
    public static final int bar_grey_90 = 0x7f05003f;
    @ColorRes
    public static final int bg_backgroud = 0x7f050040;
    @ColorRes
    public static final int bg_edittext_color = 0x7f050041;
    @ColorRes
    public static final int bg_horizontal_btn_normal = 0x7f050042;
    @ColorRes
    public static final int bg_horizontal_btn_selected = 0x7f050043;
    @ColorRes
    public static final int bg_horizontal_line_color = 0x7f050044;
    @ColorRes
    public static final int bg_indicator_point_normal = 0x7f050045;
    @ColorRes
    public static final int bg_indicator_point_selected = 0x7f050046;
    @ColorRes
    public static final int biaoqiancolor = 0x7f050047;
    @ColorRes
    public static final int biaozianqian = 0x7f050048;
    @ColorRes
    public static final int biaozianzi = 0x7f050049;
    /**
     * Keeping the ascending, gap-free order means a name added mid-list shifts every later value.
     * A new name black0 would sort between black and black1 and take 0x7f05004b. That pushes
     * black1 to 0x7f05004c and moves text_line_color from 0x7f050162 to 0x7f050163. Every later
     * constant, and every class that inlined one of them, would then have to change together.
     */
    @ColorRes
    public static final int black = 0x7f05004a;
    @ColorRes
    public static final int black1 = 0x7f05004b;
    @ColorRes
    public static final int black2 = 0x7f05004c;
    @ColorRes
    public static final int black_alpha_144 = 0x7f05004d;
    @ColorRes
    public static final int black_gray = 0x7f05004e;
    @ColorRes
    public static final int blue = 0x7f05004f;
    @ColorRes
    public static final int blue_btn_cannot_pressed = 0x7f050050;
    @ColorRes
    public static final int blue_btn_normal = 0x7f050051;
    @ColorRes
    public static final int blue_btn_pressed = 0x7f050052;
    @ColorRes
    public static final int blue_btn_text_70 = 0x7f050053;
    @ColorRes
    public static final int blue_btn_text_press = 0x7f050054;
    @ColorRes
    public static final int bottom_navigation_color = 0x7f050055;
    @ColorRes
    public static final int bottomcolor = 0x7f050056;
    @ColorRes
    public static final int bright_foreground_disabled_material_dark = 0x7f050057;
    @ColorRes
    public static final int bright_foreground_disabled_material_light = 0x7f050058;
    @ColorRes
    public static final int bright_foreground_inverse_material_dark = 0x7f050059;
    @ColorRes
    public static final int bright_foreground_inverse_material_light = 0x7f05005a;
    @ColorRes
    public static final int bright_foreground_material_dark = 0x7f05005b;
    @ColorRes
    public static final int bright_foreground_material_light = 0x7f05005c;
    @ColorRes
    public static final int btn_send_textcolor = 0x7f05005d;
    @ColorRes
    public static final int button_material_dark = 0x7f05005e;
    @ColorRes
    public static final int button_material_light = 0x7f05005f;
    @ColorRes
    public static final int button_no_click = 0x7f050060;
    @ColorRes
    public static final int button_press = 0x7f050061;
    @ColorRes
    public static final int cardview_dark_background = 0x7f050062;
    @ColorRes
    public static final int cardview_light_background = 0x7f050063;
    @ColorRes
    public static final int cardview_shadow_end_color = 0x7f050064;
    @ColorRes
    public static final int cardview_shadow_start_color = 0x7f050065;
    @ColorRes
    public static final int chat_detail_item_hit_color = 0x7f050066;
    @ColorRes
    public static final int chat_item_file_size = 0x7f050067;
    @ColorRes
    public static final int chat_text_color = 0x7f050068;
    /**
     * Ordering compares character codes and is case-sensitive. Uppercase letters sort before the
     * underscore, so colorAccent through colorTopTip (0x7f050069 to 0x7f05007c) all come before
     * color_4d at 0x7f05007d.
     */
    @ColorRes
    public static final int colorAccent = 0x7f050069;
    @ColorRes
    public static final int colorBack = 0x7f05006a;
    @ColorRes
    public static final int colorBackHov = 0x7f05006b;
    @ColorRes
    public static final int colorBlack_Three = 0x7f05006c;
    @ColorRes
    public static final int colorButtonBgDisble = 0x7f05006d;
    @ColorRes
    public static final int colorContentBg = 0x7f05006e;
    @ColorRes
    public static final int colorItemClip = 0x7f05006f;
    @ColorRes
    public static final int colorItemLine = 0x7f050070;
    @ColorRes
    public static final int colorItemNormal = 0x7f050071;
    @ColorRes
    public static final int colorItemPressed = 0x7f050072;
    @ColorRes
    public static final int colorItemTip = 0x7f050073;
    @ColorRes
    public static final int colorItemValue = 0x7f050074;
    @ColorRes
    public static final int colorPilotButtonBg = 0x7f050075;
    @ColorRes
    public static final int colorPilotButtonPressBg = 0x7f050076;
    @ColorRes
    public static final int colorPrimary = 0x7f050077;
    @ColorRes
    public static final int colorPrimaryDark = 0x7f050078;
    @ColorRes
    public static final int colorThumb = 0x7f050079;
    @ColorRes
    public static final int colorThumbHov = 0x7f05007a;
    @ColorRes
    public static final int colorTitleBg = 0x7f05007b;
    @ColorRes
    public static final int colorTopTip = 0x7f05007c;
    @ColorRes
    public static final int color_4d = 0x7f05007d;
    @ColorRes
    public static final int color_53 = 0x7f05007e;
    @ColorRes
    public static final int color_69 = 0x7f05007f;
    @ColorRes
    public static final int color_activity_blue_bg = 0x7f050080;
    @ColorRes
    public static final int color_b3b3b3 = 0x7f050081;
    @ColorRes
    public static final int color_black_333333 = 0x7f050082;
    @ColorRes
    public static final int color_f0 = 0x7f050083;
    @ColorRes
    public static final int color_f2 = 0x7f050084;
    @ColorRes
    public static final int color_fa = 0x7f050085;
    @ColorRes
    public static final int color_gray_d9d9d9 = 0x7f050086;
    @ColorRes
    public static final int color_grey_999999 = 0x7f050087;
    @ColorRes
    public static final int color_grey_eaeaea = 0x7f050088;
    @ColorRes
    public static final int color_line_border = 0x7f050089;
    @ColorRes
    public static final int color_new = 0x7f05008a;
    @ColorRes
    public static final int color_orange = 0x7f05008b;
    @ColorRes
    public static final int color_split_line_d9d9d9 = 0x7f05008c;
    /**
     * The ten vote item colors hold consecutive values, 0x7f05008d through 0x7f050096, because
     * their trailing digits 0 to 9 sort in order with nothing between them. That run stays
     * adjacent only while no new name sorts inside it. A name such as color_vote_item_10 would
     * sort right after color_vote_item_1, split the run, and shift items 2 to 9 up by one.
     */
    @ColorRes
    public static final int color_vote_item_0 = 0x7f05008d;
    @ColorRes
    public static final int color_vote_item_1 = 0x7f05008e;
    @ColorRes
    public static final int color_vote_item_2 = 0x7f05008f;
    @ColorRes
    public static final int color_vote_item_3 = 0x7f050090;
    @ColorRes
    public static final int color_vote_item_4 = 0x7f050091;
    @ColorRes
    public static final int color_vote_item_5 = 0x7f050092;
    @ColorRes
    public static final int color_vote_item_6 = 0x7f050093;
    @ColorRes
    public static final int color_vote_item_7 = 0x7f050094;
    @ColorRes
    public static final int color_vote_item_8 = 0x7f050095;
    @ColorRes
    public static final int color_vote_item_9 = 0x7f050096;
    @ColorRes
    public static final int combination_font_press = 0x7f050097;
    @ColorRes
    public static final int combination_menu_font_default = 0x7f050098;
    @ColorRes
    public static final int combination_menu_font_press = 0x7f050099;
    @ColorRes
    public static final int commentlinecolor = 0x7f05009a;
    @ColorRes
    public static final int contacts_pinner_txt = 0x7f05009b;
    @ColorRes
    public static final int conv_list_background = 0x7f05009c;
    @ColorRes
    public static final int conv_list_split_line_color = 0x7f05009d;
    @ColorRes
    public static final int coursebgcolor = 0x7f05009e;
    @ColorRes
    public static final int default_circle_indicator_fill_color = 0x7f05009f;
    @ColorRes
    public static final int default_circle_indicator_page_color = 0x7f0500a0;
    @ColorRes
    public static final int default_circle_indicator_stroke_color = 0x7f0500a1;
    @ColorRes
    public static final int default_cursor_color = 0x7f0500a2;
    @ColorRes
    public static final int del_conversation_background = 0x7f0500a3;
    @ColorRes
    public static final int dengdaizhibo = 0x7f0500a4;
    @ColorRes
    public static final int design_bottom_navigation_shadow_color = 0x7f0500a5;
    @ColorRes
    public static final int design_default_color_primary = 0x7f0500a6;
    @ColorRes
    public static final int design_default_color_primary_dark = 0x7f0500a7;
    @ColorRes
    public static final int design_error = 0x7f0500a8;
    @ColorRes
    public static final int design_fab_shadow_end_color = 0x7f0500a9;
    @ColorRes
    public static final int design_fab_shadow_mid_color = 0x7f0500aa;
    @ColorRes
    public static final int design_fab_shadow_start_color = 0x7f0500ab;
    @ColorRes
    public static final int design_fab_stroke_end_inner_color = 0x7f0500ac;
    @ColorRes
    public static final int design_fab_stroke_end_outer_color = 0x7f0500ad;
    @ColorRes
    public static final int design_fab_stroke_top_inner_color = 0x7f0500ae;
    @ColorRes
    public static final int design_fab_stroke_top_outer_color = 0x7f0500af;
    @ColorRes
    public static final int design_snackbar_background_color = 0x7f0500b0;
    @ColorRes
    public static final int design_tint_password_toggle = 0x7f0500b1;
    @ColorRes
    public static final int dialog_input_hint_color = 0x7f0500b2;
    @ColorRes
    public static final int dialog_select_color = 0x7f0500b3;
    @ColorRes
    public static final int dialog_transparent_bg = 0x7f0500b4;
    @ColorRes
    public static final int dim_foreground_disabled_material_dark = 0x7f0500b5;
    @ColorRes
    public static final int dim_foreground_disabled_material_light = 0x7f0500b6;
    @ColorRes
    public static final int dim_foreground_material_dark = 0x7f0500b7;
    @ColorRes
    public static final int dim_foreground_material_light = 0x7f0500b8;
    /**
     * The same case-sensitive rule puts divideLine (0x7f0500b9) before divider (0x7f0500ba),
     * because 'L' has a lower character code than 'r'.
     */
    @ColorRes
    public static final int divideLine = 0x7f0500b9;
    @ColorRes
    public static final int divider = 0x7f0500ba;
    @ColorRes
    public static final int divider_color = 0x7f0500bb;
    @ColorRes
    public static final int error_color_material_dark = 0x7f0500bc;
    @ColorRes
    public static final int error_color_material_light = 0x7f0500bd;
    @ColorRes
    public static final int fabbg = 0x7f0500be;
    @ColorRes
    public static final int finish_btn_clickable_color = 0x7f0500bf;
    @ColorRes
    public static final int font_back = 0x7f0500c0;
    @ColorRes
    public static final int font_com_list = 0x7f0500c1;
    @ColorRes
    public static final int font_gray = 0x7f0500c2;
    @ColorRes
    public static final int font_red = 0x7f0500c3;
    @ColorRes
    public static final int font_write = 0x7f0500c4;
    @ColorRes
    public static final int foor_color = 0x7f0500c5;
    @ColorRes
    public static final int foreground_material_dark = 0x7f0500c6;
    @ColorRes
    public static final int foreground_material_light = 0x7f0500c7;
    @ColorRes
    public static final int gray = 0x7f0500c8;
    @ColorRes
    public static final int gray_bg = 0x7f0500c9;
    @ColorRes
    public static final int gray_font = 0x7f0500ca;
    @ColorRes
    public static final int gray_font_new = 0x7f0500cb;
    @ColorRes
    public static final int gray_light = 0x7f0500cc;
    @ColorRes
    public static final int gray_light_new = 0x7f0500cd;
    @ColorRes
    public static final int gray_line = 0x7f0500ce;
    @ColorRes
    public static final int gray_line_126 = 0x7f0500cf;
    @ColorRes
    public static final int gray_line_night = 0x7f0500d0;
    @ColorRes
    public static final int green = 0x7f0500d1;
    @ColorRes
    public static final int haletranscolor = 0x7f0500d2;
    @ColorRes
    public static final int header_pressed = 0x7f0500d3;
    @ColorRes
    public static final int highlighted_text_material_dark = 0x7f0500d4;
    @ColorRes
    public static final int highlighted_text_material_light = 0x7f0500d5;
    @ColorRes
    public static final int hintcircle = 0x7f0500d6;
    @ColorRes
    public static final int hintcoursecolor = 0x7f0500d7;
    @ColorRes
    public static final int hinttext = 0x7f0500d8;
    @ColorRes
    public static final int hor_view_color = 0x7f0500d9;
    @ColorRes
    public static final int image_overlay_false = 0x7f0500da;
    @ColorRes
    public static final int image_overlay_true = 0x7f0500db;
    @ColorRes
    public static final int indicatornormalcolor = 0x7f0500dc;
    @ColorRes
    public static final int indicatorselectcolor = 0x7f0500dd;
    @ColorRes
    public static final int input_color = 0x7f0500de;
    @ColorRes
    public static final int inputcolor = 0x7f0500df;
    @ColorRes
    public static final int item_click_bg_color = 0x7f0500e0;
    @ColorRes
    public static final int item_school_color = 0x7f0500e1;
    @ColorRes
    public static final int jmui_chat_detail_split_line_color = 0x7f0500e2;
    @ColorRes
    public static final int jmui_jpush_blue = 0x7f0500e3;
    @ColorRes
    public static final int jmui_reset_password_title_color = 0x7f0500e4;
    @ColorRes
    public static final int lightGrey = 0x7f0500e5;
    @ColorRes
    public static final int line_color = 0x7f0500e6;
    @ColorRes
    public static final int line_normal = 0x7f0500e7;
    @ColorRes
    public static final int line_press = 0x7f0500e8;
    @ColorRes
    public static final int linecolor = 0x7f0500e9;
    @ColorRes
    public static final int liveno = 0x7f0500ea;
    @ColorRes
    public static final int loginBg = 0x7f0500eb;
    @ColorRes
    public static final int login_button_normal = 0x7f0500ec;
    @ColorRes
    public static final int login_button_pressed = 0x7f0500ed;
    @ColorRes
    public static final int loginhint = 0x7f0500ee;
    @ColorRes
    public static final int loginuserhint = 0x7f0500ef;
    @ColorRes
    public static final int main_theme_color = 0x7f0500f0;
    @ColorRes
    public static final int material_blue_grey_800 = 0x7f0500f1;
    @ColorRes
    public static final int material_blue_grey_900 = 0x7f0500f2;
    @ColorRes
    public static final int material_blue_grey_950 = 0x7f0500f3;
    @ColorRes
    public static final int material_deep_teal_200 = 0x7f0500f4;
    @ColorRes
    public static final int material_deep_teal_500 = 0x7f0500f5;
    @ColorRes
    public static final int material_grey_100 = 0x7f0500f6;
    @ColorRes
    public static final int material_grey_300 = 0x7f0500f7;
    @ColorRes
    public static final int material_grey_50 = 0x7f0500f8;
    @ColorRes
    public static final int material_grey_600 = 0x7f0500f9;
    @ColorRes
    public static final int material_grey_800 = 0x7f0500fa;
    @ColorRes
    public static final int material_grey_850 = 0x7f0500fb;
    @ColorRes
    public static final int material_grey_900 = 0x7f0500fc;
    @ColorRes
    public static final int me_no_picture_color = 0x7f0500fd;
    @ColorRes
    public static final int me_split_line_color = 0x7f0500fe;
    @ColorRes
    public static final int menu_item_back_pres_color = 0x7f0500ff;
    @ColorRes
    public static final int menu_item_click_color = 0x7f050100;
    @ColorRes
    public static final int message_already_receipt = 0x7f050101;
    @ColorRes
    public static final int message_no_receipt = 0x7f050102;
    @ColorRes
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f050103;
    @ColorRes
    public static final int mtrl_bottom_nav_item_tint = 0x7f050104;
    @ColorRes
    public static final int mtrl_btn_bg_color_disabled = 0x7f050105;
    @ColorRes
    public static final int mtrl_btn_bg_color_selector = 0x7f050106;
    @ColorRes
    public static final int mtrl_btn_ripple_color = 0x7f050107;
    @ColorRes
    public static final int mtrl_btn_stroke_color_selector = 0x7f050108;
    @ColorRes
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f050109;
    @ColorRes
    public static final int mtrl_btn_text_color_disabled = 0x7f05010a;
    @ColorRes
    public static final int mtrl_btn_text_color_selector = 0x7f05010b;
    @ColorRes
    public static final int mtrl_btn_transparent_bg_color = 0x7f05010c;
    @ColorRes
    public static final int mtrl_chip_background_color = 0x7f05010d;
    @ColorRes
    public static final int mtrl_chip_close_icon_tint = 0x7f05010e;
    @ColorRes
    public static final int mtrl_chip_ripple_color = 0x7f05010f;
    @ColorRes
    public static final int mtrl_chip_text_color = 0x7f050110;
    @ColorRes
    public static final int mtrl_fab_ripple_color = 0x7f050111;
    @ColorRes
    public static final int mtrl_scrim_color = 0x7f050112;
    @ColorRes
    public static final int mtrl_tabs_colored_ripple_color = 0x7f050113;
    @ColorRes
    public static final int mtrl_tabs_icon_color_selector = 0x7f050114;
    @ColorRes
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f050115;
    @ColorRes
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f050116;
    @ColorRes
    public static final int mtrl_tabs_ripple_color = 0x7f050117;
    @ColorRes
    public static final int mtrl_text_btn_text_color_selector = 0x7f050118;
    @ColorRes
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f050119;
    @ColorRes
    public static final int mtrl_textinput_disabled_color = 0x7f05011a;
    @ColorRes
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f05011b;
    @ColorRes
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f05011c;
    @ColorRes
    public static final int network_disconnected_bg_color = 0x7f05011d;
    @ColorRes
    public static final int notification_action_color_filter = 0x7f05011e;
    @ColorRes
    public static final int notification_icon_bg_color = 0x7f05011f;
    @ColorRes
    public static final int notification_material_background_media_default_color = 0x7f050120;
    @ColorRes
    public static final int orange_font = 0x7f050121;
    @ColorRes
    public static final int picker_list_divider = 0x7f050122;
    @ColorRes
    public static final int picker_map_nearby_divider = 0x7f050123;
    @ColorRes
    public static final int picture_list_sina_text_color = 0x7f050124;
    @ColorRes
    public static final int picture_list_text_color = 0x7f050125;
    @ColorRes
    public static final int picture_preview_sina_text_color = 0x7f050126;
    @ColorRes
    public static final int picture_preview_text_color = 0x7f050127;
    @ColorRes
    public static final int pinkcolor = 0x7f050128;
    @ColorRes
    public static final int possible_result_points = 0x7f050129;
    @ColorRes
    public static final int press = 0x7f05012a;
    @ColorRes
    public static final int primary_dark_material_dark = 0x7f05012b;
    @ColorRes
    public static final int primary_dark_material_light = 0x7f05012c;
    @ColorRes
    public static final int primary_material_dark = 0x7f05012d;
    @ColorRes
    public static final int primary_material_light = 0x7f05012e;
    @ColorRes
    public static final int primary_text_default_material_dark = 0x7f05012f;
    @ColorRes
    public static final int primary_text_default_material_light = 0x7f050130;
    @ColorRes
    public static final int primary_text_disabled_material_dark = 0x7f050131;
    @ColorRes
    public static final int primary_text_disabled_material_light = 0x7f050132;
    @ColorRes
    public static final int processredbgcolor = 0x7f050133;
    @ColorRes
    public static final int processredgreencolor = 0x7f050134;
    @ColorRes
    public static final int processredredcolor = 0x7f050135;
    @ColorRes
    public static final int province_line_border = 0x7f050136;
    @ColorRes
    public static final int qa_list_divider_color = 0x7f050137;
    @ColorRes
    public static final int qlineview = 0x7f050138;
    @ColorRes
    public static final int question_color = 0x7f050139;
    @ColorRes
    public static final int question_gray_color = 0x7f05013a;
    @ColorRes
    public static final int question_green_color = 0x7f05013b;
    @ColorRes
    public static final int question_red_color = 0x7f05013c;
    @ColorRes
    public static final int red = 0x7f05013d;
    @ColorRes
    public static final int red_btn_normal = 0x7f05013e;
    @ColorRes
    public static final int red_btn_press = 0x7f05013f;
    @ColorRes
    public static final int red_btn_text_70 = 0x7f050140;
    @ColorRes
    public static final int refuse_btn_default = 0x7f050141;
    @ColorRes
    public static final int reply_button_disable = 0x7f050142;
    @ColorRes
    public static final int reply_button_text = 0x7f050143;
    @ColorRes
    public static final int reply_button_text_disable = 0x7f050144;
    @ColorRes
    public static final int result_view = 0x7f050145;
    @ColorRes
    public static final int ripple_material_dark = 0x7f050146;
    @ColorRes
    public static final int ripple_material_light = 0x7f050147;
    @ColorRes
    public static final int scan_bg = 0x7f050148;
    @ColorRes
    public static final int secondary_text_default_material_dark = 0x7f050149;
    @ColorRes
    public static final int secondary_text_default_material_light = 0x7f05014a;
    @ColorRes
    public static final int secondary_text_disabled_material_dark = 0x7f05014b;
    @ColorRes
    public static final int secondary_text_disabled_material_light = 0x7f05014c;
    @ColorRes
    public static final int section_color = 0x7f05014d;
    @ColorRes
    public static final int section_text_color = 0x7f05014e;
    @ColorRes
    public static final int send_file_action_bar = 0x7f05014f;
    @ColorRes
    public static final int send_file_action_bar_selected = 0x7f050150;
    @ColorRes
    public static final int send_file_desc_color = 0x7f050151;
    @ColorRes
    public static final int send_file_divider_color = 0x7f050152;
    @ColorRes
    public static final int send_file_title_color = 0x7f050153;
    @ColorRes
    public static final int spilt_line = 0x7f050154;
    @ColorRes
    public static final int split_line_grey_color_d9d9d9 = 0x7f050155;
    @ColorRes
    public static final int status_bar = 0x7f050156;
    @ColorRes
    public static final int sumitcolor = 0x7f050157;
    @ColorRes
    public static final int switch_thumb_disabled_material_dark = 0x7f050158;
    @ColorRes
    public static final int switch_thumb_disabled_material_light = 0x7f050159;
    @ColorRes
    public static final int switch_thumb_material_dark = 0x7f05015a;
    @ColorRes
    public static final int switch_thumb_material_light = 0x7f05015b;
    @ColorRes
    public static final int switch_thumb_normal_material_dark = 0x7f05015c;
    @ColorRes
    public static final int switch_thumb_normal_material_light = 0x7f05015d;
    @ColorRes
    public static final int tab_color_false = 0x7f05015e;
    @ColorRes
    public static final int tab_color_true = 0x7f05015f;
    @ColorRes
    public static final int text_back_ground = 0x7f050160;
    @ColorRes
    public static final int text_black_color = 0x7f050161;
    /**
     * This is the highest value in the list. A name appended under the ordering rule must sort
     * after text_line_color and would take 0x7f050163, leaving every existing value unchanged.
     */
    @ColorRes
    public static final int text_line_color = 0x7f050162;
  }
}
