/*
 * A launch screen that shows the service-agreement dialog over the view_bg background and acts as
 * its callback. next() moves on to SettingActivity, and cansel() either moves on the same way or
 * closes, depending on the stored "service_agreement" flag.
 */
package com.fensazo.takingphotos;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

public class MainActivity extends AppCompatActivity implements ServiceAgreementDialog.CallBack {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ServiceAgreementDialog.showServiceAgreementDialog(this, findViewById(R.id.view_bg), this);
    }

    @Override
    public void next() {
        startActivity(new Intent(this, SettingActivity.class));
        // Finishing here keeps this screen out of the back stack, so pressing Back from settings
        // does not return to it.
        finish();
    }

    // Also called when the agreement was already stored: then go on as after agreeing.
    @Override
    public void cansel() {
        // The false default means that with nothing stored, declining closes the screen.
        if (SpUtils.getInstance().getBoolean("service_agreement", false)) {
            next();
        } else {
            finish();
        }
    }
}
