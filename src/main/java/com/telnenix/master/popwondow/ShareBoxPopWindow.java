/*
 * Shows a centered image popup whose picture depends on a type and a ShareType, and routes taps on
 * the image or the close icon to one of two listeners. The type picks an image family: types 0 and
 * 1 both use the qq-prefixed drawables, 2 the weixin/wchat ones, and 3 the pengyouquan/wcircle
 * ones. ShareType then picks the variant: 1, 0, or anything else. With ShareType 0 both taps go to
 * ShareDataListenter and the popup stays open. Any other ShareType sends both taps to
 * ShareListener and dismisses the popup.
 */
package com.telnenix.master.popwondow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.telnenix.master.R;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.Random;

public class ShareBoxPopWindow extends CenterPopupView {

    private ImageView img, close;
    /**
     * ShareType defaults to 1000 when the two-argument constructor is used. That value falls into
     * the else branches below, which select the group image and the ShareListener path.
     */
    private int type, ShareType = 1000;
    private ShareListener mShareListener;
    private ShareDataListenter mShareDataListenter;

    public ShareBoxPopWindow(@NonNull Context context, int type) {
        super(context);
        this.type = type;
    }

    public ShareBoxPopWindow(@NonNull Context context, int type, int ShareType) {
        super(context);
        this.type = type;
        this.ShareType = ShareType;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_sharebox_pop;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        img = (ImageView) findViewById(R.id.img);
        close = (ImageView) findViewById(R.id.close);
        // A type of 0 is replaced with a random value from 0 to 2, so random selection never
        // yields type 3. The field itself is overwritten, so a nonzero pick is kept if onCreate
        // runs again.
        if (type == 0) {
            type = new Random().nextInt(3);
        }
        // Types outside 0 to 3 match no branch and leave the layout's own image in place.
        if (type == 0) {
            if (ShareType == 1) {
                img.setImageResource(R.drawable.qqcource);
            } else if (ShareType == 0) {
                img.setImageResource(R.drawable.qqpm);
            } else {
                img.setImageResource(R.drawable.qqchatgroup);
            }
        } else if (type == 1) {
            if (ShareType == 1) {
                img.setImageResource(R.drawable.qqcource);
            } else if (ShareType == 0) {
                img.setImageResource(R.drawable.qqpm);
            } else {
                img.setImageResource(R.drawable.qqchatgroup);
            }
        } else if (type == 2) {
            if (ShareType == 1) {
                img.setImageResource(R.drawable.weixincource);
            } else if (ShareType == 0) {
                img.setImageResource(R.drawable.weixinpm);
            } else {
                img.setImageResource(R.drawable.wchatgroup);
            }
        } else if (type == 3) {
            if (ShareType == 1) {
                img.setImageResource(R.drawable.pengyouquancource);
            } else if (ShareType == 0) {
                img.setImageResource(R.drawable.pengyouquanpm);
            } else {
                img.setImageResource(R.drawable.wcircle);
            }
        }
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ShareType == 0) {
                    mShareDataListenter.mShareDataListtenrt();
                } else {
                    mShareListener.mShareDataListener();
                    dismiss();
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For any ShareType other than 0, closing fires the same ShareListener callback as
                // tapping the image. Neither listener is null-checked, so the one this ShareType
                // routes to must be set before a tap.
                if (ShareType == 0) {
                    mShareDataListenter.mCloseDataListtenrt();
                } else {
                    mShareListener.mShareDataListener();
                    dismiss();
                }
            }
        });
    }


    public ShareListener getmShareListener() {
        return mShareListener;
    }

    public void setmShareListener(ShareListener mShareListener) {
        this.mShareListener = mShareListener;
    }

    public ShareDataListenter getmShareDataListenter() {
        return mShareDataListenter;
    }

    public void setmShareDataListenter(ShareDataListenter mShareDataListenter) {
        this.mShareDataListenter = mShareDataListenter;
    }

    public interface ShareListener {
        void mShareDataListener();
    }
    public interface ShareDataListenter {
        void mShareDataListtenrt();

        void mCloseDataListtenrt();

    }
}
