package com.telnenix.master;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Holds Android resource ids as static final int compile-time constants. Unlike non-final fields,
 * they may be used as annotation arguments and switch case labels. The compiler copies each value
 * into every class that uses it, so a changed value reaches those classes only when they are
 * recompiled.
 */
public final class R2 {
    /**
     * View ids, all with type byte 0x08, run one by one from entry 0, ALT at 2131230720, to entry
     * 302, ek_bar at 2131231022. Adding or removing a name shifts the value of every name sorted
     * after it.
     */
    public static final class id {

        /**
         * The annotation lets lint check that the int passed where a view id is expected came from
         * this group. Only that static check relies on it; the int itself carries no marker.
         */
        @IdRes
        public static final int ALT = 2131230720;
        @IdRes
        public static final int BOTH = 2131230721;
        @IdRes
        public static final int BOTTOM = 2131230722;
        @IdRes
        public static final int CTRL = 2131230723;
        @IdRes
        public static final int FUNCTION = 2131230724;
        /**
         * The order is plain character order of the names, not dictionary order, so "FillInner"
         * (entry 5) comes before "FixedBehind" (entry 7) because 'l' sorts before 'x'.
         */
        @IdRes
        public static final int FillInner = 2131230725;
        @IdRes
        public static final int FillInnerArc = 2131230726;
        @IdRes
        public static final int FixedBehind = 2131230727;
        @IdRes
        public static final int FixedFront = 2131230728;
        /**
         * GONE, INVISIBLE and VISIBLE here are view ids with values near 2131230729. They are not
         * the View visibility flags, so passing them to setVisibility does not hide or show
         * anything as those names suggest.
         */
        @IdRes
        public static final int GONE = 2131230729;
        @IdRes
        public static final int INVISIBLE = 2131230730;
        @IdRes
        public static final int META = 2131230731;
        /**
         * Every uppercase letter sorts before every lowercase one, so META (entry 11) comes before
         * MatchLayout (entry 12). Likewise SYM (entry 18) comes before Scale (entry 19).
         */
        @IdRes
        public static final int MatchLayout = 2131230732;
        @IdRes
        public static final int NONE = 2131230733;
        @IdRes
        public static final int Normal = 2131230734;
        @IdRes
        public static final int QuestionOptions_item_img_select = 2131230735;
        @IdRes
        public static final int QuestionOptions_item_tv_content = 2131230736;
        @IdRes
        public static final int SHIFT = 2131230737;
        @IdRes
        public static final int SYM = 2131230738;
        @IdRes
        public static final int Scale = 2131230739;
        /**
         * Names differing only in case are separate resources with separate values. TOP and BOTTOM
         * have no tie to a lowercase "top" or to "bottom" below.
         */
        @IdRes
        public static final int TOP = 2131230740;
        @IdRes
        public static final int Translate = 2131230741;
        @IdRes
        public static final int VISIBLE = 2131230742;
        /**
         * The first lowercase name follows the last uppercase one. VISIBLE is entry 22 and abbr is
         * entry 23, giving 2131230742 and 2131230743.
         */
        @IdRes
        public static final int abbr = 2131230743;
        @IdRes
        public static final int about_version_code = 2131230744;
        @IdRes
        public static final int action0 = 2131230745;
        @IdRes
        public static final int action_bar = 2131230746;
        @IdRes
        public static final int action_bar_activity_content = 2131230747;
        @IdRes
        public static final int action_bar_container = 2131230748;
        @IdRes
        public static final int action_bar_root = 2131230749;
        @IdRes
        public static final int action_bar_spinner = 2131230750;
        @IdRes
        public static final int action_bar_subtitle = 2131230751;
        @IdRes
        public static final int action_bar_title = 2131230752;
        @IdRes
        public static final int action_container = 2131230753;
        @IdRes
        public static final int action_context_bar = 2131230754;
        @IdRes
        public static final int action_divider = 2131230755;
        @IdRes
        public static final int action_image = 2131230756;
        @IdRes
        public static final int action_menu_divider = 2131230757;
        @IdRes
        public static final int action_menu_presenter = 2131230758;
        @IdRes
        public static final int action_mode_bar = 2131230759;
        @IdRes
        public static final int action_mode_bar_stub = 2131230760;
        @IdRes
        public static final int action_mode_close_button = 2131230761;
        @IdRes
        public static final int action_text = 2131230762;
        @IdRes
        public static final int actions = 2131230763;
        @IdRes
        public static final int activity_base = 2131230764;
        @IdRes
        public static final int activity_chooser_view_content = 2131230765;
        @IdRes
        public static final int activity_main = 2131230766;
        @IdRes
        public static final int activity_register_select_one = 2131230767;
        @IdRes
        public static final int add = 2131230768;
        @IdRes
        public static final int add2img = 2131230769;
        @IdRes
        public static final int addchannel = 2131230770;
        @IdRes
        public static final int addimg = 2131230771;
        @IdRes
        public static final int addoption = 2131230772;
        @IdRes
        public static final int address_tv = 2131230773;
        @IdRes
        public static final int agree = 2131230774;
        @IdRes
        public static final int alertTitle = 2131230775;
        @IdRes
        public static final int aliplayer = 2131230776;
        @IdRes
        public static final int alivc_info_large_bar = 2131230777;
        @IdRes
        public static final int alivc_info_large_duration = 2131230778;
        @IdRes
        public static final int alivc_info_large_position = 2131230779;
        @IdRes
        public static final int alivc_info_large_rate_btn = 2131230780;
        @IdRes
        public static final int alivc_info_large_seekbar = 2131230781;
        @IdRes
        public static final int alivc_info_small_bar = 2131230782;
        @IdRes
        public static final int alivc_info_small_duration = 2131230783;
        @IdRes
        public static final int alivc_info_small_position = 2131230784;
        @IdRes
        public static final int alivc_info_small_seekbar = 2131230785;
        @IdRes
        public static final int alivc_player_state = 2131230786;
        @IdRes
        public static final int alivc_screen_lock = 2131230787;
        @IdRes
        public static final int alivc_screen_mode = 2131230788;
        @IdRes
        public static final int alivc_title_back = 2131230789;
        @IdRes
        public static final int alivc_title_menu = 2131230790;
        @IdRes
        public static final int alivc_title_title = 2131230791;
        @IdRes
        public static final int all = 2131230792;
        @IdRes
        public static final int all_say_tv = 2131230793;
        @IdRes
        public static final int allview = 2131230794;
        @IdRes
        public static final int always = 2131230795;
        @IdRes
        public static final int announce = 2131230796;
        @IdRes
        public static final int announce_layout = 2131230797;
        @IdRes
        public static final int ansid = 2131230798;
        @IdRes
        public static final int appBarLayout = 2131230799;
        @IdRes
        public static final int async = 2131230800;
        @IdRes
        public static final int atmostlun = 2131230801;
        @IdRes
        public static final int attachPopupContainer = 2131230802;
        @IdRes
        public static final int audio_rtc_choose = 2131230803;
        @IdRes
        public static final int auto = 2131230804;
        @IdRes
        public static final int auto_focus = 2131230805;
        @IdRes
        public static final int back = 2131230806;
        @IdRes
        public static final int back_btn = 2131230807;
        @IdRes
        public static final int back_tv = 2131230808;
        @IdRes
        public static final int back_view = 2131230809;
        @IdRes
        public static final int backdroup = 2131230810;
        @IdRes
        public static final int backview = 2131230811;
        @IdRes
        public static final int baifenbi = 2131230812;
        @IdRes
        public static final int baiozhuanjiexi = 2131230813;
        @IdRes
        public static final int banbenhao = 2131230814;
        @IdRes
        public static final int bankuaitxt = 2131230815;
        @IdRes
        public static final int banneritem = 2131230816;
        @IdRes
        public static final int bannerview = 2131230817;
        @IdRes
        public static final int barrier = 2131230818;
        @IdRes
        public static final int beginning = 2131230819;
        @IdRes
        public static final int bevel = 2131230820;
        @IdRes
        public static final int biao_rel = 2131230821;
        @IdRes
        public static final int biaotxt = 2131230822;
        @IdRes
        public static final int bimg = 2131230823;
        @IdRes
        public static final int blank_layer = 2131230824;
        @IdRes
        public static final int blocking = 2131230825;
        @IdRes
        public static final int bootm = 2131230826;
        /**
         * This "bottom" (2131230827) and BOTTOM (2131230722) differ only in case yet are distinct
         * ids. Swapping one for the other compiles but points at a different view.
         */
        @IdRes
        public static final int bottom = 2131230827;
        @IdRes
        public static final int bottomPopupContainer = 2131230828;
        @IdRes
        public static final int bottom_layout = 2131230829;
        @IdRes
        public static final int bottom_sheet1 = 2131230830;
        @IdRes
        public static final int bqview = 2131230831;
        @IdRes
        public static final int bright_text = 2131230832;
        @IdRes
        public static final int bt_comment_play = 2131230833;
        @IdRes
        public static final int bt_complete = 2131230834;
        @IdRes
        public static final int bt_pay = 2131230835;
        @IdRes
        public static final int btn_cancel = 2131230836;
        @IdRes
        public static final int btn_comment = 2131230837;
        @IdRes
        public static final int btn_commit = 2131230838;
        @IdRes
        public static final int btn_face = 2131230839;
        @IdRes
        public static final int btn_go = 2131230840;
        @IdRes
        public static final int btn_ignore = 2131230841;
        @IdRes
        public static final int btn_login = 2131230842;
        @IdRes
        public static final int btn_login_live = 2131230843;
        @IdRes
        public static final int btn_login_replay = 2131230844;
        @IdRes
        public static final int btn_multimedia = 2131230845;
        @IdRes
        public static final int btn_negative = 2131230846;
        @IdRes
        public static final int btn_ok = 2131230847;
        @IdRes
        public static final int btn_positive = 2131230848;
        @IdRes
        public static final int btn_qs_submit = 2131230849;
        @IdRes
        public static final int btn_rollcall = 2131230850;
        @IdRes
        public static final int btn_send = 2131230851;
        @IdRes
        public static final int btn_submit = 2131230852;
        @IdRes
        public static final int btn_voice = 2131230853;
        @IdRes
        public static final int btn_voice_or_text = 2131230854;
        @IdRes
        public static final int business_head = 2131230855;
        @IdRes
        public static final int butt = 2131230856;
        @IdRes
        public static final int buttomid = 2131230857;
        @IdRes
        public static final int buttomrelview = 2131230858;
        @IdRes
        public static final int button = 2131230859;
        @IdRes
        public static final int buttonPanel = 2131230860;
        @IdRes
        public static final int button_more_columns = 2131230861;
        @IdRes
        public static final int buy_text = 2131230862;
        @IdRes
        public static final int bzjx = 2131230863;
        @IdRes
        public static final int camera = 2131230864;
        @IdRes
        public static final int cancel_action = 2131230865;
        @IdRes
        public static final int cancel_exit = 2131230866;
        @IdRes
        public static final int cancel_rtc_apply = 2131230867;
        @IdRes
        public static final int cancelbtn = 2131230868;
        @IdRes
        public static final int cancle = 2131230869;
        @IdRes
        public static final int canyuren = 2131230870;
        @IdRes
        public static final int cardvideo = 2131230871;
        @IdRes
        public static final int cardviewid = 2131230872;
        @IdRes
        public static final int cat = 2131230873;
        @IdRes
        public static final int cat_all_tv = 2131230874;
        @IdRes
        public static final int catalog = 2131230875;
        @IdRes
        public static final int category_layout = 2131230876;
        @IdRes
        public static final int catview = 2131230877;
        /**
         * cb_multi_0 to cb_multi_5 are six consecutive ids, 2131230878 to 2131230883. This run
         * comes from the names sorting together, not from any arithmetic tie between them. Code
         * that reaches one by adding an offset to cb_multi_0 depends on no other name ever sorting
         * between them.
         */
        @IdRes
        public static final int cb_multi_0 = 2131230878;
        @IdRes
        public static final int cb_multi_1 = 2131230879;
        @IdRes
        public static final int cb_multi_2 = 2131230880;
        @IdRes
        public static final int cb_multi_3 = 2131230881;
        @IdRes
        public static final int cb_multi_4 = 2131230882;
        @IdRes
        public static final int cb_multi_5 = 2131230883;
        @IdRes
        public static final int center = 2131230884;
        @IdRes
        public static final int centerPopupContainer = 2131230885;
        @IdRes
        public static final int center_horizontal = 2131230886;
        @IdRes
        public static final int center_play_btn = 2131230887;
        @IdRes
        public static final int center_vertical = 2131230888;
        @IdRes
        public static final int centerview = 2131230889;
        @IdRes
        public static final int ceshimoshi = 2131230890;
        @IdRes
        public static final int chains = 2131230891;
        @IdRes
        public static final int changepass = 2131230892;
        @IdRes
        public static final int chat_container = 2131230893;
        @IdRes
        public static final int chat_item_layout = 2131230894;
        @IdRes
        public static final int chat_view = 2131230895;
        @IdRes
        public static final int check = 2131230896;
        @IdRes
        public static final int checkBox1 = 2131230897;
        @IdRes
        public static final int check_box_rl = 2131230898;
        @IdRes
        public static final int check_network_hit = 2131230899;
        @IdRes
        public static final int check_view = 2131230900;
        @IdRes
        public static final int checkbox = 2131230901;
        @IdRes
        public static final int checkid = 2131230902;
        @IdRes
        public static final int childListview = 2131230903;
        @IdRes
        public static final int childprocessnum = 2131230904;
        @IdRes
        public static final int childtitle = 2131230905;
        @IdRes
        public static final int chongzuo = 2131230906;
        @IdRes
        public static final int chongzuoimg = 2131230907;
        @IdRes
        public static final int choose_tv = 2131230908;
        @IdRes
        public static final int choose_type_desc = 2131230909;
        @IdRes
        public static final int chose = 2131230910;
        @IdRes
        public static final int chronometer = 2131230911;
        @IdRes
        public static final int circle = 2131230912;
        @IdRes
        public static final int circle_biaoqing = 2131230913;
        @IdRes
        public static final int circle_lianjie = 2131230914;
        @IdRes
        public static final int circle_paizhao = 2131230915;
        @IdRes
        public static final int circle_toupai = 2131230916;
        @IdRes
        public static final int circleimg = 2131230917;
        @IdRes
        public static final int circlenum = 2131230918;
        @IdRes
        public static final int circlepoint = 2131230919;
        @IdRes
        public static final int clip_horizontal = 2131230920;
        @IdRes
        public static final int clip_vertical = 2131230921;
        @IdRes
        public static final int close = 2131230922;
        @IdRes
        public static final int close_announce = 2131230923;
        @IdRes
        public static final int closes = 2131230924;
        @IdRes
        public static final int code = 2131230925;
        @IdRes
        public static final int collapseActionView = 2131230926;
        @IdRes
        public static final int collapsingToolbarLayout = 2131230927;
        @IdRes
        public static final int collectimg = 2131230928;
        @IdRes
        public static final int commentList_item_tv_school = 2131230929;
        @IdRes
        public static final int commentList_item_tv_userName = 2131230930;
        @IdRes
        public static final int commentList_item_userIcon = 2131230931;
        @IdRes
        public static final int commentimg = 2131230932;
        @IdRes
        public static final int commit = 2131230933;
        @IdRes
        public static final int commitbtn = 2131230934;
        @IdRes
        public static final int commnum = 2131230935;
        @IdRes
        public static final int confirm_exit = 2131230936;
        @IdRes
        public static final int confirm_stop = 2131230937;
        @IdRes
        public static final int connectview = 2131230938;
        @IdRes
        public static final int cont = 2131230939;
        @IdRes
        public static final int container = 2131230940;
        @IdRes
        public static final int content = 2131230941;
        @IdRes
        public static final int contentPanel = 2131230942;
        @IdRes
        public static final int content_layer = 2131230943;
        @IdRes
        public static final int content_pingjia = 2131230944;
        @IdRes
        public static final int contentimg = 2131230945;
        @IdRes
        public static final int continue_play = 2131230946;
        @IdRes
        public static final int continute = 2131230947;
        @IdRes
        public static final int control_layout = 2131230948;
        @IdRes
        public static final int controlbar = 2131230949;
        @IdRes
        public static final int conv_fragment_view = 2131230950;
        @IdRes
        public static final int conv_item_name = 2131230951;
        @IdRes
        public static final int conv_list_header = 2131230952;
        @IdRes
        public static final int conv_list_view = 2131230953;
        @IdRes
        public static final int coordinator = 2131230954;
        @IdRes
        public static final int country_lvcountry = 2131230955;
        @IdRes
        public static final int courseheader = 2131230956;
        @IdRes
        public static final int ctime = 2131230957;
        @IdRes
        public static final int cup_img = 2131230958;
        @IdRes
        public static final int currenttxt = 2131230959;
        @IdRes
        public static final int cuspos = 2131230960;
        @IdRes
        public static final int cusposition = 2131230961;
        @IdRes
        public static final int custom = 2131230962;
        @IdRes
        public static final int customPanel = 2131230963;
        /**
         * Naming this id "custom_id_min" says nothing about id ranges. It is entry 244 like any
         * other, and ids sorted after it, such as "d", have larger values.
         */
        @IdRes
        public static final int custom_id_min = 2131230964;
        @IdRes
        public static final int d = 2131230965;
        @IdRes
        public static final int daanjiexi = 2131230966;
        @IdRes
        public static final int data_song = 2131230967;
        @IdRes
        public static final int days = 2131230968;
        @IdRes
        public static final int decode = 2131230969;
        @IdRes
        public static final int decode_failed = 2131230970;
        @IdRes
        public static final int decode_succeeded = 2131230971;
        @IdRes
        public static final int decor_content_parent = 2131230972;
        @IdRes
        public static final int default_activity_button = 2131230973;
        @IdRes
        public static final int default_bottom_left_indicator = 2131230974;
        @IdRes
        public static final int default_bottom_right_indicator = 2131230975;
        @IdRes
        public static final int default_center_bottom_indicator = 2131230976;
        @IdRes
        public static final int default_center_indicator = 2131230977;
        @IdRes
        public static final int default_center_top_indicator = 2131230978;
        @IdRes
        public static final int default_center_top_left_indicator = 2131230979;
        @IdRes
        public static final int default_center_top_right_indicator = 2131230980;
        @IdRes
        public static final int default_fab_id = 2131230981;
        @IdRes
        public static final int deleimg = 2131230982;
        @IdRes
        public static final int desc = 2131230983;
        @IdRes
        public static final int description = 2131230984;
        @IdRes
        public static final int design_bottom_sheet = 2131230985;
        @IdRes
        public static final int design_menu_item_action_area = 2131230986;
        @IdRes
        public static final int design_menu_item_action_area_stub = 2131230987;
        @IdRes
        public static final int design_menu_item_text = 2131230988;
        @IdRes
        public static final int design_navigation_view = 2131230989;
        @IdRes
        public static final int detail = 2131230990;
        @IdRes
        public static final int detail_loading = 2131230991;
        @IdRes
        public static final int dialog = 2131230992;
        @IdRes
        public static final int dialog_share_btn_close = 2131230993;
        @IdRes
        public static final int dialog_share_btn_qj = 2131230994;
        @IdRes
        public static final int dialog_share_btn_qq = 2131230995;
        @IdRes
        public static final int dialog_share_btn_wechat = 2131230996;
        @IdRes
        public static final int dialog_share_btn_wxcircle = 2131230997;
        @IdRes
        public static final int dianzan = 2131230998;
        @IdRes
        public static final int dimensions = 2131230999;
        @IdRes
        public static final int direct = 2131231000;
        @IdRes
        public static final int disableHome = 2131231001;
        @IdRes
        public static final int doc_scale_type = 2131231002;
        @IdRes
        public static final int done = 2131231003;
        @IdRes
        public static final int down = 2131231004;
        @IdRes
        public static final int drawerContentContainer = 2131231005;
        @IdRes
        public static final int drawerLayout = 2131231006;
        @IdRes
        public static final int duigou = 2131231007;
        @IdRes
        public static final int duration = 2131231008;
        @IdRes
        public static final int ed_search = 2131231009;
        @IdRes
        public static final int edit_content = 2131231010;
        @IdRes
        public static final int edit_note = 2131231011;
        @IdRes
        public static final int edit_query = 2131231012;
        @IdRes
        public static final int edit_seach = 2131231013;
        @IdRes
        public static final int edit_underline = 2131231014;
        @IdRes
        public static final int edite = 2131231015;
        @IdRes
        public static final int editup = 2131231016;
        @IdRes
        public static final int editview = 2131231017;
        @IdRes
        public static final int edwy = 2131231018;
        @IdRes
        public static final int edzye = 2131231019;
        @IdRes
        public static final int edzyy = 2131231020;
        @IdRes
        public static final int edzz = 2131231021;
        /**
         * The last view id shown is entry 302, so this group spans 303 values from 0x7F080000.
         */
        @IdRes
        public static final int ek_bar = 2131231022;

    }

