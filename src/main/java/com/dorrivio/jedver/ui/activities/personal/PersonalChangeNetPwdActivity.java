/*
 * Lists the controller boxes and sensors stored in the local database, plus devices found by a BLE
 * scan, and writes either a network key or a toggled BILINK value to the entry the user picks. A
 * tap or long press calls scanDeviceOnClick. It drops the previously used device, connects,
 * requests the MTU and enables notifications, then writes the BILINK toggle at once (tap) or opens
 * the key dialog (long press). Every write goes through writeData, and writeListen waits up to one
 * second for a CRC-checked notification as the device's answer. The fields successed, position,
 * address, bleDevice and writeType carry one cycle's state across these asynchronous callbacks,
 * and deviceList and isBilinkList are indexed in parallel. With isAdmin the user types the key and
 * can scan; otherwise the key from the intent is confirmed and also saved to the database.
 */
package com.dorrivio.jedver.ui.activities.personal;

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
import com.dorrivio.jedver.adapter.account.DeviceListAdapter;
import com.dorrivio.jedver.adapter.account.DeviceListPagerAdapter;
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
import com.dorrivio.jedver.utils.common.ConnectLinstener;
import com.dorrivio.jedver.utils.common.WriteListen;
import com.dorrivio.jedver.utils.model.DeviceTypeUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.model.DeviceVoUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PersonalChangeNetPwdActivity extends BaseActivity {
    private static final int REQUEST_PERMISSION_CODE = 1000;
    private static final int REQUEST_ENABLE_BLUETOOTH = 100;
    private CustomTextView mTitle;
    private ConstraintLayout mDialogView;
    private CustomTextView mDialogTitle;
    private CustomTextView mDialogNetPwd;
    private EditText mDialogEdit;
    private ImageView mClearNetPwd;
    private CustomTextView mDialogNotify;
    private Button mCancle;
    private Button mSure;
    private ViewPager mDeviceList;
    private IndicatorView mPage;
    private ImageView mScanBg;
    private ImageView mBack;
    private Button mSuccess;
    private BluetoothAdapter mBluetoothAdapter;
    private User user;
    private DeviceListPagerAdapter listPagerAdapter;
    private Dialog mDialog;
    private Handler mHandler;
    private Animation mScanAnimation;
    /**
     * From the intent extra; admins type a new key of at least 8 characters and can scan, others
     * only confirm the key passed in netPwd, which is then stored in the database.
     */
    private boolean isAdmin;
    private BLProgressDialog mBlProgressDialog;
    public static final String SETNETPWD = "SETNETPWD";
    public static final String SETBILINK = "SETBILINK";
    /**
     * Set to SETNETPWD or SETBILINK just before a write, so onResponse knows which kind of command
     * the device confirmed.
     */
    private String writeType = "";
    private String bleOprateStatus = "";
    private String bleConnectSatus = "";
    /**
     * Starts as the intent extra of the same name; for admins it is overwritten with the dialog
     * text right before the write.
     */
    public String netPwd = "";
    private byte[] response;
    private ConnectLinstener connectLinstener;
    private BleDevice bleDevice;
    private WriteListen writeListen;
    private byte[] data;
    private String address;
    /**
     * Index into deviceList and isBilinkList of the entry being configured; set in
     * scanDeviceOnClick and read by the key dialog, onResponse and handler message 7.
     */
    private int position;
    /**
     * Set to the number of database entries in initData; addDeviceVo has its own parameter of the
     * same name.
     */
    private int num=0;
    private int lastIndexPage;
    /**
     * One-second response timeout started by onWriteSuccess and disposed when a verified
     * notification arrives; onDestroy also disposes it.
     */
    private Disposable responseDisposable;
    private Disposable reconnectDisposable;
    /**
     * Becomes true on the first scan request; from then on initViewUI renames every entry.
     */
    private boolean isScanned=false;
    /**
     * True from the scan request until onScanFinished or a cancel; decides whether the button
     * starts or stops a scan.
     */
    private boolean isScan=false;
    /**
     * MAC of the device whose MTU request last succeeded; scanDeviceOnClick disconnects it when a
     * different device is picked.
     */
    private String oldMac="00";
    /**
     * true for a tap, which writes the BILINK toggle right after connecting; false for a long
     * press, which shows the key dialog instead.
     */
    private boolean isBilink=false;
    /**
     * Marks a disconnect started by scanDeviceOnClick itself, so onDisConnect consumes the flag
     * instead of ending the cycle that is just starting.
     */
    private boolean isDisConnected=false;
    private boolean successed =true;
    /**
     * Entries shown in the pager; isBilinkList holds the last confirmed BILINK state at the same
     * index and must be added to and removed from in step.
     */
    private List<DeviceVo> deviceList=new ArrayList<>();
    /**
     * Holds only the database entries and is never shrunk, so scan results with one of their MACs
     * are skipped even after the entry left deviceList.
     */
    private List<DeviceVo> addDeviceList=new ArrayList<>();
    private List<Boolean> isBilinkList=new ArrayList<>();

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies titles, names and button texts from the current resources; because this
        // callback runs instead of a restart, the lists and BLE state carry over.
        initViewUI();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_change_net_pwd);
        // initData runs first because initView builds the pager from deviceList; initDialog must
        // precede initView, which fills the dialog's texts and listeners, and initView creates
        // mBlProgressDialog used by the listeners from initListen.
        initData();
        findView();
        initDialog();
        initView();
        initBle();
        initListen();
        initHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBlProgressDialog != null && mBlProgressDialog.isShowing()) {
            mBlProgressDialog.dismiss();
        }
        // Cancels any running scan and drops every connection. The timers are disposed and the
        // handler is cleared so a delayed message 1 or 7 cannot act after destroy.
        if (BleManager.getInstance().getScanSate().equals(BleScanState.STATE_SCANNING)) {
            BleManager.getInstance().cancelScan();
        }
        BleManager.getInstance().disconnectAllDevice();
        if (responseDisposable != null) responseDisposable.dispose();
        if (reconnectDisposable != null) reconnectDisposable.dispose();
        mHandler.removeCallbacksAndMessages(null);
    }

    private void initData(){
        isAdmin =getIntent().getBooleanExtra("isAdmin",false);
        netPwd=getIntent().getStringExtra("netPwd");
        user= DaoSessionUtils.getDaoInstance().getUserDao().load(JedverApplication.getUserUtil().getUserId());
        List<ControllerBox> controllerBoxes=DaoSessionUtils.getDaoInstance().getControllerBoxDao().loadAll();
        List<Sensor> sensors=DaoSessionUtils.getDaoInstance().getSensorDao().loadAll();
        Device device;
        DeviceVo deviceVo;
        // Each controller box, except device types 64, 65, 66 and 67, and then each sensor adds
        // one entry to deviceList and addDeviceList and a false BILINK state to isBilinkList.
        for(ControllerBox controllerBox:controllerBoxes){
            device=DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
            if(device.getDEV_TYPE()==64||device.getDEV_TYPE()==65||device.getDEV_TYPE()==66||device.getDEV_TYPE()==67){
                continue;
            }
            deviceVo= DeviceVoUtil.createDeviceVo(controllerBox,device);
            deviceList.add(deviceVo);
            isBilinkList.add(false);
            addDeviceList.add(deviceVo);
        }
        for(Sensor sensor:sensors){
            device=DaoSessionUtils.getDaoInstance().getDeviceDao().load(sensor.getDeviceId());
            deviceVo= DeviceVoUtil.createDeviceVo(sensor,device);
            deviceList.add(deviceVo);
            isBilinkList.add(false);
            addDeviceList.add(deviceVo);
        }
        num=deviceList.size();
        mScanAnimation=AnimationUtils.loadAnimation(PersonalChangeNetPwdActivity.this,R.anim.push_left_in);
    }

    private void findView(){
        mTitle=findViewById(R.id.person_change_new_pwd_tv_title);
        mDeviceList=findViewById(R.id.person_change_new_pwd_vp_device_list);
        mPage=findViewById(R.id.person_change_new_pwd_iv_device_indicator);
        mScanBg=findViewById(R.id.person_change_new_pwd_im_scan_bg);
        mBack=findViewById(R.id.person_change_new_pwd_im_back);
        mSuccess=findViewById(R.id.person_change_new_pwd_bt_success);
    }

    private void initDialog(){
        mDialog=new Dialog(PersonalChangeNetPwdActivity.this,R.style.MessageAlertDialog);
        mDialogView=(ConstraintLayout) LayoutInflater.from(PersonalChangeNetPwdActivity.this).inflate(R.layout.net_pwd_dialog,null,false);
        mDialogTitle=mDialogView.findViewById(R.id.person_change_net_pwd_tv_title);
        mDialogNetPwd=mDialogView.findViewById(R.id.person_change_net_pwd_tv_net_pwd);
        mDialogEdit=mDialogView.findViewById(R.id.person_change_net_pwd_et_net_pwd);
        mClearNetPwd=mDialogView.findViewById(R.id.person_change_net_pwd_im_clear_net_pwd);
        mDialogNotify=mDialogView.findViewById(R.id.person_change_net_pwd_tv_notify);
        mCancle=mDialogView.findViewById(R.id.person_change_net_pwd_bt_cancle);
        mSure=mDialogView.findViewById(R.id.person_change_net_pwd_bt_sure);
        mDialog.setContentView(mDialogView);
        mClearNetPwd.setOnClickListener(v -> mDialogEdit.setText(""));
        // initView later replaces this listener with one that also hides the progress dialog and
        // frees the busy flag.
        mCancle.setOnClickListener(v -> {
            mDialog.dismiss();
        });
        // The dialog is centred and as wide as the screen, its height taken from a dimension
        // resource; touches outside do not close it.
        Window window=mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp=window.getAttributes();
        lp.x=0;
        lp.y=0;
        lp.width=getResources().getDisplayMetrics().widthPixels;
        mDialog.setCanceledOnTouchOutside(false);
        // Closing with the back key ends the cycle the same way the Cancel button does, so another
        // device can be picked.
        mDialog.setOnCancelListener(dialog -> {
            mBlProgressDialog.dismiss();
            successed =true;
        });
        lp.height=getResources().getDimensionPixelOffset(R.dimen.dimX_500px);
        window.setAttributes(lp);
    }

    private void initView(){
        mTitle.setText(getString(R.string.str_person_connect_devices,deviceList.size()));
        mDialogNotify.setText("");
        // Non-admins get a plain confirmation dialog with the key fields hidden, no back arrow,
        // and a bottom button that just finishes.
        if(!isAdmin){
            mSuccess.setText(getString(R.string.success));
            mDialogTitle.setText(getString(R.string.str_person_msg_confirm_modify));
            mDialogNetPwd.setVisibility(View.INVISIBLE);
            mDialogEdit.setVisibility(View.INVISIBLE);
            mClearNetPwd.setVisibility(View.INVISIBLE);
            mBack.setVisibility(View.GONE);
            mSuccess.setOnClickListener(v -> {
                finish();
            });
        }else{
            // Admins get a scan button and a back arrow, and the dialog asks for the key.
            mSuccess.setText(getString(R.string.str_device_start_scan));
            mBack.setOnClickListener(v -> {
                finish();
            });
            mDialogTitle.setText(getString(R.string.str_person_input_network_key));
            mSuccess.setOnClickListener(v->{
                if(isAdmin){
                    if (openBLE()) {
                        if (!isScan) {
                            // The scan is started through handler message 1 after 100 ms. A second
                            // press cancels the scan only if the BLE state is still scanning.
                            // Otherwise the press does nothing; isScan is cleared when the scan finishes.
                            mHandler.sendEmptyMessageDelayed(1,100);
                            isScan = true;
                            isScanned=true;
                        } else {
                            if (BleManager.getInstance().getScanSate().equals(BleScanState.STATE_SCANNING)) {
                                BleManager.getInstance().cancelScan();
                                isScan = false;
                            }
                        }
                    }
                }else{
                    finish();
                }
            });
        }
        mSure.setOnClickListener(v -> {
            if(isAdmin){
                // For admins an empty key or one shorter than 8 characters only shows a message
                // inside the dialog; the dialog stays open and nothing is sent.
                if(mDialogEdit.getText().toString().isEmpty()){
                    mDialogNotify.setText(getString(R.string.str_person_network_key_cannot_be_empty));
                    return;
                }else if(mDialogEdit.getText().toString().length()<8){
                    mDialogNotify.setText(getString(R.string.str_person_network_key_length));
                    return;
                }
            }
            mDialog.dismiss();
            if(openBLE()){
                    if(isAdmin){
                        netPwd=mDialogEdit.getText().toString();
                    }
                    // Message 7 removes the entry at position from the list; because it is handled
                    // on the main looper after this listener returns, deviceList.get(position)
                    // below still reads the entry that was just written.
                    setNetPwd(netPwd,position);
                    mHandler.sendEmptyMessage(7);
                // Non-admins also store the key locally, before any device reply: for types 64 to
                // 67 every Device row with the entry's MAC is updated, for other types the single
                // row whose ADR_S equals the entry's getAdrs value.
                if(!isAdmin){
                    DeviceVo deviceVo=deviceList.get(position);
                    if(deviceVo.getDEV_TYPE()==64||deviceVo.getDEV_TYPE()==65||deviceVo.getDEV_TYPE()==66||deviceVo.getDEV_TYPE()==67){
                        List<Device> devices=DaoSessionUtils.getDaoInstance().getDeviceDao().queryBuilder().where(DeviceDao.Properties.MAC.eq(deviceVo.getMAC())).build().list();
                        for(Device device:devices){
                            device.setNET_PSW(netPwd);
                            DaoSessionUtils.updateDbBean(device);
                        }
                    }else{
                        Device device=DaoSessionUtils.getDaoInstance().getDeviceDao().queryBuilder().where(DeviceDao.Properties.ADR_S.eq(deviceVo.getAdrs())).build().unique();
                        device.setNET_PSW(netPwd);
                        DaoSessionUtils.updateDbBean(device);
                    }
                }
            }
        });
        // Replaces the listener set in initDialog; besides closing the dialog it hides the
        // progress dialog and frees the busy flag.
        mCancle.setOnClickListener(v -> {
            mDialog.dismiss();
            mBlProgressDialog.dismiss();
            successed =true;
        });

        // Created before deviceListUpdate and before any click can start a cycle, since every BLE
        // callback writes its status into it.
        mBlProgressDialog=BLProgressDialog.createDialog(PersonalChangeNetPwdActivity.this,null);
        deviceListUpdate();
    }

    private void initViewUI(){
        mTitle.setText(getString(R.string.str_person_connect_devices,deviceList.size()));
        // Once a scan has been started, each entry is renamed to DeviceTypeUtil.getDeviceName plus
        // its current index, e.g. the entry at index 3 gets the suffix 3.
        if(isScanned){
            for(int i=0;i<deviceList.size();i++){
                deviceList.get(i).setName(DeviceTypeUtil.getDeviceName(deviceList.get(i).getDEV_TYPE(),PersonalChangeNetPwdActivity.this)+i);
            }
        }
        if(!isAdmin){
            mSuccess.setText(getString(R.string.success));
            mDialogTitle.setText(getString(R.string.str_person_msg_confirm_modify));
        }else{
            mSuccess.setText(getString(R.string.str_device_start_scan));
            mDialogTitle.setText(getString(R.string.str_person_input_network_key));
        }

    }


    private void initBle() {
        // The adapter is used only to turn MAC strings into remote devices for BleManager.
        mBluetoothAdapter = getBluetoothAdapter();
    }

    private void initListen(){
        // Receives connection events from connect and from tryToConnect and moves the cycle on:
        // connect, MTU, notify, then BILINK write or key dialog.
        connectLinstener=new ConnectLinstener() {
            @Override
            public void onStartConnect() {
                mBlProgressDialog.setMessage(getString(R.string.str_device_try_to_connect));
                mBlProgressDialog.show();
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                successed =true;
                mBlProgressDialog.setMessageDelayMiss(getString(R.string.str_device_connect_failed));
            }

            @Override
            public void onConnectSuccess() {
                // Waits 100 ms after connecting before requesting the MTU, using the bleDevice
                // field set in scanDeviceOnClick.
                Observable.timer(100, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            setMtu(bleDevice);
                        },e->{});
            }

            @Override
            public void onDisConnect(String mac) {
                // A disconnect started for the previously used device only clears isDisConnected;
                // any other disconnect frees the busy flag.
                if(isDisConnected){
                    isDisConnected=false;
                }else{
                    successed =true;
                }
            }

            @Override
            public void onSetMtuSuccess() {
                // Notifications are enabled before any write so the device's reply can reach
                // onCharacteristicChanged; oldMac is recorded so picking another device later
                // disconnects this one.
                setNotify(bleDevice);
                oldMac=bleDevice.getMac();
                mBlProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
                if(isBilink){
                    setBiLink(bleDevice,position);
                }else{
                    mDialog.show();
                }
            }
        };

        writeListen=new WriteListen() {
            @Override
            public void onWriteSuccess() {
                mBlProgressDialog.setMessage(getString(R.string.str_device_configured_has_sended));
                // Starts a 1000 ms wait after the last packet; if no CRC-valid notification
                // disposes it first, the cycle ends with a configuration-failed message.
                responseDisposable=
                        Observable.timer(1000,TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            successed =true;
                            mBlProgressDialog.setMessageDelayMiss(getString(R.string.str_device_configuration_failed));
                        },e->{});
            }

            @Override
            public void onWriteFail() {
                successed =true;
                mBlProgressDialog.setMessageDelayMiss(getString(R.string.str_device_configured_fail));
            }

            @Override
            public void onResponse(byte[] response) {
                successed =true;
                switch (writeType){
                    case SETNETPWD:
                        break;
                    case SETBILINK:
                        // Only a confirmed SETBILINK flips the stored state at position, so the
                        // next tap sends the opposite value; e.g. false becomes true and
                        // deviceBilink then sends "00".
                        isBilinkList.set(position,!isBilinkList.get(position));
                        break;
                }
                mBlProgressDialog.setMessageDelayMiss(getString(R.string.str_device_configuration_succeeded));
            }
        };
    }

    private void deviceListUpdate() {
        // Rebuilt from scratch on every call so pages, indicator and listeners match the current
        // deviceList; an empty list uses the constructor without a list.
        if (deviceList.size()>0) {
            listPagerAdapter = new DeviceListPagerAdapter(PersonalChangeNetPwdActivity.this, 12,deviceList,"");
        } else {
            listPagerAdapter = new DeviceListPagerAdapter(PersonalChangeNetPwdActivity.this, 12,"");
        }
        // Only page 0's list adapter gets a listener here; other pages get one in onPageSelected.
        // The list index is page times MAX_ITEM_SIZE plus row, e.g. row 3 on page 2 is 2 times
        // MAX_ITEM_SIZE plus 3.
        listPagerAdapter.getmAdapter().get(0).setListener(new DeviceListAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                scanDeviceOnClick(mDeviceList.getCurrentItem()*DeviceListPagerAdapter.MAX_ITEM_SIZE+position,true);
            }

            @Override
            public void onLongClick(int position) {
                scanDeviceOnClick(mDeviceList.getCurrentItem()*DeviceListPagerAdapter.MAX_ITEM_SIZE+position,false);
            }
        });
        mDeviceList.setAdapter(listPagerAdapter);
        // Cleared first because this method runs again after each removal; otherwise page
        // listeners would pile up on the same ViewPager.
        mDeviceList.clearOnPageChangeListeners();
        mDeviceList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPage.setCurrentIndicator(position);
                // Attaches the click listener to the list adapter of the newly shown page, using
                // the selected page index for the list index.
                listPagerAdapter.getmAdapter().get(mDeviceList.getCurrentItem()).setListener(new DeviceListAdapter.OnClickListener() {
                    @Override
                    public void onClick(int position1) {
                        scanDeviceOnClick(position*DeviceListPagerAdapter.MAX_ITEM_SIZE+position1,true);
                    }

                    @Override
                    public void onLongClick(int position1) {
                        scanDeviceOnClick(position*DeviceListPagerAdapter.MAX_ITEM_SIZE+position1,false);
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mPage.setIndicatorCount((listPagerAdapter.getmAdapter()).size());
    }

    private void scanDeviceOnClick(int position,boolean isBilink){
        if (!successed){
            mBlProgressDialog.show();
            return;
        }
        // successed is the busy flag: false while one connect-and-write cycle runs. Every ending
        // (connect failure, an MTU failure, an unexpected disconnect, write failure, a verified
        // response, the response timeout, closing the key dialog, or Bluetooth off) sets it back
        // to true. A click meanwhile only re-shows the progress dialog.
        successed =false;
        this.isBilink=isBilink;
        if (openBLE()) {
                    // A running scan is stopped before connecting, and isScan is cleared so the
                    // button starts a new scan next time.
                    if (BleManager.getInstance().getScanSate().equals(BleScanState.STATE_SCANNING)) {
                        BleManager.getInstance().cancelScan();
                        isScan = false;
                    }
                    DeviceVo deviceVo=deviceList.get(position);
                    this.position=position;
                    address = deviceVo.getMAC();
                    bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(deviceVo.getMAC()));
                    // Picking a device other than oldMac disconnects the old one if it is still
                    // connected and sets isDisConnected; picking the same device leaves the flag
                    // as it was.
                    if(!address.equals(oldMac)){
                       if(!"".equals(oldMac)){
                           if(BleManager.getInstance().isConnected(oldMac)){
                               BleManager.getInstance().disconnect(BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(oldMac)));
                               isDisConnected=true;
                           }else{
                               isDisConnected=false;
                           }
                        }
                    }

                // After a disconnect started here the connect waits 500 ms; the timer is kept in
                // reconnectDisposable so onDestroy can cancel it.
                if(!isDisConnected){
                    tryToConnect();
                }else{
                    reconnectDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                tryToConnect();
                            },e->{});
                }
        } else {
            successed =true;
        }
    }


    private void clearDevice(){
        // Replaces both parallel lists with empty ones but keeps addDeviceList, so database
        // devices stay filtered from later scans; scanDeviceReset works on the old adapter before
        // deviceListUpdate builds a new one.
        deviceList=new ArrayList<>();
        isBilinkList=new ArrayList<>();
        scanDeviceReset();
        deviceListUpdate();
    }

    private void scanDeviceReset(){
        // Resets the current pager adapter and shows the first page.
        listPagerAdapter.reSet();
        mDeviceList.setCurrentItem(0);
    }

    private void tryToConnect(){
        // An existing connection skips BleManager.connect: the listener's start and success calls
        // are made directly, so the MTU and notify steps still run.
        if(BleManager.getInstance().isConnected(address)){
            connectLinstener.onStartConnect();
            connectLinstener.onConnectSuccess();
        }else{
            connect(address);
        }
    }
    private void connect(String address){
        // Forwards each BleGattCallback event to connectLinstener; a disconnect is passed on with
        // the device's MAC only.
        BleManager.getInstance().connect(address, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                if(connectLinstener!=null){
                    connectLinstener.onStartConnect();
                }
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                if(connectLinstener!=null){
                    connectLinstener.onConnectFail(bleDevice,exception);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                if(connectLinstener!=null){
                    connectLinstener.onConnectSuccess();
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                if(connectLinstener!=null){
                    connectLinstener.onDisConnect(bleDevice.getMac());
                }
            }
        });
    }


    private void setNotify(BleDevice device){
            // Listens on the same service and characteristic UUIDs that writeData writes to, so
            // the device's replies arrive here.
            BleManager.getInstance().notify(
                    device,
                    "0000fff0-0000-1000-8000-00805f9b34fb",
                    "0000fff2-0000-1000-8000-00805f9b34fb",
                    new BleNotifyCallback() {
                        @Override
                        public void onNotifySuccess() {
                        }

                        @Override
                        public void onNotifyFailure(BleException exception) {
                        }

                        @Override
                        public void onCharacteristicChanged(byte[] data) {
                            //核验数据
                            if (DeviceUtil.crc16(data)) {
                                // Frames that fail DeviceUtil.crc16 are ignored and the timeout
                                // keeps running; a valid frame cancels the one-second timeout
                                // before reporting success, so only one outcome is reported.
                                if(!responseDisposable.isDisposed()){
                                    responseDisposable.dispose();
                                }
                                if(writeListen!=null){
                                    writeListen.onResponse(data);
                                }
                            }

                        }

                    });
    }
    private void setMtu(BleDevice device){
        // Requests an MTU of 247. Only onMtuChanged continues the flow. A failure ends the cycle
        // and reports a connect failure.
        BleManager.getInstance().setMtu(device, 247, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                successed =true;
                mBlProgressDialog.setMessageDelayMiss(getString(R.string.str_device_connect_failed));
            }

            @Override
            public void onMtuChanged(int mtu) {
                if(connectLinstener!=null){
                    connectLinstener.onSetMtuSuccess();
                }
            }
        });
    }
    private void startScan(){
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                // Plays the push-left animation on the scan background and turns the button into a
                // stop button.
                mScanBg.startAnimation(mScanAnimation);
                mSuccess.setText(getText(R.string.str_device_stop_scan));

            }

            @Override
            public void onScanning(BleDevice result) {

                // Only named devices whose name contains "JD" but not "JD_L55" are taken; a MAC
                // already in addDeviceList or deviceList is skipped, so each device is added once,
                // with check and add under the activity lock.
                if (!"".equals(result.getName())&&result.getName()!=null) {

                    if(result.getName().indexOf("JD")>=0&&result.getName().indexOf("JD_L55")<0){
                        synchronized (PersonalChangeNetPwdActivity.this){
                            for(DeviceVo deviceVo:addDeviceList){
                                if(deviceVo.getMAC().equals(result.getMac())){
                                    return;
                                }
                            }
                            for(DeviceVo deviceVo:deviceList){
                                if(deviceVo.getMAC().equals(result.getMac())){
                                    return;
                                }
                            }
                            addDevice(result);
                        }
                    }

                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // Clears isScan so the next button press starts a new scan, and the button now
                // offers a restart.
                mScanBg.clearAnimation();
                mSuccess.setText(getText(R.string.str_device_restart_scan));
                isScan=false;

            }
        });
    }

    private void initHandler(){
        // Runs on the main looper; message 1 starts the scan requested by the button, 2 to 6
        // update the pager, progress and key dialogs, and 7 removes the entry just configured.
        mHandler=new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 1:
                        startScan();
                        isScan=true;
                        break;
                    case 2:
                        // Expects the DeviceVo as a Serializable under the key "device", then
                        // refreshes the indicator and the title count.
                        listPagerAdapter.addDevice((DeviceVo) msg.getData().getSerializable("device"));
                        mPage.setIndicatorCount((listPagerAdapter.getmAdapter()).size());
                        mTitle.setText(getString(R.string.str_device_scan_devices,deviceList.size()));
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
                        // Removes the entry at position from both parallel lists, rebuilds the
                        // pager and returns to the page shown before, capped by the new page
                        // count: e.g. from page 4 with 3 pages left, lastIndexPage becomes 3.
                        deviceList.remove(position);
                        isBilinkList.remove(position);
                        lastIndexPage=mDeviceList.getCurrentItem();
                        deviceListUpdate();
                        if(listPagerAdapter.getmAdapter().size()<lastIndexPage){
                            lastIndexPage=listPagerAdapter.getmAdapter().size();
                        }
                        mDeviceList.setCurrentItem(lastIndexPage);
                        mPage.setIndicatorCount((listPagerAdapter.getmAdapter()).size());
                        mTitle.setText(getString(R.string.str_device_scan_devices,deviceList.size()));
                        break;
                }
            }
        };
    }


    private void addDevice(BleDevice result){
            byte[] data = result.getScanRecord();
            // Devices whose scan result has no scan record are ignored.
            if (data == null) {
                return;
            }
            String str = DeviceUtil.bytesToHex(data);
            // The type is read from the hex string 4 characters after the last "02": for
            // "0A02FF52" the last "02" is at 2, i becomes 6 and "52" parses to type 82.
            int i = str.lastIndexOf("02") + 4;//起始位置
            // A record too short to hold two hex characters at that point is dropped.
            if (i + 2 > str.length()) {
                return;
            }
            int dev_Type = Integer.parseInt(str.substring(i, i + 2),16);
            // The device type decides how many channels the device has
            if(dev_Type!=82
                    &&dev_Type!=84
                    &&dev_Type!=86
                    &&dev_Type!=91){
                // Type 82 gives 6 entries, types 84, 86 and 91 give 2, any other type gives 1.
                addDeviceVo(1,dev_Type,result);
            }else if(dev_Type==82){
                addDeviceVo(6,dev_Type,result);
            }else{
                addDeviceVo(2,dev_Type,result);
            }
    }


    private void addDeviceVo(int num, int dev_type,BleDevice bleDevice) {
        // Adds one entry per channel, numbered from 0, all sharing the scanned MAC and an empty
        // address. Each name ends with the list size at that moment, e.g. with 4 entries a type-82
        // device gets suffixes 4 to 9.
        for (int k = 0; k < num; k++) {
            DeviceVo deviceVo = new DeviceVo();
            deviceVo.setChannel(k);
            deviceVo.setAdrs("");
            deviceVo.setName(DeviceTypeUtil.getDeviceName(dev_type,this) + deviceList.size());
            deviceVo.setDEV_TYPE(dev_type);
            deviceVo.setMAC(bleDevice.getMac());
            deviceList.add(deviceVo);
            isBilinkList.add(false);
            listPagerAdapter.addDevice(deviceVo);
            mPage.setIndicatorCount((listPagerAdapter.getmAdapter()).size());
            mTitle.setText(getString(R.string.str_device_scan_devices,deviceList.size()));
        }
    }

    private void setBiLink(BleDevice device,int position){
        // Writes to the connected bleDevice handed over from onSetMtuSuccess; the reply is matched
        // by writeType.
        writeType=SETBILINK;
        byte[] data=deviceBilink(position);
        writeData(device,data);
    }

    private void setNetPwd(String pwd,int position){
        // Sends a JSON body with only NET_PSW set, wrapped by DeviceUtil.modifyDevice with
        // JedverApplication.getCount(), 0 and the entry's channel; the target device is rebuilt
        // from address.
        writeType=SETNETPWD;
        mBlProgressDialog.setMessage(getString(R.string.str_person_issuing_network_key));
        mBlProgressDialog.show();
        ControllerBoxVo controllerBoxVo=new ControllerBoxVo();
        controllerBoxVo.setNET_PSW(pwd);
        String data= DeviceUtil.createControllBoxJsonData(controllerBoxVo);
        byte[] datas=DeviceUtil.modifyDevice(JedverApplication.getCount(),0,deviceList.get(position).getChannel(),data);
        writeData(BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(address)),datas);
    }

    private byte[] deviceBilink(int position){
        ControllerBoxVo controllerBoxVo=new ControllerBoxVo();
        // Sends the opposite of the last confirmed state: "00" when isBilinkList holds true, "01"
        // when it holds false. The stored state changes only when onResponse confirms it.
        if(isBilinkList.get(position)){
            controllerBoxVo.setBILINK("00");
        }else{
            controllerBoxVo.setBILINK("01");
        }

        String data= DeviceUtil.createControllBoxJsonData(controllerBoxVo);
        byte[] datas=DeviceUtil.modifyDevice(JedverApplication.getCount(),0,deviceList.get(position).getChannel(),data);
        return datas;
    }

    private void writeData(BleDevice device,byte[] data){
        // Writes to the same UUIDs setNotify listens on; a failure ends the cycle through
        // onWriteFail, while the final packet starts the response wait.
        BleManager.getInstance().write(
                device,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff2-0000-1000-8000-00805f9b34fb",
                data,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        //发送指令成功，这里只是触发响应，真正的成败由下位机给出
                        // Called once per packet; the response wait starts after the last one.
                        if(writeListen!=null&&current==total){
                            writeListen.onWriteSuccess();
                        }
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        if(writeListen!=null){
                            writeListen.onWriteFail();
                        }
                    }
                });

    }


}
