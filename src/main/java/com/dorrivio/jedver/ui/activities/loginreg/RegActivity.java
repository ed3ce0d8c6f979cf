/*
 * Runs account sign-up by phone number or email: the "regType" intent extra (1 phone, 2 email)
 * picks the title, hint, icon and input type, and drives validation and the request bodies.
 * Tapping get-code validates the account, locks the button behind a 60-tick countdown held in
 * mCountDown, and asks the server to send a code; a failed request resets the button through
 * resetGetCode. Tapping submit checks the policy checkbox and the account, then register()
 * validates both passwords and the code and posts an AuthBody, showing the result in
 * mNoticeDialog. initGreenDao opens or creates a per-user greenDAO database and publishes its
 * session to application-wide holders.
 */
package com.dorrivio.jedver.ui.activities.loginreg;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.gateway.ResPonseData;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.MySqliteOpenHelper;
import com.dorrivio.jedver.greendao.jedver.db.DaoMaster;
import com.dorrivio.jedver.greendao.jedver.db.DaoSession;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.net.response.AuthBody;
import com.dorrivio.jedver.net.response.CodeBody;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.ui.customView.PolicyDialog;
import com.dorrivio.jedver.utils.common.CommonUtils;
import com.dorrivio.jedver.utils.ui.LengthFilter;
import com.dorrivio.jedver.utils.ui.SpaceFilter;
import com.dorrivio.jedver.utils.common.StringUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import unnamed.DbInitFlags;

