/*
 * Holds the app's server addresses as static strings, nearly all made by appending a path to
 * mCommonApi, plus one address on another host and two pages packed into the app. The class has no
 * methods; callers read the fields directly. The final fields are compile-time constants and get
 * copied into the classes that use them, while the non-final ones are read at runtime and can be
 * reassigned by any code.
 */
package com.telnenix.master.httpManage;

public class HttpManageApi {
    /**
     * Base for every field below except restoreApi, useragreementApi and privacyApi, so changing
     * it moves all of them at once. Classes that read a final field built from it keep the old
     * text until they are recompiled.
     */
    public static final String mCommonApi = "https://api.exam-app.example";
    public static final String mLoginApi = mCommonApi + "/User/Main/login";
    /**
     * mredoList and examredoApi end in the same segment under different parent paths, so the three
     * are separate endpoints.
     */
    public static final String mRedoApi = mCommonApi + "/question/main/redo";
    public static final String mGetQuestionApi = mCommonApi + "/question/main/getQuestion";
    /**
     * followApi further down is built from this same path; the two can only diverge if code
     * reassigns followApi, which is not final.
     */
    public static final String mChatFollow = mCommonApi + "/Chat/Chat/follow";
    public static final String mChatUnFollow = mCommonApi + "/Chat/Chat/unFollow";
    public static final String goodsListUrl = mCommonApi + "/Shop/Main/goodsList";
    public static final String goodsCategoryUrl = mCommonApi + "/Shop/Main/goodsCategory";
    public static final String goodsDetailURL = mCommonApi + "/Shop/Main/goodsDetail";
    public static final String goodsDetailHtmlUrl = mCommonApi + "/Shop/Main/goodsDetailHtml";
    public static final String mUserDefaultAddress = mCommonApi + "/Shop/Main/userDefaultAddress";
    public static final String mOrderTwoList = mCommonApi + "/Shop/Main/userOrders";
    public static final String mKefuTime = mCommonApi + "/Shop/Main/customerServiceOnline";
    public static final String mGoodsgetOrder = mCommonApi + "/Shop/Main/userOrdersDetail";
    public static final String mQuestionDataURL = mCommonApi + "/question/main/statQuestion";
    public static final String mAnsweredQuestionURL = mCommonApi + "/question/sets/getUserAnswer";
    /**
     * mcleanBatchApi ends in the same segment under question/main rather than question/sets, so
     * the two strings differ.
     */
    public static final String mClearAnsweredURL = mCommonApi + "/question/sets/cleanBatch";
    public static final String mPostAnsweredURL = mCommonApi + "/question/main/batchAnswer"; //批量提交
    public static final String mErrorRecoveryApi = mCommonApi + "/question/main/errorRecovery";
    /**
     * Differs from mPostAnsweredURL only in its last segment; both sit under question/main.
     */
    public static final String mPostAnsweredApi = mCommonApi + "/question/main/answer";
    public static final String mGetUserAnswerApi = mCommonApi + "/question/main/getUserAnswer";
    public static final String mnoteApi = mCommonApi + "/question/main/note";
    public static final String mcleanBatchApi = mCommonApi + "/question/main/cleanBatch";
    public static final String mgetNoteApi = mCommonApi + "/question/main/getNote";
    public static final String mlabelUrl = mCommonApi + "/question/main/label";
    public static final String muserLabelUrl = mCommonApi + "/question/main/userLabel";
    public static final String mpublishApi = mCommonApi + "/comment/main/publish";
    public static final String mCollectionApi = mCommonApi + "/question/main/collection";
    public static final String mareaUrl = mCommonApi + "/Shop/Main/area";
    public static final String morderFeeUrl = mCommonApi + "/Shop/Main/orderFee";  //计算运费
    public static final String mgetUserAddressUrl = mCommonApi + "/Shop/Main/getUserAddress";
    public static final String mAvatarApi = mCommonApi + "/User/Main/avatar";
    public static final String mredoList = mCommonApi + "/question/sets/redo";
    public static final String toMeCommentApi = mCommonApi + "/comment/main/toMeComment";
    /**
     * Fields without final, from here on, can be reassigned by any code at runtime, and readers
     * get the current value rather than a copy fixed at compile time.
     */
    public static String majorUrl = mCommonApi + "/User/Info/major";
    public static String mShengfen = mCommonApi + "/User/Info/school";  //省份
    public static String mGetGraduateTimeUrl = mCommonApi + "/User/Info/getGraduateTime";  //毕业年份
    public static String mRegisterApi = mCommonApi + "/User/Main/register";
    public static final String authCodeApi = mCommonApi + "/User/Main/authCode";
    public static String addArticle = mCommonApi + "/bbs/article/addArticle";
    public static String mgetList = mCommonApi + "/bbs/category/getList";
    public static String getArticleList = mCommonApi + "/bbs/article/getArticleList";
    public static String getArticleInfo = mCommonApi + "/bbs/article/getArticleInfo";
    public static String getChildCate = mCommonApi + "/bbs/Category/getChildCate";
    public static String getParentCate = mCommonApi + "/bbs/Category/getParentCate";
    /**
     * voteApi below is built from the same path as this field.
     */
    public static String vote = mCommonApi + "/bbs/article/vote";
    public static String addUserCategorySort = mCommonApi + "/bbs/category/addUserCategorySort";
    public static String interAction = mCommonApi + "/bbs/article/interAction";
    /**
     * mcollection and mcollectionApi share this path, as do msearchData and mCirclesearchApi; they
     * are distinct fields, so reassigning one leaves the other unchanged.
     */
    public static String mcollection = mCommonApi + "/bbs/article/collection";
    public static String msearchData = mCommonApi + "/bbs/article/search";
    public static String viewArticle = mCommonApi + "/bbs/article/viewArticle";  //记录帖子浏览量
    /**
     * uploadForCommentApi has the same path except for the letter case of one segment; Java string
     * comparison treats the two as different values.
     */
    public static String uploadForComment = mCommonApi + "/stock/file/uploadForComment";
    public static String virtualUserUrl = mCommonApi + "/User/Admin/virtualUser";
    public static String voteApi = mCommonApi + "/bbs/article/vote";
    public static final String mGetUserInfoUrl = mCommonApi + "/User/Main/getUserInfo";
    public static final String getChapterListApi = mCommonApi + "/question/main/getChapterList";
    public static String mSetListApi = mCommonApi + "/question/sets/list";
    public static String mListchapterUrl = mCommonApi + "/question/sets/chapter";
    public static String mQuestionSetUrl = mCommonApi + "/question/sets/question";
    public static String minfoUrl = mCommonApi + "/exam/main/info";
    public static String mInfourl = mCommonApi + "/question/sets/info";
    public static String mCollectSetUrl = mCommonApi + "/question/sets/collect";
    public static String mmoreUrl = mCommonApi + "/question/sets/more";
    public static final String mCommentListApi = mCommonApi + "/comment/main/list";//拉取评论列表
    public static String mPutOpposeApi = mCommonApi + "/Comment/Main/oppose";
    public static String mPutPraseApi = mCommonApi + "/Comment/Main/praise";
    public static String mDeleteUrl = mCommonApi + "/Comment/Main/delete";
    public static String mUpdata = mCommonApi + "/Comment/Main/update";
    public static String mreportUrl = mCommonApi + "/User/Behavior/report";
    public static String mBanUrl = mCommonApi + "/User/Access/ban";       //封号
    /**
     * myCommentApi further down holds the same path.
     */
    public static String mycommentApi = mCommonApi + "/comment/main/myComment";
    public static String mgetCommentReplyApi = mCommonApi + "/comment/main/getCommentReply";
    public static String uploadForCommentApi = mCommonApi + "/stock/File/uploadForComment";
    public static String userCommentStatUrl = mCommonApi + "/Comment/Main/userCommentStat";
    public static String mlistAndUserPermission = mCommonApi + "/activity/main/listAndUserPermission";
    public static String mshareApi = mCommonApi + "/Activity/main/share";
    public static String morderApi = mCommonApi + "/Live/Main/order";  //直播预约
    public static String getLivesApi = mCommonApi + "/Live/Main/getLives";
    public static String mgetChapterApi = mCommonApi + "/course/course/getChapter";
    public static String mgetInfoApi = mCommonApi + "/course/course/getInfo";
    public static final String getCategoryApi = mCommonApi + "/course/course/getCategory";
    public static String myCommentApi = mCommonApi + "/comment/main/myComment";
    public static final String getCategoryParentApi = mCommonApi + "/course/course/getCategoryParent";
    public static String mjpshgetApi = mCommonApi + "/jpush/list/get";
    public static String mseeApi = mCommonApi + "/course/course/see";
    public static String mgetLivesInfoApi = mCommonApi + "/Live/Main/getLivesInfo";
    public static final String mUpdatePwdUrl = mCommonApi + "/User/Main/updatePwd";
    public static String muserUpdateApi = mCommonApi + "/User/Main/userUpdate";
    public static String followListapi = mCommonApi + "/Chat/Chat/followList";
    public static String followApi = mCommonApi + "/Chat/Chat/follow";
    /**
     * The only address on a different host; the trailing slash means a name appended directly
     * lands inside this path rather than replacing its last segment.
     */
    public static String restoreApi = "https://files.exam-app.example/question/restore/";
    public static String getTokenSecretApi = mCommonApi + "/User/Main/getTokenSecret";
    public static String mstartPageApi = mCommonApi + "/client/main/startPage";  //启动页
    public static String reddotApi = mCommonApi + "/jpush/list/reddot";//小红点接口
    public static String mcollectionApi = mCommonApi + "/bbs/article/collection";
    public static String mCirclesearchApi = mCommonApi + "/bbs/article/search";
    public static final String meditUserAddressUrl = mCommonApi + "/Shop/Main/editUserAddress";
    public static final String mcreateOrderUrl = mCommonApi + "/Shop/Main/createOrder";
    public static final String msetUserDefaultAddressUrl = mCommonApi + "/Shop/Main/setUserDefaultAddress";
    public static String technicalSupportApi = mCommonApi + "/User/Main/technicalSupport";
    public static String versionApi = mCommonApi + "/client/main/version";
    /**
     * Names an HTML page on the API host rather than an endpoint path.
     */
    public static String productApi = mCommonApi + "/app/introduce.html";
    /**
     * Same path as muserUpdateApi above, but final, so its text is inlined where used while the
     * other can still be reassigned.
     */
    public static final String userUpdateApi = mCommonApi + "/User/Main/userUpdate";
    /**
     * The android_asset file prefix is Android's path for files packed into the app's assets
     * folder, so this page and privacyApi load locally without a network request and do not use
     * mCommonApi.
     */
    public static String useragreementApi = "file:///android_asset/user-agreement.html";


