package app.net;

public interface ExtendedApiCallback extends ApiCallback {
    /**
     * @param httpStatus http code
     * @param result   string result
     * @param extra 额外字段
     */
    void onResult(int httpStatus,String result, String extra);
}
