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
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            return true;
        return false;
    }

    /**
     * Get the external cache file path
     */
    public static String getExternalCacheDirPath(Context paramContext) {
        File localFile = paramContext.getExternalCacheDir();
        try {
            if (!localFile.exists()) {
                localFile.mkdirs();
            }
            return localFile.getAbsolutePath();
        } catch (Exception localException) {
            return paramContext.getCacheDir().getAbsolutePath();
        }
    }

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
    public static String getDownloadsSubDirPath(Context paramContext) {
        String str1 = paramContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File localFile1 = new File(str1 + subDirName);
        File localFile2 = new File(str1 + subDirName + StringCodec.decode(new byte[]{}, new byte[]{}));
        try {
            if (!localFile1.exists()) {
                localFile1.mkdirs();
            }
            if (!localFile2.exists()) {
                localFile2.createNewFile();
            }
            return localFile1.getAbsolutePath();
        } catch (Exception localException) {
            return str1 + subDirName;
        }
    }

    public static String getPublicDownloadsPath(Context paramContext) {
        String str1 = Environment.getExternalStorageDirectory().getAbsolutePath();
        File localFile1 = new File(str1 + "/" + Environment.DIRECTORY_DOWNLOADS + appDirName);
        File localFile2 = new File(str1 + "/" + Environment.DIRECTORY_DOWNLOADS + appDirName + StringCodec.decode(new byte[]{}, new byte[]{}));
        try {
            if (!localFile1.exists()) {
                localFile1.mkdirs();
            }
            if (!localFile2.exists()) {
                localFile2.createNewFile();
            }
            return "/" + Environment.DIRECTORY_DOWNLOADS + appDirName;
        } catch (Exception localException) {
            return "/" + Environment.DIRECTORY_DOWNLOADS + appDirName;
        }
    }

    public static String getFilesDirPath(Context paramContext) {
        String str1 = paramContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File localFile1 = new File(str1 + appDirName);
        File localFile2 = new File(str1 + appDirName + StringCodec.decode(new byte[]{}, new byte[]{}));
        try {
            if (!localFile1.exists()) {
                localFile1.mkdirs();
            }
            if (!localFile2.exists()) {
                localFile2.createNewFile();
            }
            return localFile1.getAbsolutePath();
        } catch (Exception localException) {
            return str1 + appDirName;
        }
    }

    public static String getAltFilesDirPath(Context paramContext) {
        String str1 = paramContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File localFile1 = new File(str1 + altDirName);
        File localFile2 = new File(str1 + altDirName + StringCodec.decode(new byte[]{}, new byte[]{}));
        try {
            if (!localFile1.exists()) {
                localFile1.mkdirs();
            }
            if (!localFile2.exists()) {
                localFile2.createNewFile();
            }
            return localFile1.getAbsolutePath();
        } catch (Exception localException) {
            return str1 + altDirName;
        }
    }

    public static String getDownloadFilePath() {
        File localFile = ResourceUtils.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        Environment.getExternalStorageDirectory().getAbsolutePath();
        try {
            if (!localFile.exists()) {
                localFile.mkdirs();
            }
            if (localFile != null)
                return localFile.getAbsolutePath() + File.separator + fileName;
            else
                return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + fileName;
        } catch (Exception localException) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + fileName;
        }
    }

    public static String getFixedString() {
        return StringCodec.decode(new byte[]{}, new byte[]{});
    }

    public static boolean enabled = false;
    public static ConnectableDevice device;

    /**
     * Open the given URL with a view intent
     */
    public static void openUrl(Context paramContext, String paramString) {
        try {
            Uri localUri = Uri.parse(paramString);
            Intent localIntent = new Intent(Intent.ACTION_VIEW, localUri);
            paramContext.startActivity(localIntent);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static final String packageName = App.getInstance().getPackageName();

    public static String pendingUrl = "";

    // Media types, also the MIME filters the file picker is given
    public static final String TYPE_VIDEO = "video/*";
    public static final String TYPE_AUDIO = "audio/*";
    public static final String TYPE_IMAGE = "image/*";
    public static final String TYPE_IPTV = "iptv";
    public static final String TYPE_WEB = "web";
    public static final String TYPE_ONLINE_VIDEO = "online_video";
    public static final String TYPE_LOCAL_VIDEO = "local_video";
}
