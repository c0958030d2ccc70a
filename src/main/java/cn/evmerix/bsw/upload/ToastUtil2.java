/*
 * Shows a message string as a long-duration Android toast through one static call.
 */
package cn.evmerix.bsw.upload;

import android.content.Context;
import android.widget.Toast;

/**
 * 类描述：TOAST工具类
 */

public class ToastUtil2 {

    public static void showToast(Context activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }

}
