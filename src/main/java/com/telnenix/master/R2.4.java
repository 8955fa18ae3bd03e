package com.telnenix.master;
import android.support.annotation.DrawableRes;

/**
 * Each field here is a static final int with a constant initializer, so it is a compile-time
 * constant. It can therefore appear in annotation arguments and switch case labels, which a plain
 * static or non-final field could not. javac also copies the literal value into every class that
 * reads it. If a number here changes, every class using it must be recompiled, or it keeps the old
 * number.
 */
public final class R2 {

    /**
     * The lowercase nested class name follows the Android R convention, so references read
     * R2.drawable.name. The constant naming and the annotation both depend on this holding
     * drawable IDs only; constants of other resource kinds would need their own nested class and
     * annotation.
     */
    public static final class drawable {

        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070020;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 0x7f070021;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070022;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070023;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 0x7f070024;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070025;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070026;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070027;
        @DrawableRes
        public static final int abc_ic_search_api_material = 0x7f070028;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 0x7f070029;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 0x7f07002a;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 0x7f07002b;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 0x7f07002c;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 0x7f07002d;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 0x7f07002e;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 0x7f07002f;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 0x7f070030;
        @DrawableRes
        public static final int abc_item_background_holo_light = 0x7f070031;
        @DrawableRes
        public static final int abc_list_divider_material = 0x7f070032;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 0x7f070033;
        @DrawableRes
        public static final int abc_list_focused_holo = 0x7f070034;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 0x7f070035;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 0x7f070036;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 0x7f070037;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f070038;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 0x7f070039;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 0x7f07003a;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 0x7f07003b;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 0x7f07003c;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 0x7f07003d;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003e;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 0x7f07003f;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 0x7f070040;
        @DrawableRes
        public static final int abc_ratingbar_material = 0x7f070041;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 0x7f070042;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070043;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070044;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070045;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070046;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f070047;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 0x7f070048;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 0x7f070049;
        @DrawableRes
        public static final int abc_seekbar_track_material = 0x7f07004a;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 0x7f07004b;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 0x7f07004c;
        @DrawableRes
        public static final int abc_switch_thumb_material = 0x7f07004d;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 0x7f07004e;
        @DrawableRes
        public static final int abc_tab_indicator_material = 0x7f07004f;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f070050;
        @DrawableRes
        public static final int abc_text_cursor_material = 0x7f070051;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070052;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 0x7f070053;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070054;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070055;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070056;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 0x7f070057;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f070058;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 0x7f070059;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07005a;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07005b;
        @DrawableRes
        public static final int abc_textfield_search_material = 0x7f07005c;
        @DrawableRes
        public static final int abc_vector_test = 0x7f07005d;
        /**
         * The abc_ group ends at 0x7f07005d and this continues at 0x7f07005e. Prefixes do not get
         * separate ranges; all names share one sequence.
         */
        @DrawableRes
        public static final int addchannel = 0x7f07005e;
        @DrawableRes
        public static final int addchannelimg = 0x7f07005f;
        @DrawableRes
        public static final int addimg = 0x7f070060;
        @DrawableRes
        public static final int addimg2 = 0x7f070061;
        @DrawableRes
        public static final int alivc_brightness = 0x7f070062;
        @DrawableRes
        public static final int alivc_dialog_error_bg = 0x7f070063;
        @DrawableRes
        public static final int alivc_dialog_gesture_bg = 0x7f070064;
        @DrawableRes
        public static final int alivc_guide_center = 0x7f070065;
        @DrawableRes
        public static final int alivc_guide_left = 0x7f070066;
        @DrawableRes
        public static final int alivc_guide_right = 0x7f070067;
        @DrawableRes
        public static final int alivc_info_seekbar_bg_blue = 0x7f070068;
        @DrawableRes
        public static final int alivc_info_seekbar_bg_green = 0x7f070069;
        @DrawableRes
        public static final int alivc_info_seekbar_bg_orange = 0x7f07006a;
        @DrawableRes
        public static final int alivc_info_seekbar_bg_red = 0x7f07006b;
        @DrawableRes
        public static final int alivc_info_seekbar_thumb_blue = 0x7f07006c;
        @DrawableRes
        public static final int alivc_info_seekbar_thumb_green = 0x7f07006d;
        @DrawableRes
        public static final int alivc_info_seekbar_thumb_orange = 0x7f07006e;
        @DrawableRes
        public static final int alivc_info_seekbar_thumb_red = 0x7f07006f;
        @DrawableRes
        public static final int alivc_infobar_bg = 0x7f070070;
        @DrawableRes
        public static final int alivc_loading_10 = 0x7f070071;
        @DrawableRes
        public static final int alivc_menu_ic = 0x7f070072;
        @DrawableRes
        public static final int alivc_playstate_pause = 0x7f070073;
        @DrawableRes
        public static final int alivc_playstate_play = 0x7f070074;
        @DrawableRes
        public static final int alivc_rate_btn_focused_blue = 0x7f070075;
        @DrawableRes
        public static final int alivc_rate_btn_focused_green = 0x7f070076;
        @DrawableRes
        public static final int alivc_rate_btn_focused_orange = 0x7f070077;
        @DrawableRes
        public static final int alivc_rate_btn_focused_red = 0x7f070078;
        @DrawableRes
        public static final int alivc_rate_btn_nomal = 0x7f070079;
        @DrawableRes
        public static final int alivc_refresh_blue = 0x7f07007a;
        @DrawableRes
        public static final int alivc_refresh_green = 0x7f07007b;
        @DrawableRes
        public static final int alivc_refresh_orange = 0x7f07007c;
        @DrawableRes
        public static final int alivc_refresh_red = 0x7f07007d;
        @DrawableRes
        public static final int alivc_rr_bg_blue = 0x7f07007e;
        @DrawableRes
        public static final int alivc_rr_bg_green = 0x7f07007f;
        @DrawableRes
        public static final int alivc_rr_bg_orange = 0x7f070080;
        @DrawableRes
        public static final int alivc_rr_bg_red = 0x7f070081;
        @DrawableRes
        public static final int alivc_rr_bg_white = 0x7f070082;
        @DrawableRes
        public static final int alivc_screen_lock = 0x7f070083;
        @DrawableRes
        public static final int alivc_screen_mode_large = 0x7f070084;
        @DrawableRes
        public static final int alivc_screen_mode_small = 0x7f070085;
        @DrawableRes
        public static final int alivc_screen_unlock = 0x7f070086;
        @DrawableRes
        public static final int alivc_seek_forward = 0x7f070087;
        @DrawableRes
        public static final int alivc_seek_rewind = 0x7f070088;
        @DrawableRes
        public static final int alivc_speed_dot_blue = 0x7f070089;
        @DrawableRes
        public static final int alivc_speed_dot_green = 0x7f07008a;
        @DrawableRes
        public static final int alivc_speed_dot_orange = 0x7f07008b;
        @DrawableRes
        public static final int alivc_speed_dot_red = 0x7f07008c;
        @DrawableRes
        public static final int alivc_titlebar_back_nomal = 0x7f07008d;
        @DrawableRes
        public static final int alivc_titlebar_back_pressed = 0x7f07008e;
        @DrawableRes
        public static final int alivc_titlebar_back_selector = 0x7f07008f;
        @DrawableRes
        public static final int alivc_titlebar_bg = 0x7f070090;
        @DrawableRes
        public static final int alivc_volume_img = 0x7f070091;
        @DrawableRes
        public static final int alivc_volume_mute = 0x7f070092;
        @DrawableRes
        public static final int alivc_volume_unmute = 0x7f070093;
        @DrawableRes
        public static final int arrow_down = 0x7f070094;
        @DrawableRes
        public static final int arrow_up = 0x7f070095;
        @DrawableRes
        public static final int audio_placeholder = 0x7f070096;
        @DrawableRes
        public static final int avd_hide_password = 0x7f070097;
        @DrawableRes
        public static final int avd_show_password = 0x7f070098;
        @DrawableRes
        public static final int back = 0x7f070099;
        @DrawableRes
        public static final int back2 = 0x7f07009a;
        @DrawableRes
        public static final int backimg = 0x7f07009b;
        /**
         * Spellings such as balck here, and nomal and meun elsewhere, must stay exactly as
         * written. The identifier has to match the resource name it stands for, and correcting it
         * here alone would break that match.
         */
        @DrawableRes
        public static final int balck_radius_square = 0x7f07009c;
        @DrawableRes
        public static final int bg_emoticon = 0x7f07009d;
        @DrawableRes
        public static final int bg_emoticon_pressed = 0x7f07009e;
        @DrawableRes
        public static final int bg_transparent = 0x7f07009f;
        @DrawableRes
        public static final int bianji = 0x7f0700a0;
        @DrawableRes
        public static final int bottom_circle_pictures = 0x7f0700a1;
        @DrawableRes
        public static final int bottom_course_pictures = 0x7f0700a2;
        @DrawableRes
        public static final int bottom_personal_picture = 0x7f0700a3;
        @DrawableRes
        public static final int bottom_store_picture = 0x7f0700a4;
        @DrawableRes
        public static final int bt_nobgd = 0x7f0700a5;
        @DrawableRes
        public static final int btn_camera_flash = 0x7f0700a6;
        @DrawableRes
        public static final int btn_left_bottom_selector = 0x7f0700a7;
        @DrawableRes
        public static final int btn_left_false = 0x7f0700a8;
        @DrawableRes
        public static final int btn_left_true = 0x7f0700a9;
        @DrawableRes
        public static final int btn_multi_bg = 0x7f0700aa;
        @DrawableRes
        public static final int btn_right_bottom_selector = 0x7f0700ab;
        @DrawableRes
        public static final int btn_right_false = 0x7f0700ac;
        @DrawableRes
        public static final int btn_right_true = 0x7f0700ad;
        @DrawableRes
        public static final int btn_send_bg = 0x7f0700ae;
        @DrawableRes
        public static final int btn_send_bg_disable = 0x7f0700af;
        @DrawableRes
        public static final int btn_toolbtn_bg = 0x7f0700b0;
        @DrawableRes
        public static final int btn_voice = 0x7f0700b1;
        @DrawableRes
        public static final int btn_voice_nomal = 0x7f0700b2;
        @DrawableRes
        public static final int btn_voice_or_text = 0x7f0700b3;
        @DrawableRes
        public static final int btn_voice_or_text_keyboard = 0x7f0700b4;
        @DrawableRes
        public static final int btn_voice_press = 0x7f0700b5;
        @DrawableRes
        public static final int business_card_bg = 0x7f0700b6;
        @DrawableRes
        public static final int buttom_question_picture = 0x7f0700b7;
        @DrawableRes
        public static final int buttonimg = 0x7f0700b8;
        @DrawableRes
        public static final int buybuybuy = 0x7f0700b9;
        @DrawableRes
        public static final int cai_animation = 0x7f0700ba;
        @DrawableRes
        public static final int camera_choice = 0x7f0700bb;
        @DrawableRes
        public static final int camera_close = 0x7f0700bc;
        @DrawableRes
        public static final int camera_facing = 0x7f0700bd;
        @DrawableRes
        public static final int camera_flash_close = 0x7f0700be;
        @DrawableRes
        public static final int camera_flash_open = 0x7f0700bf;
        @DrawableRes
        public static final int chat_private_self_bg = 0x7f0700c0;
        @DrawableRes
        public static final int chat_public_bg = 0x7f0700c1;
        @DrawableRes
        public static final int check = 0x7f0700c2;
        @DrawableRes
        public static final int checkbox_style = 0x7f0700c3;
        @DrawableRes
        public static final int checked = 0x7f0700c4;
        @DrawableRes
        public static final int checked_bg = 0x7f0700c5;
        @DrawableRes
        public static final int chonzuoimg = 0x7f0700c6;
        @DrawableRes
        public static final int chosebiao = 0x7f0700c7;
        @DrawableRes
        public static final int cimgdefault = 0x7f0700c8;
        @DrawableRes
        public static final int cimgpress = 0x7f0700c9;
        @DrawableRes
        public static final int circle_biaoqing = 0x7f0700ca;
        @DrawableRes
        public static final int circle_lianjie = 0x7f0700cb;
        @DrawableRes
        public static final int circle_paizhao = 0x7f0700cc;
        @DrawableRes
        public static final int circle_toupai = 0x7f0700cd;
        @DrawableRes
        public static final int close = 0x7f0700ce;
        /**
         * The order is by character code, not human reading. '2' (0x32) and '3' (0x33) sort before
         * 'i' (0x69), so close2, close2img and close3img all come before closeimg.
         */
        @DrawableRes
        public static final int close2 = 0x7f0700cf;
        @DrawableRes
        public static final int close2img = 0x7f0700d0;
        @DrawableRes
        public static final int close3img = 0x7f0700d1;
        @DrawableRes
        public static final int closeimg = 0x7f0700d2;
        @DrawableRes
        public static final int collectionq = 0x7f0700d3;
        @DrawableRes
        public static final int collecttd = 0x7f0700d4;
        @DrawableRes
        public static final int combination_menu_default = 0x7f0700d5;
        @DrawableRes
        public static final int combination_menu_default_right = 0x7f0700d6;
        @DrawableRes
        public static final int combination_menu_right = 0x7f0700d7;
        @DrawableRes
        public static final int combination_menu_select = 0x7f0700d8;
        @DrawableRes
        public static final int combination_menu_select_right = 0x7f0700d9;
        @DrawableRes
        public static final int combination_meun = 0x7f0700da;
        @DrawableRes
        public static final int combination_meun_text = 0x7f0700db;
        @DrawableRes
        public static final int comimgdefault = 0x7f0700dc;
        @DrawableRes
        public static final int comimgpress = 0x7f0700dd;
        @DrawableRes
        public static final int comment_newhot_bg = 0x7f0700de;
        @DrawableRes
        public static final int commentq = 0x7f0700df;
        @DrawableRes
        public static final int commingtd = 0x7f0700e0;
        @DrawableRes
        public static final int datijilu = 0x7f0700e1;
        /**
         * '_' (0x5F) sorts before lowercase letters, so def_qq falls between def and
         * default_check_box_style. Keep this in mind when checking where a new name belongs.
         */
        @DrawableRes
        public static final int def = 0x7f0700e2;
        @DrawableRes
        public static final int def_qq = 0x7f0700e3;
        @DrawableRes
        public static final int default_check_box_style = 0x7f0700e4;
        @DrawableRes
        public static final int defaultheader = 0x7f0700e5;
        @DrawableRes
        public static final int dengdaizhibo = 0x7f0700e6;
        @DrawableRes
        public static final int design_bottom_navigation_item_background = 0x7f0700e7;
        @DrawableRes
        public static final int design_fab_background = 0x7f0700e8;
        @DrawableRes
        public static final int design_ic_visibility = 0x7f0700e9;
        @DrawableRes
        public static final int design_ic_visibility_off = 0x7f0700ea;
        @DrawableRes
        public static final int design_password_eye = 0x7f0700eb;
        @DrawableRes
        public static final int design_snackbar_background = 0x7f0700ec;
        @DrawableRes
        public static final int dialog_custom_bg = 0x7f0700ed;
        @DrawableRes
        public static final int dialog_shadow = 0x7f0700ee;
        @DrawableRes
        public static final int dianzancourse = 0x7f0700ef;
        @DrawableRes
        public static final int dimg = 0x7f0700f0;
        @DrawableRes
        public static final int dingwei = 0x7f0700f1;
        @DrawableRes
        public static final int download_image_btn_bg = 0x7f0700f2;
        @DrawableRes
        public static final int download_xiazai_icon = 0x7f0700f3;
        @DrawableRes
        public static final int drawable1 = 0x7f0700f4;
        @DrawableRes
        public static final int duigouc = 0x7f0700f5;
        @DrawableRes
        public static final int editimg = 0x7f0700f6;
        @DrawableRes
        public static final int em2_01 = 0x7f0700f7;
        @DrawableRes
        public static final int em2_02 = 0x7f0700f8;
        @DrawableRes
        public static final int em2_03 = 0x7f0700f9;
        @DrawableRes
        public static final int em2_04 = 0x7f0700fa;
        @DrawableRes
        public static final int em2_05 = 0x7f0700fb;
        @DrawableRes
        public static final int em2_06 = 0x7f0700fc;
        @DrawableRes
        public static final int em2_07 = 0x7f0700fd;
        @DrawableRes
        public static final int em2_08 = 0x7f0700fe;
        @DrawableRes
        public static final int em2_09 = 0x7f0700ff;
        @DrawableRes
        public static final int em2_10 = 0x7f070100;
        @DrawableRes
        public static final int em2_11 = 0x7f070101;
        @DrawableRes
        public static final int em2_12 = 0x7f070102;
        @DrawableRes
        public static final int em2_13 = 0x7f070103;
        @DrawableRes
        public static final int em2_14 = 0x7f070104;
        @DrawableRes
        public static final int em2_15 = 0x7f070105;
        @DrawableRes
        public static final int em2_16 = 0x7f070106;
        @DrawableRes
        public static final int em2_17 = 0x7f070107;
        @DrawableRes
        public static final int em2_18 = 0x7f070108;
        @DrawableRes
        public static final int em2_19 = 0x7f070109;
        @DrawableRes
        public static final int em2_20 = 0x7f07010a;
        @DrawableRes
        public static final int em2_del = 0x7f07010b;
        @DrawableRes
        public static final int emptydataimg = 0x7f07010c;
        @DrawableRes
        public static final int errorimg = 0x7f07010d;
        @DrawableRes
        public static final int exeternal_questionnaire_submit_bg = 0x7f07010e;
        @DrawableRes
        public static final int exit_popup_concel_bg = 0x7f07010f;
        @DrawableRes
        public static final int exit_popup_confirm_bg = 0x7f070110;
        @DrawableRes
        public static final int fatie = 0x7f070111;
        @DrawableRes
        public static final int female_icon = 0x7f070112;
        @DrawableRes
        public static final int fenxiang = 0x7f070113;
        @DrawableRes
        public static final int fragmentation_help = 0x7f070114;
        @DrawableRes
        public static final int fragmentation_ic_expandable = 0x7f070115;
        @DrawableRes
        public static final int fragmentation_ic_right = 0x7f070116;
        @DrawableRes
        public static final int fragmentation_ic_stack = 0x7f070117;
        @DrawableRes
        public static final int ganxie = 0x7f070118;
        @DrawableRes
        public static final int gesture_light_progress_img = 0x7f070119;
        @DrawableRes
        public static final int gesture_light_progress_kongimg = 0x7f07011a;
        @DrawableRes
        public static final int gif_tag = 0x7f07011b;
        @DrawableRes
        public static final int gongji = 0x7f07011c;
        @DrawableRes
        public static final int gou = 0x7f07011d;
        @DrawableRes
        public static final int gouwuche = 0x7f07011e;
        @DrawableRes
        public static final int gray_deek_round_bg = 0x7f07011f;
        @DrawableRes
        public static final int gray_round_bg = 0x7f070120;
        @DrawableRes
        public static final int group = 0x7f070121;
        @DrawableRes
        public static final int guanbiw = 0x7f070122;
        @DrawableRes
        public static final int gufencuo = 0x7f070123;
        @DrawableRes
        public static final int gufendui = 0x7f070124;
        @DrawableRes
        public static final int gufenjh = 0x7f070125;
        @DrawableRes
        public static final int gufenjj = 0x7f070126;
        @DrawableRes
        public static final int gufenlb = 0x7f070127;
        @DrawableRes
        public static final int gufenpm = 0x7f070128;
        @DrawableRes
        public static final int gufentj = 0x7f070129;
        @DrawableRes
        public static final int guide1 = 0x7f07012a;
        @DrawableRes
        public static final int guide2 = 0x7f07012b;
        @DrawableRes
        public static final int guide3 = 0x7f07012c;
        @DrawableRes
        public static final int guide4 = 0x7f07012d;
        @DrawableRes
        public static final int homepage_bottom_circle_default = 0x7f07012e;
        @DrawableRes
        public static final int homepage_bottom_circle_press = 0x7f07012f;
        @DrawableRes
        public static final int homepage_bottom_personal_center_default = 0x7f070130;
        @DrawableRes
        public static final int homepage_bottom_personal_center_press = 0x7f070131;
        @DrawableRes
        public static final int homepage_bottom_question_database_default = 0x7f070132;
        @DrawableRes
        public static final int homepage_bottom_question_database_press = 0x7f070133;
        @DrawableRes
        public static final int homepage_bottom_textcolor = 0x7f070134;
        @DrawableRes
        public static final int homepage_buttom_live_default = 0x7f070135;
        @DrawableRes
        public static final int homepage_buttom_live_press = 0x7f070136;
        @DrawableRes
        public static final int homepage_store_default = 0x7f070137;
        @DrawableRes
        public static final int homepage_store_press = 0x7f070138;
        @DrawableRes
        public static final int huanyuan = 0x7f070139;
        @DrawableRes
        public static final int ic_camera = 0x7f07013a;
        @DrawableRes
        public static final int ic_check = 0x7f07013b;
        @DrawableRes
        public static final int ic_checked = 0x7f07013c;
        @DrawableRes
        public static final int ic_circle_copy = 0x7f07013d;
        @DrawableRes
        public static final int ic_circle_delete = 0x7f07013e;
        @DrawableRes
        public static final int ic_circle_edit = 0x7f07013f;
        /**
         * This is the last entry, 0x7f070140. From 0x20 to 0x140 inclusive there are 0x121 = 289
         * values, which equals the 289 fields in this class. That confirms no entry index is
         * skipped or repeated.
         */
        @DrawableRes
        public static final int ic_circle_jubao = 0x7f070140;
    }
}
