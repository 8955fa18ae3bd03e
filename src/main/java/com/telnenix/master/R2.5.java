package com.telnenix.master;
import android.support.annotation.DrawableRes;

/**
 * Holds drawable resource ids as compile-time constants. Because every field is static final and
 * set from a literal, javac inlines the numbers into any class that reads them. Editing a value
 * here has no effect on already compiled callers until they are rebuilt.
 */
public final class R2 {
    /**
     * Lower-case nested class name, so references read as R2.drawable.name. The class has no
     * constructor or state and is only a namespace for the constants below.
     */
    public static final class drawable {
        /**
         * Every id in this class shares the high half 0x7f07 and differs only in the low 16 bits.
         * They run without gaps from 0x7f070141 here to 0x7f070273 on the last field. That is
         * 0x273 - 0x141 + 1 = 307 fields, one per constant, with no duplicates.
         */
        @DrawableRes
        public static final int ic_circle_reply = 0x7f070141;
        @DrawableRes
        public static final int ic_circle_sixin = 0x7f070142;
        @DrawableRes
        public static final int ic_delete_photo = 0x7f070143;
        @DrawableRes
        public static final int ic_launcher = 0x7f070144;
        @DrawableRes
        public static final int ic_launcher_background = 0x7f070145;
        @DrawableRes
        public static final int ic_launcher_foreground = 0x7f070146;
        @DrawableRes
        public static final int ic_launcher_round = 0x7f070147;
        @DrawableRes
        public static final int ic_mtrl_chip_checked_black = 0x7f070148;
        @DrawableRes
        public static final int ic_mtrl_chip_checked_circle = 0x7f070149;
        @DrawableRes
        public static final int ic_mtrl_chip_close_circle = 0x7f07014a;
        @DrawableRes
        public static final int ic_placeholder = 0x7f07014b;
        @DrawableRes
        public static final int ic_video_play = 0x7f07014c;
        @DrawableRes
        public static final int icon_add_nomal = 0x7f07014d;
        @DrawableRes
        public static final int icon_add_press = 0x7f07014e;
        @DrawableRes
        public static final int icon_addpic_focused = 0x7f07014f;
        @DrawableRes
        public static final int icon_addpic_unfocused = 0x7f070150;
        @DrawableRes
        public static final int icon_audio = 0x7f070151;
        @DrawableRes
        public static final int icon_edittext_clear = 0x7f070152;
        @DrawableRes
        public static final int icon_eye = 0x7f070153;
        @DrawableRes
        public static final int icon_eye_block = 0x7f070154;
        @DrawableRes
        public static final int icon_face_nomal = 0x7f070155;
        @DrawableRes
        public static final int icon_face_pop = 0x7f070156;
        @DrawableRes
        public static final int icon_indicator_back_right = 0x7f070157;
        @DrawableRes
        public static final int icon_indicator_bottom = 0x7f070158;
        @DrawableRes
        public static final int icon_indicator_right = 0x7f070159;
        @DrawableRes
        public static final int icon_indicator_top = 0x7f07015a;
        @DrawableRes
        public static final int icon_left_back = 0x7f07015b;
        @DrawableRes
        public static final int icon_my_order = 0x7f07015c;
        @DrawableRes
        public static final int icon_password2 = 0x7f07015d;
        @DrawableRes
        public static final int icon_search = 0x7f07015e;
        @DrawableRes
        public static final int icon_softkeyboard_nomal = 0x7f07015f;
        @DrawableRes
        public static final int icon_softkeyboard_press = 0x7f070160;
        @DrawableRes
        public static final int icon_star_gary = 0x7f070161;
        @DrawableRes
        public static final int icon_star_yellow = 0x7f070162;
        @DrawableRes
        public static final int icon_voice_nomal = 0x7f070163;
        @DrawableRes
        public static final int icon_voice_press = 0x7f070164;
        @DrawableRes
        public static final int image_placeholder = 0x7f070165;
        @DrawableRes
        public static final int imagecorp = 0x7f070166;
        @DrawableRes
        public static final int img01 = 0x7f070167;
        @DrawableRes
        public static final int img02 = 0x7f070168;
        @DrawableRes
        public static final int img03 = 0x7f070169;
        @DrawableRes
        public static final int img04 = 0x7f07016a;
        @DrawableRes
        public static final int imgdown = 0x7f07016b;
        @DrawableRes
        public static final int imgfengjing = 0x7f07016c;
        @DrawableRes
        public static final int imgplacehodel_image = 0x7f07016d;
        @DrawableRes
        public static final int indicator_point_nomal = 0x7f07016e;
        @DrawableRes
        public static final int indicator_point_select = 0x7f07016f;
        @DrawableRes
        public static final int input_bg_gray = 0x7f070170;
        @DrawableRes
        public static final int item_select_bg = 0x7f070171;
        @DrawableRes
        public static final int jh = 0x7f070172;
        @DrawableRes
        public static final int jiav = 0x7f070173;
        @DrawableRes
        public static final int jmui_back_btn_bg = 0x7f070174;
        @DrawableRes
        public static final int jmui_bottom_rounded_bg = 0x7f070175;
        @DrawableRes
        public static final int jmui_chat_detail = 0x7f070176;
        @DrawableRes
        public static final int jmui_dialog_bottom_btn_bg = 0x7f070177;
        @DrawableRes
        public static final int jmui_dialog_bottom_left_btn = 0x7f070178;
        @DrawableRes
        public static final int jmui_dialog_bottom_right_btn = 0x7f070179;
        @DrawableRes
        public static final int jmui_dialog_default_style = 0x7f07017a;
        @DrawableRes
        public static final int jmui_dialog_top = 0x7f07017b;
        @DrawableRes
        public static final int jmui_document = 0x7f07017c;
        @DrawableRes
        public static final int jmui_fetch_failed = 0x7f07017d;
        @DrawableRes
        public static final int jmui_group_chat_detail = 0x7f07017e;
        @DrawableRes
        public static final int jmui_head_icon = 0x7f07017f;
        @DrawableRes
        public static final int jmui_list_item_bg = 0x7f070180;
        @DrawableRes
        public static final int jmui_location_default = 0x7f070181;
        @DrawableRes
        public static final int jmui_mic = 0x7f070182;
        @DrawableRes
        public static final int jmui_msg_receive_bg = 0x7f070183;
        @DrawableRes
        public static final int jmui_msg_send_bg = 0x7f070184;
        @DrawableRes
        public static final int jmui_picture_not_found = 0x7f070185;
        @DrawableRes
        public static final int jmui_receive_3 = 0x7f070186;
        @DrawableRes
        public static final int jmui_send_error_normal = 0x7f070187;
        @DrawableRes
        public static final int jmui_send_error_press = 0x7f070188;
        @DrawableRes
        public static final int jmui_sending_img = 0x7f070189;
        @DrawableRes
        public static final int jmui_toast_default_bg = 0x7f07018a;
        @DrawableRes
        public static final int jmui_voice_receive = 0x7f07018b;
        @DrawableRes
        public static final int jmui_voice_send = 0x7f07018c;
        @DrawableRes
        public static final int jmui_voice_unread = 0x7f07018d;
        @DrawableRes
        public static final int kaodianhuanyuan = 0x7f07018e;
        @DrawableRes
        public static final int kefu = 0x7f07018f;
        @DrawableRes
        public static final int kongxing = 0x7f070190;
        @DrawableRes
        public static final int kprogresshud_spinner = 0x7f070191;
        @DrawableRes
        public static final int ku = 0x7f070192;
        @DrawableRes
        public static final int lable_white_bg = 0x7f070193;
        @DrawableRes
        public static final int lable_yellow_bg = 0x7f070194;
        @DrawableRes
        public static final int lianjie = 0x7f070195;
        @DrawableRes
        public static final int lianjietu = 0x7f070196;
        @DrawableRes
        public static final int lianxi = 0x7f070197;
        @DrawableRes
        public static final int lianxiimg = 0x7f070198;
        @DrawableRes
        public static final int lianxikefu = 0x7f070199;
        @DrawableRes
        public static final int lib_update_app_info_bg = 0x7f07019a;
        @DrawableRes
        public static final int line_all_around = 0x7f07019b;
        @DrawableRes
        public static final int line_stroke = 0x7f07019c;
        /**
         * The list_loading frames sort as text, not as numbers, so 10, 11 and 12 come between 1
         * and 2. As a result list_loading1 is 0x7f07019d, but list_loading2 is 0x7f0701a1, four
         * higher rather than one.
         */
        @DrawableRes
        public static final int list_loading1 = 0x7f07019d;
        /**
         * list_loading10 (0x7f07019e) directly follows list_loading1 (0x7f07019d) because "10"
         * sorts before "2". Its id is one above frame 1, not nine.
         */
        @DrawableRes
        public static final int list_loading10 = 0x7f07019e;
        @DrawableRes
        public static final int list_loading11 = 0x7f07019f;
        @DrawableRes
        public static final int list_loading12 = 0x7f0701a0;
        /**
         * list_loading2 starts the run of single-digit frames after 12. Frame n for n from 2 to 9
         * is 0x7f0701a1 + (n - 2). For example, list_loading9 is 0x7f0701a1 + 7 = 0x7f0701a8.
         */
        @DrawableRes
        public static final int list_loading2 = 0x7f0701a1;
        @DrawableRes
        public static final int list_loading3 = 0x7f0701a2;
        @DrawableRes
        public static final int list_loading4 = 0x7f0701a3;
        @DrawableRes
        public static final int list_loading5 = 0x7f0701a4;
        @DrawableRes
        public static final int list_loading6 = 0x7f0701a5;
        @DrawableRes
        public static final int list_loading7 = 0x7f0701a6;
        @DrawableRes
        public static final int list_loading8 = 0x7f0701a7;
        @DrawableRes
        public static final int list_loading9 = 0x7f0701a8;
        @DrawableRes
        public static final int live_infos_intro_tv_bg = 0x7f0701a9;
        @DrawableRes
        public static final int live_infos_tag_bg = 0x7f0701aa;
        @DrawableRes
        public static final int live_red_round_bg = 0x7f0701ab;
        @DrawableRes
        public static final int live_rtc_choose_bg = 0x7f0701ac;
        @DrawableRes
        public static final int livehave = 0x7f0701ad;
        @DrawableRes
        public static final int liveing = 0x7f0701ae;
        @DrawableRes
        public static final int liveno = 0x7f0701af;
        @DrawableRes
        public static final int living_bottom_bg = 0x7f0701b0;
        @DrawableRes
        public static final int living_top_bg = 0x7f0701b1;
        @DrawableRes
        public static final int liwu = 0x7f0701b2;
        @DrawableRes
        public static final int loading_rotate = 0x7f0701b3;
        @DrawableRes
        public static final int loadingheader = 0x7f0701b4;
        @DrawableRes
        public static final int login_button_bg = 0x7f0701b5;
        @DrawableRes
        public static final int login_info_bg = 0x7f0701b6;
        @DrawableRes
        public static final int logo = 0x7f0701b7;
        @DrawableRes
        public static final int lookout = 0x7f0701b8;
        @DrawableRes
        public static final int lottery_bg = 0x7f0701b9;
        @DrawableRes
        public static final int lottery_close = 0x7f0701ba;
        @DrawableRes
        public static final int lottery_loading_gif = 0x7f0701bb;
        @DrawableRes
        public static final int lottery_loading_gif_backup = 0x7f0701bc;
        @DrawableRes
        public static final int lottery_nav = 0x7f0701bd;
        @DrawableRes
        public static final int lottery_win_bg = 0x7f0701be;
        @DrawableRes
        public static final int louzhudefault = 0x7f0701bf;
        @DrawableRes
        public static final int louzhupress = 0x7f0701c0;
        @DrawableRes
        public static final int main_list_divider_line = 0x7f0701c1;
        @DrawableRes
        public static final int male_icon = 0x7f0701c2;
        @DrawableRes
        public static final int more_1x = 0x7f0701c3;
        @DrawableRes
        public static final int more_function_add = 0x7f0701c4;
        @DrawableRes
        public static final int more_function_announce = 0x7f0701c5;
        @DrawableRes
        public static final int more_function_announce_new = 0x7f0701c6;
        @DrawableRes
        public static final int more_function_private_chat = 0x7f0701c7;
        @DrawableRes
        public static final int more_function_rtc = 0x7f0701c8;
        @DrawableRes
        public static final int mtrl_snackbar_background = 0x7f0701c9;
        @DrawableRes
        public static final int mtrl_tabs_default_indicator = 0x7f0701ca;
        /**
         * The music_icon_play pair sits next to each other only because their names sort together.
         * The ids 0x7f0701cb and 0x7f0701cc say nothing about pressed versus focused state. Only
         * the names tell them apart.
         */
        @DrawableRes
        public static final int music_icon_play_focuse = 0x7f0701cb;
        @DrawableRes
        public static final int music_icon_play_press = 0x7f0701cc;
        @DrawableRes
        public static final int navigation_empty_icon = 0x7f0701cd;
        @DrawableRes
        public static final int newimg = 0x7f0701ce;
        @DrawableRes
        public static final int nimgdefault = 0x7f0701cf;
        @DrawableRes
        public static final int nimgpress = 0x7f0701d0;
        @DrawableRes
        public static final int no_disturb = 0x7f0701d1;
        @DrawableRes
        public static final int no_select = 0x7f0701d2;
        @DrawableRes
        public static final int no_select_red = 0x7f0701d3;
        @DrawableRes
        public static final int nodisturb_message = 0x7f0701d4;
        @DrawableRes
        public static final int normal_bg = 0x7f0701d5;
        @DrawableRes
        public static final int noteq = 0x7f0701d6;
        @DrawableRes
        public static final int notetd = 0x7f0701d7;
        @DrawableRes
        public static final int notification_action_background = 0x7f0701d8;
        @DrawableRes
        public static final int notification_bg = 0x7f0701d9;
        @DrawableRes
        public static final int notification_bg_low = 0x7f0701da;
        @DrawableRes
        public static final int notification_bg_low_normal = 0x7f0701db;
        @DrawableRes
        public static final int notification_bg_low_pressed = 0x7f0701dc;
        @DrawableRes
        public static final int notification_bg_normal = 0x7f0701dd;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 0x7f0701de;
        @DrawableRes
        public static final int notification_icon_background = 0x7f0701df;
        @DrawableRes
        public static final int notification_template_icon_bg = 0x7f0701e0;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 0x7f0701e1;
        @DrawableRes
        public static final int notification_tile_bg = 0x7f0701e2;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 0x7f0701e3;
        @DrawableRes
        public static final int noyuyue = 0x7f0701e4;
        @DrawableRes
        public static final int num_oval = 0x7f0701e5;
        @DrawableRes
        public static final int num_oval_blue = 0x7f0701e6;
        @DrawableRes
        public static final int num_oval_blue_def = 0x7f0701e7;
        @DrawableRes
        public static final int num_oval_orange = 0x7f0701e8;
        @DrawableRes
        public static final int openimg = 0x7f0701e9;
        @DrawableRes
        public static final int orange_arrow_down = 0x7f0701ea;
        @DrawableRes
        public static final int orange_arrow_up = 0x7f0701eb;
        @DrawableRes
        public static final int orange_oval = 0x7f0701ec;
        @DrawableRes
        public static final int p_seekbar_thumb_normal = 0x7f0701ed;
        @DrawableRes
        public static final int p_seekbar_thumb_pressed = 0x7f0701ee;
        @DrawableRes
        public static final int password_eyes_selector = 0x7f0701ef;
        @DrawableRes
        public static final int pengyouquancource = 0x7f0701f0;
        @DrawableRes
        public static final int pengyouquanpm = 0x7f0701f1;
        @DrawableRes
        public static final int peopleright = 0x7f0701f2;
        @DrawableRes
        public static final int personal_headimg_icon = 0x7f0701f3;
        @DrawableRes
        public static final int pf = 0x7f0701f4;
        @DrawableRes
        public static final int picture_audio = 0x7f0701f5;
        @DrawableRes
        public static final int picture_back = 0x7f0701f6;
        @DrawableRes
        public static final int picture_btn_music_shape = 0x7f0701f7;
        @DrawableRes
        public static final int picture_checkbox_selector = 0x7f0701f8;
        @DrawableRes
        public static final int picture_layer_progress = 0x7f0701f9;
        @DrawableRes
        public static final int picture_sb_thumb = 0x7f0701fa;
        @DrawableRes
        public static final int picture_warning = 0x7f0701fb;
        @DrawableRes
        public static final int pilot_button_bg = 0x7f0701fc;
        @DrawableRes
        public static final int pimgdefault = 0x7f0701fd;
        @DrawableRes
        public static final int pimgpress = 0x7f0701fe;
        @DrawableRes
        public static final int pinglun = 0x7f0701ff;
        @DrawableRes
        public static final int pinglunimg = 0x7f070200;
        @DrawableRes
        public static final int pinglunimg2 = 0x7f070201;
        @DrawableRes
        public static final int pingluntupian = 0x7f070202;
        @DrawableRes
        public static final int play_btn_select = 0x7f070203;
        @DrawableRes
        public static final int playnewimg = 0x7f070204;
        @DrawableRes
        public static final int plugin_camera_album_back = 0x7f070205;
        @DrawableRes
        public static final int plugin_camera_back_btn = 0x7f070206;
        @DrawableRes
        public static final int plugin_camera_back_btn_pressed = 0x7f070207;
        @DrawableRes
        public static final int plugin_camera_bottom_bar = 0x7f070208;
        @DrawableRes
        public static final int plugin_camera_cancel = 0x7f070209;
        @DrawableRes
        public static final int plugin_camera_cancel_pressed = 0x7f07020a;
        @DrawableRes
        public static final int plugin_camera_choose_back = 0x7f07020b;
        @DrawableRes
        public static final int plugin_camera_choosed = 0x7f07020c;
        @DrawableRes
        public static final int plugin_camera_del_unfocused = 0x7f07020d;
        @DrawableRes
        public static final int plugin_camera_filenum = 0x7f07020e;
        @DrawableRes
        public static final int plugin_camera_no_pictures = 0x7f07020f;
        @DrawableRes
        public static final int plugin_camera_preview_focused = 0x7f070210;
        @DrawableRes
        public static final int plugin_camera_preview_pressed = 0x7f070211;
        @DrawableRes
        public static final int plugin_camera_preview_unselected = 0x7f070212;
        @DrawableRes
        public static final int plugin_camera_send_focused = 0x7f070213;
        @DrawableRes
        public static final int plugin_camera_send_pressed = 0x7f070214;
        @DrawableRes
        public static final int plugin_camera_send_unselected = 0x7f070215;
        @DrawableRes
        public static final int plugin_camera_title_bar = 0x7f070216;
        @DrawableRes
        public static final int portrait_tag_bg = 0x7f070217;
        @DrawableRes
        public static final int practice_button_bg = 0x7f070218;
        @DrawableRes
        public static final int practice_right_progress_bg = 0x7f070219;
        @DrawableRes
        public static final int practice_single_selete_bg = 0x7f07021a;
        @DrawableRes
        public static final int practice_wrong_progress_bg = 0x7f07021b;
        @DrawableRes
        public static final int praiseq = 0x7f07021c;
        @DrawableRes
        public static final int private_back = 0x7f07021d;
        @DrawableRes
        public static final int private_close = 0x7f07021e;
        @DrawableRes
        public static final int prize_cup_desc_bg = 0x7f07021f;
        @DrawableRes
        public static final int progressbar = 0x7f070220;
        @DrawableRes
        public static final int push_chat_emoji = 0x7f070221;
        @DrawableRes
        public static final int push_chat_emoji_normal = 0x7f070222;
        @DrawableRes
        public static final int push_input_bg = 0x7f070223;
        @DrawableRes
        public static final int push_send_bg = 0x7f070224;
        @DrawableRes
        public static final int qa_current_status_image = 0x7f070225;
        @DrawableRes
        public static final int qiehuan = 0x7f070226;
        @DrawableRes
        public static final int qqchatgroup = 0x7f070227;
        @DrawableRes
        public static final int qqcource = 0x7f070228;
        @DrawableRes
        public static final int qqpm = 0x7f070229;
        @DrawableRes
        public static final int qs_choose_label = 0x7f07022a;
        @DrawableRes
        public static final int qs_choose_right_sign = 0x7f07022b;
        @DrawableRes
        public static final int qs_choose_sign = 0x7f07022c;
        @DrawableRes
        public static final int qs_choose_wrong_sign = 0x7f07022d;
        @DrawableRes
        public static final int qs_close = 0x7f07022e;
        /**
         * The option images are numbered from 0: qs_pic_option_right_0 is 0x7f07022f and _1 is
         * 0x7f070230. The wrong_0 and wrong_1 pair follows at 0x7f070231 and 0x7f070232. Indexing
         * right_0 + i is valid only for i of 0 or 1, because i = 2 already lands on wrong_0.
         */
        @DrawableRes
        public static final int qs_pic_option_right_0 = 0x7f07022f;
        @DrawableRes
        public static final int qs_pic_option_right_1 = 0x7f070230;
        @DrawableRes
        public static final int qs_pic_option_wrong_0 = 0x7f070231;
        @DrawableRes
        public static final int qs_pic_option_wrong_1 = 0x7f070232;
        @DrawableRes
        public static final int qs_progress_bg = 0x7f070233;
        @DrawableRes
        public static final int qs_select_nav = 0x7f070234;
        @DrawableRes
        public static final int qs_single_select_bg = 0x7f070235;
        @DrawableRes
        public static final int qs_statistical_nav = 0x7f070236;
        @DrawableRes
        public static final int qs_tips_bg = 0x7f070237;
        @DrawableRes
        public static final int quan = 0x7f070238;
        @DrawableRes
        public static final int quest_yellow = 0x7f070239;
        @DrawableRes
        public static final int question_comment_flag = 0x7f07023a;
        @DrawableRes
        public static final int question_comment_flag_icon_two = 0x7f07023b;
        @DrawableRes
        public static final int question_gray = 0x7f07023c;
        @DrawableRes
        public static final int question_green = 0x7f07023d;
        @DrawableRes
        public static final int question_msg = 0x7f07023e;
        @DrawableRes
        public static final int question_red = 0x7f07023f;
        @DrawableRes
        public static final int question_tips_bg = 0x7f070240;
        @DrawableRes
        public static final int questionnaire_checkbox = 0x7f070241;
        @DrawableRes
        public static final int questionnaire_edit_bg = 0x7f070242;
        @DrawableRes
        public static final int questionnaire_radio = 0x7f070243;
        @DrawableRes
        public static final int questionnaire_statis_progress = 0x7f070244;
        @DrawableRes
        public static final int questionnaire_submit_bg = 0x7f070245;
        @DrawableRes
        public static final int quxiaotoupiao = 0x7f070246;
        @DrawableRes
        public static final int rankone = 0x7f070247;
        @DrawableRes
        public static final int rankthree = 0x7f070248;
        @DrawableRes
        public static final int ranktwo = 0x7f070249;
        @DrawableRes
        public static final int rate_dialog_bkg = 0x7f07024a;
        /**
         * receive_1 and receive_2 are adjacent, but the send_ frames at 0x7f070270 to 0x7f070272
         * are a separate three-entry run further down. Offsets from receive_1 never reach them,
         * and the two sets do not have the same length.
         */
        @DrawableRes
        public static final int receive_1 = 0x7f07024b;
        @DrawableRes
        public static final int receive_2 = 0x7f07024c;
        @DrawableRes
        public static final int receive_msg_normal = 0x7f07024d;
        @DrawableRes
        public static final int receive_msg_press = 0x7f07024e;
        @DrawableRes
        public static final int red_round = 0x7f07024f;
        @DrawableRes
        public static final int replay_ic_playoff = 0x7f070250;
        @DrawableRes
        public static final int replay_ic_playon = 0x7f070251;
        @DrawableRes
        public static final int replay_play_status = 0x7f070252;
        @DrawableRes
        public static final int replay_seek_playplan_hov = 0x7f070253;
        @DrawableRes
        public static final int replay_seek_playplan_nor = 0x7f070254;
        @DrawableRes
        public static final int right = 0x7f070255;
        @DrawableRes
        public static final int rnoimg = 0x7f070256;
        @DrawableRes
        public static final int rokimg = 0x7f070257;
        @DrawableRes
        public static final int rollcall_bg = 0x7f070258;
        @DrawableRes
        public static final int rollcall_nav = 0x7f070259;
        @DrawableRes
        public static final int rorimg = 0x7f07025a;
        @DrawableRes
        public static final int round_background = 0x7f07025b;
        @DrawableRes
        public static final int round_check_box_bg = 0x7f07025c;
        @DrawableRes
        public static final int round_check_box_checked = 0x7f07025d;
        @DrawableRes
        public static final int round_check_box_normal = 0x7f07025e;
        @DrawableRes
        public static final int rpmscimg = 0x7f07025f;
        @DrawableRes
        public static final int score = 0x7f070260;
        @DrawableRes
        public static final int scroll_but = 0x7f070261;
        @DrawableRes
        public static final int scroll_but_active = 0x7f070262;
        @DrawableRes
        public static final int seek_bar_progress = 0x7f070263;
        @DrawableRes
        public static final int seek_bar_thumb = 0x7f070264;
        @DrawableRes
        public static final int seek_thumb_normal = 0x7f070265;
        @DrawableRes
        public static final int seek_thumb_pressed = 0x7f070266;
        @DrawableRes
        public static final int seekbar_define_style = 0x7f070267;
        @DrawableRes
        public static final int seekbar_thumb = 0x7f070268;
        @DrawableRes
        public static final int sel = 0x7f070269;
        @DrawableRes
        public static final int sel_qq = 0x7f07026a;
        @DrawableRes
        public static final int select_bianqian = 0x7f07026b;
        @DrawableRes
        public static final int select_black = 0x7f07026c;
        @DrawableRes
        public static final int select_green = 0x7f07026d;
        @DrawableRes
        public static final int select_red = 0x7f07026e;
        @DrawableRes
        public static final int selected = 0x7f07026f;
        /**
         * send_1, send_2 and send_3 are consecutive at 0x7f070270, 0x7f070271 and 0x7f070272, so
         * send_1 + i works for i from 0 to 2. i = 3 gives send_message_failed (0x7f070273), not a
         * fourth frame.
         */
        @DrawableRes
        public static final int send_1 = 0x7f070270;
        @DrawableRes
        public static final int send_2 = 0x7f070271;
        @DrawableRes
        public static final int send_3 = 0x7f070272;
        @DrawableRes
        public static final int send_message_failed = 0x7f070273;
    }
}
