/*
 * The Application subclass stores itself in a static field when it is created and initializes
 * xUtils. Every static getter returns that same object, and each returns null before onCreate
 * runs.
 */
package com.zalvodor.zalvodor.base;

import android.app.Application;
import android.content.Context;

import org.xutils.x;

/** The Application: the app-wide Context that the helpers reach through getInstance/getContext. */
public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
    }

    public static App getInstance() {
        return instance;
    }

    public static App getApp() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }
}
