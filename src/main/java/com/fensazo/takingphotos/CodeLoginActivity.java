/*
 * A sign-in form with a phone number and a code. On the button press both fields are trimmed and
 * checked, then the phone is stored in the SDK settings, the login info is set, and the screen
 * closes back to whatever started it.
 */
package com.fensazo.takingphotos;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.EditText;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

public class CodeLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_login);
        EditText phoneEdit = findViewById(R.id.et_phone);
        EditText codeEdit = findViewById(R.id.et_code);
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            String phone = phoneEdit.getText().toString().trim();
            String code = codeEdit.getText().toString().trim();
            // Input of only spaces counts as empty after trim, and the early return keeps the
            // screen open so the user can try again.
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                ToastUtils.showShortToast("请输入手机号和验证码");
                return;
            }
            // The sign-in service is not here: the code is taken as given.
            SpUtils.getInstance().putBoolean("user_name", true);
            SpUtils.getInstance().putString("phone_number", phone);
            // The phone is passed both as the user id and as the phone.
            Utils.setLoginInfo(phone, phone, code);
            finish();
        });
    }
}
