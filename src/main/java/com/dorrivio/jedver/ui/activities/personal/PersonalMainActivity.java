/*
 * Shows the signed-in user's profile from the local database and lets each field be changed
 * through child screens started for a result (request codes 5002, 5003, 5005–5007 and the avatar
 * picker's code). Returned values are either shown at once or held in pending fields (avtor, pwd,
 * centerPwd, netPwd), and nothing is saved until the confirm button. On confirm, checkUpdate
 * compares the pending values with the stored user, setUser copies them in, and updateUser submits
 * them to the server before operateUserData writes them locally. Logout and account deletion clear
 * the token, delete the per-account database file and open the login screen.
 */
package com.dorrivio.jedver.ui.activities.personal;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.gateway.ResPonseData;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.MySqliteOpenHelper;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.net.response.ResponseUtil;
import com.dorrivio.jedver.ui.activities.loginreg.LoginActivity;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.ui.customView.PolicyDialog;
import com.dorrivio.jedver.utils.common.CommonUtils;
import com.dorrivio.jedver.utils.common.SPUtil;
import com.dorrivio.jedver.utils.common.StringUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AvatarPicker;

public class PersonalMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Reused for every screen this activity starts; each click overwrites it before the launch.
     */
    private Intent intent;
    private ImageView mBack;
    private ImageView mSuccess;
    private CustomTextView mTitle;

    /**
     * Loaded once in initData; setUser mutates this same object and updateUser submits and stores
     * it.
     */
    private User user;
    /**
     * Absolute path of the local copy of the picked avatar; stays null until saveCroppedImage
     * writes a file.
     */
    private String avtor;
    /**
     * 1 for phone, 2 for email; set when the verify screen is opened so the 5003 result knows
     * which text view to refresh.
     */
    private int bindType;

    //内容/点击区域
    private ConstraintLayout mChangeAvtor;
    private ConstraintLayout mChangeName;
    private ConstraintLayout mChangephone;
    private ConstraintLayout mChangeEmail;
    private ConstraintLayout mChangePwd;
    private ConstraintLayout mChangeCenterPwd;
    private ConstraintLayout mChangeNetPwd;
    private ConstraintLayout mLogOff;

    //内容
    private CustomTextView mName;
    private CustomTextView mPhone;
    private CustomTextView mEmail;
    private CustomTextView mInfo;       //基本信息
    private CustomTextView mAvtor;      //头像
    private CustomTextView mTvName;     //名字
    private CustomTextView mTvPhone;    //电话
    private CustomTextView mTvEmail;    //电子邮箱
    private CustomTextView mPwd;        //密码信息
    private CustomTextView mLoginPwd;   //登录密码
    private CustomTextView mCenterPwd;  //中心密码
    private CustomTextView mNetPwd;     //网络密钥

    private CustomTextView mLogOffTitle;
    private CustomTextView mTvLogOff;

    //点击退出
    private Button mLogout;


    /**
     * Values returned by the password edit screens; null until that screen returns RESULT_OK, and
     * checkUpdate skips a null value.
     */
    private String pwd;
    private String centerPwd;
    private String netPwd;
    private MessageAlertDialog dialog;
    /**
     * One timestamp shared by the name, password, center and network key entries and logout, so a
     * click on any of them blocks all of them for 3 seconds: open the name editor at 10000 ms, tap
     * password at 12000 ms, 2000 is not above 3000 and the tap is ignored.
     */
    private long lastClick;
    /**
     * Only ever set to true, by checkUpdate; stored in preferences when the server submit does not
     * succeed.
     */
    private boolean isUpdate;
    private ConstraintLayout mPrivacy;
    private CustomTextView mPrivacyTitle;
    private CustomTextView mTvPrivacy;
    /**
     * Created on the first privacy click and reused afterwards.
     */
    private PolicyDialog policyDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personal_main);
        // initData must run before initView, because initView reads the name, phone and email from
        // user.
        initData();
        findView();
        initView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps its window from outliving the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void initData() {
        // Looks the user up by the id held by the application's user helper.
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(JedverApplication.getUserUtil().getUserId());
    }

    private void findView() {

        // All views must be bound here before initView or initViewUI touch them.
        mBack = findViewById(R.id.common_head_bt_back);
        mSuccess = findViewById(R.id.common_head_tv_success);

        mTitle = findViewById(R.id.common_head_tv_title);

        mChangeAvtor = findViewById(R.id.person_main_info_avtor);
        mChangeName = findViewById(R.id.person_main_info_name);
        mChangephone = findViewById(R.id.person_main_info_phone);
        mChangeEmail = findViewById(R.id.person_main_info_email);
        mChangePwd = findViewById(R.id.person_main_info_pwd);
        mChangeCenterPwd = findViewById(R.id.person_main_info_center_pwd);
        mChangeNetPwd = findViewById(R.id.person_main_info_net_pwd);
        mLogOff = findViewById(R.id.person_main_info_log_off_box);

        //用户隐私
        mPrivacy = findViewById(R.id.person_main_info_privacy_box);

        mName = findViewById(R.id.person_main_tv_info_name);
        mPhone = findViewById(R.id.person_main_tv_info_phone);
        mEmail = findViewById(R.id.person_main_tv_info_email);

        mInfo = findViewById(R.id.person_main_tv_info);
        mAvtor = findViewById(R.id.person_main_tv_avtor);
        mTvName = findViewById(R.id.person_main_tv_name);
        mTvPhone = findViewById(R.id.person_main_tv_phone);
        mTvEmail = findViewById(R.id.person_main_tv_email);
        mPwd = findViewById(R.id.person_main_tv_password);
        mLoginPwd = findViewById(R.id.person_main_tv_login_password);
        mCenterPwd = findViewById(R.id.person_main_tv_center_password);
        mNetPwd = findViewById(R.id.person_main_tv_net_pwd);

        mLogOffTitle = findViewById(R.id.person_main_tv_log_off_title);
        mTvLogOff = findViewById(R.id.person_main_tv_log_off);

        //隐私
        mPrivacyTitle = findViewById(R.id.person_main_tv_privacy_title);
        mTvPrivacy = findViewById(R.id.person_main_tv_privacy);

        mLogout = findViewById(R.id.person_main_bt_info_logout);
    }

    private void initView() {

        mTitle.setText(getString(R.string.str_person_user_info));

        mBack.setOnClickListener(this);
        mSuccess.setOnClickListener(this);

        // A single dialog instance serves both the save confirmation and the account deletion
        // prompt; its message and buttons are replaced before each show.
        dialog = MessageAlertDialog.createDialog(this, "");

        // Empty values are shown as "", so the name view's text is never null when checkUpdate
        // reads it back.
        if (StringUtil.isEmpty(user.getUserName())) {
            mName.setText("");
        } else {
            mName.setText(user.getUserName());
        }

        if (StringUtil.isEmpty(user.getPhone())) {
            mPhone.setText("");
        } else {
            mPhone.setText(user.getPhone());
        }

        if (StringUtil.isEmpty(user.getEmail())) {
            mEmail.setText("");
        } else {
            mEmail.setText(user.getEmail());
        }

        mChangeAvtor.setOnClickListener(this);
        mChangeName.setOnClickListener(this);
        mChangephone.setOnClickListener(this);
        mChangeEmail.setOnClickListener(this);
        mChangePwd.setOnClickListener(this);
        mChangeCenterPwd.setOnClickListener(this);
        mChangeNetPwd.setOnClickListener(this);

        mLogout.setOnClickListener(this);

        mLogOff.setOnClickListener(this);
        mPrivacy.setOnClickListener(this);
    }

    /**
     * Re-reads every label from resources so the texts follow the new configuration, for example a
     * language change, without recreating the activity.
     */
    private void initViewUI() {
        mInfo.setText(getString(R.string.str_person_basic_info));
        mAvtor.setText(getString(R.string.str_person_avtor));
        mTvName.setText(getString(R.string.str_person_name));
        mTvPhone.setText(getString(R.string.str_person_phone));
        mTvEmail.setText(getString(R.string.str_person_email));
        mPwd.setText(getString(R.string.str_person_password_info));
        mLoginPwd.setText(getString(R.string.str_person_login_password));
        mCenterPwd.setText(getString(R.string.str_person_center_password));
        mNetPwd.setText(getString(R.string.str_person_network_key));
        mLogout.setText(getString(R.string.login_out));
        mLogOffTitle.setText(getString(R.string.str_person_log_off));
        mTvLogOff.setText(getString(R.string.str_person_log_off));
        //用户隐私设置
        mPrivacyTitle.setText(getString(R.string.str_person_privacy));
        mTvPrivacy.setText(getString(R.string.str_person_privacy));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so cancelling an edit screen leaves the
        // earlier pending value as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The picker delivers an image Uri. The image is copied to a local file and only
                // its path is kept in avtor.
                case AvatarPicker.REQUEST_CODE://头像选择完成
                    Uri uri = data.getData();
                    saveCroppedImage(uri);
                    break;
                case 5002://修改名称完成
                    // The new name is only shown here; checkUpdate later compares this view's text
                    // with the stored name to detect the change.
                    mName.setText(data.getStringExtra("name"));
                    break;
                case 5003://验证完成
                    // Refreshes from the in-memory user, choosing phone or email by the bindType
                    // that was set when the verify screen was opened.
                    switch (bindType) {
                        case 1://电话
                            mPhone.setText(user.getPhone());
                            break;
                        case 2://邮箱
                            mEmail.setText(user.getEmail());
                            break;
                    }
                    break;
                case 5005://修改密码完成
                    // Held until confirm; the stored user is not touched until setUser runs.
                    pwd = data.getStringExtra("pwd");
                    break;
                case 5006://修改中心密码完成
                    centerPwd = data.getStringExtra("centerPwd");
                    break;
                case 5007://修改网络密钥完成
                    netPwd = data.getStringExtra("netPwd");
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_head_bt_back://退出
                // Disabling the button around finish keeps a second tap from being handled in the
                // meantime.
                mBack.setEnabled(false);
                finish();
                mBack.setEnabled(true);
                break;
            case R.id.common_head_tv_success://确定完成
                mSuccess.setEnabled(false);
                // checkUpdate must run first, because the branch below reads the isUpdate flag it
                // sets.
                checkUpdate();
                if (isUpdate) {
                    dialog.setsMessage(getString(R.string.str_person_msg_confirm_modify))
                            .setCancel((dialog, which) -> dialog.dismiss())
                            .setSure((dialog, which) -> {
                                dialog.dismiss();
                                // setUser must come before updateUser, so the pending values are
                                // in user before it is converted and sent.
                                setUser();
                                updateUser(user);
                            })
                            .show();

                } else {
                    // With nothing changed, the screen closes without any prompt or write.
                    finish();
                }
                mSuccess.setEnabled(true);
                break;
            case R.id.person_main_info_avtor://头像
                mChangeAvtor.setEnabled(false);
                // The picker crops and compresses the image and delivers it to onActivityResult
                // under AvatarPicker.REQUEST_CODE.
                AvatarPicker.with(this)
                        .crop()
                        .compress()
                        .start();
                mChangeAvtor.setEnabled(true);
                break;
            case R.id.person_main_info_name://用户名
                // Debounced with the shared lastClick, as described on that field.
                if (System.currentTimeMillis() - lastClick > 3000) {
                    lastClick = System.currentTimeMillis();
                    intent = new Intent(this, PersonalEidtNameActivity.class);
                    startActivityForResult(intent, 5002);
                }
                break;
            case R.id.person_main_info_phone://电话
                // Unlike the other entries, phone and email have no debounce; bindType is set
                // before the launch and also sent as an extra.
                bindType = 1;
                intent = new Intent(this, PersonalVerifyActivity.class);
                intent.putExtra("bindType", bindType);
                startActivityForResult(intent, 5003);
                break;
            case R.id.person_main_info_email://邮箱
                bindType = 2;
                intent = new Intent(this, PersonalVerifyActivity.class);
                intent.putExtra("bindType", bindType);
                startActivityForResult(intent, 5003);
                break;
            case R.id.person_main_info_pwd://登录密码
                if (System.currentTimeMillis() - lastClick > 3000) {
                    lastClick = System.currentTimeMillis();
                    intent = new Intent(this, PersonalEditPwdActivity.class);
                    startActivityForResult(intent, 5005);
                }
                break;
            case R.id.person_main_info_center_pwd://中心密码
                if (System.currentTimeMillis() - lastClick > 3000) {
                    lastClick = System.currentTimeMillis();
                    intent = new Intent(this, PersonalEditCenterPswActivity.class);
                    startActivityForResult(intent, 5006);
                }
                break;
            case R.id.person_main_info_net_pwd://网络密钥
                if (System.currentTimeMillis() - lastClick > 3000) {
                    lastClick = System.currentTimeMillis();
                    intent = new Intent(this, PersonalEditNetPwdActivity.class);
                    startActivityForResult(intent, 5007);
                }
                break;
            case R.id.person_main_bt_info_logout://退出登录
                if (System.currentTimeMillis() - lastClick > 3000) {
                    lastClick = System.currentTimeMillis();
                    // Clears the stored token and marks the next launch as a first login before
                    // the account data is removed.
                    SPUtil.put(this, "isFirstLogin", true);
                    SPUtil.put(this, "token", "");
                    JedverApplication.setToken("");
                    // The helper for this account's database is closed before its file is deleted.
                    new MySqliteOpenHelper(this, JedverApplication.getDbUtil().getAccount()).close();
                    // The database file is named by the account string and resolved under the
                    // app's database directory.
                    File file = new File(String.valueOf(getApplicationContext().getDatabasePath(JedverApplication.getDbUtil().getAccount())));
                    if (file.exists()) {
                        file.delete();
                    }
                    // Resets the user id to 0 and the account to "", so no account stays selected
                    // when the login screen opens.
                    JedverApplication.getUserUtil().SetUser(0L);
                    JedverApplication.getDbUtil().SetUser("");
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.person_main_info_log_off_box://注销账号
                // Asks for confirmation first; only the sure button sends the deletion request.
                dialog.setsMessage(getString(R.string.str_person_log_off_notice))
                        .setCancel((dialog, which) -> dialog.dismiss())
                        .setSure((d, w) -> {
                            d.dismiss();
                            // The request runs on the application's task executor and its result
                            // is handled on the main thread, since the handler starts an activity
                            // and shows toasts.
                            RequestFactory.getRequest(RequestService.class)
                                    .LogOff(JedverApplication.getToken())
                                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe((ResPonseData responPonseData) -> {
                                        // Only code 0 triggers the cleanup, which matches logout
                                        // plus clearing the DAO session; any other code does
                                        // nothing visible.
                                        if (responPonseData.getCode() == 0) {
                                            SPUtil.put(PersonalMainActivity.this, "isFirstLogin", true);
                                            SPUtil.put(PersonalMainActivity.this, "token", "");
                                            JedverApplication.setToken("");
                                            DaoSessionUtils.clearDaoSession();
                                            new MySqliteOpenHelper(PersonalMainActivity.this, JedverApplication.getDbUtil().getAccount()).close();
                                            File file = new File(String.valueOf(getApplicationContext().getDatabasePath(JedverApplication.getDbUtil().getAccount())));
                                            if (file.exists()) {
                                                file.delete();
                                            }
                                            JedverApplication.getUserUtil().SetUser(0L);
                                            JedverApplication.getDbUtil().SetUser("");
                                            intent = new Intent(PersonalMainActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                        }
                                    }, e -> {
                                        e.printStackTrace();
                                        // Network or parsing errors keep all local data and only
                                        // show a failure toast.
                                        CommonUtils.toastShow(PersonalMainActivity.this, "注销失败");
                                    });
                        });
                // Avoids a second show when the dialog is already on screen.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
            case R.id.person_main_info_privacy_box://用户隐私设置
                // Created lazily and made cancelable once; later clicks reuse the same instance.
                if (policyDialog == null) {
                    policyDialog = PolicyDialog.createDialog(this);
                    policyDialog.setCancelable(true);
                }
                if (!policyDialog.isShowing()) {
                    policyDialog
                            .setCancelVisible()
                            .show();
                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Called instead of recreation only for configuration changes the activity declares it
        // handles itself.
        initViewUI();
    }

    /**
     * Decodes the Uri into a bitmap and writes it as a JPEG at quality 100 to the app's external
     * Pictures directory, named by the current time in milliseconds, for example
     * Cropped_12345.jpg.
     */
    private void saveCroppedImage(Uri uri) {
        try {
            Bitmap capturedImage = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            String fileName = "Cropped_" + System.currentTimeMillis() + ".jpg";
            File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File file = new File(dir, fileName);
            // try-with-resources closes the stream even when compress or flush throws.
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                capturedImage.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            }

            // Asks the media scanner to index the new file so other apps can see it.
            MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, null);
            // Set only after the file is written; an IOException leaves avtor at its previous
            // value and shows a toast instead.
            avtor = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            CommonUtils.toastShow(this, "头像保存失败");
        }
    }

    /**
     * 检查用户数据发生变化
     */
    private void checkUpdate() {

        // Each pending value counts as a change only when it was returned (non-null) and differs
        // from the stored one; the name is always compared. Example: pwd null, name "Ann" shown
        // and stored gives no change from those two.
        if (avtor != null) {
            if (!avtor.equals(user.getAvtor())) {
                isUpdate = true;
            }
        }
        if (!mName.getText().toString().equals(user.getUserName())) {
            isUpdate = true;
        }
        if (pwd != null) {
            if (!pwd.equals(user.getPassword())) {
                isUpdate = true;
            }
        }
        if (centerPwd != null) {
            if (!centerPwd.equals(user.getCenterPwd())) {
                isUpdate = true;
            }
        }
        if (netPwd != null) {
            if (!netPwd.equals(user.getNetPwd())) {
                isUpdate = true;
            }
        }
    }

    /**
     * 设置需要变化的用户数据
     */
    private void setUser() {
        // Empty or null pending values are skipped, so an edit that never returned cannot blank a
        // stored field; the name is always copied from the view.
        if (!StringUtil.isEmpty(avtor)) user.setAvtor(avtor);
        user.setUserName(mName.getText().toString());
        if (!StringUtil.isEmpty(pwd)) user.setPassword(pwd);
        if (!StringUtil.isEmpty(centerPwd)) user.setCenterPwd(centerPwd);
        // The network key is written only when it differs from the stored one.
        if (!StringUtil.isEmpty(netPwd)) {
            if (!netPwd.equals(user.getNetPwd())) {
                user.setNetPwd(netPwd);
            }
        }
    }

    /**
     * 提交用户数据
     *
     * @param user 用户数据
     */
    private void updateUser(User user) {
        // Without a network connection the changes are saved locally and marked as not sent.
        if (isConnectNetWork()) {
            RequestFactory.getRequest(RequestService.class)
                    .updateUser(JedverApplication.getToken(), ResponseUtil.getInstance().exChangeToUserVo(user))
                    .subscribe((ResPonseData responPonseData) -> {
                        if (responPonseData.getCode() == 0) operateUserData(user, true);
                        else operateUserData(user, false);
                    }, e -> {
                        operateUserData(user, false);
                        e.printStackTrace();
                    });
        } else {
            operateUserData(user, false);
        }
    }

    /**
     * 更新本地用户数据
     *
     * @param user       用户信息
     * @param isSendData 用户数据是否已成功提交到服务器
     */
    private void operateUserData(User user, boolean isSendData) {
        // When the server did not take the change, the isUpdate flag is stored under
        // "isUpdateUserInfo" so the unsent state outlives this screen.
        if (!isSendData) {
            SPUtil.put(JedverApplication.getApplication(), "isUpdateUserInfo", isUpdate);
        }
        // The local record is written whether or not the server call succeeded, then the caller
        // gets RESULT_OK.
        DaoSessionUtils.getDaoInstance().getUserDao().update(user);
        setResult(RESULT_OK);
        finish();
    }
}
