/*
 * Sets up the WebView and back icon in initView, then fills the title and loads the page in
 * initData. JavaScript, DOM storage and UTF-8 default encoding are enabled.
 */
package com.telnenix.master.activity.circle;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.utils.StatusBarUtil;

/**
 * 网页：标题取 extra "title"，打开 extra "web_url"（网址或 file:///android_asset 页面；为空时不加载）。
 * 页内链接在本页打开。
 */
public class WebLongSaveActivity extends BaseActivity {

    private ImageView backview;
    private TextView title;
    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            StatusBarUtil.setColorForSwipeBack(this, mContext.getResources().getColor(R.color.toolbar_start_color), 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_long_save;
    }

    @Override
    public void initView() {
        backview = findViewById(R.id.backview);
        title = findViewById(R.id.title);
        webview = findViewById(R.id.webview);
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings ws = webview.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setDefaultTextEncodingName("utf-8");
        // A plain WebViewClient makes followed links load inside this WebView rather than leaving
        // the app.
        webview.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        title.setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("web_url");
        // A missing or empty address leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            webview.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown in super.onDestroy().
        webview.destroy();
        super.onDestroy();
    }
}
