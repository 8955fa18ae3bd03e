/*
 * Gives the app's fragments a shared lifecycle: onAttach keeps the context, onCreateView inflates
 * getLayoutId and hands the root to initViews with a ViewHolder over it, and onDestroyView closes
 * any loading popup. Subclasses also get two login checks, a short toast, their own request
 * container and a loading popup shown on the host activity.
 */
package com.telnenix.master.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.webdemo.com.supporfragment.base.SupportFragment;

import com.lxj.xpopup.XPopup;
import com.telnenix.master.popwondow.LoadingPopWindow;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's fragments: inflates getLayoutId and hands its views to initViews through a
 * ViewHolder. Fragments join the event bus themselves where they listen to it.
 */
public abstract class BaseFragment extends SupportFragment {

    /**
     * Null before the first onAttach, which is why AlertToast checks it before showing a toast.
     */
    protected Context mContext;

    /**
     * Requests added here are cancelled only by dispose(); clear() cancels each one and leaves the
     * container usable for new ones.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Non-null from showLoading until dismissLoading resets it.
     */
    private LoadingPopWindow mLoadingPop;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing the container still applies its layout params.
        View root = inflater.inflate(getLayoutId(), container, false);
        // initViews runs before the root is returned, so its views exist but are not yet attached
        // to the window.
        initViews(new ViewHolder(root), root);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Closing the popup here keeps it from outliving the views it covers.
        dismissLoading();
        super.onDestroyView();
    }

    /**
     * 布局 id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件，holder 按 id 取 root 中的控件
     */
    protected abstract void initViews(ViewHolder holder, View root);

    /**
     * 是否已登录；未登录时打开登录界面
     */
    public boolean isLoginUser() {
        return CommonUtil.isLoginUser(getActivity());
    }

    /**
     * 是否有已登录的用户（不打开登录界面）
     */
    public boolean isHaveUser() {
        // Any stored user id other than the default "" counts as a signed-in user.
        return !"".equals(SPUtils.get(mContext, ConfigUtils.user_id, ""));
    }

    public void AlertToast(String message) {
        if (mContext != null) {
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 记录请求，dispose() 时取消
     */
    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /**
     * 取消记录的请求；之后仍可再记录新的请求
     */
    public void dispose() {
        mDisposables.clear();
    }

    public void showLoading() {
        Activity activity = getActivity();
        // Makes a new popup only when none was made or the last one is dismissed, and skips a
        // detached fragment, whose activity is null, or a finishing activity.
        if ((mLoadingPop == null || mLoadingPop.isDismiss()) && activity != null && !activity.isFinishing()) {
            mLoadingPop = new LoadingPopWindow(activity);
            new XPopup.Builder(activity).dismissOnTouchOutside(false).asCustom(mLoadingPop).show();
        }
    }

    public void dismissLoading() {
        if (mLoadingPop != null) {
            mLoadingPop.dismiss();
            // Nulling lets the next showLoading build a fresh popup and makes a second
            // dismissLoading do nothing.
            mLoadingPop = null;
        }
    }
}
