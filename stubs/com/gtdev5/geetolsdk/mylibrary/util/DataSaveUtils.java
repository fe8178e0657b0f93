// Stand-in for the maker's SDK (not served): keeps the update data that the SDK's server sends.
// That server is not rebuilt, so the data stays null until something saves it.
package com.gtdev5.geetolsdk.mylibrary.util;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;

public class DataSaveUtils {
    private static final DataSaveUtils INSTANCE = new DataSaveUtils();
    private UpdateBean update;

    public static DataSaveUtils getInstance() {
        return INSTANCE;
    }

    public UpdateBean getUpdate() {
        return update;
    }

    public void saveUpdate(UpdateBean update) {
        this.update = update;
    }
}