    public static String privacyApi = "file:///android_asset/privacy.html";

    //模考
    public static String mStatsUrl = mCommonApi + "/exam/main/stat";//获取所有模考
    public static String mPostBatchUrl = mCommonApi + "/exam/answer/postBatch"; //批量提交
    public static String mgetBatchUrl = mCommonApi + "/exam/answer/getBatch";//获取做题记录


    public static String scoreAPi = mCommonApi + "/exam/main/score";//打分
    public static String rankingApi = mCommonApi + "/exam/main/ranking";//排名
    /**
     * getVideos and getmockVideos share a final segment but differ in parent path and letter case,
     * Question/Video against Exam/video.
     */
    public static String getVideos = mCommonApi + "/Question/Video/getVideos";
    public static String getmockVideos = mCommonApi + "/Exam/video/getVideos";
    /**
     * uploadApi below differs from this path only in letter case, Stock/File against stock/file.
     */
    public static String mPutCommentUploadUrl = mCommonApi + "/Stock/File/upload";
    public static String selfRatingApi = mCommonApi + "/exam/main/selfRating";
    public static String postSelfRatingApi = mCommonApi + "/exam/answer/postSelfRating";
    public static String postAnalysisApi = mCommonApi + "/question/main/postAnalysis";
    public static String postAnswerRightApi = mCommonApi + "/question/main/postAnswerRight";
    public static String postexamAnswerRightApi = mCommonApi + "/exam/answer/postAnswerRight";
    public static String epostAnalysisApi = mCommonApi + "/exam/answer/postAnalysis";
    public static String totalScoreApi = mCommonApi + "/exam/main/totalScore";//总分
    public static String examredoApi = mCommonApi + "/exam/answer/redo";
    public static String uploadApi = mCommonApi + "/stock/file/upload";  //文件上传
    public static String subjectiveScoreApi = mCommonApi + "/exam/main/subjectiveScore"; //主观题评分


    //成绩
    public static String gradeApi = mCommonApi + "/exam/volunteer/grade";  //处理我的成绩
    /**
     * Not the same endpoint as rankingApi: this one is under exam/volunteer, that one under
     * exam/main.
     */
    public static String rank2Api = mCommonApi + "/exam/volunteer/rank";  //成绩排名
    public static String getRegionApi = mCommonApi + "/exam/volunteer/getRegion"; //我的志愿地区
    public static String getSchoolApi = mCommonApi + "/exam/volunteer/getSchool"; //我的志愿学校
    public static String getCollegeApi = mCommonApi + "/exam/volunteer/getCollege"; //院校学院
    public static String getMajorApi = mCommonApi + "/exam/volunteer/getMajor"; //院校专业
    public static String getDirectionApi = mCommonApi + "/exam/volunteer/getDirection"; //院校方向
    public static String getSubjectApi = mCommonApi + "/exam/volunteer/getSubject"; //院校科目


}
