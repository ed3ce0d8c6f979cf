/*
 * Lets a user send a network key, or toggle a BILINK flag, to nearby devices over Bluetooth LE,
 * one device channel at a time. The list starts with the controller boxes and sensors stored in
 * the local database. In admin mode the scan button clears that list and refills it from
 * advertisements. Picking an entry runs a chain of callbacks: drop the previously used device,
 * connect, wait 100 ms, raise the MTU to 247 and enable notifications. The chain then either
 * writes the BILINK toggle at once (adapter onClick path) or opens the key dialog (onLongClick
 * path). Each write starts a one-second timer that a CRC-valid notification cancels, and the
 * shared successed flag stops a second chain from starting while one is still running.
 */
package com.dorrivio.jedver.activities.personal;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.activities.personal.adapter.DeviceListAdapter;
import com.dorrivio.jedver.activities.personal.adapter.DeviceListPagerAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.DeviceDao;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.DeviceVo;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.IndicatorView;
import com.dorrivio.jedver.utils.ConnectLinstener;
import com.dorrivio.jedver.utils.DeviceTypeUtil;
import com.dorrivio.jedver.utils.DeviceUtil;
import com.dorrivio.jedver.utils.DeviceVoUtil;
import com.dorrivio.jedver.utils.WriteListen;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PersonalChangeNetPwdActivity extends BaseActivity {
    private ImageView mBack;
    private CustomTextView mTitle;
    private ViewPager mDeviceList;
    private IndicatorView mPage;
    private ImageView mScanBg;
    private Button mSuccess;

    //权限请求码
    private static final int REQUEST_PERMISSION_CODE = 1000;
    //蓝牙请求码
    private static final int REQUEST_ENABLE_BLUETOOTH = 100;

    /**
     * Main-looper handler that serialises list and dialog updates by message code: 1 starts a
     * scan, 2 appends a DeviceVo passed under "device", 3 sets the progress text from "message", 4
     * closes progress, 5 and 6 show and hide the key dialog, 7 removes the entry at position and
     * rebuilds the pager.
     */
    private Handler mHandler;

    private Dialog mDialog;
    private ConstraintLayout mDialogView;
    private Button mCancle;
    private Button mSure;
    private EditText mDialogEdit;
    private ImageView mClearNetPwd;
    private CustomTextView mDialogTitle;
    private CustomTextView mDialogNetPwd;
    private CustomTextView mDialogNotify;

    /**
     * Row for the signed-in user, loaded by the id the application holds.
     */
    private User user;

    //管理员模式
    private boolean isAdmin;

    //旧的设备蓝牙mac
    private String oldMac = "00";

    //设备列表适配器
    private DeviceListPagerAdapter listPagerAdapter;
    //上次activity的选择的网络密码
    public String netPwd = "";
    //设备列表
    private List<DeviceVo> deviceList = new ArrayList<>();
    /**
     * Parallel to deviceList: every add or remove in this class touches both lists at the same
     * index. Each value is the BILINK state last confirmed by a device reply, starting at false.
     */
    private List<Boolean> isBilinkList = new ArrayList<>();
    /**
     * Count of entries loaded from the database in initData.
     */
    private int num = 0;

    //刷新前的页面标记
    private int lastIndexPage;

    //蓝牙动画
    private Animation mScanAnimation;

    private byte[] response;


    //蓝牙连接监听
    private ConnectLinstener connectLinstener;

    //蓝牙设备
    private BleDevice bleDevice;
    private BluetoothAdapter mBluetoothAdapter;

    //连接蓝牙时进度弹框
    private BLProgressDialog mBlProgressDialog;

    //写入数据监听
    private WriteListen writeListen;
    /**
     * One-second no-reply timer started after a write succeeds. The notify callback disposes it
     * when a CRC-valid frame arrives, and onDestroy disposes it too.
     */
    private Disposable responseDisposable;
    /**
     * 500 ms delay between disconnecting the previous device and connecting the new one.
     */
    private Disposable reconnectDisposable;
    /**
     * Kept so that deviceListUpdate can detach the old listener before attaching a new one, which
     * stops rebuilt pagers from stacking listeners.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Set just before each write to SETNETPWD or SETBILINK; onResponse reads it to decide whether
     * to flip the stored BILINK state.
     */
    private String writeType = "";
    public static final String SETNETPWD = "SETNETPWD";
    public static final String SETBILINK = "SETBILINK";

    private String bleOprateStatus = "";

    private String bleConnectSatus = "";

    private byte[] data;

    //蓝牙连接地址
    private String address;

    /**
     * Index into deviceList of the entry the current chain targets. The write reply, the BILINK
     * frame and handler message 7 all read it.
     */
    private int position;

    /**
     * Becomes true on the first admin scan, after which initViewUI renames entries by type and
     * index.
     */
    private boolean isScanned = false;

    /**
     * True from the moment a scan is requested until onScanFinished or a cancel; the admin button
     * toggles on it.
     */
    private boolean isScan = false;

    /**
     * Chosen per selection: true sends the BILINK toggle after connecting, false opens the key
     * dialog.
     */
    private boolean isBilink = false;

    /**
     * Set when this class disconnects the previous device itself, so the onDisConnect that follows
     * is absorbed instead of releasing the busy flag.
     */
    private boolean isDisConnected = false;

    //记录设备连接接口是否被使用
    private boolean successed = true;
    /**
     * The views are kept when this runs, so initViewUI re-applies the localised strings and
     * renumbers scanned entries.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initViewUI();
    }

    /**
     * initDialog must run before initView, which sets texts on the dialog's views. mHandler is
     * created last, but it is only read inside click and Bluetooth callbacks, and those are
     * dispatched after onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_change_net_pwd);
        initData();
        findView();
        initDialog();
        initView();
        initBle();
        initListen();
        initHandler();
    }

    /**
     * Stops the scan, drops all connections and disposes both timers, so no delayed callback runs
     * against a finished activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBlProgressDialog!=null&&mBlProgressDialog.isShowing()){
            mBlProgressDialog.dismiss();
        }
        if (BleManager.getInstance().getScanSate().equals(BleScanState.STATE_SCANNING)) {
            BleManager.getInstance().cancelScan();
        }
        BleManager.getInstance().disconnectAllDevice();
        if (responseDisposable != null && !responseDisposable.isDisposed()) {
            responseDisposable.dispose();
        }
        if (reconnectDisposable != null && !reconnectDisposable.isDisposed()) {
            reconnectDisposable.dispose();
        }
        // Clears queued handler work, such as the scan start posted 100 ms after the button press.
        mHandler.removeCallbacksAndMessages(null);
    }

    //查找view
    private void findView() {
        mTitle = findViewById(R.id.person_change_new_pwd_tv_title);
        mDeviceList = findViewById(R.id.person_change_new_pwd_vp_device_list);
        mPage = findViewById(R.id.person_change_new_pwd_iv_device_indicator);
        mScanBg = findViewById(R.id.person_change_new_pwd_im_scan_bg);
        mBack = findViewById(R.id.person_change_new_pwd_im_back);
        mSuccess = findViewById(R.id.person_change_new_pwd_bt_success);
    }

    /**
     * 初始化蓝牙
     */
    private void initBle() {
        // The adapter turns stored MAC strings into remote devices for BleManager.
        mBluetoothAdapter = getBluetoothAdapter();
    }

    private void initData() {
        // netPwd is the key written in non-admin mode; it is null when the extra is absent.
        isAdmin = getIntent().getBooleanExtra("isAdmin", false);
        netPwd = getIntent().getStringExtra("netPwd");
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(JedverApplication.getUserUtil().getUserId());
        // Builds one DeviceVo per controller box and then per sensor, pairing each with its Device
        // row by device id. Each entry gets a matching false in isBilinkList.
        List<ControllerBox> controllerBoxList = DaoSessionUtils.getDaoInstance().getControllerBoxDao().loadAll();
        List<Sensor> sensorList = DaoSessionUtils.getDaoInstance().getSensorDao().loadAll();
        for (ControllerBox controllerBox : controllerBoxList) {
            DeviceVo deviceVo = DeviceVoUtil.createDeviceVo(controllerBox, DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId()));
            deviceList.add(deviceVo);
            isBilinkList.add(false);
        }
        for (Sensor sensor : sensorList) {
            DeviceVo deviceVo = DeviceVoUtil.createDeviceVo(sensor, DaoSessionUtils.getDaoInstance().getDeviceDao().load(sensor.getDeviceId()));
            deviceList.add(deviceVo);
            isBilinkList.add(false);
        }
        num = deviceList.size();
        mScanAnimation = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
    }

    /**
     * 初始化dialog
     */
    private void initDialog() {
        mDialog = new Dialog(this, R.style.MessageAlertDialog);
        mDialogView = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.net_pwd_dialog, null, false);
        mDialogTitle = mDialogView.findViewById(R.id.person_change_net_pwd_tv_title);
        mDialogNetPwd = mDialogView.findViewById(R.id.person_change_net_pwd_tv_net_pwd);
        mDialogEdit = mDialogView.findViewById(R.id.person_change_net_pwd_et_net_pwd);
        mClearNetPwd = mDialogView.findViewById(R.id.person_change_net_pwd_im_clear_net_pwd);
        mDialogNotify = mDialogView.findViewById(R.id.person_change_net_pwd_tv_notify);
        mCancle = mDialogView.findViewById(R.id.person_change_net_pwd_bt_cancle);
        mSure = mDialogView.findViewById(R.id.person_change_net_pwd_bt_sure);
        mDialog.setContentView(mDialogView);
        // The clear icon only empties the text field and leaves the dialog open.
        mClearNetPwd.setOnClickListener(view -> mDialogEdit.setText(""));
        mCancle.setOnClickListener(view -> {
            mDialog.dismiss();
        });
        Window wm = mDialog.getWindow();
        wm.setGravity(Gravity.CENTER);
        // Centres the dialog at full screen width, with its height taken from a dimension
        // resource.
        WindowManager.LayoutParams lp = wm.getAttributes();
        lp.x = 0; //设置x坐标
        lp.y = 0; //设置y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels;
        mDialog.setCanceledOnTouchOutside(false);
        // Cancelling the dialog ends a chain that has already connected, so the progress dialog
        // closes and the busy flag is released.
        mDialog.setOnCancelListener(dialog -> {
            mBlProgressDialog.dismiss();
            successed = true;
        });
        lp.height = getResources().getDimensionPixelOffset(R.dimen.dimX_500px);
        wm.setAttributes(lp);
    }

    /**
     * 初始化view
     */
    private void initView() {
        mTitle.setText(getString(R.string.str_person_connect_devices, deviceList.size()));
        mDialogNotify.setText("");
        // Non-admin mode turns the dialog into a plain confirmation with the input hidden; the key
        // sent is the one from the intent.
        if (!isAdmin) {
            mSuccess.setText(getString(R.string.success));
            mDialogTitle.setText(getString(R.string.str_person_msg_confirm_modify));
            mDialogNetPwd.setVisibility(View.INVISIBLE);
            mDialogEdit.setVisibility(View.INVISIBLE);
            mClearNetPwd.setVisibility(View.INVISIBLE);
            mBack.setVisibility(View.GONE);
            mSuccess.setOnClickListener(view -> {
                finish();
            });
        } else {
            mSuccess.setText(getString(R.string.str_device_start_scan));
            mBack.setOnClickListener(view -> {
                finish();
            });
            mDialogTitle.setText(getString(R.string.str_person_input_network_key));
            // First press clears the list and posts message 1 with a 100 ms delay. A press while
            // scanning cancels the scan. A press during that 100 ms gap finds the scanner idle and
            // does nothing.
            mSuccess.setOnClickListener(view -> {
                if (isAdmin) {
                    if (openBLE()) {
                        if (!isScan) {
                            clearDevice();
                            mHandler.sendEmptyMessageDelayed(1, 100);
                            isScan = true;
                            isScanned = true;
                        } else {
                            if (BleManager.getInstance().getScanSate().equals(BleScanState.STATE_SCANNING)) {
                                BleManager.getInstance().cancelScan();
                                isScan = false;
                            }
                        }
                    }
                } else {
                    finish();
                }
            });
        }
        mSure.setOnClickListener(view -> {
            if (isAdmin) {
                // Admin keys are checked before anything is sent: an empty field or a
                // five-character key such as "abc12" only shows a notice, and the dialog stays
                // open.
                if (mDialogEdit.getText().toString().isEmpty()) {
                    mDialogNotify.setText(getString(R.string.str_person_network_key_cannot_be_empty));
                    return;
                } else if (mDialogEdit.getText().toString().length() < 8) {
                    mDialogNotify.setText(getString(R.string.str_person_network_key_length));
                    return;
                }
            }
            mDialog.dismiss();
            if (openBLE()) {
                if (isAdmin) {
                    netPwd = mDialogEdit.getText().toString();
                }
                setNetPwd(netPwd, position);
                // Message 7 is handled only after this click handler returns, so
                // deviceList.get(position) below still reads the targeted entry. The entry leaves
                // the list without waiting for the device's reply.
                mHandler.sendEmptyMessage(7);
                if (!isAdmin) {
                    DeviceVo deviceVo = deviceList.get(position);
                    // Finds the stored Device by MAC with unique() and saves the new key locally.
                    // This happens alongside the write, not after the device confirms it.
                    Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().queryBuilder().where(DeviceDao.Properties.MAC.eq(deviceVo.getMAC())).build().unique();
                    device.setNET_PSW(netPwd);
                    DaoSessionUtils.updateDbBean(device);
                }
            }
        });
        // Replaces the cancel listener set in initDialog; it also closes progress and releases the
        // busy flag.
        mCancle.setOnClickListener(view -> {
            mDialog.dismiss();
            mBlProgressDialog.dismiss();
            successed = true;
        });
        // Created once here; every later connect and write step reuses this progress dialog.
        mBlProgressDialog = BLProgressDialog.createDialog(this, null);
        deviceListUpdate();
    }

    /**
     * 初始化设备列表
     */
    private void deviceListUpdate() {
        // The list is passed only when it is non-empty, so database or scanned entries show on the
        // first page.
        if (deviceList.size() > 0) {
            listPagerAdapter = new DeviceListPagerAdapter(this, 20, deviceList);
        } else {
            listPagerAdapter = new DeviceListPagerAdapter(this, 20);
        }
        ((DeviceListAdapter) listPagerAdapter.getmAdapter().get(0)).setListener(new DeviceListAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                scanDeviceOnClick(mDeviceList.getCurrentItem() * DeviceListPagerAdapter.MAX_ITEM_SIZE + position, true);
            }

            @Override
            public void onLongClick(int position) {
                scanDeviceOnClick(mDeviceList.getCurrentItem() * DeviceListPagerAdapter.MAX_ITEM_SIZE + position, false);
            }
        });
        mDeviceList.setAdapter(listPagerAdapter);
        // Without this removal, each rebuild (scan reset, message 7) would add another page
        // listener.
        if (pageChangeListener != null) {
            mDeviceList.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                mPage.setCurrentIndicator(position);
                ((DeviceListAdapter) (listPagerAdapter.getmAdapter().get(mDeviceList.getCurrentItem()))).setListener(new DeviceListAdapter.OnClickListener() {
                    @Override
                    public void onClick(int position1) {
                        scanDeviceOnClick(position * DeviceListPagerAdapter.MAX_ITEM_SIZE + position1, true);
                    }

                    @Override
                    public void onLongClick(int position1) {
                        scanDeviceOnClick(position * DeviceListPagerAdapter.MAX_ITEM_SIZE + position1, false);
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        mDeviceList.addOnPageChangeListener(pageChangeListener);
        // The indicator shows one dot per page adapter.
        mPage.setIndicatorCount(listPagerAdapter.getmAdapter().size());
    }

    /**
     * 初始化监听器
     */
    private void initListen() {
        // Receives both the GATT callbacks from connect and the replayed ones from tryToConnect,
        // and drives the rest of the chain.
        connectLinstener = new ConnectLinstener() {
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                successed = true;
                mBlProgressDialog.setMessageDelayMiss(getString(R.string.str_device_connect_failed));
            }

            @Override
            public void onConnectSuccess() {
                // Waits 100 ms after connecting before the MTU request; it uses the bleDevice
                // field set in scanDeviceOnClick.
                Observable.timer(100, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    setMtu(bleDevice);
                }, throwable -> {
                });
            }

            @Override
            public void onDisConnect(String mac) {
                // A disconnect this class asked for, made while switching devices, only clears its
                // marker. Any other disconnect releases the busy flag.
                if (isDisConnected) {
                    isDisConnected = false;
                } else {
                    successed = true;
                }
            }

            @Override
            public void onSetMtuSuccess() {
                setNotify(bleDevice);
                // oldMac is recorded only after MTU success, so the next selection of a different
                // MAC disconnects this device first.
                oldMac = bleDevice.getMac();
                mBlProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
                if (isBilink) {
                    setBiLink(bleDevice, position);
                } else {
                    mDialog.show();
                }
            }

            @Override
            public void onStartConnect() {
                mBlProgressDialog.setMessage(getString(R.string.str_device_try_to_connect));
                mBlProgressDialog.show();
            }
        };

        writeListen = new WriteListen() {
            @Override
            public void onResponse(byte[] response) {
                // Reached only through the notify callback after the CRC check and after the
                // timeout is disposed.
                successed = true;
                switch (writeType) {
                    case SETNETPWD:

                        break;
                    case SETBILINK:
                        // The stored state flips only on a confirmed reply, so deviceBilink asks
                        // for the opposite value next time.
                        isBilinkList.set(position,!isBilinkList.get(position));
                        break;
                    default:
                        break;
                }
                mBlProgressDialog.setMessageDelayMiss(getString(R.string.str_device_configuration_succeeded));
            }

            @Override
            public void onWriteSuccess() {
                mBlProgressDialog.setMessage(getString(R.string.str_device_configured_has_sended));
                // 1秒内未收到设备回复则视为配置失败
                responseDisposable = (Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                                    successed = true;
                                    mBlProgressDialog.setMessageDelayMiss(getString(R.string.str_device_configuration_failed));
                                }
                                , throwable -> {
                                }));
            }

            @Override
            public void onWriteFail() {
                // A rejected write ends the chain at once, with no timer started.
                successed = true;
                mBlProgressDialog.setMessageDelayMiss(getString(R.string.str_device_configured_fail));
            }
        };
    }

    /**
     * 初始化handler
     */
    private void initHandler() {
        // Bound to the main looper, so handled messages touch views on the UI thread whatever
        // thread posts them.
        mHandler = new Handler(Looper.getMainLooper()) {
            @SuppressLint("SetTextI18n")
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        startScan();
                        isScan = true;
                        break;
                    case 2:
                        DeviceVo deviceVo = (DeviceVo) msg.getData().getSerializable("device");
                        listPagerAdapter.addDevice(deviceVo);
                        mPage.setIndicatorCount(listPagerAdapter.getmAdapter().size());
                        mTitle.setText("已扫描" + deviceList.size() + "个设备");
                        break;
                    case 3:
                        mBlProgressDialog.setMessage(msg.getData().getString("message"));
                        break;
                    case 4:
                        mBlProgressDialog.dismiss();
                        break;
                    case 5:
                        mDialog.show();
                        break;
                    case 6:
                        mDialog.dismiss();
                        break;
                    case 7:
                        // Removes the targeted entry from both parallel lists, then rebuilds the
                        // pager and tries to stay on the previous page.
                        deviceList.remove(position);
                        isBilinkList.remove(position);
                        lastIndexPage = mDeviceList.getCurrentItem();
                        deviceListUpdate();
                        // If the rebuilt pager has fewer pages than the old index, the index drops
                        // to the page count: on page 3 with 2 pages left, setCurrentItem(2) is
                        // requested.
                        if (listPagerAdapter.getmAdapter().size() < lastIndexPage) {
                            lastIndexPage = listPagerAdapter.getmAdapter().size();
                        }
                        mDeviceList.setCurrentItem(lastIndexPage);
                        mPage.setIndicatorCount(listPagerAdapter.getmAdapter().size());
                        mTitle.setText("已扫描" + deviceList.size() + "个设备");
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 设置网络密码
     * @param netPwd
     * @param position
     */
    private void setNetPwd(String netPwd, int position) {
        // Builds a JSON body that carries only NET_PSW and wraps it through
        // DeviceUtil.modifyDevice with the application counter, 0 and the entry's channel.
        writeType = SETNETPWD;
        mBlProgressDialog.setMessage(getString(R.string.str_person_issuing_network_key));
        mBlProgressDialog.show();
        ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
        controllerBoxVo.setNET_PSW(netPwd);
        String data = DeviceUtil.createControllBoxJsonData(controllerBoxVo);
        byte[] frame = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, deviceList.get(position).getChannel(), data);
        // The target comes from address, the MAC set in scanDeviceOnClick, which the bleDevice
        // field also uses.
        writeData(BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(address)), frame);
    }

    /**
     * 启动蓝牙扫描
     */
    private void startScan() {
        // The scan callbacks swap the button between stop and restart text and start or clear the
        // scan animation.
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean b) {
                mScanBg.startAnimation(mScanAnimation);
                mSuccess.setText(getText(R.string.str_device_stop_scan));
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // Keeps names containing "JD" and drops any containing "JD_L55"; a null or empty
                // name is skipped.
                if (!"".equals(bleDevice.getName()) && bleDevice.getName() != null) {
                    if (bleDevice.getName().indexOf("JD") >= 0) {
                        if (bleDevice.getName().indexOf("JD_L55") >= 0) {
                            return;
                        }
                        // Locks on the activity so that additions to deviceList and isBilinkList
                        // stay paired.
                        synchronized (PersonalChangeNetPwdActivity.this) {
                            addDevice(bleDevice);
                        }
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                mScanBg.clearAnimation();
                mSuccess.setText(getText(R.string.str_device_restart_scan));
                isScan = false;
            }
        });
    }

    /**
     * 添加设备
     *
     * @param bleDevice
     */
    private void addDevice(BleDevice bleDevice) {
        // Reads the device type from the advertisement as a hex string: two hex characters taken
        // four characters after the last "02". For "02AB56" the type is 0x56, which is 86.
        byte[] scanRecord = bleDevice.getScanRecord();
        if (scanRecord == null) {
            return;
        }
        String hex = DeviceUtil.bytesToHex(scanRecord);
        if (hex == null) {
            return;
        }
        int data = hex.lastIndexOf("02");
        // Ensures both type characters exist. When no "02" is found, lastIndexOf gives -1 and the
        // check compares 5 with the length.
        if (data + 6 > hex.length()) {
            return;
        }
        int devType;
        try {
            devType = Integer.parseInt(hex.substring(data + 4, data + 6), 16);
        } catch (NumberFormatException e) {
            return;
        }
        // Types 84, 86 and 91 add two channel entries, 82 adds six, and every other type adds one.
        if (devType != 82 && devType != 84 && devType != 86 && devType != 91) {
            addDeviceVo(1, devType, bleDevice);
        } else {
            switch (devType) {
                case 84:
                case 86:
                case 91:
                    addDeviceVo(2, devType, bleDevice);
                    break;
                case 82:
                    addDeviceVo(6, devType, bleDevice);
                    break;
            }
        }
    }

    /**
     * 初始化蓝牙设备
     *
     * @param size
     * @param type
     * @param bleDevice
     */
    private void addDeviceVo(int size, int type, BleDevice bleDevice) {
        // Adds one entry per channel, numbered 0 to size-1, all sharing the same MAC. Names use
        // the list size before each add, so type 82 on an empty list yields names ending 0 to 5
        // with channels 0 to 5.
        for (int i = 0; i < size; i++) {
            DeviceVo deviceVo = new DeviceVo();
            deviceVo.setChannel(i);
            deviceVo.setName(DeviceTypeUtil.getDeviceName(type, this) + deviceList.size());
            deviceVo.setDEV_TYPE(type);
            deviceVo.setMAC(bleDevice.getMac());
            deviceList.add(deviceVo);
            isBilinkList.add(false);
            listPagerAdapter.addDevice(deviceVo);
            mPage.setIndicatorCount(listPagerAdapter.getmAdapter().size());
            mTitle.setText("已扫描" + deviceList.size() + "个设备");
        }
    }

    /**
     * 重置蓝牙扫描适配器
     */
    private void scanDeviceReset() {
        // Empties the pager's data and returns to the first page.
        listPagerAdapter.reSet();
        mDeviceList.setCurrentItem(0);
    }

    /**
     * 设置MTU
     *
     * @param bleDevice
     */
    private void setMtu(BleDevice bleDevice) {
        // Asks for an MTU of 247. Failure ends the chain and releases the busy flag; success
        // passes to onSetMtuSuccess.
        BleManager.getInstance().setMtu(bleDevice, 247, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                successed = true;
                mBlProgressDialog.setMessageDelayMiss(getString(R.string.str_device_connect_failed));
            }

            @Override
            public void onMtuChanged(int mtu) {
                if (connectLinstener != null) {
                    connectLinstener.onSetMtuSuccess();
                }
            }
        });
    }

    /**
     * 打开通知
     *
     * @param bleDevice
     */
    private void setNotify(BleDevice bleDevice) {
        // Subscribes on the same service and characteristic used for writes. Frames failing crc16
        // are ignored, so the one-second timer can still report failure.
        BleManager.getInstance().notify(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb", new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
            }

            @Override
            public void onNotifyFailure(BleException exception) {

            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                if (DeviceUtil.crc16(data)) {
                    if (!responseDisposable.isDisposed()) {
                        responseDisposable.dispose();
                    }
                    if (writeListen != null) {
                        writeListen.onResponse(data);
                    }
                }
            }
        });
    }

    /**
     * 写数据
     *
     * @param bleDevice
     * @param data
     */
    private void writeData(BleDevice bleDevice, byte[] data) {
        // Write outcomes reach writeListen, which arms the reply timer or ends the chain.
        BleManager.getInstance().write(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb", data, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                if (writeListen != null) {
                    writeListen.onWriteSuccess();
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
                if (writeListen != null) {
                    writeListen.onWriteFail();
                }
            }
        });
    }

    //启动蓝牙连接
    private void tryToConnect() {
        // If the link is already up, it replays the start and success callbacks so the chain
        // continues without a new GATT connection.
        if (BleManager.getInstance().isConnected(address)) {
            connectLinstener.onStartConnect();
            connectLinstener.onConnectSuccess();
        } else {
            connect(address);
        }
    }

    private void connect(String address) {
        // Forwards each GATT event to connectLinstener, which holds the logic for every step.
        BleManager.getInstance().connect(address, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                if (connectLinstener != null) {
                    connectLinstener.onStartConnect();
                }
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                if (connectLinstener != null) {
                    connectLinstener.onConnectFail(bleDevice, exception);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                if (connectLinstener != null) {
                    connectLinstener.onConnectSuccess();
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                if (connectLinstener != null) {
                    connectLinstener.onDisConnect(bleDevice.getMac());
                }
            }
        });
    }

    //扫描蓝牙点击事件
    private void scanDeviceOnClick(int position,boolean isBilink){
        // successed is a busy flag shared by the whole connect-and-write chain. It goes false here
        // and returns to true only on connect failure, an MTU failure, an unexpected disconnect, a
        // device response, the response timeout, a write failure, closing the key dialog or
        // Bluetooth off. While it is false, a tap only re-shows the progress dialog.
        if (successed) {
            successed = false;
            // The busy flag is already claimed, so every exit path below must lead to a callback
            // that resets it.
            this.isBilink = isBilink;
            if (openBLE()) {
                if (BleManager.getInstance().getScanSate().equals(BleScanState.STATE_SCANNING)) {
                    BleManager.getInstance().cancelScan();
                    isScan = false;
                }
                DeviceVo deviceVo = deviceList.get(position);
                this.position = position;
                address = deviceVo.getMAC();
                bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(deviceVo.getMAC()));
                // Selecting a different MAC than the last configured one disconnects that device
                // first, if it is still connected.
                if (!address.equals(oldMac) && !("".equals(oldMac))) {
                    boolean isConnect = BleManager.getInstance().isConnected(oldMac);
                    if (isConnect) {
                        BleManager.getInstance().disconnect(BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(oldMac)));
                        isDisConnected = true;
                    } else {
                        isDisConnected = false;
                    }
                }
                // After the activity's own disconnect, the connect waits 500 ms; otherwise it
                // starts at once.
                if (!isDisConnected) {
                    tryToConnect();
                } else {
                    reconnectDisposable = Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        tryToConnect();
                    }, throwable -> {
                    });
                }
            } else {
                // Bluetooth is unavailable, so nothing will run and the flag is released here.
                successed = true;
            }
        } else {
            // A chain is running: this only brings its progress back into view.
            mBlProgressDialog.show();
        }
    }

    //应用比邻组网
    private void setBiLink(BleDevice bleDevice, int position) {
        // The progress dialog is already showing from the connect step, so this only tags the
        // write type and sends the frame.
        writeType = SETBILINK;
        writeData(bleDevice,deviceBilink(position));
    }

    //控制单个设备配网
    private byte[] deviceBilink(int position) {
        ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
        // Asks for the opposite of the stored state: true sends "00" and false sends "01".
        if (isBilinkList.get(position)){
            controllerBoxVo.setBILINK("00");
        }else {
            controllerBoxVo.setBILINK("01");
        }
        String data = DeviceUtil.createControllBoxJsonData(controllerBoxVo);
        byte[] frame = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, deviceList.get(position).getChannel(), data);
        return frame;
    }

    //清空所有蓝牙设备
    private void clearDevice() {
        // Swaps in empty lists before the reset and rebuild, so deviceListUpdate builds an adapter
        // with no entries.
        deviceList = new ArrayList<>();
        isBilinkList = new ArrayList<>();
        scanDeviceReset();
        deviceListUpdate();
    }

    //刷新当前页面显示
    @SuppressLint("SetTextI18n")
    private void initViewUI() {
        // Renames each entry as its type name plus its current index, so numbering closes the gaps
        // left by message 7 removals.
        mTitle.setText(getString(R.string.str_person_connect_devices, deviceList.size()));
        if (isScanned) {
            for (int i = 0; i < deviceList.size(); i++) {
                deviceList.get(i).setName(DeviceTypeUtil.getDeviceName(deviceList.get(i).getDEV_TYPE(), this) + i);
            }
        }
        if (!isAdmin) {
            mSuccess.setText(getString(R.string.success));
            mDialogTitle.setText(getString(R.string.str_person_msg_confirm_modify));
        } else {
            mSuccess.setText(getString(R.string.str_device_start_scan));
            mDialogTitle.setText(getString(R.string.str_person_input_network_key));
        }
    }
}
