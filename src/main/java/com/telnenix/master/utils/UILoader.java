/*
 * Glide-based loader for infiniteindicator image slides.
 */
package com.telnenix.master.utils;

import android.content.Context;
import android.widget.ImageView;

import cn.lightsky.infiniteindicator.ImageLoader;

import com.bumptech.glide.Glide;

public class UILoader implements ImageLoader {
	private Context context;

	/**
	 * 新建一个显示图片控件
	 */
	public UILoader getImageLoader(Context context) {

		UILoader uilLoader = new UILoader();
		this.context = context;
		return uilLoader;

	}

	/**
	 * 加载网络图片
	 *
	 */
	@Override
	public void load(Context context, ImageView targetView, Object res) {
		if(res != null){
			if(res instanceof String){
				Glide.with(context).load((String) res).into(targetView);
			}else{
				Glide.with(context).load("drawable://"+res).into(targetView);
			}
		}
	}

}
