/*
 * Reads details about the running app and the device from Android system services and returns them
 * as values or strings: version name and code, screen size as height*width, the default locale's
 * language, the ANDROID_ID setting, and a SHA-1 hex fingerprint of the first signing certificate.
 * The version name and code both come through getPackageInfo. The fingerprint is rendered by
 * toHexString, which refills the shared HEXCHARS table on each call. The two view methods build an
 * ACTION_VIEW intent from a decoded prefix plus a package name, first try it pinned to a decoded
 * target package, and otherwise try a second, unpinned intent.
 */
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
        // Both this method and getVersionCode read a single field from the PackageInfo fetched for
        // the app's own package by getPackageInfo.
        return getPackageInfo(context).versionName;
    }

    /**
     * Get the application's build version number
     */
    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    /**
     * Get application package information(PackageInfo)
     */
    public static PackageInfo getPackageInfo(Context context) {
        // Stays null if the lookup throws, so callers receive null rather than an exception.
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            // Looks up the app's own package by its name; the flag adds configuration data, and
            // the version fields read by the callers come back either way.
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
        // The metrics come from the current resources, so they follow the current configuration,
        // including orientation.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int widthPixels = dm.widthPixels;
        // Height comes first: a portrait display 1080 pixels wide and 2340 tall gives "2340*1080".
        return dm.heightPixels + "*" + widthPixels;
    }

    /**
     * Get device language
     */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        // Gives the default locale's language code, for example "en" for an English default
        // locale.
        return "" + locale.getLanguage();
    }

    /**
     * Get the device's Android id
     */
    public static String getAndroidId(Context context) {
        // Returned unchanged if reading the secure setting throws.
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
            // GET_SIGNATURES fills packageInfo.signatures with the signing certificates; only the
            // first entry is used below.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            Signature signature = signatures[0];
            CertificateFactory cf = CertificateFactory.getInstance("");
            byte[] signatureBytes = signature.toByteArray();
            InputStream certStream = new ByteArrayInputStream(signatureBytes);
            // Parses the signature bytes as an X.509 certificate, hashes its encoded form with
            // SHA-1, and renders the 20-byte digest as 40 uppercase hex characters.
            X509Certificate x509Cert = (X509Certificate) cf.generateCertificate(certStream);
            return toHexString(MessageDigest.getInstance("SHA1").digest(x509Cert.getEncoded()));
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when a step throws, because every exception is caught above; null means no
        // fingerprint could be produced.
        return null;
    }

    /**
     * Lookup table of hex digits, written by toHexString at the start of each call before it is
     * read; until the first call it holds only zero chars.
     */
    public static char[] HEXCHARS = new char[16];

    /**
     * First fills HEXCHARS, then writes two characters per input byte, high nibble first; an empty
     * array gives an empty string.
     */
    public static String toHexString(byte[] bytes) {
        for (int i = 0; ; i++) {
            // Once indices 0 to 9 hold '0' to '9', this loop fills indices 10 to 15 with 'A' to
            // 'F'.
            if (i >= 10) {
                for (int k = 10; ; k++) {
                    if (k >= 16) {
                        // Each byte becomes exactly two characters, so the output is twice as long
                        // as the input.
                        char[] hexChars = new char[bytes.length * 2];
                        for (int m = 0; ; m++) {
                            if (m >= bytes.length) {
                                return new String(hexChars);
                            }
                            // Masking with 0xFF maps the signed byte to 0 to 255, so -1 becomes
                            // 255 and encodes as "FF" instead of giving a negative index.
                            int n = 0xFF & bytes[m];
                            int i1 = m * 2;
                            // For byte 0xAB, n is 171: 171 / 16 = 10 picks 'A' and 171 % 16 = 11
                            // picks 'B', giving "AB".
                            hexChars[i1] = HEXCHARS[(n / 16)];
                            hexChars[(i1 + 1)] = HEXCHARS[(n % 16)];
                        }
                    }
                    HEXCHARS[k] = ((char) (65 + (k - 10)));
                }
            }
            // 48 is the character code of '0', so index i gets digit i; in the same way, 65 + (k -
            // 10) above maps index 10 to 'A'.
            HEXCHARS[i] = ((char) (48 + i));
        }
    }

    /**
     * Open a view intent for this app's package name, restricted to a fixed package,
     * falling back to an unrestricted intent when that cannot be resolved
     */
    public static void viewOwnPackage(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The URI prefix and the target package both come from StringCodec.decode; this app's
            // package name is appended to the prefix to form the URI.
            String uriPrefix = StringCodec.decode(new byte[]{}, new byte[]{});
            Uri uri = Uri.parse(uriPrefix + context.getPackageName());
            intent.setData(uri);
            String storePackage = StringCodec.decode(new byte[]{}, new byte[]{});
            // Pinning the intent to one package means resolveActivity succeeds only if that app
            // can handle the URI.
            intent.setPackage(storePackage);
            // Resolving first avoids starting an intent that no activity can take; if the pinned
            // app cannot handle it, a second intent with another decoded prefix and no package
            // restriction is tried.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                Intent fallbackIntent = new Intent(Intent.ACTION_VIEW);
                String fallbackUriPrefix = StringCodec.decode(new byte[]{}, new byte[]{});
                Uri fallbackUri = Uri.parse(fallbackUriPrefix + context.getPackageName());
                fallbackIntent.setData(fallbackUri);
                // If neither intent resolves, nothing is started and the method returns silently.
                if (fallbackIntent.resolveActivity(context.getPackageManager()) != null)
                    context.startActivity(fallbackIntent);
            }
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Open a view intent for the given package name, restricted to a fixed package,
     * falling back to an unrestricted intent when that cannot be resolved
     */
    public static void viewPackage(Context context, String appId) {
        // Same two-step lookup as viewOwnPackage, but the URI ends with the caller-supplied appId,
        // and every exception is swallowed, not only ActivityNotFoundException.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String uriPrefix = StringCodec.decode(new byte[]{}, new byte[]{});
            Uri uri = Uri.parse(uriPrefix + appId);
            intent.setData(uri);
            String storePackage = StringCodec.decode(new byte[]{}, new byte[]{});
            intent.setPackage(storePackage);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                Intent fallbackIntent = new Intent(Intent.ACTION_VIEW);
                String fallbackUriPrefix = StringCodec.decode(new byte[]{}, new byte[]{});
                Uri fallbackUri = Uri.parse(fallbackUriPrefix + appId);
                fallbackIntent.setData(fallbackUri);
                if (fallbackIntent.resolveActivity(context.getPackageManager()) != null)
                    context.startActivity(fallbackIntent);
            }
        } catch (Exception e) {
        }
    }
}
