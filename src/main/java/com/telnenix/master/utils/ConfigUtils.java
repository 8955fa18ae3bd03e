/*
 * Shared constant holder: string keys that tag EventBus refresh events and name stored user and
 * app settings, plus small integer codes for content kinds, video categories, request results and
 * ranking levels. Nothing here has behaviour; classes read these values so that the sender and the
 * receiver agree on the same key or number.
 */
package com.telnenix.master.utils;

public class ConfigUtils {
    ////EventBus 刷新的标识
    public static final String EXAMIDTRUE = "EXAMIDTRUE";

    public static final String FIRSTSTART = "FIRSTSTART";

    public static final String Refreshcircle = "Refreshcircle";

    public static final String Refreshcomments = "Refreshcomments";

    public static final String circlrListnum = "circlrListnum";

    public static final String isTrueCeshi = "isTrueCeshi";



    /**
     * Array of title strings, with one entry now; neither the field nor the array is final, so any
     * code may swap or edit the titles at run time.
     */
    public static String[] mTitleData = {"考点顺序"};



    public static final String DES_KEY_VERIFY = "YOUR_DES_KEY_VERIFY";



    public static final String Video_wutaojuan_key = "YOUR_VIDEO_KEY";

    //阿里云加密KEY
    public static final String DES_KEY_ALI = "YOUR_DES_KEY_ALI";



    /**
     * Type codes for content kinds. Values repeat across these groups: analysisdata and circle are
     * both 2, and question equals analysis at 1. A receiver must know which group a code came
     * from.
     */
    public static final int analysis = 1;   //专题解析
    public static final int analysisdata = 2;   //专题解析资料
    public static final int circle = 2;
    public static final int course = 3;
    public static final int experience = 4;
    public static final int mycoment = 5;
    public static final int myReplycoment = 6;
    public static final int tomecomment = 7;
    public static final int commentquestion = 8;
    public static final int commentparse = 9;
    public static final int mock = 10;
    public static final int mocks = 11;
    public static final int relcourse = 12;
    public static final int objective = 0;
    public static final int question = 1;

    /**
     * Video category codes 1 to 3, which overlap in value with the content codes above.
     */
    public static final int mockvideo = 1;//模拟练习
    public static final int relvideo = 2;//相关视频
    public static final int setvideo = 3;//专题视频

    //活动结束EventBus刷新标识
    public static String DISMESS_TIME = "DISMESS_TIME";
    //消息界面EventBus刷新标识
    public static String SYStem_Red_Dot = "SYStem_Red_Dot";
    //有消息界面EventBus刷新标识
    public static String SYStem_dismiss_Red_Dot = "SYStem_dismiss_Red_Dot";
    //请求回调的标识
    public static String ExitLogin = "ExitLogin";
    /**
     * Request codes sent with activity or permission requests and matched again in the result
     * callbacks. The album and camera picker codes reuse 1 and 2, the same values as the first two
     * register codes, so a handler that gets both sets cannot tell them apart by code alone.
     */
    public interface REQUEST_CODE {
        int REQUEST_CODE_REGISTER_ONE = 1;
        int REQUEST_CODE_REGISTER_TWO = 2;
        int REQUEST_CODE_REGISTER_THREE = 3;
        int REQUEST_CODE_REGISTER_FOUR = 4;
        int REQUEST_CODE_REGISTER_FIVE = 5;
        int REQUEST_CODE_REGISTER_SIX = 6;
        int REQUEST_CODE_REGISTER_SEVEN = 7;
        int REQUEST_CODE_REGISTER_EIGHT = 8;
        int REQUEST_CODE_REGISTER_NINGHT = 9;
        int REQUEST_CODE_PICKER_ALBUM = 1;
        int REQUEST_CODE_PICKER_CAMERA = 2;
        int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 16;
    }

    public interface RANK_REQUEST_CODE {
        int RANK_YUANXIAO = 1;
        int RANK_XUEYUAN = 2;
        int RANK_ZHUANYE = 3;
        int RANK_FANGXIANG = 4;
    }

    public static String agree="agree";

    public static String agreelogin = "agreelogin";

    public static String AppId = "AppId";

    /**
     * The stored key is "rankTrue2", not the field name, so a lookup by the literal "rankTrue"
     * reads a different entry.
     */
    public static String rankTrue = "rankTrue2";


    /**
     * Keys for the signed-in user's profile, credentials and target and current school and major
     * fields; each key string equals its field name.
     */
    public static String user_id = "user_id";

    public static String avatar = "avatar";

    public static String nickname = "nickname";

    public static String user_uuid = "user_uuid";

    public static String sex = "sex";

    public static String str_sex = "str_sex";

    public static String token = "token";

    public static String secret = "secret";

    public static String identity = "identity";

    public static String identity_description = "identity_description";

    public static String admin = "admin";

    public static String ban = "ban";

    public static String phone = "phone";

    public static String password = "password";

    public static String target_id = "target_id";

    public static String target_name = "target_name";

    public static String target_major_id = "target_major_id";

    public static String target_major_name = "target_major_name";

    public static String now_id = "now_id";

    public static String now_name = "now_name";

    public static String now_major_id = "now_major_id";

    public static String now_major_name = "now_major_name";

    public static String exam_time = "exam_time";

    public static String complete_user_info = "complete_user_info";

    //是否在我的模拟界面添加数据
    public static String isTestMode = "isTestMode";
    public static String isAddMock = "isAddMock";

    public static String isceshitidan = "isceshitidan";


    public static String notice = "notice";

    public static String book = "book";

    public static String boot_page = "boot_page";

    public static String share = "share";

    public static String startexam_time = "startexam_time";
}
