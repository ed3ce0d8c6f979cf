/*
 * Shows the signed-in user's profile from the locally stored User record and sends each row tap to
 * an editor screen for the avatar, name, phone, email or one of three passwords. Edited values
 * come back through onActivityResult and wait in fields or in the name text view until the header
 * confirm button is pressed. On confirm, checkUpdate compares them with the stored User. If the
 * user accepts the prompt, setUser copies them onto the User, updateUser sends it to the server,
 * and operateUserData writes it to the local database. Logout clears the saved token, while
 * account log-off asks the server first and then removes the account's local data.
 */
package com.dorrivio.jedver.activities.personal;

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
import com.dorrivio.jedver.activities.loginreg.LoginActivity;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.gateway.ResPonseData;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.MySqliteOpenHelper;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.net.response.ResponseUtil;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.utils.CommonUtils;
import com.dorrivio.jedver.utils.SPUtil;
import com.dorrivio.jedver.utils.StringUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AvatarPicker;

public class PersonalMainActivity extends BaseActivity implements View.OnClickListener {

    private Intent intent;
    private ImageView mBack;
    private ImageView mSuccess;
    private CustomTextView mTitle;
    private ConstraintLayout mChangeAvtor;
    private ConstraintLayout mChangeName;
    private ConstraintLayout mChangephone;
    private ConstraintLayout mChangeEmail;
    private ConstraintLayout mChangePwd;
    private ConstraintLayout mChangeCenterPwd;
    private ConstraintLayout mChangeNetPwd;
    private CustomTextView mName;
    private CustomTextView mPhone;
    private CustomTextView mEmail;
    private CustomTextView mPwd;
    private CustomTextView mLoginPwd;
    private CustomTextView mCenterPwd;
    private CustomTextView mNetPwd;
    private Button mLogout;
    private ConstraintLayout mLogOff;
    private MessageAlertDialog dialog;
    /**
     * Click time shared by the name, three password and logout rows, so a second tap on any of
     * them within 3000 ms is ignored. For example, a name tap at 10000 ms followed by a password
     * tap at 12000 ms gives a difference of 2000, which is not over 3000, so the password screen
     * does not open.
     */
    private long lastClick;
    /**
     * Set to 1 for phone or 2 for email before request 5003 starts, sent as the "bindType" extra,
     * and read again in onActivityResult to choose which text view to refresh.
     */
    private int bindType;
    private CustomTextView mInfo;
    private CustomTextView mAvtor;
    private CustomTextView mTvName;
    private CustomTextView mTvPhone;
    private CustomTextView mTvEmail;
    private CustomTextView mLogOffTitle;
    private CustomTextView mTvLogOff;
    private User user;
    /**
     * Raised by checkUpdate when any pending value differs from the stored User. When the server
     * does not confirm the update, it is saved to preferences as "isUpdateUserInfo".
     */
    private boolean isUpdate;
    /**
     * Absolute path of the last cropped avatar saved by saveCroppedImage; stays null until a save
     * succeeds.
     */
    private String avtor;
    /**
     * Values returned by the password editors (requests 5005, 5006 and 5007). Each stays null
     * until its editor returns RESULT_OK, and checkUpdate skips the null ones.
     */
    private String pwd;
    private String centerPwd;
    private String netPwd;

    private void findView() {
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
        mLogout = findViewById(R.id.person_main_bt_info_logout);
    }

    private void initData() {
        // Loads the User row whose id the application's user util holds; initView and the click
        // handlers dereference this object, so it must be loaded before them.
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(JedverApplication.getUserUtil().getUserId());
    }

