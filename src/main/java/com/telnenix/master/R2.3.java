package com.telnenix.master;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Holds each resource ID as a static final int, so the values are compile-time constants that can
 * appear in annotation arguments and switch case labels. A non-constant field cannot be used in
 * either place.
 */
public final class R2 {

    /**
     * All drawable IDs here share the prefix 0x7f07, so the type byte for drawables is 0x07 in
     * this table. A drawable ID with a different type byte would not resolve as a drawable.
     */
    public static final class drawable {
        /**
         * Example: 0x7f070007 splits into package 0x7f, type 0x07 and entry 0x0007. That makes it
         * entry 7, the eighth drawable slot, since entries count from 0.
         */
        @DrawableRes
        public static final int _xpopup_round3_bg = 0x7f070007;
        @DrawableRes
        public static final int _xpopup_round3_dark_bg = 0x7f070008;
        @DrawableRes
        public static final int _xpopup_shadow = 0x7f070009;
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f07000a;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0x7f07000b;
        @DrawableRes
        public static final int abc_btn_borderless_material = 0x7f07000c;
        @DrawableRes
        public static final int abc_btn_check_material = 0x7f07000d;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000e;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000f;
        @DrawableRes
        public static final int abc_btn_colored_material = 0x7f070010;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 0x7f070011;
        @DrawableRes
        public static final int abc_btn_radio_material = 0x7f070012;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070013;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070014;
        /**
         * The entry index rises by exactly one per field, ordered by name. Here
         * abc_btn_switch_to_on_mtrl_00001 is entry 0x0015 (21) and the next field is 0x0016 (22).
         */
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070015;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070016;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 0x7f070017;
        @DrawableRes
        public static final int abc_cab_background_top_material = 0x7f070018;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f070019;
        @DrawableRes
        public static final int abc_control_background_material = 0x7f07001a;
        @DrawableRes
        public static final int abc_dialog_material_background = 0x7f07001b;
        @DrawableRes
        public static final int abc_edit_text_material = 0x7f07001c;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 0x7f07001d;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001e;
        /**
         * This is the last drawable field and has entry 0x001f (31). Counting from entry 7 gives
         * 25 drawable constants in this class, from 0x0007 to 0x001f.
         */
        @DrawableRes
        public static final int abc_ic_clear_material = 0x7f07001f;
    }

