/*
 * Two static helpers: one looks up a feature switch in the SDK's saved update data, and the other
 * reads the app's version name from the package manager.
 */
package com.fensazo.takingphotos.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;

public class UtilsNew {

    // True only when the update data holds the switch with this code turned on.
    public static boolean isOpenBySwt(String code) {
        UpdateBean update = DataSaveUtils.getInstance().getUpdate();
        // A code missing from the map gives null, which Boolean.TRUE.equals treats as off instead
        // of unboxing and throwing.
        return update != null && Boolean.TRUE.equals(update.getSwt().get(code));
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, callers get an empty name, not an exception.
            return "";
        }
    }
}