    private void initView() {
        mTitle.setText(getString(R.string.str_person_user_info));
        mBack.setOnClickListener(this);
        mSuccess.setOnClickListener(this);
        // One dialog is reused for both the confirm-changes prompt and the log-off prompt, and
        // each sets its own message and buttons before showing it.
        dialog = MessageAlertDialog.createDialog(this, "");

        // Each of the three profile rows shows blank text when StringUtil reports the stored value
        // as empty.
        if (!StringUtil.isEmpty(user.getUserName())) {
            mName.setText(user.getUserName());
        } else {
            mName.setText("");
        }

        if (!StringUtil.isEmpty(user.getPhone())) {
            mPhone.setText(user.getPhone());
        } else {
            mPhone.setText("");
        }

        if (!StringUtil.isEmpty(user.getEmail())) {
            mEmail.setText(user.getEmail());
        } else {
            mEmail.setText("");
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
    }

    /**
     * Re-reads every label from resources. Only onConfigurationChanged calls it, so the labels
     * follow a configuration change, such as a new locale, without the activity being rebuilt.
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
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_main);

        // initData runs before findView and initView because initView reads the User's fields.
        initData();

        findView();
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_head_bt_back:
                mBack.setEnabled(false);
                finish();
                mBack.setEnabled(true);
                break;

            case R.id.common_head_tv_success:
                // The button stays disabled while checkUpdate runs and the prompt is built, then
                // it is enabled again whichever branch is taken.
                mSuccess.setEnabled(false);
                checkUpdate();

                if (isUpdate) {
                    dialog.setsMessage(getString(R.string.str_person_msg_confirm_modify));
                    dialog.setCancel((dialogInterFce, which) -> dialogInterFce.dismiss())
                            .setSure((dialogInterFce, which) -> {
                                dialogInterFce.dismiss();
                                // Order matters here: setUser copies the pending values onto user
                                // before updateUser sends and stores that same object. When
                                // nothing changed, the else branch finishes without setting a
                                // result.
                                setUser();
                                updateUser(user);
                                setResult(RESULT_OK);
                                finish();
                            }).show();
                } else {
                    finish();
                }
                mSuccess.setEnabled(true);
                break;

            case R.id.person_main_info_avtor:
                mChangeAvtor.setEnabled(false);
                // Opens the crop-and-compress picker; its result comes back in onActivityResult
                // under AvatarPicker.REQUEST_CODE.
                AvatarPicker.with(this).crop().compress().start();
                mChangeAvtor.setEnabled(true);
                break;

            case R.id.person_main_info_name:
                if (System.currentTimeMillis() - lastClick > 3000L) {
                    lastClick = System.currentTimeMillis();
                    intent = new Intent(this, PersonalEidtNameActivity.class);
                    startActivityForResult(intent, 5002);
                }
                break;

            case R.id.person_main_info_phone:
                bindType = 1;

                // With no phone on record the bind screen opens directly; otherwise the verify
                // screen opens first. Both paths use request code 5003, so onActivityResult
                // handles them the same way.
                if (StringUtil.isEmpty(user.getPhone())) {
                    intent = new Intent(this, PersonalChangeBindActivity.class);
                    intent.putExtra("bindType", bindType);
                    startActivityForResult(intent, 5003);
                    break;
                } else {
                    intent = new Intent(this, PersonalVerifyActivity.class);
                    intent.putExtra("bindType", bindType);
                    startActivityForResult(intent, 5003);
                }

                break;

            case R.id.person_main_info_email:
                bindType = 2;
                // Same split for email as for phone, with bindType 2.
                if (StringUtil.isEmpty(user.getEmail())) {
                    intent = new Intent(this, PersonalChangeBindActivity.class);
                    intent.putExtra("bindType", bindType);
                    startActivityForResult(intent, 5003);
                    break;
                } else {
                    intent = new Intent(this, PersonalVerifyActivity.class);
                    intent.putExtra("bindType", bindType);
                    startActivityForResult(intent, 5003);
                }
                break;

            case R.id.person_main_info_pwd:
                if (System.currentTimeMillis() - lastClick > 3000L) {
                    lastClick = System.currentTimeMillis();
                    intent = new Intent(this, PersonalEditPwdActivity.class);
                    startActivityForResult(intent, 5005);
                }

                break;

            case R.id.person_main_info_center_pwd:
                if (System.currentTimeMillis() - lastClick > 3000L) {
                    lastClick = System.currentTimeMillis();
                    intent = new Intent(this, PersonalEditCenterPswActivity.class);
                    startActivityForResult(intent, 5006);
                }
                break;

            case R.id.person_main_info_net_pwd:
                if (System.currentTimeMillis() - lastClick > 3000L) {
                    lastClick = System.currentTimeMillis();
                    intent = new Intent(this, PersonalEditNetPwdActivity.class);
                    startActivityForResult(intent, 5007);
                }
                break;

            case R.id.person_main_bt_info_logout:
                if (System.currentTimeMillis() - lastClick > 3000L) {
                    lastClick = System.currentTimeMillis();
                    // Logout marks the next login as first, clears the token both in preferences
                    // and in the application's copy, and then opens the login screen.
                    SPUtil.put(this, "isFirstLogin", Boolean.TRUE);
                    SPUtil.put(this, "token", "");
                    JedverApplication.setToken("");
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;


            case R.id.person_main_info_log_off_box:
                // The sure listener is attached again on every tap, and the isShowing check below
                // stops a second tap from showing an already visible dialog.
                dialog.setsMessage(getString(R.string.str_person_log_off_notice))
                        .setCancel((dialogInterface, which) -> dialogInterface.dismiss())
                        .setSure((dialogInterface, which) -> {
                            dialogInterface.dismiss();
                            // The request runs on the application's task executor and its
                            // callbacks come back on the main thread, so the activity and Toast
                            // calls inside them run on the UI thread.
                            RequestFactory.getRequest(RequestService.class)
                                    .LogOff(JedverApplication.getToken())
                                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(responseData -> {
                                        // Local data is cleared only when the server returns code
                                        // 0; any other code changes nothing, and a thrown error
                                        // only shows a toast.
                                        if (responseData.getCode() == 0) {
                                            SPUtil.put(this, "isFirstLogin", Boolean.TRUE);
                                            SPUtil.put(this, "token", "");
                                            // Clears the DAO session and closes a helper built for
                                            // the user's phone before deleting the database file
                                            // named by the DbUtil account. After that, the current
                                            // user id is reset to 0 and the account name to an
                                            // empty string.
                                            DaoSessionUtils.clearDaoSession();
                                            MySqliteOpenHelper sqliteOpenHelper = new MySqliteOpenHelper(this, user.getPhone());
                                            sqliteOpenHelper.close();
                                            File f = new File(String.valueOf(getApplicationContext().getDatabasePath(JedverApplication.getDbUtil().getAccount())));
                                            if (f.exists()) {
                                                f.delete();
                                            }
                                            JedverApplication.getUserUtil().SetUser(0L);
                                            JedverApplication.getDbUtil().SetUser("");
                                            intent = new Intent(this, LoginActivity.class);
                                            startActivity(intent);
                                        }
                                    }, (throwable -> {
                                        throwable.printStackTrace();
                                        CommonUtils.toastShow(this, "注销失败");
                                    }));
                        });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Can only set isUpdate to true, never clear it. The name is always compared because mName
     * always holds text. Avatar and passwords are compared only when non-null, meaning their
     * editor returned a value. For example, if the only change is pwd = "a" while the stored
     * password is "b", isUpdate becomes true.
     */
    private void checkUpdate() {
        if (avtor != null && !avtor.equals(user.getAvtor())) {
            isUpdate = true;
        }

        if (!mName.getText().toString().equals(user.getUserName())) {
            isUpdate = true;
        }

        if (pwd != null && !pwd.equals(user.getPassword())) {
            isUpdate = true;
        }

        if (centerPwd != null && !centerPwd.equals(user.getCenterPwd())) {
            isUpdate = true;
        }

        if (netPwd != null && !netPwd.equals(user.getNetPwd())) {
            isUpdate = true;
        }
    }

    /**
     * Copies only non-empty pending values. The name, however, is always copied, even when it is
     * empty. The network password is written only when it differs from the stored one.
     */
    private void setUser() {
        if (!StringUtil.isEmpty(avtor)) {
            user.setAvtor(avtor);
        }

        user.setUserName(mName.getText().toString());

        if (!StringUtil.isEmpty(pwd)) {
            user.setPassword(pwd);
        }

        if (!StringUtil.isEmpty(centerPwd)) {
            user.setCenterPwd(centerPwd);
        }

        if (!StringUtil.isEmpty(netPwd) && !netPwd.equals(user.getNetPwd())) {
            user.setNetPwd(netPwd);
        }

    }

    /**
     * Online, it sends the User converted by ResponseUtil. On code 0 it stores the User the server
     * returns; on any other code or an error it stores the local object and flags it. Offline, it
     * stores the local object and flags it in the same way.
     */
    private void updateUser(User user) {
        if (BaseActivity.isConnectNetWork()) {
            RequestFactory.getRequest(RequestService.class)
                    .updateUser(JedverApplication.getToken(), ResponseUtil.getInstance().exChangeToUserVo(user))
                    .subscribe((user1 -> {
                        ResPonseData<User> data = user1;
                        if (data.getCode() == 0) {
                            operateUserData(data.getData(), true);
                        } else {
                            operateUserData(user, false);
                        }
                    }), (t -> {
                        operateUserData(user, false);
                        t.printStackTrace();
                    }));
        } else {
            operateUserData(user, false);
        }
    }

    private void operateUserData(User user, boolean updateServerSuccess) {
        // Only a save that the server did not confirm records isUpdate under "isUpdateUserInfo".
        // Every path then updates the DAO row and finishes the activity.
        if (!updateServerSuccess) {
            SPUtil.put(JedverApplication.getApplication(), "isUpdateUserInfo", isUpdate);
        }
        DaoSessionUtils.getDaoInstance().getUserDao().update(user);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a visible dialog so that its window does not outlive the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initViewUI();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so pending values keep whatever they held
        // before.
        if (resultCode == RESULT_OK) {
            // The picker's result is the cropped image; its data URI points at it.
            if (requestCode == AvatarPicker.REQUEST_CODE) {
                // 获取裁剪后的图片URI
                Uri croppedImageUri = data.getData();
                saveCroppedImage(croppedImageUri);
            } else if (requestCode == 5002) {
                // The returned name goes straight into mName, which checkUpdate and setUser read
                // back later.
                mName.setText(data.getStringExtra("name"));
            } else if (requestCode == 5003) {
                // bindType still holds the value set by the tap that launched request 5003, and
                // the text is refreshed from the in-memory user record.
                if (bindType == 1) {
                    mPhone.setText(user.getPhone());
                } else if (bindType == 2) {
                    mEmail.setText(user.getEmail());
                }
            } else if (requestCode == 5005) {
                pwd = data.getStringExtra("pwd");
            } else if (requestCode == 5006) {
                centerPwd = data.getStringExtra("centerPwd");
            } else if (requestCode == 5007) {
                netPwd = data.getStringExtra("netPwd");
            }
        }
    }

    /**
     * Decodes the cropped image and writes it as a JPEG at quality 100 into the app's external
     * Pictures directory under a time-based name such as "Cropped_12345.jpg". The media scanner is
     * then told about the file. avtor is set only after the write succeeds; an IOException leaves
     * it unchanged and shows a toast.
     */
    private void saveCroppedImage(Uri croppedImageUri) {
        // 将裁剪后的图片保存到本地
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), croppedImageUri);
            String filename = "Cropped_" + System.currentTimeMillis() + ".jpg";
            File directory = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File file = new File(directory, filename);

            // try-with-resources closes the stream even if compress or flush throws.
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            }

            // 通知系统更新媒体库
            MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, null);
            avtor = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            CommonUtils.toastShow(this, "头像保存失败");
        }
    }
}
