/*
 * Runs the personal menu screen: it shows the signed-in user's name, avatar and a count of devices
 * in that user's rooms, opens the device, room, scene and user-info screens, and uploads the
 * account's database file. onCreate must build the handler and load data before the views are
 * found and filled, because initView reads user, deviceNum and the views. The upload runs on a
 * background executor and reports through mHandler on the main looper, which updates and then
 * dismisses the progress dialog; dismissing cancels any pending calls. onActivityResult reloads
 * data or user details when a child screen returns RESULT_OK.
 */
package com.dorrivio.jedver.ui.activities.personal;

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
import com.dorrivio.jedver.net.UploadCallback;
import com.dorrivio.jedver.net.UploadRequestBody;
import com.dorrivio.jedver.net.response.ResponseData;
import com.dorrivio.jedver.ui.activities.device.DeviceManagerActivity;
import com.dorrivio.jedver.ui.activities.scence.ScenceManageActivity;
import com.dorrivio.jedver.ui.activities.space.SpaceManageActivity;
import com.dorrivio.jedver.ui.activities.test.TestActivity;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.common.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.StartupFlags;

/**
 * Acts as its own click listener for the name, user info, home and navigation tiles; the
 * background tap counter uses a separate lambda.
 */
public class PersonalMenuActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mHome;
    private CustomTextView mUserMain;
    private CustomTextView mUserName;
    private CustomTextView mDeviceNum;
    private CustomTextView mUserInfo;
    private CustomTextView mTvDevice;
    private CustomTextView mTvSpace;
    private CustomTextView mTvScene;
    private CustomTextView mTvUpload;
    private CustomTextView mTvDownload;
    private ImageView mUserAvtor;
    private ConstraintLayout mDevice;
    private ConstraintLayout mRoom;
    private ConstraintLayout mScene;
    private ConstraintLayout mUpLoad;
    private ConstraintLayout mAuto;
    private ConstraintLayout mMain;
    private ConstraintLayout mDownLoad;
    private User user;
    private BLProgressDialog dialog;
    /**
     * Pending network calls, kept in fields so the progress dialog's dismiss listener can cancel
     * them.
     */
    private Call<ResponseData> upLoad;
    private Call<ResponseBody> downLoad;

    /**
     * Total devices across the user's rooms, recomputed from zero by initData and shown by
     * initView and initViewUI.
     */
    private int deviceNum = 0;
    /**
     * Per-room query results; each pass of the loop in initData replaces them, so afterwards they
     * hold only the last room's rows.
     */
    private List<ControllerBox> controllerBoxList;
    private List<Sensor> sensorList;
    private List<BodySensor> bodySensorList;
    private List<Room> roomList;

    /**
     * Scratch fields that the upload callbacks fill before posting to mHandler; each post creates
     * a fresh Message and Bundle.
     */
    private Message message;
    private Bundle bundle;
    /**
     * Main-looper handler whose what codes mean 1 reload view, 2 dismiss dialog, 3 set dialog
     * text, 4 set progress.
     */
    private Handler mHandler;

    /**
     * Tap-counter state for the background: start time of the current two-second window and the
     * taps counted in it.
     */
    private long firstClickTime;
    private int count;
    /**
     * Same value as the request code the device tile passes to startActivityForResult and
     * onActivityResult checks.
     */
    private final static int GOTO_DEVICE = 0x1005;
    private Intent intent;
    private long startClickTime;
    /**
     * Navigation gate: a tile opens its screen while this is true, then it is cleared until
     * onActivityResult sets it again, so repeated taps do not stack screens.
     */
    private boolean flag = true;

    /**
     * True when the next background tap starts a new counting window.
     */
    private boolean isFirstClick = true;
    private boolean isAdmin = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_menu);
        // The handler must exist before any upload callback posts, and initData must fill user and
        // deviceNum before initView reads them.
        initHandler();
        initData();
        findView();
        initView();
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
            // The first tap of a window stamps its start, and later taps are measured against that
            // stamp, not against the previous tap.
            if (isFirstClick) {
                firstClickTime = System.currentTimeMillis();
                isFirstClick = false;
            }
            if (System.currentTimeMillis() - firstClickTime <= 2000) {
                count++;

                // Taps six and seven show how many remain (8 - count gives 2, then 1); each toast
                // is cancelled after 500 ms so quick taps do not queue long toasts.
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
                    // The eighth tap inside the window resets the counter, so the whole sequence
                    // must be repeated to open the test screen again.
                    isAdmin = true;
                    isFirstClick = true;
                    count = 0;
                    startActivity(new Intent(PersonalMenuActivity.this, TestActivity.class));
                }
            } else {
                // A tap after the window expired only resets state and is not counted, so the next
                // tap opens a new window.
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

    /**
     * 初始化用户管理数据
     */
    private void initData() {
        // Reset before summing so that re-running after the device screen returns does not add
        // onto the old total.
        deviceNum = 0;
        long userId = JedverApplication.mUserUtil.getUserId();
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(userId);

        // Only rooms whose UserId matches the stored user id are counted.
        roomList = DaoSessionUtils.getDaoInstance().getRoomDao()
                .queryBuilder()
                .where(RoomDao.Properties.UserId.eq(userId))
                .build()
                .list();

        // For each room, controller boxes, sensors and body sensors with that RoomId are added;
        // for example two rooms holding 1+2+0 and 3+0+1 devices give deviceNum 7.
        for (Room r : roomList) {
            controllerBoxList = DaoSessionUtils.getDaoInstance().getControllerBoxDao()
                    .queryBuilder()
                    .where(ControllerBoxDao.Properties.RoomId.eq(r.getRoomId()))
                    .build()
                    .list();
            sensorList = DaoSessionUtils.getDaoInstance().getSensorDao()
                    .queryBuilder()
                    .where(SensorDao.Properties.RoomId.eq(r.getRoomId()))
                    .build()
                    .list();
            bodySensorList = DaoSessionUtils.getDaoInstance().getBodySensorDao()
                    .queryBuilder()
                    .where(BodySensorDao.Properties.RoomId.eq(r.getRoomId()))
                    .build()
                    .list();

            if (controllerBoxList != null) {
                deviceNum = deviceNum + controllerBoxList.size();
            }
            if (sensorList != null) {
                deviceNum = deviceNum + sensorList.size();
            }
            if (bodySensorList != null) {
                deviceNum = deviceNum + bodySensorList.size();
            }
        }
    }

    /**
     * 切换到指定账号的数据库
     */
    private void initGreenDao(String account) {
        // Marks the database as not ready before the session is swapped.
        StartupFlags.dbReady = false;
        File file = new File(getFilesDir(), account + ".db");
        if (file.exists()) {
            SQLiteDatabase.openDatabase(file.getAbsolutePath(), null, 0);
        }
        // The account is recorded, then a writable database for it is opened and a new DaoSession
        // is installed in both DaoSessionUtils and JedverApplication, so later getDaoInstance
        // queries read that account's tables.
        JedverApplication.mDbUtil.SetUser(account);
        SQLiteDatabase db = new MySqliteOpenHelper(this, account).getWritableDatabase();
        DaoSession session = new DaoMaster(db).newSession();
        DaoSessionUtils.setDaoSession(session);
        JedverApplication.setDaoSession(session);
    }


    /**
     * Static entry used by handler message 1; it only rebuilds the view from current fields and
     * does not reload data.
     */
    public static void reloadView(PersonalMenuActivity personalMenuActivity) {
        personalMenuActivity.initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Requires initData to have loaded a user row for the stored id.
        mUserName.setText(user.getUserName());
        mDeviceNum.setText(getString(R.string.str_person_connect_devices, deviceNum));
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.tip);
        mHome.startAnimation(animation);

        // The avatar is a file path; it is decoded only when the path is non-empty and the file
        // exists, and a read failure leaves the image as it was.
        if (!StringUtil.isEmpty(user.getAvtor())) {
            try {
                File file = new File(user.getAvtor());
                if (file.exists()) {
                    Bitmap mBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),
                            Uri.fromFile(file));
                    mUserAvtor.setImageBitmap(mBitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // A new dialog is created each time initView runs; its dismiss listener cancels pending
        // transfers and re-enables the upload tile, covering both the timed dismiss after an
        // upload and a manual dismissal.
        dialog = BLProgressDialog.createDialog(this, null);
        dialog.setOnDismissListener(dialogInterface -> {
            if (downLoad != null) {
                downLoad.cancel();
            }
            if (upLoad != null) {
                upLoad.cancel();
            }
            mUpLoad.setEnabled(true);
        });
    }


    /**
     * 跟随系统语言或者其他语言修改文字内容
     */
    private void initViewUI() {
        // Reapplies each localized label after a configuration change such as a locale switch; the
        // user name and avatar are left untouched.
        mUserMain.setText(getString(R.string.user_main));
        mDeviceNum.setText(getString(R.string.str_person_connect_devices, deviceNum));
        mUserInfo.setText(getString(R.string.modify_user_info));
        mTvDevice.setText(getString(R.string.device));
        mTvSpace.setText(getString(R.string.room));
        mTvScene.setText(getString(R.string.scene));
        mTvUpload.setText(getString(R.string.file_upload));

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //这里处理重绘页面的方法
        initViewUI();
    }


    /**
     * 用户管理点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.person_menu_tv_user_name:
            case R.id.person_menu_tv_to_user_info:
                // 防止快速点击，设置三秒钟无法跳转
                startClickTime = System.currentTimeMillis();
                if (flag || System.currentTimeMillis() - startClickTime >= 3000) {
                    // Each navigation tile uses its own request code (0x1004 user, 0x1005 device,
                    // 0x1006 room, 0x1007 scene); only 0x1004 and 0x1005 trigger a refresh in
                    // onActivityResult.
                    intent = new Intent(this, PersonalMainActivity.class);
                    startActivityForResult(intent, 0x1004);
                    flag = false;
                }
                break;
            case R.id.person_menu_cl_to_device:
                //  查看全部联网设备
                startClickTime = System.currentTimeMillis();
                if (flag || System.currentTimeMillis() - startClickTime >= 3000) {
                    intent = new Intent(this, DeviceManagerActivity.class);
                    startActivityForResult(intent, 0x1005);
                    flag = false;
                }
                break;
            case R.id.person_menu_im_back_to_home:
                // 返回
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.person_menu_cl_to_room:
                startClickTime = System.currentTimeMillis();
                if (flag || System.currentTimeMillis() - startClickTime >= 3000) {
                    intent = new Intent(this, SpaceManageActivity.class);
                    startActivityForResult(intent, 0x1006);
                    flag = false;
                }
                break;
            case R.id.person_menu_cl_to_scene:
                startClickTime = System.currentTimeMillis();
                if (flag || System.currentTimeMillis() - startClickTime >= 3000) {
                    intent = new Intent(this, ScenceManageActivity.class);
                    startActivityForResult(intent, 0x1007);
                    flag = false;
                }
                break;
            case R.id.person_menu_cl_file_up_load:
                // 数据库上传
                mUpLoad.setEnabled(false);
                dialog.setMessage(getString(R.string.str_person_msg_upload_file));
                dialog.show();
                // Building the file body and sending the request run on the shared executor; the
                // callbacks never touch views directly but post to mHandler.
                JedverApplication.FULL_TASK_EXECUTOR.execute(() -> {
                    // The database file is located by the current account name under the app's
                    // database directory.
                    File file = new File(String.valueOf(getApplicationContext().getDatabasePath(JedverApplication.getDbUtil().getAccount())));

                    UploadCallback callback = new UploadCallback<ResponseData>() {

                        @Override
                        public void onSuccess(Call<ResponseData> call, Response<ResponseData> response) {
                            // Both branches show a message and dismiss the dialog 1500 ms later;
                            // only HTTP 200 counts as success, and any other code shows the
                            // failure text.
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
                            // Network or conversion failures are reported the same way as a
                            // non-200 reply.
                            message = new Message();
                            bundle = new Bundle();
                            bundle.putString("message", getString(R.string.str_person_msg_upload_fail));
                            message.what = 3;
                            message.setData(bundle);
                            mHandler.sendMessage(message);
                            mHandler.sendEmptyMessageDelayed(2, 1500);
                        }

                        @Override
                        public void onLoading(long total, long progress) {
                            super.onLoading(total, progress);
                            message = new Message();
                            bundle = new Bundle();
                            // Converts bytes sent into a whole percent, e.g. 512 of 2048 gives 25;
                            // multiplying before dividing keeps the long arithmetic from
                            // truncating to 0.
                            bundle.putInt("updateProgress", (int) (progress * 100 / total));
                            message.what = 4;
                            message.setData(bundle);
                            mHandler.sendMessage(message);
                        }
                    };


                    // The file is wrapped in UploadRequestBody so that writing the body reports
                    // progress to the callback's onLoading.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                            file);
                    UploadRequestBody fileRequestBody = new UploadRequestBody(requestBody, callback);
                    // The form has a file part named after the database file and a phone part that
                    // falls back to the user's email when the phone is empty.
                    MultipartBody requestFile = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("file", file.getName(), fileRequestBody)
                            .addFormDataPart("phone", (("".equals(user.getPhone())) || (user.getPhone().isEmpty())) == true ? user.getEmail() : user.getPhone())
                            .build();

                    try {
                        // The call is stored before enqueueing so dismissing the dialog can cancel
                        // it; enqueue delivers results to the callback asynchronously.
                        upLoad = NetHelper.getInstance().getApiService().upLoad(requestFile);
                        upLoad.enqueue(callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                break;
        }
    }

    private void initHandler() {
        // Bound to the main looper so the dialog and views are updated on the UI thread whichever
        // thread posts.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 3:
                        dialog.setMessage(msg.getData().getString("message"));
                        break;
                    case 2:
                        dialog.dismiss();
                        break;
                    case 4:
                        dialog.setProgress(msg.getData().getInt("updateProgress"));
                        break;
                    case 1:
                        reloadView(PersonalMenuActivity.this);
                        break;
                }
            }
        };

    }

    @Override
    public void onBackPressed() {
        // Back returns RESULT_OK just like the home icon.
        setResult(RESULT_OK);
        super.onBackPressed();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning child screen reopens the navigation gate, whatever its result.
        flag = true;
        // Device changes need a fresh count, so data is reloaded and initView rebuilds labels and
        // the dialog; user-info changes only need the user row.
        if ((requestCode == 0x1005) && (resultCode == RESULT_OK)) {
            initData();
            initView();
        } else if ((requestCode == 0x1004) && (resultCode == RESULT_OK)) {
            initUserinfo();
        }
    }

    /**
     * Reloads the user row and refreshes name and avatar only; the device count and dialog stay as
     * they are.
     */
    private void initUserinfo() {
        long userId = JedverApplication.mUserUtil.getUserId();
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(userId);

        mUserName.setText(user.getUserName());
        if (!StringUtil.isEmpty(user.getAvtor())) {
            try {
                File file = new File(user.getAvtor());
                if (file.exists()) {
                    Bitmap mBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),
                            Uri.fromFile(file));
                    mUserAvtor.setImageBitmap(mBitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
