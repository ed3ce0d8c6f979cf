/*
 * Asks for the device network password, prefilled from the stored user record, and saves it to
 * that user. Next is enabled only while the entered length equals the PwdEditText's getTextLength.
 * Pressing Next shows a confirm dialog. Its Sure button is accepted at most once per 3 seconds; it
 * sets the password, tries a server update when online, then operateUserData writes the user
 * locally and opens DeviceAddActivity. findView, initData and initView must run in that order,
 * because initView uses both the views and the loaded user.
 */
package com.dorrivio.jedver.activities.guide;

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
import com.dorrivio.jedver.activities.device.DeviceAddActivity;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.net.response.ResponseUtil;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.ui.customView.PwdEditText;
import com.dorrivio.jedver.utils.SPUtil;

public class GuideSettingNetPwdActivity extends BaseActivity {

    private ImageView mBack;
    private ImageView mSuccess;
    private CustomTextView mTitle;
    private Button mNext;
    private CustomTextView mNotify;
    private PwdEditText netPwdEdit;
    private User user;
    private MessageAlertDialog dialog;
    /**
     * Time of the last accepted Sure press. It starts at 0, so the first press always passes the
     * 3-second check.
     */
    private long lastClick;


    /**
     * 初始化view
     */
    private void findView() {
        mBack = findViewById(R.id.common_head_bt_back);
        mSuccess = findViewById(R.id.common_head_tv_success);
        mTitle = findViewById(R.id.common_head_tv_title);

        netPwdEdit = findViewById(R.id.guide_set_et_net_pwd);
        mNext = findViewById(R.id.guide_set_bt_next);
        mNotify = findViewById(R.id.guide_set_tv_notice);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // initView reads this record's net password, so it must be loaded before initView runs.
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(JedverApplication.getUserUtil().getUserId());
    }

    /**
     * 初始化View
     */
    private void initView() {
        initViewUI();

        // The header confirm icon is hidden, which leaves Next as the only way to continue.
        mSuccess.setVisibility(View.GONE);
        // The field is prefilled before the watcher is added, so the prefill does not change
        // Next's enabled state.
        netPwdEdit.setText(user.getNetPwd());
        // The dialog is created once here; its message and both buttons are set again on every
        // Next tap.
        dialog = MessageAlertDialog.createDialog(this,"");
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
                // Example: if getTextLength returns 6, then "12345" disables Next and "123456"
                // enables it.
                if (getNetPwdEdit(GuideSettingNetPwdActivity.this).getText().toString().length()== getNetPwdEdit(GuideSettingNetPwdActivity.this).getTextLength()) {
                    getNext(GuideSettingNetPwdActivity.this).setEnabled(true);
                } else {
                    getNext(GuideSettingNetPwdActivity.this).setEnabled(false);
                }
            }
        });

        mNext.setOnClickListener(v -> {
            // The dialog is set up and shown only while it is not already showing, so repeated
            // taps do not re-show it.
            if (!dialog.isShowing()) {
                dialog.setsMessage(getString(R.string.keep_current_device_password))
                        .setSure((dialog1, viewId) -> {
                            // Example: accepted at 1000 ms, a press at 2500 ms is ignored because
                            // 1500 is less than 3000, and a press at 4500 ms goes through.
                            if (System.currentTimeMillis() - lastClick < 3000) {
                                return;
                            }
                            lastClick = System.currentTimeMillis();
                            // The password is set on the in-memory user before any request, so the
                            // success, failure and offline paths all save it.
                            user.setNetPwd(netPwdEdit.getText().toString());
                            if (isConnectNetWork()) {
                                RequestFactory.getRequest(RequestService.class)
                                        .updateUser(JedverApplication.getToken(),ResponseUtil.getInstance().exChangeToUserVo(user))
                                        .subscribe(response -> {
                                            if (response.getCode() == 0) {
                                                // On success the user object returned by the server
                                                // is stored; on any failure the local user is stored
                                                // and flagged.
                                                operateUserData((User) response.getData(), true);
                                            } else {
                                                operateUserData(user, false);
                                            }
                                        }, throwable -> {
                                            operateUserData(user, false);
                                            throwable.printStackTrace();
                                        });
                            } else {
                                operateUserData(user, false);
                            }

                        }).setCancel((dialog1, viewId1) -> {
                    dialog1.dismiss();
                })
                        .show();
            }
        });
    }

    /**
     * 初始化资源
     */
    private void initViewUI() {
        mTitle.setText(getString(R.string.set_device_net_password));
        mNotify.setText(getString(R.string.set_net_password));
        mNext.setText(getString(R.string.next));
    }

    /**
     * 操作User数据
     *
     * @param user
     */
    private void operateUserData(User user, boolean isSuccess) {
        // A failed or offline save sets "isUpdateUserInfo" to true in shared preferences. The
        // local update and the move to DeviceAddActivity happen either way.
        if (!isSuccess) {
            SPUtil.put(JedverApplication.getApplication(), "isUpdateUserInfo", Boolean.TRUE);
        }
        DaoSessionUtils.getDaoInstance().getUserDao().update(user);
        // The next screen receives deviceType "ControllerBox" and flag true. This activity is not
        // finished, so it stays on the back stack.
        Intent intent = new Intent(GuideSettingNetPwdActivity.this, DeviceAddActivity.class);
        intent.putExtra("deviceType", "ControllerBox");
        intent.putExtra("flag", true);
        startActivity(intent);
    }

    /**
     * 当系统资源发生改变重新加载资源
     *
     * @param newConfig :
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initViewUI();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_setting_net_pwd);
        findView();
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed so its window does not outlive the destroyed
        // activity.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * A static accessor the text watcher uses to read this instance's password field.
     */
    public static PwdEditText getNetPwdEdit(GuideSettingNetPwdActivity guideSettingNetPwdActivity) {
        return guideSettingNetPwdActivity.netPwdEdit;
    }

    /**
     * A static accessor the text watcher uses to enable or disable this instance's Next button.
     */
    public static Button getNext(GuideSettingNetPwdActivity guideSettingNetPwdActivity) {
        return guideSettingNetPwdActivity.mNext;
    }
}
