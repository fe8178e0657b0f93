package com.fensazo.takingphotos.feed;

import android.support.v7.app.AppCompatActivity;

// Titled 意见反馈 by its label in the manifest.
public class FeedbackListActivity extends AppCompatActivity {
}
