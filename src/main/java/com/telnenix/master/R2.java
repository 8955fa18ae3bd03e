/*
 * Holds the app's resource identifiers as compile-time int constants, grouped into one nested
 * class per resource kind, so code writes R2.id.btn_login or R2.color.white instead of a raw
 * number. There are no methods and no mutable state; every field is public static final with a
 * literal initializer, so each value is fixed when this file is compiled and copied into the
 * classes that use it. Each field carries a support-library annotation naming its kind, which lets
 * lint flag an id passed where, say, a color is expected. Within each run of fields the values
 * climb by one, and the third-highest byte of a value is the same across one nested class.
 */
package com.telnenix.master;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;

/**
 * Acts only as a namespace: it declares no fields or methods of its own, just static nested
 * classes, so a constant is reached as R2.kind.name with no object created. The order in which the
 * nested classes are declared has no effect on their values. Every literal here is a compile-time
 * constant expression, so it is legal in a switch case label or an annotation argument, and javac
 * inlines it into callers; a caller compiled against an older value keeps that old value until it
 * is recompiled.
 */
public final class R2 {
    /**
     * View and tag identifiers; every value has the form 0x7F08xxxx, with 0x08 in bits 16 to 23
     * and an entry index in the low 16 bits. The class is written as three runs in different
     * styles: decimal literals with deep indentation, then hex with shallow indentation, then hex
     * with deep indentation again. All of them still belong to this class up to the closing brace
     * after zz; the indentation does not show nesting.
     */
    public static final class id {

        /**
         * Decimal form of 0x7F080000: 0x7F000000 is 2130706432 and 0x080000 adds 524288, giving
         * 2131230720, entry 0 of this type. For any field in this decimal run the entry index is
         * its value minus 2131230720, so BOTH at 2131230721 is entry 1. The names in this run are
         * ordered by character code, so upper-case names such as ALT come before every lower-case
         * one.
         */
        @IdRes
        public static final int ALT = 2131230720;
        @IdRes
        public static final int BOTH = 2131230721;
        /**
         * Java names are case-sensitive, so BOTTOM (2131230722) and bottom (2131230827) are two
         * separate constants with different values. Because upper-case names sort first, the two
         * sit 105 entries apart. Using the wrong spelling still compiles and simply names a
         * different view.
         */
        @IdRes
        public static final int BOTTOM = 2131230722;
        @IdRes
        public static final int CTRL = 2131230723;
        @IdRes
        public static final int FUNCTION = 2131230724;
        /**
         * Mixed-case names sort by character code, so FUNCTION comes before FillInner: 'U' (0x55)
         * sorts before 'i' (0x69). That ordering is why the neighbours here look out of
         * alphabetical order to a reader.
         */
        @IdRes
        public static final int FillInner = 2131230725;
        @IdRes
        public static final int FillInnerArc = 2131230726;
        @IdRes
        public static final int FixedBehind = 2131230727;
        @IdRes
        public static final int FixedFront = 2131230728;
        @IdRes
        public static final int GONE = 2131230729;
        /**
         * INVISIBLE here is 2131230730, while the lower-case invisible later in this class is
         * 0x7f0801fb. Only the case of the letters tells them apart.
         */
        @IdRes
        public static final int INVISIBLE = 2131230730;
        @IdRes
        public static final int META = 2131230731;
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
         * TOP (2131230740) and the later top (0x7f080567) are distinct ids. Code that compares a
         * view id against one of them matches only that exact spelling.
         */
        @IdRes
        public static final int TOP = 2131230740;
        @IdRes
        public static final int Translate = 2131230741;
        /**
         * VISIBLE is 2131230742; visible, near the end of this class, is 0x7f080650. As with the
         * other upper/lower pairs, they share no value.
         */
        @IdRes
        public static final int VISIBLE = 2131230742;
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
        /**
         * bootm (2131230826) and bottom (2131230827) differ by one letter and by one in value.
         * Nothing here links them; each is its own id.
         */
        @IdRes
        public static final int bootm = 2131230826;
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
         * The six cb_multi ids hold consecutive values, 2131230878 to 2131230883. Code that
         * computes cb_multi_0 + i rather than naming each field works only while that adjacency
         * holds; naming the field directly does not depend on it.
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
        /**
         * The same name also appears in the drawable class, where circle_biaoqing is 0x7f0700ca.
         * This one is 2131230913, an id, so each must be qualified with its nested class.
         */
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
        /**
         * commentList_item_tv_school (2131230929) sits before commentimg (2131230932) because 'L'
         * (0x4C) sorts before 'i' (0x69). Sorting by character code, not by letter ignoring case,
         * decides the order and therefore the values.
         */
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
        /**
         * content here is the id 2131230941. The attr class has its own content at 0x7F0300B2;
         * they are separate resource kinds with unrelated values.
         */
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
        /**
         * The id duration (2131231008) is unrelated to the attribute of the same name,
         * attr.duration at 0x7F0300F5.
         */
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
         * Last field in decimal: 2131231022 minus 2131230720 is 302, that is entry 0x12E. The next
         * field is written in hex as 0x7f08012f, entry 0x12F, so the change of literal style does
         * not break the sequence. This decimal run covers 303 fields and 303 consecutive values.
         */
        @IdRes
        public static final int ek_bar = 2131231022;

    /**
     * Hex literals from here on. Java reads 0x7f08012f as 2131231023 whichever base or letter case
     * is used. This run rises by one per field through kyyxview at 0x7f08027f: 337 fields, entries
     * 0x12F to 0x27F. The shallower indentation is formatting only; these fields are still inside
     * id.
     */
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
    /**
     * errorimg as an id is 0x7f08013a; the drawable class has an errorimg at 0x7f07010d. The
     * second-highest byte (08 versus 07) is what separates the two kinds.
     */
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
    /**
     * Lower-case gone (0x7f080174) is not the upper-case GONE declared near the top of this class
     * (2131230729).
     */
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
    @IdRes
    public static final int gridView1=0x7f08017f;
    @IdRes
    public static final int gridview=0x7f080180;
    @IdRes
    public static final int group_divider=0x7f080181;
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
    /**
     * handle is also an attribute, attr.handle at 0x7f03012e. This value, 0x7f080190, is only
     * valid where a view id is expected.
     */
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
    /**
     * home_tab1_nav to home_tab5_nav are consecutive, 0x7f08019c to 0x7f0801a0. home_tab1_nav + 4
     * equals home_tab5_nav only while they stay adjacent.
     */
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
    /**
     * The id icon (0x7f0801a5) and the attribute icon (0x7f030142) share a name but not a value or
     * kind.
     */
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
    /**
     * Lower-case invisible, 0x7f0801fb, is separate from INVISIBLE (2131230730).
     */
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
     * The two double-select ids, 0x7f080231 and 0x7f080232, sit directly before the six
     * multi-select ids (0x7f080233 to 0x7f080238) and the six single-select ids (0x7f080239 to
     * 0x7f08023e). The three groups are adjacent only because their names sort that way.
     */
    @IdRes
    public static final int iv_qs_double_select_sign_0=0x7f080231;
    @IdRes
    public static final int iv_qs_double_select_sign_1=0x7f080232;
    /**
     * Multi-select ids _0 to _5 are consecutive, 0x7f080233 to 0x7f080238. Index arithmetic from
     * _0 reaches _5 at +5, and +6 would land on iv_qs_single_select_sign_0.
     */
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
    /**
     * Single-select ids _0 to _5 span 0x7f080239 to 0x7f08023e, directly after the multi-select
     * group.
     */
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
    /**
     * The same name exists as a drawable (0x7f070173); this is the view id 0x7f08024a.
     */
    @IdRes
    public static final int jiav=0x7f08024a;
    @IdRes
    public static final int jiexi=0x7f08024b;
    @IdRes
    public static final int jingyanpinglun=0x7f08024c;
    @IdRes
    public static final int jishufankui=0x7f08024d;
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
    /**
     * Last field of the first hex run, entry 0x27F.
     */
    @IdRes
    public static final int kyyxview=0x7f08027f;
        /**
         * The next run of id fields begins at entry 0x540 and again rises by one per field up to
         * zz at 0x7f08067a: 315 fields. It starts above kyyxview's 0x7f08027f, so values stay
         * unique across the runs of this class. It is still inside id despite the deeper
         * indentation.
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
        /**
         * The id title (0x7f080558) and the attribute title (0x7f030320) are different constants.
         * A layout lookup such as findViewById needs this one.
         */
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
        /**
         * Lower-case top, 0x7f080567, is unrelated to the upper-case TOP (2131230740) at the start
         * of this class.
         */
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
         * tv_PlayPause, tv_Quit and tv_Stop follow tv_1 and come before tv_actionbar_right because
         * upper-case letters sort before lower-case ones.
         */
        @IdRes
        public static final int tv_1 = 0x7f080582;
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
        /**
         * The three quality ids are consecutive, 0x7f08062d to 0x7f08062f.
         */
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
        /**
         * video_source_index_0 to _2 occupy 0x7f080632 to 0x7f080634; video_source_audio sorts
         * just ahead of them at 0x7f080631, so _0 minus one is that audio id, not another index.
         */
        @IdRes
        public static final int video_source_index_0 = 0x7f080632;
        @IdRes
        public static final int video_source_index_1 = 0x7f080633;
        @IdRes
        public static final int video_source_index_2 = 0x7f080634;
        @IdRes
        public static final int video_view = 0x7f080635;
        /**
         * view is 0x7f080636 and view1 to view5 follow at 0x7f080637 to 0x7f08063b, so view + n
         * equals viewN for n from 1 to 5 while this order holds.
         */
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
         * Lower-case visible, 0x7f080650, differs from VISIBLE (2131230742).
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
         * Highest id value, 0x7f08067a (entry 0x67A). The brace after it closes the id class;
         * everything above it, whatever its indentation, belongs to id.
         */
        @IdRes
        public static final int zz = 0x7f08067a;
    }