    /**
     * String ids have type byte 0x0F. The first one shown, 2131690104, is 0x7F0F0278, entry 632 of
     * that type, and the rest follow in name order up to entry 654. A string id has a value only
     * in the string table. Passing one where a view id is expected finds no view.
     */
    public static final class string {

        /**
         * The annotation lets lint check that arguments such as those of getString or setText
         * receive a string id, not a view or integer id.
         */
        @StringRes
        public static final int ucrop_label_edit_photo = 2131690104;
        @StringRes
        public static final int ucrop_label_original = 2131690105;
        @StringRes
        public static final int ucrop_menu_crop = 2131690106;
        @StringRes
        public static final int ucrop_mutate_exception_hint = 2131690107;
        @StringRes
        public static final int undesc = 2131690108;
        @StringRes
        public static final int unknow_size = 2131690109;
        @StringRes
        public static final int unknown = 2131690110;
        @StringRes
        public static final int unknown_error_toast = 2131690111;
        @StringRes
        public static final int unnamed = 2131690112;
        @StringRes
        public static final int updating_avatar_hint = 2131690113;
        @StringRes
        public static final int upload_avatar_title = 2131690114;
        @StringRes
        public static final int userName = 2131690115;
        @StringRes
        public static final int user_add_self_toast = 2131690116;
        @StringRes
        public static final int user_delete_hint_message = 2131690117;
        @StringRes
        public static final int user_logout_dialog_message = 2131690118;
        @StringRes
        public static final int user_logout_dialog_title = 2131690119;
        @StringRes
        public static final int user_not_exist_toast = 2131690120;
        @StringRes
        public static final int username_not_null_toast = 2131690121;
        @StringRes
        public static final int video_not_support_hint = 2131690122;
        @StringRes
        public static final int waitfor_image_local = 2131690123;
        @StringRes
        public static final int woman = 2131690124;
        @StringRes
        public static final int worngqtxt = 2131690125;
        @StringRes
        public static final int year = 2131690126;

    }

