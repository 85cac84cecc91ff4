package com.zalvodor.zalvodor.data.model.user;

/** A failed request, as logged. */
public class RequestLog {
    public String url;
    public String requestParam;
    public String result;
    public String errorMsg;
    public String startTime;
    public String endTime;
}
