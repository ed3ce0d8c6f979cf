/*
 * Changes the account password. checkPwd first validates the old, new and confirm fields against
 * the locally stored User. The user then requests a verification code, which starts a 60-second
 * countdown on the button. Submitting sends a PasswordReset with the account, code and new
 * password through RequestService. On success, after a 1.5-second pause, the activity returns the
 * new password as its result. mSuccess stays disabled while a submit is in progress, and dialog
 * buttons or request failures re-enable it. countDownDisposable is shared by the code button, the
 * code request's error handler and onDestroy.
 */
package com.dorrivio.jedver.ui.activities.personal;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.gateway.PasswordReset;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.net.response.CodeBody;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.utils.common.CommonUtils;
import com.dorrivio.jedver.utils.ui.LengthFilter;
import com.dorrivio.jedver.utils.ui.SpaceFilter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PersonalEditPwdActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBack;
    private ImageView mSuccess;
    private EditText mOldPwd;
    private EditText mNewPwd;
    private EditText mSurePwd;
    private User user;
    private MessageAlertDialog dialog;
    private CustomTextView mTitle;
    private CustomTextView mOldTvPwd;
    private CustomTextView mNeWTvPwd;
    private CustomTextView mSureTvPwd;
    private CustomTextView mNotify;
    private EditText mCode;
    private CustomTextView mTvCode;
    private CustomTextView mGetCode;
    private long lastClick;
    /**
     * Subscription of the 60-second code countdown. It is disposed when the code request fails or
     * the activity is destroyed.
     */
    private Disposable countDownDisposable;

    /**
     * Toasts the first failing rule and returns false. The rules in order: old password present,
     * new password present, new password 8 to 20 characters inclusive, no Chinese characters per
     * CommonUtils.strContainCNChar, confirmation present, confirmation equal to the new password.
     * Example: a 7-character new password fails at the length rule before the confirmation is
     * looked at.
     */
    private boolean checkInputMessage(String oldPw, String newPw, String cfmPw){
        if(TextUtils.isEmpty(oldPw)){
            CommonUtils.toastShow(this, R.string.str_input_old_password);
            return false;
        }else if(TextUtils.isEmpty(newPw)){
            CommonUtils.toastShow(this, R.string.str_input_new_password);
            return false;
        }else if ((newPw.length()<8 || newPw.length()>20)) {
            CommonUtils.toastShow(this, R.string.str_account_hint_password_length_from_eight_to_twenty);
            return false;
        } else if (CommonUtils.strContainCNChar(newPw)) {
            CommonUtils.toastShow(this, R.string.str_account_hint_no_chinese);
            return false;
        }else if(TextUtils.isEmpty(cfmPw)){
            CommonUtils.toastShow(this, R.string.str_input_new_password_again);
            return false;
        }else{
            if(!newPw.equals(cfmPw)) {
                CommonUtils.toastShow(this, R.string.str_account_err_password_verify);
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the first failing rule in the shared dialog. The old password must equal the locally
     * stored one. The new password needs at least 8 characters; the field filter caps it at 32.
     * The confirmation must match the new password.
     */
    private boolean checkPwd() {
        if(mOldPwd.getText().toString().isEmpty()){
            dialog.setsMessage(getString(R.string.str_person_old_password_not_be_null)).show();
            return false;
        }
        else if(!user.getPassword().equals(mOldPwd.getText().toString())){
            dialog.setsMessage(getString(R.string.str_person_old_password_error)).show();
            return false;
        }
        else if(mNewPwd.getText().toString().isEmpty()){
            dialog.setsMessage(getString(R.string.str_person_new_password_not_be_null)).show();
            return false;
        }
        else if(mNewPwd.getText().toString().length()<8){
            dialog.setsMessage(getString(R.string.str_person_new_password_length_must_more_than_eight)).show();
            return false;
        }
        else if(mSurePwd.getText().toString().isEmpty()){
            dialog.setsMessage(getString(R.string.str_person_confirm_password_not_be_null)).show();
            return false;
        }
        else if(!mSurePwd.getText().toString().equals(mNewPwd.getText().toString())){
            dialog.setsMessage(getString(R.string.str_person_the_two_passwords_are_inconsistent)).show();
            return false;
        }
        else{
            return true;
        }
    }

    private void findView() {
        mBack=findViewById(R.id.common_head_bt_back);
        mTitle=findViewById(R.id.common_head_tv_title);
        mSuccess=findViewById(R.id.common_head_tv_success);
        mOldPwd = findViewById(R.id.person_edit_pwd_et_old_pwd);
        mNewPwd = findViewById(R.id.person_edit_pwd_et_new_pwd);
        mSurePwd = findViewById(R.id.person_edit_pwd_et_sure_pwd);
        mOldTvPwd = findViewById(R.id.person_edit_pwd_tv_old_pwd);
        mNeWTvPwd = findViewById(R.id.person_edit_pwd_tv_new_pwd);
        mSureTvPwd = findViewById(R.id.person_edit_pwd_tv_sure_pwd);
        mTvCode = findViewById(R.id.person_edit_pwd_tv_code);
        mGetCode = findViewById(R.id.person_edit_pwd_tv_get_code);
        mCode = findViewById(R.id.person_edit_pwd_et_code);
        mNotify = findViewById(R.id.person_edit_pwd_tv_notify);
        // Each password field gets the SpaceFilter and a LengthFilter of 32; the code field gets
        // only a LengthFilter of 6.
        mOldPwd.setFilters(new InputFilter[]{new SpaceFilter(),new LengthFilter(32)});
        mNewPwd.setFilters(new InputFilter[]{new SpaceFilter(),new LengthFilter(32)});
        mSurePwd.setFilters(new InputFilter[]{new SpaceFilter(),new LengthFilter(32)});
        mCode.setFilters(new InputFilter[]{new LengthFilter(6)});
    }

    private void initData(){
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(JedverApplication.getUserUtil().getUserId());
    }

    private void initView(){
        mTitle.setText(getString(R.string.str_person_pwd));
        mBack.setOnClickListener(this);
        mSuccess.setOnClickListener(this);
        mGetCode.setOnClickListener(this);

        // Shared message dialog for checkPwd errors. Both buttons re-enable mSuccess, which
        // onClick disabled before validating, so a failed check doesn't leave the submit button
        // unusable.
        dialog = MessageAlertDialog
                .createDialog(this,"")
                .setCancel(((dialog, view) -> {
                    dialog.dismiss();
                    mSuccess.setEnabled(true);
                }))
                .setSure(((dialog, view) -> {
                    dialog.dismiss();
                    mSuccess.setEnabled(true);
                }));
    }

    /**
     * Reapplies every label and hint from resources after a configuration change.
     */
    private void initViewUI() {
        mTitle.setText(getString(R.string.str_person_pwd));
        mOldTvPwd.setText(getString(R.string.str_person_old_pwd));
        mNeWTvPwd.setText(getString(R.string.str_person_new_password));
        mSureTvPwd.setText(getString(R.string.str_person_confirm_pwd));
        mNotify.setText(getString(R.string.str_person_change_pwd_notify));
        mOldPwd.setHint(getString(R.string.str_person_input_old_pwd));
        mNewPwd.setHint(getString(R.string.str_person_input_new_pwd));
        mSurePwd.setHint(getString(R.string.str_person_input_pwd_again));
        mTvCode.setText(getString(R.string.str_account_code));
        mGetCode.setText(getString(R.string.str_account_get_code));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_edit_pwd);
        initData();
        findView();
        initView();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.common_head_bt_back:
                finish();
                break;
            case R.id.common_head_tv_success:
                // Kept disabled until the request ends or the validation dialog is closed, so
                // repeated taps don't send several reset requests.
                mSuccess.setEnabled(false);
                if(checkPwd()){
                    String oldPWD = mOldPwd.getText().toString();
                    String newPwd = mNewPwd.getText().toString();
                    String cfmPwd = mSurePwd.getText().toString();
                    String code = mCode.getText().toString();
                    String account = JedverApplication.mDbUtil.getAccount();
                    PasswordReset passwordReset = new PasswordReset();
                    passwordReset.setAccount(account);
                    passwordReset.setAuthCode(code);
                    passwordReset.setPw(newPwd);
                    passwordReset.setAuthType(2);
                    // The account type is 1 when CommonUtils.isPhone accepts the account,
                    // otherwise 2; the same rule is used for the code request.
                    if(CommonUtils.isPhone(account)){
                        passwordReset.setAccountType(1);
                    }else {
                        passwordReset.setAccountType(2);
                    }
                    RequestFactory.getRequest(RequestService.class)
                            .resetAccountPwd(passwordReset)
                            .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap(responseData -> {
                                if(responseData.getCode()==0){
                                    CommonUtils.toastShow(PersonalEditPwdActivity.this,"密码重置成功");
                                    return Observable.timer(1500,TimeUnit.MILLISECONDS)
                                            .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                            .observeOn(AndroidSchedulers.mainThread());
                                }
                                CommonUtils.toastShow(PersonalEditPwdActivity.this,responseData.getMsg());
                                mSuccess.setEnabled(true);
                                return Observable.empty();
                            })
                            .subscribe(aLong->{
                                setResult(RESULT_OK, new Intent().putExtra("pwd", newPwd));
                                finish();
                            }, throwable -> {
                                CommonUtils.toastShow(PersonalEditPwdActivity.this,getString(R.string.str_net_error));
                                mSuccess.setEnabled(true);
                                throwable.printStackTrace();
                            });
                }
                break;
            case R.id.person_edit_pwd_tv_get_code:
                String account = JedverApplication.mDbUtil.getAccount();
                // Disabled and recolored for the countdown. It is re-enabled on the last tick or
                // when the code request fails.
                mGetCode.setEnabled(false);
                mGetCode.setTextColor(getColor(R.color.textColor));
                // Emits 0 through 59 once per second with no initial delay, so the label reads 60
                // down to 1. At the tick with value 59, the original label, color and enabled
                // state are restored. Every tick also shows the notice naming the account.
                countDownDisposable = Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            mNotify.setText(getString(R.string.str_account_get_code_notice,account));
                            mNotify.setVisibility(View.VISIBLE);
                            mGetCode.setText(getString(R.string.str_account_get_code_time, (60 - aLong)));
                            if (aLong == 59) {
                                mGetCode.setText(getString(R.string.str_account_get_code));
                                mGetCode.setTextColor(getColor(R.color.roomNameUnderLine));
                                mGetCode.setEnabled(true);
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                        });
                // Builds the code request for the stored account; bizType 4 is sent with every
                // request from this screen.
                CodeBody codeBody = new CodeBody();
                codeBody.setAccount(account);
                if(CommonUtils.isPhone(account)){
                    codeBody.setAccountType(1);
                }
                else{
                    codeBody.setAccountType(2);
                }
                codeBody.setBizType(4);
                RequestFactory.getRequest(RequestService.class)
                        .getCode(codeBody)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responseData -> {
                            CommonUtils.toastShow(this,responseData.getMsg());
                            "获取验证码: ".concat(String.valueOf(responseData.getCode()));
                        },throwable->{
                            "获取验证码: ".concat(throwable.toString());
                            // A failed code request stops the countdown and restores the button
                            // and notice immediately, so the user can retry without waiting out
                            // the 60 seconds.
                            if (countDownDisposable != null) {
                                countDownDisposable.dispose();
                            }
                            mNotify.setText(getString(R.string.str_person_change_pwd_notify));
                            mGetCode.setText(getString(R.string.str_account_get_code));
                            mGetCode.setTextColor(getColor(R.color.roomNameUnderLine));
                            mGetCode.setEnabled(true);
                            CommonUtils.toastShow(this,getString(R.string.str_net_error));
                        });
                break;
        }
    }

    /**
     * Refreshes the texts after a configuration change; the activity is not recreated in this
     * path.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initViewUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
        // Disposing the countdown stops further ticks from touching views after the activity is
        // destroyed.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
    }

}
