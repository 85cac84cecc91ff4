package com.zalvodor.zalvodor.data.model.remote;

/** The envelope of every backend reply. */
public class PagedResponse {
    public int status;
    public String msg;
}
