/*
 * Builds and creates storage locations for downloads, mostly under the app's external files
 * Downloads directory, and holds shared values: decoded path pieces, media type strings, a pending
 * URL, an enabled flag and a device slot. Each directory getter creates its folder and a marker
 * file inside it, then returns the absolute path, or the same composed path if creation throws.
 * getPublicDownloadsPath differs in that it returns a path without the external storage root.
 */
package app.stats;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.zalvodor.zalvodor.base.App;
import com.connectsdk.device.ConnectableDevice;

import java.io.File;

/**
 * Store Path Helper Class
 */
public class StoragePaths {
    public static boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts, so a read-only mount returns false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            return true;
        return false;
    }

    /**
     * Get the external cache file path
     */
    public static String getExternalCacheDirPath(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; dir.exists()
        // then throws, and the catch falls back to the internal cache directory.
        File dir = context.getExternalCacheDir();
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir.getAbsolutePath();
        } catch (Exception e) {
            return context.getCacheDir().getAbsolutePath();
        }
    }

    /**
     * Decoded once during class initialization and then shared as constants.
     */
    public static final String stringB = StringCodec.decode(new byte[]{}, new byte[]{});
    public static final String stringC = StringCodec.decode(new byte[]{}, new byte[]{});
    public static final String stringD = StringCodec.decode(new byte[]{}, new byte[]{});
    public static final String stringE = StringCodec.decode(new byte[]{}, new byte[]{});
    public static final String stringF = StringCodec.decode(new byte[]{}, new byte[]{});
    public static final String stringG = StringCodec.decode(new byte[]{}, new byte[]{});
    public static final String stringH = StringCodec.decode(new byte[]{}, new byte[]{});
    public static final String stringI = StringCodec.decode(new byte[]{}, new byte[]{});

    // Path suffixes appended to the download directories
    public static final String appDirName = StringCodec.decode(new byte[]{}, new byte[]{});
    public static final String subDirName = StringCodec.decode(new byte[]{}, new byte[]{});
    public static final String altDirName = StringCodec.decode(new byte[]{}, new byte[]{});
    public static final String stringM = StringCodec.decode(new byte[]{}, new byte[]{});
    public static final String fileName = StringCodec.decode(new byte[]{}, new byte[]{});

    //Get the External File Download Subdirectory
    public static String getDownloadsSubDirPath(Context context) {
        // The folder is created beneath the app-specific Downloads directory, which needs no
        // storage permission and is removed together with the app.
        String basePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File dir = new File(basePath + subDirName);
        // The marker file is created inside the folder on the first call; later calls find both
        // already present and just return the path.
        File markerFile = new File(basePath + subDirName + StringCodec.decode(new byte[]{}, new byte[]{}));
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (!markerFile.exists()) {
                markerFile.createNewFile();
            }
            return dir.getAbsolutePath();
        } catch (Exception e) {
            // If creation fails, the composed path is still returned, so callers may get a
            // location that does not exist yet.
            return basePath + subDirName;
        }
    }

    public static String getPublicDownloadsPath(Context context) {
        String basePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Built on the shared external storage root rather than on app-specific storage.
        File dir = new File(basePath + "/" + Environment.DIRECTORY_DOWNLOADS + appDirName);
        File markerFile = new File(basePath + "/" + Environment.DIRECTORY_DOWNLOADS + appDirName + StringCodec.decode(new byte[]{}, new byte[]{}));
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (!markerFile.exists()) {
                markerFile.createNewFile();
            }
            // The returned string leaves out the storage root, giving "/Download" followed by
            // appDirName, and the same string is returned whether creation succeeded or failed.
            return "/" + Environment.DIRECTORY_DOWNLOADS + appDirName;
        } catch (Exception e) {
            return "/" + Environment.DIRECTORY_DOWNLOADS + appDirName;
        }
    }

    public static String getFilesDirPath(Context context) {
        // Same pattern as getDownloadsSubDirPath, with appDirName as the suffix.
        String basePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File dir = new File(basePath + appDirName);
        File markerFile = new File(basePath + appDirName + StringCodec.decode(new byte[]{}, new byte[]{}));
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (!markerFile.exists()) {
                markerFile.createNewFile();
            }
            return dir.getAbsolutePath();
        } catch (Exception e) {
            return basePath + appDirName;
        }
    }

    public static String getAltFilesDirPath(Context context) {
        // Same pattern again, with altDirName as the suffix.
        String basePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File dir = new File(basePath + altDirName);
        File markerFile = new File(basePath + altDirName + StringCodec.decode(new byte[]{}, new byte[]{}));
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (!markerFile.exists()) {
                markerFile.createNewFile();
            }
            return dir.getAbsolutePath();
        } catch (Exception e) {
            return basePath + altDirName;
        }
    }

    public static String getDownloadFilePath() {
        // Uses the application context, so no caller context is needed; on success the result is
        // the Downloads directory joined to fileName with a separator.
        File dir = ResourceUtils.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        Environment.getExternalStorageDirectory().getAbsolutePath();
        try {
            // A null dir throws here and lands in the catch, which builds fileName under the
            // public Downloads folder instead.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (dir != null)
                return dir.getAbsolutePath() + File.separator + fileName;
            else
                return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + fileName;
        } catch (Exception e) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + fileName;
        }
    }

    /**
     * Decodes again on every call instead of returning a cached constant.
     */
    public static String getFixedString() {
        return StringCodec.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Mutable static state with no synchronization; enabled starts false, and device stays null
     * until something assigns it.
     */
    public static boolean enabled = false;
    public static ConnectableDevice device;

    /**
     * Open the given URL with a view intent
     */
    public static void openUrl(Context context, String url) {
        try {
            // Any failure, such as no activity being able to handle the URI, is caught, and the
            // method returns without feedback.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Evaluated when the class is initialized, so App.getInstance() must already be set before
     * StoragePaths is first used.
     */
    public static final String packageName = App.getInstance().getPackageName();

    public static String pendingUrl = "";

    // Media types, also the MIME filters the file picker is given
    public static final String TYPE_VIDEO = "video/*";
    public static final String TYPE_AUDIO = "audio/*";
    public static final String TYPE_IMAGE = "image/*";
    /**
     * These last four values are plain type tags, not MIME patterns.
     */
    public static final String TYPE_IPTV = "iptv";
    public static final String TYPE_WEB = "web";
    public static final String TYPE_ONLINE_VIDEO = "online_video";
    public static final String TYPE_LOCAL_VIDEO = "local_video";
}
