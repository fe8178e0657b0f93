/*
 * Maps the application ID fixed into the current build to its ad parameters: an app ID, a splash
 * ID, three screen-specific IDs and a switch code. Every getter is static and stateless and
 * switches on BuildConfig.APPLICATION_ID, so a given build always takes the same branch, and
 * callers may invoke the getters in any order.
 */
package com.fensazo.takingphotos.adset;

import com.fensazo.takingphotos.BuildConfig;

// 各应用包名，按当前包名选取对应的广告参数
public class AdCode {
    /**
     * These must stay compile-time constants because they serve as case labels in the string
     * switches below; making one non-final or computed would stop compilation.
     */
    public static final String PTSZFY = "com.fensazo.paitushizi";
    public static final String PZSWZ = "com.fensazo.takingphotos";
    public static final String PZFY = "com.fensazo.tptranslation";
    public static final String TPFY = "com.ziye.pictutrtrans";
    public static final String TPWZSMW = "com.kuaifanxin.imagescanking";
    public static final String WZSMDS = "com.fensazo.textscanmaster";

    // 获取广告ID
    public static String getAdAppId() {
        // A string switch matches with equals, so the package name must match exactly, including
        // case; any ID not listed falls to the default, which reuses the PZFY value.
        switch (BuildConfig.APPLICATION_ID) {
            case PTSZFY:
                return "YOUR_AD_APP_ID_PTSZFY";
            case PZSWZ:
                return "YOUR_AD_APP_ID_PZSWZ";
            case PZFY:
                return "YOUR_AD_APP_ID_PZFY";
            case WZSMDS:
                return "YOUR_AD_APP_ID_WZSMDS";
            case TPWZSMW:
                return "YOUR_AD_APP_ID_TPWZSMW";
            case TPFY:
                return "YOUR_AD_APP_ID_TPFY";
            default:
                return "YOUR_AD_APP_ID_PZFY";
        }
    }

    //获取启动广告ID
    public static String getSplashId() {
        // The empty initial value is never returned, because every branch, including default,
        // assigns id before the break.
        String id = "";
        switch (BuildConfig.APPLICATION_ID) {
            case PTSZFY:
                id = "YOUR_SPLASH_ID_PTSZFY";
                break;
            case PZSWZ:
                id = "YOUR_SPLASH_ID_PZSWZ";
                break;
            case PZFY:
                id = "YOUR_SPLASH_ID_PZFY";
                break;
            case WZSMDS:
                id = "YOUR_SPLASH_ID_WZSMDS";
                break;
            case TPWZSMW:
                id = "YOUR_SPLASH_ID_TPWZSMW";
                break;
            case TPFY:
                id = "YOUR_SPLASH_ID_TPFY";
                break;
            default:
                // Unlisted package names get the PZFY splash ID, the same fallback getAdAppId
                // uses.
                id = "YOUR_SPLASH_ID_PZFY";
                break;
        }
        return id;
    }

    //获取扫描结果界面广告
    public static String getDiscernResultActivityId() {

        String id = "";
        // There is no default branch here, so an application ID outside the six constants keeps
        // the initial empty string, as do five of the listed apps; only PZFY yields a non-empty
        // ID.
        switch (BuildConfig.APPLICATION_ID) {
            case PTSZFY:
                id = "";
                break;
            case PZSWZ:
                id = "";
                break;
            case PZFY:
                id = "YOUR_DISCERN_RESULT_AD_ID_PZFY";
                break;
            case WZSMDS:
                id = "";
                break;
            case TPWZSMW:
                id = "";
                break;
            case TPFY:
                id = "";
                break;
        }
        return id;
    }

    //获取翻译界面广告
    public static String getTranslationActivityId() {

        String id = "";
        // Follows the same shape as the result-screen lookup: only PZFY returns a non-empty value,
        // and every other package, listed or not, returns an empty string.
        switch (BuildConfig.APPLICATION_ID) {
            case PTSZFY:
                id = "";
                break;
            case PZSWZ:
                id = "";
                break;
            case PZFY:
                id = "YOUR_TRANSLATION_AD_ID_PZFY";
                break;
            case WZSMDS:
                id = "";
                break;
            case TPWZSMW:
                id = "";
                break;
            case TPFY:
                id = "";
                break;
        }
        return id;
    }

    //获取裁切界面广告
    public static String getCropImageActivityId() {

        String id = "";
        // As with the other screen lookups, only a PZFY build gets a non-empty crop-screen ID.
        switch (BuildConfig.APPLICATION_ID) {
            case PTSZFY:
                id = "";
                break;
            case PZSWZ:
                id = "";
                break;
            case PZFY:
                id = "YOUR_CROP_IMAGE_AD_ID_PZFY";
                break;
            case WZSMDS:
                id = "";
                break;
            case TPWZSMW:
                id = "";
                break;
            case TPFY:
                id = "";
                break;
        }
        return id;
    }

    //获取广告开关设置代码
    public static String getAdSwtCode() {
        // Like getAdAppId, this falls back to the PZFY code, so an unlisted build shares PZFY's
        // switch code.
        switch (BuildConfig.APPLICATION_ID) {
            case PTSZFY:
                return "YOUR_SWT_CODE_PTSZFY";
            case PZSWZ:
                return "YOUR_SWT_CODE_PZSWZ";
            case PZFY:
                return "YOUR_SWT_CODE_PZFY";
            case WZSMDS:
                return "YOUR_SWT_CODE_WZSMDS";
            case TPWZSMW:
                return "YOUR_SWT_CODE_TPWZSMW";
            case TPFY:
                return "YOUR_SWT_CODE_TPFY";
            default:
                return "YOUR_SWT_CODE_PZFY";
        }
    }
}