    /**
     * All view ID constants share the prefix 0x7f08, so the type byte for IDs is 0x08. Every value
     * in this class must stay distinct, because two names with one value would make a lookup
     * return whichever view carries that ID.
     */
    public static final class id {
        /**
         * Example: 0x7f080540 gives entry 0x0540, which is 1344 in decimal. The IDs below run
         * without gaps up to 0x067a.
         */
        @IdRes
        public static final int textinput_helper_text = 0x7f080540;
        @IdRes
        public static final int textviw = 0x7f080541;
        @IdRes
        public static final int tiaozhuan = 0x7f080542;
        @IdRes
        public static final int tiezileixing = 0x7f080543;
        @IdRes
        public static final int tiezipinglun = 0x7f080544;
        @IdRes
        public static final int tigan = 0x7f080545;
        @IdRes
        public static final int tijiao = 0x7f080546;
        @IdRes
        public static final int tijiaoimg = 0x7f080547;
        @IdRes
        public static final int tikupinglun = 0x7f080548;
        @IdRes
        public static final int time = 0x7f080549;
        @IdRes
        public static final int time_down = 0x7f08054a;
        @IdRes
        public static final int time_short = 0x7f08054b;
        @IdRes
        public static final int timecount = 0x7f08054c;
        @IdRes
        public static final int timedata = 0x7f08054d;
        @IdRes
        public static final int timer = 0x7f08054e;
        @IdRes
        public static final int timerstrs = 0x7f08054f;
        @IdRes
        public static final int times = 0x7f080550;
        @IdRes
        public static final int timestr = 0x7f080551;
        @IdRes
        public static final int timetxt = 0x7f080552;
        @IdRes
        public static final int timrs = 0x7f080553;
        @IdRes
        public static final int tip = 0x7f080554;
        @IdRes
        public static final int tit_lou = 0x7f080555;
        @IdRes
        public static final int tit_name = 0x7f080556;
        @IdRes
        public static final int tit_school = 0x7f080557;
        @IdRes
        public static final int title = 0x7f080558;
        @IdRes
        public static final int titleContent = 0x7f080559;
        @IdRes
        public static final int titleDividerNoCustom = 0x7f08055a;
        @IdRes
        public static final int title_bar_rl = 0x7f08055b;
        @IdRes
        public static final int title_circle = 0x7f08055c;
        @IdRes
        public static final int title_container = 0x7f08055d;
        @IdRes
        public static final int title_layout = 0x7f08055e;
        @IdRes
        public static final int title_part = 0x7f08055f;
        @IdRes
        public static final int title_template = 0x7f080560;
        @IdRes
        public static final int titlebar = 0x7f080561;
        @IdRes
        public static final int titleimg = 0x7f080562;
        @IdRes
        public static final int tjline = 0x7f080563;
        @IdRes
        public static final int tofrom = 0x7f080564;
        @IdRes
        public static final int toolbar = 0x7f080565;
        @IdRes
        public static final int toolbar_title = 0x7f080566;
        @IdRes
        public static final int top = 0x7f080567;
        @IdRes
        public static final int topPanel = 0x7f080568;
        @IdRes
        public static final int total = 0x7f080569;
        @IdRes
        public static final int total_size_tv = 0x7f08056a;
        @IdRes
        public static final int touch_outside = 0x7f08056b;
        @IdRes
        public static final int toupiaocontent = 0x7f08056c;
        @IdRes
        public static final int toupiaolayout = 0x7f08056d;
        @IdRes
        public static final int transition_current_scene = 0x7f08056e;
        @IdRes
        public static final int transition_layout_save = 0x7f08056f;
        @IdRes
        public static final int transition_position = 0x7f080570;
        @IdRes
        public static final int transition_scene_layoutid_cache = 0x7f080571;
        @IdRes
        public static final int transition_transform = 0x7f080572;
        @IdRes
        public static final int trlview = 0x7f080573;
        @IdRes
        public static final int true_flag = 0x7f080574;
        @IdRes
        public static final int tsimg = 0x7f080575;
        @IdRes
        public static final int tsimg1 = 0x7f080576;
        @IdRes
        public static final int tt1 = 0x7f080577;
        @IdRes
        public static final int tt2 = 0x7f080578;
        @IdRes
        public static final int tt3 = 0x7f080579;
        @IdRes
        public static final int tt4 = 0x7f08057a;
        @IdRes
        public static final int tt5 = 0x7f08057b;
        @IdRes
        public static final int turn_button = 0x7f08057c;
        /**
         * The names tv1 and tv3 are adjacent with consecutive entries 0x057d and 0x057e, so there
         * is no slot between them. Entry numbers follow the sorted names, not the digits in the
         * names.
         */
        @IdRes
        public static final int tv1 = 0x7f08057d;
        @IdRes
        public static final int tv3 = 0x7f08057e;
        @IdRes
        public static final int tvQuestion = 0x7f08057f;
        @IdRes
        public static final int tvSetList = 0x7f080580;
        @IdRes
        public static final int tvText = 0x7f080581;
        /**
         * Names are sorted case-sensitively, which puts uppercase letters before lowercase. That
         * is why tvQuestion, tvSetList and tvText (0x057f to 0x0581) come before tv_1 (0x0582).
         */
        @IdRes
        public static final int tv_1 = 0x7f080582;
        /**
         * Within the tv_ group, names with a capital letter also sort ahead of lowercase ones at
         * the same position. So tv_PlayPause (0x0583) precedes tv_actionbar_right (0x0586).
         */
        @IdRes
        public static final int tv_PlayPause = 0x7f080583;
        @IdRes
        public static final int tv_Quit = 0x7f080584;
        @IdRes
        public static final int tv_Stop = 0x7f080585;
        @IdRes
        public static final int tv_actionbar_right = 0x7f080586;
        @IdRes
        public static final int tv_add_friend = 0x7f080587;
        @IdRes
        public static final int tv_all_haoping = 0x7f080588;
        @IdRes
        public static final int tv_background = 0x7f080589;
        @IdRes
        public static final int tv_baocun = 0x7f08058a;
        @IdRes
        public static final int tv_buy_course = 0x7f08058b;
        @IdRes
        public static final int tv_cancel = 0x7f08058c;
        @IdRes
        public static final int tv_chengjiaoshijian = 0x7f08058d;
        @IdRes
        public static final int tv_complite = 0x7f08058e;
        @IdRes
        public static final int tv_confirm = 0x7f08058f;
        @IdRes
        public static final int tv_content = 0x7f080590;
        @IdRes
        public static final int tv_contents = 0x7f080591;
        @IdRes
        public static final int tv_conv_top = 0x7f080592;
        @IdRes
        public static final int tv_correction = 0x7f080593;
        @IdRes
        public static final int tv_counrs = 0x7f080594;
        @IdRes
        public static final int tv_count = 0x7f080595;
        @IdRes
        public static final int tv_delete = 0x7f080596;
        @IdRes
        public static final int tv_dialogText = 0x7f080597;
        @IdRes
        public static final int tv_dingdanhao = 0x7f080598;
        @IdRes
        public static final int tv_dingdanshijian = 0x7f080599;
        @IdRes
        public static final int tv_donghua = 0x7f08059a;
        @IdRes
        public static final int tv_duration = 0x7f08059b;
        @IdRes
        public static final int tv_empty = 0x7f08059c;
        @IdRes
        public static final int tv_exams_major = 0x7f08059d;
        @IdRes
        public static final int tv_exams_major_txt = 0x7f08059e;
        @IdRes
        public static final int tv_exams_time = 0x7f08059f;
        @IdRes
        public static final int tv_exams_time_txt = 0x7f0805a0;
        @IdRes
        public static final int tv_exams_university = 0x7f0805a1;
        @IdRes
        public static final int tv_exams_university_txt = 0x7f0805a2;
        @IdRes
        public static final int tv_flash = 0x7f0805a3;
        @IdRes
        public static final int tv_folder_name = 0x7f0805a4;
        @IdRes
        public static final int tv_fou = 0x7f0805a5;
        @IdRes
        public static final int tv_free_play = 0x7f0805a6;
        @IdRes
        public static final int tv_go_play = 0x7f0805a7;
        @IdRes
        public static final int tv_goods_num = 0x7f0805a8;
        @IdRes
        public static final int tv_guanbi = 0x7f0805a9;
        @IdRes
        public static final int tv_hot = 0x7f0805aa;
        @IdRes
        public static final int tv_ignore = 0x7f0805ab;
        @IdRes
        public static final int tv_img_num = 0x7f0805ac;
        @IdRes
        public static final int tv_in = 0x7f0805ad;
        @IdRes
        public static final int tv_intro_title = 0x7f0805ae;
        @IdRes
        public static final int tv_isGif = 0x7f0805af;
        @IdRes
        public static final int tv_jia = 0x7f0805b0;
        @IdRes
        public static final int tv_jian = 0x7f0805b1;
        @IdRes
        public static final int tv_jj = 0x7f0805b2;
        @IdRes
        public static final int tv_joincart = 0x7f0805b3;
        @IdRes
        public static final int tv_kuaidi = 0x7f0805b4;
        @IdRes
        public static final int tv_lable = 0x7f0805b5;
        @IdRes
        public static final int tv_long_chart = 0x7f0805b6;
        @IdRes
        public static final int tv_m = 0x7f0805b7;
        @IdRes
        public static final int tv_media_title = 0x7f0805b8;
        @IdRes
        public static final int tv_money = 0x7f0805b9;
        @IdRes
        public static final int tv_money1 = 0x7f0805ba;
        @IdRes
        public static final int tv_money2 = 0x7f0805bb;
        @IdRes
        public static final int tv_moneys = 0x7f0805bc;
        @IdRes
        public static final int tv_musicStatus = 0x7f0805bd;
        @IdRes
        public static final int tv_musicTime = 0x7f0805be;
        @IdRes
        public static final int tv_musicTotal = 0x7f0805bf;
        @IdRes
        public static final int tv_my_message = 0x7f0805c0;
        @IdRes
        public static final int tv_my_order = 0x7f0805c1;
        @IdRes
        public static final int tv_name = 0x7f0805c2;
        @IdRes
        public static final int tv_new = 0x7f0805c3;
        @IdRes
        public static final int tv_nickUser = 0x7f0805c4;
        @IdRes
        public static final int tv_nickname = 0x7f0805c5;
        @IdRes
        public static final int tv_note_content = 0x7f0805c6;
        /**
         * This is an ordinary view ID with entry 0x05c7. Despite the name, it does not stand for a
         * null reference or for 0, and findViewById treats it like any other ID.
         */
        @IdRes
        public static final int tv_null = 0x7f0805c7;
        @IdRes
        public static final int tv_num = 0x7f0805c8;
        @IdRes
        public static final int tv_oder_time = 0x7f0805c9;
        @IdRes
        public static final int tv_ok = 0x7f0805ca;
        @IdRes
        public static final int tv_oppose = 0x7f0805cb;
        @IdRes
        public static final int tv_order = 0x7f0805cc;
        @IdRes
        public static final int tv_orders = 0x7f0805cd;
        @IdRes
        public static final int tv_orders2 = 0x7f0805ce;
        @IdRes
        public static final int tv_orders4 = 0x7f0805cf;
        @IdRes
        public static final int tv_orders6 = 0x7f0805d0;
        @IdRes
        public static final int tv_other_comment = 0x7f0805d1;
        @IdRes
        public static final int tv_pager_indicator = 0x7f0805d2;
        @IdRes
        public static final int tv_paymonty = 0x7f0805d3;
        @IdRes
        public static final int tv_phone = 0x7f0805d4;
        @IdRes
        public static final int tv_phones = 0x7f0805d5;
        @IdRes
        public static final int tv_play_num = 0x7f0805d6;
        @IdRes
        public static final int tv_portrait_live_title = 0x7f0805d7;
        @IdRes
        public static final int tv_portrait_live_user_count_bottom = 0x7f0805d8;
        @IdRes
        public static final int tv_portrait_live_user_count_top = 0x7f0805d9;
        @IdRes
        public static final int tv_price = 0x7f0805da;
        @IdRes
        public static final int tv_qq_num = 0x7f0805db;
        @IdRes
        public static final int tv_qq_title = 0x7f0805dc;
        @IdRes
        public static final int tv_question = 0x7f0805dd;
        @IdRes
        public static final int tv_question_biji = 0x7f0805de;
        @IdRes
        public static final int tv_question_cuoti = 0x7f0805df;
        @IdRes
        public static final int tv_question_name = 0x7f0805e0;
        @IdRes
        public static final int tv_question_shoucang = 0x7f0805e1;
        @IdRes
        public static final int tv_question_time = 0x7f0805e2;
        @IdRes
        public static final int tv_ranking = 0x7f0805e3;
        @IdRes
        public static final int tv_ranking_accuracy = 0x7f0805e4;
        @IdRes
        public static final int tv_ranking_grade = 0x7f0805e5;
        @IdRes
        public static final int tv_ranking_name = 0x7f0805e6;
        @IdRes
        public static final int tv_ranking_num = 0x7f0805e7;
        @IdRes
        public static final int tv_register_select = 0x7f0805e8;
        @IdRes
        public static final int tv_renew = 0x7f0805e9;
        @IdRes
        public static final int tv_renew_day = 0x7f0805ea;
        @IdRes
        public static final int tv_reply = 0x7f0805eb;
        @IdRes
        public static final int tv_right_down_state = 0x7f0805ec;
        @IdRes
        public static final int tv_save = 0x7f0805ed;
        @IdRes
        public static final int tv_send_msg = 0x7f0805ee;
        @IdRes
        public static final int tv_sex = 0x7f0805ef;
        @IdRes
        public static final int tv_shi = 0x7f0805f0;
        @IdRes
        public static final int tv_shouhuoren = 0x7f0805f1;
        @IdRes
        public static final int tv_shouhuos = 0x7f0805f2;
        @IdRes
        public static final int tv_sign = 0x7f0805f3;
        @IdRes
        public static final int tv_store_num = 0x7f0805f4;
        @IdRes
        public static final int tv_store_price = 0x7f0805f5;
        @IdRes
        public static final int tv_store_title = 0x7f0805f6;
        @IdRes
        public static final int tv_support = 0x7f0805f7;
        @IdRes
        public static final int tv_tack = 0x7f0805f8;
        @IdRes
        public static final int tv_taocan = 0x7f0805f9;
        @IdRes
        public static final int tv_text = 0x7f0805fa;
        @IdRes
        public static final int tv_tijiao = 0x7f0805fb;
        @IdRes
        public static final int tv_title = 0x7f0805fc;
        @IdRes
        public static final int tv_title_camera = 0x7f0805fd;
        @IdRes
        public static final int tv_tmoney = 0x7f0805fe;
        @IdRes
        public static final int tv_tmoney2 = 0x7f0805ff;
        @IdRes
        public static final int tv_topic_detail_add_comment = 0x7f080600;
        @IdRes
        public static final int tv_totalprice = 0x7f080601;
        @IdRes
        public static final int tv_txt = 0x7f080602;
        @IdRes
        public static final int tv_txt_bioaji = 0x7f080603;
        @IdRes
        public static final int tv_university = 0x7f080604;
        @IdRes
        public static final int tv_university_major = 0x7f080605;
        @IdRes
        public static final int tv_university_major_txt = 0x7f080606;
        @IdRes
        public static final int tv_university_txt = 0x7f080607;
        @IdRes
        public static final int tv_update_info = 0x7f080608;
        @IdRes
        public static final int tv_userName = 0x7f080609;
        @IdRes
        public static final int tv_user_result = 0x7f08060a;
        @IdRes
        public static final int tv_user_school = 0x7f08060b;
        @IdRes
        public static final int tv_username = 0x7f08060c;
        @IdRes
        public static final int tv_video_no_play_tip = 0x7f08060d;
        @IdRes
        public static final int tv_view = 0x7f08060e;
        @IdRes
        public static final int tv_youfei = 0x7f08060f;
        @IdRes
        public static final int tv_youxiangbainhao = 0x7f080610;
        @IdRes
        public static final int tv_zhekoujia = 0x7f080611;
        @IdRes
        public static final int tvfangxiang = 0x7f080612;
        @IdRes
        public static final int tvzhuanye = 0x7f080613;
        /**
         * This constant is a view ID with value 0x7f080614, not the number 2. Using it as a count
         * or index would give a value above two billion.
         */
        @IdRes
        public static final int two = 0x7f080614;
        @IdRes
        public static final int tx1 = 0x7f080615;
        @IdRes
        public static final int tx3 = 0x7f080616;
        @IdRes
        public static final int txt_str = 0x7f080617;
        @IdRes
        public static final int ucrop = 0x7f080618;
        @IdRes
        public static final int ucrop_frame = 0x7f080619;
        @IdRes
        public static final int ucrop_mulit_photobox = 0x7f08061a;
        @IdRes
        public static final int ucrop_photobox = 0x7f08061b;
        @IdRes
        public static final int uniform = 0x7f08061c;
        @IdRes
        public static final int unlabeled = 0x7f08061d;
        @IdRes
        public static final int unreadnum = 0x7f08061e;
        @IdRes
        public static final int up = 0x7f08061f;
        @IdRes
        public static final int uploadjumtxt = 0x7f080620;
        @IdRes
        public static final int uploadtext = 0x7f080621;
        @IdRes
        public static final int useLogo = 0x7f080622;
        @IdRes
        public static final int userGridView = 0x7f080623;
        @IdRes
        public static final int user_head_view = 0x7f080624;
        @IdRes
        public static final int user_name = 0x7f080625;
        @IdRes
        public static final int user_sex_bg = 0x7f080626;
        @IdRes
        public static final int userinfo = 0x7f080627;
        @IdRes
        public static final int username = 0x7f080628;
        @IdRes
        public static final int videoView = 0x7f080629;
        @IdRes
        public static final int video_doc_switch = 0x7f08062a;
        @IdRes
        public static final int video_layout = 0x7f08062b;
        @IdRes
        public static final int video_progressBar = 0x7f08062c;
        @IdRes
        public static final int video_quality_index_0 = 0x7f08062d;
        @IdRes
        public static final int video_quality_index_1 = 0x7f08062e;
        @IdRes
        public static final int video_quality_index_2 = 0x7f08062f;
        @IdRes
        public static final int video_rtc_choose = 0x7f080630;
        @IdRes
        public static final int video_source_audio = 0x7f080631;
        @IdRes
        public static final int video_source_index_0 = 0x7f080632;
        @IdRes
        public static final int video_source_index_1 = 0x7f080633;
        @IdRes
        public static final int video_source_index_2 = 0x7f080634;
        @IdRes
        public static final int video_view = 0x7f080635;
        @IdRes
        public static final int view = 0x7f080636;
        @IdRes
        public static final int view1 = 0x7f080637;
        @IdRes
        public static final int view2 = 0x7f080638;
        @IdRes
        public static final int view3 = 0x7f080639;
        @IdRes
        public static final int view4 = 0x7f08063a;
        @IdRes
        public static final int view5 = 0x7f08063b;
        @IdRes
        public static final int view_BadgeView = 0x7f08063c;
        @IdRes
        public static final int view_chat_line = 0x7f08063d;
        @IdRes
        public static final int view_eiv = 0x7f08063e;
        @IdRes
        public static final int view_epv = 0x7f08063f;
        @IdRes
        public static final int view_etv = 0x7f080640;
        @IdRes
        public static final int view_label_picker_labels = 0x7f080641;
        @IdRes
        public static final int view_label_picker_labels2 = 0x7f080642;
        @IdRes
        public static final int view_line = 0x7f080643;
        @IdRes
        public static final int view_offset_helper = 0x7f080644;
        @IdRes
        public static final int view_overlay = 0x7f080645;
        @IdRes
        public static final int view_pager = 0x7f080646;
        @IdRes
        public static final int view_pop_bg = 0x7f080647;
        @IdRes
        public static final int view_spit = 0x7f080648;
        @IdRes
        public static final int view_topic_detail_divider = 0x7f080649;
        @IdRes
        public static final int view_wheeltime_cancel_btn = 0x7f08064a;
        @IdRes
        public static final int view_wheeltime_sure_btn = 0x7f08064b;
        @IdRes
        public static final int viewline = 0x7f08064c;
        @IdRes
        public static final int viewpager = 0x7f08064d;
        @IdRes
        public static final int viewpager_question_video = 0x7f08064e;
        @IdRes
        public static final int views = 0x7f08064f;
        /**
         * Both visible and wrap_content are ID constants with entries 0x0650 and 0x065a. They are
         * not the View.VISIBLE flag or the layout-size value, and passing them where those are
         * expected compiles but sets an unrelated int.
         */
        @IdRes
        public static final int visible = 0x7f080650;
        @IdRes
        public static final int voice_time = 0x7f080651;
        @IdRes
        public static final int volume_text = 0x7f080652;
        @IdRes
        public static final int web = 0x7f080653;
        @IdRes
        public static final int webview = 0x7f080654;
        @IdRes
        public static final int weixuanze = 0x7f080655;
        @IdRes
        public static final int wenxintishi = 0x7f080656;
        @IdRes
        public static final int withText = 0x7f080657;
        @IdRes
        public static final int wodexiaoxi = 0x7f080658;
        @IdRes
        public static final int wrap = 0x7f080659;
        /**
         * Adding a name that sorts before this one would shift the entry number of every later ID
         * by one. Any copy of these values must then be updated together with it.
         */
        @IdRes
        public static final int wrap_content = 0x7f08065a;
        @IdRes
        public static final int wrapper_controls = 0x7f08065b;
        @IdRes
        public static final int wrapper_reset_rotate = 0x7f08065c;
        @IdRes
        public static final int wrapper_rotate_by_angle = 0x7f08065d;
        @IdRes
        public static final int wrapper_states = 0x7f08065e;
        @IdRes
        public static final int wrongNum = 0x7f08065f;
        @IdRes
        public static final int wrong_summary_progressBar = 0x7f080660;
        @IdRes
        public static final int wrongcount = 0x7f080661;
        @IdRes
        public static final int wrongtxt = 0x7f080662;
        @IdRes
        public static final int wy = 0x7f080663;
        @IdRes
        public static final int xiaohongshuruihuan = 0x7f080664;
        @IdRes
        public static final int xpopup_divider = 0x7f080665;
        @IdRes
        public static final int xuanze = 0x7f080666;
        @IdRes
        public static final int xuanzetijiao = 0x7f080667;
        @IdRes
        public static final int xuekeid = 0x7f080668;
        @IdRes
        public static final int yanzheng = 0x7f080669;
        @IdRes
        public static final int yejian = 0x7f08066a;
        @IdRes
        public static final int yijianfankui = 0x7f08066b;
        @IdRes
        public static final int yinsixieyi = 0x7f08066c;
        @IdRes
        public static final int yinsizhengce = 0x7f08066d;
        @IdRes
        public static final int yonghuxieyi = 0x7f08066e;
        @IdRes
        public static final int yuanxiao = 0x7f08066f;
        @IdRes
        public static final int yulan = 0x7f080670;
        @IdRes
        public static final int zaixiankefu = 0x7f080671;
        @IdRes
        public static final int zhangjieTxt = 0x7f080672;
        @IdRes
        public static final int zonghe = 0x7f080673;
        @IdRes
        public static final int zonghebankuai = 0x7f080674;
        @IdRes
        public static final int zuocuol = 0x7f080675;
        @IdRes
        public static final int zuoduil = 0x7f080676;
        @IdRes
        public static final int zuoguo = 0x7f080677;
        @IdRes
        public static final int zye = 0x7f080678;
        @IdRes
        public static final int zyy = 0x7f080679;
        /**
         * This is the last ID field, with entry 0x067a (1658). Counting from entry 0x0540 (1344)
         * gives 315 ID constants in this class.
         */
        @IdRes
        public static final int zz = 0x7f08067a;
    }
}
