/*
 * Passes the application to the SDK's Utils.init when the process starts, before any activity
 * runs.
 */
package com.fensazo.takingphotos;

import android.app.Application;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
