/*
 * Sends the app's HTTP requests and probes URLs. GET and POST go through the xUtils `x.http()`
 * request queue, and a direct HttpURLConnection call reports a URL's content length. requestPost
 * first adds the shared device and install fields to the caller's params through addCommonParams.
 * Both request methods then log the URI, flatten the parameters for a failure record and check
 * connectivity before queuing. Outcomes reach the ApiCallback as codes: 200 for success, the
 * server status for POST, -1 for a parse or handler exception, -2 for no network or a transport
 * error, and 0 for an empty GET body.
 */
package app.net;

import android.os.Build;
import android.text.TextUtils;

import com.zalvodor.zalvodor.data.model.user.RequestLog;
import com.zalvodor.zalvodor.data.model.remote.FileInfo;
import com.zalvodor.zalvodor.data.model.remote.PagedResponse;
import com.zalvodor.zalvodor.base.App;

import app.device.Constants;
import app.device.SettingsStore;
import app.stats.AppUtils;
import app.stats.DeviceInfo;
import app.stats.JsonUtils;
import app.stats.Logger;
import app.stats.NetworkUtil;
import app.stats.PrefKeys;
import app.stats.PreferenceHelper;
import app.stats.ResourceUtils;
import app.stats.StringCodec;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpHelper {

    public static String getApiUrl() {
        return Constants.MAIN_URL;
    }

    /**
     * Reads one response header and parses it as a long. Returns -1 when the connection is null,
     * the header is missing or empty, or the text is not a number; for example "2048" gives 2048
     * and "abc" gives -1.
     */
    public static long getContentLength(HttpURLConnection connection) {
        long len = -1;
        if (connection == null) {
            return -1;
        }
        String contentLength = connection.getHeaderField(StringCodec.decode(new byte[]{}, new byte[]{}));
        if (contentLength == null || TextUtils.isEmpty(contentLength)) {
            return len;
        }
        try {
            return Long.parseLong(contentLength);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return len;
        }
    }

    /**
     * Joins the string parameters as key=value pairs in list order, using each value's raw
     * getValueStr text; for example a=1 and b=2 give "a=1&b=2", and an empty list gives "". Each
     * pair is also logged at debug level.
     */
    public static String buildQueryString(RequestParams params) {
        StringBuffer buffer = new StringBuffer("");
        List<KeyValue> paramList = params.getStringParams();
        for (int i = 0; i < paramList.size(); i++) {
            KeyValue value = paramList.get(i);
            // The separator goes before every pair except the first, so the result has no leading
            // or trailing "&".
            if (i != 0) {
                buffer.append("&");
            }
            buffer.append(value.key + "=" + value.getValueStr());
            Logger.debug("[" + value.key + "] == [" + value.getValueStr() + "]");
        }
        return buffer.toString();
    }

    public static String getBackupApiUrl() {
        return Constants.BACKUP_URL;
    }

    /**
     * Appends the shared fields to the same params object and returns it, so the caller's own
     * parameters stay in place. Values include the time, version code and name, OS release,
     * Android ID, language, model, install time, stored referrer, a root flag, channel, time zone,
     * network type and a SettingsStore flag.
     */
    public static RequestParams addCommonParams(RequestParams params) {
        // Integer division turns epoch milliseconds into whole seconds, e.g. 12345678 becomes
        // 12345; install time below is converted the same way.
        params.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() / 1000);
        params.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        params.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), "" + DeviceInfo.getVersionCode(App.getContext()));
        params.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
        params.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), DeviceInfo.getAndroidId(App.getContext()));
        params.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), DeviceInfo.getVersionName(App.getContext()));
        params.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), AppUtils.getLanguage(ResourceUtils.getLocale()));
        params.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), Build.MODEL);
        params.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), "412");
        long timestamp = AppUtils.getInstallTime() / 1000;
        params.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), timestamp);
        // The referrer falls back to "" when nothing is saved under PrefKeys.REFERRER, so this
        // field is always added.
        String referrerString = PreferenceHelper.getString(App.getInstance(), PrefKeys.REFERRER, "");
        params.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), referrerString);
        // The root flag is sent as the string "1" or "0", while the SettingsStore flag below is
        // sent as the integer 1 or 0.
        params.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), AppUtils.isRooted() ? "1" : "0");
        params.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), AppUtils.getAppChannel(App.getContext()));
        params.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), AppUtils.getTimeZone());
        params.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), AppUtils.getNetworkType(App.getContext()));
        if (SettingsStore.getInstance().isEnabled()) {
            params.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), 1);
        } else {
            params.addParameter(StringCodec.decode(new byte[]{}, new byte[]{}), 0);
        }
        return params;
    }

    /**
     * Sends params as a GET without the shared fields, with a 10-second connect timeout. The URI,
     * the query string and the start time are captured before queuing so the failure record can
     * use them.
     */
    public static void requestGet(final RequestParams params, final ApiCallback callback, final String tag) {
        final String urlString = logUrl(params);
        final String paramString = buildQueryString(params);
        final long startTime = System.currentTimeMillis();
        params.setConnectTimeout(10000);
        // When offline, this reports -2 with StringCodec's getString(334) text before anything is
        // queued, so none of the xUtils callbacks run.
        if (!NetworkUtil.isConnected(App.getContext())) {
            callback.onFailure(-2, StringCodec.getInstance().getString(334));
            return;
        }
        x.http().request(HttpMethod.GET, params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean b) {
                if (TextUtils.isEmpty(tag)) {
                    Logger.error("[netAccess faile]: " + ex.toString());
                } else {
                    Logger.error("[" + tag + "]-[netAccess faile]: " + ex.toString());
                }
                // ExtendedApiCallback receives "exp" in place of a body because no response
                // arrived.
                if (callback instanceof ExtendedApiCallback) {
                    ((ExtendedApiCallback) callback).onResult(-2, "net error:" + ex.toString(), "exp");
                } else {
                    callback.onFailure(-2, "net error:" + ex.toString());
                }
            }

            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(tag)) {
                    Logger.info("[netAccess success]: " + result);
                } else {
                    Logger.info("[" + tag + "]-[netAccess success]: " + result);
                }
                try {
                    // A null or empty body is reported as failure code 0 instead of success.
                    if (TextUtils.isEmpty(result)) {
                        callback.onFailure(0, "no_result");
                        return;
                    }
                    callback.onSuccess(200, result);
                } catch (Exception ex) {
                    if (callback instanceof ExtendedApiCallback) {
                        ((ExtendedApiCallback) callback).onResult(-1, "json：" + ex.toString(), result);
                    } else {
                        callback.onFailure(-1, "json：" + ex.toString());
                    }
                    // Records the URL, flattened params, body, error text, and start and end times
                    // as millisecond strings, then passes the record to JsonUtils.toJson.
                    RequestLog requestLog = new RequestLog();
                    requestLog.url = urlString;
                    requestLog.requestParam = paramString;
                    requestLog.result = result;
                    requestLog.errorMsg = ex.toString();
                    requestLog.startTime = startTime + "";
                    requestLog.endTime = "" + System.currentTimeMillis();
                    JsonUtils.toJson(requestLog);
                }
            }

            // Cancellation and completion are ignored, so a cancelled request reaches neither
            // onSuccess nor onFailure of the callback.
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * The returned URI is what both request methods store as the URL in the failure record.
     */
    public static String logUrl(RequestParams params) {
        Logger.debug("[url] == [" + params.getUri() + "]");
        return params.getUri();
    }

    /**
     * addCommonParams changes rawParams itself, so the logged URI, the flattened string and the
     * sent body all include the shared fields. Unlike GET, the body is parsed and its status field
     * decides the outcome.
     */
    public static void requestPost(RequestParams rawParams, final ApiCallback callback, final String tag) {
        final RequestParams params = addCommonParams(rawParams);
        final String urlString = logUrl(params);
        final String paramString = buildQueryString(params);
        final long startTime = System.currentTimeMillis();
        params.setConnectTimeout(10000);
        // Offline handling logs under the tag, then reports -2 with the same StringCodec message
        // as GET.
        if (!NetworkUtil.isConnected(App.getContext())) {
            if (TextUtils.isEmpty(tag)) {
                Logger.error("[netAccess faile]:");
            } else {
                Logger.error("[" + tag + "]-" + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            callback.onFailure(-2, StringCodec.getInstance().getString(334));
            return;
        }
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            // Transport errors are reported here without the logging that GET does.
            @Override
            public void onError(Throwable ex, boolean b) {
                if (callback instanceof ExtendedApiCallback) {
                    ((ExtendedApiCallback) callback).onResult(-2, "net error:" + ex.toString(), "exp");
                } else {
                    callback.onFailure(-2, "net error:" + ex.toString());
                }
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // Only status 200 counts as success, and the callback gets the unparsed body.
                    // A status of 401, for example, goes to onResult(401, msg, body) or
                    // onFailure(401, msg). If parsing throws or returns null, reading status
                    // throws, and the catch reports -1.
                    PagedResponse response = JsonUtils.fromJson(result, PagedResponse.class);
                    int status = response.status;
                    if (status == 200) {
                        callback.onSuccess(status, result);
                    } else if (callback instanceof ExtendedApiCallback) {
                        ((ExtendedApiCallback) callback).onResult(status, response.msg, result);
                    } else {
                        callback.onFailure(status, response.msg);
                    }
                } catch (Exception ex) {
                    if (callback instanceof ExtendedApiCallback) {
                        ((ExtendedApiCallback) callback).onResult(-1, "json：" + ex.toString(), result);
                    } else {
                        callback.onFailure(-1, "json：" + ex.toString());
                    }
                    RequestLog requestLog = new RequestLog();
                    requestLog.url = urlString;
                    requestLog.requestParam = paramString;
                    requestLog.result = result;
                    requestLog.errorMsg = ex.toString();
                    requestLog.startTime = startTime + "";
                    requestLog.endTime = "" + System.currentTimeMillis();
                    JsonUtils.toJson(requestLog);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public static String fetchFrom(String urlString) {
        return readUrlText(Logger.TAG, urlString);
    }

    /**
     * Opens the URL with one request header, no caching, redirects followed, and 5-second connect
     * and read timeouts. On HTTP 200 it returns FileInfo JSON holding the length from
     * getContentLength, which is -1 when unknown. Any other status or any exception returns "".
     */
    public static String readUrlText(String tag, String url) {
        String downLoadInfo = "";
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestProperty(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
            connection.setUseCaches(false);
            // Following redirects means the 200 check and the length apply to the final target,
            // not to a redirect response.
            connection.setInstanceFollowRedirects(true);
            connection.setReadTimeout(5000);
            connection.setConnectTimeout(5000);
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                FileInfo fileInfo = new FileInfo();
                fileInfo.contentLength = getContentLength(connection);
                downLoadInfo = JsonUtils.toJson(fileInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Disconnect runs in finally whenever the connection was opened, including after an
            // exception, and its own failure is only printed.
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return downLoadInfo;
    }
}
