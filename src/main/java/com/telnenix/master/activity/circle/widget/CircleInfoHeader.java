/*
 * Renders the detail header of one article as a RelativeLayout: it inflates its layout, posts the
 * article id to fetch the article, and fills in the author, time, support/oppose counts, an HTML
 * body in a WebView and an optional vote list. The constructor calls initView, which wires every
 * click handler and then starts getHeaderData; the handlers all read and change the shared
 * mCircleInfoBean that getHeaderData stores. Support, oppose and vote clicks first change that
 * bean and the views locally, then report to the server, and a failed report reloads the header
 * from the server. The page's script calls back into PrictData to open the image viewer or an
 * external link. A CircleListener must be set before the first successful response, because onNext
 * calls it without a null check.
 */
package com.telnenix.master.activity.circle.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.telnenix.master.R;
import com.telnenix.master.activity.UserCommentInfoActivity;
import com.telnenix.master.activity.circle.bean.CircleInfoBean;
import com.telnenix.master.activity.circle.iml.CircleListener;
import com.telnenix.master.bean.ActivityBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ImageLoaderUtils;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.recyclerview.adapter.base.CommAdapter;
import com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder;
import com.telnenix.master.widget.CircleImageView;
import com.telnenix.master.widget.NestedListView;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Built in code with an Activity, which is needed for startActivity and runOnUiThread, and the
 * article id that every request sends as article_id.
 */
public class CircleInfoHeader extends RelativeLayout {
    private CircleImageView imgheader;
    private TextView tv_support;
    private TextView tv_oppose;
    private TextView tv_reply;
    private TextView title;
    private TextView username;
    private TextView timedata;
    private TextView wrongtxt;
    private EditText titleContent;
    private NestedListView listOption;
    /**
     * Static, so each new header overwrites the reference any earlier instance stored here.
     */
    public static WebView webview;
    private LinearLayout toupiaolayout;
    private TextView canyuren, okTv;
    /**
     * Page template filled by String.format, with the built body in place of %s. aOnClick finds
     * the clicked anchor and passes its url attribute to javaScxript.getCoument. prictaction
     * passes the clicked image's index among all img elements to javaScxript.getPrictData. Both
     * names must match the interface registered in initView.
     */
    private static final String WEBVIEW_CONTENT = "<html><head></head><script type='text/javascript'> function aOnClick( obj ){var aon = document.getElementsByTagName('a'); var alen = aon.length; for(var i=0;i<alen;i++){if(obj==aon[i]){javaScxript.getCoument(obj.getAttribute('url'));}}};  function prictaction( obj ){ var image = document.getElementsByTagName('img'); var imglen = image.length; for(var i=0;i<imglen;i++){if(obj==image[i]){javaScxript.getPrictData(i);}}};   </script><body style=\"text-align:justify;margin:0;letter-spacing:1.2;\">%s</body></html>";
    private SpannableStringBuilder spanBuilder;
    /**
     * Created in getHeaderData only when the article has vote options; the okTv handler calls
     * notifyDataSetChanged on it.
     */
    private CommAdapter<CircleInfoBean.DataBean.OptionsBeanX.OptionsBean> mCommAdapter;
    /**
     * Filled with content, title and share URL on each successful load; it starts empty until
     * then.
     */
    public ActivityBean.DataBean.ShareInfoBean shareInfoBean = new ActivityBean.DataBean.ShareInfoBean();
    /**
     * Null until the first response arrives, then replaced on every reload, including the reloads
     * that follow a failed support, oppose or vote request, which discards any local edits.
     */
    private CircleInfoBean mCircleInfoBean;
    /**
     * Sent as article_id by getHeaderData, getTopicData and mOpporSuport.
     */
    private String obj_id;
    private Activity mContext;
    private View view;
    private Drawable drawable;
    /**
     * Told the collection state on each successful load.
     */
    private CircleListener mCircleListener;

    public CircleListener getmCircleListener() {
        return mCircleListener;
    }

    public void setmCircleListener(CircleListener mCircleListener) {
        this.mCircleListener = mCircleListener;
    }