    /**
     * References to string resources, not the text itself. The text is fetched at run time through
     * a Context or Resources lookup such as getString. Worked number: 2131690104 minus 2130706432
     * is 983672, which is 15 × 65536 + 632, so the type byte is 0x0F and the first field is entry
     * 632 (0x278). The 23 fields take 23 consecutive values, up to year at 2131690126.
     */
    public static final class string {

        /**
         * As a decimal literal this is 0x7F0F0278; any field in this class maps to an entry by
         * subtracting 0x7F0F0000.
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
        /**
         * Last string, 2131690126, entry 654 (0x28E) of this type.
         */
        @StringRes
        public static final int year = 2131690126;

    }

    /**
     * References to integer resources. The stored numbers are read at run time with
     * Resources.getInteger, not taken from these fields. 2131296256 is 2130706432 + 589824, that
     * is 0x7F090000, so the type byte is 0x09; the 21 fields run to 2131296276.
     */
    public static final class integer {
        /**
         * Entry 0 of the integer type. Using this field directly as a duration would give a number
         * above two billion, not the stored value.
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
         * type_hollow, type_solid and type_underline are three consecutive references (2131296273
         * to 2131296275); they name resources, not the integers those resources hold.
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

    /**
     * Drawable references with type byte 0x07. The first run goes from _xpopup_round3_bg at
     * 0x7f070007 to abc_ic_clear_material at 0x7f07001f, 25 fields. A leading underscore is a
     * legal start for a Java identifier, and '_' (0x5F) sorts before 'a', so these names come
     * first.
     */
    public static final class drawable {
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
        @DrawableRes
        public static final int abc_ic_clear_material = 0x7f07001f;

        /**
         * Continues at 0x7f070020, one above abc_ic_clear_material; the blank line above is
         * formatting only. This run goes through send_message_failed at 0x7f070273, 596 fields.
         */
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
         * addchannel is also an id (2131230770). This drawable value, 0x7f07005e, is what an image
         * setter needs; the id would resolve to no drawable.
         */
        @DrawableRes
        public static final int addchannel = 0x7f07005e;
        @DrawableRes
        public static final int addchannelimg = 0x7f07005f;
        /**
         * Same name as id.addimg (2131230771), but this is drawable entry 0x60.
         */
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
        /**
         * drawable.back, 0x7f070099; the id class also has back at 2131230806.
         */
        @DrawableRes
        public static final int back = 0x7f070099;
        @DrawableRes
        public static final int back2 = 0x7f07009a;
        @DrawableRes
        public static final int backimg = 0x7f07009b;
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
        /**
         * drawable.close (0x7f0700ce) and id.close (2131230922) are separate constants.
         */
        @DrawableRes
        public static final int close = 0x7f0700ce;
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
        /**
         * em2_01 to em2_20 run consecutively from 0x7f0700f7 to 0x7f07010a (0x10A − 0xF7 = 19, so
         * 20 entries), and em2_del follows at 0x7f07010b. em2_01 + (n − 1) gives em2_n for n from
         * 1 to 20 only while that adjacency holds; n = 21 would yield em2_del.
         */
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
        /**
         * Same name as the id emptydataimg (0x7f080130); this drawable is 0x7f07010c.
         */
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
        /**
         * guide1 to guide4 are consecutive, 0x7f07012a to 0x7f07012d.
         */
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
        @DrawableRes
        public static final int ic_circle_jubao = 0x7f070140;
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
        /**
         * img01 to img04 hold 0x7f070167 to 0x7f07016a. The zero-padded suffix keeps their sort
         * order equal to their numeric order.
         */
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
         * The loading frames sort by character code, not by number: list_loading1 is 0x7f07019d,
         * then list_loading10, 11 and 12 take 0x19e to 0x1a0, and list_loading2 comes only at
         * 0x7f0701a1. Stepping list_loading1 + i would therefore visit frames 1, 10, 11, 12, 2,
         * and so on up to list_loading9 at 0x7f0701a8.
         */
        @DrawableRes
        public static final int list_loading1 = 0x7f07019d;
        @DrawableRes
        public static final int list_loading10 = 0x7f07019e;
        @DrawableRes
        public static final int list_loading11 = 0x7f07019f;
        @DrawableRes
        public static final int list_loading12 = 0x7f0701a0;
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
        /**
         * drawable.logo, 0x7f0701b7, is different from the attribute attr.logo (0x7f0301bf). Only
         * this one can be handed to an image setter as a drawable resource.
         */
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
        @DrawableRes
        public static final int send_1 = 0x7f070270;
        @DrawableRes
        public static final int send_2 = 0x7f070271;
        @DrawableRes
        public static final int send_3 = 0x7f070272;
        /**
         * Last drawable, entry 0x273. The brace after it closes the drawable class.
         */
        @DrawableRes
        public static final int send_message_failed = 0x7f070273;
    }

