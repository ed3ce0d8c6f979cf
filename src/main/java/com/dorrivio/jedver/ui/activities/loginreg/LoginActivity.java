/*
 * Runs the login screen, which offers two modes: account plus password, or phone/email plus a
 * verification code. switchAuthType swaps the visible inputs and sets authType, and onClick sends
 * every tap to the toggle, dialog, code-request or login branch. On a successful login, login
 * stores the token and opens a per-account greenDAO database through initGreenDao. It then writes
 * the user and a default room and starts the room, scene, device and gateway sync requests. The
 * SyncDataListen callbacks post message 0 or 1 to mHander, which shows a failure or dismisses the
 * progress dialog and finishes. isLogining stops overlapping login attempts.
 */
package com.dorrivio.jedver.ui.activities.loginreg;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.ActivityCollector;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.MySqliteOpenHelper;
import com.dorrivio.jedver.greendao.jedver.db.DaoMaster;
import com.dorrivio.jedver.greendao.jedver.db.DaoSession;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.greendao.jedver.db.UserDao;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.net.response.AuthBody;
import com.dorrivio.jedver.net.response.AuthToken;
import com.dorrivio.jedver.net.response.CodeBody;
import com.dorrivio.jedver.net.response.ResponseUtil;
import com.dorrivio.jedver.net.response.SyncDataListen;
import com.dorrivio.jedver.net.response.UserResponse;
import com.dorrivio.jedver.ui.activities.guide.GuideSelectSpaceActivity;
import com.dorrivio.jedver.ui.activities.main.MainAScenceAdjustBrightnessActivity;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.PolicyDialog;
import com.dorrivio.jedver.utils.common.CommonUtils;
import com.dorrivio.jedver.utils.common.SPUtil;
import com.dorrivio.jedver.utils.common.StringUtil;
import com.dorrivio.jedver.utils.common.ToastUtils;
import com.dorrivio.jedver.utils.model.RoomUtil;
import com.dorrivio.jedver.utils.model.SceneUtil;
import com.dorrivio.jedver.utils.ui.SpaceFilter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;

import unnamed.StartupFlags;

/**
 * 登陆、注册信息
 */


