/*
 * Robolectric checks of the launch flow. On first launch the agreement dialog shows over view_bg.
 * Agreeing stores the flag, hides the background and opens SettingActivity, while either decline
 * view stores false and closes. A stored agreement skips the dialog, and the dialog's second link
 * opens BrowserActivity with its page. A last test pins the AdCode values.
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
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fensazo.takingphotos.adset.AdCode;
import com.fensazo.takingphotos.ppua.BrowserActivity;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Searches the most recently shown dialog, not the activity, because the agreement buttons and
     * text belong to the dialog's layout.
     */
    private static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void firstLaunchShowsDialogAndAgreeOpensSettings() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View background = activity.findViewById(R.id.view_bg);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, background.getVisibility());

        dialogView(R.id.sa_agree).performClick();

        // getBoolean without a default reads false for a missing key, so this passes only if
        // agreeing wrote true.
        assertTrue(SpUtils.getInstance().getBoolean("service_agreement"));
        assertEquals(View.GONE, background.getVisibility());
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bothDisagreeViewsStoreFalseAndClose() {
        // Both decline views, sa_disagree and sa_disagree_ll, must behave the same, and each pass
        // sets up a fresh activity and dialog.
        for (int id : new int[]{R.id.sa_disagree, R.id.sa_disagree_ll}) {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            dialogView(id).performClick();

            // The default here is true, so the assertion fails unless false was actually stored,
            // not merely left unset.
            assertFalse(SpUtils.getInstance().getBoolean("service_agreement", true));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void storedAgreementSkipsDialog() {
        // The first launch plus agreeing stores the flag in preferences, and the second launch
        // then reads it.
        Robolectric.setupActivity(MainActivity.class);
        dialogView(R.id.sa_agree).performClick();
        // Clearing the dialog record lets the null check below show that the second launch opened
        // no dialog at all.
        ShadowDialog.reset();

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, activity.findViewById(R.id.view_bg).getVisibility());
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dialogLinkOpensBrowserWithThePage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TextView content = (TextView) dialogView(R.id.sa_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The agreement text must hold exactly two clickable spans, and the second is the 用户协议
        // link.
        assertEquals(2, links.length);
        links[1].onClick(content);
        // The intent is read right after the link click and before agreeing, so it is the one the
        // link started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        dialogView(R.id.sa_agree).performClick();

        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("用户协议", intent.getStringExtra("name"));
        // Builds BrowserActivity from the link's own intent, so the loaded page and the title come
        // from its extras.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        // The WebView is the only child of android.R.id.content, so it is found at index 0.
        WebView webView = (WebView) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://cdn.agreements.example/jy/jyfy/user_agreemen.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("用户协议", browser.getTitle().toString());
    }

    @Test
    public void adCodeGivesThisBuildsValues() {
        // Pins the exact AdCode values of this build, so a change to any of them fails here.
        assertEquals("YOUR_AD_APP_ID_PZSWZ", AdCode.getAdAppId());
        assertEquals("YOUR_SPLASH_ID_PZSWZ", AdCode.getSplashId());
        assertEquals("", AdCode.getDiscernResultActivityId());
        assertEquals("", AdCode.getTranslationActivityId());
        assertEquals("", AdCode.getCropImageActivityId());
        assertEquals("YOUR_SWT_CODE_PZSWZ", AdCode.getAdSwtCode());
    }
}
