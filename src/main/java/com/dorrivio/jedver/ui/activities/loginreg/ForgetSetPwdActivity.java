/*
 * Lets the user choose a new password once their account has been verified. It reads the account
 * and code from the launching Intent, checks the two password fields and sends a reset request
 * through RequestService. onCreate must call findView, initData and initView in that order,
 * because the click listeners use the views and the stored extras. After a successful reset it
 * waits two seconds, then asks ActivityCollector to finish the activity named ForgetVerfyActivity
 * and finishes itself. The Next button is disabled on submit and turned back on in every failure
 * branch.
 */
package com.dorrivio.jedver.ui.activities.loginreg;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.ActivityCollector;
import com.dorrivio.jedver.gateway.PasswordReset;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.common.CommonUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * account and authCode come from Intent extras and are put into the reset body unchanged;
 * getStringExtra gives null when a key is absent.
 */
public class ForgetSetPwdActivity extends AppCompatActivity {
    private CustomTextView mTitle;
    private ImageView mBack, mSuccess, mFirstShow, mSecondShow;
    private EditText mFirstPwd, mSecondPwd;
    private Button mNext;
    private String account;
    private String authCode;

    private void findView() {
        mTitle = findViewById(R.id.common_head_tv_title);
        mBack = findViewById(R.id.common_head_bt_back);
        mSuccess = findViewById(R.id.common_head_tv_success);
        mFirstPwd = findViewById(R.id.forget_set_pwd_et_first_pwd);
        mSecondPwd = findViewById(R.id.forget_set_pwd_et_second_pwd);
        mFirstShow = findViewById(R.id.forget_set_pwd_img_show);
        mSecondShow = findViewById(R.id.forget_set_pwd_img_second_show);
        mNext = findViewById(R.id.forget_set_pwd_bt_success);

    }

    private void initData() {
        // The keys "account" and "authCode" match the extras that ForgetVerfyActivity puts before
        // starting this screen.
        this.account = getIntent().getStringExtra("account");
        this.authCode = getIntent().getStringExtra("authCode");
    }


    private void initView() {
        mTitle.setText("更改密码");
        // Back only closes this screen and sends nothing, so the verify screen below it is shown
        // again.
        mBack.setOnClickListener((v) -> finish());
        mSuccess.setVisibility(View.GONE);
        mFirstShow.setOnClickListener((v) -> {
            // A field counts as hidden only when its input type is exactly text plus password; any
            // other value counts as visible, so the tap switches it to hidden and shows the eye-on
            // icon.
            if (this.mFirstPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                this.mFirstPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mFirstShow.setImageResource(R.mipmap.login_ic_code_eye_off);
            } else {
                this.mFirstPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mFirstShow.setImageResource(R.mipmap.login_ic_code_eye_on);
            }
            // Puts the cursor after the last character so typing continues at the end; the length
            // check skips the call on an empty field.
            if (this.mFirstPwd.getText().length() > 0) {
                this.mFirstPwd.setSelection(this.mFirstPwd.getText().length());
            }
        });
        // Same toggle as above, applied to the confirmation field and its own icon.
        mSecondShow.setOnClickListener((v) -> {
            if (this.mSecondPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                this.mSecondPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mSecondShow.setImageResource(R.mipmap.login_ic_code_eye_off);
            } else {
                this.mSecondPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mSecondShow.setImageResource(R.mipmap.login_ic_code_eye_on);
            }
            if (this.mSecondPwd.getText().length() > 0) {
                this.mSecondPwd.setSelection(this.mSecondPwd.getText().length());
            }
        });
        // submit
        mNext.setOnClickListener((v) -> {
            // Disabled first so repeated taps cannot start a second request; each early return
            // below turns it back on.
            mNext.setEnabled(false);
            String pwd1 = mFirstPwd.getText().toString();
            String pwd2 = mSecondPwd.getText().toString();
            if (TextUtils.isEmpty(pwd1) || TextUtils.isEmpty(pwd2)) {
                CommonUtils.toastShow(this, R.string.str_account_input_password);
                mNext.setEnabled(true);
                return;
            }
            // Runs only after both fields are non-empty; either one being short fails, e.g. 8
            // characters passes and 7 fails.
            if (pwd1.length() < 8 || pwd2.length() < 8) {
                CommonUtils.toastShow(this, R.string.str_account_password_length_must_be_at_least_8);
                mNext.setEnabled(true);
                return;
            }
            // Exact, case-sensitive comparison with no trimming, so a trailing space makes the two
            // differ.
            if (!pwd1.equals(pwd2)) {
                CommonUtils.toastShow(this, R.string.str_account_password_not_equals);
                mNext.setEnabled(true);
                return;
            }
            // network
            PasswordReset body = new PasswordReset();
            body.setAccount(account);
            body.setAuthCode(authCode);
            body.setPw(pwd1);
            body.setAuthType(2);
            // accountType is 1 when CommonUtils.isPhone accepts the account, otherwise 2 (for
            // example an email).
            if (CommonUtils.isPhone(account)) body.setAccountType(1);
            else body.setAccountType(2);
            // The call runs on the app's executor and its result is handled on the main thread, so
            // toasts and button changes run on the UI thread.
            RequestFactory.getRequest(RequestService.class)
                    .resetAccountPwd(body)
                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(r -> {
                        // Code 0 returns a two-second timer whose single emission reaches
                        // subscribe below; any other code returns an empty Observable, so
                        // subscribe's success handler never runs and the screen stays open.
                        if (r.getCode() == 0) {
                            CommonUtils.toastShow(ForgetSetPwdActivity.this, "密码重置成功");
                            // The button stays disabled through this delay, so the form cannot be
                            // sent again before the screens close.
                            return Observable.timer(2, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                    .observeOn(AndroidSchedulers.mainThread());
                        }
                        CommonUtils.toastShow(ForgetSetPwdActivity.this, "密码重置失败");
                        mNext.setEnabled(true);
                        return Observable.empty();
                    })
                    .subscribe((r) -> {
                        // Closes the verify screen, then this one, so Back does not return to
                        // either step.
                        ActivityCollector.getInstance().finishActivityByName(ForgetVerfyActivity.class.getName());
                        finish();
                    }, (error) -> {
                        // Covers failures of the request itself, such as no network or an
                        // unreadable response.
                        error.printStackTrace();
                        CommonUtils.toastShow(ForgetSetPwdActivity.this, "密码重置失败");
                        mNext.setEnabled(true);
                    });
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_set_pwd);
        this.findView();
        this.initData();
        this.initView();
    }
}
