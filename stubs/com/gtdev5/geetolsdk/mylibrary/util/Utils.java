// Stand-in for the maker's SDK (not served): holds the application context and the login info.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;

public class Utils {
    private static Context context;

    // Called once, by the app's Application class.
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setLoginInfo(String userId, String phone, String code) {
        SpUtils.getInstance().putString("login_user_id", userId);
        SpUtils.getInstance().putString("login_phone", phone);
        SpUtils.getInstance().putString("login_code", code);
    }
}
