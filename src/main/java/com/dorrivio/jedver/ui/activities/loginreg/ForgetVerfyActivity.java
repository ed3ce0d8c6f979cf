/*
 * First step of password recovery: the user enters a phone number or email, asks for a code, then
 * submits that code for checking. Tapping get-code starts a 60-second countdown on its label and
 * sends the code request at the same time. mTimer holds the countdown so the request's error
 * handler and onDestroy can cancel it. When the server accepts the code, Next opens
 * ForgetSetPwdActivity with the account and code as extras. Both buttons run checkUserName before
 * any request.
 */
package com.dorrivio.jedver.ui.activities.loginreg;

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
import com.dorrivio.jedver.utils.common.CommonUtils;
import com.dorrivio.jedver.utils.common.StringUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ForgetVerfyActivity extends BaseActivity {
    private CustomTextView mTitle, mGetCode, mNotify;
    private ImageView mBack, mSuccess;
    private EditText mAccount, mCode;
    private Button mNext;
    /**
     * Holds the latest countdown; the get-code button stays disabled while it runs, so a tap
     * cannot start a second one.
     */
    private Disposable mTimer;

    /**
     * Returns false and shows a toast at the first failing check: an empty value gets the hint
     * message, and anything CommonUtils accepts as neither phone nor email gets the error message.
     */
    private boolean checkUserName(String userName) {
        if (StringUtil.isEmpty(userName)) {
            CommonUtils.toastShow(this, R.string.str_account_hint_account);
            return false;
        } else if (!CommonUtils.isPhone(userName) && !CommonUtils.isEmail(userName)) {
            CommonUtils.toastShow(this, R.string.str_account_err_account);
            return false;
        }
        return true;
    }

    private void findView() {
        mTitle = findViewById(R.id.common_head_tv_title);
        mBack = findViewById(R.id.common_head_bt_back);
        mSuccess = findViewById(R.id.common_head_tv_success);
        mAccount = findViewById(R.id.forget_verify_et_account);
        mCode = findViewById(R.id.forget_verify_et_code);
        mGetCode = findViewById(R.id.forget_verify_tv_get_code);
        mNotify = findViewById(R.id.forget_verify_tv_notice);
        mNext = findViewById(R.id.forget_verify_bt_success);
    }

    /**
     * Does nothing; onCreate still calls it between findView and initView.
     */
    private void initData() {}

    private void initView() {
        mTitle.setText("身份验证");
        mSuccess.setVisibility(View.GONE);
        mBack.setOnClickListener((e) -> finish());
        mGetCode.setOnClickListener((e) -> {
            String account = mAccount.getText().toString();
            if (checkUserName(account)) {
                // Disabled and recoloured before the countdown starts, so a second tap cannot
                // start another countdown or request.
                mGetCode.setEnabled(false);
                mGetCode.setTextColor(getColor(R.color.textColor));
                // Emits 0 to 59 once a second, starting at once, so the label counts 60 down to 1;
                // tick 59 restores the button. The code request below runs alongside; if it fails,
                // this timer is cancelled and the button restored.
                mTimer = Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(timer -> {
                            // Set again on every tick, showing the account the code was sent to.
                            mNotify.setText(getString(R.string.str_account_get_code_notice, account));
                            mNotify.setVisibility(View.VISIBLE);
                            // The label shows 60 - timer: tick 0 gives 60 and tick 58 gives 2; on
                            // tick 59 the label is replaced by the plain get-code text.
                            mGetCode.setText(getString(R.string.str_account_get_code_time, (60 - timer)));
                            if (timer == 59) {
                                mGetCode.setText(getString(R.string.str_account_get_code));
                                mGetCode.setTextColor(getColor(R.color.roomNameUnderLine));
                                mGetCode.setEnabled(true);
                            }

                        }, (error) -> {
                            error.printStackTrace();
                        });
                CodeBody body = new CodeBody();
                body.setAccount(account);
                // accountType 1 for a phone number, otherwise 2, as in ForgetSetPwdActivity.
                if (CommonUtils.isPhone(account)) body.setAccountType(1);
                else body.setAccountType(2);
                body.setBizType(4);
                RequestFactory.getRequest(RequestService.class)
                        .getCode(body)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((res) -> {
                            // Shows the server's message whatever its code; the countdown keeps
                            // running, so the button stays disabled until it ends.
                            CommonUtils.toastShow(this, res.getMsg());
                            new StringBuilder().append("获取验证码: ").append(res.getCode());
                        }, (error) -> {
                            new StringBuilder().append("获取验证码: ").append(error.toString());
                            // A failed request stops the countdown and restores the state that
                            // tick 59 would give: notice hidden, plain label, normal colour,
                            // button enabled.
                            if (mTimer != null) mTimer.dispose();
                            mNotify.setVisibility(View.GONE);
                            mGetCode.setText(getString(R.string.str_account_get_code));
                            mGetCode.setTextColor(getColor(R.color.roomNameUnderLine));
                            mGetCode.setEnabled(true);
                        });
            }
        });
        mNext.setOnClickListener((e) -> {
            // The account is read again at submit, so it may differ from the one the code was sent
            // to.
            String account = mAccount.getText().toString();
            if (checkUserName(account)) {
                CheckCodebBody body = new CheckCodebBody();
                body.setAccount(account);
                // The code is sent as typed; it is not checked for empty or length here.
                String authCode = mCode.getText().toString();
                body.setAuthCode(authCode);
                body.setBizType(4);
                RequestFactory.getRequest(RequestService.class)
                        .checkCode(body)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((res) -> {
                            // Moves on only when the call returns code 0 and data is true; any
                            // other result shows nothing, and a failed request shows a toast.
                            if (res.getCode() == 0) {
                                if ((Boolean) res.getData()) {
                                    Intent pwdIntent = new Intent(this, ForgetSetPwdActivity.class);
                                    pwdIntent.putExtra("account", account);
                                    // The code passed on is the one that was sent for checking.
                                    pwdIntent.putExtra("authCode", authCode);
                                    this.startActivity(pwdIntent);
                                }
                            }
                        }, (error) -> {
                            error.printStackTrace();
                            // Network or parsing failures show the exception message; a reply with
                            // a non-zero code or false data goes to the success handler above
                            // instead.
                            CommonUtils.toastShow(this, error.getMessage());
                        });
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same order as ForgetSetPwdActivity: views first, then data, then listeners that use
        // both.
        setContentView(R.layout.activity_forget_verfy);
        this.findView();
        this.initData();
        this.initView();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops ticks from updating views after destruction; mTimer is null
        // if get-code was never tapped.
        if (mTimer != null) mTimer.dispose();
        super.onDestroy();
    }
}