    /**
     * Dimension references with type byte 0x06, from 0x7f06007f to zxing at 0x7f060164: 230
     * fields. The size itself is read at run time, for example with getDimension or
     * getDimensionPixelSize, which converts the stored unit for the current screen density.
     */
    public static final class dimen {
        /**
         * Entry 0x7F of the dimen type. Passing this field where a pixel count is expected would
         * use 2131099775 pixels, not the stored size.
         */
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f06007f;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f060080;
        @DimenRes
        public static final int compat_control_corner_material = 0x7f060081;
        @DimenRes
        public static final int compat_notification_large_icon_max_height = 0x7f060082;
        @DimenRes
        public static final int compat_notification_large_icon_max_width = 0x7f060083;
        @DimenRes
        public static final int contact_item_padding_left = 0x7f060084;
        @DimenRes
        public static final int custom_dialog_padding_vertical = 0x7f060085;
        @DimenRes
        public static final int dark_line_size = 0x7f060086;
        @DimenRes
        public static final int default_btn_radius = 0x7f060087;
        @DimenRes
        public static final int default_circle_indicator_radius = 0x7f060088;
        @DimenRes
        public static final int default_circle_indicator_stroke_width = 0x7f060089;
        @DimenRes
        public static final int default_padding_bottom = 0x7f06008a;
        @DimenRes
        public static final int default_padding_left = 0x7f06008b;
        @DimenRes
        public static final int default_padding_right = 0x7f06008c;
        @DimenRes
        public static final int default_padding_top = 0x7f06008d;
        @DimenRes
        public static final int design_appbar_elevation = 0x7f06008e;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f06008f;
        @DimenRes
        public static final int design_bottom_navigation_active_item_min_width = 0x7f060090;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f060091;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f060092;
        @DimenRes
        public static final int design_bottom_navigation_height = 0x7f060093;
        @DimenRes
        public static final int design_bottom_navigation_icon_size = 0x7f060094;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f060095;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f060096;
        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7f060097;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f060098;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f060099;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f06009a;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f06009b;
        @DimenRes
        public static final int design_fab_border_width = 0x7f06009c;
        @DimenRes
        public static final int design_fab_elevation = 0x7f06009d;
        @DimenRes
        public static final int design_fab_image_size = 0x7f06009e;
        @DimenRes
        public static final int design_fab_size_mini = 0x7f06009f;
        @DimenRes
        public static final int design_fab_size_normal = 0x7f0600a0;
        @DimenRes
        public static final int design_fab_translation_z_hovered_focused = 0x7f0600a1;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f0600a2;
        @DimenRes
        public static final int design_navigation_elevation = 0x7f0600a3;
        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f0600a4;
        @DimenRes
        public static final int design_navigation_icon_size = 0x7f0600a5;
        @DimenRes
        public static final int design_navigation_item_horizontal_padding = 0x7f0600a6;
        @DimenRes
        public static final int design_navigation_item_icon_padding = 0x7f0600a7;
        @DimenRes
        public static final int design_navigation_max_width = 0x7f0600a8;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f0600a9;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f0600aa;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f0600ab;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f0600ac;
        @DimenRes
        public static final int design_snackbar_elevation = 0x7f0600ad;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f0600ae;
        @DimenRes
        public static final int design_snackbar_max_width = 0x7f0600af;
        @DimenRes
        public static final int design_snackbar_min_width = 0x7f0600b0;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f0600b1;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f0600b2;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f0600b3;
        @DimenRes
        public static final int design_snackbar_text_size = 0x7f0600b4;
        @DimenRes
        public static final int design_tab_max_width = 0x7f0600b5;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f0600b6;
        @DimenRes
        public static final int design_tab_text_size = 0x7f0600b7;
        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f0600b8;
        @DimenRes
        public static final int design_textinput_caption_translate_y = 0x7f0600b9;
        @DimenRes
        public static final int dialog_padding_vertical = 0x7f0600ba;
        @DimenRes
        public static final int dialog_text_margin_horizontal = 0x7f0600bb;
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f0600bc;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f0600bd;
        @DimenRes
        public static final int dividerHeight = 0x7f0600be;
        @DimenRes
        public static final int drop_down_list_header_padding_bottom = 0x7f0600bf;
        @DimenRes
        public static final int drop_down_list_header_padding_top = 0x7f0600c0;
        @DimenRes
        public static final int drop_down_list_header_progress_bar_height = 0x7f0600c1;
        @DimenRes
        public static final int drop_down_list_header_release_min_distance = 0x7f0600c2;
        @DimenRes
        public static final int fab_margin = 0x7f0600c3;
        @DimenRes
        public static final int fastscroll_default_thickness = 0x7f0600c4;
        @DimenRes
        public static final int fastscroll_margin = 0x7f0600c5;
        @DimenRes
        public static final int fastscroll_minimum_range = 0x7f0600c6;
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f0600c7;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f0600c8;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f0600c9;
        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f0600ca;
        @DimenRes
        public static final int hint_alpha_material_light = 0x7f0600cb;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f0600cc;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f0600cd;
        @DimenRes
        public static final int horizontalspit_view_height = 0x7f0600ce;
        @DimenRes
        public static final int indicator_margin = 0x7f0600cf;
        @DimenRes
        public static final int item_emoticon_size_big = 0x7f0600d0;
        @DimenRes
        public static final int item_emoticon_size_default = 0x7f0600d1;
        @DimenRes
        public static final int item_head_icon_size = 0x7f0600d2;
        @DimenRes
        public static final int item_height = 0x7f0600d3;
        @DimenRes
        public static final int item_margin_end = 0x7f0600d4;
        @DimenRes
        public static final int item_margin_start = 0x7f0600d5;
        @DimenRes
        public static final int item_tip_size = 0x7f0600d6;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0600d7;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0600d8;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0600d9;
        @DimenRes
        public static final int item_value_end = 0x7f0600da;
        @DimenRes
        public static final int item_value_size = 0x7f0600db;
        @DimenRes
        public static final int light_line_size = 0x7f0600dc;
        @DimenRes
        public static final int line = 0x7f0600dd;
        @DimenRes
        public static final int location = 0x7f0600de;
        @DimenRes
        public static final int login_email_txt_size = 0x7f0600df;
        @DimenRes
        public static final int login_regist_head_icon_size = 0x7f0600e0;
        @DimenRes
        public static final int long_image = 0x7f0600e1;
        @DimenRes
        public static final int margin_top = 0x7f0600e2;
        @DimenRes
        public static final int me_head_icon_size = 0x7f0600e3;
        @DimenRes
        public static final int msg_del_offset = 0x7f0600e4;
        @DimenRes
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0600e5;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0600e6;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0600e7;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0600e8;
        @DimenRes
        public static final int mtrl_bottomappbar_height = 0x7f0600e9;
        @DimenRes
        public static final int mtrl_btn_corner_radius = 0x7f0600ea;
        @DimenRes
        public static final int mtrl_btn_dialog_btn_min_width = 0x7f0600eb;
        @DimenRes
        public static final int mtrl_btn_disabled_elevation = 0x7f0600ec;
        @DimenRes
        public static final int mtrl_btn_disabled_z = 0x7f0600ed;
        @DimenRes
        public static final int mtrl_btn_elevation = 0x7f0600ee;
        @DimenRes
        public static final int mtrl_btn_focused_z = 0x7f0600ef;
        @DimenRes
        public static final int mtrl_btn_hovered_z = 0x7f0600f0;
        @DimenRes
        public static final int mtrl_btn_icon_btn_padding_left = 0x7f0600f1;
        @DimenRes
        public static final int mtrl_btn_icon_padding = 0x7f0600f2;
        @DimenRes
        public static final int mtrl_btn_inset = 0x7f0600f3;
        @DimenRes
        public static final int mtrl_btn_letter_spacing = 0x7f0600f4;
        @DimenRes
        public static final int mtrl_btn_padding_bottom = 0x7f0600f5;
        @DimenRes
        public static final int mtrl_btn_padding_left = 0x7f0600f6;
        @DimenRes
        public static final int mtrl_btn_padding_right = 0x7f0600f7;
        @DimenRes
        public static final int mtrl_btn_padding_top = 0x7f0600f8;
        @DimenRes
        public static final int mtrl_btn_pressed_z = 0x7f0600f9;
        @DimenRes
        public static final int mtrl_btn_stroke_size = 0x7f0600fa;
        @DimenRes
        public static final int mtrl_btn_text_btn_icon_padding = 0x7f0600fb;
        @DimenRes
        public static final int mtrl_btn_text_btn_padding_left = 0x7f0600fc;
        @DimenRes
        public static final int mtrl_btn_text_btn_padding_right = 0x7f0600fd;
        @DimenRes
        public static final int mtrl_btn_text_size = 0x7f0600fe;
        @DimenRes
        public static final int mtrl_btn_z = 0x7f0600ff;
        @DimenRes
        public static final int mtrl_card_elevation = 0x7f060100;
        @DimenRes
        public static final int mtrl_card_spacing = 0x7f060101;
        @DimenRes
        public static final int mtrl_chip_pressed_translation_z = 0x7f060102;
        @DimenRes
        public static final int mtrl_chip_text_size = 0x7f060103;
        @DimenRes
        public static final int mtrl_fab_elevation = 0x7f060104;
        @DimenRes
        public static final int mtrl_fab_translation_z_hovered_focused = 0x7f060105;
        @DimenRes
        public static final int mtrl_fab_translation_z_pressed = 0x7f060106;
        @DimenRes
        public static final int mtrl_navigation_elevation = 0x7f060107;
        @DimenRes
        public static final int mtrl_navigation_item_horizontal_padding = 0x7f060108;
        @DimenRes
        public static final int mtrl_navigation_item_icon_padding = 0x7f060109;
        @DimenRes
        public static final int mtrl_snackbar_background_corner_radius = 0x7f06010a;
        @DimenRes
        public static final int mtrl_snackbar_margin = 0x7f06010b;
        @DimenRes
        public static final int mtrl_textinput_box_bottom_offset = 0x7f06010c;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_medium = 0x7f06010d;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_small = 0x7f06010e;
        @DimenRes
        public static final int mtrl_textinput_box_label_cutout_padding = 0x7f06010f;
        @DimenRes
        public static final int mtrl_textinput_box_padding_end = 0x7f060110;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_default = 0x7f060111;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_focused = 0x7f060112;
        @DimenRes
        public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f060113;
        @DimenRes
        public static final int mtrl_toolbar_default_height = 0x7f060114;
        @DimenRes
        public static final int nick_height = 0x7f060115;
        @DimenRes
        public static final int nick_left = 0x7f060116;
        @DimenRes
        public static final int nick_name_margin_top = 0x7f060117;
        @DimenRes
        public static final int normal_text_size = 0x7f060118;
        @DimenRes
        public static final int notification_action_icon_size = 0x7f060119;
        @DimenRes
        public static final int notification_action_text_size = 0x7f06011a;
        @DimenRes
        public static final int notification_big_circle_margin = 0x7f06011b;
        @DimenRes
        public static final int notification_content_margin_start = 0x7f06011c;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f06011d;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f06011e;
        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f06011f;
        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f060120;
        @DimenRes
        public static final int notification_right_icon_size = 0x7f060121;
        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f060122;
        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f060123;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f060124;
        @DimenRes
        public static final int notification_subtext_size = 0x7f060125;
        @DimenRes
        public static final int notification_top_pad = 0x7f060126;
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f060127;
        @DimenRes
        public static final int page_margin = 0x7f060128;
        @DimenRes
        public static final int pc_live_chat_content = 0x7f060129;
        @DimenRes
        public static final int pc_live_chat_name = 0x7f06012a;
        @DimenRes
        public static final int pc_live_infos_tag = 0x7f06012b;
        @DimenRes
        public static final int pc_live_intro_content = 0x7f06012c;
        @DimenRes
        public static final int pc_live_intro_title = 0x7f06012d;
        @DimenRes
        public static final int pc_live_qa_answer = 0x7f06012e;
        @DimenRes
        public static final int pc_live_qa_question_content = 0x7f06012f;
        @DimenRes
        public static final int pc_live_qa_question_name = 0x7f060130;
        @DimenRes
        public static final int pc_live_qa_question_time = 0x7f060131;
        @DimenRes
        public static final int pc_live_top_living_sign = 0x7f060132;
        @DimenRes
        public static final int pc_live_top_title = 0x7f060133;
        @DimenRes
        public static final int prb_drawable_tick_default_spacing = 0x7f060134;
        @DimenRes
        public static final int prb_symbolic_tick_default_text_size = 0x7f060135;
        @DimenRes
        public static final int questiontxtsize = 0x7f060136;
        @DimenRes
        public static final int save_btn_height = 0x7f060137;
        @DimenRes
        public static final int send_file_title_size = 0x7f060138;
        @DimenRes
        public static final int subtitle_corner_radius = 0x7f060139;
        @DimenRes
        public static final int subtitle_outline_width = 0x7f06013a;
        @DimenRes
        public static final int subtitle_shadow_offset = 0x7f06013b;
        @DimenRes
        public static final int subtitle_shadow_radius = 0x7f06013c;
        @DimenRes
        public static final int text_default_size = 0x7f06013d;
        @DimenRes
        public static final int text_large_size = 0x7f06013e;
        @DimenRes
        public static final int text_medium_size = 0x7f06013f;
        @DimenRes
        public static final int text_minimum_size = 0x7f060140;
        @DimenRes
        public static final int text_normal_size = 0x7f060141;
        @DimenRes
        public static final int text_size = 0x7f060142;
        @DimenRes
        public static final int text_small_size = 0x7f060143;
        @DimenRes
        public static final int title_bar_height = 0x7f060144;
        @DimenRes
        public static final int title_bar_txt_size = 0x7f060145;
        @DimenRes
        public static final int tooltip_corner_radius = 0x7f060146;
        @DimenRes
        public static final int tooltip_horizontal_padding = 0x7f060147;
        @DimenRes
        public static final int tooltip_margin = 0x7f060148;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 0x7f060149;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 0x7f06014a;
        @DimenRes
        public static final int tooltip_vertical_padding = 0x7f06014b;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 0x7f06014c;
        @DimenRes
        public static final int tooltip_y_offset_touch = 0x7f06014d;
        @DimenRes
        public static final int ucrop_default_crop_frame_stoke_width = 0x7f06014e;
        @DimenRes
        public static final int ucrop_default_crop_grid_stoke_width = 0x7f06014f;
        @DimenRes
        public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 0x7f060150;
        @DimenRes
        public static final int ucrop_default_crop_rect_corner_touch_threshold = 0x7f060151;
        @DimenRes
        public static final int ucrop_default_crop_rect_min_size = 0x7f060152;
        @DimenRes
        public static final int ucrop_height_crop_aspect_ratio_text = 0x7f060153;
        @DimenRes
        public static final int ucrop_height_divider_shadow = 0x7f060154;
        @DimenRes
        public static final int ucrop_height_horizontal_wheel_progress_line = 0x7f060155;
        @DimenRes
        public static final int ucrop_height_wrapper_controls = 0x7f060156;
        @DimenRes
        public static final int ucrop_height_wrapper_states = 0x7f060157;
        @DimenRes
        public static final int ucrop_margin_horizontal_wheel_progress_line = 0x7f060158;
        @DimenRes
        public static final int ucrop_margit_top_widget_text = 0x7f060159;
        @DimenRes
        public static final int ucrop_padding_crop_frame = 0x7f06015a;
        @DimenRes
        public static final int ucrop_progress_size = 0x7f06015b;
        @DimenRes
        public static final int ucrop_size_dot_scale_text_view = 0x7f06015c;
        @DimenRes
        public static final int ucrop_size_wrapper_rotate_button = 0x7f06015d;
        @DimenRes
        public static final int ucrop_text_size_widget_text = 0x7f06015e;
        @DimenRes
        public static final int ucrop_width_horizontal_wheel_progress_line = 0x7f06015f;
        @DimenRes
        public static final int verticalspit_view_width = 0x7f060160;
        @DimenRes
        public static final int very_samll_text_size = 0x7f060161;
        @DimenRes
        public static final int view_left_right_padding = 0x7f060162;
        @DimenRes
        public static final int widget_margin = 0x7f060163;
        /**
         * Last dimen, entry 0x164; its name is used as it stands.
         */
        @DimenRes
        public static final int zxing = 0x7f060164;
    }

