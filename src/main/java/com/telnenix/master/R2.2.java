package com.telnenix.master;
import android.support.annotation.IdRes;

/**
 * Holds view id constants. Each is a static final int set from a literal, so it is a compile-time
 * constant: the compiler copies the number into every class that reads it. Changing a value here
 * does not reach classes that were already compiled until they are rebuilt. Because these are
 * constants, they can be used as switch case labels and as annotation arguments.
 */
public final class R2 {

  /**
   * 337 entries run from 0x7f08012f to 0x7f08027f with no gaps: 0x27f - 0x12f = 0x150 = 336, plus
   * the first one. Names are in ASCII order, so uppercase letters sort before '_' and '_' sorts
   * before lowercase letters. Each value is one more than the entry before it. A value therefore
   * depends on the name's position in this list, so code should use the names, never the literal
   * numbers. All entries share the top byte 0x7f (the Android app package id) and the next byte
   * 0x08. Only the low 16 bits tell them apart.
   */
  public static final class id {
    @IdRes
    public static final int elv_tiku_question=0x7f08012f;
    @IdRes
    public static final int emptydataimg=0x7f080130;
    @IdRes
    public static final int encode_failed=0x7f080131;
    @IdRes
    public static final int encode_succeeded=0x7f080132;
    @IdRes
    public static final int end=0x7f080133;
    @IdRes
    public static final int end_padder=0x7f080134;
    @IdRes
    public static final int engitem=0x7f080135;
    @IdRes
    public static final int enterAlways=0x7f080136;
    @IdRes
    public static final int enterAlwaysCollapsed=0x7f080137;
    @IdRes
    public static final int error_layout=0x7f080138;
    @IdRes
    public static final int error_text=0x7f080139;
    @IdRes
    public static final int errorimg=0x7f08013a;
    @IdRes
    public static final int et_chat=0x7f08013b;
    @IdRes
    public static final int et_input=0x7f08013c;
    @IdRes
    public static final int et_login_name=0x7f08013d;
    @IdRes
    public static final int et_login_password=0x7f08013e;
    @IdRes
    public static final int et_nickname=0x7f08013f;
    @IdRes
    public static final int et_sex=0x7f080140;
    @IdRes
    public static final int exitUntilCollapsed=0x7f080141;
    @IdRes
    public static final int exit_tip=0x7f080142;
    @IdRes
    public static final int exitbuttom=0x7f080143;
    @IdRes
    public static final int exittext=0x7f080144;
    @IdRes
    public static final int expand_activities_button=0x7f080145;
    @IdRes
    public static final int expandable_layout=0x7f080146;
    @IdRes
    public static final int expanded_menu=0x7f080147;
    @IdRes
    public static final int explain=0x7f080148;
    @IdRes
    public static final int explainimg=0x7f080149;
    @IdRes
    public static final int f_view=0x7f08014a;
    @IdRes
    public static final int fab_top=0x7f08014b;
    @IdRes
    public static final int fen=0x7f08014c;
    @IdRes
    public static final int fengjin=0x7f08014d;
    @IdRes
    public static final int fenxiang=0x7f08014e;
    @IdRes
    public static final int fenxiang_line=0x7f08014f;
    @IdRes
    public static final int file_already_send=0x7f080150;
    @IdRes
    public static final int fill=0x7f080151;
    /**
     * fill_horizontal is 0x7f080152, exactly one past fill at 0x7f080151. This follows from the
     * consecutive numbering in name order.
     */
    @IdRes
    public static final int fill_horizontal=0x7f080152;
    @IdRes
    public static final int fill_vertical=0x7f080153;
    @IdRes
    public static final int filled=0x7f080154;
    @IdRes
    public static final int filter_edit=0x7f080155;
    @IdRes
    public static final int first_image=0x7f080156;
    @IdRes
    public static final int fixed=0x7f080157;
    @IdRes
    public static final int fl_content=0x7f080158;
    @IdRes
    public static final int fl_image=0x7f080159;
    @IdRes
    public static final int floatButton=0x7f08015a;
    @IdRes
    public static final int floating_layout=0x7f08015b;
    @IdRes
    public static final int folder_list=0x7f08015c;
    @IdRes
    public static final int foor=0x7f08015d;
    @IdRes
    public static final int forever=0x7f08015e;
    @IdRes
    public static final int forgetpass=0x7f08015f;
    @IdRes
    public static final int format_bar=0x7f080160;
    @IdRes
    public static final int fragment_friends=0x7f080161;
    @IdRes
    public static final int framid=0x7f080162;
    @IdRes
    public static final int framlayout_main=0x7f080163;
    @IdRes
    public static final int fufeijingpin=0x7f080164;
    @IdRes
    public static final int fximg=0x7f080165;
    @IdRes
    public static final int gesture_image=0x7f080166;
    @IdRes
    public static final int gesture_iv_player_volume=0x7f080167;
    @IdRes
    public static final int gesture_iv_progress=0x7f080168;
    @IdRes
    public static final int gesture_light_layout=0x7f080169;
    @IdRes
    public static final int gesture_light_progress=0x7f08016a;
    @IdRes
    public static final int gesture_progress_layout=0x7f08016b;
    @IdRes
    public static final int gesture_text=0x7f08016c;
    @IdRes
    public static final int gesture_volume_layout=0x7f08016d;
    @IdRes
    public static final int geture_tv_light_time=0x7f08016e;
    @IdRes
    public static final int geture_tv_progress_time=0x7f08016f;
    @IdRes
    public static final int geture_tv_volume_percentage=0x7f080170;
    @IdRes
    public static final int ghost_view=0x7f080171;
    @IdRes
    public static final int glideIndexTag=0x7f080172;
    @IdRes
    public static final int glide_custom_view_target_tag=0x7f080173;
    @IdRes
    public static final int gone=0x7f080174;
    @IdRes
    public static final int gongnnegjieshao=0x7f080175;
    @IdRes
    public static final int goumai=0x7f080176;
    @IdRes
    public static final int goumai_tv=0x7f080177;
    @IdRes
    public static final int goumai_xuni=0x7f080178;
    @IdRes
    public static final int goumaiinfo=0x7f080179;
    @IdRes
    public static final int goumaitxt=0x7f08017a;
    @IdRes
    public static final int goumiashijian_tv=0x7f08017b;
    @IdRes
    public static final int gouwuche=0x7f08017c;
    @IdRes
    public static final int gradview=0x7f08017d;
    @IdRes
    public static final int gray_line_new=0x7f08017e;
    /**
     * gridView1 and gridview (next entry) are separate ids, 0x7f08017f and 0x7f080180. Java names
     * are case-sensitive, and 'V' (0x56) sorts before 'v' (0x76).
     */
    @IdRes
    public static final int gridView1=0x7f08017f;
    @IdRes
    public static final int gridview=0x7f080180;
    @IdRes
    public static final int group_divider=0x7f080181;
    /**
     * group_name and groupname (two entries down) are different constants with different values.
     * Swapping one for the other compiles without error but points at another view.
     */
    @IdRes
    public static final int group_name=0x7f080182;
    @IdRes
    public static final int groupname=0x7f080183;
    @IdRes
    public static final int groups=0x7f080184;
    @IdRes
    public static final int groupview=0x7f080185;
    @IdRes
    public static final int guanbi=0x7f080186;
    @IdRes
    public static final int guanyukaoyanhui=0x7f080187;
    @IdRes
    public static final int gufenjh=0x7f080188;
    @IdRes
    public static final int gufenlb=0x7f080189;
    @IdRes
    public static final int gufenpm=0x7f08018a;
    @IdRes
    public static final int gufentj=0x7f08018b;
    @IdRes
    public static final int gv_apps=0x7f08018c;
    @IdRes
    public static final int gv_emotion=0x7f08018d;
    @IdRes
    public static final int halftext=0x7f08018e;
    @IdRes
    public static final int halves=0x7f08018f;
    @IdRes
    public static final int handle=0x7f080190;
    @IdRes
    public static final int has_played=0x7f080191;
    @IdRes
    public static final int header=0x7f080192;
    @IdRes
    public static final int headerimg=0x7f080193;
    @IdRes
    public static final int headermin=0x7f080194;
    @IdRes
    public static final int headertxt=0x7f080195;
    @IdRes
    public static final int hide_pb=0x7f080196;
    @IdRes
    public static final int hide_sub_floor_content=0x7f080197;
    @IdRes
    public static final int hide_text=0x7f080198;
    @IdRes
    public static final int hierarchy=0x7f080199;
    @IdRes
    public static final int home=0x7f08019a;
    @IdRes
    public static final int homeAsUp=0x7f08019b;
    @IdRes
    public static final int home_tab1_nav=0x7f08019c;
    @IdRes
    public static final int home_tab2_nav=0x7f08019d;
    @IdRes
    public static final int home_tab3_nav=0x7f08019e;
    @IdRes
    public static final int home_tab4_nav=0x7f08019f;
    @IdRes
    public static final int home_tab5_nav=0x7f0801a0;
    @IdRes
    public static final int hscoll_lable=0x7f0801a1;
    @IdRes
    public static final int hsv_lable=0x7f0801a2;
    @IdRes
    public static final int hsv_toolbar=0x7f0801a3;
    @IdRes
    public static final int hung_up_rtc=0x7f0801a4;
    @IdRes
    public static final int icon=0x7f0801a5;
    @IdRes
    public static final int icon_group=0x7f0801a6;
    @IdRes
    public static final int icon_left_back=0x7f0801a7;
    @IdRes
    public static final int iconheader=0x7f0801a8;
    @IdRes
    public static final int iconseach=0x7f0801a9;
    @IdRes
    public static final int id_autolayout=0x7f0801aa;
    @IdRes
    public static final int id_chat_bottom=0x7f0801ab;
    @IdRes
    public static final int id_choose_dialog_cancel=0x7f0801ac;
    @IdRes
    public static final int id_choose_dialog_line=0x7f0801ad;
    @IdRes
    public static final int id_choose_dialog_ok=0x7f0801ae;
    @IdRes
    public static final int id_error_layout=0x7f0801af;
    @IdRes
    public static final int id_expand_textview=0x7f0801b0;
    @IdRes
    public static final int id_flowlayout=0x7f0801b1;
    @IdRes
    public static final int id_item_emoji=0x7f0801b2;
    @IdRes
    public static final int id_ll_ok=0x7f0801b3;
    @IdRes
    public static final int id_ll_root=0x7f0801b4;
    @IdRes
    public static final int id_msg_tips=0x7f0801b5;
    @IdRes
    public static final int id_popup_window_anim_view=0x7f0801b6;
    @IdRes
    public static final int id_popup_window_outside_view=0x7f0801b7;
    @IdRes
    public static final int id_popup_window_view=0x7f0801b8;
    @IdRes
    public static final int id_private_chat_back=0x7f0801b9;
    @IdRes
    public static final int id_private_chat_close=0x7f0801ba;
    @IdRes
    public static final int id_private_chat_list=0x7f0801bb;
    @IdRes
    public static final int id_private_chat_msg_layout=0x7f0801bc;
    @IdRes
    public static final int id_private_chat_msg_mask=0x7f0801bd;
    @IdRes
    public static final int id_private_chat_title=0x7f0801be;
    @IdRes
    public static final int id_private_chat_top_layout=0x7f0801bf;
    @IdRes
    public static final int id_private_chat_user_close=0x7f0801c0;
    @IdRes
    public static final int id_private_chat_user_layout=0x7f0801c1;
    @IdRes
    public static final int id_private_chat_user_list=0x7f0801c2;
    @IdRes
    public static final int id_private_head=0x7f0801c3;
    @IdRes
    public static final int id_private_msg=0x7f0801c4;
    @IdRes
    public static final int id_private_time=0x7f0801c5;
    @IdRes
    public static final int id_private_user_head=0x7f0801c6;
    @IdRes
    public static final int id_private_user_name=0x7f0801c7;
    @IdRes
    public static final int id_push_chat_emoji=0x7f0801c8;
    @IdRes
    public static final int id_push_chat_input=0x7f0801c9;
    @IdRes
    public static final int id_push_chat_layout=0x7f0801ca;
    @IdRes
    public static final int id_push_chat_send=0x7f0801cb;
    @IdRes
    public static final int id_push_emoji_grid=0x7f0801cc;
    @IdRes
    public static final int id_qa_input=0x7f0801cd;
    @IdRes
    public static final int id_qa_send=0x7f0801ce;
    @IdRes
    public static final int id_scale_type=0x7f0801cf;
    @IdRes
    public static final int id_source_textview=0x7f0801d0;
    @IdRes
    public static final int id_tag_pageset=0x7f0801d1;
    @IdRes
    public static final int id_titleBar=0x7f0801d2;
    @IdRes
    public static final int id_toolbar_left=0x7f0801d3;
    @IdRes
    public static final int id_toolbar_right=0x7f0801d4;
    @IdRes
    public static final int id_try=0x7f0801d5;
    @IdRes
    public static final int ifRoom=0x7f0801d6;
    /**
     * image, image1, imageV1, imageView and imageView1 are five distinct values, 0x7f0801d7
     * through 0x7f0801db. imageV1 comes before imageView because '1' sorts before 'i'.
     */
    @IdRes
    public static final int image=0x7f0801d7;
    @IdRes
    public static final int image1=0x7f0801d8;
    @IdRes
    public static final int imageV1=0x7f0801d9;
    @IdRes
    public static final int imageView=0x7f0801da;
    @IdRes
    public static final int imageView1=0x7f0801db;
    @IdRes
    public static final int image_browser_view=0x7f0801dc;
    @IdRes
    public static final int image_num=0x7f0801dd;
    @IdRes
    public static final int image_view_crop=0x7f0801de;
    @IdRes
    public static final int image_view_state_aspect_ratio=0x7f0801df;
    @IdRes
    public static final int image_view_state_rotate=0x7f0801e0;
    @IdRes
    public static final int image_view_state_scale=0x7f0801e1;
    @IdRes
    public static final int imagup=0x7f0801e2;
    /**
     * img, img2, imgButtom and img_browser_viewpager follow ASCII order: '2' < 'B' < '_'. That
     * puts imgButtom (0x7f0801e5) ahead of img_browser_viewpager (0x7f0801e6), even though "img_"
     * reads as a shorter prefix.
     */
    @IdRes
    public static final int img=0x7f0801e3;
    @IdRes
    public static final int img2=0x7f0801e4;
    @IdRes
    public static final int imgButtom=0x7f0801e5;
    @IdRes
    public static final int img_browser_viewpager=0x7f0801e6;
    @IdRes
    public static final int img_imgview=0x7f0801e7;
    @IdRes
    public static final int img_xiaohongshu=0x7f0801e8;
    @IdRes
    public static final int imgcat=0x7f0801e9;
    @IdRes
    public static final int imgheader=0x7f0801ea;
    @IdRes
    public static final int imgitem=0x7f0801eb;
    @IdRes
    public static final int imgs=0x7f0801ec;
    @IdRes
    public static final int imgstatus=0x7f0801ed;
    @IdRes
    public static final int imgtitle=0x7f0801ee;
    @IdRes
    public static final int imhgj=0x7f0801ef;
    @IdRes
    public static final int include_btn_left=0x7f0801f0;
    @IdRes
    public static final int indicator_anim_circle=0x7f0801f1;
    @IdRes
    public static final int indicator_anim_line=0x7f0801f2;
    @IdRes
    public static final int indicator_container=0x7f0801f3;
    @IdRes
    public static final int indicator_default=0x7f0801f4;
    @IdRes
    public static final int indicatorbottom=0x7f0801f5;
    @IdRes
    public static final int infinite_anim_circle=0x7f0801f6;
    @IdRes
    public static final int info=0x7f0801f7;
    @IdRes
    public static final int inner_handle=0x7f0801f8;
    @IdRes
    public static final int inner_primary=0x7f0801f9;
    @IdRes
    public static final int inner_secondary=0x7f0801fa;
    @IdRes
    public static final int invisible=0x7f0801fb;
    @IdRes
    public static final int isexpand=0x7f0801fc;
    @IdRes
    public static final int isreadtext=0x7f0801fd;
    @IdRes
    public static final int italic=0x7f0801fe;
    @IdRes
    public static final int item_grida_image=0x7f0801ff;
    @IdRes
    public static final int item_longclicked_saveImage=0x7f080200;
    @IdRes
    public static final int item_longclicked_viewImage=0x7f080201;
    /**
     * item_popupwindows_Photo has an uppercase 'P', so it sorts ahead of item_popupwindows_camera
     * and gets the smaller value, 0x7f080202 against 0x7f080203.
     */
    @IdRes
    public static final int item_popupwindows_Photo=0x7f080202;
    @IdRes
    public static final int item_popupwindows_camera=0x7f080203;
    @IdRes
    public static final int item_popupwindows_cancel=0x7f080204;
    @IdRes
    public static final int item_touch_helper_previous_elevation=0x7f080205;
    @IdRes
    public static final int itemrel=0x7f080206;
    @IdRes
    public static final int itemtext=0x7f080207;
    @IdRes
    public static final int iv_add_lable=0x7f080208;
    @IdRes
    public static final int iv_avatar=0x7f080209;
    @IdRes
    public static final int iv_barrage_control=0x7f08020a;
    @IdRes
    public static final int iv_buy_book=0x7f08020b;
    @IdRes
    public static final int iv_choice=0x7f08020c;
    @IdRes
    public static final int iv_close=0x7f08020d;
    @IdRes
    public static final int iv_cup_photo=0x7f08020e;
    @IdRes
    public static final int iv_delete=0x7f08020f;
    @IdRes
    public static final int iv_document=0x7f080210;
    @IdRes
    public static final int iv_dot=0x7f080211;
    @IdRes
    public static final int iv_emoticon=0x7f080212;
    @IdRes
    public static final int iv_facing=0x7f080213;
    @IdRes
    public static final int iv_groupBlocked=0x7f080214;
    @IdRes
    public static final int iv_header_img=0x7f080215;
    @IdRes
    public static final int iv_icon=0x7f080216;
    @IdRes
    public static final int iv_image=0x7f080217;
    @IdRes
    public static final int iv_lottery_loading=0x7f080218;
    @IdRes
    public static final int iv_lottery_nav=0x7f080219;
    @IdRes
    public static final int iv_message_new=0x7f08021a;
    @IdRes
    public static final int iv_my_headimg=0x7f08021b;
    @IdRes
    public static final int iv_my_order=0x7f08021c;
    @IdRes
    public static final int iv_nickname=0x7f08021d;
    @IdRes
    public static final int iv_option_1=0x7f08021e;
    @IdRes
    public static final int iv_option_2=0x7f08021f;
    @IdRes
    public static final int iv_option_3_jubao=0x7f080220;
    @IdRes
    public static final int iv_option_3_sixin=0x7f080221;
    @IdRes
    public static final int iv_option_4=0x7f080222;
    @IdRes
    public static final int iv_option_5=0x7f080223;
    @IdRes
    public static final int iv_option_7=0x7f080224;
    @IdRes
    public static final int iv_photo=0x7f080225;
    @IdRes
    public static final int iv_picture=0x7f080226;
    @IdRes
    public static final int iv_play=0x7f080227;
    @IdRes
    public static final int iv_play_colect=0x7f080228;
    @IdRes
    public static final int iv_play_image=0x7f080229;
    @IdRes
    public static final int iv_play_image_scro=0x7f08022a;
    @IdRes
    public static final int iv_play_scro=0x7f08022b;
    @IdRes
    public static final int iv_play_share=0x7f08022c;
    @IdRes
    public static final int iv_play_upload=0x7f08022d;
    @IdRes
    public static final int iv_portrait_live_close=0x7f08022e;
    @IdRes
    public static final int iv_portrait_live_full=0x7f08022f;
    @IdRes
    public static final int iv_qq_icon=0x7f080230;
    /**
     * The double-, multi- and single-select sign ids each run in order of their numeric suffix.
     * Each suffix step adds one, so the multi-select _0 to _5 entries span 0x7f080233 to
     * 0x7f080238. These values are still independent constants: the ids of later signs cannot
     * safely be computed by adding an offset to _0, because a new name sorted into the range would
     * shift them.
     */
    @IdRes
    public static final int iv_qs_double_select_sign_0=0x7f080231;
    @IdRes
    public static final int iv_qs_double_select_sign_1=0x7f080232;
    @IdRes
    public static final int iv_qs_multi_select_sign_0=0x7f080233;
    @IdRes
    public static final int iv_qs_multi_select_sign_1=0x7f080234;
    @IdRes
    public static final int iv_qs_multi_select_sign_2=0x7f080235;
    @IdRes
    public static final int iv_qs_multi_select_sign_3=0x7f080236;
    @IdRes
    public static final int iv_qs_multi_select_sign_4=0x7f080237;
    @IdRes
    public static final int iv_qs_multi_select_sign_5=0x7f080238;
    @IdRes
    public static final int iv_qs_single_select_sign_0=0x7f080239;
    @IdRes
    public static final int iv_qs_single_select_sign_1=0x7f08023a;
    @IdRes
    public static final int iv_qs_single_select_sign_2=0x7f08023b;
    @IdRes
    public static final int iv_qs_single_select_sign_3=0x7f08023c;
    @IdRes
    public static final int iv_qs_single_select_sign_4=0x7f08023d;
    @IdRes
    public static final int iv_qs_single_select_sign_5=0x7f08023e;
    @IdRes
    public static final int iv_register_photo=0x7f08023f;
    @IdRes
    public static final int iv_right=0x7f080240;
    @IdRes
    public static final int iv_sex=0x7f080241;
    @IdRes
    public static final int iv_store_img=0x7f080242;
    @IdRes
    public static final int iv_tiezi_more=0x7f080243;
    @IdRes
    public static final int iv_top=0x7f080244;
    @IdRes
    public static final int iv_topic_detail_msg=0x7f080245;
    @IdRes
    public static final int iv_topic_detail_zan=0x7f080246;
    @IdRes
    public static final int iv_user_back=0x7f080247;
    @IdRes
    public static final int iv_user_sex=0x7f080248;
    @IdRes
    public static final int jiaojuans=0x7f080249;
    @IdRes
    public static final int jiav=0x7f08024a;
    @IdRes
    public static final int jiexi=0x7f08024b;
    @IdRes
    public static final int jingyanpinglun=0x7f08024c;
    @IdRes
    public static final int jishufankui=0x7f08024d;
    /**
     * The jmui_ entries form one contiguous block from 0x7f08024e to 0x7f080272, because they
     * share a prefix and the list is in name order. Nothing else in this class ties them together.
     */
    @IdRes
    public static final int jmui_at_me_btn=0x7f08024e;
    @IdRes
    public static final int jmui_avatar_iv=0x7f08024f;
    @IdRes
    public static final int jmui_cancel_btn=0x7f080250;
    @IdRes
    public static final int jmui_commit_btn=0x7f080251;
    @IdRes
    public static final int jmui_delete_conv_ll=0x7f080252;
    @IdRes
    public static final int jmui_dialog_view=0x7f080253;
    @IdRes
    public static final int jmui_display_name_tv=0x7f080254;
    @IdRes
    public static final int jmui_fail_resend_ib=0x7f080255;
    @IdRes
    public static final int jmui_group_content=0x7f080256;
    @IdRes
    public static final int jmui_group_num_tv=0x7f080257;
    @IdRes
    public static final int jmui_layout_location=0x7f080258;
    @IdRes
    public static final int jmui_loading_img=0x7f080259;
    @IdRes
    public static final int jmui_loading_txt=0x7f08025a;
    @IdRes
    public static final int jmui_loc_desc=0x7f08025b;
    @IdRes
    public static final int jmui_menu_title_bar=0x7f08025c;
    @IdRes
    public static final int jmui_msg_content=0x7f08025d;
    @IdRes
    public static final int jmui_msg_fl=0x7f08025e;
    @IdRes
    public static final int jmui_picture_iv=0x7f08025f;
    @IdRes
    public static final int jmui_progress_tv=0x7f080260;
    @IdRes
    public static final int jmui_read_status_iv=0x7f080261;
    @IdRes
    public static final int jmui_record_voice_tv=0x7f080262;
    @IdRes
    public static final int jmui_return_btn=0x7f080263;
    @IdRes
    public static final int jmui_right_btn=0x7f080264;
    @IdRes
    public static final int jmui_send_file_ll=0x7f080265;
    @IdRes
    public static final int jmui_send_file_load=0x7f080266;
    @IdRes
    public static final int jmui_send_file_rl=0x7f080267;
    @IdRes
    public static final int jmui_send_file_size=0x7f080268;
    @IdRes
    public static final int jmui_send_status_tv=0x7f080269;
    @IdRes
    public static final int jmui_send_time_txt=0x7f08026a;
    @IdRes
    public static final int jmui_sending_iv=0x7f08026b;
    @IdRes
    public static final int jmui_title=0x7f08026c;
    @IdRes
    public static final int jmui_toast_content_tv=0x7f08026d;
    @IdRes
    public static final int jmui_top_conv_ll=0x7f08026e;
    @IdRes
    public static final int jmui_voice_fl=0x7f08026f;
    @IdRes
    public static final int jmui_voice_iv=0x7f080270;
    @IdRes
    public static final int jmui_voice_length_tv=0x7f080271;
    @IdRes
    public static final int jmui_volume_hint_iv=0x7f080272;
    @IdRes
    public static final int juanmianfenzhi=0x7f080273;
    @IdRes
    public static final int jump=0x7f080274;
    @IdRes
    public static final int jumptext=0x7f080275;
    @IdRes
    public static final int jumpvideo=0x7f080276;
    @IdRes
    public static final int kaodian=0x7f080277;
    @IdRes
    public static final int kaodianhuanyuan=0x7f080278;
    @IdRes
    public static final int kaoshileixing=0x7f080279;
    @IdRes
    public static final int kaoshishijian=0x7f08027a;
    @IdRes
    public static final int kaoshitiliang=0x7f08027b;
    @IdRes
    public static final int kefu=0x7f08027c;
    @IdRes
    public static final int kuaidiming=0x7f08027d;
    @IdRes
    public static final int kytxt=0x7f08027e;
    @IdRes
    public static final int kyyxview=0x7f08027f;
  }
}
