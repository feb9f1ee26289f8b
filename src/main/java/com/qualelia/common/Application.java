/*
 * Keeps a static reference to the running Application so getInstance can return it from anywhere;
 * it is null until onCreate sets it and again after onTerminate clears it.
 */
package com.qualelia.common;

import android.content.Context;

import java.io.File;

public class Application extends android.app.Application {

    private static Application mInstance = null;

    private static Context mContext;
    private File cacheDir;

    public Application() {
    }

    public static Application getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        mInstance = this;
        mContext = getApplicationContext();
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        mInstance = null;
        super.onTerminate();
    }

}
