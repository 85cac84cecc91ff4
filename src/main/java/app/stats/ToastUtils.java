/*
 * Shows toasts through one shared Toast instance, created with the application context on first
 * use. Later calls reuse that instance, setting its text and duration before showing it, so every
 * message goes through the same toast object.
 */
package app.stats;

import android.widget.Toast;

import com.zalvodor.zalvodor.base.App;

/**
 * Manages the displaying of a Toast.
 */
public class ToastUtils {

    public static Toast toast = null;

    public static void showLongToast(String str) {
        if (toast != null) {
            toast.setText(str);
            toast.setDuration(Toast.LENGTH_LONG);
        } else {
            toast = Toast.makeText(App.getInstance(), str, Toast.LENGTH_LONG);
        }
        toast.show();
    }

    public static void showShortToast(String str) {
        if (toast != null) {
            toast.setText(str);
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(App.getInstance(), str, Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
