package cn.webdemo.com.jimlib.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of the IM module.
 */
public class ToastUtil {

    public static void shortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
