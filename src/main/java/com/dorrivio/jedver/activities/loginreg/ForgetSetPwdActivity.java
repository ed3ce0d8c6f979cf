/*
 * Final step of the password reset: takes the account and verification code passed in by the
 * screen that checked them, lets the user type the new password twice, and sends both with the new
 * password to the reset endpoint. onCreate runs findView, initData and initView in that order,
 * because initView uses the views found first and the submit handler reads the account and code
 * stored by initData. Each field has its own show/hide toggle. On a success response a toast is
 * shown, and two seconds later this screen and the verification screen are both finished.
 */
package com.dorrivio.jedver.activities.loginreg;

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
import com.dorrivio.jedver.utils.CommonUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ForgetSetPwdActivity extends AppCompatActivity {
    private CustomTextView mTitle;
    private ImageView mBack;
    private ImageView mSuccess;
    private EditText mFirstPwd;
    private EditText mSecondPwd;
    private ImageView mFirstShow;
    private ImageView mSecondShow;
    private Button mNext;
    /**
     * Read once from the launching Intent and sent unchanged with the reset request; it also
     * decides the account type sent with it.
     */
    private String account;
    private String authCode;
    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_set_pwd);
        findView();
        initData();
        initView();
    }

    private void findView() {
        this.mTitle = (CustomTextView)findViewById(R.id.common_head_tv_title);
        this.mBack = (ImageView)findViewById(R.id.common_head_bt_back);
        this.mSuccess = (ImageView)findViewById(R.id.common_head_tv_success);

        this.mFirstPwd = (EditText) findViewById(R.id.forget_set_pwd_et_first_pwd);
        this.mSecondPwd = (EditText) findViewById(R.id.forget_set_pwd_et_second_pwd);

        this.mFirstShow = (ImageView)findViewById(R.id.forget_set_pwd_img_show);
        this.mSecondShow = (ImageView)findViewById(R.id.forget_set_pwd_img_second_show);

        this.mNext = (Button)findViewById(R.id.forget_set_pwd_bt_success);
    }

    private void initData() {
        // getStringExtra gives null when an extra is missing. ForgetVerfyActivity supplies both
        // extras, only after the server has accepted the code.
        this.account = getIntent().getStringExtra("account");
        this.authCode = getIntent().getStringExtra("authCode");
    }

    private void initView() {
        this.mTitle.setText("\u66f4\u6539\u5bc6\u7801");
        this.mBack.setOnClickListener(b -> {
            ForgetSetPwdActivity.this.finish();
        });
        this.mSuccess.setVisibility(View.GONE);

        this.mFirstShow.setOnClickListener(b -> {
            // The test matches only the exact combination TEXT | PASSWORD. Any other input type,
            // such as the visible variant, falls to the else branch and becomes the masked type.
            // For example, a first tap on a masked field switches it to visible and shows the
            // eye_off icon, and a second tap switches it back.
            if(this.mFirstPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                this.mFirstPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mFirstShow.setImageResource(R.drawable.login_ic_code_eye_off);
            } else {
                this.mFirstPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mFirstShow.setImageResource(R.drawable.login_ic_code_eye_on);
            }
            // Moves the caret to the end of the text after the input type changes. This is done
            // only when there is text to place it after.
            if(mFirstPwd.getText().length() > 0){
                mFirstPwd.setSelection(mFirstPwd.getText().length());
            }
        });


        // Same toggle as the first field, applied to the confirmation field and its own icon.
        this.mSecondShow.setOnClickListener(b -> {
            if(this.mSecondPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                this.mSecondPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mSecondShow.setImageResource(R.drawable.login_ic_code_eye_off);
            } else {
                this.mSecondPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mSecondShow.setImageResource(R.drawable.login_ic_code_eye_on);
            }
            if(mSecondPwd.getText().length() > 0){
                mSecondPwd.setSelection(mSecondPwd.getText().length());
            }
        });

        this.mNext.setOnClickListener(b -> {
            // Disabled at once so repeated taps do not send duplicate requests. Each validation
            // failure re-enables it before returning, and so does a failed reset request.
            mNext.setEnabled(false);
            String firstPwd = this.mFirstPwd.getText().toString();
            String secondPwd = this.mSecondPwd.getText().toString();
            // Checks run in order (empty, then length, then match), and only the first failure
            // shows a toast. For example, "abc" with "abcdefgh" gets the length message, not the
            // mismatch one.
            if(TextUtils.isEmpty(firstPwd) || TextUtils.isEmpty(secondPwd)) {
                CommonUtils.toastShow(ForgetSetPwdActivity.this, R.string.str_account_input_password);
                this.mNext.setEnabled(true);
                return;
            }
            // The minimum is 8 characters in each field. "abcdefg" (7) is rejected and "abcdefgh"
            // (8) passes.
            if(firstPwd.length() < 8 || secondPwd.length() < 8) {
                CommonUtils.toastShow(ForgetSetPwdActivity.this, R.string.str_account_password_length_must_be_at_least_8);
                this.mNext.setEnabled(true);
                return;
            }
            if(!firstPwd.equals(secondPwd)) {
                CommonUtils.toastShow(ForgetSetPwdActivity.this, R.string.str_account_password_not_equals);
                this.mNext.setEnabled(true);
                return;
            }
            PasswordReset body = new PasswordReset();
            body.setAccount(this.account);
            body.setAuthCode(this.authCode);
            body.setPw(firstPwd);
            // The auth type is always 2. The account type is 1 when the account passes
            // CommonUtils.isPhone and 2 otherwise, the same mapping the verification screen uses
            // when requesting the code.
            body.setAuthType(2);
            if(CommonUtils.isPhone(this.account)) {
                body.setAccountType(1);
            } else {
                body.setAccountType(2);
            }
            // The request runs on the application's task executor, and results are delivered on
            // the main thread, so the toasts and button changes below touch views from the UI
            // thread.
            RequestFactory
                    .getRequest(RequestService.class)
                    .resetAccountPwd(body)
                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(data -> {
                        // Only code 0 continues. Any other code shows a failure message and
                        // returns an empty stream, so subscribe never runs and both screens stay open.
                        if(data.getCode() == 0) {
                            // The timer emits a single value after 2000 ms. That value is what
                            // reaches the subscribe callback and triggers the closing of both
                            // screens.
                            CommonUtils.toastShow(ForgetSetPwdActivity.this, "\u5bc6\u7801\u91cd\u7f6e\u6210\u529f");
                            // Close both screens after a short delay so the toast can be read
                            return Observable
                                    .timer(2000, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                    .observeOn(AndroidSchedulers.mainThread());
                        } else {
                            CommonUtils.toastShow(ForgetSetPwdActivity.this, "\u5bc6\u7801\u91cd\u7f6e\u5931\u8d25");
                            this.mNext.setEnabled(true);
                            return Observable.empty();
                        }
                    })
                    .subscribe(result -> {
                                // The verification screen is finished by its class name as well as
                                // this one, so the user does not land back on the code step after
                                // a successful reset.
                                ActivityCollector.getInstance().finishActivityByName(ForgetVerfyActivity.class.getName());
                                ForgetSetPwdActivity.this.finish();
                            },
                            err -> {
                                // Reached on network or parsing errors from either the request or
                                // the timer. The button is re-enabled so the user can submit
                                // again.
                                err.printStackTrace();
                                CommonUtils.toastShow(ForgetSetPwdActivity.this, "\u5bc6\u7801\u91cd\u7f6e\u5931\u8d25");
                                this.mNext.setEnabled(true);
                            });
        });
    }
}
