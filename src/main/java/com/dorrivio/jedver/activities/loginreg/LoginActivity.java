/*
 * Signs a user in with a password or with a one-time code sent to a phone number or email. It then
 * opens that user's local database and pulls their spaces, scenes, devices and gateways from the
 * server before leaving the screen. Clicks arrive in onClick, which checks the input and calls
 * login; login posts the credentials, stores the returned token, opens a per-account greenDAO
 * database through initGreenDao and starts the sync requests. The result comes back through the
 * SyncDataListen registered on the ResponseUtil singleton: success picks the next screen, and
 * failure reaches the progress dialog through mHander. The isLogining flag is shared by the click
 * handler, the dialog's dismiss listener and the response callbacks, so login taps are ignored
 * while a request is pending.
 */
package com.dorrivio.jedver.activities.loginreg;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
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
import com.dorrivio.jedver.activities.guide.GuideSelectSpaceActivity;
import com.dorrivio.jedver.activities.main.MainAScenceAdjustBrightnessActivity;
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
import com.dorrivio.jedver.net.response.ListResponseData;
import com.dorrivio.jedver.net.response.ResponseUtil;
import com.dorrivio.jedver.net.response.SyncDataListen;
import com.dorrivio.jedver.net.response.UserResponse;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.PolicyDialog;
import com.dorrivio.jedver.utils.CommonUtils;
import com.dorrivio.jedver.utils.RoomUtil;
import com.dorrivio.jedver.utils.SPUtil;
import com.dorrivio.jedver.utils.SceneUtil;
import com.dorrivio.jedver.utils.SpaceFilter;
import com.dorrivio.jedver.utils.StringUtil;
import com.dorrivio.jedver.utils.ToastUtils;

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

import unnamed.DbInitFlags;

