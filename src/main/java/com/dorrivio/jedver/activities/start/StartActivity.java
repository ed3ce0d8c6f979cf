/*
 * Acts as the launch screen. On first launch it shows a policy dialog: accepting records a flag
 * and opens login, and rejecting closes the activity. On later launches it waits one second, then
 * opens login or the main screen depending on whether the stored token is empty. In every path
 * that opens another screen, the activity finishes right after starting it, so it is not left on
 * the back stack.
 */
package com.dorrivio.jedver.activities.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.activities.loginreg.LoginActivity;
import com.dorrivio.jedver.activities.main.MainAScenceAdjustBrightnessActivity;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.ui.customView.PolicyDialog;
import com.dorrivio.jedver.utils.SPUtil;
import com.dorrivio.jedver.utils.StringUtil;

public class StartActivity extends BaseActivity {
    private PolicyDialog policyDialog;

    /**
     * Picks the next screen from the token. A token that StringUtil.isEmpty reports as empty leads
     * to LoginActivity, and any other token leads to the main activity.
     */
    private void init(String token) {
        final Intent intent = new Intent();
        if (StringUtil.isEmpty(token)) {
            intent.setClass(StartActivity.this, LoginActivity.class);
        } else {
            intent.setClass(StartActivity.this, MainAScenceAdjustBrightnessActivity.class);
        }

        // A Handler built with no argument posts to the calling thread's looper, here the UI
        // thread running onCreate. The start therefore runs there after 1000 ms, and finish() then
        // removes this screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(intent);
                finish();
            }
        }, 1000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        final String token = JedverApplication.getToken();

        // The flag is read with true as its default, so the dialog appears on every launch until
        // the accept path writes false.
        boolean isFirst = (Boolean) SPUtil.get(this, "isFirst", true);
        if (isFirst) {
            if (policyDialog == null) {
                policyDialog = PolicyDialog.createDialog(this);
            }
            if (!policyDialog.isShowing()) {
                policyDialog.setAgreed()
                        .setAccept((dialog, link) -> {
                            // Writing false before leaving makes later launches skip the dialog
                            // and go through init. Accept opens login without looking at the
                            // token.
                            SPUtil.put(StartActivity.this, "isFirst", false);
                            dialog.dismiss();
                            final Intent intent = new Intent();
                            intent.setClass(StartActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        })
                        .setReject((dialog, link) -> {
                            // Reject only closes the screen and leaves the flag unchanged, so the
                            // dialog shows again on the next start.
                            finish();
                        })
                        .show();
            }
        } else {
            init(token);
        }
    }
}
