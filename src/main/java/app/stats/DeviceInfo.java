package app.stats;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Locale;

/**
 * Device information tool class
 * Provide device information such as version name, version number, device identifier and signature.
 */
public class DeviceInfo {

    /**
     * Get the application's version name
     */
    public static String getVersionName(Context context) {
        return getPackageInfo2(context).versionName;
    }

    /**
     * Get the application's build version number
     */
    public static int getVersionCode(Context context) {
        return getPackageInfo2(context).versionCode;
    }

    /**
     * Get application package information(PackageInfo)
     */
    public static PackageInfo getPackageInfo2(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);

            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pi;
    }

    /**
     * Get the device's resolution(height*width)
     */
    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int widthPixels = dm.widthPixels;
        return dm.heightPixels + "*" + widthPixels;
    }

    /**
     * Get device language
     */
    public static String getLanguage2() {
        Locale locale = Locale.getDefault();
        return "" + locale.getLanguage();
    }

    /**
     * Get the device's Android id
     */
    public static String getAndroidId(Context context) {
        String androidID = "";
        try {
            androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidID;
    }

    /**
     * Obtaining signature sha1 value
     */
    public static String getSignatureSha1(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            Signature signature = signatures[0];
            CertificateFactory cf = CertificateFactory.getInstance("");
            byte[] signatureBytes = signature.toByteArray();
            InputStream certStream = new ByteArrayInputStream(signatureBytes);
            X509Certificate x509Cert = (X509Certificate) cf.generateCertificate(certStream);
            String sha1 = toHexString(MessageDigest.getInstance("SHA1").digest(x509Cert.getEncoded()));
            return sha1;
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static char[] HEXCHARS = new char[16];

    public static String toHexString(byte[] paramArrayOfByte) {
        for (int i = 0; ; i++) {
            if (i >= 10) {
                for (int k = 10; ; k++) {
                    if (k >= 16) {
                        char[] arrayOfChar = new char[paramArrayOfByte.length * 2];
                        for (int m = 0; ; m++) {
                            if (m >= paramArrayOfByte.length) {
                                return new String(arrayOfChar);
                            }
                            int n = 0xFF & paramArrayOfByte[m];
                            int i1 = m * 2;
                            arrayOfChar[i1] = HEXCHARS[(n / 16)];
                            arrayOfChar[(i1 + 1)] = HEXCHARS[(n % 16)];
                        }
                    }
                    HEXCHARS[k] = ((char) (65 + (k - 10)));
                }
            }
            HEXCHARS[i] = ((char) (48 + i));
        }
    }

    /**
     * Open a view intent for this app's package name, restricted to a fixed package,
     * falling back to an unrestricted intent when that cannot be resolved
     */
    public static void viewOwnPackage(Context paramContext) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            String str1 = StringCodec.decode(new byte[]{}, new byte[]{});
            Uri uri = Uri.parse(str1 + paramContext.getPackageName());
            intent.setData(uri);
            String str2 = StringCodec.decode(new byte[]{}, new byte[]{});
            intent.setPackage(str2);
            if (intent.resolveActivity(paramContext.getPackageManager()) != null) {
                paramContext.startActivity(intent);
            } else {
                Intent localIntent3 = new Intent("android.intent.action.VIEW");
                String str4 = StringCodec.decode(new byte[]{}, new byte[]{});
                Uri localUri3 = Uri.parse(str4 + paramContext.getPackageName());
                localIntent3.setData(localUri3);
                if (localIntent3.resolveActivity(paramContext.getPackageManager()) != null)
                    paramContext.startActivity(localIntent3);
            }
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Open a view intent for the given package name, restricted to a fixed package,
     * falling back to an unrestricted intent when that cannot be resolved
     */
    public static void viewPackage(Context paramContext, String appId) {
        try {
            Intent localIntent = new Intent("android.intent.action.VIEW");
            String str1 = StringCodec.decode(new byte[]{}, new byte[]{});
            Uri localUri = Uri.parse(str1 + appId);
            localIntent.setData(localUri);
            String str2 = StringCodec.decode(new byte[]{}, new byte[]{});
            localIntent.setPackage(str2);
            if (localIntent.resolveActivity(paramContext.getPackageManager()) != null) {
                paramContext.startActivity(localIntent);
            } else {
                Intent localIntent3 = new Intent("android.intent.action.VIEW");
                String str4 = StringCodec.decode(new byte[]{}, new byte[]{});
                Uri localUri3 = Uri.parse(str4 + appId);
                localIntent3.setData(localUri3);
                if (localIntent3.resolveActivity(paramContext.getPackageManager()) != null)
                    paramContext.startActivity(localIntent3);
            }
        } catch (Exception e) {
        }
    }
}