/**
 * Implements View.OnClickListener itself, so one onClick switch keyed by view id handles this
 * screen's views and the registration dialog buttons that setDialog wires to it.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private CustomTextView mAccountLogin;
    private CustomTextView mCodeLogin;
    private EditText mUserNameET;
    private EditText mUserPhoneET;
    private EditText mPasswordET;
    private EditText mCodeET;
    private CustomTextView mGetCode;
    private CustomTextView mRegister;
    private CustomTextView mForget;
    private Button mLogin;
    private CustomTextView mDisclaimer;
    private CustomTextView mPolicy;
    private CustomTextView mTvAgree;
    private CustomTextView mAnd;
    private User user;
    private UserResponse userResponse;
    private String userName;
    private String userPassword;
    private String mCountryCode = "86";
    /**
     * Recomputed from the account text on every login tap and sent as the account type in
     * AuthBody.
     */
    private int loginType = 0; //1-phone,2-email

    /**
     * Changed only by switchAuthType. It decides which inputs onClick reads and whether login
     * sends the value as pw or as authCode.
     */
    private int authType = 1; //1-password,2-code
    private ImageView mAgreePolicy;
    private Dialog registerDialog;
    private Button mPhoneReg;
    private Button mEmailReg;
    private Button mCancel;
    private PolicyDialog policyDialog;
    private int counter = 0;
    private DaoSession daoSession;
    public boolean isHas = false;
    private BLProgressDialog mBLProgressDialog;
    /**
     * Created in onCreate, so its messages are handled on the main thread; it moves the
     * sync-failure dialog update off worker threads.
     */
    private Handler mHander;
    /**
     * Set when a login tap passes the guard, and cleared on every validation failure, on any login
     * response and when the progress dialog is dismissed; while it is set, further login taps
     * return at once.
     */
    private boolean isLogining = false;
    /**
     * The same instance is registered on ResponseUtil in onCreate and is also called directly by
     * the sync error handlers in login.
     */
    private SyncDataListen syncDataListen;

    private Call<ResponseBody> call;
    /**
     * Handle on the login request; the progress dialog's dismiss listener disposes it to abandon a
     * login that is still in progress.
     */
    private Disposable loginDisposable;
    /**
     * Subscription for the resend countdown; disposed when the code request fails and in
     * onDestroy.
     */
    private Disposable mCodeTimer;

    /**
     * Turns a string of hex digit pairs into bytes, two characters per byte via uniteBytes; for
     * example "1A" gives 0x1A (26). The result has src.length()/2 bytes, so a trailing odd
     * character is ignored. Input is expected to be ASCII hex digits, since getBytes uses the
     * platform charset.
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
     * Parses each character as one hex digit with Byte.decode, shifts the first into the high
     * nibble and XORs in the second. The low nibble of b0 is zero after the shift, so the XOR acts
     * as an OR. With '1' and 'A': 1 << 4 = 16, and 16 ^ 10 = 26. A non-hex character makes
     * Byte.decode throw NumberFormatException.
     */
    public static byte uniteBytes(byte src0, byte src1) {
        byte b0 = Byte.decode("0x" + new String(new byte[]{src0}));
        b0 = (byte) (b0 << 4);
        byte b1 = Byte.decode("0x" + new String(new byte[]{src1}));
        byte ret = (byte) (b0 ^ b1);
        return ret;
    }

    /**
     * Reloads every visible label and hint from resources. The last three buttons exist only after
     * setDialog has run, so this must not be called before onCreate has finished its setup.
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

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplying the texts lets them follow the new configuration's resources, such as a
        // changed language, when the activity handles the change itself instead of being
        // recreated.
        initViewUI();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Order matters here: initView uses the fields that findView fills, setDialog creates the
        // dialog buttons that initViewUI later touches, and mHander must exist before any login
        // can report a failure.
        findView();
        initView();
        initHandler();
        setDialog();
        ActivityCollector.getInstance().finishOtherActivity(this);
        ResponseUtil.getInstance().initSync();
        syncDataListen = new SyncDataListen() {

            @Override
            public void syncDataFail() {
                // Clears the guard so the user can try again. The dialog update goes through
                // mHander because login's sync error handlers run on FULL_TASK_EXECUTOR threads.
                isLogining = false;
                mHander.sendEmptyMessage(0);
            }

            @Override
            public void syncDataSuccess() {
                mBLProgressDialog.dismiss();
                // Unregistering before navigating keeps later sync events from reaching this
                // activity after it finishes.
                ResponseUtil.getInstance().setSyncDataListen(null);
                // An account with no last-login time goes to GuideSelectSpaceActivity, and any
                // other goes to the main brightness screen; userResponse was set by login before
                // any sync request was started.
                if (StringUtil.isEmpty(userResponse.getLastLoginTime())) {
                    CommonUtils.toActivity(LoginActivity.this, GuideSelectSpaceActivity.class);
                } else {
                    CommonUtils.toActivity(LoginActivity.this, MainAScenceAdjustBrightnessActivity.class);
                }
                finish();
            }
        };
        ResponseUtil.getInstance().setSyncDataListen(syncDataListen);


    }

    @Override
    public void onDestroy() {
        // Dismisses any dialog still showing before the window goes away. It also stops the resend
        // countdown so its ticks no longer touch mGetCode, and unregisters the listener so the
        // ResponseUtil singleton keeps no reference to this activity.
        if (mBLProgressDialog != null && mBLProgressDialog.isShowing()) {
            mBLProgressDialog.dismiss();
        }
        if (policyDialog != null && policyDialog.isShowing()) {
            policyDialog.dismiss();
        }
        if (mCodeTimer != null) {
            mCodeTimer.dispose();
        }
        ResponseUtil.getInstance().setSyncDataListen(null);
        super.onDestroy();
    }

    /**
     * 添加事件处理
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //登陆
            case R.id.login_bt_login:
                // Re-entry guard: a second tap while a login is pending does nothing. Every early
                // return below clears the flag again; without that the button would stop
                // responding.
                if (isLogining) {
                    return;
                } else {
                    isLogining = true;
                }
                // Login is refused until the terms checkbox image is selected; its selected state
                // is the only record of agreement.
                if (!mAgreePolicy.isSelected()) {
                    CommonUtils.toastShow(this, getResources().getString(R.string.str_login_terms));
                    isLogining = false;
                    return;
                }
                if (authType == 1) {
                    // Password mode reads the account field. An account that fails the phone check
                    // is sent as email (loginType 2), and only the account's format is checked,
                    // never the password.
                    userName = mUserNameET.getText().toString();
                    userPassword = mPasswordET.getText().toString();
                    if (CommonUtils.isPhone(userName)) {
                        loginType = 1;
                    } else {
                        loginType = 2;
                    }

                    if (!checkInputNameAndPassword(userName, userPassword)) {
                        ToastUtils.show(R.string.account_username_or_password_err);
                        isLogining = false;
                        return;
                    }
                    login(userName, userPassword);
                } else {
                    // userName here is the last value stored by a get-code tap or by a password
                    // attempt, not a fresh read of mUserPhoneET. Null means neither has happened
                    // yet, and the code must have at least 4 characters.
                    if (userName == null || !checkPhoneAndCode(userName, mCodeET.getText().toString())) {
                        ToastUtils.show(R.string.account_username_or_password_err);
                        isLogining = false;
                        return;
                    }
                    loginType = CommonUtils.isPhone(userName) ? 1 : 2;
                    login(userName, mCodeET.getText().toString());
                }
                break;
            // 忘记密码
            case R.id.login_tv_forget:
                startActivity(new Intent(this, ForgetVerfyActivity.class));
                break;
            //注册
            case R.id.login_tv_reg:
                registerDialog.show();
                break;
            //切换是否显示密码
            case R.id.login_im_by_account_password_show:
                // Toggles by comparing the exact input type flags, so any other type, including
                // the visible one, switches back to hidden. The eye icon is changed to match and
                // the cursor is put back at the end of the text.
                if (mPasswordET.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    mPasswordET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ImageView imag = (ImageView) findViewById(R.id.login_im_by_account_password_show);
                    imag.setImageResource(R.drawable.login_ic_code_eye_off);
                } else {
                    mPasswordET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ImageView imag = (ImageView) findViewById(R.id.login_im_by_account_password_show);
                    imag.setImageResource(R.drawable.login_ic_code_eye_on);
                }
                if (mPasswordET.getText().length() > 0) {
                    mPasswordET.setSelection(mPasswordET.getText().length());
                }
                break;
            //获取验证码
            case R.id.login_tv_by_code_get_code:
                // The account comes from the code-mode field and is kept in userName for the later
                // login tap.
                userName = mUserPhoneET.getText().toString();
                if (userName.length() == 0 || !(CommonUtils.isEmail(userName) || CommonUtils.isPhone(userName))) {
                    ToastUtils.show(R.string.input_phone_number);
                    break;
                }
                mGetCode.setEnabled(false);
                mGetCode.setTextColor(getColor(R.color.textColor));
                // intervalRange(0, 60, 0, 1s) emits 0 through 59 once a second, starting at once,
                // so the label counts down from 60 to 1. On the tick with value 59 the label,
                // colour and enabled state are restored, letting the user ask again about 59
                // seconds later.
                mCodeTimer = Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(intGetCode -> {
                            mGetCode.setText(getString(R.string.str_account_get_code_time, ((long) 60 - intGetCode)));
                            if (intGetCode == 59) {
                                mGetCode.setText(getString(R.string.str_account_get_code));
                                mGetCode.setTextColor(getColor(R.color.roomNameUnderLine));
                                mGetCode.setEnabled(true);
                            }
                        }, Throwable::printStackTrace);
                CodeBody body = new CodeBody();
                body.setAccount(userName);
                body.setBizType(2);
                // accountType uses the same numbering as loginType: 1 for a phone number, 2 for
                // anything else.
                body.setAccountType(CommonUtils.isPhone(userName) ? 1 : 2);
                RequestFactory.getRequest(RequestService.class)
                        .getCode(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(t -> {
                            // Only a zero code shows the notice, which includes userName from
                            // index 7 on: the last four digits of an 11-digit phone number, or an
                            // empty string for an account shorter than 7 characters. A request
                            // error instead stops the countdown and re-enables the button at once.
                            if (t.getCode() == 0) {
                                CommonUtils.toastShow(this, getString(R.string.str_account_get_code_notice, userName.substring(Math.min(7, userName.length()))));
                            }
                        }, e -> {
                            e.printStackTrace();
                            mCodeTimer.dispose();
                            mGetCode.setText(getString(R.string.str_account_get_code));
                            mGetCode.setTextColor(getColor(R.color.roomNameUnderLine));
                            mGetCode.setEnabled(true);
                        });
                break;
            //点击条款的勾勾
            case R.id.login_tv_policy_agree:
            case R.id.login_img_policy:
            case R.id.login_tv_policy_and:
                // The agree text, the checkbox image and the connecting word all toggle the same
                // selection. The image and the selected flag change together so the drawn state
                // matches what the login check reads.
                if (mAgreePolicy.isSelected()) {
                    mAgreePolicy.setImageResource(R.drawable.checkbox_normal);
                    mAgreePolicy.setSelected(false);
                } else {
                    mAgreePolicy.setImageResource(R.drawable.checkbox_selected);
                    mAgreePolicy.setSelected(true);
                }
                break;
            //密码登录
            case R.id.login_tv_by_account_type:
                // switchAuthType takes 0 for password mode and 1 for code mode, which set authType
                // to 1 and 2 respectively.
                switchAuthType(0);
                break;
            //验证码登陆
            case R.id.login_tv_by_code_type:
                switchAuthType(1);
                break;
            //取消对话框
            case R.id.cancelBtn:
                registerDialog.dismiss();
                break;
            //点击手机号注册
            case R.id.phoneRegBtn:
                // RegActivity is opened with regType 1 for phone and 2 for email. The bottom
                // dialog is closed first so it is not left over this screen on return.
                registerDialog.dismiss();
                Intent phoneIntent = new Intent(this, RegActivity.class);
                phoneIntent.putExtra("regType", 1);
                startActivity(phoneIntent);
                break;
            //点击邮箱注册
            case R.id.emailRegBtn:
                registerDialog.dismiss();
                Intent emailIntent = new Intent(this, RegActivity.class);
                emailIntent.putExtra("regType", 2);
                startActivity(emailIntent);
                break;
            //点击隐私政策或者免责声明
            case R.id.login_tv_policy:
            case R.id.login_tv_disclaimer:
                // The policy dialog is built on first use and then reused; the isShowing check
                // keeps repeated taps from stacking show calls.
                if (policyDialog == null) {
                    policyDialog = PolicyDialog.createDialog(this);
                    policyDialog.setCancelable(true);
                }
                if (!policyDialog.isShowing()) {
                    policyDialog.setCancelVisible().show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 判断账号的规范性（密码不校验）
     */
    private boolean checkInputNameAndPassword(String username, String password) {
        // Accepts a non-empty account that passes CommonUtils' email or phone check; an empty
        // string returns false before either check runs.
        return username.length() > 0 && (CommonUtils.isEmail(username) || CommonUtils.isPhone(username));
    }

    /**
     * 判断账号与验证码的规范性
     */
    private boolean checkPhoneAndCode(String account, String code) {
        // Same account rule as the password check, plus a code of at least 4 characters. With
        // mCodeET capped at 6 by initView, accepted codes are 4 to 6 characters long.
        return account.length() > 0 && (CommonUtils.isEmail(account) || CommonUtils.isPhone(account)) && code.length() >= 4;
    }

    /**
     * 登陆
     *
     * @param account  phone or email
     * @param password password or verification code
     */

    private void login(String account, String password) {
        // A new progress dialog is built for each attempt. Its dismiss listener cancels the
        // request only while isLogining is still set, so a dismissal by the user mid-request
        // abandons the login. Dismissals after a response do nothing, because the response
        // callbacks clear the flag first.
        mBLProgressDialog = BLProgressDialog.createDialog(this, R.string.str_account_loggingin);
        mBLProgressDialog.setOnDismissListener(dialog -> {
            if (loginDisposable != null && isLogining) {
                isLogining = false;
                loginDisposable.dispose();
            }
        });
        mBLProgressDialog.show();
        AuthBody authBody = new AuthBody();
        authBody.setAccount(account);
        authBody.setAccountType(loginType);
        authBody.setAuthType(authType);
        // The same parameter carries either the password or the code, chosen by authType.
        if (authType == 1) {
            authBody.setPw(password);
        } else {
            authBody.setAuthCode(password);
        }
        // The request is subscribed on FULL_TASK_EXECUTOR with no observeOn, so the callbacks
        // below run on that executor rather than the main thread.
        loginDisposable = RequestFactory.getRequest(RequestService.class)
                .loginByPwd(authBody)
                .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                .subscribe(t -> {
                    isLogining = false;
                    if (t.getCode() == 0) {
                        AuthToken authToken = (AuthToken) t.getData();
                        // The token is persisted through SPUtil and also set on the application;
                        // the sync requests below read it back through
                        // JedverApplication.getToken().
                        SPUtil.put(JedverApplication.getApplication(), "token", authToken.getToken());
                        JedverApplication.setToken(authToken.getToken());
                        // Kept in the field because syncDataSuccess later reads its last-login
                        // time.
                        userResponse = authToken.getUser();
                        User user = ResponseUtil.getInstance().exChangeToUser(userResponse);
                        // The value that was sent is stored as the local user's password, and the
                        // account goes into the phone or email column depending on the phone
                        // check.
                        user.setPassword(password);
                        if (CommonUtils.isPhone(account)) {
                            user.setPhone(account);
                        } else {
                            user.setEmail(account);
                        }
                        getDatabasePath(account).exists();
                        // The per-account database must be opened before the lookup and inserts
                        // below, because they all go through the DaoSessionUtils session that
                        // initGreenDao replaces. The database is keyed by the account name from
                        // the server response, not the typed account.
                        initGreenDao(userResponse.getAccount());
                        // In code mode the value passed in is a one-time code, so a password
                        // already stored for this account is kept instead. When no stored user is
                        // found, the value set above stays.
                        if (authType != 1) {
                            User stored = (User) DaoSessionUtils.getDaoInstance().getUserDao().queryBuilder().where(CommonUtils.isPhone(account) ? UserDao.Properties.Phone.eq(account) : UserDao.Properties.Email.eq(account)).build().unique();
                            if (stored != null) {
                                user.setPassword(stored.getPassword());
                            }
                        }
                        // Marks this user as current before the insert-or-replace, so the stored
                        // row and the application agree on the user id.
                        JedverApplication.getUserUtil().SetUser(user.getUserId());
                        DaoSessionUtils.insertOrReplaceDbBean(user);
                        // The room with GroupId 0 is the default room, and unique() expects at
                        // most one. If it is missing it is created with its default scenes; if it
                        // belongs to another user id it is reassigned to this user.
                        Room room = (Room) DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.GroupId.eq(0)).build().unique();
                        if (room == null) {
                            room = RoomUtil.createDefalut(user.getUserId(), this);
                            List<Scene> scenes = SceneUtil.setDefaultScene(this, room);
                            DaoSessionUtils.getDaoInstance().insert(room);
                            for (Scene scene : scenes) {
                                DaoSessionUtils.getDaoInstance().insert(scene);
                            }
                        } else {
                            if (!user.getUserId().equals(room.getUserId())) {
                                room.setUserId(user.getUserId());
                                DaoSessionUtils.getDaoInstance().update(room);
                            }
                        }
                        // Each sync is requested only while ResponseUtil's flag says that part has
                        // not yet succeeded. Results are handed to ResponseUtil, and any request
                        // error calls syncDataFail. Navigation happens only through the listener,
                        // so the progress dialog stays up until then.
                        if (!ResponseUtil.getInstance().isSyncRoomSuccess()) {
                            //分组同步
                            RequestFactory.getRequest(RequestService.class)
                                    .getAllSpace(JedverApplication.getToken())
                                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                    .observeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                    .subscribe(t2 -> {
                                        if (t2.getCode() == 0) {
                                            ResponseUtil.getInstance().syncRoomData(
                                                    ((ListResponseData) t2.getData()).getList()
                                            );
                                        }
                                    }, e -> {
                                        e.printStackTrace();
                                        syncDataListen.syncDataFail();
                                    });
                        }
                        // Scene sync depends on rooms: it is requested here only when the room
                        // flag is already set at the moment this check runs.
                        if (ResponseUtil.getInstance().isSyncRoomSuccess() && !ResponseUtil.getInstance().isSyncSceneSuccess()) {
                            //场景同步
                            RequestFactory.getRequest(RequestService.class)
                                    .getAllScene(JedverApplication.getToken())
                                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                    .observeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                    .subscribe(t2 -> {
                                        if (t2.getCode() == 0) {
                                            ResponseUtil.getInstance().syncSceneData(
                                                    ((ListResponseData) t2.getData()).getList()
                                            );
                                        }
                                    }, e -> {
                                        e.printStackTrace();
                                        syncDataListen.syncDataFail();
                                    });
                        }
                        if (!ResponseUtil.getInstance().isSyncDeviceSuccess()) {
                            //设备同步
                            RequestFactory.getRequest(RequestService.class)
                                    .getAllDeviceList(JedverApplication.getToken())
                                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                    .observeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                    .subscribe(t2 -> {
                                        if (t2.getCode() == 0) {
                                            ResponseUtil.getInstance().syncDeviceData(
                                                    ((ListResponseData) t2.getData()).getList()
                                            );
                                        }
                                    }, e -> {
                                        e.printStackTrace();
                                        syncDataListen.syncDataFail();
                                    });
                        }
                        // The gateway list request also carries the user id that was set on
                        // getUserUtil above.
                        if (!ResponseUtil.getInstance().isSyncGateWaySuccess()) {
                            RequestFactory.getRequest(RequestService.class)
                                    .getAllGateWayList(JedverApplication.getToken(), JedverApplication.getUserUtil().getUserId())
                                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                    .observeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                    .subscribe(t2 -> {
                                        if (t2.getCode() == 0) {
                                            ResponseUtil.getInstance().syncGateWayData(
                                                    ((ListResponseData) t2.getData()).getList()
                                            );
                                        }
                                    }, e -> {
                                        e.printStackTrace();
                                        syncDataListen.syncDataFail();
                                    });
                        }

                    } else {
                        isLogining = false;
                        CommonUtils.toastShow(this, t.getMsg());
                        mBLProgressDialog.dismiss();
                    }
                }, t -> {
                    // Network or parsing failures clear the guard, close the dialog and show a
                    // generic login-failed toast.
                    t.printStackTrace();
                    isLogining = false;
                    mBLProgressDialog.dismiss();
                    ToastUtils.show(getResources().getString(R.string.login_failed));
                });

    }

    /**
     * Builds a local user from the typed account. The account goes into the phone column if it
     * passes the phone check, otherwise into the email column if it passes the email check, and
     * neither is set if both fail. The user is then inserted and made current.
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

    /**
     * Opens or creates the SQLite database named after the account through MySqliteOpenHelper and
     * wraps it in a new DaoSession. It publishes that session to DaoSessionUtils and to the
     * application, so every later DAO call targets this account's data. DbInitFlags.dbReady is
     * cleared and mDbUtil is given the user before the database is opened.
     */
    private void initGreenDao(String username) {
        DbInitFlags.dbReady = false;
        JedverApplication.mDbUtil.SetUser(username);
        SQLiteDatabase db = new MySqliteOpenHelper(this, username).getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        DaoSessionUtils.setDaoSession(daoSession);
        JedverApplication.setDaoSession(daoSession);

    }

    /***
     * 保存下载的数据库文件并设置当前用户
     */
    private void getFile(ResponseBody body, String filename) {
        // Streams the response body into the database file of that name in 4096-byte chunks,
        // creating parent directories when the path does not exist. It then finds the user whose
        // phone or email equals userName in the current session and makes that user current;
        // exceptions are printed, and the streams are closed in finally.
        InputStream is = null;
        byte[] buf = new byte[4096];
        FileOutputStream fos = null;
        try {
            is = body.byteStream();
            File f = new File(String.valueOf(getApplicationContext().getDatabasePath(filename)));
            if (f.exists() || f.isDirectory()) {
            } else {
                f.getParentFile().mkdirs();
            }
            fos = new FileOutputStream(String.valueOf(getApplicationContext().getDatabasePath(filename)));
            while (true) {
                int len = is.read(buf);
                if (len == -1) {
                    break;
                }
                fos.write(buf, 0, len);
            }
            if (CommonUtils.isPhone(userName)) {
                user = (User) DaoSessionUtils.getDaoInstance().getUserDao().queryBuilder().where(UserDao.Properties.Phone.eq(userName)).build().unique();
            } else if (CommonUtils.isEmail(userName)) {
                user = (User) DaoSessionUtils.getDaoInstance().getUserDao().queryBuilder().where(UserDao.Properties.Email.eq(userName)).build().unique();
            }
            JedverApplication.getUserUtil().SetUser(user.getUserId());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
                is.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


    }

    /**
     * 切换密码登录与验证码登录
     */
    private void switchAuthType(int type) {
        // Uses INVISIBLE rather than GONE, so the hidden group keeps its space and the layout does
        // not shift between modes; any value other than 0 or 1 changes nothing.
        switch (type) {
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
            default:
                break;
        }
    }

    private void initHandler() {
        // Only what 0 is handled: it replaces the progress dialog's message with the login-failed
        // text through setMessageDelayMiss. Only syncDataFail sends it, so mBLProgressDialog has
        // already been created by login.
        mHander = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);

                if (msg.what == 0) {
                    mBLProgressDialog.setMessageDelayMiss(getResources().getString(R.string.login_failed));
                }
            }
        };
    }

    private void findView() {
        // Looks up the layout views once. The registration buttons are not found here because they
        // live in the dialog's own layout and are found in setDialog.
        mAccountLogin = (CustomTextView) findViewById(R.id.login_tv_by_account_type);
        mCodeLogin = (CustomTextView) findViewById(R.id.login_tv_by_code_type);
        mUserNameET = (EditText) findViewById(R.id.login_et_account);
        mUserPhoneET = (EditText) findViewById(R.id.login_et_by_code_account);
        mPasswordET = (EditText) findViewById(R.id.login_et_by_account_password);
        mCodeET = (EditText) findViewById(R.id.login_et_by_code_code);
        mGetCode = (CustomTextView) findViewById(R.id.login_tv_by_code_get_code);
        mRegister = (CustomTextView) findViewById(R.id.login_tv_reg);
        mForget = (CustomTextView) findViewById(R.id.login_tv_forget);
        mLogin = (Button) findViewById(R.id.login_bt_login);
        mAgreePolicy = (ImageView) findViewById(R.id.login_img_policy);
        mPolicy = (CustomTextView) findViewById(R.id.login_tv_policy);
        mTvAgree = (CustomTextView) findViewById(R.id.login_tv_policy_agree);
        mAnd = (CustomTextView) findViewById(R.id.login_tv_policy_and);
        mDisclaimer = (CustomTextView) findViewById(R.id.login_tv_disclaimer);

    }

    /**
     * 初始化编辑控件
     */
    private void initView() {
        // Starts in password mode. Each field gets SpaceFilter plus a length cap: 20 for the
        // account and password, 11 for the code-mode account, 6 for the code.
        switchAuthType(0);
        mUserNameET.setFilters(new InputFilter[]{new SpaceFilter(), new InputFilter.LengthFilter(20)});
        mUserPhoneET.setFilters(new InputFilter[]{new SpaceFilter(), new InputFilter.LengthFilter(11)});
        mPasswordET.setFilters(new InputFilter[]{new SpaceFilter(), new InputFilter.LengthFilter(20)});
        mCodeET.setFilters(new InputFilter[]{new SpaceFilter(), new InputFilter.LengthFilter(6)});
    }

    /**
     * 添加注册对话框点击事件
     */
    private void setDialog() {
        // Builds the registration choice as a dialog anchored to the bottom, as wide as the
        // screen, with its height taken from the content's own measurement. measure(0, 0) passes
        // unspecified specs so the root reports its natural height, which is copied into lp before
        // setAttributes applies it.
        registerDialog = new Dialog(this, R.style.RegisterBottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.register_dialog, null);
        //初始化视图
        mPhoneReg = root.findViewById(R.id.phoneRegBtn);
        mEmailReg = root.findViewById(R.id.emailRegBtn);
        mCancel = root.findViewById(R.id.cancelBtn);
        mPhoneReg.setOnClickListener(this);
        mEmailReg.setOnClickListener(this);
        mCancel.setOnClickListener(this);

        registerDialog.setContentView(root);
        Window dialogWindow = registerDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = (int) getResources().getDisplayMetrics().widthPixels;
        registerDialog.setCanceledOnTouchOutside(true);
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();

        dialogWindow.setAttributes(lp);
    }

}
