/*
 * Lets the user bind a phone number or email to the account, or replace the one already bound,
 * after entering a six-character code sent to the new address. The intent's bindType picks the
 * phone or email variant. isIndicateBind, set in initView when nothing of that type is bound yet,
 * chooses between a single bind request and an unbind-then-bind chain. The code button checks the
 * new address, starts a 60-second countdown and requests a code. The submit button checks the
 * input, asks for confirmation and sends the requests. On success the local User row and the
 * stored account are updated and RESULT_OK is returned.
 */
package com.dorrivio.jedver.ui.activities.personal;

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
import com.dorrivio.jedver.utils.common.CommonUtils;
import com.dorrivio.jedver.utils.common.StringUtil;
import com.dorrivio.jedver.utils.ui.LengthFilter;
import com.dorrivio.jedver.utils.ui.SpaceFilter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/*
修改手机号码或者邮箱账号
 */

public class PersonalChangeBindActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * mSuccess is the header's submit button. onClick disables it while a submission is checked,
     * and it is enabled again on each rejected input or when the shared dialog closes.
     */
    private ImageView mBack, mSuccess, mAccountIcon;
    private CustomTextView mTitle, mAccountHead, mOldAccount, mChangeAccount, mNotify, mGetCode;
    private EditText mNewAccount, mCode;
    /**
     * Any value other than 1 takes the email path throughout this screen.
     */
    private int bindType;  //0 邮箱 1 手机
    /**
     * One dialog instance is reused for every error and confirmation message; its message and both
     * button callbacks are replaced before each show.
     */
    private MessageAlertDialog dialog;
    /**
     * Sent as the auth code together with the old account in the unbind request; the code typed on
     * this screen goes with the new account.
     */
    private String oldCode;
    private boolean isIndicateBind;//如果未绑定,则初始绑定新的账号
    private User user;
    /**
     * Subscription of the resend countdown. resetGetCode and onDestroy dispose it so its ticks
     * stop updating the button.
     */
    private Disposable mCountDown;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_change_bind);

        // initData runs before findView because it only reads the database and the intent;
        // initView needs both the user and the views.
        initData();
        findView();
        initView();
    }

    private void findView()
    {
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

    private void initData()
    {
        user = DaoSessionUtils.getDaoInstance().getUserDao()
                .load(JedverApplication.getUserUtil().getUserId());
        // Defaults to 1, the phone variant, when the extra is absent.
        bindType = getIntent().getIntExtra("bindType", 1);
        oldCode = getIntent().getStringExtra("code");
    }

    private void initEmailView()
    {
        mTitle.setText(getString(R.string.str_account_bind_email));
        mAccountHead.setText(getString(R.string.str_account_current_bind_email));
        // The filters strip spaces and cap the length: 64 characters for an email here, and 11 for
        // a phone number in initPhoneView.
        mNewAccount.setFilters(new InputFilter[]{new SpaceFilter(), new LengthFilter(64)});
        if (!StringUtil.isEmpty(user.getEmail()))
        {
            mOldAccount.setText(user.getEmail());
        } else
        {
            mOldAccount.setText("");
        }
        mChangeAccount.setText(getString(R.string.str_account_change_email));
        mAccountIcon.setImageDrawable(getDrawable(R.mipmap.login_ic_email));
        mNewAccount.setHint(getString(R.string.str_account_input_email));
        mNotify.setText(getString(R.string.str_account_change_email_notice));
    }

    private void initPhoneView()
    {
        mTitle.setText(getString(R.string.str_account_bind_phone));
        mAccountHead.setText(getString(R.string.str_account_current_bind_phone));
        mNewAccount.setFilters(new InputFilter[]{new SpaceFilter(), new LengthFilter(11)});
        if (!StringUtil.isEmpty(user.getPhone()))
        {
            mOldAccount.setText(user.getPhone());
        } else
        {
            mOldAccount.setText("");
        }
        mChangeAccount.setText(getString(R.string.str_account_change_phone));
        mAccountIcon.setImageDrawable(getDrawable(R.mipmap.login_ic_phone));
        mNewAccount.setHint(getString(R.string.input_phone_number));
        mNotify.setText(getString(R.string.str_account_change_phone_notice));
    }

    private void initView()
    {
        dialog = MessageAlertDialog.createDialog(this, "");
        // Any dismissal, by either dialog button, re-enables the submit button that onClick
        // disabled before its checks.
        dialog.setOnDismissListener(dialog -> mSuccess.setEnabled(true));
        // isIndicateBind is decided once here from the stored account of the chosen type. An empty
        // one means a first bind with no unbind step.
        if (bindType == 1)
        {
            if (StringUtil.isEmpty(user.getPhone()))
                isIndicateBind = true;
            initPhoneView();
        } else
        {
            if (StringUtil.isEmpty(user.getEmail()))
                isIndicateBind = true;
            initEmailView();
        }
        mBack.setOnClickListener(this);
        mSuccess.setOnClickListener(this);
        mGetCode.setOnClickListener(this);
    }

    @Override
    protected void onDestroy()
    {
        // Stops a running countdown so its main-thread ticks don't touch the views of a destroyed
        // screen.
        if (mCountDown != null)
            mCountDown.dispose();
        super.onDestroy();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.common_head_bt_back:
                finish();
                break;
            case R.id.common_head_tv_success:
                // Disabled at once to block repeated submits. Each early return below enables it
                // again; otherwise the confirmation dialog's dismissal does.
                mSuccess.setEnabled(false);
                String oldAccount = mOldAccount.getText().toString();
                String newAccount = mNewAccount.getText().toString();
                String code = mCode.getText().toString();
                if (!isConnectNetWork())
                {
                    CommonUtils.toastShow(PersonalChangeBindActivity.this,
                            getString(R.string.str_net_error));
                    mSuccess.setEnabled(true);
                    return;
                }
                if (bindType == 1)
                {
                    if (!CommonUtils.isPhone(newAccount))
                    {
                        dialog.setsMessage(getString(R.string.str_account_err_incalid_phone))
                                .setSure((sureDialog, button) -> sureDialog.dismiss())
                                .setCancel((sureDialog, button) -> sureDialog.dismiss()).show();
                        mSuccess.setEnabled(true);
                        return;
                    }
                } else
                {
                    if (!CommonUtils.isEmail(newAccount))
                    {
                        dialog.setsMessage(getString(R.string.str_account_err_incalid_email))
                                .setSure((sureDialog, button) -> sureDialog.dismiss())
                                .setCancel((sureDialog, button) -> sureDialog.dismiss()).show();
                        mSuccess.setEnabled(true);
                        return;
                    }
                }
                // Only the length is checked: the code must be exactly six characters, so "12a45b"
                // passes this step.
                if (StringUtil.isEmpty(code) || code.length() != 6)
                {
                    dialog.setsMessage(getString(R.string.str_account_code_error))
                            .setSure((surDialog, button) -> surDialog.dismiss())
                            .setCancel((surDialog, button) -> surDialog.dismiss()).show();
                    mSuccess.setEnabled(true);
                    return;
                }

                dialog.setsMessage(getString(R.string.str_account_change_phone_confirm))
                        .setSure((sureDialog, button) ->
                        {
                            // Submitting the value already bound closes the screen without a
                            // request. With nothing bound, the old value is empty and a valid new
                            // one can't match it.
                            if (oldAccount.equals(newAccount))
                            {
                                sureDialog.dismiss();
                                finish();
                                return;
                            }
                            sureDialog.dismiss();

                            // The request starts out holding the old account and oldCode, which is
                            // what the unbind call needs. The same object is later switched to the
                            // new account and the typed code before binding.
                            BindAccount bindAccount = new BindAccount();
                            bindAccount.setAccount(JedverApplication.mDbUtil.getAccount());
                            bindAccount.setBind(oldAccount);
                            bindAccount.setBindType(bindType);
                            bindAccount.setAuthCode(oldCode);

                            if (isIndicateBind)
                            {//如果之前未绑定则直接绑定新的账号
                                bindAccount.setBind(newAccount);
                                bindAccount.setAuthCode(code);
                                RequestFactory.getRequest(RequestService.class)
                                        .bindAccount(JedverApplication.getToken(), bindAccount)
                                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(bindAuthBack ->
                                        {
                                            // Code 0 means success. The User row gets the new
                                            // phone or email, mDbUtil.SetUser receives the new
                                            // account string, and the screen returns RESULT_OK.
                                            if (bindAuthBack.getCode() == 0)
                                            {
                                                if (bindType == 1)
                                                {
                                                    user.setPhone(newAccount);
                                                } else
                                                {
                                                    user.setEmail(newAccount);
                                                }
                                                JedverApplication.mDbUtil.SetUser(newAccount);
                                                DaoSessionUtils
                                                        .getDaoInstance().getUserDao()
                                                        .update(user);
                                                setResult(RESULT_OK);
                                                finish();
                                            } else
                                            {
                                                // Any other code keeps the screen open with the
                                                // server's message; the submit button was already
                                                // enabled again when the dialog was dismissed.
                                                CommonUtils.toastShow(PersonalChangeBindActivity.this,
                                                        bindAuthBack.getMsg());
                                            }

                                        }, error ->
                                        {
                                            // A transport error also keeps the screen open and
                                            // shows a general bind-failure message.
                                            error.printStackTrace();
                                            CommonUtils.toastShow(PersonalChangeBindActivity.this,
                                                    getString(R.string.str_account_change_bind_error));
                                        });
                            } else
                            {
                                //替换账号
                                RequestFactory.getRequest(RequestService.class)
                                        .unBindAccount(JedverApplication.getToken(), bindAccount)
                                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .flatMap(unBindResponse ->
                                        {
                                            // The chain continues only on code 0, so the bind
                                            // request is sent only after the old account has been
                                            // unbound. This runs on the main thread because of the
                                            // observeOn above, which is why it can toast and
                                            // finish here.
                                            if (unBindResponse.getCode() == 0)
                                            {

                                                bindAccount.setBind(newAccount);
                                                bindAccount.setAuthCode(code);
                                                return RequestFactory
                                                        .getRequest(RequestService.class)
                                                        .bindAccount(JedverApplication.getToken(),
                                                                bindAccount)
                                                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR));
                                            } else
                                            {
                                                // When the unbind fails, the screen closes and the
                                                // empty Observable completes without emitting, so
                                                // the subscriber below receives no item.
                                                CommonUtils
                                                        .toastShow(PersonalChangeBindActivity.this,
                                                                getString(R.string.str_account_change_bind_error));
                                                finish();
                                                return Observable.empty();
                                            }
                                        })
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(bindAuth ->
                                        {
                                            // Reached only after a successful unbind. If the bind
                                            // then fails, the server's message is shown and the
                                            // screen stays open, with the old account already
                                            // unbound.
                                            if (bindAuth.getCode() == 0)
                                            {
                                                if (bindType == 1)
                                                {
                                                    user.setPhone(newAccount);
                                                } else
                                                {
                                                    user.setEmail(newAccount);
                                                }
                                                JedverApplication.mDbUtil.SetUser(newAccount);
                                                DaoSessionUtils
                                                        .getDaoInstance().getUserDao()
                                                        .update(user);
                                                setResult(RESULT_OK);
                                                finish();
                                            } else
                                            {
                                                CommonUtils
                                                        .toastShow(PersonalChangeBindActivity.this,
                                                                bindAuth.getMsg());
                                            }
                                        }, error ->
                                        {
                                            // Errors from either request end here, so a network
                                            // failure in the unbind or in the bind shows the same
                                            // message.
                                            error.printStackTrace();
                                            CommonUtils
                                                    .toastShow(PersonalChangeBindActivity.this,
                                                            getString(R.string.str_account_change_bind_error));
                                        });
                            }
                        })
                        .setCancel((sureDialog, button) -> sureDialog.dismiss()).show();

                break;
            case R.id.person_change_bind_tv_code:

                mGetCode.setEnabled(false);//避免重复点击,如果未点击成功就变回来
                // The code is requested for the new account being typed, not for the one already
                // bound.
                String thisAccount = mNewAccount.getText().toString();
                if (bindType == 1)
                {
                    if (!CommonUtils.isPhone(thisAccount))
                    {
                        dialog.setsMessage(getString(R.string.str_account_err_incalid_phone))
                                .setSure((sureDialog, button) -> sureDialog.dismiss())
                                .setCancel((sureDialog, button) -> sureDialog.dismiss()).show();
                        mGetCode.setEnabled(true);
                        return;
                    }
                } else
                {
                    if (!CommonUtils.isEmail(thisAccount))
                    {
                        dialog.setsMessage(getString(R.string.str_account_err_incalid_email))
                                .setSure((sureDialog, button) -> sureDialog.dismiss())
                                .setCancel((sureDialog, button) -> sureDialog.dismiss()).show();
                        mGetCode.setEnabled(true);
                        return;
                    }
                }
                // The countdown emits ticks 0 to 59, one second apart, starting at once, and the
                // label shows 60 down to 1. The button is enabled again at tick 59, or at once when
                // the code request fails.
                mGetCode.setTextColor(getColor(R.color.textColor));
                mCountDown = Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong ->
                        {
                            mGetCode.setText(getString(R.string.str_account_get_code_time,
                                    60 - aLong));
                            if (aLong == 59)
                            {
                                mGetCode.setText(getString(R.string.str_account_get_code));
                                mGetCode.setTextColor(getColor(R.color.roomNameUnderLine));
                                mGetCode.setEnabled(true);
                            }
                        }, error -> error.printStackTrace());
                // The body carries the new account, bizType 3 and bindType as accountType, so the
                // account type matches the check above.
                CodeBody body = new CodeBody();
                body.setAccount(thisAccount);
                body.setBizType(3);
                body.setAccountType(bindType);
                // Requested on the io scheduler while the countdown runs separately; the label
                // keeps counting unless this call fails.
                RequestFactory.getRequest(RequestService.class).getCode(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(codeResponse ->
                        {
                            // A nonzero response code stops the countdown and shows the message.
                            if (codeResponse.getCode() == 0)
                            {
                                // For a phone number, substring(7) shows the digits from the
                                // eighth on; for example, 12345678901 shows 8901. The same text
                                // passed isPhone above.
                                if (CommonUtils.isPhone(thisAccount)) //发送的是手机,只显示号码后几位
                                {
                                    CommonUtils
                                            .toastShow(PersonalChangeBindActivity.this,
                                                    getString(R.string.str_account_get_code_notice,
                                                            thisAccount.substring(7)));
                                } else
                                {
                                    CommonUtils
                                            .toastShow(PersonalChangeBindActivity.this,
                                                    getString(R.string.str_account_get_code_notice,
                                                            thisAccount));
                                }
                            } else
                            {
                                resetGetCode();
                                CommonUtils.toastShow(PersonalChangeBindActivity.this, codeResponse.getMsg());
                            }
                        }, error ->
                        {
                            error.printStackTrace();
                            resetGetCode();
                            CommonUtils.toastShow(PersonalChangeBindActivity.this, getString(R.string.str_net_error));
                        });
                break;
        }
    }

    /**
     * Used by both failure paths of the code request. It stops the countdown and restores the
     * button's idle text, colour and enabled state, as tick 59 does.
     */
    private void resetGetCode()
    {
        if (mCountDown != null)
            mCountDown.dispose();
        mGetCode.setText(getString(R.string.str_account_get_code));
        mGetCode.setTextColor(getColor(R.color.roomNameUnderLine));
        mGetCode.setEnabled(true);
    }
}