    /**
     * Integer resource ids have type byte 0x09 and start at entry 0: 2131296256 is 0x7F090000. The
     * 21 names shown take entries 0 through 20. The number each one resolves to is stored in the
     * resources, not here.
     */
    public static final class integer {
        /**
         * Each constant is the id of an integer resource, not the integer itself. For example,
         * 2131296256 must go through Resources.getInteger to yield the configured value; using it
         * directly as a duration or count gives a meaningless large number.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131296256;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131296257;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131296258;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131296259;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131296260;
        @IntegerRes
        public static final int config_tooltipAnimTime = 2131296261;
        @IntegerRes
        public static final int default_circle_indicator_orientation = 2131296262;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131296263;
        @IntegerRes
        public static final int design_tab_indicator_anim_duration_ms = 2131296264;
        @IntegerRes
        public static final int hide_password_duration = 2131296265;
        @IntegerRes
        public static final int loading_frame_interval = 2131296266;
        @IntegerRes
        public static final int mtrl_btn_anim_delay_ms = 2131296267;
        @IntegerRes
        public static final int mtrl_btn_anim_duration_ms = 2131296268;
        @IntegerRes
        public static final int mtrl_chip_anim_duration = 2131296269;
        @IntegerRes
        public static final int mtrl_tab_indicator_anim_duration_ms = 2131296270;
        @IntegerRes
        public static final int show_password_duration = 2131296271;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131296272;
        /**
         * type_hollow, type_solid and type_underline sit at entries 17, 18 and 19 because of name
         * order alone. The integer each one resolves to comes from the resources, so comparing
         * these ids with each other says nothing about those values.
         */
        @IntegerRes
        public static final int type_hollow = 2131296273;
        @IntegerRes
        public static final int type_solid = 2131296274;
        @IntegerRes
        public static final int type_underline = 2131296275;
        @IntegerRes
        public static final int ucrop_progress_loading_anim_time = 2131296276;

    }


}
