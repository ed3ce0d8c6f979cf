/*
 * Launch screen that decides where the user goes next. On first launch, tracked by the stored
 * "isFirst" flag that defaults to true, it shows a policy dialog. Accepting clears the flag and
 * opens the login screen; rejecting just closes this screen. On later launches it waits one
 * second, then opens the login screen when no token is stored, or the main brightness screen when
 * one is. Each path that starts another screen also finishes this one, so Back does not return
 * here.
 */
package com.dorrivio.jedver.ui.activities.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.ui.activities.loginreg.LoginActivity;
import com.dorrivio.jedver.ui.activities.main.MainAScenceAdjustBrightnessActivity;
import com.dorrivio.jedver.ui.customView.PolicyDialog;
import com.dorrivio.jedver.utils.common.SPUtil;
import com.dorrivio.jedver.utils.common.StringUtil;

public class StartActivity extends BaseActivity {
    private PolicyDialog policyDialog;

    public StartActivity() {
    }

    /**
     * The target depends on the token alone: an empty token means the user must log in first.
     */
    private void init(String token) {
        final Intent intent = new Intent();
        if (StringUtil.isEmpty(token)) {
            intent.setClass(this, LoginActivity.class);
        } else {
            intent.setClass(this, MainAScenceAdjustBrightnessActivity.class);
        }

        // The no-argument Handler posts to this thread's looper, so the start layout stays visible
        // for 1000 ms before the next screen replaces it.
        new Handler().postDelayed(new Runnable() {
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

        String token = JedverApplication.getToken();
        Boolean isFirst = (Boolean) SPUtil.get(this, "isFirst", true);
        // The flag is written false only in the accept callback, so rejecting leaves it true and
        // the dialog appears again on the next launch.
        if (isFirst) {  // 第一次进入app，显示隐私协议
            if (policyDialog == null) {
                policyDialog = PolicyDialog.createDialog(this);
            }
            if (!policyDialog.isShowing()) {
                policyDialog.setAgreed()
                        .setAccept(
                                (dialog, view) -> {
                                    SPUtil.put(this, "isFirst", false);
                                    dialog.dismiss();
                                    // 跳转到登陆界面
                                    Intent intent = new Intent();
                                    intent.setClass(this, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                        )
                        .setReject((dialog, view) -> {
                            finish();
                        }).show();
            }
        } else {
            init(token);
        }
    }
}
