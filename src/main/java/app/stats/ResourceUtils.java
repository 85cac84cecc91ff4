/*
 * Gives static access to the application's resources, drawables, strings, package name and locale
 * without a caller Context, by resolving everything through
 * App.getContext().getApplicationContext(). Resource lookups go through getResources(), and
 * formatString passes its work to StringFormatter. hideKeyboard asks the input method service to
 * close the soft keyboard for a view's window.
 */
package app.stats;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.IntegerRes;
import androidx.core.content.ContextCompat;

import com.zalvodor.zalvodor.base.App;

public class ResourceUtils {
    public static int getColor(int resId){
        return getResources().getColor(resId);
    }

    public static Context getAppContext() {
        return App.getContext().getApplicationContext();
    }

    public static Drawable getDrawable(int resId){
        // From API 21 the context's own getDrawable is used; on older levels ContextCompat does
        // the lookup.
        if (Build.VERSION.SDK_INT >= 21)
            return getAppContext().getDrawable(resId);
        return ContextCompat.getDrawable(getAppContext(), resId);
    }

    public static int getInteger(@IntegerRes int resId){
        return getResources().getInteger(resId);
    }

    public static String getPackageName() {
        return getAppContext().getPackageName();
    }

    public static Resources getResources(){
        return getAppContext().getResources();
    }

    public static java.util.Locale getLocale() {
        // Takes the primary locale from the configuration of the application's resources.
        return getResources().getConfiguration().locale;
    }

    public static String getString(int resId){
        return getResources().getString(resId);
    }

    public static String getFormattedString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public static String formatString(String format, Object... args) {
        return StringFormatter.format(format, args);
    }

    public static String[] getStringArray(int resId){
        return getResources().getStringArray(resId);
    }

    public static void hideKeyboard(Context context, View view) {
        // A null context or view makes the call a no-op; the window token ties the hide request to
        // that view's window.
        if (context != null && view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
