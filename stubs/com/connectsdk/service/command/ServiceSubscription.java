// Stand-in for Connect SDK (not served): a subscription to a TV's events, ended with unsubscribe().
package com.connectsdk.service.command;

public interface ServiceSubscription<T> {
    void unsubscribe();
}