public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private CustomTextView mAccountLogin, mCodeLogin, mForget, mAnd, mRegister,
            mGetCode, mPolicy, mTvAgree, mDisclaimer;
    private EditText mUserNameET, mPasswordET, mCodeET, mUserPhoneET;
    private ImageView mAgreePolicy;
    private BLProgressDialog mBLProgressDialog;
    private Dialog registerDialog;
    private Button mPhoneReg, mEmailReg, mCancel, mLogin;

    private String mCountryCode = "86";
    private User user;
    /**
     * Account type sent to the server: 1 when the account matches CommonUtils.isPhone, 2 for
     * anything else, including emails.
     */
    private int loginType = 0;
    /**
     * Selected login mode. 1 means password and 2 means verification code; only switchAuthType
     * sets it, and login uses it to choose between setPw and setAuthCode.
     */
    private int authType = 1;


    /**
     * which 0 shows the password panel and sets authType 1, which 1 shows the code panel and sets
     * authType 2, and any other value changes nothing. Views are hidden with INVISIBLE, which
     * unlike GONE keeps their space in the layout.
     */
    private void switchAuthType(int which) {
        switch (which) {
            case 0:
                findViewById(R.id.login_cl_by_account).setVisibility(View.VISIBLE);
                findViewById(R.id.login_cl_by_account_password).setVisibility(View.VISIBLE);
                findViewById(R.id.login_cl_by_code).setVisibility(View.INVISIBLE);
                findViewById(R.id.login_cl_by_code_code).setVisibility(View.INVISIBLE);

                findViewById(R.id.login_im_by_account_type).setVisibility(View.VISIBLE);
                findViewById(R.id.login_im_by_code_type).setVisibility(View.INVISIBLE);

                mAccountLogin.setTextColor(getResources().getColor(R.color.roomNameUnderLine));
                mCodeLogin.setTextColor(getResources().getColor(R.color.textUnSelectColor));

                mUserNameET.setVisibility(View.VISIBLE);
                mPasswordET.setVisibility(View.VISIBLE);
                mUserPhoneET.setVisibility(View.INVISIBLE);
                mCodeET.setVisibility(View.INVISIBLE);
                authType = 1;
                break;
            case 1:
                findViewById(R.id.login_cl_by_account).setVisibility(View.INVISIBLE);
                findViewById(R.id.login_cl_by_account_password).setVisibility(View.INVISIBLE);
                findViewById(R.id.login_cl_by_code).setVisibility(View.VISIBLE);
                findViewById(R.id.login_cl_by_code_code).setVisibility(View.VISIBLE);

                findViewById(R.id.login_im_by_account_type).setVisibility(View.INVISIBLE);
                findViewById(R.id.login_im_by_code_type).setVisibility(View.VISIBLE);

                mAccountLogin.setTextColor(getColor(R.color.textUnSelectColor));
                mCodeLogin.setTextColor(getColor(R.color.roomNameUnderLine));

                mUserNameET.setVisibility(View.INVISIBLE);
                mPasswordET.setVisibility(View.INVISIBLE);
                mUserPhoneET.setVisibility(View.VISIBLE);
                mCodeET.setVisibility(View.VISIBLE);
                authType = 2;
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This callback only runs for configuration changes the activity handles itself, so every
        // label and hint is reloaded from resources here to pick up the new configuration.
        initViewUI();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // findView must run first because initView, and switchAuthType inside it, use the fields
        // it assigns.
        findView();
        initView();
        // The handler must exist before the sync listener below can post to it.
        initHandler();
        // setDialog creates mPhoneReg, mEmailReg and mCancel, which initViewUI needs whenever it
        // runs later.
        setDialog();
        //结束其他所有activity
        ActivityCollector.getInstance().finishOtherActivity(this);
        //初始化登录数据接口
        ResponseUtil.getInstance().initSync();
        //数据监听接口
        syncDataListen = new SyncDataListen() {

            @Override
            public void syncDataFail() {
                // login calls this from observers on FULL_TASK_EXECUTOR, so the failure is posted
                // to mHander to reach the main thread. Clearing isLogining lets the user press
                // login again.
                isLogining = false;
                mHander.sendEmptyMessage(0);
            }

            @Override
            public void syncDataSuccess() {
                // The listener is removed first so further sync completions cannot start
                // navigation a second time.
                ResponseUtil.getInstance().setSyncDataListen(null);
                // userResponse is set by login before any sync request starts. An empty last-login
                // time opens the guide flow; any other value opens the main screen.
                if (StringUtil.isEmpty(userResponse.getLastLoginTime())) {
                    CommonUtils.toActivity(LoginActivity.this, GuideSelectSpaceActivity.class);
                } else {
                    CommonUtils.toActivity(LoginActivity.this, MainAScenceAdjustBrightnessActivity.class);
                }
                // Message 1 dismisses the progress dialog and finishes this activity.
                mHander.sendEmptyMessage(1);
            }
        };
        ResponseUtil.getInstance().setSyncDataListen(syncDataListen);
    }

    @Override
    public void onDestroy() {
        // Open dialogs are dismissed so their windows are not left attached to a destroyed
        // activity.
        if (mBLProgressDialog != null && mBLProgressDialog.isShowing()) {
            mBLProgressDialog.dismiss();
        }
        if (policyDialog != null && policyDialog.isShowing()) {
            policyDialog.dismiss();
        }
        // Stops the code countdown so its subscriber no longer updates mGetCode after destruction.
        if (mCodeTimer != null) {
            mCodeTimer.dispose();
        }
        // ResponseUtil is a shared instance; unregistering stops it from calling back into this
        // destroyed activity.
        ResponseUtil.getInstance().setSyncDataListen(null);
        super.onDestroy();
    }

    /**
     * Receives what 0 (sync failed) and what 1 (sync finished) from syncDataListen.
     */
    private Handler mHander;
    private SyncDataListen syncDataListen;
    /**
     * The user record from the last successful login response; syncDataSuccess reads it to choose
     * the next screen.
     */
    private UserResponse userResponse;

    private void initHandler() {
        // The no-argument Handler binds to the looper of the creating thread. initHandler is
        // called from onCreate, so messages are handled on the main thread.
        mHander = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // mBLProgressDialog is only assigned in login, so both cases depend on a login
                    // having started before a sync callback arrives.
                    case 0:
                        //失败
                        mBLProgressDialog.setMessageDelayMiss(getResources().getString(R.string.login_failed));
                        break;
                    case 1:
                        //成功
                        mBLProgressDialog.dismiss();
                        finish();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private void findView() {
        //tab topbar
        mAccountLogin = findViewById(R.id.login_tv_by_account_type);
        mCodeLogin = findViewById(R.id.login_tv_by_code_type);

        mUserNameET = findViewById(R.id.login_et_account);
        mUserPhoneET = findViewById(R.id.login_et_by_code_account);

        mPasswordET = findViewById(R.id.login_et_by_account_password);
        mCodeET = findViewById(R.id.login_et_by_code_code);

        mGetCode = findViewById(R.id.login_tv_by_code_get_code);

        mRegister = findViewById(R.id.login_tv_reg);
        mForget = findViewById(R.id.login_tv_forget);

        mLogin = findViewById(R.id.login_bt_login);

        mAgreePolicy = findViewById(R.id.login_img_policy);

        mPolicy = findViewById(R.id.login_tv_policy);
        mTvAgree = findViewById(R.id.login_tv_policy_agree);
        mAnd = findViewById(R.id.login_tv_policy_and);
        mDisclaimer = findViewById(R.id.login_tv_disclaimer);
    }

    private void initView() {

        // Opens in password mode, which sets authType to 1.
        switchAuthType(0);

        // Filters run in array order: SpaceFilter first, then a 64-character cap. Passwords are
        // capped at 20 characters and codes at 6.
        mUserNameET.setFilters(new InputFilter[]{new SpaceFilter(), new InputFilter.LengthFilter(64)});
        mUserPhoneET.setFilters(new InputFilter[]{new SpaceFilter(), new InputFilter.LengthFilter(64)});

        mPasswordET.setFilters(new InputFilter[]{new SpaceFilter(), new InputFilter.LengthFilter(20)});

        mCodeET.setFilters(new InputFilter[]{new SpaceFilter(), new InputFilter.LengthFilter(6)});
    }

    /**
     * Guards against overlapping logins. A click sets it; each validation failure, any login
     * response or error, a sync failure, and the progress dialog's dismiss listener clear it.
     */
    private boolean isLogining = false;

    /**
     * Needs setDialog to have run, because it also relabels the register dialog's buttons.
     */
    public void initViewUI() {
        mAccountLogin.setText(getString(R.string.str_login_by_password));
        mCodeLogin.setText(getString(R.string.str_login_by_verification_code));

        mUserNameET.setHint(getString(R.string.input_phone_number));
        mUserPhoneET.setHint(getString(R.string.input_phone_number));

        mPasswordET.setHint(getString(R.string.input_password));
        mCodeET.setHint(getString(R.string.input_code));

        mGetCode.setText(getString(R.string.str_account_get_code));
        mRegister.setText(getString(R.string.register));
        mForget.setText(getString(R.string.str_account_forget_password));
        mLogin.setText(getString(R.string.str_account_login));

        mTvAgree.setText(getString(R.string.str_login_terms));
        mPolicy.setText(getString(R.string.policy));
        mAnd.setText(getString(R.string.and));
        mDisclaimer.setText(getString(R.string.disclaimer));

        mPhoneReg.setText(getString(R.string.str_account_phone_reg));
        mEmailReg.setText(getString(R.string.str_account_email_reg));
        mCancel.setText(getString(R.string.cancel));
    }

    private String userName;
    private String userPassword;
    private PolicyDialog policyDialog;
    private Call<ResponseBody> call;
    /**
     * The login request subscription; the progress dialog's dismiss listener disposes it if the
     * dialog is closed while a login is in progress.
     */
    private Disposable loginDisposable;
    /**
     * The 60-second code countdown; it is disposed on a failed code request and in onDestroy.
     */
    private Disposable mCodeTimer;


    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Handles taps from the activity's views and from the register dialog buttons, which
        // setDialog wires to this listener.
        switch (v.getId()) {
            // These three views toggle the same checkbox. Its selected state, not the image, is
            // what the login branch checks.
            case R.id.login_img_policy:
            case R.id.login_tv_policy_agree:
            case R.id.login_tv_policy_and:
                if (mAgreePolicy.isSelected()) {
                    mAgreePolicy.setImageResource(R.mipmap.checkbox_normal);
                    mAgreePolicy.setSelected(false);
                } else {
                    mAgreePolicy.setImageResource(R.mipmap.checkbox_selected);
                    mAgreePolicy.setSelected(true);
                }
                break;
            case R.id.login_tv_policy:
            case R.id.login_tv_disclaimer:
                // The policy dialog is created on first use and then reused. The isShowing check
                // prevents a second show while it is open.
                if (policyDialog == null) {
                    policyDialog = PolicyDialog.createDialog(LoginActivity.this);
                    policyDialog.setCancelable(true);
                }
                if (!policyDialog.isShowing()) {
                    policyDialog.setCancelVisible().show();
                }
                break;
            case R.id.login_tv_reg:
                registerDialog.show();
                break;
            case R.id.phoneRegBtn:
                //注册
                registerDialog.dismiss();
                Intent intent = new Intent(this, RegActivity.class);
                // regType 1 comes from the phone button and 2 from the email button; RegActivity
                // reads it under the key "regType".
                intent.putExtra("regType", 1);
                startActivity(intent);
                break;
            case R.id.emailRegBtn:
                registerDialog.dismiss();
                intent = new Intent(this, RegActivity.class);
                intent.putExtra("regType", 2);
                startActivity(intent);
                break;
            case R.id.cancelBtn:
                registerDialog.dismiss();
                break;
            case R.id.login_im_by_account_password_show: {

                // Only the exact hidden-password type switches to visible. Any other input type,
                // including the visible variant, switches back to hidden.
                if (mPasswordET.getInputType() == (InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    //明文显示密码
                    mPasswordET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ((ImageView) findViewById(R.id.login_im_by_account_password_show)).setImageResource(R.mipmap.login_ic_code_eye_off);

                } else {
                    //隐藏密码
                    mPasswordET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ((ImageView) findViewById(R.id.login_im_by_account_password_show)).setImageResource(R.mipmap.login_ic_code_eye_on);
                }
                // Puts the cursor back after the last character once the input type has changed.
                if (mPasswordET.getText().length() > 0) {
                    mPasswordET.setSelection(mPasswordET.getText().length());
                }

                break;
            }
            case R.id.login_bt_login:


                //点击太快会,延迟回调重复请求
                if (isLogining) {
                    return;
                }
                isLogining = true;
                //login
                if (!mAgreePolicy.isSelected()) {
                    CommonUtils.toastShow(LoginActivity.this, getResources().getString(R.string.str_login_terms));
                    isLogining = false;
                    return;
                }
                if (authType == 1) {
                    userName = mUserNameET.getText().toString();
                    userPassword = mPasswordET.getText().toString();
                    // Only isPhone decides the type, so an email, or any account that isn't
                    // phone-like, gives loginType 2.
                    if (CommonUtils.isPhone(userName)) {
                        loginType = 1;
                    } else {
                        loginType = 2;
                    }
                    // Only the account is validated; checkInputNameAndPassword never reads the
                    // password argument.
                    if (checkInputNameAndPassword(userName, userPassword)) {
                        //save this user to  db after  login success;

                        login(userName, userPassword);//访问服务器
                    } else {
                        ToastUtils.show(R.string.account_username_or_password_err);
                        isLogining = false;
                    }
                } else {
                    userName = mUserPhoneET.getText().toString();
                    loginType = CommonUtils.isPhone(userName) ? 1 : 2;

                    if (checkInputNameAndPassword(userName, "")) {
                        // The code field's text is passed as inputPw as entered, and login sends
                        // it as the auth code because authType is 2.
                        login(userName, mCodeET.getText().toString());//访问服务器
                    } else {
                        ToastUtils.show(R.string.str_account_err_incalid_phone_email);
                        isLogining = false;
                    }
                }
                break;
            case R.id.login_tv_by_code_get_code:
                //验证码
                userName = mUserPhoneET.getText().toString();
                if (!checkInputNameAndPassword(userName, "")) {
                    ToastUtils.show(R.string.str_account_err_incalid_phone_email);
                    return;
                }
                mGetCode.setTextColor(getColor(R.color.textColor));
                mGetCode.setEnabled(false);
                // intervalRange(0, 60, 0, 1, SECONDS) emits 0 to 59, the first immediately and
                // then one per second. The label shows 60 - aLong, counting from 60 down to 1. At
                // aLong 59 the normal label and colour replace the count and the button is
                // re-enabled.
                mCodeTimer = Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            mGetCode.setText(getString(R.string.str_account_get_code_time, 60 - aLong));
                            if (aLong == 59) {
                                mGetCode.setText(getString(R.string.str_account_get_code));
                                mGetCode.setTextColor(getColor(R.color.roomNameUnderLine));
                                mGetCode.setEnabled(true);
                            }
                        }, Throwable::printStackTrace);
                CodeBody codeBody = new CodeBody();
                codeBody.setAccount(userName);
                codeBody.setBizType(2);
                // The account type uses the same phone test as login: 1 for phone-like accounts, 2
                // otherwise.
                codeBody.setAccountType(CommonUtils.isPhone(userName) ? 1 : 2);

                RequestFactory.getRequest(RequestService.class)
                        .getCode(codeBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(authCodeDataResponseBaseResponse -> {
                            if (authCodeDataResponseBaseResponse.getCode() == 0) {
                                // The notice shows the account from index 7 onward, so an
                                // 11-character account shows its last 4 characters. An account
                                // shorter than 8 characters gives an empty string.
                                CommonUtils.toastShow(LoginActivity.this, getString(R.string.str_account_get_code_notice, userName.substring(Math.min(7, userName.length()))));
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            // A failed request stops the countdown at once and restores the
                            // button. A response with a non-zero code leaves the countdown
                            // running.
                            mCodeTimer.dispose();
                            mGetCode.setText(getString(R.string.str_account_get_code));
                            mGetCode.setTextColor(getColor(R.color.roomNameUnderLine));
                            mGetCode.setEnabled(true);
                        });
                break;
            case R.id.login_tv_by_account_type:
                switchAuthType(0);
                break;
            case R.id.login_tv_by_code_type:

                switchAuthType(1);
                break;

            case R.id.login_tv_forget:
                intent = new Intent(this, ForgetVerfyActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * A new progress dialog is created for each attempt. The fields it fills, call and
     * loginDisposable, are what its dismiss listener cancels.
     */
    private void login(String account, String inputPw) {
        mBLProgressDialog = BLProgressDialog.createDialog(LoginActivity.this, R.string.str_account_loggingin);
        // The listener only cancels while isLogining is true, which happens when the dialog is
        // closed during the request. Later dismissals after a response find the flag already
        // cleared and cancel nothing.
        mBLProgressDialog.setOnDismissListener(dialog -> {

            if (isLogining) {
                isLogining = false;
                if (call != null) {
                    call.cancel();
                }
                if (loginDisposable != null) {
                    loginDisposable.dispose();
                }
            }
        });
        mBLProgressDialog.show();

        // inputPw is the password in mode 1 and the verification code in mode 2; authType sends it
        // to either the pw or the authCode field.
        AuthBody body = new AuthBody();
        body.setAccount(account);
        body.setAccountType(loginType);
        body.setAuthType(authType);
        if (authType == 1) {
            body.setPw(inputPw);
        } else {
            body.setAuthCode(inputPw);
        }
        new StringBuilder().append("login: ").append(body);
        RequestService requestService = RequestFactory.getRequest(RequestService.class);
        loginDisposable = requestService.loginByPwd(body)
                .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authTokenBaseResponse -> {


                    new StringBuilder().append("login: ").append(authTokenBaseResponse.toString());

                    // The flag is cleared as soon as any response arrives, even though on success
                    // the dialog stays up during the sync requests.
                    isLogining = false;

                    if (authTokenBaseResponse.getCode() == 0) {
                        //登陆成功
                        AuthToken authToken = authTokenBaseResponse.getData();

                        //保存token
                        SPUtil.put(JedverApplication.getApplication(), "token", authToken.getToken());
                        //网关信息查询 需要用到token
                        JedverApplication.setToken(authToken.getToken());

                        userResponse = authToken.getUser();
                        // The local User is built from the server's user record, and its password
                        // is first set to whatever was typed, which is the code in code mode.
                        User user = ResponseUtil.getInstance().exChangeToUser(userResponse);//转换对象
                        user.setPassword(inputPw);
                        // The server account fills phone or email first, then the typed account
                        // fills its matching field and overrides the same field. For example, if
                        // the server returns a phone number and the user typed an email, both
                        // fields are set.
                        if (CommonUtils.isPhone(userResponse.getAccount())) {
                            user.setPhone(userResponse.getAccount());
                        } else {
                            user.setEmail(userResponse.getAccount());
                        }
                        if (CommonUtils.isPhone(account)) {
                            user.setPhone(account);
                        } else {
                            user.setEmail(account);
                        }
                        getDatabasePath(account).exists();
                        // The database is named after the server-side account, not the typed one.
                        // initGreenDao installs the session that every DaoSessionUtils call below
                        // uses, so it must come first.
                        initGreenDao(userResponse.getAccount());
                        if (authType != 1) {
                            // a code login keeps the password stored for this user
                            User stored = DaoSessionUtils.getDaoInstance().getUserDao().load(user.getUserId());
                            if (stored != null) {
                                // If no stored row exists, the verification code stays as the
                                // password.
                                user.setPassword(stored.getPassword());
                            }
                        }

                        //设置userId,标识当前用户
                        JedverApplication.getUserUtil().SetUser(user.getUserId());
                        // insertOrReplace overwrites the row of a user who has logged in before
                        // instead of adding a duplicate.
                        DaoSessionUtils.insertOrReplaceDbBean(user);
                        //判断默认房间是否存在
                        Room room = DaoSessionUtils.getDaoInstance().getRoomDao()
                                .queryBuilder().where(RoomDao.Properties.GroupId.eq(0)).build().unique();
                        if (room == null) {
                            //默认添加
                            Room room1 = RoomUtil.createDefalut(user.getUserId(), this);
                            List<Scene> scenes = SceneUtil.setDefaultScene(this, room1);
                            DaoSessionUtils.getDaoInstance().insert(room1);
                            for (Scene scene : scenes) {
                                DaoSessionUtils.getDaoInstance().insert(scene);
                            }
                        } else {
                            // An existing default room is reassigned to the user now logged in if
                            // it belongs to another user id.
                            if (!user.getUserId().equals(room.getUserId())) {
                                room.setUserId(user.getUserId());
                                DaoSessionUtils.getDaoInstance().update(room);
                            }
                        }

                        //订阅数据同步接口
                        if (!ResponseUtil.getInstance().isSyncRoomSuccess()) {
                            RequestService request = RequestFactory.getRequest(RequestService.class);
                            request.getAllSpace(JedverApplication.getToken())
                                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                    .observeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                    .subscribe(allSpaceResponse -> {
                                        if (allSpaceResponse.getCode() == 0) {
                                            ResponseUtil.getInstance().syncRoomData(allSpaceResponse.getData().getList());
                                        }
                                    }, throwable -> {
                                        throwable.printStackTrace();
                                        syncDataListen.syncDataFail();
                                    });
                        }

                        // This is checked right after the room request is subscribed, not after it
                        // finishes. Scenes are only requested here when ResponseUtil already
                        // reports the rooms as synced.
                        if (ResponseUtil.getInstance().isSyncRoomSuccess() && (!ResponseUtil.getInstance().isSyncSceneSuccess())) {
                            RequestService request = RequestFactory.getRequest(RequestService.class);
                            request.getAllScene(JedverApplication.getToken())
                                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                    .observeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                    .subscribe(allSceneResponse -> {
                                        if (allSceneResponse.getCode() == 0) {
                                            ResponseUtil.getInstance().syncSceneData(allSceneResponse.getData().getList());
                                        }
                                    }, throwable -> {
                                        throwable.printStackTrace();
                                        syncDataListen.syncDataFail();
                                    });
                        }

                        if (!ResponseUtil.getInstance().isSyncDeviceSuccess()) {
                            RequestService request = RequestFactory.getRequest(RequestService.class);
                            request.getAllDeviceList(JedverApplication.getToken())
                                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                    .observeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                    .subscribe(allSceneResponse -> {
                                        if (allSceneResponse.getCode() == 0) {
                                            ResponseUtil.getInstance().syncDeviceData(allSceneResponse.getData().getList());
                                        }
                                    }, throwable -> {
                                        throwable.printStackTrace();
                                        syncDataListen.syncDataFail();
                                    });
                        }

                        if (!ResponseUtil.getInstance().isSyncGateWaySuccess()) {
                            RequestService request = RequestFactory.getRequest(RequestService.class);
                            // The gateway query uses the user id set through SetUser above, so it
                            // needs that call to come first.
                            request.getAllGateWayList(JedverApplication.getToken(), JedverApplication.getUserUtil().getUserId())
                                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                    .observeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                    .subscribe(gateWayResponse -> {
                                        if (gateWayResponse.getCode() == 0) {
                                            ResponseUtil.getInstance().syncGateWayData(gateWayResponse.getData().getList());
                                        }
                                    }, throwable -> {
                                        throwable.printStackTrace();
                                        syncDataListen.syncDataFail();
                                    });
                        }


                    } else {
                        // For a non-zero code the server's message is shown. The dismiss listener
                        // does nothing because isLogining is already false.
                        isLogining = false;
                        CommonUtils.toastShow(this, authTokenBaseResponse.getMsg());
                        mBLProgressDialog.dismiss();
                    }
                }, throwable -> {
                    // Network or parsing errors end the attempt the same way, but show the generic
                    // login-failed text instead of a server message.
                    throwable.printStackTrace();
                    isLogining = false;
                    mBLProgressDialog.dismiss();
                    ToastUtils.show(getResources().getString(R.string.login_failed));
                });


    }

    private DaoSession daoSession;


    /**
     * Opens or creates the SQLite database named after the account, then installs the new session
     * in both DaoSessionUtils and the application. Every later DAO call uses this session until
     * another account logs in.
     */
    private void initGreenDao(String userName) {
        StartupFlags.enabled = false;
        JedverApplication.mDbUtil.SetUser(userName);
        // create database
        MySqliteOpenHelper usListOpenHelper = new MySqliteOpenHelper(this, userName);
        SQLiteDatabase db = usListOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        DaoSessionUtils.setDaoSession(daoSession);
        JedverApplication.setDaoSession(daoSession);
    }

    /**
     * The password parameter is not read. The result is true only for a non-empty name that passes
     * isEmail or isPhone.
     */
    private boolean checkInputNameAndPassword(String name, String password) {
        boolean phoneEmail = (name.length() > 0) && (CommonUtils.isEmail(name) || CommonUtils.isPhone(name));
        return phoneEmail;
    }

    /**
     * Requires a valid phone or email and a code of at least 4 characters; for example, a code of
     * "123" returns false.
     */
    private boolean checkPhoneAndCode(String phoneOrEmailStr, String code) {
        boolean phoneEmail = (phoneOrEmailStr.length() > 0) && (CommonUtils.isEmail(phoneOrEmailStr) || CommonUtils.isPhone(phoneOrEmailStr));
        boolean codeLenPass = code.length() >= 4;
        return phoneEmail && codeLenPass;
    }

    /**
     * Builds the register dialog once: it sits at the bottom, is as wide as the screen and as tall
     * as its content, and closes on an outside touch. Its buttons route back to onClick.
     */
    private void setDialog() {
        registerDialog = new Dialog(this, R.style.RegisterBottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.register_dialog, null);
        mPhoneReg = root.findViewById(R.id.phoneRegBtn);
        mEmailReg = root.findViewById(R.id.emailRegBtn);
        mCancel = root.findViewById(R.id.cancelBtn);
        mPhoneReg.setOnClickListener(this);
        mEmailReg.setOnClickListener(this);
        mCancel.setOnClickListener(this);

        registerDialog.setContentView(root);
        //获得window对象
        Window window = registerDialog.getWindow();
        //设置对齐方式
        window.setGravity(Gravity.BOTTOM);
        //获得对话框的布局参数
        WindowManager.LayoutParams params = window.getAttributes();
        //设置偏移量
        params.x = 0;
        params.y = 0;
        //设置对话框宽度为屏幕宽度
        DisplayMetrics d = getResources().getDisplayMetrics();
        params.width = d.widthPixels;
        //设置窗口可关闭
        registerDialog.setCanceledOnTouchOutside(true);
        // measure(0, 0) passes a MeasureSpec of 0, which means UNSPECIFIED, so the root reports
        // its natural height for the window size.
        root.measure(0, 0);
        //设置对话框高度为包裹内容
        params.height = root.getMeasuredHeight();
        window.setAttributes(params);
    }

    private int counter = 0;

    public boolean isHas = false;

    /**
     * Converts a hex string to bytes, two characters per byte. For an odd length the last
     * character is ignored. For example, "1a2B" gives {0x1A, 0x2B}, and a non-hex character makes
     * Byte.decode throw NumberFormatException.
     */
    public static byte[] HexString2Bytes(String src) {
        byte[] ret = new byte[src.length() / 2];
        byte[] tmp = src.getBytes();
        for (int i = 0; i < tmp.length / 2; i++) {
            ret[i] = uniteBytes(tmp[i * 2], tmp[i * 2 + 1]);
        }
        return ret;
    }

    /**
     * Each character is decoded as one hex digit, 0 to 15. The first is shifted into the high
     * nibble, and the XOR joins the two nibbles because their bits never overlap: '1' and 'a' give
     * 0x10 ^ 0x0A = 0x1A.
     */
    public static byte uniteBytes(byte src0, byte src1) {
        byte _b0 = Byte.decode("0x" + new String(new byte[]{src0})).byteValue();
        _b0 = (byte) (_b0 << 4);
        byte _b1 = Byte.decode("0x" + new String(new byte[]{src1})).byteValue();
        byte ret = (byte) (_b0 ^ _b1);
        return ret;
    }

    /**
     * Copies the response body into the app database file dbName in 4096-byte chunks, creating the
     * parent folders first. It then finds the user by phone or email in the current DAO session
     * and makes that user current.
     */
    private void getFile(ResponseBody body, String dbName) {
        InputStream is = null;
        byte[] buf = new byte[4096];
        int len = 0;
        FileOutputStream fos = null;
        try {
            is = body.byteStream();
            File dbFile = new File(String.valueOf(getApplicationContext().getDatabasePath(dbName)));
            if (!dbFile.exists() && !dbFile.isDirectory()) {
                //create parent folder
                File parent = dbFile.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
            }
            fos = new FileOutputStream(String.valueOf(getApplicationContext().getDatabasePath(dbName)));
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }

            if (CommonUtils.isPhone(userName)) {
                user = DaoSessionUtils.getDaoInstance().getUserDao().queryBuilder().where(UserDao.Properties.Phone.eq(userName)).build().unique();
            } else if (CommonUtils.isEmail(userName)) {
                user = DaoSessionUtils.getDaoInstance().getUserDao().queryBuilder().where(UserDao.Properties.Email.eq(userName)).build().unique();
            }
            JedverApplication.getUserUtil().SetUser(user.getUserId());


        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            try {
                fos.close();
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates a local user with the localized new-user name, the phone or email taken from
     * userName, the typed password and fixed net and center password strings. It inserts the user
     * and then makes it the current user.
     */
    private void createNewUser() {
        user = new User();
        user.setUserName(getResources().getString(R.string.str_account_new_user));
        if (CommonUtils.isPhone(userName)) {
            user.setPhone(userName);
        } else if (CommonUtils.isEmail(userName)) {
            user.setEmail(userName);
        }
        user.setNetPwd("12345678");
        user.setPassword(userPassword);
        user.setCenterPwd("0000");
        DaoSessionUtils.insertDbBean(user);

        JedverApplication.mUserUtil.SetUser(user.getUserId());
    }
}