    /**
     * Color references with type byte 0x05. The class has three runs that differ in indentation
     * and hex letter case, all inside this class up to the brace after zhibozhong: 47 + 308 + 52 =
     * 407 fields, values 0x7f050000 to 0x7F050196 (0x196 is 406). All of them are below
     * 2147483647, so each is a positive int.
     */
    public static final class color {
        @ColorRes
        public static final int _xpopup_content_color = 0x7f050000;
        @ColorRes
        public static final int _xpopup_list_divider = 0x7f050001;
        @ColorRes
        public static final int _xpopup_title_color = 0x7f050002;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f050003;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 0x7f050004;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 0x7f050005;
        @ColorRes
        public static final int abc_btn_colored_text_material = 0x7f050006;
        @ColorRes
        public static final int abc_color_highlight_material = 0x7f050007;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 0x7f050008;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 0x7f050009;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 0x7f05000a;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 0x7f05000b;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 0x7f05000c;
        @ColorRes
        public static final int abc_primary_text_material_dark = 0x7f05000d;
        @ColorRes
        public static final int abc_primary_text_material_light = 0x7f05000e;
        @ColorRes
        public static final int abc_search_url_text = 0x7f05000f;
        @ColorRes
        public static final int abc_search_url_text_normal = 0x7f050010;
        @ColorRes
        public static final int abc_search_url_text_pressed = 0x7f050011;
        @ColorRes
        public static final int abc_search_url_text_selected = 0x7f050012;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 0x7f050013;
        @ColorRes
        public static final int abc_secondary_text_material_light = 0x7f050014;
        @ColorRes
        public static final int abc_tint_btn_checkable = 0x7f050015;
        @ColorRes
        public static final int abc_tint_default = 0x7f050016;
        @ColorRes
        public static final int abc_tint_edittext = 0x7f050017;
        @ColorRes
        public static final int abc_tint_seek_thumb = 0x7f050018;
        @ColorRes
        public static final int abc_tint_spinner = 0x7f050019;
        @ColorRes
        public static final int abc_tint_switch_track = 0x7f05001a;
        @ColorRes
        public static final int accent_material_dark = 0x7f05001b;
        @ColorRes
        public static final int accent_material_light = 0x7f05001c;
        @ColorRes
        public static final int accept_btn_default = 0x7f05001d;
        @ColorRes
        public static final int accept_btn_pressed = 0x7f05001e;
        @ColorRes
        public static final int action_bar_txt_color = 0x7f05001f;
        @ColorRes
        public static final int actionbar_pres_color = 0x7f050020;
        @ColorRes
        public static final int alivc_blue = 0x7f050021;
        @ColorRes
        public static final int alivc_color_rate_item = 0x7f050022;
        @ColorRes
        public static final int alivc_dialog_error_bg = 0x7f050023;
        @ColorRes
        public static final int alivc_dialog_gesture_bg = 0x7f050024;
        @ColorRes
        public static final int alivc_gesture_text_color = 0x7f050025;
        @ColorRes
        public static final int alivc_green = 0x7f050026;
        @ColorRes
        public static final int alivc_info_text_duration = 0x7f050027;
        @ColorRes
        public static final int alivc_orange = 0x7f050028;
        @ColorRes
        public static final int alivc_red = 0x7f050029;
        @ColorRes
        public static final int alivc_speed_text_color_blue = 0x7f05002a;
        @ColorRes
        public static final int alivc_speed_text_color_green = 0x7f05002b;
        @ColorRes
        public static final int alivc_speed_text_color_orange = 0x7f05002c;
        @ColorRes
        public static final int alivc_speed_text_color_red = 0x7f05002d;
        /**
         * Last field of the first color run, entry 0x2E. The next field, despite its shallower
         * indentation, continues this class at 0x2F.
         */
        @ColorRes
        public static final int alivc_white = 0x7f05002e;
    /**
     * Still inside color; continues at 0x7f05002f, one above alivc_white, and rises by one through
     * text_line_color at 0x7f050162: 308 fields.
     */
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
     * color.colorAccent (0x7f050069) names a color value; attr.colorAccent (0x7F0300A3) names a
     * theme attribute that a theme maps to some color. Only the attribute form follows a theme
     * change.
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
    /**
     * color.colorPrimary is 0x7f050077, while attr.colorPrimary is 0x7F0300AB; the first is a
     * fixed color resource, the second is resolved against the current theme.
     */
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
    /**
     * color_4d comes after colorTopTip because '_' (0x5F) sorts after 'T' (0x54), and before
     * color_activity_blue_bg because '4' sorts before 'a'. The hex-like suffixes in these names
     * are part of the names only; the colors are defined elsewhere.
     */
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
     * color_vote_item_0 to _9 are consecutive, 0x7f05008d to 0x7f050096: ten entries, so
     * color_vote_item_0 + i reaches item i for i from 0 to 9. At i = 10 it would reach
     * combination_font_press at 0x7f050097.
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
    @ColorRes
    public static final int divideLine = 0x7f0500b9;
    /**
     * color.divider (0x7f0500ba) is a color resource; attr.divider (0x7F0300EC) is an attribute,
     * and the two are not interchangeable.
     */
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
     * Last field of the middle color run, entry 0x162.
     */
    @ColorRes
    public static final int text_line_color = 0x7f050162;
        /**
         * Upper-case hex digits from here; Java hex literals ignore case, so 0x7F050163 is the
         * same number as 0x7f050163 and directly follows text_line_color at 0x7f050162. This last
         * color run has 52 fields and ends at zhibozhong, 0x7F050196.
         */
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
        /**
         * color.white is 0x7F05018F, a reference. Used as a raw color it would be mostly
         * transparent, not white, because the value is not an ARGB word.
         */
        @ColorRes
        public static final int white = 0x7F05018F;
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
         * Highest color value, 0x7F050196 = 2131034518. The brace after it closes the color class.
         */
        @ColorRes
        public static final int zhibozhong = 0x7F050196;
    }

