// Stand-in for Connect SDK (not served): the error a TV answers a command with.
package com.connectsdk.service.command;

public class ServiceCommandError extends Exception {
    public ServiceCommandError(String message) {
        super(message);
    }
}
