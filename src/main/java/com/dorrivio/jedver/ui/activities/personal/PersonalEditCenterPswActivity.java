/*
 * Validates a four-character centre-password change and hands the new value back to the caller.
 * onCreate loads the current User, binds the three fields with space and length-4 filters, and
 * sets up one shared dialog whose buttons both dismiss it and re-enable the confirm control. A
 * confirm tap disables that control and runs checkPwd. On success it returns RESULT_OK with the
 * new password in the "centerPwd" extra; this screen itself stores nothing. On a configuration
 * change the labels and hints are reloaded.
 */
package com.dorrivio.jedver.ui.activities.personal;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.utils.ui.SpaceFilter;

public class PersonalEditCenterPswActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBack, mSuccess;
    private CustomTextView mTitle, mOldTvPwd, mNeWTvPwd, mSureTvPwd, mNotify;
    private EditText mOldPwd, mNewPwd, mSurePwd;
    private MessageAlertDialog dialog;
    private User user;

    /**
     * Checks run in order and stop at the first failure, each with its own message: old password
     * given and equal to the stored centre password, new one given and exactly four characters,
     * confirmation given and equal to the new one. For example, a correct old password with new
     * and confirm both "12" fails at the length check.
     */
    private boolean checkPwd() {
        if (mOldPwd.getText().toString().isEmpty()) {
            dialog.setsMessage(getString(R.string.str_person_old_password_not_be_null)).show();
            return false;
        } else if (!user.getCenterPwd().equals(mOldPwd.getText().toString())) {
            dialog.setsMessage(getString(R.string.str_person_old_password_error)).show();
            return false;
        } else if (mNewPwd.getText().toString().isEmpty()) {
            dialog.setsMessage(getString(R.string.str_person_new_password_not_be_null)).show();
            return false;
        } else if (mNewPwd.getText().toString().length() != 4) {
            dialog.setsMessage(getString(R.string.str_person_new_password_length_must_be_4)).show();
            return false;
        } else if (mSurePwd.getText().toString().isEmpty()) {
            dialog.setsMessage(getString(R.string.str_person_confirm_password_not_be_null)).show();
            return false;
        } else if (!mSurePwd.getText().toString().equals(mNewPwd.getText().toString())) {
            dialog.setsMessage(getString(R.string.str_person_the_two_passwords_are_inconsistent)).show();
            return false;
        }
        return true;
    }

    private void findView() {
        mBack = findViewById(R.id.common_head_bt_back);
        mTitle = findViewById(R.id.common_head_tv_title);
        mSuccess = findViewById(R.id.common_head_tv_success);
        mOldTvPwd = findViewById(R.id.person_edit_center_pwd_tv_old_pwd);
        mNeWTvPwd = findViewById(R.id.person_edit_center_pwd_tv_new_pwd);
        mSureTvPwd = findViewById(R.id.person_edit_center_pwd_tv_sure_pwd);
        mNotify = findViewById(R.id.person_edit_center_pwd_tv_notify);
        mOldPwd = findViewById(R.id.person_edit_center_pwd_et_old_pwd);
        mNewPwd = findViewById(R.id.person_edit_center_pwd_et_new_pwd);
        mSurePwd = findViewById(R.id.person_edit_center_pwd_et_sure_pwd);
        // The filters block spaces and cap each entry at 4 characters, so the length check in
        // checkPwd only catches entries shorter than four.
        mOldPwd.setFilters(new InputFilter[]{new SpaceFilter(),new InputFilter.LengthFilter(4)});
        mNewPwd.setFilters(new InputFilter[]{new SpaceFilter(),new InputFilter.LengthFilter(4)});
        mSurePwd.setFilters(new InputFilter[]{new SpaceFilter(),new InputFilter.LengthFilter(4)});
    }

    private void initData() {
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(JedverApplication.getUserUtil().getUserId());
    }

    private void initView() {
        mTitle.setText(getString(R.string.str_person_modify_center_password));
        mBack.setOnClickListener(this);
        mSuccess.setOnClickListener(this);
        dialog = MessageAlertDialog.createDialog(this,"");
        // Both buttons re-enable confirm, which onClick disables before validating.
        dialog.setCancel((dialog1, which) -> {
            dialog1.dismiss();
            mSuccess.setEnabled(true);
        })
        .setSure((dialog1, which) -> {
            dialog1.dismiss();
            mSuccess.setEnabled(true);
        });
    }

    /**
     * Reapplies every label and hint from resources; it runs only from onConfigurationChanged, so
     * the texts are reloaded for the new configuration.
     */
    private void initViewUI() {
        mTitle.setText(getString(R.string.str_person_modify_center_password));
        mOldTvPwd.setText(getString(R.string.str_person_old_pwd));
        mNeWTvPwd.setText(getString(R.string.str_person_new_password));
        mSureTvPwd.setText(getString(R.string.str_person_confirm_pwd));
        mNotify.setText(getString(R.string.str_person_change_center_pwd_notify));
        mOldPwd.setHint(getString(R.string.str_person_input_old_pwd));
        mNewPwd.setHint(getString(R.string.str_person_input_new_pwd));
        mSurePwd.setHint(getString(R.string.str_person_input_pwd_again));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_edit_center_psw);
        initData();
        findView();
        initView();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.common_head_bt_back:
                finish();
                break;
            case R.id.common_head_tv_success:
                mSuccess.setEnabled(false);
                // On failure the control stays disabled until one of the dialog's buttons enables
                // it again.
                if (!checkPwd()) return;
                intent = new Intent();
                intent.putExtra("centerPwd", mNewPwd.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing, so it is not left attached to the destroyed
        // activity.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initViewUI();
    }
}
