/*
 * Settings screen. initView fills the labels from the cached update data in DataSaveUtils and the
 * login state in SpUtils, then registers the activity as the click listener for the rows, and
 * onClick dispatches by view id. The login row and onResume work on the same SpUtils keys,
 * "user_name" as the logged-in flag and "phone_number", so the label is refreshed each time the
 * screen comes back to the foreground, for example after CodeLoginActivity. The agreement links
 * repeat the spans of ServiceAgreementDialog, here with fixed offsets.
 */
package com.fensazo.takingphotos;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.GTShareUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.jaeger.library.StatusBarUtil;
import com.fensazo.takingphotos.feed.FeedbackListActivity;
import com.fensazo.takingphotos.ppua.BrowserActivity;
import com.fensazo.takingphotos.utils.UtilsNew;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout mFeedbackLayout;
    private RelativeLayout mUpdateAppLayout;
    private TextView mAppVersionName;
    private ImageView mBackIcon;
    private RelativeLayout mQQLayout;
    private TextView QQIcon_name;
    private TextView yszc_fwxy;
    private ImageView imageView;
    private RelativeLayout mFileLayout;
    private RelativeLayout oneClickSharingLayout;
    private FrameLayout advertising_01;
    private RelativeLayout logInLayout;
    private TextView log_in_tv;
    private TextView drop_out_tv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Alpha 0 gives a fully transparent status bar.
        StatusBarUtil.setTranslucent(this, 0);
        initView();

    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        mBackIcon = findViewById(R.id.backIcon);
        mQQLayout = findViewById(R.id.QQLayout);
        imageView = findViewById(R.id.imageView);
        yszc_fwxy = findViewById(R.id.yszc_fwxy);
        QQIcon_name = findViewById(R.id.QQIcon_name);
        mFileLayout = findViewById(R.id.fileLayout);
        logInLayout = findViewById(R.id.log_in);
        oneClickSharingLayout = findViewById(R.id.oneClickSharingLayout);
        advertising_01 = findViewById(R.id.advertising_01);
        mAppVersionName = findViewById(R.id.appVersionName);
        mFeedbackLayout = findViewById(R.id.feedbackLayout);
        mUpdateAppLayout = findViewById(R.id.updateAppLayout);
        log_in_tv = findViewById(R.id.log_in_tv);
        drop_out_tv = findViewById(R.id.drop_out_tv);

        // Any failure along this call chain, such as no update data yet, is swallowed and the
        // label keeps its layout text.
        try {
            QQIcon_name.setText("QQ:" + DataSaveUtils.getInstance().getUpdate().getContract().getNum());
        } catch (Exception e) {

        }

        // The full number shown here is short-lived: onResume runs right after onCreate and
        // replaces it with the masked form when the number has at least seven characters.
        if (SpUtils.getInstance().getBoolean("user_name")){
            String phone_number = SpUtils.getInstance().getString("phone_number");
            if (!TextUtils.isEmpty(phone_number)){
                log_in_tv.setText("已登录("+phone_number+")");
            }
        }

        // The share row appears only when this switch check passes and the update data holds a
        // non-empty share URL; an exception while reading the URL also hides the row.
        if (UtilsNew.isOpenBySwt("S0980379")) {

            try {
                if (TextUtils.isEmpty(DataSaveUtils.getInstance().getUpdate().getShare_url())) {
                    oneClickSharingLayout.setVisibility(View.GONE);
                } else {
                    oneClickSharingLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                oneClickSharingLayout.setVisibility(View.GONE);
            }
        } else {
            oneClickSharingLayout.setVisibility(View.GONE);
        }


        // The ad container is shown unconditionally.
        advertising_01.setVisibility(View.VISIBLE);

        setPrivacyPolicyServiceAgreement();

        mBackIcon.setOnClickListener(this);
        mFeedbackLayout.setOnClickListener(this);
        mUpdateAppLayout.setOnClickListener(this);
        mQQLayout.setOnClickListener(this);
        mFileLayout.setOnClickListener(this);
        oneClickSharingLayout.setOnClickListener(this);
        logInLayout.setOnClickListener(this);

        // The version name gets a "v" prefix, so a name of 2.1.0 reads v2.1.0.
        mAppVersionName.setText("v" + UtilsNew.getVersionName(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a login finished elsewhere shows up here. Masking
        // keeps the first three characters and everything from index 7: 12345678901 becomes
        // 123****8901. A number shorter than seven characters makes a substring call throw, and
        // the catch falls back to the full-number text.
        if (SpUtils.getInstance().getBoolean("user_name")){
            String phone_number = SpUtils.getInstance().getString("phone_number");
            if (!TextUtils.isEmpty(phone_number)){
                try {
                    log_in_tv.setText(phone_number.substring(0,3)+"****"+phone_number.substring(7));
                }catch (Exception e){
                    e.printStackTrace();
                    log_in_tv.setText("已登录("+phone_number+")");
                }

            }
        }
    }

    /**
     * The offsets are fixed for this 13-character string: 0 to 6 covers the first bracketed title,
     * index 6 is the joining character, and 7 to 13 covers the second title; changing the text
     * means recounting them.
     */
    private void setPrivacyPolicyServiceAgreement() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String content = "《隐私政策》与《用户协议》";
        builder.append(content);
        // Same link spans as the consent dialog, but started from this activity. Without super in
        // updateDrawState there is no underline and no default link colour, so the colour spans
        // below supply the colour.
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SettingActivity.this, BrowserActivity.class);
                intent.putExtra("URL", "https://cdn.agreements.example/jy/jyfy/privacy_policy.html");
                intent.putExtra("name", "隐私政策");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        final ClickableSpan clickableSpanUA = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SettingActivity.this, BrowserActivity.class);
                intent.putExtra("URL", "https://cdn.agreements.example/jy/jyfy/user_agreemen.html");
                intent.putExtra("name", "用户协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(clickableSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 点击事件
        builder.setSpan(clickableSpanUA, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 点击事件


        // The colour spans are added after this call; the final setText gives the view the builder
        // with all four spans and the movement method set.
        yszc_fwxy.setText(builder);
        ForegroundColorSpan styleSpan = new ForegroundColorSpan(Color.parseColor("#eef0ff"));
        ForegroundColorSpan styleSpanUA = new ForegroundColorSpan(Color.parseColor("#eef0ff"));
        builder.setSpan(styleSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置颜色
        builder.setSpan(styleSpanUA, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置颜色

        yszc_fwxy.setMovementMethod(LinkMovementMethod.getInstance());//实现点击事件必须要添加
        yszc_fwxy.setHighlightColor(Color.TRANSPARENT);//取消点击是高亮的颜色
        yszc_fwxy.setText(builder);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIcon:
                finish();
                break;
            case R.id.updateAppLayout:
                UpdateApp();
                break;
            case R.id.QQLayout:
                try {
                    // Reads the number from the same update data as the QQ label. Any exception,
                    // whether from a missing app or missing data, shows the "QQ not installed"
                    // toast.
                    String qqUri = "mqqwpa://im/chat?chat_type=wpa&uin=" + DataSaveUtils.getInstance().getUpdate().getContract().getNum();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUri));
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, "未安装QQ", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.feedbackLayout:
                //反馈
                Intent intentFeedback = new Intent(SettingActivity.this, FeedbackListActivity.class);
                startActivity(intentFeedback);
                break;
            case R.id.fileLayout:
                // Opens a system picker for any MIME type, with CATEGORY_OPENABLE limiting it to
                // items that can be opened as a stream, under request code 1.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, 1);
                break;
            case R.id.oneClickSharingLayout:

                // Unlike initView, this read has no try/catch; the row is only visible when
                // initView found a non-empty share URL. The app name and URL are passed to
                // GTShareUtils.shareText.
                String shareUrl = DataSaveUtils.getInstance().getUpdate().getShare_url();
                String app_name = getResources().getString(R.string.app_name);

                GTShareUtils.shareText(this, app_name, shareUrl);
                break;
            case R.id.log_in:
                // Acts as a toggle. When logged in, it clears the flag and the stored number,
                // calls Utils.setLoginInfo with three empty strings and resets the label.
                // Otherwise it opens CodeLoginActivity, and onResume updates the label on return.
                if (SpUtils.getInstance().getBoolean("user_name")) {
                    SpUtils.getInstance().putBoolean("user_name", false);
                    SpUtils.getInstance().putString("phone_number", null);
                    Toast.makeText(this, "退出登录成功", Toast.LENGTH_LONG).show();
                    Utils.setLoginInfo("","","");
                    log_in_tv.setText("登录");
                } else {
                    startActivity(new Intent(SettingActivity.this, CodeLoginActivity.class));
                }
                break;
        }
    }

    /**
     * Only shows a short toast saying the app is already the latest version.
     */
    public void UpdateApp() {
        ToastUtils.showShortToast("已是最新版本");

    }

}