    /**
     * Boolean references with type byte 0x04: six entries, 0x7F040000 to 0x7F040005. The flags
     * themselves are read with Resources.getBoolean; the field value is always a non-zero int and
     * says nothing about true or false.
     */
    public static final class bool {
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
     * Attribute references, type byte 0x03. Attributes are resolved against a theme or style (for
     * example through obtainStyledAttributes or Theme.resolveAttribute) rather than fetched
     * directly. The class holds three runs, 250 + 306 + 308 = 864 fields, values 0x7F030000 to
     * 0x7f03035f (0x35F is 863), all inside this class up to the brace after zoomEnabled.
     */
    public static final class attr {
        /**
         * Entry 0 of the attr type. The upper-case S sorts before every lower-case letter, which
         * is why this name precedes actionBarDivider.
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
        @AttrRes
        public static final int auto_select_effect = 0x7F030034;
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
        /**
         * The attribute color (0x7F0300A2) shares its name with the nested color class, but Java
         * keeps them apart: R2.attr.color is an int field, while R2.color is a class.
         */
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
         * Last field of the first attr run, entry 0xF9.
         */
        @AttrRes
        public static final int editTextColor = 0x7F0300F9;
    /**
     * Still inside attr despite the shallower indentation and the blank lines between fields. It
     * continues at 0x7f0300fa, one above editTextColor, and runs to progressBarStyle at
     * 0x7f03022b: 306 fields.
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

    /**
     * attr.handle (0x7f03012e) and id.handle (0x7f080190) are separate kinds; the attribute is
     * looked up in a theme or style, the id in a view tree.
     */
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

    /**
     * attr.icon is 0x7f030142; the id icon is 0x7f0801a5. Neither is a drawable; a drawable
     * reference would have 0x07 in its type byte.
     */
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

    /**
     * attr.logo (0x7f0301bf) versus drawable.logo (0x7f0701b7): this one names an attribute whose
     * value a style supplies.
     */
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
     * progres (0x7f030228) and progress (0x7f030229) are two distinct attributes one entry apart.
     * Reading one in place of the other compiles and returns whatever the style sets for that
     * other name.
     */
    @AttrRes
    public static final int progres = 0x7f030228;

    @AttrRes
    public static final int progress = 0x7f030229;

    @AttrRes
    public static final int progressBarPadding = 0x7f03022a;

