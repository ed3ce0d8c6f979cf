/*
 * Lets the user swap the phone number or email bound to their account, choosing the mode from the
 * "bindType" extra. The get-code control checks the new account's format, runs a 60-second
 * countdown on the button and requests a code for that account. The confirm control checks the new
 * account and a six-character code, then asks for confirmation. It then unbinds the shown account
 * using the caller's "code" extra and binds the new one using the entered code. On success it
 * saves the value to the local User row and returns RESULT_OK.
 */
package com.dorrivio.jedver.activities.personal;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.gateway.BindAccount;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.net.response.CodeBody;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.utils.CommonUtils;
import com.dorrivio.jedver.utils.LengthFilter;
import com.dorrivio.jedver.utils.SpaceFilter;
import com.dorrivio.jedver.utils.StringUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PersonalChangeBindActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mBack, mSuccess, mAccountIcon;
    private CustomTextView mTitle, mAccountHead, mOldAccount, mChangeAccount, mNotify, mGetCode;
    private EditText mNewAccount, mCode;
    private MessageAlertDialog dialog;
    private User user;
    /**
     * 1 selects phone mode; any other value selects email mode, in the view setup as well as in
     * validation and saving.
     */
    private int bindType;
    /**
     * Auth code the caller passes under the "code" extra; it is sent only with the unbind request
     * for the old account, while the code typed on this screen goes with the bind request.
     */
    private String oldCode;
    /**
     * Subscription of the running get-code countdown, kept so resetGetCode and onDestroy can stop
     * it from touching the button.
     */
    private Disposable mCountDown;

    private void findView(){
        mBack = findViewById(R.id.common_head_bt_back);
        mTitle = findViewById(R.id.common_head_tv_title);
        mSuccess = findViewById(R.id.common_head_tv_success);
        mAccountHead = findViewById(R.id.person_change_bind_tv_account_head);
        mOldAccount = findViewById(R.id.person_change_bind_tv_account);
        mChangeAccount = findViewById(R.id.person_change_bind_tv_account_change);
        mNotify = findViewById(R.id.person_change_bind_tv_notify);
        mNewAccount = findViewById(R.id.person_change_bind_et_new_account);
        mAccountIcon = findViewById(R.id.person_change_bind_im_new_account);
        mCode = findViewById(R.id.person_change_bind_et_code);
        mGetCode = findViewById(R.id.person_change_bind_tv_code);
    }

    /**
     * Must run before initView, because the view setup reads user and bindType; a missing
     * "bindType" extra defaults to 1, so the screen opens in phone mode.
     */
    private void initData(){
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(JedverApplication.getUserUtil().getUserId());
        bindType = getIntent().getIntExtra("bindType",1);
        oldCode = getIntent().getStringExtra("code");
    }

    private void initEmailView(){
        mTitle.setText(getString(R.string.str_account_bind_email));
        mAccountHead.setText(getString(R.string.str_account_current_bind_email));
        // Email input has spaces filtered out and is capped at 20 characters.
        mNewAccount.setFilters(new InputFilter[]{new SpaceFilter(),new LengthFilter(20)});
        // The current-account text set here is read back on confirm as the binding to unbind, so
        // an empty stored email leaves it blank.
        if (!StringUtil.isEmpty(user.getEmail())){
            mOldAccount.setText(user.getEmail());
        } else {
            mOldAccount.setText("");
        }
        mChangeAccount.setText(getString(R.string.str_account_change_email));
        mAccountIcon.setImageDrawable(getDrawable(R.drawable.login_ic_email));
        mNewAccount.setHint(getString(R.string.str_account_input_email));
        mNotify.setText(getString(R.string.str_account_change_email_notice));
    }

    private void initPhoneView(){
        mTitle.setText(getString(R.string.str_account_bind_phone));
        mAccountHead.setText(getString(R.string.str_account_current_bind_phone));
        // Phone input has spaces filtered out and is capped at 11 characters.
        mNewAccount.setFilters(new InputFilter[]{new SpaceFilter(),new LengthFilter(11)});
        if (!StringUtil.isEmpty(user.getPhone())){
            mOldAccount.setText(user.getPhone());
        } else {
            mOldAccount.setText("");
        }
        mChangeAccount.setText(getString(R.string.str_account_change_phone));
        mAccountIcon.setImageDrawable(getDrawable(R.drawable.login_ic_phone));
        mNewAccount.setHint(getString(R.string.input_phone_number));
        mNotify.setText(getString(R.string.str_account_change_phone_notice));
    }

    private void initView(){
        dialog = MessageAlertDialog.createDialog(this,"");
        // Every dialog button ends in dismiss, so this listener re-enables the confirm control
        // after each validation message or confirmation prompt, whichever button was pressed.
        dialog.setOnDismissListener(dialog1 -> mSuccess.setEnabled(true));
        if (bindType==1){
            initPhoneView();
        } else {
            initEmailView();
        }
        mBack.setOnClickListener(this);
        mSuccess.setOnClickListener(this);
        mGetCode.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_change_bind);
        initData();
        findView();
        initView();
    }

    /**
     * Stops the countdown and puts the get-code control back to its idle text, colour and enabled
     * state, so the user can request a code again.
     */
    private void resetGetCode() {
        if (mCountDown != null) {
            mCountDown.dispose();
        }
        mGetCode.setText(getString(R.string.str_account_get_code));
        mGetCode.setTextColor(getColor(R.color.roomNameUnderLine));
        mGetCode.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        // Disposing here stops countdown ticks from updating views after the activity is
        // destroyed.
        if (mCountDown != null) {
            mCountDown.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_head_bt_back:
                finish();
                break;
            case R.id.common_head_tv_success:
                // Disabled at once so repeated taps can't start a second submit; every early
                // return below enables it again.
                mSuccess.setEnabled(false);
                // The variable names say phone, but in email mode these hold the old and new
                // email.
                String oldPhone = mOldAccount.getText().toString();
                String newPhone = mNewAccount.getText().toString();
                String code = mCode.getText().toString();
                if (!isConnectNetWork()){
                    CommonUtils.toastShow(this,getString(R.string.str_net_error));
                    mSuccess.setEnabled(true);
                    return;
                }
                if (bindType == 1){
                    if (!CommonUtils.isPhone(newPhone)){
                        dialog.setsMessage(getString(R.string.str_account_err_incalid_phone))
                                .setSure((dialog1, which) -> dialog1.dismiss())
                                .setCancel((dialog1, which) -> dialog1.dismiss())
                                .show();
                        mSuccess.setEnabled(true);
                        return;
                    }
                } else {
                    if (!CommonUtils.isEmail(newPhone)){
                        dialog.setsMessage(getString(R.string.str_account_err_incalid_email))
                                .setSure((dialog1, which) -> dialog1.dismiss())
                                .setCancel((dialog1, which) -> dialog1.dismiss())
                                .show();
                        mSuccess.setEnabled(true);
                        return;
                    }
                }
                // The code must be exactly six characters; an empty field or "12345" is rejected
                // here before any request is made.
                if (StringUtil.isEmpty(code) || code.length()!=6) {
                    dialog.setsMessage(getString(R.string.str_account_code_error))
                            .setSure((dialog1, which) -> dialog1.dismiss())
                            .setCancel((dialog1, which) -> dialog1.dismiss())
                            .show();
                    mSuccess.setEnabled(true);
                    return;
                }
                dialog.setsMessage("确认当前账户绑定xxx手机号")
                        .setSure((dialog1, which) -> {
                            // If the new account equals the current one, nothing is sent and the
                            // screen closes without setting a result.
                            if (oldPhone.equals(newPhone)) {
                                dialog1.dismiss();
                                finish();
                                return;
                            }
                            dialog1.dismiss();
                            // One BindAccount object carries both requests: first the old account
                            // with the caller's code for unbind, then flatMap swaps in the new
                            // account and the entered code for bind.
                            BindAccount account = new BindAccount();
                            account.setAccount(JedverApplication.mDbUtil.getAccount());
                            account.setBind(oldPhone);
                            account.setBindType(bindType);
                            account.setAuthCode(oldCode);
                            RequestFactory.getRequest(RequestService.class)
                                    .unBindAccount(JedverApplication.getToken(),account)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMap(ret -> {
                                        // Only a zero code from unbind moves on to bind; otherwise
                                        // an error toast is shown, the screen closes, and the
                                        // empty stream means the subscriber below never runs.
                                        if(ret.getCode()==0){
                                            account.setBind(newPhone);
                                            account.setAuthCode(code);
                                            return RequestFactory.getRequest(RequestService.class)
                                                    .bindAccount(JedverApplication.getToken(),account);
                                        } else {
                                            CommonUtils.toastShow(this,getString(R.string.str_account_change_bind_error));
                                            finish();
                                            return Observable.empty();
                                        }
                                    })
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(ret -> {
                                        // On a zero bind code the new value goes into the phone or
                                        // email field by bindType, the local User row is updated,
                                        // and RESULT_OK is returned.
                                        if (ret.getCode()==0) {
                                            if (bindType == 1){
                                                user.setPhone(newPhone);
                                            } else {
                                                user.setEmail(newPhone);
                                            }
                                            DaoSessionUtils.getDaoInstance().getUserDao().update(user);
                                            setResult(RESULT_OK);
                                            finish();
                                        } else {
                                            CommonUtils.toastShow(this,ret.getMsg());
                                        }
                                    },e -> {
                                        e.printStackTrace();
                                        CommonUtils.toastShow(this,getString(R.string.str_net_error));
                                    });
                        })
                        .setCancel((dialog1, which) -> dialog1.dismiss())
                        .show();
                break;
            case R.id.person_change_bind_tv_code:
                // Disabled first so a double tap can't start two countdowns; it is enabled again
                // on a format error, by resetGetCode, or when the countdown ends.
                mGetCode.setEnabled(false);
                String account = mNewAccount.getText().toString();
                if (bindType == 1){
                    if (!CommonUtils.isPhone(account)){
                        dialog.setsMessage(getString(R.string.str_account_err_incalid_phone))
                                .setSure((dialog1, which) -> dialog1.dismiss())
                                .setCancel((dialog1, which) -> dialog1.dismiss())
                                .show();
                        mGetCode.setEnabled(true);
                        return;
                    }
                } else {
                    if (!CommonUtils.isEmail(account)) {
                        dialog.setsMessage(getString(R.string.str_account_err_incalid_email))
                                .setSure((dialog1, which) -> dialog1.dismiss())
                                .setCancel((dialog1, which) -> dialog1.dismiss())
                               .show();
                        mGetCode.setEnabled(true);
                        return;
                    }
                }
                mGetCode.setTextColor(getColor(R.color.textColor));
                // intervalRange(0,60,0,1,SECONDS) emits 0 through 59, the first at once and then
                // one per second, so the label counts 60 down to 1. At 59 the control returns to
                // idle. Ticks are observed on the main thread because they change views.
                mCountDown = Observable.intervalRange(0,60,0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> {
                            mGetCode.setText(getString(R.string.str_account_get_code_time,60-data));
                            if (data == 59){
                                mGetCode.setText(getString(R.string.str_account_get_code));
                                mGetCode.setTextColor(getColor(R.color.roomNameUnderLine));
                                mGetCode.setEnabled(true);
                            }
                        },e -> e.printStackTrace());
                // The countdown starts before the request returns; a failed request stops it.
                CodeBody body = new CodeBody();
                body.setAccount(account);
                body.setBizType(3);
                body.setAccountType(bindType);
                RequestFactory.getRequest(RequestService.class)
                        .getCode(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ret -> {
                            if (ret.getCode() == 0){
                                // For a phone, substring(7) keeps what follows the seventh
                                // character; for an 11-digit number such as 13812345678 the notice
                                // shows 5678. An email is shown whole.
                                if (CommonUtils.isPhone(account)){
                                    CommonUtils.toastShow(this,getString(R.string.str_account_get_code_notice,account.substring(7)));
                                } else {
                                    CommonUtils.toastShow(this,getString(R.string.str_account_get_code_notice,account));
                                }
                            } else {
                                resetGetCode();
                                CommonUtils.toastShow(this,ret.getMsg());
                            }
                        },e -> {
                            e.printStackTrace();
                            resetGetCode();
                            CommonUtils.toastShow(this,getString(R.string.str_net_error));
                        });
                break;
        }
    }
}
