/*
 * Verifies the user's currently bound phone or email with a six-digit code before moving on to
 * PersonalChangeBindActivity. onCreate loads the stored User and the requested bind type, then
 * initView chooses which account to show and records it in account and authType. getCode asks the
 * server to send a code to that account and runs a 60-second countdown on the get-code label.
 * verify checks the typed code with the server; on success it forwards bindType and the code to
 * the next screen and finishes with RESULT_OK.
 */
package com.dorrivio.jedver.ui.activities.personal;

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
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.net.response.CodeBody;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.utils.common.CommonUtils;
import com.dorrivio.jedver.utils.common.StringUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PersonalVerifyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Loaded once in initData from the local database by the logged-in user id; initView and the
     * two init*View methods read its phone and email from it.
     */
    private User user;

    //认证方式（1：手机 2：邮箱）
    private int authType;

    //认证类型（1：绑定手机 2：绑定邮箱）
    private int bindType;

    //账号
    public String account;

    private ImageView mBack;
    private ImageView mSuccess;
    private CustomTextView mTitle;
    //认证框头
    private CustomTextView mAccountHead;
    //旧绑定账号
    private CustomTextView mOldAccount;
    //更换认证
    private CustomTextView mChangeAccount;
    private EditText mCode;
    private CustomTextView mGetCode;
    private Button mNext;

    private MessageAlertDialog dialog;

    /**
     * Handle for the get-code countdown; resetGetCode and onDestroy dispose it so the ticks stop
     * updating the label.
     */
    private Disposable countDownDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_verify);
        initData();
        findView();
        initView();
    }

    private void initData() {
        long userId = JedverApplication.getUserUtil().getUserId();
        user=DaoSessionUtils.getDaoInstance().getUserDao().load(userId);
        // Defaults to 1 (phone) when the extra is missing.
        bindType = getIntent().getIntExtra("bindType", 1);
    }

    private void findView() {
        mBack = findViewById(R.id.common_head_bt_back);
        mTitle = findViewById(R.id.common_head_tv_title);
        mSuccess = findViewById(R.id.common_head_tv_success);

        mAccountHead = findViewById(R.id.person_verify_tv_account_head);
        mOldAccount = findViewById(R.id.person_verify_tv_account);
        mChangeAccount = findViewById(R.id.person_verify_tv_account_verify);
        mCode = findViewById(R.id.person_verify_et_code);
        mGetCode = findViewById(R.id.person_verify_tv_code);
        mNext = findViewById(R.id.person_verify_bt_next);
    }

    private void initView() {
        //隐藏成功
        mSuccess.setVisibility(View.GONE);
        // One dialog is created here and reused by verify for the invalid-code message; any
        // dismissal re-enables mSuccess.
        dialog = MessageAlertDialog.createDialog(this, "");
        dialog.setOnDismissListener(dialog -> {
            //将成功按钮恢复点击功能
            mSuccess.setEnabled(true);
        });
        // The requested type is shown only if the user already has that account, otherwise the
        // other one is shown; e.g. bindType 2 with an empty email falls back to the phone view and
        // sets authType 1. Any other bindType leaves authType at 0 and the label as the layout set
        // it.
        switch (bindType) {
            case 1:
                if (!StringUtil.isEmpty(user.getPhone())) {
                    initPhoneView();
                } else {
                    initEmailView();
                }
                break;
            case 2:
                if (!StringUtil.isEmpty(user.getEmail())) {
                    initEmailView();
                } else {
                    initPhoneView();
                }
                break;
        }
        // Must run after the switch, because the account used by both requests is read back from
        // the label just filled; it is an empty string when the chosen account is blank.
        account = mOldAccount.getText().toString();
        //点击事件
        mBack.setOnClickListener(this);
        mGetCode.setOnClickListener(this);
        mNext.setOnClickListener(this);
    }

    /**
     * Sets authType 1, which getCode sends as the account type.
     */
    private void initPhoneView() {
        authType = 1;
        mTitle.setText(getString(R.string.str_account_bind_phone));
        mAccountHead.setText(getString(R.string.str_account_current_bind_phone));
        if (!StringUtil.isEmpty(user.getPhone())) {
            mOldAccount.setText(user.getPhone());

        } else {
            mOldAccount.setText("");
        }
        mChangeAccount.setText(getString(R.string.str_account_verify_phone));
    }

    /**
     * Email counterpart of initPhoneView, setting authType 2.
     */
    private void initEmailView() {
        authType = 2;
        mTitle.setText(getString(R.string.str_account_bind_email));
        mAccountHead.setText(getString(R.string.str_account_current_bind_email));
        if (!StringUtil.isEmpty(user.getEmail())) {
            mOldAccount.setText(user.getEmail());
        } else {
            mOldAccount.setText("");
        }
        mChangeAccount.setText(getString(R.string.str_account_verify_email));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //头部返回
            case R.id.common_head_bt_back:
                finish();
                break;
            //验证下一步
            case R.id.person_verify_bt_next:
                verify();
                break;
            case R.id.person_verify_tv_code:
                getCode();
                break;
            default:
                break;
        }
    }

    /**
     * The countdown starts before the request so the label is disabled at once; a failed or
     * rejected request calls resetGetCode to cancel it and re-enable the label.
     */
    private void getCode() {
        //点击获取验证码
        mGetCode.setEnabled(false);
        mGetCode.setTextColor(getColor(R.color.textColor));
        // Emits 0 to 59 one second apart, starting immediately, so the label counts 60, 59, ... 1;
        // results are observed on the main thread because they touch views.
        countDownDisposable = Observable.intervalRange(0,60,0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    mGetCode.setText(getString(R.string.str_account_get_code_time,60-aLong));
                    // The last tick, value 59, restores the label text, colour and click state
                    // after 60 seconds.
                    if(aLong==59){
                        mGetCode.setText(getString(R.string.str_account_get_code)) ;
                        mGetCode.setTextColor(getColor(R.color.roomNameUnderLine));
                        mGetCode.setEnabled(true);
                    }
                }, Throwable::printStackTrace);
        //请求获取验证码
        CodeBody body = new CodeBody();
        body.setAccount(account);
        // The same business type 3 is sent by verify's check request.
        body.setBizType(3);
        body.setAccountType(authType);
        RequestFactory.getRequest(RequestService.class)
                .getCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responPonseData -> {
                    // A response code of 0 counts as success; anything else resets the label and
                    // shows the server message.
                    if (responPonseData.getCode()==0) {
                        //是电话则提示是尾号
                        if(CommonUtils.isPhone(account)){
                            //账号后四位
                            String much= account.substring(7);
                            CommonUtils.toastShow(this,getString(R.string.str_account_get_code_notice,much));
                        }else{
                            CommonUtils.toastShow(this,getString(R.string.str_account_get_code_notice,account));
                        }
                    } else {
                        resetGetCode();
                        CommonUtils.toastShow(this,responPonseData.getMsg());
                    }}, throwable -> {
                    resetGetCode();
                    CommonUtils.toastShow(this,getString(R.string.str_net_error));
                    throwable.printStackTrace();
                });
    }

    /**
     * Cancels the countdown if one was started and puts the label back in its clickable state.
     */
    private void resetGetCode() {
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        mGetCode.setText(getString(R.string.str_account_get_code));
        mGetCode.setTextColor(getColor(R.color.roomNameUnderLine));
        mGetCode.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so no tick updates the views of a destroyed activity.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Next stays disabled until the local check fails or the server answers, so a double tap does
     * not send a second check.
     */
    private void verify() {
        mNext.setEnabled(false);
        //获取验证码
        String code = mCode.getText().toString();
        //验证验证码的合法性
        if (StringUtil.isEmpty(code) || code.length() != 6) {
            dialog.setsMessage(getString(R.string.str_account_code_error))
                    .setSure((dialog, v) -> dialog.dismiss())
                    .setCancel((dialog, v) -> dialog.dismiss())
                    .show();
            mNext.setEnabled(true);
            return;
        }
        CheckCodebBody body = new CheckCodebBody();
        body.setAccount(account);
        body.setAuthCode(code);
        body.setBizType(3);
        // Sends the same account and bizType 3 as getCode, together with the typed code.
        RequestFactory.getRequest(RequestService.class)
                .checkCode(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responPonseData -> {
                    int verifyResult=responPonseData.getCode();
                    if (verifyResult==0) {
                        // The verified code is passed on along with bindType.
                        Intent intent = new Intent(this, PersonalChangeBindActivity.class);
                        intent.putExtra("bindType", bindType);
                        intent.putExtra("code",code);
                        startActivity(intent);
                        // RESULT_OK tells the caller verification passed; this screen then closes,
                        // leaving PersonalChangeBindActivity on top.
                        setResult(RESULT_OK);
                        this.finish();
                    } else {
                        CommonUtils.toastShow(this,responPonseData.getMsg());
                        mNext.setEnabled(true);
                    }
                }, throwable -> {
                    mNext.setEnabled(true);
                    CommonUtils.toastShow(this,getString(R.string.str_net_error));
                    throwable.printStackTrace();
                });
    }
}
