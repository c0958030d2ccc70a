package cn.evmerix.bsw.upload;

import android.content.Context;
import android.widget.Toast;

/**
 * Keeps one Toast for the whole process. It is created with the application context of the first
 * context passed in, so it holds no activity, and reused after that.
 */
public class ToastUtil {

    public static Toast toast = null;

    /**
     * 显示Toast消息。 如果toast已经存在，只需把它的text改变而不是重新创建一个新的toast。
     */
    public static void showToast(String message, Context context) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * Resolves the text with the given context, then reuses the shared toast the same way
     * showToast does.
     */
    public static void showResourceToast(int resourceId, Context context) {
        String text = context.getString(resourceId);
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