public class RegActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Values read in this class are 1 (phone) and 2 (email); the default 0 matches neither case in
     * initView or checkUserName, so the layout keeps its default title and hint.
     */
    private int regType = 0;//注册类型-手机or邮箱

    // 统一布局ui+事件
    private ImageView mBack;
    private ImageView mSuccess;
    private CustomTextView mTitle;
    private Handler mHander;

    private ImageView mAccountImg;
    private EditText mAccount;
    private ImageView mFirstPwdImg;
    private EditText mFirstPwd;
    private ImageView mFirstShow;
    private ImageView mSecondPwdImg;
    private EditText mSecondPwd;
    private ImageView mSecondShow;
    private EditText mCode;
    private CustomTextView mGetCode;
    private CustomTextView mNotice;
    private Button mBtSuccess;
    private ImageView mAgreePolicy;
    private CustomTextView mPolicy;

    //dialog
    private BLProgressDialog mDialog;
    private MessageAlertDialog mNoticeDialog;

    private PolicyDialog policyDialog;
    /**
     * Set by initView from regType: "86" for phone and empty for email.
     */
    private String mCountryCode = "";
    private int counter = 0;
    /**
     * Subscription of the running code countdown; it is disposed in onDestroy and resetGetCode so
     * no further ticks update the views.
     */
    private Disposable mCountDown;

    @Override
    public void onDestroy() {
        // Disposed before super.onDestroy so that no main-thread tick writes to views of a
        // finished activity.
        if (mCountDown != null) {
            mCountDown.dispose();
        }
        super.onDestroy();
    }

    /**
     * Used when the code request fails: stops the countdown early and puts the get-code label back
     * into its clickable starting text and colour, hiding the "code sent" notice.
     */
    private void resetGetCode() {
        if (mCountDown != null) {
            mCountDown.dispose();
        }
        mGetCode.setText(getString(R.string.str_account_get_code));
        mGetCode.setTextColor(getColor(R.color.roomNameUnderLine));
        mGetCode.setEnabled(true);
        mNotice.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        // Order matters: initView reads regType set by initData and the views found by findView.
        initData();//拿到数据
        findView();
        initView();
        initHandler();
    }

    private void initHandler() {}

    private void initData() {
        // Falls back to 0 when the extra is missing.
        regType = getIntent().getIntExtra("regType", 0);
        mDialog = BLProgressDialog.createDialog(this, getString(R.string.str_account_registering));
        // Created once with an empty message; register() sets the message before each show.
        mNoticeDialog = MessageAlertDialog.createDialog(this, "");
    }

    private void findView() {
        mBack = findViewById(R.id.common_head_bt_back);
        mSuccess = findViewById(R.id.common_head_tv_success);
        mTitle = findViewById(R.id.common_head_tv_title);

        mAccountImg = findViewById(R.id.register_img_account);
        mAccount = findViewById(R.id.register_et_account);
        mFirstPwdImg = findViewById(R.id.register_img_first_pwd);
        mFirstPwd = findViewById(R.id.register_et_first_pwd);
        mFirstShow = findViewById(R.id.register_img_show);
        mSecondPwdImg = findViewById(R.id.register_img_second_pwd);
        mSecondPwd = findViewById(R.id.register_et_second_pwd);
        mSecondShow = findViewById(R.id.register_img_second_show);
        mCode = findViewById(R.id.register_et_code);
        mGetCode = findViewById(R.id.register_tv_get_code);
        mNotice = findViewById(R.id.register_tv_notice);
        mBtSuccess = findViewById(R.id.register_bt_success);

        mAgreePolicy = findViewById(R.id.register_img_policy);
    }

    private void initView() {
        mSuccess.setVisibility(View.GONE);
        mNotice.setVisibility(View.INVISIBLE);

        // setFilters replaces the whole filter array, so each field gets its own fresh array.
        mAccount.setFilters(new InputFilter[]{new SpaceFilter()});//空格过滤
        mFirstPwd.setFilters(new InputFilter[]{new SpaceFilter()});
        mSecondPwd.setFilters(new InputFilter[]{new SpaceFilter()});

        switch (regType) {
            case 1: // 手机
                mCountryCode = "86";
                mTitle.setText(getString(R.string.str_account_phone_reg));
                mAccount.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 2: // 邮箱
                mAccount.setHint(getString(R.string.str_account_input_email));
                mTitle.setText(getString(R.string.str_account_email_reg));
                mAccountImg.setImageResource(R.drawable.login_ic_email);
                mCountryCode = "";
                break;
        }

        // Both filters go in one array because a second setFilters call would drop the first.
        mCode.setFilters(new InputFilter[]{new SpaceFilter(), new LengthFilter(6)});

        mBack.setOnClickListener(this);
        mGetCode.setOnClickListener(this);
        mBtSuccess.setOnClickListener(this);
        mFirstShow.setOnClickListener(this);
        mSecondShow.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_head_bt_back:
                finish();
                break;
            case R.id.register_img_policy:
            case R.id.register_tv_policy_agree:
            case R.id.register_tv_policy_and:
                // 切换同意协议勾选状态
                if (mAgreePolicy.isSelected()) {
                    mAgreePolicy.setImageResource(R.drawable.checkbox_normal);
                    mAgreePolicy.setSelected(false);
                } else {
                    mAgreePolicy.setImageResource(R.drawable.checkbox_selected);
                    mAgreePolicy.setSelected(true);
                }
                break;
            case R.id.register_tv_policy:
            case R.id.register_tv_disclaimer: {
                // The policy dialog is built lazily on first use and then reused; the isShowing
                // check stops a second show while it is open.
                if (policyDialog == null) {
                    policyDialog = PolicyDialog.createDialog(this);
                    policyDialog.setCancelable(true);
                }
                if (!policyDialog.isShowing()) {
                    policyDialog.setCancelVisible().show();
                }
                break;
            }
            case R.id.register_bt_success:
                // 防重复点击
                mBtSuccess.setEnabled(false);
                if (!mAgreePolicy.isSelected()){
                    CommonUtils.toastShow(this, R.string.str_account_agree_policy_and_disclaimer);
                    mBtSuccess.setEnabled(true);//重新恢复点击
                    return;
                }
                // Only regType 1 gets the phone prompt; any other value, including 0, gets the
                // email prompt.
                if (regType == 1) {
                    if (TextUtils.isEmpty(mAccount.getText().toString())) {
                        CommonUtils.toastShow(this, R.string.str_account_hint_phone);
                        mBtSuccess.setEnabled(true);
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(mAccount.getText().toString())) {
                        CommonUtils.toastShow(this, R.string.str_account_input_email);
                        mBtSuccess.setEnabled(true);
                        return;
                    }
                }
                register();
                break;
            case R.id.register_tv_get_code:
                // Captured once, so the countdown lambda keeps showing this value even if the
                // field is edited later.
                String account = mAccount.getText().toString();
                if (checkUserName(account)) {
                    mGetCode.setEnabled(false);
                    mGetCode.setTextColor(getColor(R.color.textColor));
                    // intervalRange(0, 60, 0, 1, SECONDS) emits 0 at once and then 1 to 59 a
                    // second apart; the label shows 60 - along, so 60 down to 1, and the last tick
                    // restores it. Ticks run on the main thread because they touch views.
                    mCountDown = Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(along -> {
                                        // Shows the account from index 7 on; Math.min avoids an
                                        // out-of-range substring for short input: "13812345678"
                                        // gives "5678", a 5-character account gives "".
                                        mNotice.setText(getString(R.string.str_account_get_code_notice, account.substring(Math.min(7, account.length()))));
                                        mNotice.setVisibility(View.VISIBLE);
                                        mGetCode.setText(getString(R.string.str_account_get_code_time, 60 - along));
                                        // On the last tick (59) the "1" label is replaced at once
                                        // by the original text and the button becomes clickable
                                        // again.
                                        if (along == 59) {
                                            mGetCode.setText(getString(R.string.str_account_get_code));
                                            mGetCode.setTextColor(getColor(R.color.roomNameUnderLine));
                                            mGetCode.setEnabled(true);
                                        }
                                    }
                                    , Throwable::printStackTrace);

                    // The countdown starts before the request so the button is locked immediately;
                    // accountType carries regType so the server knows whether account is a phone
                    // number or an email.
                    CodeBody body = new CodeBody();
                    body.setAccount(account);
                    body.setBizType(1);
                    body.setAccountType(regType);
                    RequestFactory.getRequest(RequestService.class)
                            .getCode(body)
                            .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(data -> {
                                        // Any reply, whatever its code, only toasts the server
                                        // message and the countdown keeps running.
                                        CommonUtils.toastShow(this, data.getMsg());
                                    },
                                    error -> {
                                        // On a transport error the countdown is cut short so the
                                        // user can ask again without waiting.
                                        resetGetCode();
                                        CommonUtils.toastShow(this, error.getMessage() != null ? error.getMessage() : error.toString());
                                    });
                }
                break;
            case R.id.register_img_show:
                // Compares against the exact hidden-password type: when equal the text is shown;
                // any other value, including the visible type, switches back to hidden.
                if (mFirstPwd.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD |
                        InputType.TYPE_CLASS_TEXT)) {
                    mFirstPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mFirstShow.setImageResource(R.drawable.login_ic_code_eye_off);
                } else {
                    mFirstPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    mFirstShow.setImageResource(R.drawable.login_ic_code_eye_on);
                }
                // Puts the cursor back at the end of the text after the input type change.
                if (mFirstPwd.getText().length() > 0) {
                    mFirstPwd.setSelection(mFirstPwd.getText().length());
                }
                break;
            case R.id.register_img_second_show:
                // Same show/hide toggle as above, for the confirmation field.
                if (mSecondPwd.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD |
                        InputType.TYPE_CLASS_TEXT)) {
                    mSecondPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mSecondShow.setImageResource(R.drawable.login_ic_code_eye_off);
                } else {
                    mSecondPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    mSecondShow.setImageResource(R.drawable.login_ic_code_eye_on);
                }
                if (mSecondPwd.getText().length() > 0) {
                    mSecondPwd.setSelection(mSecondPwd.getText().length());
                }
                break;
        }
    }

    /**
     * 初始化数据库
     * @param splitName dbName
     */
    private void initGreenDao(String splitName) {
        // The shared ready flag is cleared before the session is swapped; nothing in this method
        // sets it back to true.
        DbInitFlags.dbInitialized = false;
        // Resolves the per-user database file from the app's database directory, using splitName
        // as the file name.
        File dbdirf = new File(String.valueOf(getApplicationContext().getDatabasePath(splitName)));
        DaoSession newSession;
        // A missing file is created through MySqliteOpenHelper; an existing one is opened through
        // greenDAO's dev session. Both branches then publish the same session to JedverApplication
        // and DaoSessionUtils and record splitName as the current user.
        if (!dbdirf.exists() && !dbdirf.isDirectory()) {

            MySqliteOpenHelper mHelper = new MySqliteOpenHelper(this, splitName, null);
            SQLiteDatabase mDatabase = mHelper.getWritableDatabase();
            DaoMaster mDaoMaster = new DaoMaster(mDatabase);
            newSession = mDaoMaster.newSession();
            JedverApplication.setDaoSession(newSession);
            DaoSessionUtils.setDaoSession(newSession);
            JedverApplication.mDbUtil.SetUser(splitName);
        } else {
            newSession = DaoMaster.newDevSession(this, splitName);
            JedverApplication.setDaoSession(newSession);
            DaoSessionUtils.setDaoSession(newSession);
            JedverApplication.mDbUtil.SetUser(splitName);
        }
    }


    /**
     * 校验账号格式
     * @param uname
     * @return
     */
    private boolean checkUserName(String uname) {
        // Empty input always fails; the toast matches regType, and regType 0 fails with no toast.
        if (StringUtil.isEmpty(uname)) {
            switch (regType) {
                case 1:
                    CommonUtils.toastShow(this, R.string.str_account_hint_phone);
                    break;
                case 2:
                    CommonUtils.toastShow(this, R.string.str_account_hint_email);
                    break;
            }
            return false;
        }else {
            // Non-empty input is format-checked only for regType 1 (isPhone) or 2 (isEmail); any
            // other regType passes unchecked.
            switch (regType) {
                case 1:
                    if (!CommonUtils.isPhone(uname)) {
                        CommonUtils.toastShow(this, R.string.str_account_err_incalid_phone);
                        return false;
                    }
                    break;
                case 2:
                    if (!CommonUtils.isEmail(uname)) {
                        CommonUtils.toastShow(this, R.string.str_account_err_incalid_email);
                        return false;
                    }
                    break;
            }
            return true;
        }
    }

    /**
     * 注册 RX
     */
    private void register() {

        // These are the same views held in mFirstPwd, mSecondPwd and mCode, looked up again by id.
        String password = ((EditText) findViewById(R.id.register_et_first_pwd)).getText().toString();
        String password1 = ((EditText) findViewById(R.id.register_et_second_pwd)).getText().toString();
        String authCode = ((EditText) findViewById(R.id.register_et_code)).getText().toString();

        // The account is checked again here; the prompt is the email one whatever regType is.
        if (TextUtils.isEmpty(mAccount.getText())) {
            CommonUtils.toastShow(this, R.string.str_account_input_email);
            mBtSuccess.setEnabled(true);
            return;
        }

        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(password1)) {
            CommonUtils.toastShow(this, R.string.str_account_input_password);
            mBtSuccess.setEnabled(true);
            return;
        }

        // Both entries must have at least 8 characters: "1234567" is rejected, "12345678" passes
        // on to the equality check.
        if (password.length() < 8 || password1.length() < 8) {
            CommonUtils.toastShow(this, R.string.str_account_password_length_must_be_at_least_8);
            mBtSuccess.setEnabled(true);
            return;
        }

        // Compared only after both length checks, so a mismatch message always involves two
        // passwords of valid length.
        if (!password.equals(password1)) {
            CommonUtils.toastShow(this, R.string.str_account_password_not_equals);
            mBtSuccess.setEnabled(true);
            return;
        }

        // Only emptiness is checked here; any format rule for the code is left to the server.
        if (TextUtils.isEmpty(authCode)) {
            CommonUtils.toastShow(this, R.string.str_account_input_code);
            mBtSuccess.setEnabled(true);
            return;
        }
        // The progress dialog appears only once every check has passed, and both callbacks dismiss
        // it.
        mDialog.show();
        AuthBody authBody = new AuthBody();
        authBody.setAccount(mAccount.getText().toString());//账号
        authBody.setAccountType(regType);//账号类型
        authBody.setPw(password);//注册密码
        authBody.setAuthType(2);//验证码
        // Reads the same field as authCode, so the value sent is the one that was just checked.
        authBody.setAuthCode(mCode.getText().toString());//验证码
        RequestFactory.getRequest(RequestService.class)
                .registerByPwd(authBody)
                .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                data -> {
                    // Only code 0 shows the success text. Any other code shows the server's
                    // message. On success, Sure closes this screen; Cancel only closes the dialog.
                    boolean success = data.getCode() == 0;
                    if (success) {
                        mNoticeDialog.setsMessage(getString(R.string.str_account_register_success));
                    } else {
                        mNoticeDialog.setsMessage(data.getMsg());
                    }
                    // The button is re-enabled on every server reply, so a failed attempt can be
                    // retried.
                    mBtSuccess.setEnabled(true);
                    mDialog.dismiss();
                    mNoticeDialog.setCancel((dia, which) -> dia.dismiss())
                            .setSure((dia, which) -> {
                                dia.dismiss();
                                if (success) {
                                    finish();
                                }
                            })
                            .show();
                },
                error -> {
                    // A transport error shows the generic failure text; both buttons only close
                    // the dialog and the screen stays open with its input intact.
                    mBtSuccess.setEnabled(true);
                    mDialog.dismiss();
                    mNoticeDialog.setsMessage(getString(R.string.str_account_register_fail))
                            .setCancel((dia, which) -> dia.dismiss())
                            .setSure((dia, which) -> dia.dismiss())
                            .show();
                }
        );
    }


}
