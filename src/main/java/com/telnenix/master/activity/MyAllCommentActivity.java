/*
 * Shows how many comments a user has made and opens that user's comment lists. initView reads
 * target_user_id from the launching intent and makes the tikupinglun and tiezipinglun views open
 * CommentListActivity for it. initData then calls getCommnumData, which requests the comment
 * statistics for the same id and writes the question and circle counts into their text views. Both
 * steps depend on target_user_id, so getCommnumData needs initView to have run first.
 */
package com.telnenix.master.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.StatusBarUtil;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MyAllCommentActivity extends BaseActivity {

    public ImageView backview;
    public TextView circlenum, questionnum, title;
    public TextView tikupinglun, jingyanpinglun, tiezipinglun;
    /**
     * Set only in initView from the "target_user_id" extra; getExtras() returns null when the
     * intent carries no extras, so the activity must be started with that extra bundle present.
     */
    public String target_user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is tinted only on API 19 and above; older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            StatusBarUtil.setColorForSwipeBack(this, mContext.getResources().getColor(R.color.toolbar_start_color), 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_all_comment;
    }

    @Override
    public void initView() {
        backview = findViewById(R.id.backview);
        circlenum = findViewById(R.id.circlenum);
        questionnum = findViewById(R.id.questionnum);
        title = findViewById(R.id.title);
        tikupinglun = findViewById(R.id.tikupinglun);
        jingyanpinglun = findViewById(R.id.jingyanpinglun);
        tiezipinglun = findViewById(R.id.tiezipinglun);
        // Read before any listener is attached, so every click handler and the statistics request
        // below see the same id.
        target_user_id = getIntent().getExtras().getString("target_user_id");
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tikupinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent commentListintent = new Intent(MyAllCommentActivity.this, CommentListActivity.class);
                // The "" + concatenation means a null id is sent as the string "null" rather than
                // as a missing extra.
                commentListintent.putExtra("target_user_id", "" + target_user_id);
                // The tiezipinglun handler below builds the same intent with module_type "12";
                // flag 5 is passed unchanged by both, so only module_type tells
                // CommentListActivity which list to show.
                commentListintent.putExtra("module_type", "1");
                commentListintent.putExtra("flag", 5);
                startActivity(commentListintent);
            }
        });
        jingyanpinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tiezipinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent commentListintent = new Intent(MyAllCommentActivity.this, CommentListActivity.class);
                commentListintent.putExtra("target_user_id", "" + target_user_id);
                commentListintent.putExtra("module_type", "12");
                commentListintent.putExtra("flag", 5);
                startActivity(commentListintent);
            }
        });
    }

    @Override
    public void initData() {
        getCommnumData();
    }

    /**
     * Performs a GET on the io scheduler and switches to the main thread before onNext, because
     * onNext writes to TextViews. The response is taken as a raw String and parsed by hand rather
     * than mapped to a bean.
     */
    public void getCommnumData() {
        final HttpParams params = new HttpParams();
        params.put("target_user_id", "" + target_user_id);
        HttpManagerService.request(mContext, HttpMethod.GET, HttpManageApi.userCommentStatUrl, String.class, params)
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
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
                    public void onNext(String s) {
                        try {
                            JSONObject json = new JSONObject(s);
                            // Only a response whose code is "200" changes the views; any other
                            // code leaves the layout's default text. If "data" is absent,
                            // optJSONObject returns null, the next call throws, and the catch
                            // below only prints the stack trace.
                            if (json.optString("code").equals("200")) {
                                // optString returns "" for a missing key, so an empty or absent
                                // count keeps the existing text instead of blanking it.
                                if (!TextUtils.isEmpty(json.optJSONObject("data").optString("question"))) {
                                    questionnum.setText(json.optJSONObject("data").optString("question"));
                                }
                                if (!TextUtils.isEmpty(json.optJSONObject("data").optString("circle"))) {
                                    circlenum.setText(json.optJSONObject("data").optString("circle"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Receives String events on the main thread and ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEventStr) {

    }
}
