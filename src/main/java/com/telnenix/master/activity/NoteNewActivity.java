/*
 * Edits and saves the note for one question. initView reads the notestr, noteStatus and
 * question_id extras, prefills the editor and shows the keyboard after a 500 ms delay. The save
 * button compares the trimmed text with the original note to choose among rejecting, finishing
 * with no request, saving, or clearing. submitNotes posts the note, and on code "200" posts a
 * "notesave" or "noteclear" string carrying the question id to the activity-scoped EventBus before
 * finishing. onDestroy cancels the timer and disposes any request still running.
 */
package com.telnenix.master.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;

import com.telnenix.master.R;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.bean.RequestCommonObjectBean;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.ToastUtil;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 新建笔记

public class NoteNewActivity extends BaseActivity {

    private ImageView backview;
    private TextView commit;
    private EditText edit_note;
    private String noteStatus;
    private String notestr;
    private int type = 0;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with the keyboard hidden and resizes the window while it is shown, so the editor
        // stays above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_note_course_chapter;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initView() {
        backview = findViewById(R.id.backview);
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commit = findViewById(R.id.commit);
        edit_note = findViewById(R.id.edit_note);
        notestr = getIntent().getExtras().getString("notestr");
        // noteStatus is compared with "0" and "1" below and in the click handler, so a missing
        // extra makes equals throw a NullPointerException.
        noteStatus = getIntent().getExtras().getString("noteStatus");
        edit_note.setText(getIntent().getExtras().getString("notestr"));
        if (noteStatus.equals("1")) {//如果此时做有笔记
            edit_note.setText(notestr);
            // The cursor is placed after the untrimmed original text, because that is what was
            // just set.
            edit_note.setSelection(notestr.length());//将光标移至文字末尾
        }
        edit_note.setEnabled(true);
        commit.setText("保存");
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With noteStatus "0", blank text only shows a toast and valid text calls
                // submitNotes(1). Otherwise, blank text calls submitNotes(2) to clear the note,
                // and text equal to the original after trimming finishes with no request. For
                // example, note "abc" edited to "abc  " trims to "abc" and sends nothing. Any
                // other change calls submitNotes(1).
                if (noteStatus.equals("0")) {//如果此时无笔记
                    if (edit_note.getText().toString().trim().equals("")) {
                        ToastUtil.toastShortMessage("笔记不能为空");
                    } else {
                        submitNotes(1);
                    }
                } else {//如果此时有笔记
                    if (edit_note.getText().toString().trim().equals("")) {
                        // Sends an empty note; type 2 only selects the "noteclear" event after the
                        // server replies.
                        submitNotes(2);//清空笔记
                    } else {
                        if (notestr.equals(edit_note.getText().toString().trim())) {//值没变
                            ToastUtil.toastShortMessage("保存成功！");
                            finish();
                        } else {
                            submitNotes(1);
                        }
                    }
                }
            }
        });


        //显示键盘
        timer = new Timer();
        // The task runs once, 500 ms later, on the Timer's own background thread rather than on
        // the main thread.
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) edit_note.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edit_note, 0);
            }
        }, 500);
    }

    @Override
    public void initData() {
    }


    /**
     * super.finish() runs first; the keyboard is then hidden through the focused view's window
     * token, and nothing happens when no view has focus.
     */
    @Override
    public void finish() {
        super.finish();
        hideInputMethod(); // 关闭键盘
    }

    protected void hideInputMethod() {
        View v = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * type does not change the request; it only picks which event name is posted after success.
     * question_id is read from the intent again on each call.
     */
    private void submitNotes(final int type) {
        final HttpParams params = new HttpParams();
        params.put("question_id", "" + getIntent().getExtras().getString("question_id"));
        params.put("note", "" + edit_note.getText().toString().trim());
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.app.example/question/main/note", RequestCommonObjectBean.class, params)
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RequestCommonObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets dispose() in onDestroy cancel a request
                        // still in flight.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(RequestCommonObjectBean requestCommonBean) {
                        // The server message is shown for every reply, whether or not the code is
                        // "200".
                        ToastUtil.toastShortMessage(requestCommonBean.getMessage());
                        if (requestCommonBean.getCode().equals("200")) {
                            if (type == 1) {
                                // The question id is appended directly to the event name; for
                                // example, id "42" posts "notesave42", so subscribers must match
                                // the full string.
                                EventBusActivityScope.getDefault(NoteNewActivity.this).post("notesave" + getIntent().getExtras().getString("question_id"));
                            } else {
                                EventBusActivityScope.getDefault(NoteNewActivity.this).post("noteclear" + getIntent().getExtras().getString("question_id"));
                            }
                            // Only a successful reply closes the screen; any other code leaves the
                            // user on the editor with their text.
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure shows a retry toast and keeps the activity
                        // open.
                        ToastUtil.toastShortMessage("保存失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Cancelling also drops the pending keyboard task if the screen is destroyed within
            // 500 ms.
            timer.cancel();
        }
        dispose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(List<QuestionBean.DataBean> mDataList) {
    }


}
