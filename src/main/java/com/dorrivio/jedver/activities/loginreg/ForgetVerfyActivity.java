/*
 * First step of the password reset: the user enters a phone number or email address, requests a
 * verification code, then submits the code for checking. Both buttons validate the account with
 * checkUserName before any request is sent. Requesting a code locks the request button behind a
 * 60-step countdown held in mCountdown, which is disposed by onDestroy or when the code request
 * fails. When the check succeeds, ForgetSetPwdActivity is opened with the account and code as
 * extras.
 */
package com.dorrivio.jedver.activities.loginreg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.gateway.CheckCodebBody;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.net.response.CodeBody;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.CommonUtils;
import com.dorrivio.jedver.utils.StringUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ForgetVerfyActivity extends BaseActivity {
    private CustomTextView mTitle;
    private ImageView mBack;
    private ImageView mSuccess;
    private EditText mAccount;
    private EditText mCode;
    private CustomTextView mGetCode;
    private CustomTextView mNotify;
    private Button mNext;
    /**
     * Latest countdown subscription. It is null until the first code request, and each new request
     * replaces it.
     */
    private Disposable mCountdown;
    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_verfy);
        findView();
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they do not update views after the screen is gone.
        if(mCountdown != null) {
            mCountdown.dispose();
        }
        super.onDestroy();
    }

    private void findView() {
        this.mTitle = (CustomTextView)findViewById(R.id.common_head_tv_title);
        this.mBack = (ImageView)findViewById(R.id.common_head_bt_back);
        this.mSuccess = (ImageView)findViewById(R.id.common_head_tv_success);

        this.mAccount = (EditText) findViewById(R.id.forget_verify_et_account);
        this.mCode = (EditText)findViewById(R.id.forget_verify_et_code);
        this.mGetCode = (CustomTextView)findViewById(R.id.forget_verify_tv_get_code);
        this.mNotify = (CustomTextView)findViewById(R.id.forget_verify_tv_notice);
        this.mNext = (Button)findViewById(R.id.forget_verify_bt_success);
    }

    private void initData() {

    }

    private void initView() {
        this.mTitle.setText("\u8eab\u4efd\u9a8c\u8bc1");
        this.mSuccess.setVisibility(View.GONE);
        this.mBack.setOnClickListener(b -> {
            ForgetVerfyActivity.this.finish();
        });

        this.mGetCode.setOnClickListener(b -> {
            String account = this.mAccount.getText().toString();
            // checkUserName has already shown the reason in a toast, so an invalid account simply
            // ends the click here.
            if(!checkUserName(account)) {
                return;
            }
            // Disabling blocks further requests while the countdown runs. The button is re-enabled
            // at the last tick or when the code request fails.
            this.mGetCode.setEnabled(false);
            this.mGetCode.setTextColor(getColor(R.color.textColor));
            // 60 second countdown before another code can be requested
            mCountdown = Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                                // intervalRange emits 0 to 59, the first value at once and then
                                // one per second, so the label counts 60, 59 … 1. The notice text
                                // is set again on every tick with the same account.
                                mNotify.setText(getString(R.string.str_account_get_code_notice,account));
                                mNotify.setVisibility(View.VISIBLE);
                                mGetCode.setText(getString(R.string.str_account_get_code_time, (60 - result)));
                                // The last value is 59, about 59 seconds after the tap. Its
                                // countdown label of 1 is immediately replaced by the normal
                                // label, and the button becomes usable again.
                                if(result == 59) {
                                    mGetCode.setText(getString(R.string.str_account_get_code));
                                    mGetCode.setTextColor(getColor(R.color.roomNameUnderLine));
                                    mGetCode.setEnabled(true);
                                }
                            },
                            err -> {
                                err.printStackTrace();
                            });

            // The countdown has already started; it is stopped if the code request below fails.
            CodeBody body = new CodeBody();
            body.setAccount(account);
            if(CommonUtils.isPhone(account)) {
                body.setAccountType(1);
            } else {
                body.setAccountType(2);
            }
            // The same business type (4) is sent by the check request below.
            body.setBizType(4);
            RequestFactory
                    .getRequest(RequestService.class)
                    .getCode(body)
                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                                // Shows the server's message whatever its code, and the countdown
                                // keeps running.
                                CommonUtils.toastShow(ForgetVerfyActivity.this, result.getMsg());
                            },
                            err -> {
                                err.printStackTrace();
                                // On failure the countdown stops and the button and notice return
                                // to their initial state, so the user can ask again at once.
                                if(mCountdown != null) {
                                    mCountdown.dispose();
                                }
                                mNotify.setVisibility(View.GONE);
                                mGetCode.setText(getString(R.string.str_account_get_code));
                                mGetCode.setTextColor(getColor(R.color.roomNameUnderLine));
                                mGetCode.setEnabled(true);
                            });
        });

        // The next screen opens only when the response code is 0 and data is true. Otherwise
        // nothing is shown, except a toast when the request fails.
        this.mNext.setOnClickListener(b -> {
            // The account is read again at click time, so the current text is what gets checked
            // and passed on, even if it was edited after the code was requested. Only the account
            // is validated locally, and the code is sent as typed.
            String account = this.mAccount.getText().toString();
            if(!checkUserName(account)) {
                return;
            }

            CheckCodebBody body = new CheckCodebBody();
            body.setAccount(account);
            String authCode = this.mCode.getText().toString();
            body.setAuthCode(authCode);
            body.setBizType(4);
            RequestFactory
                    .getRequest(RequestService.class)
                    .checkCode(body)
                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                                if(data.getCode() == 0) {
                                    // The response payload is read as a Boolean, and true means
                                    // the server accepted the code.
                                    if((Boolean) data.getData()) {
                                        Intent intent = new Intent(ForgetVerfyActivity.this, ForgetSetPwdActivity.class);
                                        intent.putExtra("account", account);
                                        // The code passed on is the one that was sent for checking.
                                        intent.putExtra("authCode", authCode);
                                        ForgetVerfyActivity.this.startActivity(intent);
                                    }
                                }
                            },
                            err -> {
                                err.printStackTrace();
                                CommonUtils.toastShow(ForgetVerfyActivity.this, err.getMessage());
                            });
        });

    }

    /**
     * Returns false with a toast in two cases: empty input gets the hint message, and input that
     * is neither a phone number nor an email address (for example "abc") gets the error message.
     * Only input that passes both checks returns true.
     */
    private boolean checkUserName(String usernameEditText) {
        if (StringUtil.isEmpty(usernameEditText)) {
            CommonUtils.toastShow(ForgetVerfyActivity.this, R.string.str_account_hint_account);
            return false;
        } else if (!CommonUtils.isPhone(usernameEditText) && !CommonUtils.isEmail(usernameEditText)) {
            CommonUtils.toastShow(ForgetVerfyActivity.this, R.string.str_account_err_account);
            return false;
        }
        return true;
    }
}
