/*
 * Shows the scenes of one room at a time, lets the user pick a scene and drag a brightness slider,
 * and sends each choice both as a gateway command and as a Bluetooth group broadcast. onCreate
 * runs the setup steps in a fixed order: it finds the views, reads the database into a
 * room-to-scenes map, builds the adapters, and then builds the dialogs that depend on those
 * adapters and views. A scene tap ramps the slider up, or down for the leave-home scene, on a 30
 * ms RxJava interval held in progressDisposable; a slider drag or the off button cancels that ramp
 * and replaces it. A main-looper Handler changes the status text and resets the double-back flag
 * after a delay. A password dialog guards the personal settings screen, and an OK result from that
 * screen reloads the rooms and scenes.
 */
package com.dorrivio.jedver.ui.activities.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.adapter.main.MainScenceAdapter;
import com.dorrivio.jedver.adapter.main.MainSpaceAdapter;
import com.dorrivio.jedver.ui.activities.personal.PersonalMenuActivity;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.config.device.Contains;
import com.dorrivio.jedver.gateway.ControlKeys;
import com.dorrivio.jedver.gateway.GateWayUtil;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.SceneDao;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.GridSpacingItemDecoration;
import com.dorrivio.jedver.ui.customView.LightProgressView;
import com.dorrivio.jedver.ui.customView.PwdEditText;
import com.dorrivio.jedver.utils.AnimationUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.ui.LinearGradientUtil;
import com.dorrivio.jedver.utils.common.OnItemClickListen;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MainAScenceAdjustBrightnessActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView mRvSceneList;
    private ImageView mSceneBtImg;
    private LightProgressView mProgress;
    /**
     * 播放动画
     */
    private AlphaAnimation mCtHideAnim;
    private User user;
    private ConstraintLayout mProgressBarImg;
    private ConstraintLayout mPerson;
    private CustomTextView mProgressBarTv;
    /**
     * Scene list of the room on screen, taken from map; index 0 is always a blank Scene that
     * initData and updateData insert before the room's stored scenes.
     */
    private List<Scene> currentScenes = new ArrayList<>();
    private ImageView mSceneBtCenterImg;
    private AlphaAnimation mSceneImgHideAnim;
    private AlphaAnimation mSceneCenterImgHideAnim;
    private CustomTextView mSelectRoom;
    private AlphaAnimation mCtShowAnim;
    private AlphaAnimation mSceneImgShowAnim;
    private AlphaAnimation mSceneCenterImgShowAnim;
    private Handler mHandler;
    /**
     * Each room mapped to its blank-first scene list; filled in initData and rebuilt in
     * updateData, and looked up by room name in setRoomScene.
     */
    private Map<Room, List<Scene>> map;
    private MainScenceAdapter mainScenceAdapter;
    /**
     * The last fade started on mProgressBarImg by the ramp callbacks, so a ramp that ends the same
     * way twice does not replay the same fade.
     */
    private AlphaAnimation lastAnima;
    /**
     * Selected scene index per room name, -1 meaning none; setRoomScene restores the selection
     * from it when the user switches rooms.
     */
    private Map<String, Integer> flagSceneMap = new HashMap<>();
    private List<Scene> sceneList = new ArrayList<>();
    private LinearLayout mRoot;
    private RecyclerView mRvRoomName;
    private View decorView;
    /**
     * Network password as ints, derived from the user's stored string by asc2Hex and then
     * byte2int; passed with every Bluetooth broadcast.
     */
    private int[] netPwd = new int[4];
    private Dialog setNameDialog;
    private List<String> roomNameList;
    private MainSpaceAdapter mainSpaceAdapter;
    /**
     * Index of the selected scene in currentScenes, or -1; it mirrors the flagSceneMap entry of
     * the current room.
     */
    private int  sceneFlag = -1;
    private Dialog centerPwdDialog;
    private ConstraintLayout centerPwdLayout;
    private int systemUiVisibility;
    private CustomTextView mNotice;
    private Button mCancel;
    private Button mSure;
    private CustomTextView mTitle;
    private Disposable progressDisposable;
    private Disposable enjoyDisposable;
    /**
     * True while a scene is on and can be switched off; set by a scene tap or slider release and
     * cleared by the off button.
     */
    private boolean isOpen = false;
    /**
     * Working pixel value for the off ramp; it starts at currentSceneNum and drops by 30 on each
     * tick.
     */
    private int num = 0;
    /**
     * Target slider position in pixels, not percent: the full slider width after a scene tap, or
     * the release position after a drag.
     */
    private int currentSceneNum = 0;
    /**
     * Slider position in pixels that the up and down ramps step from; a drag release sets it so
     * the next ramp starts where the finger left off.
     */
    private int lastSceneNum = 0;
    private Scene leaveHomeScene;
    /**
     * True when the tapped scene is the same object as the scene already current; passed to the
     * detail screen on long press.
     */
    private boolean lastClick = false;
    private PwdEditText pwdEditText;
    private Scene lastClickScene;
    private Scene currentScene;
    /**
     * Set by the first back press and cleared by Handler message 3 one second later; a second
     * press inside that window leaves to the home screen.
     */
    private boolean firstBack = false;
    private Room currentRoom;
    private Room defaultRoom;
    private ConstraintLayout mMainBody;
    private LinearGradientUtil lampCloseColor = new LinearGradientUtil(0xe6d289, 0xe6d289);
    private static final int REQUEST_ENABLE_BLUETOOTH = 10;
    private int start;
    private int end;
    private LinearLayout mMainDate;

    private void findView() {
        mRvSceneList = findViewById(R.id.main_sence_list);
        mProgress = findViewById(R.id.main_progress_lp_progress);
        mProgressBarTv = findViewById(R.id.main_progress_bar_tv);
        mProgressBarImg = findViewById(R.id.main_progress_bar_ct_scene);
        mProgressBarImg.setVisibility(View.INVISIBLE);
        mProgressBarImg.setEnabled(false);
        mMainBody = findViewById(R.id.main_cy_body);
        mSceneBtImg = findViewById(R.id.main_progress_bar_im_scene);
        mSceneBtCenterImg = findViewById(R.id.main_progress_bar_im_center_scene);
        // Chinese and other locales use separate room-name labels; the unused one is hidden, and
        // initViewUI swaps them again when the language changes.
        if (getResources().getConfiguration().locale.getLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage())){
            mSelectRoom = findViewById(R.id.select_room_zh);
            findViewById(R.id.select_room_en).setVisibility(View.INVISIBLE);
        } else {
            mSelectRoom = findViewById(R.id.select_room_en);
            findViewById(R.id.select_room_zh).setVisibility(View.INVISIBLE);
        }
        mPerson = findViewById(R.id.person_main);
    }

    private void initData() {
        map = new HashMap<>();
        roomNameList = new ArrayList<>();
        // greenDAO lookups: load(userId) gives the signed-in user, and the default room is that
        // user's room with group id 0, which unique() expects to be a single row.
        long userId = JedverApplication.mUserUtil.getUserId();
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(userId);
        netPwd  = DeviceUtil.byte2int(DeviceUtil.asc2Hex(user.getNetPwd()));
        defaultRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.UserId.eq(user.getUserId())).where(RoomDao.Properties.GroupId.eq(0)).build().unique();
        checkBLE();
        // Every room row is loaded, not only the user's; each list gets the blank placeholder
        // Scene at index 0 ahead of the room's stored scenes.
        for (Room room : DaoSessionUtils.getDaoInstance().getRoomDao().loadAll()) {
            Scene defaultScene = new Scene();
            List<Scene> scenceList = new ArrayList<>();
            scenceList.add(defaultScene);
            for (Scene scene : DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder().where(SceneDao.Properties.RoomId.eq(room.getRoomId())).build().list()) {
                scenceList.add(scene);
            }
            roomNameList.add(room.getRoomName());
            map.put(room, scenceList);
            // Every room starts with no selected scene (-1); the key is the room name, so two
            // rooms with one name share a single entry.
            flagSceneMap.put(room.getRoomName(), -1);
        }

        /**
         * handler处理
         */
        mHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Codes 1 and 2 set the status text to "enjoying" or "try a scene", 3 ends the
                // double-back window, and 4 restores the saved system UI visibility.
                switch (msg.what){
                    case 1:
                        mProgressBarTv.setText(getString(R.string.light_enjoying));
                        break;
                    case 2:
                        mProgressBarTv.setText(getString(R.string.try_select_scene));
                        break;
                    case 3:
                        firstBack = false;
                        break;
                    case 4:
                        decorView.setSystemUiVisibility(systemUiVisibility);
                        break;
                }
            }
        };

        // Shared by all three fade-out animations; it locks the slider while fading, and at the
        // end hides the faded view.
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //透明度变化的时候把进度条设为不可操作状态
                mProgress.setShow(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (animation == mCtHideAnim) {
                    mProgressBarImg.setVisibility(View.INVISIBLE);
                } else if (animation == mSceneImgHideAnim) {
                    mSceneBtImg.setVisibility(View.INVISIBLE);
                    // The scene image and its center image fade one after the other: the end of
                    // the first fade starts the second, which then hides the whole button
                    // container.
                    mSceneBtCenterImg.startAnimation(mSceneCenterImgHideAnim);
                } else if (animation == mSceneCenterImgHideAnim){
                    mSceneBtCenterImg.setVisibility(View.INVISIBLE);
                    mProgressBarImg.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };

        // Shared by all three fade-in animations; it unlocks the slider as soon as any of them
        // starts.
        Animation.AnimationListener animationListener1 = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mProgress.setShow(true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        //渐进到透明度为0的动画
        mCtHideAnim = AnimationUtil.createAlphaAnimationHide();
        mCtHideAnim.setAnimationListener(animationListener);
        mSceneImgHideAnim = AnimationUtil.createAlphaAnimationHide();
        mSceneImgHideAnim.setAnimationListener(animationListener);
        mSceneCenterImgHideAnim = AnimationUtil.createAlphaAnimationHide();
        mSceneCenterImgHideAnim.setAnimationListener(animationListener);
        //渐进到透明度为1的动画
        mCtShowAnim = AnimationUtil.createAlphaAnimationShow();
        mCtShowAnim.setAnimationListener(animationListener1);
        mSceneImgShowAnim = AnimationUtil.createAlphaAnimationShow();
        mSceneImgShowAnim.setAnimationListener(animationListener1);
        mSceneCenterImgShowAnim = AnimationUtil.createAlphaAnimationShow();
        mSceneCenterImgShowAnim.setAnimationListener(animationListener1);
    }

    private void initDialogView() {
        // Inflated without a parent so that setDialog can use it as dialog content;
        // mainSpaceAdapter must already exist, which is why onCreate calls this after initView.
        mRoot = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.main_select_room_dialog, null, false);
        mRvRoomName = mRoot.findViewById(R.id.main_rv_select_room);
        LinearLayoutManager manager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        mRvRoomName.setLayoutManager(manager);
        mRvRoomName.setAdapter(mainSpaceAdapter);
    }

    private void initOnclick() {
        //BT广播绑定
        mProgressBarImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so repeated taps do not start more off ramps; it is enabled
                // again if Bluetooth is not available, and otherwise when a later up ramp
                // finishes.
                mProgressBarImg.setEnabled(false);

                if (openBLE()) {
                    // Only a lit, non-leave-home scene can be switched off here; the leave-home
                    // scene already runs its own down ramp in upProgress.
                    if (currentScene.getGroupId() != Contains.LEAVEHOMESCENE && isOpen) {
                        mProgress.setEnabled(false);
                        num = currentSceneNum;
                        if (null != progressDisposable && !progressDisposable.isDisposed()){
                            progressDisposable.dispose();
                        }
                        if (null != enjoyDisposable) {
                            enjoyDisposable.dispose();
                        }
                        lastSceneNum = 0;
                        // Off ramp: the slider drops 30 px every 30 ms. For example, from 600 px
                        // it reaches 0 after 20 ticks, about 600 ms; it then fades out the scene
                        // image and shows the "try a scene" text a second later.
                        progressDisposable = Observable.interval(30, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                            num -= 30;
                            if (num > 0) {
                                mProgress.setProgress(num);
                                mProgressBarTv.setText((int) (((float) mProgress.getProgress() / mProgress.getWidth()) * 100) + "%");
                            } else {
                                if (null != progressDisposable && !progressDisposable.isDisposed()){
                                    progressDisposable.dispose();
                                }
                                mProgress.setProgress(0);
                                mProgressBarTv.setText((int) (((float) mProgress.getProgress() / mProgress.getWidth()) * 100) + "%");
                                mSceneBtImg.startAnimation(mSceneImgHideAnim);
                                mHandler.sendEmptyMessageDelayed(2, 1000);
                            }
                            if (mHandler.hasMessages(1)) {
                                mHandler.removeMessages(1);
                            }
                        }, throwable -> {

                        });
                        // The off command is sent at once and does not wait for the ramp animation
                        // to finish.
                        offScene();
                        isOpen = false;
                    }
                } else {
                    mProgressBarImg.setEnabled(true);
                }
            }
        });

        mProgress.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A new touch cancels any running ramp and the pending "enjoying" timer, so they
                // do not move the slider or change the text under the finger.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    start = mProgress.getProgress();
                    if (progressDisposable != null && !progressDisposable.isDisposed()){
                        progressDisposable.dispose();
                    }
                    if (enjoyDisposable != null) {
                        enjoyDisposable.dispose();
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (mProgressBarImg.getVisibility() == View.VISIBLE) {
                        mProgressBarImg.clearAnimation();
                        mProgressBarImg.startAnimation(mCtHideAnim);
                    }
                    // Keeps at least 1% brightness while dragging; for example, on a 500 px slider
                    // a progress of 3 px becomes 5 px, so the rate sent is 1.
                    if ((float)mProgress.getProgress() / mProgress.getWidth() < 0.01f) {
                        mProgress.setProgress((int) (mProgress.getWidth() * 0.01f));
                    }
                    // Each move sends a brightness command at once, as a whole percent of the
                    // width; for example, 250 px of 500 px gives rate 50.
                    changeSceneNum(currentScene, (int) (((float)mProgress.getProgress() / v.getWidth()) * 100));
                    mProgressBarTv.setText((int) (((float)mProgress.getProgress() / mProgress.getWidth()) * 100) + "%");
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (progressDisposable != null && !progressDisposable.isDisposed()){
                        progressDisposable.dispose();
                    }
                    currentSceneNum = mProgress.getProgress();
                    changeSceneNum(currentScene, (int) (((float)mProgress.getProgress() / v.getWidth()) * 100));
                    enjoyDisposable = Observable.timer(3000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        mProgressBarTv.setText(getString(R.string.light_enjoying));
                    }, throwable -> {

                    });
                    // If the fade-out started during the drag has not ended, it is cancelled and
                    // the scene button comes back after 200 ms, so the fade-in does not overlap
                    // it.
                    if (mCtHideAnim.hasEnded()) {
                        mSceneBtImg.startAnimation(mSceneImgShowAnim);
                        mProgressBarImg.setVisibility(View.VISIBLE);
                        mSceneBtImg.setVisibility(View.VISIBLE);
                        mSceneBtCenterImg.setVisibility(View.VISIBLE);
                    } else {
                        mCtHideAnim.cancel();
                        Observable.timer(200,TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                            mSceneBtImg.startAnimation(mSceneImgShowAnim);
                            mProgressBarImg.setVisibility(View.VISIBLE);
                            mSceneBtImg.setVisibility(View.VISIBLE);
                            mSceneBtCenterImg.setVisibility(View.VISIBLE);
                        },throwable -> {

                        });
                    }
                    isOpen = true;
                    // The next up ramp starts from the released position, not from zero.
                    lastSceneNum = currentSceneNum;
                    progressDisposable = Observable.timer(3000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        mProgressBarTv.setText(getString(R.string.light_enjoying));
                    },throwable -> {

                    });
                }
                // Returning false passes the event on to the slider's own touch handling, which
                // moves the progress.
                return false;
            }
        });

        mPerson.setOnClickListener(this);

    }

    private void initView() {
        mProgressBarTv.setText(getString(R.string.try_select_scene));

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.tip);
        mPerson.startAnimation(animation);
        // Tapping a scene needs Bluetooth; without it the grid selection is cleared. With it, the
        // index is saved under the current room's name, and upProgress starts the ramp and sends
        // the scene command.
        mainScenceAdapter = new MainScenceAdapter(this, currentScenes, new OnItemClickListen() {
            @Override
            public void onItemClickListen(int position) {
                if (openBLE()) {
                    isOpen = true;
                    flagSceneMap.replace(roomNameList.get(mainSpaceAdapter.getPosition()),position);
                    if (currentScene == currentScenes.get(position)) {
                        lastClick = true;
                    } else {
                        lastClick = false;
                    }
                    currentScene = currentScenes.get(position);
                    sceneFlag = position;

                    upProgress();
                } else {
                    mainScenceAdapter.setPosition(-1);
                }
            }

            @Override
            public void onItemLongClickListen(int position) {
                boolean b = false;
                // The detail screen gets isOpen true only when the long-pressed item is both the
                // selected position and the scene with the current scene id; it also gets the
                // slider percent.
                if (currentScene == null || currentScene.getSceneId() != currentScenes.get(position).getSceneId()) {
                    b = false;
                } else {
                    b = true;
                }
                Intent intent = new Intent(MainAScenceAdjustBrightnessActivity.this, MainScenceDetailActivity.class);
                intent.putExtra("isOpen", mainScenceAdapter.getPosition() == position ? b : false);
                intent.putExtra("lastClick", lastClick);
                intent.putExtra("sceneId", currentScenes.get(position).getSceneId());
                intent.putExtra("rate",(int) (((float)mProgress.getProgress() / mProgress.getWidth()) * 100));
                startActivityForResult(intent, Contains.CHANGECURRENTSCENE);
            }
        });
        mRvSceneList.setLayoutManager(new GridLayoutManager(this, 2));
        mRvSceneList.addItemDecoration(new GridSpacingItemDecoration(2,
                (int) getResources().getDimension(R.dimen.dimX_16px), false));
        mRvSceneList.setAdapter(mainScenceAdapter);

        // Choosing a room in the dialog reloads the grid with that room's scenes and restores its
        // saved selection.
        mainSpaceAdapter = new MainSpaceAdapter(MainAScenceAdjustBrightnessActivity.this, roomNameList, new OnItemClickListen() {
            @Override
            public void onItemClickListen(int position) {
                setRoomScene(roomNameList.get(position));
                setNameDialog.dismiss();
            }

            @Override
            public void onItemLongClickListen(int position) {
            }
        });

        // The screen starts on the user's group-0 room with the room list marked at index 0, and
        // the slider stays locked until a scene is chosen.
        setRoomScene(defaultRoom.getRoomName());
        mainSpaceAdapter.setmPosition(0);
        mProgress.setEnabled(false);
    }

    /**
     * 语言切换
     */
    private void initViewUI() {
        // The displayed room name is carried over to the label for the new locale before the text
        // is reapplied.
        CharSequence roomName = mSelectRoom.getText();
        if (getResources().getConfiguration().locale.getLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage())){
            mSelectRoom = findViewById(R.id.select_room_zh);
            findViewById(R.id.select_room_en).setVisibility(View.INVISIBLE);
            findViewById(R.id.select_room_zh).setVisibility(View.VISIBLE);
        } else {
            mSelectRoom = findViewById(R.id.select_room_en);
            findViewById(R.id.select_room_zh).setVisibility(View.INVISIBLE);
            findViewById(R.id.select_room_en).setVisibility(View.VISIBLE);
        }
        mSelectRoom.setText(roomName);
        mProgressBarTv.setText(this.getString(R.string.try_select_scene));
        // Item 0 is the blank placeholder scene, redrawn so it picks up the new language.
        mainScenceAdapter.notifyItemChanged(0);

        mTitle.setText(getString(R.string.input_password));
        mSure.setText(getString(R.string.confirm));
        mCancel.setText(getString(R.string.cancel));
    }

    private void setCenterDialog() {
        centerPwdDialog = new Dialog(this, R.style.MainCenterPwdDialog);
        centerPwdLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.main_center_pwd_dialog, null);
        mCancel = centerPwdLayout.findViewById(R.id.main_center_pwd_cancel);
        mCancel.setOnClickListener(this);
        mSure = centerPwdLayout.findViewById(R.id.main_center_pwd_sure);
        mSure.setOnClickListener(this);
        // The confirm button stays off until onPwdTextChanged sees a full-length password.
        mSure.setEnabled(false);
        mNotice = centerPwdLayout.findViewById(R.id.main_center_pwd_notice);
        mNotice.setText("");


        mTitle = centerPwdLayout.findViewById(R.id.main_center_tv_title);

        pwdEditText = centerPwdLayout.findViewById(R.id.main_center_pwd);
        pwdEditText.setOnTextChangeListener(s -> onPwdTextChanged(s));
        centerPwdDialog.setContentView(centerPwdLayout);
        Window dialogWindow = centerPwdDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x=0;
        lp.y = 0;

        /**
         * 设置dialog显示的位置
         */
        int width = getResources().getDisplayMetrics().widthPixels;
        lp.width = width;
        centerPwdDialog.setCanceledOnTouchOutside(true);
        // measure(0, 0) measures the layout with unspecified size, so it takes its natural size;
        // the dialog sits at the bottom at full screen width.
        centerPwdLayout.measure(0, 0);
        dialogWindow.setAttributes(lp);
        centerPwdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Re-enables the person button that onClick disabled to stop the dialog opening
                // twice.
                mPerson.setEnabled(true);
            }
        });
    }

    private void updateData(){
        long userId = JedverApplication.getUserUtil().getUserId();
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(userId);
        netPwd  = DeviceUtil.byte2int(DeviceUtil.asc2Hex(user.getNetPwd()));
        // Rebuilds the room names and map from scratch, but flagSceneMap keeps its entries, so
        // rooms that still exist keep their saved selection and new names start at -1.
        roomNameList = new ArrayList<>();
        map.clear();
        for (Room room : DaoSessionUtils.getDaoInstance().getRoomDao().loadAll()) {
            Scene defaultScene = new Scene();
            List<Scene> scenceList = new ArrayList<>();
            scenceList.add(defaultScene);
            for (Scene scene : DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder().where(SceneDao.Properties.RoomId.eq(room.getRoomId())).build().list()) {
                scenceList.add(scene);
            }
            roomNameList.add(room.getRoomName());
            if (!map.containsKey(room.getRoomName())) {
                map.put(room,scenceList);
            } else {
                map.replace(room,scenceList);
            }
            if (!flagSceneMap.containsKey(room.getRoomName())) {
                flagSceneMap.put(room.getRoomName(), -1);
            }
        }

    }

    /**
     * 改变亮度
     */
    public void changeSceneNum(Scene scene, int rate) {
        // The room group comes from the label text, so the label must match exactly one room row;
        // unique() returns a single result.
        if (openBLE()) {
            String roomName = mSelectRoom.getText().toString();
            int groupId = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.RoomName.eq(roomName)).build().unique().getGroupId();
            int sourceAddr = DeviceUtil.createAddr(0, 0x2, 0);
            // The same change goes out twice: to the gateway with the rate as hex text (for
            // example, rate 75 becomes "4b") and as a Bluetooth group broadcast whose payload
            // carries the rate and the scene group.
            int[] values = new int[]{Integer.parseInt("F9", 16), 1, rate, scene.getGroupId(), 0};
            ControlKeys controlKeys = new ControlKeys();
            controlKeys.setRoomGroup(groupId);
            controlKeys.setSceneGroup(scene.getGroupId());
            controlKeys.setValues(Integer.toHexString(rate));
            GateWayUtil.adControlAsync(136, 4, controlKeys);
            DeviceUtil.controllerGroupAd(mBluetoothAdapter, netPwd, sourceAddr, 30, groupId, values);
        }
    }

    public void getAndroiodScreenProperty() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display d = wm.getDefaultDisplay(); // 为获取屏幕宽、高
        d.getMetrics(dm);
        int width = dm.widthPixels; // 屏幕宽度（像素）
        int height = dm.heightPixels; // 屏幕高度（像素）
        float density = dm.density; // 屏幕密度（0.75 / 1.0 / 1.5）

        int screenWidth = (int) (width / density); // 屏幕宽度(dp)
        int screenHeight = (int) (height / density); // 屏幕高度(dp)
        String screenW = screenWidth + "======";
        screenW += screenHeight;
    }
    public void offScene(){
        // Switch-off command for the current room's group, sent through the gateway and the
        // Bluetooth broadcast with a fixed payload instead of a scene group.
        if (openBLE()) {
            String roomName = mSelectRoom.getText().toString();
            int groupId = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.RoomName.eq(roomName)).build().unique().getGroupId();
            int sourceAddr = DeviceUtil.createAddr(0, 0x2, 0);
            int[] values = new int[]{Integer.parseInt("3F",16), 0, 0, 0, 0};
            Map<String, Object> controlParams = new HashMap<>();
            ControlKeys controlKeys = new ControlKeys();
            controlKeys.setRoomGroup(groupId);
            controlKeys.setSceneGroup(Integer.parseInt("3f",16));
            controlParams.put("controlKeys", controlKeys);
            GateWayUtil.adControlAsync(137, 4, controlKeys);
            DeviceUtil.controllerGroupAd(mBluetoothAdapter, netPwd, sourceAddr, 30, groupId, values);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only when the personal settings screen returns OK; rooms and scenes are reloaded
        // because they may have changed there.
        if (requestCode == Contains.SETTING && resultCode == RESULT_OK) {
            mPerson.setEnabled(true);
            updateData();
            mainSpaceAdapter.update(roomNameList);
            // If rooms were removed and the saved position is now past the end (for example
            // position 3 with 3 rooms), it falls back to the first room.
            if (mainSpaceAdapter.getPosition() > roomNameList.size() -1) {
                mainSpaceAdapter.setmPosition(0);
            }
            setRoomScene(roomNameList.get(mainSpaceAdapter.getPosition()));
        }
    }

    @Override
    public void onBackPressed() {
        // A second press within one second of the first sends the home intent; the first press
        // only shows a hint and arms the one-second reset.
        if (firstBack) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            showMsg(getString(R.string.exit_program));
            firstBack = true;
            if (!mHandler.hasMessages(3)) {
                mHandler.sendEmptyMessageDelayed(3,1000);
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.select_room_zh:
            case R.id.select_room_en:
                setNameDialog.show();
                break;
            case R.id.person_main:
                // Disabled until the password dialog is dismissed, so one tap opens one dialog.
                mPerson.setEnabled(false);
                centerPwdDialog.show();
                break;
            case R.id.main_center_pwd_sure:
                // A wrong password keeps the dialog open and shows a notice; a match clears the
                // field and opens the settings screen for result SETTING.
                if (!user.getCenterPwd().equals(pwdEditText.getText().toString())) {
                    mPerson.setEnabled(true);
                    mNotice.setText(R.string.pwd_err_notice);
                    return;
                }
                centerPwdDialog.dismiss();
                pwdEditText.clearText();
                startActivityForResult(new Intent(MainAScenceAdjustBrightnessActivity.this, PersonalMenuActivity.class),Contains.SETTING);
                break;
            case R.id.main_center_pwd_cancel:
                pwdEditText.clearText();
                centerPwdDialog.dismiss();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initViewUI();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: initView creates mainSpaceAdapter before initDialogView uses it,
        // initDialogView creates mRoot before setDialog uses it, and initViewUI later needs the
        // views from setCenterDialog.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_a_scence_adjust_brightness);
        findView();
        initData();
        initView();
        initOnclick();
        initDialogView();
        setDialog();
        setCenterDialog();
        getAndroiodScreenProperty();
    }

    /**
     * Sends the scene command with the scene's group id as the first payload value; unlike
     * changeSceneNum it does not check Bluetooth itself, and upProgress is only reached after its
     * caller has.
     */
    public void selectScene(Scene scene) {
        String roomName = mSelectRoom.getText().toString();
        int groupId = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.RoomName.eq(roomName)).build().unique().getGroupId();
        int sourceAddr = DeviceUtil.createAddr(0, 0x2, 0);
        int[] values = new int[]{scene.getGroupId(), 0, 0, 0, 0};

        ControlKeys controlKeys = new ControlKeys();
        controlKeys.setRoomGroup(groupId);
        controlKeys.setSceneGroup(scene.getGroupId());
        GateWayUtil.adControlAsync(137, 4, controlKeys);
        DeviceUtil.controllerGroupAd(mBluetoothAdapter, netPwd, sourceAddr, 30, groupId, values);
    }

    /**
     * 房间选择设置
     */
    public void setDialog(){
        setNameDialog = new Dialog(this, R.style.SelectRoomDialog);
        setNameDialog.setContentView(mRoot);
        Window dialogWindow = setNameDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x=0;
        lp.y = 0;

        /**
         * 设置dialog显示的位置
         */
        int width = getResources().getDisplayMetrics().widthPixels;
        lp.width = width;
        setNameDialog.setCanceledOnTouchOutside(true);
        // The dialog height is fixed to the room list's natural height, measured with unspecified
        // size; the width is the full screen width.
        mRoot.measure(0, 0);
        lp.height = mRoot.getMeasuredHeight();

        dialogWindow.setAttributes(lp);
    }

    public void setRoomScene(String roomName){
        // Finds the Room key by name; if none matches, currentRoom keeps its previous value.
        for(Room room : map.keySet()){
            if(room.getRoomName().equals(roomName)){
                currentRoom = room;
                break;
            }
        }
        mSelectRoom.setText(roomName);
        currentScenes = map.get(currentRoom);

        sceneFlag = flagSceneMap.get(roomName);
        mainScenceAdapter.updateList(currentScenes);
        mainScenceAdapter.setFlag(false);

        // A saved index past the end of the list (for example after scenes were deleted) is reset
        // to none, and the slider is zeroed, locked and its button hidden; the placeholder entry
        // keeps the list from ever being empty.
        if(sceneFlag > currentScenes.size()-1){
            sceneFlag = -1;
            flagSceneMap.replace(roomName,-1);
            mProgress.setUnPress(0, false);
            mProgress.setEnabled(false);
            mProgressBarTv.setText(getString(R.string.try_select_scene));
            mProgressBarImg.setVisibility(View.INVISIBLE);
        }
        mainScenceAdapter.setPosition(sceneFlag);
    }

    /**
     * 进度条进度上升或下降动画
     */
    public void upProgress() {
            // A normal scene ramps the slider up to the full width; the leave-home scene locks the
            // slider and ramps it down to 0. Both cancel pending status text messages first.
            if (currentScene.getGroupId() != Contains.LEAVEHOMESCENE) {
                currentSceneNum = mProgress.getWidth();
                if (null != progressDisposable && !progressDisposable.isDisposed()) {
                    progressDisposable.dispose();
                }
                if (mHandler.hasMessages(2)) {
                    mHandler.removeMessages(2);
                }
                if (mHandler.hasMessages(1)) {
                    mHandler.removeMessages(1);
                }
                progressDisposable = Observable.interval(30, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    onProgressUp(aLong);
                }, throwable -> {
                });
            } else {
                if (null != progressDisposable) {
                    progressDisposable.dispose();
                }
                mProgress.setEnabled(false);
                if (mHandler.hasMessages(2)) {
                    mHandler.removeMessages(2);
                }
                if (mHandler.hasMessages(1)) {
                    mHandler.removeMessages(1);
                }
                progressDisposable = Observable.interval(30, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    onProgressDown(aLong);
                }, throwable -> {

                });
            }
        // The scene command is sent when the ramp starts, not when it ends.
        selectScene(currentScene);
    }

    private void onProgressUp(Long aLong){
        // Steps up 30 px per tick and clamps to the target. For example, with a 610 px target from
        // 0, tick 21 reaches 630, which is clamped to 610 and ends the ramp.
        if (lastSceneNum < currentSceneNum) {
            lastSceneNum += 30;
        }
        if (lastSceneNum >= currentSceneNum) {
            if (null != progressDisposable){
                progressDisposable.dispose();
            }
            lastSceneNum = currentSceneNum;
            mProgress.setEnabled(true);
            mProgressBarImg.setEnabled(true);
            // The fade-in runs only if the last fade started was not already a fade-in, so a
            // repeated ramp does not flash the button.
            if (null != lastAnima && lastAnima.equals(mCtShowAnim)){
            } else {
                mProgressBarImg.startAnimation(mCtShowAnim);
                lastAnima = mCtShowAnim;
            }
            mProgressBarImg.setVisibility(View.VISIBLE);
            mSceneBtImg.setVisibility(View.VISIBLE);
            mSceneBtCenterImg.setVisibility(View.VISIBLE);
            // The "enjoying" text appears one second after the ramp ends.
            mHandler.sendEmptyMessageDelayed(1, 1000);
        }
        mProgress.setProgress(lastSceneNum);
        mProgressBarTv.setText((int) (((float) mProgress.getProgress() / mProgress.getWidth()) * 100) + "%");
    }

    private void onProgressDown(Long aLong) {
        // Steps down by 30 px with a floor of 0; the finish work runs on the tick after 0 is
        // reached. For example, 45 goes to 15, then 0, then finishes.
        if (lastSceneNum > 0) {
            lastSceneNum = Math.max(0, lastSceneNum - 30);
        } else {
            if (null != progressDisposable && !progressDisposable.isDisposed()) {
                progressDisposable.dispose();
            }
            lastSceneNum = 0;
            // The fade-out runs only if the last fade started was not already a fade-out; the "try
            // a scene" text follows one second later.
            if (null != lastAnima && lastAnima.equals(mCtHideAnim)){
            } else {
                mProgressBarImg.startAnimation(mCtHideAnim);
                lastAnima = mCtHideAnim;
            }
            mHandler.sendEmptyMessageDelayed(2, 1000);
        }
        mProgress.setProgress(lastSceneNum);
        mProgressBarTv.setText((int) (((float) mProgress.getProgress() / mProgress.getWidth()) * 100) + "%");
    }

    private void onPwdTextChanged(String s){
        // Any edit clears the wrong-password notice; confirm is enabled only when the length
        // equals the field's required length.
        mNotice.setText("");
        if (s.length() == pwdEditText.getTextLength()){
            mSure.setEnabled(true);
        } else {
            mSure.setEnabled(false);
        }
    }
}