    public CircleInfoHeader(Activity context, String objid) {
        super(context);
        mContext = context;
        obj_id = objid;
        // Passing this as the root attaches the inflated children directly to this layout, so the
        // returned view is this header itself.
        view = LayoutInflater.from(context).inflate(R.layout.layout_circle_info_header, this);
        initView();
    }

    /**
     * Finds the child views, configures the WebView and its JavaScript bridge, installs the click
     * handlers, and finally starts the first load. No handler can run before that load, but all of
     * them tolerate a null bean, either by checking it or through their try/catch.
     */
    public void initView() {
        drawable = mContext.getResources().getDrawable(R.drawable.lianjietu);
        title = view.findViewById(R.id.title);
        imgheader = view.findViewById(R.id.imgheader);
        username = view.findViewById(R.id.username);
        timedata = view.findViewById(R.id.timedata);
        titleContent = view.findViewById(R.id.titleContent);
        webview = view.findViewById(R.id.webview);
        wrongtxt = view.findViewById(R.id.wrongtxt);
        tv_support = view.findViewById(R.id.tv_support);
        tv_oppose = view.findViewById(R.id.tv_oppose);
        tv_reply = view.findViewById(R.id.tv_reply);
        listOption = view.findViewById(R.id.listOption);
        toupiaolayout = view.findViewById(R.id.toupiaolayout);
        canyuren = view.findViewById(R.id.canyuren);
        okTv = view.findViewById(R.id.okTv);

        // JavaScript must stay enabled, because the template's onclick handlers and imgReset's
        // injected script depend on it.
        WebSettings ws = webview.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
        ws.setAllowFileAccess(true);
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setDefaultTextEncodingName("utf-8");
        // A colour of 0 is fully transparent, so the header's own background shows behind the
        // page.
        webview.setBackgroundColor(0); // 设置背景色
        webview.getSettings().setDefaultFontSize(17);//设置default大小
        webview.setWebViewClient(new MyWebViewClient());
        // The name given here is the global object that the template's functions call.
        webview.addJavascriptInterface(new PrictData(mContext), "javaScxript");

        // The avatar and the title both open the author's profile, and do nothing until the bean
        // is loaded.
        imgheader.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCircleInfoBean != null) {
                    Intent intent = new Intent(mContext, UserCommentInfoActivity.class);
                    // Concatenating with an empty string turns the author id into the String extra
                    // that the profile screen reads.
                    intent.putExtra("user_id", "" + mCircleInfoBean.getData().getAuthor_id());
                    mContext.startActivity(intent);
                }
            }
        });

        title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCircleInfoBean != null) {
                    Intent intent = new Intent(mContext, UserCommentInfoActivity.class);
                    intent.putExtra("user_id", "" + mCircleInfoBean.getData().getAuthor_id());
                    mContext.startActivity(intent);
                }
            }
        });

        // Submits the chosen vote optimistically. For each option marked isTrue, it records the
        // option id as vote_option and increments that option's vote_nums, with an empty count
        // read as 0. It then increments user_count, so "9" becomes "10" and an option shown as ""
        // becomes "1". Any exception, such as a null bean or a count that is not a number, is
        // printed and stops the remaining steps.
        okTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    for (int i = 0; i < mCircleInfoBean.getData().getOptions().getOptions().size(); i++) {
                        if (mCircleInfoBean.getData().getOptions().getOptions().get(i).isTrue()) {
                            String vote_nums = mCircleInfoBean.getData().getOptions().getOptions().get(i).getVote_nums();
                            mCircleInfoBean.getData().getOptions().setVote_option(mCircleInfoBean.getData().getOptions().getOptions().get(i).getId() + "");
                            if (TextUtils.isEmpty(vote_nums))
                                vote_nums = "0";
                            mCircleInfoBean.getData().getOptions().getOptions().get(i).setVote_nums((Integer.parseInt(vote_nums) + 1) + "");
                        }
                    }
                    String user_count = mCircleInfoBean.getData().getOptions().getUser_count();
                    mCircleInfoBean.getData().getOptions().setUser_count((Integer.parseInt(user_count) + 1) + "");
                    // Setting is_vote to "1" switches convert to drawing result bars and makes
                    // onItemClick ignore further taps.
                    mCircleInfoBean.getData().getOptions().setIs_vote("1");
                    canyuren.setText(mCircleInfoBean.getData().getOptions().getUser_count() + "人参与了投票");
                    okTv.setVisibility(GONE);
                    mCommAdapter.notifyDataSetChanged();
                    // Sends the vote only after the local update; the request's error path reloads
                    // the header to undo that update.
                    getTopicData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Toggles support unless the article is already opposed, so only one of the two can be
        // active at a time.
        tv_support.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Left empty on purpose: a support tap is ignored while an opposition is
                    // active.
                    if (mCircleInfoBean.getData().getIs_opposition().equals("1")) {
                    } else {
                        if (mCircleInfoBean.getData().getIs_support().equals("1")) {
                            mCircleInfoBean.getData().setIs_support("0");
                            String supportcount = mCircleInfoBean.getData().getSupport_count();
                            if (TextUtils.isEmpty(supportcount))
                                supportcount = "0";
                            // Stops the count from going below zero when support is withdrawn, so
                            // "0" stays "0".
                            if (Integer.parseInt(supportcount) > 0)
                                mCircleInfoBean.getData().setSupport_count(Integer.parseInt(supportcount) - 1 + "");
                            else
                                mCircleInfoBean.getData().setSupport_count(supportcount);

                            tv_support.setText("赞同(" + mCircleInfoBean.getData().getSupport_count() + ")");
                            // Type 1 is support; flag 2 reports that it is withdrawn and flag 1
                            // that it is given.
                            mOpporSuport(1, 2);
                        } else {
                            mCircleInfoBean.getData().setIs_support("1");
                            String supportcount = mCircleInfoBean.getData().getSupport_count();
                            if (TextUtils.isEmpty(supportcount))
                                supportcount = "0";
                            mCircleInfoBean.getData().setSupport_count(Integer.parseInt(supportcount) + 1 + "");
                            CommonUtil.Toast_pop(v, 0);
                            tv_support.setText("已赞同(" + mCircleInfoBean.getData().getSupport_count() + ")");
                            mOpporSuport(1, 1);
                        }
                        // Recolours both labels from the updated counts; see getColorTv.
                        getColorTv(Integer.parseInt(mCircleInfoBean.getData().getSupport_count()), Integer.parseInt(mCircleInfoBean.getData().getOpposition_count()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Mirrors the support handler with type 2: it toggles opposition unless support is active.
        tv_oppose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //交互类型(1=赞成,2=反对)
                try {
                    // Left empty on purpose: an oppose tap is ignored while support is active.
                    if (mCircleInfoBean.getData().getIs_support().equals("1")) {

                    } else {
                        if (mCircleInfoBean.getData().getIs_opposition().equals("1")) {
                            mCircleInfoBean.getData().setIs_opposition("0");
                            String oppositioncount = mCircleInfoBean.getData().getOpposition_count();
                            if (TextUtils.isEmpty(oppositioncount))
                                oppositioncount = "0";
                            // Stops the opposition count from going below zero when withdrawn.
                            if (Integer.parseInt(oppositioncount) > 0)
                                mCircleInfoBean.getData().setOpposition_count(Integer.parseInt(oppositioncount) - 1 + "");
                            else
                                mCircleInfoBean.getData().setOpposition_count(oppositioncount);

                            tv_oppose.setText("反对(" + mCircleInfoBean.getData().getOpposition_count() + ")");
                            // Type 2 with flag 2 withdraws an opposition; the branch below sends
                            // flag 1 to add one.
                            mOpporSuport(2, 2);
                        } else {
                            mCircleInfoBean.getData().setIs_opposition("1");
                            String oppositioncount = mCircleInfoBean.getData().getOpposition_count();
                            if (TextUtils.isEmpty(oppositioncount))
                                oppositioncount = "0";
                            mCircleInfoBean.getData().setOpposition_count(Integer.parseInt(oppositioncount) + 1 + "");
                            CommonUtil.Toast_pop(v, 1);
                            tv_oppose.setText("已反对(" + mCircleInfoBean.getData().getOpposition_count() + ")");
                            mOpporSuport(2, 1);
                        }
                        getColorTv(Integer.parseInt(mCircleInfoBean.getData().getSupport_count()), Integer.parseInt(mCircleInfoBean.getData().getOpposition_count()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        getHeaderData();
    }

    /*页面加载完成后调整图片宽度*/
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }
    }

    //网页图片是否自适应屏幕宽度
    private void imgReset() {
        // Stretches every img whose id is showimg, which every substituted image carries, to full
        // width, with the height following its aspect ratio.
        webview.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];   " +
                "if(img.id=='showimg'){ " +
                "img.style.width = '100%';" +
                "img.style.height='auto';" +
                "}" +
                "}" +
                "})()");
    }

    /**
     * Collects the ids of every option marked isTrue. The list's toString has the form "[a, b]",
     * and the substring drops the brackets, so ids 3 and 7 give "3, 7", one id gives "3", and no
     * selection gives "".
     */
    public void getTopicData() {
        List<String> optStr = new ArrayList<>();
        for (int i = 0; i < mCircleInfoBean.getData().getOptions().getOptions().size(); i++) {
            if (mCircleInfoBean.getData().getOptions().getOptions().get(i).isTrue()) {
                optStr.add(mCircleInfoBean.getData().getOptions().getOptions().get(i).getId());
            }
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("article_id", obj_id);
        httpParams.put("option_id", optStr.toString().substring(1, optStr.toString().length() - 1) + "");
        // Runs the request on the io scheduler and delivers callbacks on the main thread, where
        // views may be touched; the same pattern is used in the other two requests.
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.voteApi, String.class, httpParams)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The response body is ignored because the bean and views were already updated
                    // before sending.
                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows an error toast and reloads the header, replacing the optimistic
                        // counts with the server's.
                        ToastUtil.toastShortMessage("操作失败，请重试");
                        getHeaderData();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /*赞同反对*/
    public void mOpporSuport(int type, int flag) {
        // Reports a support or oppose change: type picks which one (1 or 2) and flag picks whether
        // it is given (1) or withdrawn (2). The views were already updated by the caller.
        HttpParams httpParams = new HttpParams();
        httpParams.put("article_id", "" + obj_id);
        httpParams.put("type", "" + type);
        httpParams.put("flag", "" + flag);
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.interAction, String.class, httpParams)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String string) {
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            // Shows the server's message field; optString yields an empty string
                            // when that field is absent, and a body that is not JSON is only
                            // printed.
                            ToastUtil.toastShortMessage(jsonObject.optString("message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.toastShortMessage("操作失败，请重试");
                        // Reloads the header so the locally changed counts and labels go back to
                        // the server's values.
                        getHeaderData();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the article and rebuilds the whole header from it. It is called at start and after
     * every failed update request.
     */
    public void getHeaderData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("article_id", obj_id);
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.getArticleInfo, CircleInfoBean.class, httpParams)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CircleInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CircleInfoBean circleInfoBean) {
                        // Stored before the code check, so the click handlers see this response
                        // even when the code is not "200".
                        mCircleInfoBean = circleInfoBean;
                        // The code is compared as a string; any other value skips all view updates
                        // and only shows the server message.
                        if (mCircleInfoBean.getCode().equals("200")) {
                            shareInfoBean.setShare_content(mCircleInfoBean.getData().getContent());
                            shareInfoBean.setShare_title(mCircleInfoBean.getData().getTitle());
                            shareInfoBean.setShare_url(mCircleInfoBean.getData().getShare_url());
                            // Dereferenced without a null check, so the listener must be set
                            // before this point.
                            mCircleListener.mCollectStatus(mCircleInfoBean.getData().getIs_collection());
                            title.setText(mCircleInfoBean.getData().getTitle());
                            if (mContext != null && imgheader != null) {
                                try {
                                    Glide.with(mContext)
                                            .load(mCircleInfoBean.getData().getAvatar())
                                            .centerCrop()
                                            .into(imgheader);
                                } catch (Exception e) {
                                }
                            }
                            username.setText(mCircleInfoBean.getData().getNickname());
                            username.setTextColor(Color.parseColor(mCircleInfoBean.getData().getUser_identity_color()));
                            timedata.setText(mCircleInfoBean.getData().getSchool_name() + " " + mCircleInfoBean.getData().getCtime());
                            if (mCircleInfoBean.getData().getIs_support().equals("1")) {
                                tv_support.setText("已赞同(" + mCircleInfoBean.getData().getSupport_count() + ")");
                            } else {
                                tv_support.setText("赞同(" + mCircleInfoBean.getData().getSupport_count() + ")");
                            }
                            if (mCircleInfoBean.getData().getIs_opposition().equals("1")) {
                                tv_oppose.setText("已反对(" + mCircleInfoBean.getData().getOpposition_count() + ")");
                            } else {
                                tv_oppose.setText("反对(" + mCircleInfoBean.getData().getOpposition_count() + ")");
                            }
                            // The reply label's colour, background and text are reset on every
                            // load, with the comment count shown in the text.
                            tv_reply.setTextColor(mContext.getResources().getColor(R.color.font_back));
                            tv_reply.setBackgroundResource(R.drawable.gray_round_bg);
                            tv_reply.setText(mCircleInfoBean.getData().getComment_count() + " 评论");
                            getColorTv(Integer.parseInt(mCircleInfoBean.getData().getSupport_count()), Integer.parseInt(mCircleInfoBean.getData().getOpposition_count()));
                            // Turns the content into HTML. Each [image] placeholder becomes the
                            // next URL from img_url, and each [link] placeholder becomes the next
                            // entry from link.
                            if (mCircleInfoBean.getData().getContent() != null) {
                                String replaceBody = mCircleInfoBean.getData().getContent();
                                if (mCircleInfoBean.getData().getImg_url() != null && mCircleInfoBean.getData().getImg_url().size() > 0) {
                                    int images = 0;
                                    Pattern pattern = Pattern.compile("\\[image\\]");  //正则表达式
                                    Matcher matcher = pattern.matcher(replaceBody);
                                    // The matcher scans the string as it was when created, and
                                    // each find allows one replaceFirst on the current string. The
                                    // number of replacements is therefore the smaller of the
                                    // placeholder count and the list size: with two placeholders
                                    // and one URL, the second placeholder stays as literal text.
                                    while (matcher.find() && images < mCircleInfoBean.getData().getImg_url().size()) {
                                        // htmlText escapes the URL so it cannot close the quoted
                                        // attribute. onerror loads a bundled placeholder image and
                                        // then clears itself, so a broken placeholder cannot
                                        // retrigger it.
                                        replaceBody = replaceBody.replaceFirst("\\[image\\]", "<p>" + "<img id='showimg' onclick='prictaction(this)' src='" + htmlText(mCircleInfoBean.getData().getImg_url().get(images)) + "' onerror=\"this.src='file:///android_res/drawable/imgplacehodel_image.png';this.onerror=null\" /></p>");
                                        images++;
                                    }
                                }

                                if (mCircleInfoBean.getData().getLink() != null && mCircleInfoBean.getData().getLink().size() > 0) {
                                    int links = 0;
                                    Pattern patternLink = Pattern.compile("\\[link\\]");  //正则表达式
                                    Matcher matcherLink = patternLink.matcher(replaceBody);
                                    while (matcherLink.find() && links < mCircleInfoBean.getData().getLink().size()) {
                                        // The anchor's href does nothing when followed; the real
                                        // target is stored in the url attribute, which aOnClick
                                        // reads, and both the target and the visible title are
                                        // escaped.
                                        replaceBody = replaceBody.replaceFirst("\\[link\\]", "<a " + " " + "style=\"color:#6B400D;text-decoration:none;background:url('file:///android_res/drawable/lianjietu.png');background-size:18px 16px;background-repeat:no-repeat;padding-left:22px;box-sizing:border-box;background-position:0% 50%;\"" + " onclick='aOnClick(this)' href='javascript:void(0)'  " + "url='" + htmlText(mCircleInfoBean.getData().getLink().get(links).getUrl()) + "'>" + htmlText(mCircleInfoBean.getData().getLink().get(links).getTitle()) + "</a>");
                                        links++;
                                    }

                                }

                                // The body is passed as a format argument, so any percent signs in
                                // the content are not read as format specifiers.
                                String data = String.format(WEBVIEW_CONTENT, replaceBody);
                                webview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                            }
                            // Shows the vote block only when at least one option exists; a null
                            // options object leaves the block as it was.
                            if (mCircleInfoBean.getData().getOptions() != null) {
                                if (mCircleInfoBean.getData().getOptions().getOptions() != null && mCircleInfoBean.getData().getOptions().getOptions().size() > 0) {
                                    toupiaolayout.setVisibility(VISIBLE);
                                    canyuren.setText(mCircleInfoBean.getData().getOptions().getUser_count() + "人参与了投票");
                                    // Binds each option row and switches between selection mode
                                    // and result mode on the bean's is_vote.
                                    mCommAdapter = new CommAdapter<CircleInfoBean.DataBean.OptionsBeanX.OptionsBean>(mCircleInfoBean.getData().getOptions().getOptions(), mContext, R.layout.activity_weitoupiaoitem) {
                                        @Override
                                        protected void convert(ViewHolder vHolder, CircleInfoBean.DataBean.OptionsBeanX.OptionsBean item, int Position) {
                                            TextView tv_background = vHolder.getView(R.id.tv_background);
                                            TextView toupiaocontent = vHolder.getView(R.id.toupiaocontent);
                                            ImageView xuanze = vHolder.getView(R.id.xuanze);
                                            LinearLayout lineduihao = vHolder.getView(R.id.lineduihao);
                                            TextView baifenbi = vHolder.getView(R.id.baifenbi);
                                            TextView duigou = vHolder.getView(R.id.duigou);
                                            toupiaocontent.setText(item.getOption());
                                            // In selection mode, each row shows a selected or
                                            // unselected marker from its isTrue flag, and the
                                            // result area is hidden.
                                            if (mCircleInfoBean.getData().getOptions().getIs_vote().equals("0")) {
                                                lineduihao.setVisibility(GONE);
                                                xuanze.setVisibility(VISIBLE);
                                                if (item.isTrue()) {
                                                    xuanze.setImageResource(R.drawable.toupiaoyixuan);
                                                } else {
                                                    xuanze.setImageResource(R.drawable.toupiaoweixuan);
                                                }
                                            } else {
                                                // In result mode, the check mark appears only on the
                                                // option whose id equals vote_option.
                                                if (item.getId().equals(mCircleInfoBean.getData().getOptions().getVote_option())) {
                                                    duigou.setVisibility(VISIBLE);
                                                } else {
                                                    duigou.setVisibility(GONE);
                                                }
                                                lineduihao.setVisibility(View.VISIBLE);
                                                xuanze.setVisibility(GONE);
                                                // The percentage is 100 × votes / user_count, with a
                                                // zero total divided by 1 instead. For example, 3 of
                                                // 8 gives 37.5, and the bar width on a 1080-pixel
                                                // screen is 1080 × 37.5 / 100 = 405 pixels.
                                                int jieguo = Integer.parseInt(item.getVote_nums());
                                                int zong = Integer.parseInt(mCircleInfoBean.getData().getOptions().getUser_count());
                                                float k;
                                                if (zong == 0) {
                                                    k = 100f * jieguo / 1f;
                                                } else {
                                                    k = 100f * jieguo / zong;
                                                }

                                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_background.getLayoutParams();
                                                params.width = (int) (getResources().getDisplayMetrics().widthPixels * k / 100f);
                                                tv_background.setLayoutParams(params);

                                                try {
                                                    // The first ten rows take the colour matching their
                                                    // position; any later row takes a random one of the
                                                    // ten.
                                                    if (Position > voteColors.length - 1) {
                                                        tv_background.setBackgroundResource(voteColors[new Random().nextInt(voteColors.length)]);
                                                    } else {
                                                        tv_background.setBackgroundResource(voteColors[Position]);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    tv_background.setBackgroundResource(voteColors[0]);
                                                }

                                                // For example, 37.5 formats as "37.5" and stays so,
                                                // while 50 formats as "50.0" and replacevalue trims
                                                // it to "50", shown as "50%".
                                                DecimalFormat df = new DecimalFormat("#0.0");
                                                String defenlv = replacevalue(df.format(k)) + "%";
                                                baifenbi.setText(defenlv);
                                            }
                                        }
                                    };

                                    listOption.setAdapter(mCommAdapter);
                                    // Allows only one selected option: it clears every flag, marks
                                    // the tapped row and shows the submit button, but only while
                                    // is_vote is "0".
                                    listOption.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            if (mCircleInfoBean.getData().getOptions().getIs_vote().equals("0")) {
                                                okTv.setVisibility(VISIBLE);
                                                for (int i = 0; i < mCircleInfoBean.getData().getOptions().getOptions().size(); i++) {
                                                    mCircleInfoBean.getData().getOptions().getOptions().get(i).setTrue(false);
                                                }
                                                mCircleInfoBean.getData().getOptions().getOptions().get(position).setTrue(true);
                                                mCommAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    });
                                } else {
                                    toupiaolayout.setVisibility(GONE);
                                }
                            }
                        } else {
                            ToastUtil.toastShortMessage(mCircleInfoBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the error text on a failed load; onComplete hides it again after a
                        // successful one.
                        wrongtxt.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        wrongtxt.setVisibility(GONE);
                    }
                });
    }

    /**
     * Scans spanBuilder for bracketed segments. Only segments containing http use up the next
     * img_url entry, so the i-th such segment is paired with the i-th URL and loaded into the span
     * range it occupies. Any exception, including running past the URL list, is printed and ends
     * the scan.
     */
    public void getImageData(CircleInfoBean mCircleInfoBean) {
        try {
            if (mCircleInfoBean.getData().getImg_url() != null && mCircleInfoBean.getData().getImg_url().size() > 0) {
                Pattern pattern = Pattern.compile("\\[[^\\]]+\\]");  //匹配方括号中的内容
                Matcher matcher = pattern.matcher(spanBuilder.toString());
                int i = 0;
                while (matcher.find()) {
                    if (matcher.group().contains("http")) {
                        final String url = mCircleInfoBean.getData().getImg_url().get(i);
                        final int finalI = i;
                        lastPositionData(url, matcher.start(), matcher.end(), finalI, mCircleInfoBean);
                        i++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Support wins in green, opposition wins in red, and the loser and any tie are drawn in light
     * gray. For example, 5 against 3 makes the support label green.
     */
    public void getColorTv(int suport, int oppose) {
        if (suport > oppose) {
            tv_support.setTextColor(mContext.getResources().getColor(R.color.green));
            tv_oppose.setTextColor(mContext.getResources().getColor(R.color.gray_light));
        } else if (suport < oppose) {
            tv_support.setTextColor(mContext.getResources().getColor(R.color.gray_light));
            tv_oppose.setTextColor(mContext.getResources().getColor(R.color.font_red));
        } else {
            tv_support.setTextColor(mContext.getResources().getColor(R.color.gray_light));
            tv_oppose.setTextColor(mContext.getResources().getColor(R.color.gray_light));
        }
    }

    /**
     * String.valueOf turns a null into the text "null" before HTML-escaping, so a missing value
     * never throws here.
     */
    private static String htmlText(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Replaces each char equal to 12288 with a space (32), and shifts each char strictly between
     * 65280 and 65375 down by 65248, so 65281 becomes 33. All other chars are kept as they are.
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /*加载网络图片用Glide*/
    public void lastPositionData(String imgUrl, final int start, final int end, int postion, CircleInfoBean mCircleInfoBean) {
        // Loads the image as a bitmap and, once it is ready, places it over the span range start
        // to end in spanBuilder. The ClickableSpan on the same range opens the viewer at index
        // postion. The listener returns false in both callbacks, so Glide's normal handling
        // continues.
        if (mContext != null) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(imgUrl)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }

                    })
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull final Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            // Scales the image to the text view's inner width and keeps its aspect
                            // ratio. For example, with a 1080-pixel screen and 20-pixel paddings
                            // the width is 1040, so a 500×1000 bitmap is shown 2080 pixels tall.
                            int bitmapWidth = CommonUtil.getScreenWidth(mContext) - titleContent.getPaddingLeft() - titleContent.getPaddingRight(); // 显示宽度
                            int bitmapHeight = bitmap.getHeight(); // 原始图片高度
                            int displyaHeidht = bitmapHeight * bitmapWidth / bitmap.getWidth();
                            // Heights above 4096 are clamped to 4090 pixels.
                            if (displyaHeidht > 4096)
                                displyaHeidht = 4090;
                            Drawable drawable = new BitmapDrawable(bitmap);
                            drawable.setBounds(0, 0, bitmapWidth, displyaHeidht);
                            ImageSpan mImageSapn = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
                            spanBuilder.setSpan(mImageSapn, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ClickableSpan clickableSpan = new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    // The index is checked against the URL list before the viewer
                                    // opens, so a stale index does nothing.
                                    if (mCircleInfoBean.getData().getImg_url() != null && mCircleInfoBean.getData().getImg_url().size() > 0 && postion < mCircleInfoBean.getData().getImg_url().size()) {
                                        List<Object> imgList = new ArrayList<>();
                                        for (int i = 0; i < mCircleInfoBean.getData().getImg_url().size(); i++) {
                                            imgList.add(mCircleInfoBean.getData().getImg_url().get(i));
                                        }
                                        new XPopup.Builder(mContext)
                                                .asImageViewer(null, R.drawable.imgplacehodel_image, new ImageLoaderUtils())
                                                .setImageUrls(imgList)
                                                .setSrcView(null, postion).show();
                                    }
                                }
                            };
                            spanBuilder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // LinkMovementMethod is what makes the ClickableSpan respond to taps;
                            // the text is then reset so the new span is drawn.
                            titleContent.setMovementMethod(LinkMovementMethod.getInstance());
                            titleContent.setText(spanBuilder);
                            titleContent.requestLayout();
                        }
                    });
        }
    }

    //去掉小数点使数字显示的好看
    public String replacevalue(String text) {
        // A null or empty input gives "0". Trailing zeros are stripped only when a dot appears
        // after the first char: "12.50" becomes "12.5", "3.00" becomes "3", "100" is unchanged,
        // and ".50" is left as it is.
        if (text == null || text.equals("")) {
            text = "0";
        } else {
            if (text.indexOf(".") > 0) {
                text = text.replaceAll("0+?$", "");//去掉后面无用的零
                text = text.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
            }
        }
        return text;
    }

    /**
     * Ten colour resources indexed by row position in the vote list; rows past the tenth pick from
     * them at random.
     */
    private int[] voteColors = {
            R.color.color_vote_item_0,
            R.color.color_vote_item_1,
            R.color.color_vote_item_2,
            R.color.color_vote_item_3,
            R.color.color_vote_item_4,
            R.color.color_vote_item_5,
            R.color.color_vote_item_6,
            R.color.color_vote_item_7,
            R.color.color_vote_item_8,
            R.color.color_vote_item_9,
    };

    /**
     * Registered with the page as javaScxript. Its methods read the outer mCircleInfoBean and
     * mContext; the stored context field is not used by them.
     */
    public class PrictData {
        Context context;

        public PrictData(Context context) {
            this.context = context;
        }

        /**
         * Called by the page's prictaction with the clicked image's index. It copies every URL
         * into a new list and opens the viewer at that index; an index at or past the list's end
         * does nothing.
         */
        @JavascriptInterface
        public void getPrictData(int postion) {
            if (mCircleInfoBean.getData().getImg_url() != null && mCircleInfoBean.getData().getImg_url().size() > 0 && postion < mCircleInfoBean.getData().getImg_url().size()) {
                List<Object> imgList = new ArrayList<>();
                for (int i = 0; i < mCircleInfoBean.getData().getImg_url().size(); i++) {
                    imgList.add(mCircleInfoBean.getData().getImg_url().get(i));
                }
                // The page calls in on the WebView's thread; the viewer is shown on the main one.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new XPopup.Builder(mContext)
                                .asImageViewer(null, R.drawable.imgplacehodel_image, new ImageLoaderUtils())
                                .setImageUrls(imgList)
                                .setSrcView(null, postion).show();
                    }
                });
            }
        }

        @JavascriptInterface
        public void getCoument(String sss) {
            try {
                String url = sss;

                if (!TextUtils.isEmpty(url)) {
                    String scheme = Uri.parse(url).getScheme();
                    if (TextUtils.isEmpty(scheme))
                        url = "http://" + url;
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(url));//Url 就是你要打开的网址
                    intent.setAction(Intent.ACTION_VIEW);
                    mContext.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

}