    /**
     * Last field of the middle attr run, entry 0x22B.
     */
    @AttrRes
    public static final int progressBarStyle = 0x7f03022b;
        /**
         * Back to deeper indentation but still inside attr; continues at 0x7f03022c and rises by
         * one per field to zoomEnabled at 0x7f03035f: 308 fields.
         */
        @AttrRes
        public static final int progressColor = 0x7f03022c;
        @AttrRes
        public static final int progressWidth = 0x7f03022d;
        @AttrRes
        public static final int progress_background_color = 0x7f03022e;
        @AttrRes
        public static final int progress_color = 0x7f03022f;
        @AttrRes
        public static final int progress_current = 0x7f030230;
        @AttrRes
        public static final int progress_max = 0x7f030231;
        @AttrRes
        public static final int progress_reached_bar_height = 0x7f030232;
        @AttrRes
        public static final int progress_reached_color = 0x7f030233;
        @AttrRes
        public static final int progress_text_color = 0x7f030234;
        @AttrRes
        public static final int progress_text_offset = 0x7f030235;
        @AttrRes
        public static final int progress_text_size = 0x7f030236;
        @AttrRes
        public static final int progress_text_visibility = 0x7f030237;
        @AttrRes
        public static final int progress_unreached_bar_height = 0x7f030238;
        @AttrRes
        public static final int progress_unreached_color = 0x7f030239;
        @AttrRes
        public static final int queryBackground = 0x7f03023a;
        @AttrRes
        public static final int queryHint = 0x7f03023b;
        @AttrRes
        public static final int quickScaleEnabled = 0x7f03023c;
        @AttrRes
        public static final int radioButtonStyle = 0x7f03023d;
        @AttrRes
        public static final int radius = 0x7f03023e;
        @AttrRes
        public static final int ratingBarStyle = 0x7f03023f;
        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7f030240;
        @AttrRes
        public static final int ratingBarStyleSmall = 0x7f030241;
        @AttrRes
        public static final int ratio = 0x7f030242;
        @AttrRes
        public static final int reverseLayout = 0x7f030243;
        @AttrRes
        public static final int rightMarginEnd = 0x7f030244;
        @AttrRes
        public static final int rightMarginStart = 0x7f030245;
        @AttrRes
        public static final int rightSrc = 0x7f030246;
        @AttrRes
        public static final int rightVisbility = 0x7f030247;
        @AttrRes
        public static final int rippleColor = 0x7f030248;
        @AttrRes
        public static final int sapcing = 0x7f030249;
        @AttrRes
        public static final int scale = 0x7f03024a;
        @AttrRes
        public static final int scrimAnimationDuration = 0x7f03024b;
        @AttrRes
        public static final int scrimBackground = 0x7f03024c;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 0x7f03024d;
        @AttrRes
        public static final int searchHintIcon = 0x7f03024e;
        @AttrRes
        public static final int searchIcon = 0x7f03024f;
        @AttrRes
        public static final int searchViewStyle = 0x7f030250;
        @AttrRes
        public static final int secondaryContent = 0x7f030251;
        @AttrRes
        public static final int seekBarStyle = 0x7f030252;
        @AttrRes
        public static final int selectableItemBackground = 0x7f030253;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f030254;
        @AttrRes
        public static final int selectedColor = 0x7f030255;
        @AttrRes
        public static final int separateType = 0x7f030256;
        @AttrRes
        public static final int shadow_bottom = 0x7f030257;
        @AttrRes
        public static final int shadow_left = 0x7f030258;
        @AttrRes
        public static final int shadow_right = 0x7f030259;
        @AttrRes
        public static final int showAsAction = 0x7f03025a;
        @AttrRes
        public static final int showCursor = 0x7f03025b;
        @AttrRes
        public static final int showDividers = 0x7f03025c;
        @AttrRes
        public static final int showMotionSpec = 0x7f03025d;
        @AttrRes
        public static final int showText = 0x7f03025e;
        @AttrRes
        public static final int showTitle = 0x7f03025f;
        @AttrRes
        public static final int show_mode = 0x7f030260;
        @AttrRes
        public static final int siArrowPosition = 0x7f030261;
        @AttrRes
        public static final int siBorderType = 0x7f030262;
        @AttrRes
        public static final int siStrokeCap = 0x7f030263;
        @AttrRes
        public static final int siStrokeJoin = 0x7f030264;
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f030265;
        @AttrRes
        public static final int singleLine = 0x7f030266;
        @AttrRes
        public static final int singleSelection = 0x7f030267;
        @AttrRes
        public static final int size = 0x7f030268;
        @AttrRes
        public static final int snackbarButtonStyle = 0x7f030269;
        @AttrRes
        public static final int snackbarStyle = 0x7f03026a;
        @AttrRes
        public static final int spanCount = 0x7f03026b;
        @AttrRes
        public static final int spinBars = 0x7f03026c;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f03026d;
        @AttrRes
        public static final int spinnerStyle = 0x7f03026e;
        @AttrRes
        public static final int splitTrack = 0x7f03026f;
        @AttrRes
        public static final int src = 0x7f030270;
        @AttrRes
        public static final int srcCompat = 0x7f030271;
        @AttrRes
        public static final int sriv_border_color = 0x7f030272;
        @AttrRes
        public static final int sriv_border_width = 0x7f030273;
        @AttrRes
        public static final int sriv_left_bottom_corner_radius = 0x7f030274;
        @AttrRes
        public static final int sriv_left_top_corner_radius = 0x7f030275;
        @AttrRes
        public static final int sriv_oval = 0x7f030276;
        @AttrRes
        public static final int sriv_right_bottom_corner_radius = 0x7f030277;
        @AttrRes
        public static final int sriv_right_top_corner_radius = 0x7f030278;
        /**
         * The srl-prefixed attributes are consecutive from 0x7f030279 to srlTextUpdate at
         * 0x7f0302b9. The prefix groups them only through the sort order of their names.
         */
        @AttrRes
        public static final int srlAccentColor = 0x7f030279;
        @AttrRes
        public static final int srlAnimatingColor = 0x7f03027a;
        @AttrRes
        public static final int srlClassicsSpinnerStyle = 0x7f03027b;
        @AttrRes
        public static final int srlDisableContentWhenLoading = 0x7f03027c;
        @AttrRes
        public static final int srlDisableContentWhenRefresh = 0x7f03027d;
        @AttrRes
        public static final int srlDragRate = 0x7f03027e;
        @AttrRes
        public static final int srlDrawableArrow = 0x7f03027f;
        @AttrRes
        public static final int srlDrawableArrowSize = 0x7f030280;
        @AttrRes
        public static final int srlDrawableMarginRight = 0x7f030281;
        @AttrRes
        public static final int srlDrawableProgress = 0x7f030282;
        @AttrRes
        public static final int srlDrawableProgressSize = 0x7f030283;
        @AttrRes
        public static final int srlDrawableSize = 0x7f030284;
        @AttrRes
        public static final int srlEnableAutoLoadMore = 0x7f030285;
        @AttrRes
        public static final int srlEnableClipFooterWhenFixedBehind = 0x7f030286;
        @AttrRes
        public static final int srlEnableClipHeaderWhenFixedBehind = 0x7f030287;
        @AttrRes
        public static final int srlEnableFooterFollowWhenLoadFinished = 0x7f030288;
        @AttrRes
        public static final int srlEnableFooterFollowWhenNoMoreData = 0x7f030289;
        @AttrRes
        public static final int srlEnableFooterTranslationContent = 0x7f03028a;
        @AttrRes
        public static final int srlEnableHeaderTranslationContent = 0x7f03028b;
        @AttrRes
        public static final int srlEnableHorizontalDrag = 0x7f03028c;
        @AttrRes
        public static final int srlEnableLastTime = 0x7f03028d;
        @AttrRes
        public static final int srlEnableLoadMore = 0x7f03028e;
        @AttrRes
        public static final int srlEnableLoadMoreWhenContentNotFull = 0x7f03028f;
        @AttrRes
        public static final int srlEnableNestedScrolling = 0x7f030290;
        @AttrRes
        public static final int srlEnableOverScrollBounce = 0x7f030291;
        @AttrRes
        public static final int srlEnableOverScrollDrag = 0x7f030292;
        @AttrRes
        public static final int srlEnablePreviewInEditMode = 0x7f030293;
        @AttrRes
        public static final int srlEnablePullToCloseTwoLevel = 0x7f030294;
        @AttrRes
        public static final int srlEnablePureScrollMode = 0x7f030295;
        @AttrRes
        public static final int srlEnableRefresh = 0x7f030296;
        @AttrRes
        public static final int srlEnableScrollContentWhenLoaded = 0x7f030297;
        @AttrRes
        public static final int srlEnableScrollContentWhenRefreshed = 0x7f030298;
        @AttrRes
        public static final int srlEnableTwoLevel = 0x7f030299;
        @AttrRes
        public static final int srlFinishDuration = 0x7f03029a;
        @AttrRes
        public static final int srlFixedFooterViewId = 0x7f03029b;
        @AttrRes
        public static final int srlFixedHeaderViewId = 0x7f03029c;
        @AttrRes
        public static final int srlFloorDuration = 0x7f03029d;
        @AttrRes
        public static final int srlFloorRage = 0x7f03029e;
        @AttrRes
        public static final int srlFooterHeight = 0x7f03029f;
        @AttrRes
        public static final int srlFooterInsetStart = 0x7f0302a0;
        @AttrRes
        public static final int srlFooterMaxDragRate = 0x7f0302a1;
        @AttrRes
        public static final int srlFooterTranslationViewId = 0x7f0302a2;
        @AttrRes
        public static final int srlFooterTriggerRate = 0x7f0302a3;
        @AttrRes
        public static final int srlHeaderHeight = 0x7f0302a4;
        @AttrRes
        public static final int srlHeaderInsetStart = 0x7f0302a5;
        @AttrRes
        public static final int srlHeaderMaxDragRate = 0x7f0302a6;
        @AttrRes
        public static final int srlHeaderTranslationViewId = 0x7f0302a7;
        @AttrRes
        public static final int srlHeaderTriggerRate = 0x7f0302a8;
        @AttrRes
        public static final int srlMaxRage = 0x7f0302a9;
        @AttrRes
        public static final int srlNormalColor = 0x7f0302aa;
        @AttrRes
        public static final int srlPrimaryColor = 0x7f0302ab;
        @AttrRes
        public static final int srlReboundDuration = 0x7f0302ac;
        @AttrRes
        public static final int srlRefreshRage = 0x7f0302ad;
        @AttrRes
        public static final int srlTextFailed = 0x7f0302ae;
        @AttrRes
        public static final int srlTextFinish = 0x7f0302af;
        @AttrRes
        public static final int srlTextLoading = 0x7f0302b0;
        @AttrRes
        public static final int srlTextNothing = 0x7f0302b1;
        @AttrRes
        public static final int srlTextPulling = 0x7f0302b2;
        @AttrRes
        public static final int srlTextRefreshing = 0x7f0302b3;
        @AttrRes
        public static final int srlTextRelease = 0x7f0302b4;
        @AttrRes
        public static final int srlTextSecondary = 0x7f0302b5;
        @AttrRes
        public static final int srlTextSizeTime = 0x7f0302b6;
        @AttrRes
        public static final int srlTextSizeTitle = 0x7f0302b7;
        @AttrRes
        public static final int srlTextTimeMarginTop = 0x7f0302b8;
        @AttrRes
        public static final int srlTextUpdate = 0x7f0302b9;
        @AttrRes
        public static final int stackFromEnd = 0x7f0302ba;
        @AttrRes
        public static final int state_above_anchor = 0x7f0302bb;
        @AttrRes
        public static final int state_collapsed = 0x7f0302bc;
        @AttrRes
        public static final int state_collapsible = 0x7f0302bd;
        @AttrRes
        public static final int state_liftable = 0x7f0302be;
        @AttrRes
        public static final int state_lifted = 0x7f0302bf;
        @AttrRes
        public static final int statusBarBackground = 0x7f0302c0;
        @AttrRes
        public static final int statusBarScrim = 0x7f0302c1;
        @AttrRes
        public static final int stickyListHeadersListViewStyle = 0x7f0302c2;
        @AttrRes
        public static final int strokeColor = 0x7f0302c3;
        @AttrRes
        public static final int strokeWidth = 0x7f0302c4;
        @AttrRes
        public static final int stroke_width = 0x7f0302c5;
        @AttrRes
        public static final int subMenuArrow = 0x7f0302c6;
        @AttrRes
        public static final int submitBackground = 0x7f0302c7;
        @AttrRes
        public static final int subtitle = 0x7f0302c8;
        @AttrRes
        public static final int subtitleTextAppearance = 0x7f0302c9;
        @AttrRes
        public static final int subtitleTextColor = 0x7f0302ca;
        @AttrRes
        public static final int subtitleTextStyle = 0x7f0302cb;
        @AttrRes
        public static final int suggestionRowLayout = 0x7f0302cc;
        @AttrRes
        public static final int switchMinWidth = 0x7f0302cd;
        @AttrRes
        public static final int switchPadding = 0x7f0302ce;
        @AttrRes
        public static final int switchStyle = 0x7f0302cf;
        @AttrRes
        public static final int switchTextAppearance = 0x7f0302d0;
        @AttrRes
        public static final int tabBackground = 0x7f0302d1;
        @AttrRes
        public static final int tabContentStart = 0x7f0302d2;
        @AttrRes
        public static final int tabGravity = 0x7f0302d3;
        @AttrRes
        public static final int tabIconTint = 0x7f0302d4;
        @AttrRes
        public static final int tabIconTintMode = 0x7f0302d5;
        @AttrRes
        public static final int tabIndicator = 0x7f0302d6;
        @AttrRes
        public static final int tabIndicatorAnimationDuration = 0x7f0302d7;
        @AttrRes
        public static final int tabIndicatorColor = 0x7f0302d8;
        @AttrRes
        public static final int tabIndicatorFullWidth = 0x7f0302d9;
        @AttrRes
        public static final int tabIndicatorGravity = 0x7f0302da;
        @AttrRes
        public static final int tabIndicatorHeight = 0x7f0302db;
        @AttrRes
        public static final int tabInlineLabel = 0x7f0302dc;
        @AttrRes
        public static final int tabMaxWidth = 0x7f0302dd;
        @AttrRes
        public static final int tabMinWidth = 0x7f0302de;
        @AttrRes
        public static final int tabMode = 0x7f0302df;
        @AttrRes
        public static final int tabPadding = 0x7f0302e0;
        @AttrRes
        public static final int tabPaddingBottom = 0x7f0302e1;
        @AttrRes
        public static final int tabPaddingEnd = 0x7f0302e2;
        @AttrRes
        public static final int tabPaddingStart = 0x7f0302e3;
        @AttrRes
        public static final int tabPaddingTop = 0x7f0302e4;
        @AttrRes
        public static final int tabRippleColor = 0x7f0302e5;
        @AttrRes
        public static final int tabSelectedTextColor = 0x7f0302e6;
        @AttrRes
        public static final int tabStyle = 0x7f0302e7;
        @AttrRes
        public static final int tabTextAppearance = 0x7f0302e8;
        @AttrRes
        public static final int tabTextColor = 0x7f0302e9;
        @AttrRes
        public static final int tabUnboundedRipple = 0x7f0302ea;
        @AttrRes
        public static final int tag_gravitys = 0x7f0302eb;
        @AttrRes
        public static final int textAllCaps = 0x7f0302ec;
        @AttrRes
        public static final int textAppearanceBody1 = 0x7f0302ed;
        @AttrRes
        public static final int textAppearanceBody2 = 0x7f0302ee;
        @AttrRes
        public static final int textAppearanceButton = 0x7f0302ef;
        @AttrRes
        public static final int textAppearanceCaption = 0x7f0302f0;
        @AttrRes
        public static final int textAppearanceHeadline1 = 0x7f0302f1;
        @AttrRes
        public static final int textAppearanceHeadline2 = 0x7f0302f2;
        @AttrRes
        public static final int textAppearanceHeadline3 = 0x7f0302f3;
        @AttrRes
        public static final int textAppearanceHeadline4 = 0x7f0302f4;
        @AttrRes
        public static final int textAppearanceHeadline5 = 0x7f0302f5;
        @AttrRes
        public static final int textAppearanceHeadline6 = 0x7f0302f6;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f0302f7;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f0302f8;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 0x7f0302f9;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f0302fa;
        @AttrRes
        public static final int textAppearanceOverline = 0x7f0302fb;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f0302fc;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f0302fd;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f0302fe;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f0302ff;
        @AttrRes
        public static final int textAppearanceSubtitle1 = 0x7f030300;
        @AttrRes
        public static final int textAppearanceSubtitle2 = 0x7f030301;
        @AttrRes
        public static final int textColor = 0x7f030302;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f030303;
        @AttrRes
        public static final int textColorSearchUrl = 0x7f030304;
        @AttrRes
        public static final int textEndPadding = 0x7f030305;
        @AttrRes
        public static final int textInputStyle = 0x7f030306;
        @AttrRes
        public static final int textStartPadding = 0x7f030307;
        @AttrRes
        public static final int theme = 0x7f030308;
        @AttrRes
        public static final int thickness = 0x7f030309;
        @AttrRes
        public static final int thumbColor = 0x7f03030a;
        @AttrRes
        public static final int thumbColorHov = 0x7f03030b;
        @AttrRes
        public static final int thumbMargin = 0x7f03030c;
        @AttrRes
        public static final int thumbMarginBottom = 0x7f03030d;
        @AttrRes
        public static final int thumbMarginEnd = 0x7f03030e;
        @AttrRes
        public static final int thumbMarginStart = 0x7f03030f;
        @AttrRes
        public static final int thumbMarginTop = 0x7f030310;
        @AttrRes
        public static final int thumbTextPadding = 0x7f030311;
        @AttrRes
        public static final int thumbTint = 0x7f030312;
        @AttrRes
        public static final int thumbTintMode = 0x7f030313;
        @AttrRes
        public static final int thumb_visible = 0x7f030314;
        @AttrRes
        public static final int tickMark = 0x7f030315;
        @AttrRes
        public static final int tickMarkTint = 0x7f030316;
        @AttrRes
        public static final int tickMarkTintMode = 0x7f030317;
        @AttrRes
        public static final int tileBackgroundColor = 0x7f030318;
        @AttrRes
        public static final int tint = 0x7f030319;
        @AttrRes
        public static final int tintMode = 0x7f03031a;
        @AttrRes
        public static final int tipColor = 0x7f03031b;
        @AttrRes
        public static final int tipMarginStart = 0x7f03031c;
        @AttrRes
        public static final int tipSize = 0x7f03031d;
        @AttrRes
        public static final int tipTxt = 0x7f03031e;
        @AttrRes
        public static final int tipVisbility = 0x7f03031f;
        /**
         * attr.title is 0x7f030320; the view id title is 0x7f080558. A style lookup needs this
         * one, a findViewById call the other.
         */
        @AttrRes
        public static final int title = 0x7f030320;
        @AttrRes
        public static final int titleEnabled = 0x7f030321;
        @AttrRes
        public static final int titleMargin = 0x7f030322;
        @AttrRes
        public static final int titleMarginBottom = 0x7f030323;
        @AttrRes
        public static final int titleMarginEnd = 0x7f030324;
        @AttrRes
        public static final int titleMarginStart = 0x7f030325;
        @AttrRes
        public static final int titleMarginTop = 0x7f030326;
        @AttrRes
        public static final int titleMargins = 0x7f030327;
        @AttrRes
        public static final int titleTextAppearance = 0x7f030328;
        @AttrRes
        public static final int titleTextColor = 0x7f030329;
        @AttrRes
        public static final int titleTextStyle = 0x7f03032a;
        @AttrRes
        public static final int toolbarId = 0x7f03032b;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f03032c;
        @AttrRes
        public static final int toolbarStyle = 0x7f03032d;
        @AttrRes
        public static final int tooltipForegroundColor = 0x7f03032e;
        @AttrRes
        public static final int tooltipFrameBackground = 0x7f03032f;
        @AttrRes
        public static final int tooltipText = 0x7f030330;
        @AttrRes
        public static final int topLineColor = 0x7f030331;
        @AttrRes
        public static final int topLineMarginEnd = 0x7f030332;
        @AttrRes
        public static final int topLineMarginStart = 0x7f030333;
        @AttrRes
        public static final int track = 0x7f030334;
        @AttrRes
        public static final int trackTint = 0x7f030335;
        @AttrRes
        public static final int trackTintMode = 0x7f030336;
        @AttrRes
        public static final int ttcIndex = 0x7f030337;
        @AttrRes
        public static final int ucrop_artv_ratio_title = 0x7f030338;
        @AttrRes
        public static final int ucrop_artv_ratio_x = 0x7f030339;
        @AttrRes
        public static final int ucrop_artv_ratio_y = 0x7f03033a;
        @AttrRes
        public static final int ucrop_aspect_ratio_x = 0x7f03033b;
        @AttrRes
        public static final int ucrop_aspect_ratio_y = 0x7f03033c;
        @AttrRes
        public static final int ucrop_circle_dimmed_layer = 0x7f03033d;
        @AttrRes
        public static final int ucrop_dimmed_color = 0x7f03033e;
        @AttrRes
        public static final int ucrop_frame_color = 0x7f03033f;
        @AttrRes
        public static final int ucrop_frame_stroke_size = 0x7f030340;
        @AttrRes
        public static final int ucrop_grid_color = 0x7f030341;
        @AttrRes
        public static final int ucrop_grid_column_count = 0x7f030342;
        @AttrRes
        public static final int ucrop_grid_row_count = 0x7f030343;
        @AttrRes
        public static final int ucrop_grid_stroke_size = 0x7f030344;
        @AttrRes
        public static final int ucrop_show_frame = 0x7f030345;
        @AttrRes
        public static final int ucrop_show_grid = 0x7f030346;
        @AttrRes
        public static final int ucrop_show_oval_crop_frame = 0x7f030347;
        @AttrRes
        public static final int unselectedColor = 0x7f030348;
        @AttrRes
        public static final int useCompatPadding = 0x7f030349;
        @AttrRes
        public static final int uvv_autoRotation = 0x7f03034a;
        @AttrRes
        public static final int uvv_fitXY = 0x7f03034b;
        @AttrRes
        public static final int uvv_scalable = 0x7f03034c;
        @AttrRes
        public static final int valueColor = 0x7f03034d;
        @AttrRes
        public static final int valueMarginEnd = 0x7f03034e;
        @AttrRes
        public static final int valueSize = 0x7f03034f;
        @AttrRes
        public static final int valueTxt = 0x7f030350;
        @AttrRes
        public static final int valueVisbility = 0x7f030351;
        @AttrRes
        public static final int viewInflaterClass = 0x7f030352;
        @AttrRes
        public static final int voiceIcon = 0x7f030353;
        @AttrRes
        public static final int vpiCirclePageIndicatorStyle = 0x7f030354;
        @AttrRes
        public static final int windowActionBar = 0x7f030355;
        @AttrRes
        public static final int windowActionBarOverlay = 0x7f030356;
        @AttrRes
        public static final int windowActionModeOverlay = 0x7f030357;
        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f030358;
        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f030359;
        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f03035a;
        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f03035b;
        @AttrRes
        public static final int windowMinWidthMajor = 0x7f03035c;
        @AttrRes
        public static final int windowMinWidthMinor = 0x7f03035d;
        @AttrRes
        public static final int windowNoTitle = 0x7f03035e;
        /**
         * Highest attribute value, 0x7f03035f = entry 863. The first brace after it closes attr,
         * the second closes R2.
         */
        @AttrRes
        public static final int zoomEnabled = 0x7f03035f;
    }
}
