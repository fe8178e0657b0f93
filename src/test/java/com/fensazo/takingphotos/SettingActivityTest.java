/*
 * Robolectric checks of the settings screen, driven by update data saved through DataSaveUtils.
 * They cover the labels, the QQ and share rows, the back and update rows, feedback and a file
 * picker, sharing through a chooser, and login and logout through CodeLoginActivity with the
 * SpUtils keys they leave. Helpers save update data, click a view and return what it started, or
 * read a TextView.
 */
package com.fensazo.takingphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.takingphotos.feed.FeedbackListActivity;
import com.fensazo.takingphotos.ppua.BrowserActivity;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Any non-empty URL works here, because the tests only compare it with the text placed in the
     * share intent.
     */
    private static final String SHARE_URL = "https://share.example/app";

    @After
    public void clearUpdateData() {
        // The singleton's field outlives each test, so without this a saved update would leak into
        // the next test.
        DataSaveUtils.getInstance().saveUpdate(null);
    }

    /**
     * Saves QQ number 12345, the given share URL and one switch code set to the given value, which
     * the share-row tests turn on or off.
     */
    private static void saveUpdate(String shareUrl, boolean sharingSwitch) {
        DataSaveUtils.getInstance().saveUpdate(
                new UpdateBean("12345", shareUrl, Collections.singletonMap("S0980379", sharingSwitch)));
    }

    /**
     * Clicks the view and returns the next started intent, or null if the click started nothing.
     */
    private static Intent click(SettingActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(SettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void opensWithLabelsAndSharingRow() {
        saveUpdate(SHARE_URL, true);
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);

        // Expects the version name with a v prefix, and the saved QQ number after "QQ:".
        assertEquals("v1.0.0", text(activity, R.id.appVersionName));
        assertEquals("QQ:12345", text(activity, R.id.QQIcon_name));
        assertEquals("登录", text(activity, R.id.log_in_tv));
        assertEquals("《隐私政策》与《用户协议》", text(activity, R.id.yszc_fwxy));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.oneClickSharingLayout).getVisibility());
    }

    @Test
    public void sharingRowHiddenWithoutSwitchUrlOrData() {
        // The share row must stay hidden in each of three cases: the switch off, an empty share
        // URL, or no update data at all.
        saveUpdate(SHARE_URL, false);
        assertEquals(View.GONE, Robolectric.setupActivity(SettingActivity.class)
                .findViewById(R.id.oneClickSharingLayout).getVisibility());
        saveUpdate("", true);
        assertEquals(View.GONE, Robolectric.setupActivity(SettingActivity.class)
                .findViewById(R.id.oneClickSharingLayout).getVisibility());
        DataSaveUtils.getInstance().saveUpdate(null);
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.oneClickSharingLayout).getVisibility());
        // Without update data there is no number, so the QQ label shows only "QQ".
        assertEquals("QQ", text(activity, R.id.QQIcon_name));
    }

    @Test
    public void backClosesAndUpdateShowsLatestToast() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        // With nothing saved, the update row is expected to toast "already latest version" and
        // leave the screen open.
        activity.findViewById(R.id.updateAppLayout).performClick();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.backIcon).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void qqRowOpensChatWithTheNumber() {
        saveUpdate(SHARE_URL, true);
        Intent intent = click(Robolectric.setupActivity(SettingActivity.class), R.id.QQLayout);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The QQ row opens a view intent on QQ's chat scheme, with the saved number as uin.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=12345", intent.getDataString());
    }

    @Test
    public void qqRowWithoutDataShowsToast() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        // Without update data no activity starts, and the "QQ not installed" toast appears
        // instead.
        assertNull(click(activity, R.id.QQLayout));
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackAndFileRowsOpenTheirScreens() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        assertEquals(FeedbackListActivity.class.getName(),
                click(activity, R.id.feedbackLayout).getComponent().getClassName());

        activity.findViewById(R.id.fileLayout).performClick();
        // The file row asks for a result with request code 1, for any MIME type, limited to
        // openable content.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("*/*", picker.intent.getType());
        assertTrue(picker.intent.hasCategory(Intent.CATEGORY_OPENABLE));
    }

    @Test
    public void shareRowSharesTheUrl() {
        saveUpdate(SHARE_URL, true);
        Intent chooser = click(Robolectric.setupActivity(SettingActivity.class), R.id.oneClickSharingLayout);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("拍照识文字", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The plain-text send intent sits inside the chooser under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(SHARE_URL, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Runs CodeLoginActivity on the given intent, fills both fields and presses the button, then
     * returns the activity so callers can check isFinishing.
     */
    private static CodeLoginActivity login(Intent intent, String phone, String code) {
        CodeLoginActivity login = Robolectric.buildActivity(CodeLoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_code)).setText(code);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void loginShowsMaskedNumberOnReturn() {
        // Uses a controller so the same settings screen can be paused and resumed after login.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        Intent intent = click(controller.get(), R.id.log_in);
        assertEquals(CodeLoginActivity.class.getName(), intent.getComponent().getClassName());

        assertTrue(login(intent, "12345678901", "6666").isFinishing());
        // Pausing and resuming lets the screen refresh, so the login row shows the new state.
        controller.pause().resume();

        assertTrue(SpUtils.getInstance().getBoolean("user_name"));
        assertEquals("6666", SpUtils.getInstance().getString("login_code"));
        // An 11-digit number keeps its first three and last four digits, so 12345678901 becomes
        // 123****8901.
        assertEquals("123****8901", text(controller.get(), R.id.log_in_tv));

        // A 5-digit number is shown whole in the logged-in label instead of masked.
        login(intent, "12345", "6666");
        controller.pause().resume();
        assertEquals("已登录(12345)", text(controller.get(), R.id.log_in_tv));
    }

    @Test
    public void loginWithAnEmptyFieldStoresNothing() {
        // An empty code fails the check, so the screen stays open and nothing is written;
        // getString gives null for a missing key.
        CodeLoginActivity login = login(new Intent(), "12345678901", "");
        assertFalse(login.isFinishing());
        assertFalse(SpUtils.getInstance().getBoolean("user_name"));
        assertNull(SpUtils.getInstance().getString("phone_number"));
        assertEquals("请输入手机号和验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginRowLogsOutWhenLoggedIn() {
        login(new Intent(), "12345678901", "6666");
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);

        assertNull(click(activity, R.id.log_in));

        // Logout starts nothing. It clears the flag, removes phone_number, and sets login_phone to
        // empty instead of removing it.
        assertFalse(SpUtils.getInstance().getBoolean("user_name"));
        assertNull(SpUtils.getInstance().getString("phone_number"));
        assertEquals("", SpUtils.getInstance().getString("login_phone"));
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("登录", text(activity, R.id.log_in_tv));
    }

    @Test
    public void agreementLinkOpensBrowser() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        TextView links = activity.findViewById(R.id.yszc_fwxy);
        Spanned text = (Spanned) links.getText();
        // The first six characters, 《隐私政策》, hold the privacy-policy span.
        text.getSpans(0, 6, ClickableSpan.class)[0].onClick(links);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://cdn.agreements.example/jy/jyfy/privacy_policy.html", intent.getStringExtra("URL"));
        assertEquals("隐私政策", intent.getStringExtra("name"));
    }
}
