/*
 * Dialog for entering a link, with a URL field and a display-text field, shown as a full-width
 * sheet at the bottom of the screen. The constructor only stores the context, listener and initial
 * values; views are looked up in onCreate, so the view fields stay null until the dialog is first
 * shown. The URL field is prefilled from the given url or, when that is empty, from a URL found on
 * the clipboard. Either button closes the dialog, but only the positive button first hands the
 * typed text and URL to the listener. The soft keyboard is forced open when the dialog appears and
 * hidden again when it closes.
 */
package com.telnenix.master.activity.circle.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.telnenix.master.R;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.widget.ClearEditText;

public class UrlLinkActivity extends AlertDialog implements View.OnClickListener {
    private Context context;
    private Window window = null;
    private OnDialogClickListener mOnDialogClickListener;
    private String url;
    private String urlname;
    private Button btn_negative, btn_positive;
    private ClearEditText linkURL, linkText;

    public UrlLinkActivity(Context context, OnDialogClickListener mOnDialogClickListener, String url, String name) {
        super(context);
        this.context = context;
        this.mOnDialogClickListener = mOnDialogClickListener;
        this.url = url;
        this.urlname = name;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linkurl);
        // An outside tap cannot close the dialog, so typed input is not lost by a stray touch.
        setCanceledOnTouchOutside(false);
        window = getWindow();
        window.setWindowAnimations(R.style.popupAnimation);
        window.setGravity(Gravity.BOTTOM);//此处可以设置dialog显示的弹窗位置
        int width = CommonUtil.getScreenWidth(context);
        // Full screen width, with height following the layout's content.
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Clearing this flag lets the dialog's edit fields take input-method input, and
        // ALWAYS_VISIBLE then opens the keyboard when the window shows.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        linkURL = (ClearEditText) findViewById(R.id.linkURL);
        linkText = (ClearEditText) findViewById(R.id.linkText);

        if (!TextUtils.isEmpty(url)) {
            linkURL.setText(url);
        } else {
            // This local url shadows the field; the clipboard value is applied only when non-null,
            // otherwise the URL field stays empty.
            String url = CommonUtil.getUrlFromClipboard(context);
            if (url != null) {

                linkURL.setText(url);
            }
        }
        if (!TextUtils.isEmpty(urlname)) {
            linkText.setText(urlname);
        }
        btn_negative = (Button) findViewById(R.id.btn_negative);
        btn_positive = (Button) findViewById(R.id.btn_positive);
        btn_positive.setOnClickListener(this);
        btn_negative.setOnClickListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void dismiss() {
        // peekDecorView returns null when the window was never built, in which case there is no
        // window token to hide the keyboard from.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.dismiss();
    }

    /**
     * Hides the keyboard, then calls dismiss, which repeats the same hide step before closing the
     * dialog.
     */
    public void CommOkData() {


        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only the positive button triggers the callback; any other click, such as the negative
        // button, goes straight to closing.
        switch (v.getId()) {
            case R.id.btn_positive:
                // Arguments are text first and URL second, passed exactly as typed, so either may
                // be an empty string.
                mOnDialogClickListener.onConfirmButtonClick(linkText.getText().toString(), linkURL.getText().toString());
                break;
        }
        CommOkData();
    }

    /**
     * Receives the link text and URL once per positive-button click, before the dialog closes.
     */
    public interface OnDialogClickListener {
        void onConfirmButtonClick(String linkText, String linkUrl);

    }
}
