/*
 * Shows the signed-in user's menu: name, avatar and a count of devices across the user's rooms,
 * plus entries that open the device, room, scene and profile screens and one that uploads the
 * account's database file. onCreate builds the main-thread handler, loads the user and device
 * count from the greenDAO session, binds the views, then fills them. Navigation taps are gated by
 * flag, which each launch clears and onActivityResult sets again. The upload runs on a background
 * executor and reports through mHandler, which updates and then dismisses the shared progress
 * dialog; its dismiss listener cancels pending calls and re-enables the upload row.
 */
package com.dorrivio.jedver.activities.personal;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.activities.device.DeviceManagerActivity;
import com.dorrivio.jedver.activities.scence.ScenceManageActivity;
import com.dorrivio.jedver.activities.space.SpaceManageActivity;
import com.dorrivio.jedver.activities.test.TestActivity;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.MySqliteOpenHelper;
import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.BodySensorDao;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.DaoMaster;
import com.dorrivio.jedver.greendao.jedver.db.DaoSession;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.SensorDao;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.net.NetHelper;
import com.dorrivio.jedver.net.response.ResponseData;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.DbInitFlags;

public class PersonalMenuActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the device manager; a successful result for it is what triggers a recount
     * and redraw in onActivityResult.
     */
    private static final int GOTO_DEVICE = 0x1005;
    private CustomTextView mUserMain, mUserName, mDeviceNum, mUserInfo, mTvDevice, mTvSpace, mTvScene, mTvUpload, mTvAuto, mTvDownload;
    private ConstraintLayout mDevice, mRoom, mScene,mAuto, mMain, mUpLoad, mDownLoad;
    private ImageView mUserAvtor, mHome;

    private User user;
    private List<Room> roomList;
    private List<ControllerBox> controllerBoxList;
    private List<Sensor> sensorList;
    private List<BodySensor> bodySensorList;
    /**
     * Progress dialog recreated by every initView call; uploads show it, and mHandler updates or
     * dismisses it.
     */
    private BLProgressDialog dialog;
    /**
     * Pending network calls, held so that the dialog's dismiss listener can cancel them.
     */
    private Call<ResponseBody> downLoad;
    private Call<ResponseData> upLoad;
    /**
     * Shared by the upload callbacks, which overwrite them with a fresh Message and Bundle for
     * each status update.
     */
    private Message message;
    private Bundle bundle;
    private Handler mHandler;

    private long lastClickTime;
    /**
     * count holds the background taps in the current two-second window, and firstClickTime marks
     * that window's first tap.
     */
    private int count;
    private long firstClickTime;

    private boolean isAdmin = false;
    private boolean isChange = false;

    /**
     * Total of controller boxes, sensors and body sensors across the user's rooms, computed in
     * initData.
     */
    private int deviceNum = 0;

    private Intent intent;
    /**
     * flag is true when a navigation tap may start a screen; launching clears it and
     * onActivityResult restores it, so a second tap before returning does not stack another
     * screen. isFirstClick means the next background tap opens a new counting window.
     */
    private boolean isFirstClick = true, isToIntent = true, flag = true;
    private long startClickTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_menu);
        // Order matters: the handler must exist before an upload can post to it, and initView
        // reads user and deviceNum from initData and writes into the views found by findView.
        initHandler();
        initData();
        findView();
        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-enables navigation taps for any returning screen, whatever its result.
        flag = true;
        if (requestCode == GOTO_DEVICE && resultCode == RESULT_OK) {
            // Device changes can alter the count, so the data is reloaded before redrawing.
            initData();
            initView();
        } else if (requestCode == 0x1004 && resultCode == RESULT_OK) {
            // The profile screen (request 0x1004) affects the name and avatar, so only those are
            // reloaded.
            initUserinfo();
        }

    }

    @Override
    public void onBackPressed() {
        // Gives the same result as the home button, so the caller sees RESULT_OK either way.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the static labels from resources so they follow the new configuration, such as
        // a changed locale; the count reuses deviceNum without querying again.
        initViewUI();
    }

    private void findView() {
        mUserMain = findViewById(R.id.person_menu_tv_user_main);
        mUserName = findViewById(R.id.person_menu_tv_user_name);
        mDeviceNum = findViewById(R.id.person_menu_tv_device_number);
        mUserAvtor = findViewById(R.id.person_menu_im_user_image);
        mUserInfo = findViewById(R.id.person_menu_tv_to_user_info);
        mDevice = findViewById(R.id.person_menu_cl_to_device);
        mHome = findViewById(R.id.person_menu_im_back_to_home);
        mRoom = findViewById(R.id.person_menu_cl_to_room);
        mScene = findViewById(R.id.person_menu_cl_to_scene);
        mUpLoad = findViewById(R.id.person_menu_cl_file_up_load);
        mTvDevice = findViewById(R.id.person_menu_tv_device);
        mTvSpace = findViewById(R.id.person_menu_tv_space);
        mTvScene = findViewById(R.id.person_menu_tv_scene);
        mTvUpload = findViewById(R.id.person_menu_tv_upload);
        mMain = findViewById(R.id.person_menu_main);
        // Tapping the background eight times within two seconds opens the test screen
        mMain.setOnClickListener(v -> {
            if (isFirstClick) {
                firstClickTime = System.currentTimeMillis();
                isFirstClick = false;
            }
            // The window is measured from the first tap: taps 1 through 8 all within 2000 ms reach
            // the launch, while a late tap only resets state and is not itself counted, so the
            // next tap starts a new window.
            if (System.currentTimeMillis() - firstClickTime <= 2000) {
                count++;

                // Taps 6 and 7 show how many remain (2, then 1), and each toast is cancelled after
                // 500 ms so rapid taps do not queue toasts.
                if (count > 5 && count < 8) {
                    Toast toast = Toast.makeText(PersonalMenuActivity.this, getString(R.string.str_person_to_be_admin_moudle, 8 - count), Toast.LENGTH_SHORT);
                    toast.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 500);
                } else if (count >= 8) {
                    isAdmin = true;
                    // Reset so that another eight taps are needed to open the test screen again.
                    isFirstClick = true;
                    count = 0;
                    startActivity(new Intent(PersonalMenuActivity.this, TestActivity.class));
                }
            } else {
                isFirstClick = true;
                count = 0;
            }
        });
        mUserName.setOnClickListener(this);
        mUserInfo.setOnClickListener(this);
        mDevice.setOnClickListener(this);
        mHome.setOnClickListener(this);
        mRoom.setOnClickListener(this);
        mScene.setOnClickListener(this);
        mUpLoad.setOnClickListener(this);
    }

    private void initData() {
        // Reset first because onActivityResult reruns this method; without it each refresh would
        // add onto the old total.
        deviceNum = 0;
        long userId = JedverApplication.mUserUtil.getUserId();
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(userId);
        roomList = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.UserId.eq(userId)).build().list();
        // For each room, three queries by room id are summed; for example, rooms holding 3 boxes
        // plus 1 sensor and 2 body sensors give 6. The list fields keep only the last room's
        // results, and with no rooms the total stays 0.
        for (Room room : roomList) {
            controllerBoxList = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId())).build().list();
            sensorList = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
            bodySensorList = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
            if (controllerBoxList != null) {
                deviceNum += controllerBoxList.size();
            }
            if (sensorList != null) {
                deviceNum += sensorList.size();
            }
            if (bodySensorList != null) {
                deviceNum += bodySensorList.size();
            }
        }
    }

    private void initGreenDao(String account) {
        DbInitFlags.initialized = false;
        File dbFile = new File(getFilesDir(), account + ".db");
        if (dbFile.exists()) {
            SQLiteDatabase.openDatabase(dbFile.getAbsolutePath(), null, 0);
        }
        //这里更新下db文件名
        JedverApplication.mDbUtil.SetUser(account);
        MySqliteOpenHelper mySqliteOpenHelper = new MySqliteOpenHelper(this, account);
        SQLiteDatabase db = mySqliteOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        DaoSessionUtils.setDaoSession(daoSession);
        JedverApplication.setDaoSession(daoSession);
    }

    private void initHandler() {
        // Bound to the main looper so the upload callbacks can change the dialog from any thread;
        // what 1 redraws the view, 2 dismisses the dialog and 3 sets its text from the "message"
        // bundle entry.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull android.os.Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1: {
                        initView();
                        break;
                    }
                    case 2: {
                        dialog.dismiss();
                        break;
                    }
                    case 3: {
                        dialog.setMessage(msg.getData().getString("message"));
                        break;
                    }
                }
            }
        };
    }

    /**
     * Reloads only the user record, then the name and avatar; unlike initView it leaves the count,
     * animation and dialog as they are.
     */
    private void initUserinfo() {
        long userId = JedverApplication.mUserUtil.getUserId();
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(userId);
        mUserName.setText(user.getUserName());
        // The avatar is stored as a file path; an empty path or a missing file keeps the current
        // image, and a read error is only logged.
        if (!StringUtil.isEmpty(user.getAvtor())) {
            try {
                File cover = new File(user.getAvtor());
                if (cover.exists()) {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.fromFile(cover));
                    mUserAvtor.setImageBitmap(bitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void initView() {
        // Needs user loaded by initData; the avatar step repeats the logic of initUserinfo.
        mUserName.setText(user.getUserName());
        mDeviceNum.setText(getString(R.string.str_person_connect_devices, deviceNum));
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.tip);
        mHome.startAnimation(animation);
        if (!StringUtil.isEmpty(user.getAvtor())) {
            try {
                File cover = new File(user.getAvtor());
                if (cover.exists()) {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.fromFile(cover));
                    mUserAvtor.setImageBitmap(bitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A new dialog replaces the previous one on each call.
        dialog = BLProgressDialog.createDialog(this, null);
        // Runs on every dismissal, whether by the user or by handler message 2, so pending
        // transfers are cancelled and the upload row becomes usable again.
        dialog.setOnDismissListener(dialog -> {
            if (downLoad != null) {
                downLoad.cancel();
            }
            if (upLoad != null) {
                upLoad.cancel();
            }
            mUpLoad.setEnabled(true);
        });
    }

    private void initViewUI() {
        mUserMain.setText(getString(R.string.user_main));
        mDeviceNum.setText(getString(R.string.str_person_connect_devices, deviceNum));
        mUserInfo.setText(getString(R.string.modify_user_info));
        mTvDevice.setText(getString(R.string.device));
        mTvSpace.setText(getString(R.string.room));
        mTvScene.setText(getString(R.string.scene));
        mTvUpload.setText(getString(R.string.file_upload));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each navigation case follows the same pattern: launch for a result and clear flag,
            // so further taps are ignored until onActivityResult sets flag again.
            case R.id.person_menu_cl_to_device: {
                startClickTime = System.currentTimeMillis();
                if (flag || (System.currentTimeMillis() - startClickTime >= 3000) == true) {
                    intent = new Intent(PersonalMenuActivity.this, DeviceManagerActivity.class);
                    startActivityForResult(intent, GOTO_DEVICE);
                    flag = false;
                }
                break;
            }
            case R.id.person_menu_cl_to_room: {
                startClickTime = System.currentTimeMillis();
                if (flag || (System.currentTimeMillis() - startClickTime >= 3000) == true) {
                    intent = new Intent(PersonalMenuActivity.this, SpaceManageActivity.class);
                    startActivityForResult(intent, 0x1006);
                    flag = false;
                }
                break;
            }
            case R.id.person_menu_cl_to_scene: {
                startClickTime = System.currentTimeMillis();
                if (flag || (System.currentTimeMillis() - startClickTime >= 3000) == true) {
                    intent = new Intent(PersonalMenuActivity.this, ScenceManageActivity.class);
                    startActivityForResult(intent, 0x1007);
                    flag = false;
                }
                break;
            }
            case R.id.person_menu_im_back_to_home: {
                // Leaves with RESULT_OK, matching onBackPressed.
                setResult(RESULT_OK);
                finish();
                break;
            }
            // Both the user info link and the name open the profile screen with request code
            // 0x1004, whose result reloads the name and avatar.
            case R.id.person_menu_tv_to_user_info:
            case R.id.person_menu_tv_user_name: {
                startClickTime = System.currentTimeMillis();
                if (flag || (System.currentTimeMillis() - startClickTime >= 3000) == true) {
                    intent = new Intent(PersonalMenuActivity.this, PersonalMainActivity.class);
                    startActivityForResult(intent, 0x1004);
                    flag = false;
                }
                break;
            }
            case R.id.person_menu_cl_file_up_load: {
                // Stays disabled until the dialog is dismissed, which stops a second upload from
                // starting while one is in progress.
                mUpLoad.setEnabled(false);
                dialog.setMessage(getString(R.string.str_person_msg_upload_file));
                dialog.show();
                // The file and request are built off the UI thread, and the call itself is queued
                // asynchronously.
                JedverApplication.FULL_TASK_EXECUTOR.execute(new Runnable() {

                    @Override
                    public void run() {
                        // The database file is located by the current account name, and that same
                        // account is sent as the "phone" form field.
                        File db = new File(getApplicationContext().getDatabasePath(JedverApplication.getDbUtil().getAccount()).toString());

                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), db);

                        // Multipart form with two parts: the database file under "file" with its
                        // own file name, and the account string under "phone".
                        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", db.getName(), requestBody).addFormDataPart("phone", JedverApplication.getDbUtil().getAccount()).build();

                        try {
                            upLoad = NetHelper.getInstance().getApiService().upLoad(multipartBody);
                            upLoad.enqueue(new retrofit2.Callback<ResponseData>() {
                                @Override
                                public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                                    // Only HTTP 200 counts as success, and any other status shows
                                    // the failure text; either way message 3 sets the text and
                                    // message 2 dismisses the dialog 1500 ms later, which
                                    // re-enables the upload row.
                                    if (response.code() == 200) {
                                        message = new Message();
                                        bundle = new Bundle();
                                        bundle.putString("message", getString(R.string.str_person_msg_upload_success));
                                        message.what = 3;
                                        message.setData(bundle);
                                        mHandler.sendMessage(message);
                                        mHandler.sendEmptyMessageDelayed(2, 1500);
                                    } else {
                                        message = new Message();
                                        bundle = new Bundle();
                                        bundle.putString("message", getString(R.string.str_person_msg_upload_fail));
                                        message.what = 3;
                                        message.setData(bundle);
                                        mHandler.sendMessage(message);
                                        mHandler.sendEmptyMessageDelayed(2, 1500);
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseData> call, Throwable t) {
                                    // Network failures take the same path as a non-200 reply:
                                    // failure text, then dismissal after 1500 ms.
                                    message = new Message();
                                    bundle = new Bundle();
                                    bundle.putString("message", getString(R.string.str_person_msg_upload_fail));
                                    message.what = 3;
                                    message.setData(bundle);
                                    mHandler.sendMessage(message);
                                    mHandler.sendEmptyMessageDelayed(2, 1500);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                break;
            }
        }
    }
}
