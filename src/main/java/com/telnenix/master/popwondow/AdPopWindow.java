/*
 * Shows a centered popup whose WebView loads the web_url field of a JSON string stored in shared
 * preferences under ConfigUtils.notice. A tap on the lineview area opens a screen chosen by that
 * JSON's jpush_type. onCreate sets up the WebView, loads the page and wires the close and lineview
 * clicks. gotoActivity parses the stored JSON again on each tap instead of keeping the object from
 * onCreate, so both read whatever is stored at that moment. A parse failure means no page is
 * loaded, or a tap starts nothing.
 */
package com.telnenix.master.popwondow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telnenix.master.App;
import com.telnenix.master.R;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.circle.WebLongSaveActivity;
import com.telnenix.master.activity.mymessage.MyMessageActivity;
import com.telnenix.master.activity.questionsheet.MoreTiDanActivity;
import com.telnenix.master.activity.questionsheet.estimater.EstimateExplainActivity;
import com.telnenix.master.activity.rank.RankEntranceActivity;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;
import com.lxj.xpopup.core.CenterPopupView;

import org.json.JSONObject;

public class AdPopWindow extends CenterPopupView {
    /**
     * Used for preference reads and for starting activities; gotoActivity also casts it to
     * Activity for the login checks, and a failed cast is swallowed by that method's catch.
     */
    private Context mContext;
    private LinearLayout lineview;
    private ImageView close;
    private WebView webview;
    public AdPopWindow(@NonNull Context context) {
        super(context);
        mContext=context;
    }
    @Override
    protected int getImplLayoutId() { return R.layout.layout_ad_pop; }
    @Override
    protected void onCreate() {
        super.onCreate();

        webview=findViewById(R.id.webview);
        // A transparent colour plus zero background alpha lets the popup layout behind the WebView
        // show through wherever the page draws nothing.
        webview.setBackgroundColor(Color.TRANSPARENT);
        webview.getBackground().setAlpha(0);
        lineview=findViewById(R.id.lineview);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_NO_CACHE makes each showing fetch the page from the network rather than reuse a
        // cached copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webview.removeJavascriptInterface("searchBoxJavaBredge_");
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // Every link navigation stays inside this popup: the client loads the URL into the same
        // WebView and returns true to claim the navigation.
        WebViewClient wvc=new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webview.loadUrl(url);
                return true;//不跳转外部浏览器，当前webView打开url
            }
        };
        try{
            // The ""+ turns the stored Object into a String; if it is not a JSON object,
            // JSONObject throws, and the catch skips both loading and setting the client.
            String  start_book =""+SPUtils.get(mContext, ConfigUtils.notice, "");
            final JSONObject obj_startbook=new JSONObject(start_book);
            // optString never throws, so a missing web_url still reaches loadUrl as its default
            // value.
            webview.loadUrl(""+obj_startbook.optString("web_url"));
            webview.setWebViewClient(wvc);
        }catch (Exception e){
            e.printStackTrace();
        }



        close=findViewById(R.id.close);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

       // The popup is not dismissed here, so navigating leaves it in place.
       lineview.setOnClickListener(new OnClickListener() {
           @Override
           public void onClick(View v) {
               gotoActivity();
           }
       });
    }

    /**
     * Re-reads the notice JSON and switches on jpush_type; for example
     * {"jpush_type":11,"id":"5","show_title":"T"} opens MoreTiDanActivity with c_id "5" and
     * titleLabel "T". Each intent gets FLAG_ACTIVITY_NEW_TASK. Any exception, including a bad JSON
     * or a failed Activity cast, is caught and ignored, so the tap does nothing.
     */
    protected void gotoActivity(){
        try{
            String  start_book =""+SPUtils.get(mContext, ConfigUtils.notice, "");
            final JSONObject obj_startbook=new JSONObject(start_book);
            switch(obj_startbook.optInt("jpush_type")){
                // Cases 2, 4 and 12 start their screen only when CommonUtil.isLoginUser returns
                // true for the context cast to Activity.
                case 2:
                    //评论(文章)
                    if(CommonUtil.isLoginUser((Activity) mContext)){
                        Intent commentListintent = new Intent(mContext, CommentListActivity.class);
                        // target_user_id comes from the current user's stored id, not from the
                        // notice JSON.
                        commentListintent.putExtra("target_user_id",""+SPUtils.get(mContext, ConfigUtils.user_id,""));
                        commentListintent.putExtra("module_type","1");
                        commentListintent.putExtra("id",""+obj_startbook.optString("id"));
                        commentListintent.putExtra("flag", 7);
                        commentListintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(commentListintent);
                    }
                    break;
                case 4:
                    //mos-估分
                    if(CommonUtil.isLoginUser((Activity) mContext)){
                        // Empties the app-wide static question lists before
                        // EstimateExplainActivity starts.
                        App.questExamDataList.clear();
                        App.questExamList.clear();
                        Intent i=new Intent(mContext,EstimateExplainActivity.class);
                        i.putExtra("exam_id",obj_startbook.optString("id"));
                        i.putExtra("question_file",obj_startbook.optString("question_file"));
                        i.putExtra("title",obj_startbook.optString("show_title"));
                        i.putExtra("collection_id",""+obj_startbook.optString("collection_id"));
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(i);
                    }
                    break;

                case 5:
                    //html网页跳转
                    Intent i1 = new Intent(mContext, WebLongSaveActivity.class);
                    // The title is fixed, and the URL comes from web_link, not from the web_url
                    // that the popup's own WebView loads.
                    i1.putExtra("title","考研季");
                    i1.putExtra("web_url",obj_startbook.optString("web_link"));
                    i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(i1);
                    break;


                case 8:
                    //系统通知
                    Intent i3 = new Intent(mContext, MyMessageActivity.class);
                    i3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(i3);
                    break;


                case 10:
                    //朋友圈（跳转到详情）
                    Intent mIntent = new Intent(mContext, CommentListActivity.class);
                    // Same activity as case 2, but the JSON id goes in as obj_id, with module_type
                    // "12" and flag 2 and no login check.
                    mIntent.putExtra("obj_id",""+obj_startbook.optString("id"));
                    mIntent.putExtra("module_type","12");
                    mIntent.putExtra("flag",2);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(mIntent);
                    break;

                case 11:
                    //题单
                    Intent inte3 = new Intent(mContext, MoreTiDanActivity.class);
                    inte3.putExtra("c_id",""+obj_startbook.optString("id"));
                    inte3.putExtra("titleLabel",""+obj_startbook.optString("show_title"));
                    inte3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(inte3);
                    break;

                case 12:
                    //排行榜
                    if(CommonUtil.isLoginUser((Activity) mContext)){
                        Intent inte4 = new Intent(mContext, RankEntranceActivity.class);
                        // addFlags on a fresh Intent gives the same flags as setFlags in the other
                        // cases.
                        inte4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(inte4);
                    }
                    break;

                // Unknown types do nothing, including the 0 that optInt returns when jpush_type is
                // missing or not a number.
                default:break;
            }

        }catch (Exception e){

        }
    }

}
