/*
 * Verifies the user's currently bound phone or email before it can be changed. The activity loads
 * the local user record and the bind type from the intent and shows the bound account. It then
 * uses that shown text as the account for two server calls. One call asks for a code to be sent
 * and starts a 60-second resend countdown. The other checks the six-character code the user typed.
 * When the check returns code 0, the activity opens PersonalChangeBindActivity with the bind type
 * and the code, reports RESULT_OK and closes itself.
 */
package com.dorrivio.jedver.activities.personal;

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
import com.dorrivio.jedver.utils.CommonUtils;
import com.dorrivio.jedver.utils.StringUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PersonalVerifyActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mBack;
    private CustomTextView mTitle;
    private ImageView mSuccess;
    private CustomTextView mAccountHead;
    private CustomTextView mOldAccount;
    private CustomTextView mChangeAccount;
    private EditText mCode;
    private CustomTextView mGetCode;
    private Button mNext;
    private User user;
    /**
     * A value of 1 selects the phone texts and any other value selects the email texts. It
     * defaults to 1 when the intent has no such extra. It is sent as accountType when asking for a
     * code and is passed on to the next screen.
     */
    private int bindType;
    /**
     * Copied from the shown bound account in initView, so it is the empty string when the user
     * record has no phone or email of that kind. Both the code request and the code check send it.
     */
    public String account;
    private MessageAlertDialog dialog;
    /**
     * Holds the resend countdown so onDestroy and resetGetCode can stop it. It stays null until
     * the user first asks for a code.
     */
    private Disposable countDown;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_verify);
        // The order matters: initData must run before initView, which reads user and bindType.
        // findView must also run before initView, which sets text and listeners on the found
        // views.
        initData();
        findView();
        initView();
    }

    @Override
    public void onDestroy() {
        // Disposing stops the countdown ticks, which would otherwise keep setting text on this
        // activity's views after it is gone.
        if (countDown != null) countDown.dispose();
        super.onDestroy();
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

    private void initData() {
        // The shown email or phone comes from this locally stored User row, loaded by the current
        // user id, not from a server call.
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(JedverApplication.getUserUtil().getUserId());
        bindType = getIntent().getIntExtra("bindType", 1);
    }

    private void initEmailView() {
        mTitle.setText(getString(R.string.str_account_bind_email));
        mAccountHead.setText(getString(R.string.str_account_current_bind_email));
        if (!StringUtil.isEmpty(user.getEmail())) {
            mOldAccount.setText(user.getEmail());
        } else {
            mOldAccount.setText("");
        }
        mChangeAccount.setText(getString(R.string.str_account_verify_email));
    }
    private void initPhoneView() {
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
     * Used when the code request fails. It stops the countdown early and restores the label, color
     * and enabled state that the countdown's last tick would otherwise restore.
     */
    private void resetGetCode() {
        if (countDown != null) countDown.dispose();
        mGetCode.setText(getString(R.string.str_account_get_code));
        mGetCode.setTextColor(getColor(R.color.roomNameUnderLine));
        mGetCode.setEnabled(true);
    }

    private void initView() {
        mSuccess.setVisibility(View.GONE);
        // The dialog is created once with an empty message; onClick sets its message each time it
        // is shown.
        dialog = MessageAlertDialog.createDialog(this, "");
        dialog.setOnDismissListener(di -> mSuccess.setEnabled(true));
        if (bindType == 1){
            initPhoneView();
        }else {
            initEmailView();
        }
        // Read only after the phone or email view has filled mOldAccount, so account matches what
        // the user sees, for example the stored phone when bindType is 1.
        account = mOldAccount.getText().toString();
        mBack.setOnClickListener(this);
        mGetCode.setOnClickListener(this);
        mNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.person_verify_bt_next:
                // Disabled first so repeated taps cannot send several checks; it is re-enabled
                // when the local check or the server check fails.
                mNext.setEnabled(false);
                String code = mCode.getText().toString();
                // A code that is empty or not exactly six characters is rejected locally and no
                // request is made. Only the length is checked here.
                if (StringUtil.isEmpty(code) || code.length() != 6){
                    dialog.setsMessage(getString(R.string.str_account_code_error))
                            .setSure((dialog,v2)-> dialog.dismiss())
                            .setCancel((dialog,v1)->dialog.dismiss())
                            .show();
                    mNext.setEnabled(true);
                    return;
                }
                // Uses the same bizType 3 as the code request below, so the check is made for the
                // same kind of request the code was sent for.
                CheckCodebBody body = new CheckCodebBody();
                body.setAccount(account);
                body.setAuthCode(code);
                body.setBizType(3);
                RequestFactory.getRequest(RequestService.class)
                        .checkCode(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((res)->{
                            // On code 0 the typed code and bindType are handed to the next screen,
                            // which gets them as intent extras.
                            if (res.getCode() == 0){
                                Intent it = new Intent(this,PersonalChangeBindActivity.class);
                                it.putExtra("bindType",bindType);
                                it.putExtra("code",code);
                                startActivity(it);
                                // RESULT_OK tells the caller that verification passed. Finishing
                                // means going back from the next screen does not return here.
                                setResult(RESULT_OK);
                                finish();
                            }else {
                                CommonUtils.toastShow(this,res.getMsg());
                                mNext.setEnabled(true);
                            }
                        },e-> {
                            mNext.setEnabled(true);
                            CommonUtils.toastShow(this,getString(R.string.str_net_error));
                            e.printStackTrace();
                        });
                break;
            case R.id.person_verify_tv_code:
                // The button is disabled before anything else, so it cannot be tapped again while
                // the countdown runs.
                mGetCode.setEnabled(false);
                mGetCode.setTextColor(getColor(R.color.textColor));
                // intervalRange(0, 60, 0, 1, SECONDS) emits 0 through 59, the first at once and
                // then one per second. The label therefore counts 60, 59, ... down to 1, and on
                // the value 59 the button is restored. The countdown starts whatever the request
                // result is; resetGetCode cuts it short on failure.
                countDown = Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((l) -> {
                                    mGetCode.setText(getString(R.string.str_account_get_code_time,60 - l));
                                    if (l == 59) {
                                        mGetCode.setText(getString(R.string.str_account_get_code));
                                        mGetCode.setTextColor(getColor(R.color.roomNameUnderLine));
                                        mGetCode.setEnabled(true);
                                    }
                                }, Throwable::printStackTrace
                        );
                // bizType 3 matches the check request. accountType carries bindType so the request
                // states whether account is the phone or the email.
                CodeBody codeBody = new CodeBody();
                codeBody.setAccount(account);
                codeBody.setBizType(3);
                codeBody.setAccountType(bindType);
                RequestFactory.getRequest(RequestService.class)
                        .getCode(codeBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (res) -> {
                                    // A non-zero result code or a failed request stops the
                                    // countdown and is shown to the user.
                                    if (res.getCode() == 0) {
                                        // For an account that CommonUtils.isPhone accepts, the
                                        // notice shows only the characters from index 7 on. Other
                                        // accounts, such as an email, are shown in full.
                                        if (CommonUtils.isPhone(account)){
                                            CommonUtils.toastShow(this, getString(R.string.str_account_get_code_notice
                                                    , account.substring(7)));
                                        }else {
                                            CommonUtils.toastShow(this, getString(R.string.str_account_get_code_notice
                                                    , account));
                                        }
                                    } else {
                                        resetGetCode();
                                        CommonUtils.toastShow(this, res.getMsg());
                                    }
                                }, e -> {
                                    resetGetCode();
                                    CommonUtils.toastShow(this, getString(R.string.str_net_error));
                                    e.printStackTrace();
                                });
                break;
            case R.id.common_head_bt_back:
                // Going back finishes without setting a result.
                finish();
                break;
            default:
                break;
        }
    }
}
