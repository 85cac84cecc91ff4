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
    public static int getColor2(int paramInt){
        return getResources2().getColor(paramInt);
    }

    public static Context getAppContext() {
        return App.getContext().getApplicationContext();
    }

    public static Drawable getDrawable2(int paramInt){
        if (Build.VERSION.SDK_INT >= 21)
            return getAppContext().getDrawable(paramInt);
        return ContextCompat.getDrawable(getAppContext(), paramInt);
    }

    public static int getInteger2(@IntegerRes int paramInt){
        return getResources2().getInteger(paramInt);
    }

    public static String getPackageName2() {
        String packageName = getAppContext().getPackageName();
        return packageName;
    }

    public static Resources getResources2(){
        return getAppContext().getResources();
    }

    public static java.util.Locale getLocale() {
        return getResources2().getConfiguration().locale;
    }

    public static String getString3(int paramInt){
        return getResources2().getString(paramInt);
    }

    public static String getFormattedString(int resId, Object... formatArgs) {
        return getResources2().getString(resId, formatArgs);
    }

    public static String formatString(String format, Object... args) {
        return StringFormatter.format(format, args);
    }

    public static String[] getStringArray2(int paramInt){
        return getResources2().getStringArray(paramInt);
    }

    public static void hideKeyboard(Context context, View view) {
        if (context != null && view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
