/*
 * Pages through a question's video covers, each page being a cover loaded with Glide plus a tap
 * handler. A tap calls getVideoData with the page index, which asks the server for the question's
 * videos. It picks the video at that same index and opens CommentListActivity with it, passing
 * questionId as obj_id and code as module_type. kind only decides which of the two video endpoints
 * is called.
 */
package com.telnenix.master.activity.questionsheet.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnenix.master.R;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.questionsheet.bean.CourseChapterBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.ToastUtil;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONObject;

/**
 * Video strip of a question: one page per cover image of media_img. Tapping a page fetches the
 * question's videos (kind ConfigUtils.mockvideo from the mock-exam list, otherwise the related
 * videos) and plays the one at that page in the comment screen's video header (flag 12), whose
 * comments go under module type code.
 */
public class QuestionVideoViewpagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Its length sets the page count, and each entry is the cover image URL for the page at the
     * same index.
     */
    private String[] mediaImgs;
    private long questionId;
    /**
     * Compared with ConfigUtils.mockvideo to pick the endpoint; any other value uses getVideos.
     */
    private int kind;
    private String code;

    public QuestionVideoViewpagerAdapter(Context mContext, String[] mediaImgs, long questionId, int kind, String code) {
        this.mContext = mContext;
        this.mediaImgs = mediaImgs;
        this.questionId = questionId;
        this.kind = kind;
        this.code = code;
    }

    @Override
    public int getCount() {
        return mediaImgs.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough
        // here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // attachToRoot is false because the view is added by hand below, and the pager needs that
        // added view returned as its key.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_question_video_item, container, false);
        ImageView videoimg = view.findViewById(R.id.videoimg);
        Glide.with(mContext).load(mediaImgs[position])
                .apply(new RequestOptions().placeholder(R.drawable.imgplacehodel_image).error(R.drawable.imgplacehodel_image))
                .into(videoimg);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each page captures its own final position, and the video list is fetched fresh
                // on every tap rather than cached.
                getVideoData(position);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    /**
     * data is the question's list of videos in the order of its cover images; each carries the
     * player's credentials and watch rights.
     */
    public void getVideoData(final int position) {
        HttpParams params = new HttpParams();
        params.put("question_id", "" + questionId);
        String url = kind == ConfigUtils.mockvideo ? HttpManageApi.getmockVideos : HttpManageApi.getVideos;
        HttpManagerService.request(mContext, HttpMethod.POST, url, String.class, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject obj = new JSONObject(s);
                            if (obj.optString("code").equals("200")) {
                                List<CourseChapterBean> videos = new Gson().fromJson(obj.optString("data"),
                                        new TypeToken<List<CourseChapterBean>>() {
                                        }.getType());
                                // The index must exist in the answer. With three covers and two
                                // videos, a tap on the third page (position 2) finds size 2, which
                                // is not greater, and shows the no-video toast.
                                if (videos != null && videos.size() > position) {
                                    Intent i = new Intent(mContext, CommentListActivity.class);
                                    i.putExtra("obj_id", "" + questionId);
                                    i.putExtra("module_type", "" + code);
                                    // Passing the bean as an extra requires CourseChapterBean to
                                    // be Serializable or Parcelable.
                                    i.putExtra("mCourseChapterBean", videos.get(position));
                                    i.putExtra("flag", ConfigUtils.relcourse);
                                    mContext.startActivity(i);
                                } else {
                                    ToastUtil.toastShortMessage("暂无视频");
                                }
                            } else {
                                ToastUtil.toastShortMessage(obj.optString("message"));
                            }
                        } catch (Exception e) {
                            // A malformed body is only logged, with no toast.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.toastShortMessage("视频加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
