package app.stats;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Judging whether the specified APP is installed
 */
public class AppInstallChecker {

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            packageManager.getApplicationInfo(packageName, 0);
            return true;//App is installed
        } catch (PackageManager.NameNotFoundException e) {
            return false;//App is not installed
        }
    }
}
