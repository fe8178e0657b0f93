/*
 * Shows a consent dialog with two tappable policy titles until the user agrees, and reports the
 * outcome through CallBack. A boolean stored in SpUtils under "service_agreement" decides the
 * path: when it is already true, no dialog appears and cansel() runs at once; otherwise the dialog
 * is built and its buttons write the flag and pick the callback. The static dialog field is shared
 * across calls so a second request while one is on screen is ignored. The caller's view_bg is
 * shown while consent is missing and hidden only once the user agrees.
 */
package com.fensazo.takingphotos;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.takingphotos.ppua.BrowserActivity;

public class ServiceAgreementDialog {
    /**
     * Last dialog this class showed; it is static so a second call while it is on screen returns
     * early, and so the button listeners can dismiss it.
     */
    private static AlertDialog dialog;

    public static void showServiceAgreementDialog(Context context, View view_bg, CallBack listener) {


        // Returns without calling the listener, so a repeated call while the dialog is displayed
        // produces no callback at all.
        if (dialog != null && dialog.isShowing()) return;

        // The flag defaults to false, so on a first launch the dialog is always shown.
        boolean agreed = SpUtils.getInstance().getBoolean("service_agreement", false);
        if (!agreed) {

            // The background view stays visible for as long as consent is missing; only the agree
            // button hides it.
            view_bg.setVisibility(View.VISIBLE);
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.service_agreement, null);

            TextView contentText = dialogView.findViewById(R.id.sa_content);


            String content = "尊敬的用户，欢迎使用本软件，为了保护你的个人隐私和信息安全，请务必在使用前认真阅读《隐私政策》与《用户协议》，同意并接受里面的所有条款方可继续使用本软件，谢谢合作。";
            SpannableStringBuilder builderSS = new SpannableStringBuilder();

            // Each title is six characters, the two brackets plus four, so a start + 6 ends right
            // after "》". If a title is missing, indexOf gives -1 and setSpan throws.
            int privacyStart = content.indexOf("《隐私政策》");
            int agreementStart = content.indexOf("《用户协议》");

            builderSS.append(content);
            // Each span opens BrowserActivity with the page address under "URL" and the title
            // under "name". Overriding updateDrawState without calling super drops both the
            // default underline and the default link colour, so the ForegroundColorSpans below
            // supply the colour.
            final ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, BrowserActivity.class);
                    intent.putExtra("URL", "https://cdn.agreements.example/jy/jyfy/privacy_policy.html");
                    intent.putExtra("name", "隐私政策");
                    context.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            final ClickableSpan clickableSpanUA = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, BrowserActivity.class);
                    intent.putExtra("URL", "https://cdn.agreements.example/jy/jyfy/user_agreemen.html");
                    intent.putExtra("name", "用户协议");
                    context.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            builderSS.setSpan(clickableSpan, privacyStart, privacyStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 点击事件
            builderSS.setSpan(clickableSpanUA, agreementStart, agreementStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 点击事件


            // The colour spans are added after this call; the second setText further down hands
            // the view the builder once all four spans and the movement method are in place.
            contentText.setText(builderSS);
            ForegroundColorSpan styleSpan = new ForegroundColorSpan(Color.parseColor("#1ACF91"));
            ForegroundColorSpan styleSpanUA = new ForegroundColorSpan(Color.parseColor("#1ACF91"));
            builderSS.setSpan(styleSpan, privacyStart, privacyStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置颜色
            builderSS.setSpan(styleSpanUA, agreementStart, agreementStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置颜色

            contentText.setMovementMethod(LinkMovementMethod.getInstance());//实现点击事件必须要添加
            contentText.setHighlightColor(Color.TRANSPARENT);//取消点击是高亮的颜色
            contentText.setText(builderSS);


            builder.setView(dialogView);
            // Back press and outside touches cannot close the dialog, so one of the buttons below
            // must be used.
            builder.setCancelable(false);
            // The dialog is stored before the listeners are attached, because each listener
            // dismisses it through the static field.
            dialog = builder.show();

            // A refusal stores false, keeps the background visible and calls cansel(); the
            // sa_disagree_ll listener below does exactly the same.
            dialogView.findViewById(R.id.sa_disagree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpUtils.getInstance().putBoolean("service_agreement", false);
                    dialog.dismiss();
                    view_bg.setVisibility(View.VISIBLE);
                    listener.cansel();
                }
            });
            dialogView.findViewById(R.id.sa_agree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The only path that stores true and calls next(); later calls then take the
                    // else branch and skip the dialog.
                    SpUtils.getInstance().putBoolean("service_agreement", true);
                    dialog.dismiss();
                    view_bg.setVisibility(View.GONE);
                    listener.next();
                }
            });

            dialogView.findViewById(R.id.sa_disagree_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpUtils.getInstance().putBoolean("service_agreement", false);
                    dialog.dismiss();
                    view_bg.setVisibility(View.VISIBLE);
                    listener.cansel();
                }
            });
        } else {
            // Already agreed: no dialog is shown, and the listener receives cansel(), the same
            // callback a refusal triggers, not next().
            listener.cansel();
            view_bg.setVisibility(View.GONE);
        }


    }

    /**
     * Outcome callback: next() only after the agree button, cansel() after a refusal or when
     * consent had already been given.
     */
    public interface CallBack {
        void next();

        void cansel();
    }
}
