/*
 * Builds requests to a backend service. Each method appends a numbered endpoint path to
 * HttpHelper's base URL, adds form parameters whose names come from StringCodec.decode, and passes
 * the RequestParams and the callback to HttpHelper for sending. Most calls use requestPost on the
 * main API URL. uploadDataPoints instead uses requestGet on the backup URL. loadCachedData sends
 * nothing: it reads through HttpHelper.fetchFrom on a pool thread and replies on the main thread.
 * Several methods also attach state read at call time from SettingsStore, PreferenceHelper or
 * BillingManager.
 */
package app.net;

import android.text.TextUtils;

import com.zalvodor.zalvodor.base.App;

import app.auth.BillingManager;
import app.device.SettingsStore;
import app.stats.PrefKeys;
import app.stats.PreferenceHelper;
import app.stats.StringCodec;
import app.stats.TaskRunner;
import com.android.billingclient.api.Purchase;

import java.util.Map;

import org.xutils.http.RequestParams;

public class ApiClient {
    public static void post322(String first, String second, ApiCallback callback) {
        String api = HttpHelper.getApiUrl() + "/322/";
        RequestParams requestParams = new RequestParams(api);
        requestParams.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), first);
        requestParams.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), second);
        // Every request method here passes an extra decoded string to HttpHelper alongside the
        // params and callback.
        HttpHelper.requestPost(requestParams, callback, StringCodec.decode(new byte[]{}, new byte[]{}));
    }
    public static void loadCachedData(final String key, final ApiCallback callback) {
        // The fetch runs on a pool thread so the read stays off the main thread.
        TaskRunner.runOnPool(new Runnable() {
            @Override
            public void run() {
                final String cached = HttpHelper.fetchFrom(key);
                // The result is posted back so both callback methods run on the main thread.
                TaskRunner.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty cache is reported as failure code -1. Any non-empty text
                        // succeeds with 0 as the status, which is not a real HTTP code.
                        if (TextUtils.isEmpty(cached)) {
                            callback.onFailure(-1, StringCodec.decode(new byte[]{}, new byte[]{}));
                        } else {
                            callback.onSuccess(0, cached);
                        }
                    }
                });
            }
        });
    }
    /**
     * Parameters are added in this order: the number, the three strings, the optional purchase
     * token, then the stored preference value.
     */
    public static void submitFeedback(int number, String first, String second, String third, ApiCallback callback) {
        String api = HttpHelper.getApiUrl() + "/5/";
        RequestParams requestParams = new RequestParams(api);
        requestParams.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), number);
        requestParams.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), first);
        requestParams.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), second);
        requestParams.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), third);
        // A token is attached only when BillingManager lists at least one purchase, and only the
        // first listed purchase's token is used.
        if (BillingManager.getInstance().getPurchases().size() > 0) {
            Purchase purchase = BillingManager.getInstance().getPurchases().get(0);
            requestParams.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), purchase.getPurchaseToken());
        }
        // This value is always sent, with an empty string as the fallback when nothing is stored
        // under REQUEST_VALUE.
        requestParams.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}),
                PreferenceHelper.getString(App.getContext(), PrefKeys.REQUEST_VALUE, ""));
        HttpHelper.requestPost(requestParams, callback, StringCodec.decode(new byte[]{}, new byte[]{}));
    }
    public static void fetchUser(String value, ApiCallback callback) {
        String api = HttpHelper.getApiUrl() + "/115/";
        RequestParams requestParams = new RequestParams(api);
        requestParams.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), value);
        HttpHelper.requestPost(requestParams, callback, StringCodec.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * The five caller values are posted in argument order, with no stored state added.
     */
    public static void uploadPurchases(String first, String second, String third, String fourth, String fifth, ApiCallback callback) {
        String api = HttpHelper.getApiUrl() + "/323/";
        RequestParams requestParams = new RequestParams(api);
        requestParams.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), first);
        requestParams.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), second);
        requestParams.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), third);
        requestParams.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), fourth);
        requestParams.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), fifth);
        HttpHelper.requestPost(requestParams, callback, StringCodec.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * No parameters are sent, so the endpoint path alone selects the response.
     */
    public static void fetchLanguageStrings(ApiCallback callback) {
        String api = HttpHelper.getApiUrl() + "/192/";
        RequestParams requestParams = new RequestParams(api);
        HttpHelper.requestPost(requestParams, callback, StringCodec.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Each map entry becomes one parameter with its own key, so here the caller chooses the
     * parameter names.
     */
    public static void uploadDataPoints(Map<String, String> paramsMap, ApiCallback callback) {
        // Any exception while building or sending the request is swallowed, including a null map.
        // In that case the callback may never be called.
        try {
            String api = HttpHelper.getBackupApiUrl() + "/datapoint/";
            RequestParams requestParams = new RequestParams(api);
            for (Map.Entry<String, String> e : paramsMap.entrySet()) {
                requestParams.addParameter(e.getKey(), e.getValue());
            }
            HttpHelper.requestGet(requestParams, callback, StringCodec.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            // Failures while sending data points are ignored.
        }
    }
    public static void fetchUpgrade(ApiCallback callback) {
        String api = HttpHelper.getApiUrl() + "/300/";
        RequestParams requestParams = new RequestParams(api);
        // The auth token is read from SettingsStore each time the method is called.
        requestParams.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), SettingsStore.getInstance().getAuthToken());
        HttpHelper.requestPost(requestParams, callback, StringCodec.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Like fetchLanguageStrings, this request carries no parameters.
     */
    public static void fetchStatus78(ApiCallback callback) {
        String api = HttpHelper.getApiUrl() + "/78/";
        RequestParams requestParams = new RequestParams(api);
        HttpHelper.requestPost(requestParams, callback, StringCodec.decode(new byte[]{}, new byte[]{}));
    }
    public static void reportPurchase(String first, String second, String third, String fourth, ApiCallback callback) {
        String api = HttpHelper.getApiUrl() + "/383/";
        RequestParams requestParams = new RequestParams(api);
        requestParams.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), first);
        requestParams.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), second);
        requestParams.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), third);
        requestParams.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), fourth);
        // Three fixed values follow the four caller values. After them come the stored user id and
        // email.
        requestParams.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), "1");
        requestParams.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), "2");
        requestParams.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), "1");
        requestParams.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), SettingsStore.getInstance().getUserId());
        requestParams.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}),
                SettingsStore.getInstance().getEmail());
        HttpHelper.requestPost(requestParams, callback, StringCodec.decode(new byte[]{}, new byte[]{}));
    }
}
