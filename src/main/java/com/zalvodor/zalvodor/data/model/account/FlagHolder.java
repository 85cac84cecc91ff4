package com.zalvodor.zalvodor.data.model.account;

/** Posted on EventBus after a purchase, so the Premium page refreshes. */
public class FlagHolder {
    public final int flag;

    public FlagHolder(int flag) {
        this.flag = flag;
    }
}
