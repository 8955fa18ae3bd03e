package com.telnenix.master.fragment;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telnenix.master.R;
import com.telnenix.master.base.BaseFragment;
import com.telnenix.master.base.ViewHolder;

/**
 * 课程介绍: shows the "url" argument (the course's detail), a web address or an HTML text. Nothing
 * is fetched here.
 */
public class CourseIntroductionFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_introduction;
    }

    @Override
    protected void initViews(ViewHolder holder, View root) {
        WebView webview = holder.get(R.id.webview);
        WebSettings ws = webview.getSettings();
        ws.setDefaultTextEncodingName("utf-8");
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        // Links open in this page instead of leaving the app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // Callers pass "" + detail, so a missing detail arrives as the text "null".
        String url = getArguments() == null ? "" : getArguments().getString("url", "");
        if (url == null || url.equals("null")) {
            url = "";
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            webview.loadUrl(url);
        } else {
            webview.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }
}
