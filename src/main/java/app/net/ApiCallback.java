package app.net;

public interface ApiCallback {
    /**
     * @param code   this should be errorCode
     * @param reason the error reason
     */
    void onFailure(int code, String reason);

    /**
     * @param result     content
     */
    void onSuccess(int httpStatus, String result);
}
