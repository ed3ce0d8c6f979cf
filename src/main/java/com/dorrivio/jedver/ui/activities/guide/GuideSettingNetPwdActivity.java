/*
 * Lets the user set the device network password kept on the current User, then moves on to adding
 * the controller box. initData loads the user row, its saved password fills the PwdEditText, and a
 * text watcher enables Next only while the typed length equals the field's getTextLength. Next
 * opens a confirmation dialog, and confirming writes the password onto the User. When a network is
 * present it also sends the password to the server. On server success, failure or no network,
 * operateUserData updates the local row and starts DeviceAddActivity. An update the server does
 * not accept, or one never sent, sets the "isUpdateUserInfo" preference.
 */
package com.dorrivio.jedver.ui.activities.guide;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.gateway.ResPonseData;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.net.response.ResponseUtil;
import com.dorrivio.jedver.ui.activities.device.DeviceAddActivity;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.ui.customView.PwdEditText;
import com.dorrivio.jedver.utils.common.SPUtil;

import io.reactivex.rxjava3.functions.Consumer;

public class GuideSettingNetPwdActivity extends BaseActivity {


    private ImageView mBack;
    private ImageView mSuccess;
    private CustomTextView mTitle;
    private Button mNext;
    private PwdEditText netPwdEdit;
    private CustomTextView mNotify;
    private User user;
    private MessageAlertDialog dialog;
    /**
     * Time of the last accepted confirm. Confirms within 3000 ms of it are ignored.
     */
    private long lastClick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_setting_net_pwd);
        findView();
        // Views are found before the user loads because initView touches both. initData must run
        // before initView, which reads user.getNetPwd.
        initData();
        initView();
    }


    private void findView() {
        mBack = this.findViewById(R.id.common_head_bt_back);
        mSuccess = this.findViewById(R.id.common_head_tv_success);
        mTitle = this.findViewById(R.id.common_head_tv_title);
        netPwdEdit = this.findViewById(R.id.guide_set_et_net_pwd);
        mNext = this.findViewById(R.id.guide_set_bt_next);
        mNotify = this.findViewById(R.id.guide_set_tv_notice);

    }

    // 从数据库读取当前用户
    private void initData() {
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(JedverApplication.getUserUtil().getUserId());

    }

    private void initView() {
        initViewUI();
        // The header confirm icon is hidden, so the bottom Next button is the only way forward.
        mSuccess.setVisibility(View.GONE);
        // The watcher is added after this setText, so loading the saved password does not run it.
        // Next keeps its layout state until the first edit.
        netPwdEdit.setText(user.getNetPwd());
        dialog = MessageAlertDialog.createDialog(this, "");
        mBack.setOnClickListener(v -> {
            mBack.setEnabled(false);
            finish();
            mBack.setEnabled(true);
        });
        netPwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: if the field reports a text length of 6, Next is enabled only with
                // exactly 6 characters, and any other count disables it.
                if (GuideSettingNetPwdActivity.getNetPwdEdit(GuideSettingNetPwdActivity.this).getText().toString().length() == GuideSettingNetPwdActivity.getNetPwdEdit(GuideSettingNetPwdActivity.this).getTextLength()) {
                    GuideSettingNetPwdActivity.getNextButton(GuideSettingNetPwdActivity.this).setEnabled(true);
                } else {
                    GuideSettingNetPwdActivity.getNextButton(GuideSettingNetPwdActivity.this).setEnabled(false);
                }
            }
        });
        mNext.setOnClickListener(v -> {
            // Ignores taps while the dialog is already showing, so its handlers are not replaced
            // and show is not called twice.
            if (dialog.isShowing()) return;
            dialog.setsMessage(getString(R.string.keep_current_device_password))
                    .setSure((dialog, v1) -> {
                        // Example: a confirm at t=0 is accepted and one at t=2500 ms is ignored.
                        // One at t=3000 ms is accepted, since 3000 is not below 3000.
                        if (System.currentTimeMillis() - lastClick < 3 * 1000) {
                            return;
                        }
                        lastClick = System.currentTimeMillis();
                        // The password is set on the User before the request, so the server call
                        // and the local update both carry the typed value.
                        user.setNetPwd(netPwdEdit.getText().toString());

                        if (isConnectNetWork()) {
                            RequestFactory.getRequest(RequestService.class)
                                    .updateUser(
                                            JedverApplication.getToken(),
                                            ResponseUtil.getInstance().exChangeToUserVo(user)
                                    ).subscribe(new Consumer<ResPonseData>() {
                                        @Override
                                        public void accept(ResPonseData listResPonseData) throws Throwable {
                                            // Code 0 means the server accepted the change. Any
                                            // other code, an error or no network takes the
                                            // unsynced branch.
                                            if (listResPonseData.getCode() == 0) {

                                                operateUserData(user, true);
                                            } else {
                                                operateUserData(user, false);

                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable e) throws Throwable {
                                            operateUserData(user, false);

                                            e.printStackTrace();
                                        }
                                    });
                        } else {
                            operateUserData(user, false);

                        }

                    }).setCancel((dialog, v12) -> dialog.dismiss()).show();
        });
    }


    private void initViewUI() {
        mTitle.setText(getString(R.string.set_device_net_password));
        mNotify.setText(getString(R.string.set_net_password));
        mNext.setText(getString(R.string.next));
    }

    /**
     * @param user           需要操作的用户
     * @param isOperateToNet 是否同步到网络
     */
    private void operateUserData(
            User user,
            boolean isOperateToNet) {

        // Marks that the server copy of the user is behind. This file only sets the flag and never
        // clears it.
        if (!isOperateToNet) {
            SPUtil.put(JedverApplication.getApplication(), "isUpdateUserInfo", Boolean.TRUE);
        }

        // The local row is updated in both cases, so the password is kept even offline.
        DaoSessionUtils.getDaoInstance().getUserDao().update(user);
        Intent intent = new Intent(GuideSettingNetPwdActivity.this, DeviceAddActivity.class);
        intent.putExtra("deviceType", "ControllerBox");
        intent.putExtra("flag", true);
        // This activity is not finished, so Back from DeviceAddActivity returns here.
        startActivity(intent);
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the texts are reloaded, and the typed password stays in the field.
        initViewUI();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing so it does not stay attached to the destroyed
        // window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Static accessors used by the anonymous text watcher to reach the field and the Next button.
     */
    public static PwdEditText getNetPwdEdit(GuideSettingNetPwdActivity activity) {
        return activity.netPwdEdit;
    }

    public static Button getNextButton(GuideSettingNetPwdActivity activity) {
        return activity.mNext;
    }
}
