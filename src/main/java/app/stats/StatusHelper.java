/*
 * Maps brand names to image resources and passes network results on to a caller-supplied callback.
 * getImageResource compares an upper-cased name with decoded strings and falls back to a mipmap
 * image. requestResult hands a URL to ApiClient.loadCachedData and relays success or failure, with
 * the code and message unchanged, to the callback passed as its argument, not to the field set by
 * setCallback.
 */
package app.stats;

import android.text.TextUtils;

import com.zalvodor.zalvodor.R;

import app.net.ApiClient;
import app.net.ApiCallback;

import java.util.Locale;

public class StatusHelper {
    public ResultCallback callback;

    public interface ResultCallback {
        void onSuccess(int code,String msg);
        void onFailure(int code,String msg);
    }

    public static int getImageResource(String brandName) {
        // Upper-casing with Locale.ROOT keeps the match independent of the device language; a null
        // brandName throws before any comparison is made.
        if (TextUtils.equals(brandName.toUpperCase(Locale.ROOT), StringCodec.decode(new byte[]{}, new byte[]{}))) {
            return R.drawable.s25priest_remind;
        } else if (TextUtils.equals(brandName.toUpperCase(Locale.ROOT), StringCodec.decode(new byte[]{}, new byte[]{}))) {
            return R.drawable.w16foresee_glowered;
        } else if (TextUtils.equals(brandName.toUpperCase(Locale.ROOT), StringCodec.decode(new byte[]{}, new byte[]{}))) {
            return R.drawable.r23corner_overcoats;
        } else if (TextUtils.equals(brandName.toUpperCase(Locale.ROOT), StringCodec.decode(new byte[]{}, new byte[]{}))) {
            return R.drawable.r1refresh_rigged;
        } else {
            return R.mipmap.v13tempers_constrain;
        }
    }

    public static void requestResult(String url, ResultCallback callback) {
        System.currentTimeMillis();
        ApiClient.loadCachedData(url, new ApiCallback() {
            @Override
            public void onFailure(int code, String msg) {
                if (callback != null) {
                    callback.onFailure(code, msg);
                }
            }

            @Override
            public void onSuccess(int code, String msg) {
                if (callback != null) {
                    callback.onSuccess(code, msg);
                }
            }
        });
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }
}
