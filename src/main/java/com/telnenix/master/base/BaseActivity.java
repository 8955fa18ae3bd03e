package com.telnenix.master.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.webdemo.com.supporfragment.base.SupportActivity;
import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;

import com.lxj.xpopup.XPopup;
import com.telnenix.master.R;
import com.telnenix.master.popwondow.LoadingPopWindow;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the app's screens: sets the layout from getLayoutId, binds ButterKnife fields, joins
 * the app's event bus when the screen has @Subscribe methods, then runs initView and initData.
 * Requests registered with addDisposable are cancelled by dispose().
 */
public abstract class BaseActivity extends SupportActivity {

    /**
     * The screen that takes the disposables handed to the static addDisposable: the one created or
     * resumed last, which is the one making requests.
     */
    private static BaseActivity sTopActivity;

    protected Context mContext;
    protected Activity mActivity;

    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private LoadingPopWindow mLoadingPop;
    private boolean mRegistered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        sTopActivity = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Registered before initView/initData, so events posted from them are heard too.
        if (hasSubscribeMethods()) {
            EventBusActivityScope.getDefault(this).register(this);
            mRegistered = true;
        }
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sTopActivity = this;
    }

    @Override
    protected void onDestroy() {
        if (mRegistered) {
            EventBusActivityScope.getDefault(this).unregister(this);
            mRegistered = false;
        }
        dismissLoading();
        if (sTopActivity == this) {
            sTopActivity = null;
        }
        super.onDestroy();
    }

    /**
     * 布局 id
     */
    public abstract int getLayoutId();

    /**
     * 初始化控件，在 setContentView 之后
     */
    public abstract void initView();

    /**
     * 初始化数据，在 initView 之后
     */
    public abstract void initData();

    /**
     * 记录请求，dispose() 时取消；交给当前界面
     */
    public static void addDisposable(Disposable disposable) {
        if (sTopActivity != null) {
            sTopActivity.mDisposables.add(disposable);
        }
    }

    /**
     * 取消本界面记录的请求；之后仍可再记录新的请求
     */
    public void dispose() {
        // clear() rather than dispose(), so later addDisposable calls still work.
        mDisposables.clear();
    }

    /**
     * 显示加载框（不可点外部关闭）
     */
    public void showLoading() {
        if ((mLoadingPop == null || mLoadingPop.isDismiss()) && !isFinishing()) {
            mLoadingPop = new LoadingPopWindow(this);
            new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(mLoadingPop).show();
        }
    }

    /**
     * 关闭加载框
     */
    public void dismissLoading() {
        if (mLoadingPop != null) {
            mLoadingPop.dismiss();
            mLoadingPop = null;
        }
    }

    /**
     * The heading of a screen is the TextView with id "title" in its layout, when it has one.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        View view = findViewById(R.id.title);
        if (view instanceof TextView) {
            ((TextView) view).setText(title);
        }
    }

    // EventBus refuses to register a class without @Subscribe methods.
    private boolean hasSubscribeMethods() {
        for (Class<?> c = getClass(); c != null && c != BaseActivity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
