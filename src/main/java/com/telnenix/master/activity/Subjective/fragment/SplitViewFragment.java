/*
 * Shows one minor topic of a subjective question. It reads that topic and its sibling topics from
 * Gson JSON arguments, then lays out the topic's thumbnails, text and width-fitted restore and
 * explain images. The restore text gets clickable markers that open an image viewer. The values of
 * is_score, exam_id and submitans decide whether the fragment shows the earned score, a modify
 * button that opens the answer composer, or a self-rating button. The self-rating button calls
 * getData, which merges server score points into models by topic id and hands models to the
 * evaluation screen. getRestoreStr relies on drawable and exam_id, so initViews must set both
 * before it calls initRestoreData.
 */
package com.telnenix.master.activity.Subjective.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnenix.master.R;
import com.telnenix.master.activity.Subjective.ComposeAnsActivity;
import com.telnenix.master.activity.Subjective.EvaluateAnsActivity;
import com.telnenix.master.base.BaseFragment;
import com.telnenix.master.base.ViewHolder;
import com.telnenix.master.bean.EvaluateBean;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.ImageLoaderUtils;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.utils.StickerSpan;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.glideUtil.GlideImageView;
import com.telnenix.master.utils.interfaceIml.DomoIml;
import com.telnenix.master.utils.recyclerview.adapter.multitype.HeaderFooterAdapter;
import com.telnenix.master.widget.TextClick;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SplitViewFragment extends BaseFragment   {



    public TextView content;
    public LinearLayout contentimg;
    public TextView explain;
    public ImageView explainimg;
    public TextView restore;
    public ImageView restoreimg;
    /**
     * The topic this fragment displays, parsed from the "model" argument. It is the source of
     * every text, image and id used below.
     */
    public QuestionBean.DataBean.MinorTopic mMinorTopic;

    /**
     * Read with getInt, so it is 0 when the argument is absent; the value 1 turns the score label
     * into a modify button.
     */
    private int submitans;
    public LinearLayout linview;
    public HeaderFooterAdapter mAdapter;
    /**
     * The whole topic list from the "models" argument. getData writes points into its elements,
     * and it travels to the next screens as a Serializable extra.
     */
    public List<QuestionBean.DataBean.MinorTopic> models = new ArrayList<>();
    private TextView pftxt;
    private TextView pftxtscore;

    private Button submitview;
    private String question_id;
    private LinearLayout kaodianhuanyuan;
    private LinearLayout baiozhuanjiexi;
    /**
     * One sticker icon shared by every marker span; getRestoreStr resets its bounds to the current
     * text height.
     */
    private Drawable drawable;
    /**
     * Compared with equals in initViews and getRestoreStr, so it is expected to be present. An
     * empty value hides the rating widgets and selects the non-exam image address.
     */
    private String exam_id;
    private String titleimg;
    private String tihao;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splitview;
    }

    @Override
    protected void initViews(ViewHolder holder, View root) {
        // The TypeToken keeps the generic element type, so the list holds MinorTopic objects
        // instead of generic maps.
        mMinorTopic = new Gson().fromJson(getArguments().getString("model"), QuestionBean.DataBean.MinorTopic.class);
        models = new Gson().fromJson(getArguments().getString("models"),
                new TypeToken<List<QuestionBean.DataBean.MinorTopic>>() {
                }.getType());
        // A missing key makes getString return null and getInt return 0 instead of throwing, so
        // this catch only guards against unexpected failures.
        try {
            question_id = getArguments().getString("question_id");
            exam_id = getArguments().getString("exam_id");
            submitans = getArguments().getInt("submitans");
            titleimg = getArguments().getString("titleimg");
            tihao = getArguments().getString("tihao");
        }catch (Exception e){
            e.printStackTrace();
        }

        content = holder.get(R.id.content);
        pftxtscore = holder.get(R.id.pftxtscore);
        contentimg = holder.get(R.id.contentimg);

        restore = holder.get(R.id.restore);
        restoreimg = holder.get(R.id.restoreimg);
        explain = holder.get(R.id.explain);
        explainimg = holder.get(R.id.explainimg);
        submitview = holder.get(R.id.submitview);
        linview = holder.get(R.id.linview);
        pftxt = holder.get(R.id.pftxt);

        kaodianhuanyuan = holder.get(R.id.kaodianhuanyuan);
        baiozhuanjiexi = holder.get(R.id.baiozhuanjiexi);
        // This must be loaded before initRestoreData at the end of this method, because
        // getRestoreStr sizes and reuses it.
        drawable = mContext.getResources().getDrawable(R.drawable.huanyuan);
        if (mMinorTopic.getImgs() != null && mMinorTopic.getImgs().size() > 0) {

            for (int i = 0; i < mMinorTopic.getImgs().size(); i++) {
                final GlideImageView img = (GlideImageView) getLayoutInflater().inflate(R.layout.layout_item_img, null);
                // Each thumbnail is 100dp square with a 10dp right gap, except the last one. Three
                // images therefore span 3*100 + 2*10 = 320dp.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtil.dip2px(mContext, 100), CommonUtil.dip2px(mContext, 100));
                if (i != mMinorTopic.getImgs().size() - 1) {
                    layoutParams.setMargins(0, 0, CommonUtil.dip2px(mContext, 10), 0);
                }
                img.setLayoutParams(layoutParams);
                img.load(mMinorTopic.getImgs().get(i));
                // The anonymous listener needs a final copy of the loop index to open the matching
                // URL.
                final int finalI = i;
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommonUtil.showImag(getActivity(), img, mMinorTopic.getImgs().get(finalI));
                    }
                });

                contentimg.addView(img);
            }
        }

        content.setText("");
        content.setText(mMinorTopic.getContent());
        restore.setText(mMinorTopic.getRestore());
        explain.setText(mMinorTopic.getExplain());


        // The restore image is first decoded as a bitmap only to learn its aspect ratio, then
        // loaded again into restoreimg at the fitted size.
        Glide.with(getActivity()).
                asBitmap().
                load(mMinorTopic.getRestore_img()).
                into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // Width is the screen width minus linview's side padding, and height keeps
                        // the ratio. For example, a 1080 screen with 30+30 padding gives w=1020. A
                        // 600x3000 bitmap then gives h=3000*1020/600=5100, which the cap clamps to
                        // 4090.
                        int w = CommonUtil.getScreenWidth(getActivity()) - linview.getPaddingLeft() - linview.getPaddingRight();

                        int h = bitmap.getHeight() * w / bitmap.getWidth();
                        if (h > 4096) {
                            h = 4090;
                        }
                        // The suffix test is case-insensitive. GIFs are loaded again with asGif at
                        // the same size so they animate; other images reuse the decoded bitmap
                        // with a center crop.
                        if (mMinorTopic.getRestore_img().toUpperCase().endsWith(".GIF")) {
                            Glide.with(mContext)
                                    .asGif()
                                    .load(mMinorTopic.getRestore_img())
                                    .override(w, h).into(restoreimg);
                        } else {
                            Glide.with(mContext).load(bitmap).override(w, h)
                                    .optionalCenterCrop()
                                    .into(restoreimg);
                        }
                    }
                });

        restoreimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.showImag(getActivity(), restoreimg, mMinorTopic.getRestore_img());
            }
        });
        // This repeats the restore-image sizing steps for the explanation image and its view.
        Glide.with(getActivity()).
                asBitmap().
                load(mMinorTopic.getExplain_img()).
                into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        int w = CommonUtil.getScreenWidth(getActivity()) - linview.getPaddingLeft() - linview.getPaddingRight();

                        int h = bitmap.getHeight() * w / bitmap.getWidth();

                        if (h > 4096) {
                            h = 4090;
                        }
                        if (mMinorTopic.getExplain_img().toUpperCase().endsWith(".GIF")) {
                            Glide.with(mContext)
                                    .asGif()
                                    .load(mMinorTopic.getExplain_img())
                                    .override(w, h).into(explainimg);
                        } else {
                            Glide.with(mContext).load(bitmap).override(w, h)
                                    .optionalCenterCrop()
                                    .into(explainimg);
                        }


                    }
                });
        explainimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.showImag(getActivity(), explainimg, mMinorTopic.getExplain_img());
            }
        });

        // The restore text set above is replaced here by its marked-up first segment.
        initRestoreData();
        // Any nonzero is_score skips the rating flow and shows the earned score prefixed with "+".
        if (mMinorTopic.getIs_score() == 0) {

            // Outside an exam (empty exam_id), neither the self-rating button nor the score label
            // is shown.
            if (exam_id.equals("")) {
                pftxt.setVisibility(View.GONE);
                pftxtscore.setVisibility(View.GONE);
            } else {
                // The answer was already submitted, so self-rating and both analysis panels are
                // hidden. The score label is relabelled as a modify action.
                if (submitans == 1) {
                    //先做过了，可修改
                    pftxt.setVisibility(View.GONE);
                    kaodianhuanyuan.setVisibility(View.GONE);
                    baiozhuanjiexi.setVisibility(View.GONE);
                    pftxtscore.setText("修改");
                    //跳转做答界面
                    String title = getArguments().getString("title");
                    String currenttxt = getArguments().getString("currenttxt");
                    pftxtscore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Each value is concatenated with "" before it is put in the intent. A
                            // null field therefore arrives as the text "null", not as a missing
                            // extra. flag 1 is passed to ComposeAnsActivity.
                            Intent i = new Intent(getActivity(), ComposeAnsActivity.class);
                            i.putExtra("title", title);
                            i.putExtra("ans", (Serializable) models);
                            i.putExtra("counts", "" + currenttxt);
                            i.putExtra("question_id", "" + question_id);
                            i.putExtra("examid", "" + exam_id);
                            i.putExtra("titleimg", "" + titleimg);
                            i.putExtra("tihao", "" + tihao);
                            i.putExtra("flag", 1);
                            startActivity(i);
                        }
                    });
                } else {
                    // The topic is unscored and not yet submitted, so the analysis panels and the
                    // self-rating button are shown.
                    kaodianhuanyuan.setVisibility(View.VISIBLE);
                    baiozhuanjiexi.setVisibility(View.VISIBLE);
                    pftxt.setVisibility(View.VISIBLE);
                    pftxtscore.setVisibility(View.GONE);


                }

            }
        } else {
            pftxt.setVisibility(View.GONE);
            pftxtscore.setVisibility(View.VISIBLE);
            pftxtscore.setText("+" + mMinorTopic.getScore() + "分");

        }
        // This listener is attached in every branch, including those that hide pftxt.
        pftxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();


            }
        });
    }

    /**
     * The request posts only question_id to the self-rating endpoint on the io scheduler and shows
     * loading when subscribed. Results are handled on the main thread. Loading is dismissed in
     * both onError and onComplete.
     */
    public void getData() {
        HttpParams params = new HttpParams();
        params.put("question_id", question_id);

        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.selfRatingApi, EvaluateBean.class, params)
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

                showLoading();
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EvaluateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EvaluateBean s) {
                        // The code is compared as a string. Any other value is ignored without a
                        // message, and only onComplete's dismissal follows.
                        if (s.getCode().equals("200")) {
                            // This guards against a response for a different question; a mismatch
                            // shows a data-error toast instead of navigating.
                            if (s.getData().getQuestion_id().equals(question_id)) {


                                // Each score-point group is matched to every models entry whose id
                                // equals its topic_id. That entry receives the group's points
                                // list, even an empty one. When several groups share a topic_id,
                                // the last one processed wins. Models with no matching group keep
                                // their previous points.
                                if (s.getData().getScore_points() != null && s.getData().getScore_points().size() > 0) {
                                    for (int i = 0; i < s.getData().getScore_points().size(); i++) {

                                        for (int f = 0; f < models.size(); f++) {
                                            if (models.get(f).getId().equals(s.getData().getScore_points().get(i).getTopic_id())) {
                                                if (s.getData().getScore_points().get(i).getPoints().size() > 0) {

                                                    for (int j = 0; j < s.getData().getScore_points().get(i).getPoints().size(); j++) {
                                                        // A fresh list is built for each point. For example,
                                                        // a point with scores [0, 2, 4] gets three
                                                        // OptionClick entries carrying 0, 2 and 4, each with
                                                        // onItemClick set to 0.
                                                        List<EvaluateBean.DataBean.ScorePointsBean.PointsBean.OptionClick> optionClicks = new ArrayList<>();
                                                        for (int z = 0; z < s.getData().getScore_points().get(i).getPoints().get(j).getScore().size(); z++) {
                                                            EvaluateBean.DataBean.ScorePointsBean.PointsBean.OptionClick optionClick = new EvaluateBean.DataBean.ScorePointsBean.PointsBean.OptionClick();
                                                            optionClick.setScore(s.getData().getScore_points().get(i).getPoints().get(j).getScore().get(z));
                                                            optionClick.setOnItemClick(0);
                                                            optionClicks.add(optionClick);
                                                        }
                                                        s.getData().getScore_points().get(i).getPoints().get(j).setOptionClicks(optionClicks);
                                                    }
                                                }
                                                models.get(f).setPoints(s.getData().getScore_points().get(i).getPoints());
                                            }
                                        }

                                    }
                                    // Navigation happens only when at least one score-point group
                                    // arrived. The updated models list is passed as the "ans"
                                    // extra.
                                    Intent i = new Intent(getActivity(), EvaluateAnsActivity.class);
                                    i.putExtra("ans", (Serializable) models);
                                    i.putExtra("question_id", "" + question_id);
                                    i.putExtra("exam_id", "" + exam_id);
                                    startActivity(i);

                                } else {
                                    // An empty or missing score_points list is reported with a
                                    // data-error toast.
                                    ToastUtil.toastShortMessage("数据异常请联系管理员！");
                                }
                            } else {
                                ToastUtil.toastShortMessage("数据异常请联系管理员！");
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures show a toast, and loading must be dismissed
                        // here because onComplete is not called after an error.
                        ToastUtil.toastShortMessage("请求服务器失败，请检查网络！");
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });


    }


    //配置每个解析
    public void initRestoreData(){
        // Only the text before the first "[$delimiter$]" marker is marked up and shown. Any
        // exception leaves the unformatted restore text that initViews already set.
        try {
            if (!TextUtils.isEmpty(mMinorTopic.getRestore())) {
                getRestoreStr(mMinorTopic.getRestore().split("\\[\\$delimiter\\$\\]")[0], restore, mMinorTopic.getId(), 1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击事件匹配
     */
    public void getRestoreStr(String str, TextView mTextV, String number, int type) {
        // This matches markers in ASCII or full-width parentheses. A marker has an optional run of
        // CJK characters, then P and digits, then an optional range part, as in "(P12)" or
        // "(P3-P5)".
        String regex = "[\\(（]([\\u4E00-\\u9FA5]+)?P[0-9]+(-P?([0-9]+)?)?+[\\)）]";
        //创建目标   可以重复利用
        Pattern p = Pattern.compile(regex);
        //创建具体的content的匹配器
        Matcher m = p.matcher(str);
        ColorStateList redColors = mContext.getResources().getColorStateList(R.color.question_red_color);
        ColorStateList blackColors = mContext.getResources().getColorStateList(R.color.black);
        // Within the first loop, i counts the markers already handled. It is both the insertion
        // offset and, plus one, the image sequence number.
        int i = 0;
        String restoreApi = HttpManageApi.restoreApi;
        final ArrayList<String> listImg = new ArrayList<>();
        while (m.find()) {//遍历找到的匹配项
            String mTxt = m.group();//获取值
            // An "&" is inserted after each marker to carry the sticker. m still scans the
            // original string, so each position is shifted by the i characters already inserted.
            // For "a(P1)b(P2)", the ends are 5 and 10, so "&" goes in at 5 and then at 11, giving
            // "a(P1)&b(P2)&".
            str = str.substring(0, m.end(0) + i) + "&" + str.substring(m.end(0) + i, str.length());//添加字符便于计算位置
            switch (type) {
                case 1: {
                    if (exam_id.equals("")) {
                        // The image name is the topic id, the marker text without its brackets,
                        // and the 1-based marker index. For example, the second marker "(P12)" in
                        // topic 7 becomes ".../7-P12-2.jpg" under the restore API and app id.
                        listImg.add(restoreApi + SPUtils.get(mContext, ConfigUtils.AppId, "") + "/" + number + "-" + mTxt.substring(1, mTxt.length() - 1) + "-" + (i+1) + ".jpg");
                    } else {
                        // In an exam, the exam id is prefixed to the file name, and a fixed exam
                        // restore base is used instead of restoreApi.
                        listImg.add("https://app-files.example/exam/restore/" + SPUtils.get(mContext, ConfigUtils.AppId, "") + "/" + exam_id+ "-" + number + "-" + mTxt.substring(1, mTxt.length() - 1) + "-" + (i+1) + ".jpg");
                    }
                }
                break;

            }


            i++;
        }
        // Matching again over the modified string makes the positions line up with the inserted
        // "&" characters in spanBuilder.
        m = p.matcher(str);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(str);
        Paint.FontMetrics fm = mTextV.getPaint().getFontMetrics();
        // The icon height follows the line height: descent minus top, rounded up, plus 2. Width
        // keeps the drawable's ratio, and both are cut to four fifths using integer division. For
        // example, a 40.3 line height gives 43; a 60x30 drawable then gives width 86 and bounds
        // 68x32.
        int textFontHeight = (int) Math.ceil(fm.descent - fm.top) + 2;
        //按照比例设置图片大小
        int imageWidth = textFontHeight * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, imageWidth / 5 * 4, textFontHeight / 5 * 4);
        i = 0;

        while (m.find()) {//遍历找到的匹配项
            final int flag = i;
            // The sticker covers only the inserted "&" after the marker, so the marker text stays
            // readable and clickable.
            StickerSpan span = new StickerSpan(drawable, 1);
            spanBuilder.setSpan(span, m.end(0), m.end(0) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Tapping a marker opens the image viewer over all of this text's image URLs, starting
            // at the index (flag) of the tapped marker.
            spanBuilder.setSpan(new TextClick(new DomoIml() {
                @Override
                public void clickToast() {
                    // The URLs are copied into an Object list, which is the list passed to
                    // setImageUrls.
                    List<Object> img_url = new ArrayList<>();
                    for (int i = 0; i < listImg.size(); i++) {
                        img_url.add(listImg.get(i));
                    }
                    new XPopup.Builder(mContext)
                            .enableDrag(false)
                            .asImageViewer(null, R.drawable.imgplacehodel_image, new ImageLoaderUtils())
                            .setImageUrls(img_url)
                            .setSrcView(null, flag)
                            .show();

                }
            }), m.start(0), m.end(0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The transparent highlight stops taps from tinting the text. LinkMovementMethod is
            // what lets the clickable spans receive taps. Both calls repeat on every marker to the
            // same effect.
            mTextV.setHighlightColor(Color.parseColor("#00ffffff"));
            mTextV.setMovementMethod(LinkMovementMethod.getInstance());
            i++;
        }

        //加粗
        Pattern pat = Pattern.compile("[\\(（]*.[A-E]{1,}(\\s+)?对.*?[\\)）]");
        Matcher mat = pat.matcher(str);
        while (mat.find()) {
            spanBuilder.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, 0, blackColors, null), mat.start(0), mat.end(0), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        Pattern pat1 = Pattern.compile("[\\(（]*.[A-E]{1,}(\\s+)?错.*?[\\)）]");
        Matcher mat1 = pat1.matcher(str);
        while (mat1.find()) {
            spanBuilder.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, 0, blackColors, null), mat1.start(0), mat1.end(0), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // The text is replaced even when no marker matched. It then holds only the first delimiter
        // segment, plus any bold spans.
        mTextV.setText(spanBuilder);

    }


}
