/*
 * Scans Bluetooth LE advertisements for boxes or sensors, picked by the "deviceType" extra, and
 * registers the one the user drags onto a room card. addDevice parses results on an executor
 * thread, saves them as ScanDevice rows and posts them to the main-thread Handler for the pager.
 * tryToConnect runs connect, MTU, notifications and a search write; each CRC-valid reply enters
 * WriteListen.onResponse, a state machine on opareteType and sensorOpareteType that sends the next
 * frame. setBox or saveSensor stores the entities, and upDateDeviceName names and uploads them.
 * Per-MAC maps and fields such as scanDevice, newRoom, data and response hold the single operation
 * in progress.
 */
package com.dorrivio.jedver.ui.activities.device;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.clj.fastble.scan.BleScanRuleConfig;
import com.google.gson.Gson;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.adapter.device.add.AddDeviceRoomAdapter;
import com.dorrivio.jedver.adapter.device.add.AddDeviceRoomBoxDeviceAdapter;
import com.dorrivio.jedver.adapter.device.add.AddDeviceRoomSensorDeviceAdapter;
import com.dorrivio.jedver.adapter.device.add.AddDeviceSelectRoomAdapter;
import com.dorrivio.jedver.adapter.device.common.DeviceListAdapter;
import com.dorrivio.jedver.adapter.device.common.DeviceListPagerAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.gateway.GateWayUtil;
import com.dorrivio.jedver.gateway.ReportBleDevice;
import com.dorrivio.jedver.gateway.ResPonseData;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.BodySensorDao;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneData;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneDataDao;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.DeviceDao;
import com.dorrivio.jedver.greendao.jedver.db.GateWay;
import com.dorrivio.jedver.greendao.jedver.db.OffData;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.ScanDevice;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.SensorDao;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyData;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyDataDao;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyName;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyNameDao;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyTime;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyTimeDao;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.greendao.jedver.db.vo.BodySensorVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.Data;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyData;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyTime;
import com.dorrivio.jedver.greendao.jedver.db.vo.RelaySensorVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.RoomList;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.net.response.DeviceResponse;
import com.dorrivio.jedver.net.response.ListResponseData;
import com.dorrivio.jedver.net.response.OffLineDataBody;
import com.dorrivio.jedver.net.response.ResponseUtil;
import com.dorrivio.jedver.ui.activities.main.MainAScenceAdjustBrightnessActivity;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.FlowLayout;
import com.dorrivio.jedver.ui.customView.IndicatorView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.ui.customView.recycPageView.PageMenuLayout;
import com.dorrivio.jedver.ui.customView.recycPageView.holder.AbstractHolder;
import com.dorrivio.jedver.ui.customView.recycPageView.holder.PageMenuViewHolderCreator;
import com.dorrivio.jedver.utils.common.CommonUtils;
import com.dorrivio.jedver.utils.common.ConnectLinstener;
import com.dorrivio.jedver.utils.common.SPUtil;
import com.dorrivio.jedver.utils.common.WriteListen;
import com.dorrivio.jedver.utils.model.BodySensorUtil;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceTypeUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.model.OffDataUtil;
import com.dorrivio.jedver.utils.model.SensorUtil;
import com.dorrivio.jedver.utils.ui.SpaceFilter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Handles its own button clicks in onClick by view id, including the cancel, confirm and clear
 * buttons inside the name dialog, which setDialog wires to this activity.
 */
public class DeviceAddActivity extends BaseActivity implements View.OnClickListener{



    /**
     * 定义log标识
     */
    private final static String TAG = "AddDevice";

    /**
     * 发送成功的标志
     */
    public final static String WRITESUCCESS = "WRITESUCCESS";

    /**
     * 发送失败的标志
     */
    public final static String WRITEFAIL = "WROTEFAIL";

    /**
     * 连接成功的标志
     */
    public final static String CONNECTED = "CONNECTED";

    /**
     * 断开成功的标志
     */
    public final static String DISCONNECTED = "DISCONNECTIED";

    /**
     * 设备返回的标志
     */
    public final static String RESPONSE = "RESPONSE";

    /**
     * 设备连接中的标志
     */
    public final static String CONNECTING ="CONNECTING";

    /**
     * 校验网络密码常量
     */
    private static final String VERIFYNETPWD = "VERIFYNETPWD";

    /**
     * 换组状态变量
     */
    private static final String CHANGEROOM = "CHANGEROOM";

    /**
     * 配置中继模块地址常量
     */
    private static final String CONFRELAYADRS = "CONFRELAYADRS";

    /**
     * 盒子换组常量
     */
    private static final String BOXCHANGROOM = "BOXCHANGEROOM";

    /**
     * 设备闪烁常量
     */
    private static final String DEVICEBILINK = "DEVICEBILINK";

    /**
     * 传感器换组
     */
    private static final String SENSORCHANGEROOM= "SENSORCHANGEROOM";

    /**
     * 开始搜索传感器按键
     */
    private static final String SENSORSEARCHKEY = "SENSORSEARCHKEY";

    /**
     * 传感器配置传感器字段
     */
    private static final String SENSORSETFEILD = "SENSORSETFEILD";

    /**
     * 传感器设置自定义按键
     */
    private static final String SENSORSETKEY = "SENSORSETKEY";

    /**
     * 传感器自定义按键名称
     */
    private static final String SENSORSETKEYNAME = "SENSORSETKEYNAME";

    /**
     * 设置传感器按键时间
     */
    private static final String SENSORSETKEYTIME = "SENSORSETKEYTIME";

    /**
     * 标题栏标题
     */
    private CustomTextView mTitle;

    /**
     * 暂时跳过
     */
    private CustomTextView mPass;

    /**
     * 开灯惊喜
     */
    private CustomTextView mLightEnjoying;

    /**
     * 提示标题
     */
    private CustomTextView mNotify;

    /**
     * 开始/停止扫描Button
     */
    private Button mSuccess;

    private Button mSure;

    /**
     * 扫描动画控件
     */
    private ImageView mScanDeviceBg;

    /**
     * 扫描动画
     */
    private Animation mScanAnimation;

    private Animation animation;

    /**
     * 弹出dialog层
     */
    private Dialog setNameDialog;

    private Dialog mSureDialog;

    /**
     * 输入设备名Edittext
     */
    private EditText mDeviceName;


    /**
     * 灯光指示器
     */
    private IndicatorView mDeviceIndicatorView;

    /**
     * 房间管理指示器
     */
    private IndicatorView mRoomIndicatorView;

    private RelativeLayout mSureLayout;

    /**
     * 清除设备名按钮
     */
    private ImageView mClearDeviceName;

    /**
     * 确认设置设备名Button
     */
    private Button mSetDeviceName;

    /**
     * 取消按钮
     */
    private Button mCancel;

    /**
     *取消选组按钮
     */
    private Button mSelectRoomCancel;

    /**
     *确认选组按钮
     */
    private Button mSelectRoomSure;

    /**
     * 灯光设备List
     */
    private RecyclerView mDeviceListRv;

    /**
     * 组内设备List
     */
    private RecyclerView mRoomListRv;

    /**
     * 选择房间List
     */
    private RecyclerView mSelectRoomList;

    /**
     * 推荐名称列表
     */
    private FlowLayout mDeviceNameRecList;

    /**
     * 推荐名称区域
     */
    private ConstraintLayout mDeviceNameRecView;

    /**
     * 搜索到的设备ViewPager
     */
    private ViewPager mDeviceListViewPager;

    /**
     * 组内设备分页layout
     */
    private PageMenuLayout<RoomList> mRoomLayout;

    /**
     * 弹出DialogView
     */
    private LinearLayout mSelectRoomLayout;
    private IntentFilter intentFilter;
    /**
     * Registered in initBleManager during onCreate and unregistered in onDestroy. It reacts only
     * to the adapter turning off, and then resets the scan flag, the animation and the button
     * text.
     */
    private BlueToothStateReceiver mBlueToothStateReceiver;
    /**
     * 定义权限申请码
     */
    private static  final int REQUEST_PERMISSION_CODE = 1000;

    private boolean isFirstRequestPermission =true;
    private int Scount =0;

    /**
     * 打开蓝牙请求码
     */
    private static final int REQUEST_ENABLE_BLUETOOTH = 100;
    /**
     * Lock for addDevice. Scan callbacks hand each result to a pool thread, so several results can
     * be parsed at once; holding this lock makes the macList check and the appends to macList,
     * mScanDeviceList and isBilinkList one step per result.
     */
    private final Object object = new Object();
    private boolean isResponsed = false;

    private String bleOprateStatus = "";
    private String bleConnectSatus = "";
    private String writeType ="";

    /**
     * Read once in initData. It selects the User row whose net password is compared and written to
     * devices, and it filters the default-room query.
     */
    private long userId;
    private boolean isCancelOpearate = false;
    private boolean sensorSetFlag =true;
    private String sensorSetType = "";

    private int connectCount = 0;

    //控制消息的生产
    private Message message = new Message();
    private Bundle bundle = new Bundle();
    /**
     * Main-looper Handler that moves work from scan threads and click paths onto the UI thread.
     * Codes: 1 starts a scan, 2 and 3 add the ScanDevice in the bundle to the pager, 4 cancels the
     * scan, 8 sets progress text, 16 closes the progress dialog, 17 sets the alert text, 32 and 34
     * show and hide the room picker, 33 shows the name dialog.
     */
    private Handler scanceHandler;
    private RelaySensorVo relaySensorVo = new RelaySensorVo();
    /**
     * MAC of the device whose connection last started; onStartConnect sets it. scanDeviceOnClick
     * compares it with the new target and, when they differ, disconnects the old device and drops
     * its per-MAC state. The initial empty string skips that step on the first tap.
     */
    private String oldMac ="";
    /**
     * Adapter for the room-picker dialog, built over roomNames; the picker's cancel button calls
     * initPosition on it to drop the pick.
     */
    private AddDeviceSelectRoomAdapter addDeviceSelectRoomAdapter;

    /**
     * MACs already handled in this scan. addBox, addMot and addSensor record a MAC on its first
     * sighting, so repeated advertisements from the same device are ignored. clearDevice rebuilds
     * it before each scan from the registered ScanDevice rows.
     */
    private List<String> macList = new ArrayList<>();
    private List<ScanDevice> mBoxList = new ArrayList<>();
    /**
     * Unregistered devices shown in the pager. It stays index-aligned with isBilinkList and
     * deviceNum indexes both, so every append or removal is done on both lists together.
     */
    private List<ScanDevice> mScanDeviceList = new ArrayList<>();
    private List<ScanDevice> mSensorList = new ArrayList<>();
    /**
     * Replaced each time scanDeviceUpdate runs. The Handler, moveDevice and initViewUI use
     * whichever instance is current, so it must be rebuilt after mScanDeviceList is replaced.
     */
    private DeviceListPagerAdapter listPagerAdapter;
    /**
     * Kept so scanDeviceUpdate can remove the previous page listener before adding a new one;
     * without that, every rebuild would stack another listener on the same ViewPager.
     */
    private ViewPager.OnPageChangeListener mDevicePageListener;
    /**
     * Mode string, "ControllerBox" or "Sensor"; setup, scanning, configuring and naming all branch
     * on it. It must not be null, since initData calls equals on it for every room.
     */
    private String device;
    /**
     * All Room rows from loadAll, not filtered by user. selectRoom searches it by name and
     * initData builds one room card per entry in this order.
     */
    private List<Room> rooms;
    /**
     * newRoom is the room picked by the last drop; its group id goes into every configuration
     * frame, and its name selects the room card and the suggestion list.
     */
    private Room newRoom,defalutRoom;
    /**
     * One RoomList per entry of rooms, shown as room cards. moveDevice appends the newly saved
     * device's VO to the card whose name matches newRoom before roomViewPageInit redraws them.
     */
    private List<RoomList> mRoomList = new ArrayList<>();
    private Dialog mSelectRoomDialog;
    private AlertDialog.Builder listDialog;
    /**
     * Blink state per listed device, false when the device is added. A DEVICEBILINK reply flips
     * the entry at deviceNum, and deviceBilink reads it to choose the next command.
     */
    private List<Boolean> isBilinkList = new ArrayList<>();
    private AddDeviceRoomAdapter mAddRoomAdapter;
    /**
     * Type byte from the last parsed advertisement. addUnsyncBox reads this field instead of
     * taking a parameter, so the caller must set it just before the call.
     */
    private int deviceType;
    private BluetoothLeScanner mBluetoothLeScanner;
    /**
     * Target of the current operation, set by scanDeviceOnClick; it is read when the 200 ms
     * connect timer fires and by every sensor frame sender.
     */
    private BleDevice bleDevice;
    private ScanRecord mScanRecord;
    private BluetoothAdapter mBluetoothAdapter;
    private List<BluetoothGattCharacteristic> characteristics;
    /**
     * Payload of the last notification that passed the CRC check. sensorSetFeild parses key data
     * from it, so it must still hold the search reply when the field step starts; the box paths
     * clear it before writing.
     */
    private byte[] response;
    /**
     * MAC of the device in hand. The scan parsers write it on pool threads and scanDeviceOnClick
     * writes it on the main thread; addUnsyncBox and saveSensor read it.
     */
    private String address;
    /**
     * ScanDevice picked by deviceNum in scanDeviceOnClick. Relay setup changes its channel before
     * each frame, and upDateDeviceName sets its device id before the row is saved.
     */
    private ScanDevice scanDevice;
    private int scanDevcieCount;
    /**
     * VO built by boxChangeRoom. Its SET_ADR_G is reused in the upload from upDateDeviceName, and
     * for relays its last version is cloned for every channel box in saveSensor.
     */
    private ControllerBoxVo boxDevice;
    /**
     * Last frame built; each step builds into this field and then passes it to writeData.
     */
    private byte[] data;
    private boolean isDisConnect;
    /**
     * Set true once the first upload request returns code 0, after which operateBoxData and the
     * other operate methods skip the offline copy. upDateDeviceName sets it false before a box
     * upload.
     */
    private boolean isSendSuccess;

    private Disposable connectDisposable;
    private Disposable mGetDeviceDisposable;


    /**
     * Current top-level step; onResponse switches on it to pick the next write. scanDeviceOnClick
     * sets VERIFYNETPWD on every tap or drop, so the first reply of each connection is the
     * password check.
     */
    private String opareteType = "";
    /**
     * Sub-step used while opareteType is SENSORCHANGEROOM: key search, field write, key frames,
     * key times and key names, in that order.
     */
    private String sensorOpareteType = "";
    /**
     * Text of the room card that received the drop. selectRoom resolves it to a Room, and
     * upDateDeviceName uses it as the key into boxNameMap or sensorNameMap.
     */
    private String roomName;



    //lastIndexPage 用于恢复设备列表的当前页
    private int boxNum = 0,sensorNum = 0,lastIndexPage=-1,deviceNum;
    private boolean oparete =false;
    private BLProgressDialog mBlProgressDialog ;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private MessageAlertDialog dialog;

    /**
     * Set only when the scan button finds GPS off, so onSureClick opens location settings for that
     * prompt and not for the network-password alert, which uses the same dialog.
     */
    private boolean isNotifyLocation = false;
    private boolean successed = true;
    private int deviceCount = 0;
    /**
     * Room page currently shown; roomViewPageInit restores it after rebuilding the pages, so
     * saving a device does not jump back to the first room.
     */
    private int roomLayoutPageItem = 0;
    /**
     * True when the connection came from a tap, which toggles blinking, and false when it came
     * from a drop, which assigns a room; the VERIFYNETPWD reply branches on it.
     */
    private boolean isBiLink = false;
    /**
     * controllerBox, newDevice, sensor and bodySensor hold the entities created by the last save.
     * upDateDeviceName and the asynchronous upload callbacks read them later, so a new save
     * changes what a pending callback writes.
     */
    private ControllerBox controllerBox;
    private Device newDevice;
    private Sensor sensor;
    private BodySensor bodySensor;
    private BoxSceneData boxSceneData;
    private User user;
    /**
     * sensorKeyData, sensorKeyName and sensorKeyTime are built during the write chain from
     * defaults or the search reply, inserted by saveSensor and then reloaded so they carry their
     * generated ids.
     */
    private SensorKeyData sensorKeyData;
    private SensorKeyName sensorKeyName;
    private SensorKeyTime sensorKeyTime;
    private SensorVo sensorVo;
    private Data mData = new Data(),mData1 = new Data();
    /**
     * Room name to the name stems, trailing digits removed, of the boxes in that room; shown as
     * tappable suggestions in the name dialog. initData adds every room in box mode, so a lookup
     * by a known room name finds a list.
     */
    private Map<String,List<String>> boxNameMap = new HashMap<>();
    /**
     * Same for sensors and filled only in sensor mode, while boxNameMap is filled only in box
     * mode.
     */
    private Map<String,List<String>> sensorNameMap = new HashMap<>();
    private List<String> roomNames = new ArrayList<>();
    private ControllerBoxVo controllerBoxVo;
    /**
     * One connect listener and one write listener per MAC, created by createListen and removed by
     * reMoveBleDevice. BLE callbacks look them up by MAC and do nothing when the entry is gone.
     */
    private HashMap<String,ConnectLinstener> connectLinstenerMap = new HashMap<>();
    private HashMap<String,WriteListen> writeLinstenerMap = new HashMap<>();
    /**
     * Characteristic and bytes of the last write per MAC, stored by writeData so retryWrite can
     * send exactly the same frame again.
     */
    private HashMap<String,String> lastSendDataCharatic = new HashMap<>();
    private HashMap<String,byte[]> lastSendData = new HashMap<>();
    /**
     * Pending one-second retry timer per MAC, started on write success and disposed when a
     * CRC-valid reply arrives.
     */
    private HashMap<String,Disposable> reSendListen = new HashMap<>();
    /**
     * Resend counter per MAC. writeData puts 0 on the first write and retryWrite adds one per
     * resend without resetting it on replies, so a resend happens while it reads 0 to 5 and the
     * failure shows at 6: six resends in total for that MAC until reMoveBleDevice clears the
     * entry.
     */
    private HashMap<String,Integer> reSendCount = new HashMap<>();
    /**
     * From the "flag" extra; when true the pass button marks first login done and opens the main
     * screen instead of returning a result.
     */
    private boolean flag = false;
    private boolean stop = false;
    /**
     * Mirrors the scan state for the start/stop button; scan callbacks, the Handler and the
     * adapter-off broadcast all set it.
     */
    private boolean isScan = false;
    private ScrollView test;
    /**
     * JSON strings of the key frames, sent one per reply and indexed by sensorSetKeyCount.
     */
    private List<String> sensorKeyJsonData;
    /**
     * sensorSetKeyCount and keyTimeCount are the indexes of the next key frame and key-time frame;
     * each reply advances one, and the list size ends the step.
     */
    private int sensorSetKeyCount,keyTimeCount = 0;
    private List<String> keyTimeJsonData;
    private List<KeyData> keyDataList = new ArrayList<>();
    private List<KeyTime> defaultKeyTime = new ArrayList<>();
    /**
     * Relay address setup: confRelayAdrsCount is the channel count, 2 or 3; confRelayAdrsSucCount
     * counts replies; relayAdrsList keeps the ADR_S sent to each channel in order, and saveSensor
     * reads entry i-1 for channel i.
     */
    private int confRelayAdrsSucCount = 0;
    private int confRelayAdrsCount = 0;
    private List<String> relayAdrsList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_add);
        // initData runs before findView because findView sets the title and button text from
        // mScanDeviceList, which initData fills from stored ScanDevice rows.
        initData();
        findView();
        // The Handler must exist before any scan posts to it, and scanDeviceUpdate must create
        // listPagerAdapter before the first code-2 message uses it.
        initHandle();
        initBleManager();
        roomViewPageInit();
        scanDeviceUpdate();

        // setDialog creates mDeviceName and the suggestion views that setBox and saveSensor use
        // later.
        setDialog();
        setSelectRoomDialog();
        // One MessageAlertDialog serves both the location prompt and the not-in-network alert;
        // onSureClick tells them apart through isNotifyLocation.
        dialog = MessageAlertDialog.createDialog(this, "");
        dialog.setSure(this::onSureClick).setCancel(this::onCancelClick);
    }



    /**
     * 初始化控件
     */
    private void findView(){
        mTitle = (CustomTextView)findViewById(R.id.device_add_tv_ScanBle_title);
        mPass = findViewById(R.id.device_add_tv_ScanBle_pass);
        mPass.setOnClickListener(this);
        mNotify = findViewById(R.id.device_add_tv_ScanBle_notify);
        mSuccess =findViewById(R.id.device_add_bt_Scan_device_success);
        mLightEnjoying = findViewById(R.id.device_add_tv_light_enjoying);
        mSuccess.setOnClickListener(this);
        mScanDeviceBg = findViewById(R.id.device_add_im_scan_bg);
        mScanAnimation = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
        mDeviceIndicatorView = (IndicatorView) findViewById(R.id.device_add_iv_device_indicator);
        mRoomIndicatorView = (IndicatorView) findViewById(R.id.device_add_iv_room_indicator);
        mDeviceListViewPager = (ViewPager)findViewById(R.id.device_add_rv_ScanBle_device);
        mRoomLayout = (PageMenuLayout)  findViewById(R.id.device_add_rv_ScanBle_room);
        // Dismissals go to onProgressDismiss, which ends the connection only when the user closed
        // the dialog.
        mBlProgressDialog = BLProgressDialog.createDialog(this, null);
        mBlProgressDialog.setOnDismissListener(this::onProgressDismiss);
        mTitle.setText(getString(R.string.str_device_scan_devices,mScanDeviceList.size()));
        if(!mScanDeviceList.isEmpty())
            mSuccess.setText(getString(R.string.str_device_restart_scan));
        else
            mSuccess.setText(getString(R.string.str_device_start_scan));

    }

    /**
     * 初始化数据
     */
    private void initData() {

        userId = JedverApplication.mUserUtil.getUserId();
        Intent intent = getIntent();
        device = intent.getStringExtra("deviceType");
        flag = intent.getBooleanExtra("flag", false);
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(userId);
        // The default room is the user's room with group id 0; unique() expects at most one such
        // row.
        defalutRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.UserId.eq(userId))
                .where(RoomDao.Properties.GroupId.eq(0)).build().unique();
        rooms = DaoSessionUtils.getDaoInstance().getRoomDao().loadAll();
        // First pass builds suggestions for the current mode only: boxNameMap in box mode,
        // sensorNameMap in sensor mode, one entry per room even when the room is empty.
        for(Room room : rooms){
            roomNames.add(room.getRoomName());
            if(device.equals("ControllerBox"))
            {
                boxNameMap.put(room.getRoomName(),new ArrayList<String>());
                List<ControllerBox> controllerBoxList = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                        .where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId())).build().list();
                for(int i = 0 ; i < controllerBoxList.size();i++){
                    String boxName = controllerBoxList.get(i).getName();
                    char[] nameCharArra = boxName.toCharArray();
                    int startIndex = nameCharArra.length-1;
                    int count = 0;
                    // Counts trailing digits from the end. For "Lamp12" the count is 2 and the
                    // stem is "Lamp"; for "Lamp" the count is 0 and the stem is the whole name; an
                    // all-digit name gives an empty stem.
                    while(startIndex >=0 && "0123456789".indexOf( nameCharArra [startIndex])>= 0)
                    {
                        count ++ ;
                        startIndex--;
                    }
                    // A stem is added once per room, so "Lamp1" and "Lamp2" give a single "Lamp"
                    // suggestion.
                    if(!boxNameMap.get(room.getRoomName()).contains(boxName.substring(0,boxName.length()-count))){
                        boxNameMap.get(room.getRoomName()).add(boxName.substring(0,boxName.length()-count));
                    }
                }
            }else if(device.equals("Sensor")){
                sensorNameMap.put(room.getRoomName(),new ArrayList<String>());
                List<Sensor> sensorList = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder()
                        .where(SensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
                for(int i = 0 ; i < sensorList.size();i++){
                    String boxName = sensorList.get(i).getName();
                    char[] nameCharArra = boxName.toCharArray();
                    int startIndex = nameCharArra.length-1;
                    int count = 0;
                    while(startIndex >=0 && "0123456789".indexOf( nameCharArra [startIndex])>= 0)
                    {
                        count ++ ;
                        startIndex--;
                    }
                    if(!sensorNameMap.get(room.getRoomName()).contains(boxName.substring(0,boxName.length()-count))){
                        sensorNameMap.get(room.getRoomName()).add(boxName.substring(0,boxName.length()-count));
                    }
                }
            }
        }

        // Restores devices found in earlier scans but not yet registered, so the list survives
        // reopening the screen; boxNum and sensorNum continue from the restored count, so new
        // default names do not restart at 0.
        List<ScanDevice> scanDeviceList = DaoSessionUtils.getDaoInstance().getScanDeviceDao().loadAll();
        for(ScanDevice scanDevice : scanDeviceList){
            switch (scanDevice.getDEV_TYPE()){
                case 82:
                case 84:
                case 86:
                case 91:
                    //多路盒子：记录MAC后按盒子处理
                    macList.add(scanDevice.getMAC());
                case 70:
                case 81:
                case 83:
                case 85:
                case 87:
                case 88:
                case 89:
                case 90:
                case 92:
                case 93:
                case 94:
                case 97:
                case 100:
                case 112:
                case 113:
                case 114:
                case 115:
                case 116:
                case 117:
                    // In box mode only the listed types appear, and types reaching default appear
                    // only in sensor mode. Rows with a device id are already registered and are
                    // skipped, though the 82, 84, 86 and 91 MACs entered macList above even when
                    // registered.
                    if(device.equals("ControllerBox") && scanDevice.getDeviceId() == 0){
                        mScanDeviceList.add(scanDevice);
                        isBilinkList.add(false);
                        boxNum++;
                    }
                    break;
                default:
                    if(device.equals("Sensor") && scanDevice.getDeviceId() == 0 ){
                        mScanDeviceList.add(scanDevice);
                        isBilinkList.add(false);
                        sensorNum++;
                    }
                    break;
            }
        }



        // Second pass builds one RoomList per room. Lists the mode does not use stay empty but
        // non-null, so room-card binding can size them without null checks.
        for(Room room : rooms){
            RoomList roomList = new RoomList();
            List<ControllerBoxVo> controllerBoxVoList = new ArrayList<>();
            List<SensorVo> sensorVoList = new ArrayList<>();
            List<BodySensorVo> bodySensorVoList = new ArrayList<>();
            roomList.setRoomName(room.getRoomName());
            if(device.equals("ControllerBox")){
                List<ControllerBox> controllerBoxList = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                        .where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId())).build().list();
                for(ControllerBox controllerBox1 : controllerBoxList){
                    // Each box is paired with its Device row by id to build the card VO; sensors
                    // and body sensors below are paired the same way.
                    Device device1 = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox1.getDeviceId());
                    controllerBoxVoList.add(DeviceUtil.createControllBoxVo(device1,controllerBox1));
                }
            }else if (device.equals("Sensor")){
                List<Sensor> sensorList = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder()
                        .where(SensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
                for(Sensor sensor : sensorList){
                    Device device1 = DaoSessionUtils.getDaoInstance().getDeviceDao().load(sensor.getDeviceId());
                    sensorVoList.add(SensorUtil.createSensorVo(device1,sensor,true));
                }
                List<BodySensor> bodySensorList = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder()
                        .where(BodySensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
                for(BodySensor bodySensor : bodySensorList){
                    Device device1 = DaoSessionUtils.getDaoInstance().getDeviceDao().load(bodySensor.getDeviceId());
                    bodySensorVoList.add(BodySensorUtil.createBodySensorVo(device1,bodySensor,true));
                }
            }
            roomList.setControllerBoxVoList(controllerBoxVoList);
            roomList.setSensorVoList(sensorVoList);
            roomList.setBodySensorVoList(bodySensorVoList);
            mRoomList.add(roomList);
            animation = AnimationUtils.loadAnimation(this, R.anim.bilink_anim);
        }

    }

    /**
     * 语言切换刷新界面
     */
    private void initViewUI(){


        // Renames each listed device to its localized type name plus its list index, so after a
        // language change the third entry gets suffix 2, whatever number boxNum or sensorNum gave
        // it at scan time.
        for(int i = 0; i < mScanDeviceList.size();i++){
            ScanDevice scanDevice = mScanDeviceList.get(i);
            scanDevice.setName(DeviceTypeUtil.getDeviceName(scanDevice.getDEV_TYPE(),this)+i);
        }
        // Redraws every page with the new names; listPagerAdapter must already exist.
        for(RecyclerView.Adapter deviceListAdapter : listPagerAdapter.getmAdapter()){
            deviceListAdapter.notifyDataSetChanged();
        }

        mPass.setText(getString(R.string.success));
        mNotify.setText(getString(R.string.str_device_assign_lights_to_spaces));
        mLightEnjoying.setText(getString(R.string.light_enjoying));
        mTitle.setText(getString(R.string.str_device_scan_devices,mScanDeviceList.size()));
        if(!mScanDeviceList.isEmpty())
            mSuccess.setText(getString(R.string.str_device_restart_scan));
        else
            mSuccess.setText(getString(R.string.str_device_start_scan));
    }

    /**
     * 处理扫描到的蓝牙设备，按名称前缀分发
     * @param scanResult 扫描结果
     */
    private void addDevice(BleDevice scanResult){
        synchronized (object){
            // Results without a name are skipped before any record parsing.
            if(!"".equals(scanResult.getName()) && scanResult.getName() != null){
                // Dispatch is by substring of the advertised name and by mode, so a box name seen
                // in sensor mode, or a sensor name in box mode, is dropped.
                if(device.equals("ControllerBox") && (scanResult.getName().contains("JD_BOX")
                        || scanResult.getName().contains("JD_BRK") || scanResult.getName().contains("JD_REM"))){
                    addBox(scanResult);
                }else if(device.equals("ControllerBox") && scanResult.getName().contains("JD_MOT")){
                    addMot(scanResult);
                }else if(device.equals("Sensor") && (scanResult.getName().contains("JD_SEN")
                        || scanResult.getName().contains("JD_PAN") || scanResult.getName().contains("JD_L40")
                        || scanResult.getName().contains("JD_MRS") || scanResult.getName().contains("JD_RKP"))){
                    addSensor(scanResult);
                }
            }
        }
    }

    /**
     * 添加扫描到的盒子
     * @param scanResult 扫描结果
     */
    private void addBox(BleDevice scanResult){
        address = scanResult.getMac();
        if(address.equals("CE:30:38:36:69:5F")){
            System.out.println("aaa");
        }
        byte[] scanRecord = scanResult.getScanRecord();
        // Offset 20 is asked for because the type is read at +19 and a flag at +20; a record too
        // short for that returns -1 and the result is ignored.
        int nameIndex = findNameIndex(scanRecord, 20);
        if(nameIndex < 0){
            return;
        }
        // The type is the signed byte 19 past the match start; every type listed below is under
        // 128, so they all read as positive values.
        deviceType = scanRecord[nameIndex + 19];
        //是否已配置标志
        byte configFlag = scanRecord[nameIndex + 20];
        // The MAC is recorded even when the type falls to default, so an unknown type is not
        // parsed again for the rest of the scan.
        if(!macList.contains(address)){
            macList.add(address);
            switch (deviceType){
                case 64:
                case 65:
                case 66:
                case 67:
                case 70:
                case 81:
                case 83:
                case 85:
                case 87:
                case 88:
                case 89:
                case 90:
                case 92:
                case 93:
                case 94:
                case 97:
                case 100:
                case 112:
                case 113:
                case 114:
                case 115:
                case 116:
                case 117:
                    // Single-channel types become one entry on channel 0. The row is stored with
                    // device id 0 so initData can restore it later, and sendMessage hands it to
                    // the UI thread.
                    ScanDevice scanDevice1 = new ScanDevice();
                    scanDevice1.setDEV_TYPE(deviceType);
                    scanDevice1.setName(DeviceTypeUtil.getDeviceName(deviceType,this) + boxNum);
                    scanDevice1.setMAC(address);
                    scanDevice1.setChannel(0);
                    scanDevice1.setDeviceId(0L);
                    DaoSessionUtils.insertDbBean(scanDevice1);
                    boxNum++;
                    mScanDeviceList.add(scanDevice1);
                    isBilinkList.add(false);
                    sendMessage(scanDevice1);
                    break;
                // Type 82 is split into six channel entries, and 84, 86 and 91 into two;
                // addUnsyncBox reads address and deviceType as set just above.
                case 82:
                    addUnsyncBox(6);
                    break;
                case 84:
                case 86:
                case 91:
                    addUnsyncBox(2);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 添加扫描到的窗帘电机
     * @param scanResult 扫描结果
     */
    private void addMot(BleDevice scanResult){
        address = scanResult.getMac();
        byte[] scanRecord = scanResult.getScanRecord();
        // Offset 19 is enough because only the type byte is read. Motor results are accepted for
        // any type and numbered with boxNum, like boxes.
        int nameIndex = findNameIndex(scanRecord, 19);
        if(nameIndex < 0){
            return;
        }
        deviceType = scanRecord[nameIndex + 19];
        if(!macList.contains(address)){
            macList.add(address);
            ScanDevice scanDevice1 = new ScanDevice();
            scanDevice1.setDEV_TYPE(deviceType);
            scanDevice1.setName(DeviceTypeUtil.getDeviceName(deviceType,this) + boxNum);
            scanDevice1.setMAC(address);
            scanDevice1.setDeviceId(0L);
            scanDevice1.setChannel(0);
            DaoSessionUtils.insertDbBean(scanDevice1);
            boxNum++;
            deviceCount++;
            mScanDeviceList.add(scanDevice1);
            isBilinkList.add(false);
            sendMessage(scanDevice1);
        }
    }

    /**
     * 添加扫描到的传感器
     * @param scanResult 扫描结果
     */
    private void addSensor(BleDevice scanResult){
        address = scanResult.getMac();
        byte[] scanRecord = scanResult.getScanRecord();
        int nameIndex = findNameIndex(scanRecord, 19);
        if(nameIndex < 0){
            return;
        }
        deviceType = scanRecord[nameIndex + 19];
        // Types 66 and 67 are not listed in sensor mode. The duplicate check comes after the type
        // check, so those MACs are not recorded and are parsed again on every advertisement.
        if(deviceType != 66 && deviceType != 67 && !macList.contains(address)){
            macList.add(address);
            ScanDevice scanDevice1 = new ScanDevice();
            scanDevice1.setDEV_TYPE(deviceType);
            scanDevice1.setName(DeviceTypeUtil.getDeviceName(deviceType,this) + sensorNum);
            scanDevice1.setMAC(address);
            scanDevice1.setDeviceId(0L);
            scanDevice1.setChannel(0);
            DaoSessionUtils.insertDbBean(scanDevice1);
            sensorNum++;
            deviceCount++;
            mScanDeviceList.add(scanDevice1);
            isBilinkList.add(false);
            sendMessage(scanDevice1);
        }
    }

    /**
     * 查找广播数据中设备名称字段的起始位置
     * @param scanRecord 广播数据
     * @param lastOffset 需要读取的最大偏移
     * @return 起始位置，未找到或数据长度不足时返回-1
     */
    private static int findNameIndex(byte[] scanRecord, int lastOffset){
        if(scanRecord == null){
            return -1;
        }
        // Searches in hex text, where each byte becomes two characters, so a byte offset is half
        // the character index.
        String hex = DeviceUtil.bytesToHex(scanRecord);
        // The pattern is the bytes 0d and 09 followed by the bytes of "JD_"; the returned index is
        // that of the 0d byte, and callers count their offsets from it.
        String pattern = "0d09" + DeviceUtil.bytesToHex("JD_".getBytes());
        int hexIndex = hex.indexOf(pattern);
        // A match at an odd character index starts in the middle of a byte, so the search resumes
        // one character later until it finds an even match or none.
        while(hexIndex >= 0 && hexIndex % 2 != 0){
            hexIndex = hex.indexOf(pattern, hexIndex + 1);
        }
        if(hexIndex < 0){
            return -1;
        }
        int nameIndex = hexIndex / 2;
        // Guards the caller's furthest read. With a 31-byte record and lastOffset 20, a match at
        // byte 10 passes (30 < 31) and a match at byte 11 returns -1.
        if(nameIndex + lastOffset >= scanRecord.length){
            return -1;
        }
        return nameIndex;
    }

    /**
     * 添加多路盒子中尚未注册的通道
     * @param channelCount 通道数
     */
    private void addUnsyncBox(int channelCount){
        // Devices already registered under this MAC mark which channels are taken, so a partly
        // registered box lists only its free channels. Channels here count from 0.
        List<Device> deviceList = DaoSessionUtils.getDaoInstance().getDeviceDao().queryBuilder()
                .where(DeviceDao.Properties.MAC.eq(address)).build().list();
        if(!deviceList.isEmpty()){
            List<ControllerBox> controllerBoxList = new ArrayList<>();
            for(Device device1 : deviceList){
                // Each registered device must have exactly one box with its ADR_S, and that box's
                // channel must be below channelCount, because it indexes usedChannels directly.
                controllerBoxList.add(DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                        .where(ControllerBoxDao.Properties.ADR_S.eq(device1.getADR_S())).build().unique());
            }
            //已注册的通道标记为1
            int[] usedChannels = new int[channelCount];
            for(ControllerBox controllerBox1 : controllerBoxList){
                usedChannels[controllerBox1.getChannel()] = 1;
            }
            // Example: channelCount 2 with a registered box on channel 1 gives usedChannels {0,
            // 1}, so only an entry for channel 0 is added.
            for(int i = 0; i < channelCount; i++){
                if(usedChannels[i] == 0){
                    ScanDevice scanDevice1 = new ScanDevice();
                    scanDevice1.setDEV_TYPE(deviceType);
                    scanDevice1.setName(DeviceTypeUtil.getDeviceName(deviceType,this) + boxNum);
                    scanDevice1.setMAC(address);
                    scanDevice1.setChannel(i);
                    scanDevice1.setDeviceId(0L);
                    DaoSessionUtils.insertDbBean(scanDevice1);
                    boxNum++;
                    deviceCount++;
                    mScanDeviceList.add(scanDevice1);
                    isBilinkList.add(false);
                    sendMessage(scanDevice1);
                }
            }
        }else{
            // No registered device under this MAC: every channel from 0 to channelCount-1 gets an
            // entry, each with its own boxNum suffix.
            for(int i = 0; i < channelCount; i++){
                ScanDevice scanDevice1 = new ScanDevice();
                scanDevice1.setDEV_TYPE(deviceType);
                scanDevice1.setName(DeviceTypeUtil.getDeviceName(deviceType,this) + boxNum);
                scanDevice1.setMAC(address);
                scanDevice1.setChannel(i);
                scanDevice1.setDeviceId(0L);
                DaoSessionUtils.insertDbBean(scanDevice1);
                boxNum++;
                deviceCount++;
                mScanDeviceList.add(scanDevice1);
                isBilinkList.add(false);
                sendMessage(scanDevice1);
            }
        }
    }

    /**
     * 生成盒子换组数据
     */
    private void boxChangeRoom(){
        boxDevice = new ControllerBoxVo();
        // Needs newRoom, user and scanDevice set. The group address comes from newRoom's group id,
        // each call generates a new ADR_S, and LAMP_TIM becomes "1e", the hex of 30. The frame
        // targets scanDevice's channel, so relay setup changes the channel before each call.
        String adrG = DeviceUtil.createAdrG("010000000000000000", newRoom.getGroupId(), "01");
        boxDevice.setSET_ADR_G("01" + adrG);
        boxDevice.setADR_S(DeviceUtil.createAdrS());
        boxDevice.setNET_PSW(user.getNetPwd());
        boxDevice.setLAMP_TIM(Integer.toHexString(30));
        boxDevice.setBILINK("00");
        String jsonData = DeviceUtil.createControllBoxJsonData(boxDevice);
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, scanDevice.getChannel(), jsonData);
    }

    /**
     * 清除未注册的扫描设备
     */
    private void clearDevice(){
        // New lists are created rather than cleared, and scanDeviceUpdate below builds a fresh
        // adapter over them.
        macList = new ArrayList<>();
        mScanDeviceList = new ArrayList<>();
        isBilinkList = new ArrayList<>();
        boxNum = 0;
        sensorNum = 0;
        // Unregistered rows are deleted, so the new scan lists only what is advertised now;
        // registered rows stay, and their MACs keep the parsers from adding them again.
        for(ScanDevice scanDevice1 : DaoSessionUtils.getDaoInstance().getScanDeviceDao().loadAll()){
            if(scanDevice1.getDeviceId() == 0){
                DaoSessionUtils.deleteDbBean(scanDevice1);
                continue;
            }
            // MACs of types 82, 84, 86 and 91 are left out of macList. A rescan therefore still
            // reaches addUnsyncBox for them and can list the channels that are still free.
            if(scanDevice1.getDEV_TYPE() != 82 && scanDevice1.getDEV_TYPE() != 84 && scanDevice1.getDEV_TYPE() != 86
                    && scanDevice1.getDEV_TYPE() != 91){
                macList.add(scanDevice1.getMAC());
            }
        }
        // The old adapter is reset first, then a new one is built for the empty list.
        scanDeviceReset();
        scanDeviceUpdate();
    }

    /**
     * 进度条dismiss事件
     * @param dialog
     */
    private void onProgressDismiss(DialogInterface dialog){
        successed = true;
        // isFromUser separates a user cancel from dismissals made by code; only the user cancel
        // drops the per-MAC state and disconnects bleDevice, which ends the operation.
        if(mBlProgressDialog.isFromUser()){
            reMoveBleDevice(bleDevice,false);
        }
    }

    /**
     * 提示框确认点击事件
     * @param dialog
     * @param view
     */
    private void onSureClick(MessageAlertDialog dialog, View view){
        dialog.dismiss();
        if(isNotifyLocation){
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),0);
            // The flag is cleared so a later confirm on the same dialog only closes it.
            isNotifyLocation = false;
        }
    }

    /**
     * 人体传感器网关请求链flatmap
     * @param sensorVo 传感器
     * @param isFirst 是否设置了设备名称
     * @param responsePData 服务器返回数据
     * @return
     */
    private ObservableSource<?> bodySensorByGateWayFlatMap(BodySensorVo sensorVo, boolean isFirst, ResPonseData responsePData) {
        if(responsePData.getCode() == 0){
            // Code 0 means the record was accepted. The flag is set before the follow-up query, so
            // if that query fails the error handler only updates the local row and queues no
            // offline copy.
            isSendSuccess = true;
            // Fetches the room's devices with this name so the server's version of the record can
            // be synced locally; the subscriber then picks the one with the matching ADR_S.
            return RequestFactory.getRequest(RequestService.class)
                    .getDeviceListByRoomAndName(JedverApplication.getToken(), sensorVo.getRoomId(),sensorVo.getDeviceName())
                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR));
        }else{
            // A non-zero code keeps the data offline; the empty Observable completes without
            // calling the subscriber's next handler.
            operateBodySensorData(sensorVo,isFirst);
            return Observable.empty();
        }
    }

    /**
     * 传感器网关请求进行同步
     * @param sensorVo
     * @param responsePData 返回的数据，同步这些
     */
    private static void syncBodySensorByGateWay(BodySensorVo sensorVo,ResPonseData responsePData){
        if(responsePData.getCode() == 0){
            // Expects the data to be a ListResponseData. Several devices in the room can share the
            // name, so only the first one with the same ADR_S is synced, wrapped in a one-element
            // list.
            ListResponseData listResponseData = (ListResponseData) responsePData.getData();
            List<DeviceResponse> responseList = listResponseData.getList();
            for(DeviceResponse deviceResponse : responseList){
                if(deviceResponse.getADR_S().equals(sensorVo.getADR_S())){
                    List<DeviceResponse> gateWayDeviceRespon = new ArrayList<>();
                    gateWayDeviceRespon.add(deviceResponse);
                    ResponseUtil.getInstance().syncDeviceData(gateWayDeviceRespon);
                    break;
                }
            }
        }
    }

    /**
     * 传感器 网关添加设备时错误，保存数据
     * @param sensorVo
     * @param isFirst
     * @param throwable
     */
    private void bodySensorByGateWayError(BodySensorVo sensorVo,boolean isFirst,Throwable throwable){
        // An error from either request in the chain lands here; the data goes offline unless
        // isSendSuccess was already set, and a named sensor is written locally.
        operateBodySensorData(sensorVo,isFirst);
        throwable.printStackTrace();
    }

    /**
     * 人体传感器无网关上传后请求链flatmap
     * @param sensorVo
     * @param isFirst
     * @param responsePData
     * @return
     */
    private ObservableSource<?> bodySensorUnGateWayFlatMap(BodySensorVo sensorVo, boolean isFirst, ResPonseData responsePData) {
        if(responsePData.getCode() == 0){
            // Same decision as the gateway variant, made after the offline-data upload instead of
            // the gateway command.
            isSendSuccess = true;
            return RequestFactory.getRequest(RequestService.class)
                    .getDeviceListByRoomAndName(JedverApplication.getToken(), sensorVo.getRoomId(),sensorVo.getDeviceName())
                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR));
        }else {
            operateBodySensorData(sensorVo,isFirst);
            return Observable.empty();
        }
    }

    /**
     * 传感器同步数据
     * @param sensorVo
     * @param responsePData
     */
    private static void syncBodySensorUnGateWay(BodySensorVo sensorVo,ResPonseData responsePData){
        if(responsePData.getCode() == 0){
            ListResponseData listResponseData = (ListResponseData) responsePData.getData();
            List<DeviceResponse> responseList = listResponseData.getList();
            for(DeviceResponse deviceResponse : responseList){
                if(deviceResponse.getADR_S().equals(sensorVo.getADR_S())){
                    List<DeviceResponse> gateWayDeviceRespon = new ArrayList<>();
                    gateWayDeviceRespon.add(deviceResponse);
                    ResponseUtil.getInstance().syncDeviceData(gateWayDeviceRespon);
                    break;
                }
            }
        }
    }

    /**
     * 盒子网关同步
     * @param sensorVo
     * @param responsePData
     */
    private static void syncBoxByGateWay(ControllerBoxVo sensorVo,ResPonseData responsePData){
        if(responsePData.getCode() == 0){
            // Boxes are matched on ADR_S as well; relay channel boxes each carry their own ADR_S
            // from relayAdrsList, so each upload syncs only its own channel.
            ListResponseData listResponseData = (ListResponseData) responsePData.getData();
            List<DeviceResponse> responseList = listResponseData.getList();
            for(DeviceResponse deviceResponse : responseList){
                if(deviceResponse.getADR_S().equals(sensorVo.getADR_S())){
                    List<DeviceResponse> gateWayDeviceRespon = new ArrayList<>();
                    gateWayDeviceRespon.add(deviceResponse);
                    ResponseUtil.getInstance().syncDeviceData(gateWayDeviceRespon);
                    break;
                }
            }
        }
    }

    /**
     * 盒子 有网关时 数据报错
     * @param sensorVo
     * @param isFirst
     * @param throwable
     */
    private void boxByGateWayError(ControllerBoxVo sensorVo,boolean isFirst,Throwable throwable){
        // Relay channel uploads share this handler; operateBoxData then writes the controllerBox
        // field only in box mode.
        operateBoxData(sensorVo,isFirst);
        throwable.printStackTrace();
    }

    /**
     * 盒子网关请求链flatmap
     * @param sensorVo
     * @param isFirst
     * @param responsePData
     * @return
     */
    private ObservableSource<?> boxByGateWayFlatMap(ControllerBoxVo sensorVo, boolean isFirst, ResPonseData responsePData) {
        if(responsePData.getCode() == 0){
            isSendSuccess = true;
            return RequestFactory.getRequest(RequestService.class)
                    .getDeviceListByRoomAndName(JedverApplication.getToken(), sensorVo.getRoomId(),sensorVo.getDeviceName())
                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR));
        }else {
            operateBoxData(sensorVo,isFirst);
            return Observable.empty();
        }
    }

    private ObservableSource<?> boxUnGateWayFlatMap(ControllerBoxVo sensorVo, boolean isFirst, ResPonseData responsePData) {
        // Follows the no-gateway box upload: code 0 sets isSendSuccess and queries the room by
        // name; any other code keeps the box offline and ends the chain empty.
        if(responsePData.getCode() == 0){
            isSendSuccess = true;
            return RequestFactory.getRequest(RequestService.class)
                    .getDeviceListByRoomAndName(JedverApplication.getToken(), sensorVo.getRoomId(),sensorVo.getDeviceName())
                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR));
        }else {
            operateBoxData(sensorVo,isFirst);
            return Observable.empty();
        }
    }

    private static void syncBoxUnGateWay(ControllerBoxVo sensorVo,ResPonseData responsePData){
        if(responsePData.getCode() == 0){
            ListResponseData listResponseData = (ListResponseData) responsePData.getData();
            List<DeviceResponse> responseList = listResponseData.getList();
            for(DeviceResponse deviceResponse : responseList){
                if(deviceResponse.getADR_S().equals(sensorVo.getADR_S())){
                    List<DeviceResponse> gateWayDeviceRespon = new ArrayList<>();
                    gateWayDeviceRespon.add(deviceResponse);
                    ResponseUtil.getInstance().syncDeviceData(gateWayDeviceRespon);
                    break;
                }
            }
        }
    }

    /**
     * 盒子没有网关时数据报错
     * @param sensorVo
     * @param isFirst
     * @param throwable
     */
    private void boxUnGateWayError(ControllerBoxVo sensorVo,boolean isFirst,Throwable throwable){
        operateBoxData(sensorVo,isFirst);
        throwable.printStackTrace();
    }

    /**
     * 有网关时上传数据，数据上传完成后下载该房间的同名设备数据
     * @param sensorVo
     * @param isFirst
     * @param responsePData
     * @return
     */
    private ObservableSource<?> sensorByGateWayFlatMap(SensorVo sensorVo,boolean isFirst, ResPonseData responsePData) {
        if(responsePData.getCode() == 0){
            isSendSuccess = true;
            return RequestFactory.getRequest(RequestService.class)
                    .getDeviceListByRoomAndName(JedverApplication.getToken(), sensorVo.getRoomId(),sensorVo.getDeviceName())
                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR));
        }else {
            operateSensorData(sensorVo,isFirst);
            return Observable.empty();
        }
    }

    private static void syncSensorByGateWay(SensorVo sensorVo,ResPonseData responsePData){
        // Matching uses the ADR_S that sensorSetFeild generated and wrote to the device, so a
        // response without it syncs nothing.
        if(responsePData.getCode() == 0){
            ListResponseData listResponseData = (ListResponseData) responsePData.getData();
            List<DeviceResponse> responseList = listResponseData.getList();
            for(DeviceResponse deviceResponse : responseList){
                if(deviceResponse.getADR_S().equals(sensorVo.getADR_S())){
                    List<DeviceResponse> gateWayDeviceRespon = new ArrayList<>();
                    gateWayDeviceRespon.add(deviceResponse);
                    ResponseUtil.getInstance().syncDeviceData(gateWayDeviceRespon);
                    break;
                }
            }
        }
    }

    private void sensorByGateWayError(SensorVo sensorVo,boolean isFirst,Throwable throwable){
        operateSensorData(sensorVo,isFirst);
        throwable.printStackTrace();
    }

    private ObservableSource<?> sensorUnGateWayFlatMap(SensorVo sensorVo,boolean isFirst, ResPonseData responsePData) {
        if(responsePData.getCode() == 0){
            isSendSuccess = true;
            return RequestFactory.getRequest(RequestService.class)
                    .getDeviceListByRoomAndName(JedverApplication.getToken(), sensorVo.getRoomId(),sensorVo.getDeviceName())
                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR));
        }else {
            operateSensorData(sensorVo,isFirst);
            return Observable.empty();
        }
    }

    private static void syncSensorUnGateWay(SensorVo sensorVo,ResPonseData responsePData){
        if(responsePData.getCode() == 0){
            ListResponseData listResponseData = (ListResponseData) responsePData.getData();
            List<DeviceResponse> responseList = listResponseData.getList();
            for(DeviceResponse deviceResponse : responseList){
                if(deviceResponse.getADR_S().equals(sensorVo.getADR_S())){
                    List<DeviceResponse> gateWayDeviceRespon = new ArrayList<>();
                    gateWayDeviceRespon.add(deviceResponse);
                    ResponseUtil.getInstance().syncDeviceData(gateWayDeviceRespon);
                    break;
                }
            }
        }
    }

    /**
     * 点击推荐名称
     * @param phrase
     * @param view
     */
    private void onTagClick(TextView phrase, View view){
        mDeviceName.setText(phrase.getText().toString());
        // The cursor goes to the end so typing appends to the suggestion, for example a number
        // after "Lamp".
        mDeviceName.setSelection(mDeviceName.getText().length());
    }

    /**
     * 移除该组设备的设备（注册后的）
     */
    private void moveDevice(){
        //移除信号队列的信号，并更新扫描到设备的pageView
        mScanDeviceList.remove(deviceNum);
        // Both lists lose the same index, so they stay aligned; deviceNum must still point at the
        // device just configured.
        isBilinkList.remove(deviceNum);
        mTitle.setText(getString(R.string.str_device_scan_devices,mScanDeviceList.size()));
        // The page is read before the adapter is rebuilt and restored afterwards; when there are
        // fewer pages than that index, it is set to the page count.
        lastIndexPage = mDeviceListViewPager.getCurrentItem();
        scanDeviceUpdate();
        if(listPagerAdapter.getmAdapter().size() < lastIndexPage)
            lastIndexPage = listPagerAdapter.getmAdapter().size();
        mDeviceListViewPager.setCurrentItem(lastIndexPage);
        //判断是设置盒子还是传感器
        if(device.equals("ControllerBox")){
            // The new device joins every card whose name equals newRoom's name.
            ControllerBoxVo controllerBoxVo = DeviceUtil.createControllBoxVo(newDevice,controllerBox);
            for(RoomList roomList : mRoomList){
                if(roomList.getRoomName().equals(newRoom.getRoomName())){
                    roomList.getControllerBoxVoList().add(controllerBoxVo);
                }
            }
        }else if(device.equals("Sensor")){
            BodySensorVo bodySensorVo = new BodySensorVo();
            SensorVo sensorVo1 = new SensorVo();
            // Type 13 is shown as a body sensor and every other sensor type as a sensor, matching
            // the split in saveSensor.
            if(scanDevice.getDEV_TYPE() == 13){
                bodySensorVo = BodySensorUtil.createBodySensorVo(newDevice,bodySensor,true);
            }else{
                sensorVo1 = SensorUtil.createSensorVo(newDevice,sensor,true);
            }

            for(RoomList roomList : mRoomList){
                if(roomList.getRoomName().equals(newRoom.getRoomName())){
                    if(scanDevice.getDEV_TYPE() == 13){
                        roomList.getBodySensorVoList().add(bodySensorVo);
                    }
                    else{
                        roomList.getSensorVoList().add(sensorVo1);
                    }

                }
            }
        }
        // Cards are rebuilt from mRoomList, and roomLayoutPageItem keeps the current room page.
        roomViewPageInit();
        mNotify.setText(getString(R.string.str_device_notify_allocation_succeeded));
    }

    /**
     * 上传失败时保存离线数据，并更新本地传感器
     * @param sensorVo
     * @param isFirst
     */
    private void operateBodySensorData(BodySensorVo sensorVo,boolean isFirst){
        if(!isSendSuccess){
            OffDataUtil.operateBodySensorData(sensorVo,1);
        }
        // With a user-given name the bodySensor field, not the VO, is written again, so that field
        // must still hold the same sensor when this runs from an asynchronous callback.
        if(isFirst){
            DaoSessionUtils.updateDbBean(bodySensor);
        }
    }

    private void operateBoxData(ControllerBoxVo sensorVo,boolean isFirst){
        if(!isSendSuccess){
            OffDataUtil.operateControllerBoxData(sensorVo,1);
        }
        if(isFirst && device.equals("ControllerBox")){
            // This writes the controllerBox field, not sensorVo, and only in box mode, where setBox
            // fills it; relay channel boxes are written before upload. The field must still hold
            // the same box when the asynchronous callback runs.
            DaoSessionUtils.updateDbBean(controllerBox);
        }
    }

    /**
     * 上传失败时保存离线数据，并更新本地传感器
     * @param sensorVo
     * @param isFirst
     */
    private void operateSensorData(SensorVo sensorVo,boolean isFirst){
        if(!isSendSuccess){
            OffDataUtil.operateSensorData(sensorVo,1);
        }
        // Writes the sensor field, which must still hold the sensor this upload belongs to.
        if(isFirst){
            DaoSessionUtils.updateDbBean(sensor);
        }
    }

    /**
     * 移除蓝牙信息
     * @param bleDevice
     * @param isResponse
     */
    private void reMoveBleDevice(BleDevice bleDevice,boolean isResponse){
        // Clears all six per-MAC maps, so the next connection to this MAC starts with new
        // listeners and a resend count of 0.
        connectLinstenerMap.remove(bleDevice.getMac());
        writeLinstenerMap.remove(bleDevice.getMac());
        lastSendDataCharatic.remove(bleDevice.getMac());
        lastSendData.remove(bleDevice.getMac());
        reSendListen.remove(bleDevice.getMac());
        reSendCount.remove(bleDevice.getMac());
        // Passing true keeps the link open and only forgets the state.
        if(!isResponse){
            BleManager.getInstance().disconnect(bleDevice);
        }
    }

    //region传感器注册
    /**
     * 有网关时调用
     * @param sensorVo 传感器对象
     * @param siteId 网关id
     * @param isFirst 是否设置了设备名称
     */
    private void registerBodySensorByGateWay(BodySensorVo sensorVo, long siteId,boolean isFirst) {
        // BILINK and the gateway site id are set on the VO itself before it is wrapped as
        // "sensorVo" in command 513.
        sensorVo.setBILINK("00");
        sensorVo.setSiteId(siteId);
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("sensorVo",sensorVo);
        // The command runs on the shared executor; on code 0 flatMap queries the room, the
        // subscriber syncs the matching record, and any error keeps the data offline.
        RequestFactory.getRequest(RequestService.class).sendCmd(JedverApplication.getToken(),513,true,GateWayUtil.createCmd(0,0,paramMap))
                .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                .flatMap(resPonseData -> bodySensorByGateWayFlatMap(sensorVo,isFirst, resPonseData))
                .subscribe(resPonseData -> syncBodySensorByGateWay(sensorVo,(ResPonseData) resPonseData)
                        ,throwable -> bodySensorByGateWayError(sensorVo,isFirst,throwable));
    }


    /**
     * 注册人体传感器，根据网络与网关情况选择上传方式
     * @param sensorVo 传感器Vo
     * @param isFirst 是否设置了设备名称
     */
    private void registerBodySensorDevice(BodySensorVo sensorVo,boolean isFirst){
        // Three routes: without network the data stays offline and local; with network but no
        // gateway row it is uploaded as offline data; with gateways the first row's site id is
        // used for a gateway command.
        if(BaseActivity.isConnectNetWork()){
            List<GateWay> gateWayList = DaoSessionUtils.getDaoInstance().getGateWayDao().loadAll();
            if(gateWayList.isEmpty()){
                registerBodySensorUnGateWay(sensorVo,isFirst);
            }else{
                registerBodySensorByGateWay(sensorVo, gateWayList.get(0).getSiteId(),isFirst);
            }
        }else{
            operateBodySensorData(sensorVo,isFirst);
        }
    }

    /**
     * 无网关时进行注册传感器
     * @param sensorVo 传感器Vo
     * @param isFirst 是否设置了设备名称
     */
    private void registerBodySensorUnGateWay(BodySensorVo sensorVo,boolean isFirst){
        // The VO's JSON is wrapped as one OffData and converted to an upload body at once, so it
        // is sent now instead of waiting in the offline table.
        OffData bodySensorOffData = OffDataUtil.createOffData(new Gson().toJson(sensorVo), 1, 3);
        List<OffData> offDataList = new ArrayList<>();
        offDataList.add(bodySensorOffData);
        List<OffLineDataBody> offDataVoList = ResponseUtil.getInstance().exchangeByOffData(offDataList);
        RequestFactory.getRequest(RequestService.class).uploadOffLineData(JedverApplication.getToken(),offDataVoList)
                .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                .flatMap(resPonseData -> bodySensorUnGateWayFlatMap(sensorVo,isFirst,resPonseData))
                .subscribe(resPonseData -> syncBodySensorUnGateWay(sensorVo,(ResPonseData) resPonseData)
                        ,throwable -> {operateBodySensorData(sensorVo,isFirst); throwable.printStackTrace();});
    }
    //endregion

    //region盒子注册
    /**
     * 有网关时调用
     * @param sensorVo 盒子对象
     * @param siteId 网关id
     * @param isFirst 是否设置了设备名称
     */
    private void registerBoxByGateWay(ControllerBoxVo sensorVo, long siteId,boolean isFirst) {
        sensorVo.setBILINK("00");
        // "1E" is hex 30, the same lamp time boxChangeRoom wrote to the device; the command
        // carries the box channel, while sensor commands pass 0.
        sensorVo.setLAMP_TIM("1E");
        sensorVo.setSiteId(siteId);
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("controllBoxVo",sensorVo);
        RequestFactory.getRequest(RequestService.class).sendCmd(JedverApplication.getToken(),513,true,GateWayUtil.createCmd(sensorVo.getChannel(),0,paramMap))
                .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                .flatMap(resPonseData -> boxByGateWayFlatMap(sensorVo,isFirst, resPonseData))
                .subscribe(resPonseData -> syncBoxByGateWay(sensorVo,(ResPonseData) resPonseData)
                        ,throwable -> boxByGateWayError(sensorVo,isFirst,throwable));
    }


    /**
     * 注册盒子，根据网络与网关情况选择上传方式
     * @param sensorVo 盒子Vo
     * @param isFirst 是否设置了设备名称
     */
    private void registerBoxDevice(ControllerBoxVo sensorVo,boolean isFirst){
        // Relay sensors call this once per channel box from upDateDeviceName, and each call starts
        // its own request chain.
        if(BaseActivity.isConnectNetWork()){
            List<GateWay> gateWayList = DaoSessionUtils.getDaoInstance().getGateWayDao().loadAll();
            if(gateWayList.isEmpty()){
                registerBoxUnGateWay(sensorVo,isFirst);
            }else{
                registerBoxByGateWay(sensorVo, gateWayList.get(0).getSiteId(),isFirst);
            }
        }else{
            operateBoxData(sensorVo,isFirst);
        }
    }

    /**
     * 无网关时进行注册盒子
     * @param sensorVo 盒子Vo
     * @param isFirst 是否设置了设备名称
     */
    private void registerBoxUnGateWay(ControllerBoxVo sensorVo,boolean isFirst){
        OffData bodySensorOffData = OffDataUtil.createOffData(new Gson().toJson(sensorVo), 1, 3);
        List<OffData> offDataList = new ArrayList<>();
        offDataList.add(bodySensorOffData);
        List<OffLineDataBody> offDataVoList = ResponseUtil.getInstance().exchangeByOffData(offDataList);
        RequestFactory.getRequest(RequestService.class).uploadOffLineData(JedverApplication.getToken(),offDataVoList)
                .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                .flatMap(resPonseData -> boxUnGateWayFlatMap(sensorVo,isFirst,resPonseData))
                .subscribe(resPonseData -> syncBoxUnGateWay(sensorVo,(ResPonseData) resPonseData)
                        ,throwable -> boxUnGateWayError(sensorVo,isFirst,throwable));
    }
    //endregion

    //region普通传感器注册
    /**
     * 有网关时调用
     * @param sensorVo 传感器对象
     * @param siteId 网关id
     * @param isFirst 是否设置了设备名称
     */
    private void registerSensorByGateWay(SensorVo sensorVo, long siteId,boolean isFirst) {
        sensorVo.setBILINK("00");
        sensorVo.setSiteId(siteId);
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("sensorVo",sensorVo);
        RequestFactory.getRequest(RequestService.class).sendCmd(JedverApplication.getToken(),513,true,GateWayUtil.createCmd(0,0,paramMap))
                .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                .flatMap(resPonseData -> sensorByGateWayFlatMap(sensorVo,isFirst, resPonseData))
                .subscribe(resPonseData -> syncSensorByGateWay(sensorVo,(ResPonseData) resPonseData)
                        ,throwable -> sensorByGateWayError(sensorVo,isFirst,throwable));
    }


    /**
     * 注册传感器，根据网络与网关情况选择上传方式
     * @param sensorVo 传感器Vo
     * @param isFirst 是否设置了设备名称
     */
    private void registerSensorDevice(SensorVo sensorVo,boolean isFirst){
        if(BaseActivity.isConnectNetWork()){
            List<GateWay> gateWayList = DaoSessionUtils.getDaoInstance().getGateWayDao().loadAll();
            if(gateWayList.isEmpty()){
                registerSensorUnGateWay(sensorVo,isFirst);
            }else{
                registerSensorByGateWay(sensorVo, gateWayList.get(0).getSiteId(),isFirst);
            }
        }else{
            operateSensorData(sensorVo,isFirst);
        }
    }

    /**
     * 无网关时进行注册传感器
     * @param sensorVo 传感器Vo
     * @param isFirst 是否设置了设备名称
     */
    private void registerSensorUnGateWay(SensorVo sensorVo,boolean isFirst){
        OffData bodySensorOffData = OffDataUtil.createOffData(new Gson().toJson(sensorVo), 1, 3);
        List<OffData> offDataList = new ArrayList<>();
        offDataList.add(bodySensorOffData);
        List<OffLineDataBody> offDataVoList = ResponseUtil.getInstance().exchangeByOffData(offDataList);
        RequestFactory.getRequest(RequestService.class).uploadOffLineData(JedverApplication.getToken(),offDataVoList)
                .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                .flatMap(resPonseData -> sensorUnGateWayFlatMap(sensorVo,isFirst,resPonseData))
                .subscribe(resPonseData -> syncSensorUnGateWay(sensorVo,(ResPonseData) resPonseData)
                        ,throwable -> {operateSensorData(sensorVo,isFirst); throwable.printStackTrace();});
    }
    //endregion

    private void roomViewPageInit(){
        // Rebuilds all room pages from mRoomList; holders create fresh device adapters in
        // bindView, so changes to mRoomList appear only after this call.
        mRoomLayout.setPageDatas(mRoomList, new PageMenuViewHolderCreator() {
            @Override
            public int getLayoutId() {
                return R.layout.activity_guide_add_roomlist_layout;
            }

            @Override
            public AbstractHolder createHolder(View itemView) {
                return new AbstractHolder<RoomList>(itemView) {
                      private CustomTextView mRoomName;
                      private CustomTextView mRoomDeviceRoomNum;
                      private AddDeviceRoomBoxDeviceAdapter mBoxDeviceAdapter;
                      private RecyclerView mRoomDeviceView;
                      private AddDeviceRoomSensorDeviceAdapter mSensorDeviceAdapter;
                      private View mBg;
                      private boolean mTouchBlockerAdded;
                    @Override
                    public void initView(View view) {
                        mBg = view.findViewById(R.id.guide_room_device_list_bg);
                        mRoomName = (CustomTextView) view.findViewById(R.id.guide_Scan_room_name);
                        mRoomDeviceRoomNum = (CustomTextView) view.findViewById(R.id.guide_Scan_device_num);
                        mRoomDeviceView = (RecyclerView) view.findViewById(R.id.guide_room_device_list);

                    }

                    @Override
                    public void bindView(RecyclerView.ViewHolder holder, RoomList data, int layoutPosition) {
                        mRoomName.setText(data.getRoomName());
                        if(mRoomDeviceView.getItemDecorationCount() < 1){
                            mRoomDeviceView.setLayoutManager(new GridLayoutManager(DeviceAddActivity.this,3));
                        }
                        // Every room card is a drop target for the device dragged out of the
                        // pager.
                        holder.itemView.setOnDragListener((v, event) -> onDragEvent(v,event));
                        if(device.equals("ControllerBox")){
                            // The count label uses the box list in box mode and the sum of sensors
                            // and body sensors in sensor mode.
                            mRoomDeviceRoomNum.setText("("+data.getControllerBoxVoList().size()+")");
                            mBoxDeviceAdapter = new AddDeviceRoomBoxDeviceAdapter(data.getControllerBoxVoList(),DeviceAddActivity.this, new AddDeviceRoomBoxDeviceAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, AddDeviceRoomBoxDeviceAdapter.ViewHolder holder, int pos) {
                                }

                                @Override
                                public void onItemLongClick(View view, AddDeviceRoomBoxDeviceAdapter.ViewHolder holder, int pos) {

                                }
                            });
                            mRoomDeviceView.setAdapter(mBoxDeviceAdapter);
                        }else if(device.equals("Sensor")){
                            mRoomDeviceRoomNum.setText("("+(data.getSensorVoList().size()+data.getBodySensorVoList().size())+")");
                            // Sensors and body sensors are merged into one list for the grid.
                            mSensorDeviceAdapter = new AddDeviceRoomSensorDeviceAdapter(SensorUtil.createCommonSensor(data.getSensorVoList(),data.getBodySensorVoList()),DeviceAddActivity.this, new AddDeviceRoomSensorDeviceAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, AddDeviceRoomSensorDeviceAdapter.ViewHolder holder, int pos) {

                                }

                                @Override
                                public void onItemLongClick(View view, AddDeviceRoomSensorDeviceAdapter.ViewHolder holder, int pos) {

                                }
                            });
                            mRoomDeviceView.setAdapter(mSensorDeviceAdapter);
                        }
                        itemView.setOnClickListener(v -> addTouchBlocker(v));
                    }

                    private void addTouchBlocker(View view){
                        // The touch listener is added once per holder, because bindView runs again
                        // on every rebind and would otherwise add another each time.
                        if(mTouchBlockerAdded){
                            return;
                        }
                        mTouchBlockerAdded = true;
                        mRoomDeviceView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                            @Override
                            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                                // Asks the parent not to intercept, so gestures inside the device
                                // grid stay with it; returning false lets the grid handle the
                                // touch itself.
                                rv.getParent().requestDisallowInterceptTouchEvent(true);
                                return false;
                            }

                            @Override
                            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                            }

                            @Override
                            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                            }
                        });
                    }


                    private boolean onDragEvent(View v, DragEvent event){
                        switch (event.getAction())
                        {
                            // Returning true here keeps this card receiving events for the rest of
                            // the drag; without it no ENTERED or DROP events arrive.
                            case DragEvent.ACTION_DRAG_STARTED:
                                return true;
                            case DragEvent.ACTION_DRAG_ENTERED:
                                mBg.setBackgroundResource(R.mipmap.box_selected);
                                return true;
                            case DragEvent.ACTION_DRAG_EXITED:
                                mBg.setBackgroundResource(R.mipmap.box_no_selected);
                                return true;
                            case DragEvent.ACTION_DROP:	//拖动结束
                                //记录目标房间并连接设备
                                roomName = mRoomName.getText().toString();
                                // Connects to the device at deviceNum with isBiLink false, so the
                                // password check leads to room assignment instead of blinking.
                                scanDeviceOnClick(false);
                                // Returning false reports the drop to the drag source as not
                                // handled.
                                return false;
                            case DragEvent.ACTION_DRAG_ENDED:
                                mBg.setBackgroundResource(R.mipmap.box_no_selected);
                                return true;
                            default:
                                break;
                        }
                        return false;
                    }
                };
            }
        });
        // Indicator count and current page are set again after each rebuild, since setPageDatas
        // replaces the pages.
        mRoomIndicatorView.setIndicatorCount(mRoomLayout.getPageCount());
        mRoomLayout.setCurPage(roomLayoutPageItem);
        mRoomLayout.setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                mRoomIndicatorView.setCurrentIndicator(i);
                roomLayoutPageItem = i;
            }
        });



    }
    //保存传感器
    private void saveSensor(){
        // Saves a sensor once the device has accepted every settings write. It relies on newRoom,
        // scanDevice, address, sensorVo and the key objects left behind by the write
        // chain.
        mBlProgressDialog.setMessageDelayMiss("");
        // DEV_TYPE is stored as lowercase hex: 13 becomes "d" and 17 becomes "11".
        sensorVo.setDEV_TYPE(Integer.toHexString(scanDevice.getDEV_TYPE()));
        sensorVo.setMAC(address);
        sensorVo.setDeviceName(scanDevice.getName());
        // When createDevice returns null nothing else is saved and the name dialog does not open.
        newDevice = DeviceUtil.createDevice(scanDevice,sensorVo);
        if(newDevice != null){
            if(scanDevice.getDEV_TYPE() == 13){
                bodySensor = DeviceUtil.createDefaultBodySensor(newDevice,sensorVo,newRoom);
            }else{
                sensor = DeviceUtil.createSensor(newDevice,sensorVo,newRoom);
            }
            if(newDevice.getDeviceId() == 0){
                //设备ID无效时主动抛出异常
                int crash = 10/0;
            }
            // Key data and key time rows get the device id first, then the sensor id of whichever
            // entity was created.
            sensorKeyData.setDeviceId(newDevice.getDeviceId());
            sensorKeyTime.setDeviceId(newDevice.getDeviceId());
            if(sensor != null || bodySensor != null){
                if(scanDevice.getDEV_TYPE() == 13){
                    sensorKeyData.setSensorId(bodySensor.getSensorId());
                    sensorKeyTime.setSensorId(bodySensor.getSensorId());
                }else {
                    // LCD types 17 and 18 also get a key-name row, filled once the sensor id
                    // exists.
                    if(scanDevice.getDEV_TYPE() == 17 || scanDevice.getDEV_TYPE() == 18){
                        sensorKeyData.setSensorId(sensor.getSensorId());
                        sensorKeyTime.setSensorId(sensor.getSensorId());
                        sensorKeyName.setSensorId(sensor.getSensorId());
                        sensorKeyName.setDeviceId(newDevice.getDeviceId());
                    }else{
                        sensorKeyData.setSensorId(sensor.getSensorId());
                        sensorKeyTime.setSensorId(sensor.getSensorId());
                    }

                }
                DaoSessionUtils.insertDbBean(sensorKeyData);
                DaoSessionUtils.insertDbBean(sensorKeyTime);
                if(newDevice.getDEV_TYPE() == 17 || newDevice.getDEV_TYPE() == 18){
                    DaoSessionUtils.insertDbBean(sensorKeyName);
                }

                // Relay types get one controller box per channel: 2 for 64 and 66, 3 for 65 and
                // 67. Names get "_1", "_2" or "_3" appended, which upDateDeviceName later matches
                // to rename them.
                if(newDevice.getDEV_TYPE() == 64 || newDevice.getDEV_TYPE() == 65 || newDevice.getDEV_TYPE() == 66 || newDevice.getDEV_TYPE() == 67){
                    int channelCount = 2;
                    if(newDevice.getDEV_TYPE().equals(65) || newDevice.getDEV_TYPE() == 67){
                        channelCount = 3;
                    }
                    // Channel i uses relayAdrsList entry i-1. CONFRELAYADRS stored exactly
                    // confRelayAdrsCount entries under the same 2/3 rule, one from
                    // sensorChangeRoom and one for each following channel, so type 65 has three.
                    for(int i = 1 ; i <= channelCount; i++){
                        Device newDevice1 = newDevice.clone();
                        ScanDevice scanDevice1 = scanDevice.clone();
                        scanDevice1.setChannel(i);
                        ControllerBoxVo controllerBoxVo = boxDevice.clone();
                        scanDevice1.setName(scanDevice1.getName()+"_"+i);
                        controllerBoxVo.setADR_S(relayAdrsList.get(i-1));
                        newDevice1 = DeviceUtil.createDevice(scanDevice1,controllerBoxVo);
                        // Each channel box gets the default scene data for its type, inserted
                        // first so its id can be linked back into the box.
                        ControllerBox controllerBox1 = DeviceUtil.createControllBox(newDevice1,scanDevice1,newRoom,controllerBoxVo);
                        if(controllerBox1 != null){
                            BoxSceneData boxSceneData = ControllerBoxUtil.getDefaultSceneDataByType(newDevice1.getDEV_TYPE());
                            boxSceneData.setBoxId(controllerBox1.getBoxId());
                            DaoSessionUtils.getDaoInstance().insert(boxSceneData);
                            controllerBox1.setSceneDataId(boxSceneData.getId());
                            DaoSessionUtils.updateDbBean(controllerBox1);
                        }
                    }
                }

                // The key rows are read back by sensor and device id to get their generated ids,
                // which are linked into the sensor; unique() expects one row per pair.
                if(scanDevice.getDEV_TYPE() == 13) {
                    sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().queryBuilder()
                            .where(SensorKeyDataDao.Properties.SensorId.eq(bodySensor.getSensorId()))
                            .where(SensorKeyDataDao.Properties.DeviceId.eq(bodySensor.getDeviceId())).build().unique();
                    sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().queryBuilder()
                            .where(SensorKeyTimeDao.Properties.SensorId.eq(bodySensor.getSensorId()))
                            .where(SensorKeyTimeDao.Properties.DeviceId.eq(bodySensor.getDeviceId())).build().unique();
                    bodySensor.setKeyDataId(sensorKeyData.getId());
                    bodySensor.setKeyTimeId(sensorKeyTime.getId());
                    DaoSessionUtils.updateDbBean(bodySensor);
                }
                else{
                    if(scanDevice.getDEV_TYPE() == 17 || scanDevice.getDEV_TYPE() == 18){
                        sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().queryBuilder()
                                .where(SensorKeyDataDao.Properties.SensorId.eq(sensor.getSensorId()))
                                .where(SensorKeyDataDao.Properties.DeviceId.eq(sensor.getDeviceId())).build().unique();
                        sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().queryBuilder()
                                .where(SensorKeyTimeDao.Properties.SensorId.eq(sensor.getSensorId()))
                                .where(SensorKeyTimeDao.Properties.DeviceId.eq(sensor.getDeviceId())).build().unique();
                        sensorKeyName = DaoSessionUtils.getDaoInstance().getSensorKeyNameDao().queryBuilder()
                                .where(SensorKeyNameDao.Properties.SensorId.eq(sensor.getSensorId()))
                                .where(SensorKeyNameDao.Properties.DeviceId.eq(sensor.getDeviceId())).build().unique();
                        sensor.setKeyDataId(sensorKeyData.getId());
                        sensor.setKeyTimeId(sensorKeyTime.getId());
                        sensor.setKeyNameId(sensorKeyName.getId());
                    }else{
                        sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().queryBuilder()
                                .where(SensorKeyDataDao.Properties.SensorId.eq(sensor.getSensorId()))
                                .where(SensorKeyDataDao.Properties.DeviceId.eq(sensor.getDeviceId())).build().unique();
                        sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().queryBuilder()
                                .where(SensorKeyTimeDao.Properties.SensorId.eq(sensor.getSensorId()))
                                .where(SensorKeyTimeDao.Properties.DeviceId.eq(sensor.getDeviceId())).build().unique();
                        sensor.setKeyDataId(sensorKeyData.getId());
                        sensor.setKeyTimeId(sensorKeyTime.getId());
                    }
                    DaoSessionUtils.updateDbBean(sensor);
                }
                // The scanned entry leaves the list before the name dialog opens, and the
                // suggestions shown are the stems stored for newRoom.
                moveDevice();
                if(sensorNameMap.get(newRoom.getRoomName()).isEmpty()){
                    mDeviceNameRecView.setVisibility(View.GONE);
                }else{
                    mDeviceNameRecView.setVisibility(View.VISIBLE);
                    showTagView(sensorNameMap.get(newRoom.getRoomName()));
                }
                // The flow continues in onClick, where both dialog buttons end in
                // upDateDeviceName.
                setNameDialog.show();
            }
        }
    }

    private void scanDeviceOnClick(boolean isBiLink){
        this.isBiLink = isBiLink;
        if(openBLE()){
            // A running scan is stopped before connecting.
            if(BleManager.getInstance().getScanSate().equals(BleScanState.STATE_SCANNING))
                BleManager.getInstance().cancelScan();
            // deviceNum must be set by the pager click or the drag source before this runs.
            scanDevice = mScanDeviceList.get(deviceNum);
            address = scanDevice.getMAC();
            bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(scanDevice.getMAC()));
            // Only a different, earlier device is dropped; tapping the same device again keeps its
            // link and listeners for reuse.
            if(!address.equals(oldMac) &&!"".equals(oldMac)){
                BleDevice bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(oldMac));
                reMoveBleDevice(bleDevice,false);
            }
            // Every new operation starts with the net-password check.
            opareteType = DeviceAddActivity.VERIFYNETPWD;
            // The connect runs 200 ms later on the main thread through tryConnectDelayed, which
            // reads the bleDevice field as it is at that moment.
            Observable.timer(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> tryConnectDelayed(l),throwable -> ignoreScanError(throwable));
        }
    }

    private void scanDeviceReset(){
        listPagerAdapter.reSet();
        mDeviceListViewPager.setCurrentItem(0);
    }

    /**
     * 选择房间
     * @param roomName
     */
    private void selectRoom(String roomName){
        // The first room with this name wins; if none matches, newRoom keeps its earlier value.
        for(Room room : rooms){
            if(room.getRoomName().equals(roomName)){
                newRoom = room;
                break;
            }
        }
        BleDevice bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(scanDevice.getMAC()));
        if(device.equals("ControllerBox")){
            opareteType = BOXCHANGROOM;
            // response is cleared so the box path does not read a stale reply.
            response = null;
            boxChangeRoom();
            // The box frame goes to fff2, and its reply leads to setBox through BOXCHANGROOM.
            writeData(bleDevice,"0000fff2-0000-1000-8000-00805f9b34fb",data);
        }else if(device.equals("Sensor")){
            opareteType = SENSORCHANGEROOM;
            sensorChangeRoom(bleDevice);
        }
    }

    private void sendMessage(int act,String msg){
        //创建消息对象
        message = new Message();
        bundle = new Bundle();
        bundle.putString("message",msg);
        message.what = act;
        message.setData(bundle);
        // A pending message with the same code is replaced, so only the latest text is shown. A
        // new Message and Bundle are made on each call because a queued Message must not be
        // reused.
        if(scanceHandler.hasMessages(act)){
            scanceHandler.removeMessages(act);
        }
        //发送消息
        scanceHandler.sendMessage(message);
    }

    /**
     * 通知界面添加扫描到的设备
     * @param scannedDevice 扫描到的设备
     */
    private void sendMessage(ScanDevice scannedDevice){
        // Runs on a pool thread from the scan parsers; code 2 is not de-duplicated, since every
        // device needs its own message.
        message = new Message();
        bundle = new Bundle();
        bundle.putSerializable("device",scannedDevice);
        message.what = 2;
        message.setData(bundle);
        scanceHandler.sendMessage(message);
    }

    private void sensorChangeRoom(BleDevice bleDevice){
        // Types 17 and 18 skip the key search and go straight to the field write with default LCD
        // keys.
        if(scanDevice.getDEV_TYPE() == 17 || scanDevice.getDEV_TYPE() == 18){
            sensorSetFeild();
        }else if(scanDevice.getDEV_TYPE() == 64 || scanDevice.getDEV_TYPE() == 65 || scanDevice.getDEV_TYPE() == 66 || scanDevice.getDEV_TYPE() == 67){
            // Relays first get one ADR_S per channel, counted from 1, before the key search; the
            // replies are handled under CONFRELAYADRS.
            relayAdrsList.clear();
            confRelayAdrsSucCount = 0;
            confRelayAdrsCount = 2;
            if(scanDevice.getDEV_TYPE() == 65 || scanDevice.getDEV_TYPE() == 67){
                confRelayAdrsCount = 3;
            }
            opareteType = CONFRELAYADRS;
            response = null;
            scanDevice.setChannel(confRelayAdrsSucCount+1);
            boxChangeRoom();
            relayAdrsList.add(boxDevice.getADR_S());
            writeData(bleDevice,"0000fff2-0000-1000-8000-00805f9b34fb",data);
        }else{
            // Other sensors first read their keys: a search frame on fff1 whose reply fills
            // response for sensorSetFeild. opareteType is already SENSORCHANGEROOM from
            // selectRoom.
            sensorOpareteType = SENSORSEARCHKEY;
            data = DeviceUtil.searchDevice(JedverApplication.getCount(),1,scanDevice.getChannel());
            writeData(bleDevice,"0000fff1-0000-1000-8000-00805f9b34fb",data);
        }
    }

    private void sensorSet(String jsonData,BleDevice bleDevice,int setType){
        // setType values used by the callers: 0 fields, 1 keys, 2 key times, 3 key names; every
        // frame goes to fff2 on scanDevice's channel.
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(),setType,scanDevice.getChannel(), jsonData);
        writeData(bleDevice,"0000fff2-0000-1000-8000-00805f9b34fb",data);

    }

    private void sensorSetFeild(){
        sensorVo = new SensorVo();
        // A fresh ADR_S is created here; the sync methods later match the server record on it.
        sensorVo.setADR_S(DeviceUtil.createAdrS());
        sensorVo.setNET_PSW(user.getNetPwd());
        sensorVo.setROOM(newRoom.getRoomName());
        sensorVo.setBILINK("00");
        if((scanDevice.getDEV_TYPE() == 17 || scanDevice.getDEV_TYPE() == 18)){
            sensorKeyData = SensorUtil.createLCDDefaultKey();
            // LCD types are also sent the current time as yyyyMMddHHmmss in the device's default
            // time zone.
            sensorVo.setTIME_SYNC(SensorUtil.createAsynTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())));
        }else{
            // Other types take their keys from the search reply in response, then apply default
            // initialisation.
            sensorKeyData = DeviceUtil.responseKeyToKeyData(response) ;
            sensorKeyData = DeviceUtil.sensorinitKey(sensorKeyData);
            //继电器
            if(scanDevice.getDEV_TYPE() == 64 || scanDevice.getDEV_TYPE() == 65 || scanDevice.getDEV_TYPE() == 66 || scanDevice.getDEV_TYPE() == 67){
                sensorVo.setRELAY_KEY0(CommonUtils.BitToHex("01000001"));
                sensorVo.setRELAY_KEY1(CommonUtils.BitToHex("01000010"));
                if(scanDevice.getDEV_TYPE() == 65 || scanDevice.getDEV_TYPE() == 67 ){
                    sensorVo.setRELAY_KEY2(CommonUtils.BitToHex("01000100"));
                }
            }
        }

        // ROOM_G is two hex digits: group 5 gives "05" and group 26 gives "1a"; groups of 256 or
        // more give three digits.
        if(newRoom.getGroupId() < 16)
            sensorVo.setROOM_G("0"+Integer.toHexString(newRoom.getGroupId()));
        else
            sensorVo.setROOM_G(Integer.toHexString(newRoom.getGroupId()));

        sensorVo.setAPP_CFG("01");
        sensorOpareteType = SENSORSETFEILD;
        sensorSet(DeviceUtil.createSensorJsonData(sensorVo),bleDevice,0);
    }

    private void sensorSetKey(){
        // The JSON list is rebuilt from sensorKeyData on each call and indexed by
        // sensorSetKeyCount, so sensorKeyData must not change between frames.
        sensorKeyJsonData = SensorUtil.createSensorKeyJsonData(sensorKeyData);
        sensorSet(sensorKeyJsonData.get(sensorSetKeyCount),bleDevice,1);
    }

    private void sensorSetKeyName(){
        // Only the first key-name frame is sent; its reply goes straight to saveSensor.
        sensorKeyName = SensorUtil.createDefaultKeyName(this);
        List<String> keyNameJsonData = SensorUtil.createKeyNameJsonData(sensorKeyName);
        sensorOpareteType = SENSORSETKEYNAME;
        sensorSet(keyNameJsonData.get(0),bleDevice,3);
    }

    private void sensorSetKeyTime(){
        // Default key times are derived from sensorKeyData; each call rebuilds the list and sends
        // entry keyTimeCount.
        sensorKeyTime = SensorUtil.createDefaultKeyTime(sensorKeyData);
        keyTimeJsonData = SensorUtil.createKeyTimeJsonData(sensorKeyTime);
        sensorOpareteType = SENSORSETKEYTIME;
        sensorSet(keyTimeJsonData.get(keyTimeCount),bleDevice,2);
    }

    private void sensorTrytoSetKey(){
        // The counter is reset so each sensor starts at its first key frame.
        sensorOpareteType = SENSORSETKEY;
        sensorSetKeyCount = 0;
        sensorSetKey();
    }

    private void sensorGetKey(){

    }




    private void setBox(){
        // Runs on the reply to the BOXCHANGROOM frame, with boxDevice from boxChangeRoom;
        // createControllBox must return a box, since its id is used at once.
        newDevice = DeviceUtil.createDevice(scanDevice,boxDevice);
        mBlProgressDialog.setMessageDelayMiss("");
        controllerBox = DeviceUtil.createControllBox(newDevice,scanDevice,newRoom,boxDevice);
        // The default scene row is inserted before its id is linked into the box and the box is
        // updated.
        BoxSceneData defaultBoxSceneData = ControllerBoxUtil.getDefaultSceneDataByType(newDevice.getDEV_TYPE());
        defaultBoxSceneData.setBoxId(controllerBox.getBoxId());
        DaoSessionUtils.insertDbBean(defaultBoxSceneData);
        controllerBox.setSceneDataId(defaultBoxSceneData.getId());
        DaoSessionUtils.updateDbBean(controllerBox);
        moveDevice();
        // boxNameMap holds every room from initData, so the lookup by newRoom's name finds a list.
        if(boxNameMap.get(newRoom.getRoomName()).isEmpty() ){
            mDeviceNameRecView.setVisibility(View.GONE);
        }else{
            mDeviceNameRecView.setVisibility(View.VISIBLE);
            showTagView(boxNameMap.get(newRoom.getRoomName()));
        }
        setNameDialog.show();
    }


    /**
     * 将设备放入适配器中
     */
    public void scanDeviceUpdate(){
        // The page size 12 is passed in; the list variant fills pages from mScanDeviceList, while
        // the other starts empty.
        if(mScanDeviceList.size() > 0)
            listPagerAdapter = new DeviceListPagerAdapter(this,12,mScanDeviceList,device);
        else
            listPagerAdapter = new DeviceListPagerAdapter(this,12,device);

        // Only the first page gets a listener here; other pages get theirs from onPageSelected
        // when shown.
        listPagerAdapter.getmAdapter().get(0).setListener(new DeviceListAdapter.OnClickListener() {
            @Override
            public void onClick(View view, DeviceListAdapter.ViewHodler holder, int pos) {
                // Global index from page and position: with MAX_ITEM_SIZE 12, page 1 position 3
                // gives 15.
                deviceNum = mDeviceListViewPager.getCurrentItem()*listPagerAdapter.MAX_ITEM_SIZE +pos;
                //点击设备后连接设备并切换闪烁
                scanDeviceOnClick(true);
            }

            @Override
            public void onLongClick(View view, DeviceListAdapter.ViewHodler holder, int pos) {
                // A long press only stores deviceNum, which the drop handler on a room card then
                // uses.
                deviceNum = mDeviceListViewPager.getCurrentItem()*listPagerAdapter.MAX_ITEM_SIZE +pos;
            }
        });
        mDeviceListViewPager.setAdapter(listPagerAdapter);
        if(mDevicePageListener != null){
            mDeviceListViewPager.removeOnPageChangeListener(mDevicePageListener);
        }
        mDevicePageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mDeviceIndicatorView.setCurrentIndicator(i);
                //动态修改点击事件
                listPagerAdapter.getmAdapter().get(mDeviceListViewPager.getCurrentItem()).setListener(new DeviceListAdapter.OnClickListener() {
                    @Override
                    public void onClick(View view, DeviceListAdapter.ViewHodler holder, int pos) {
                        deviceNum = mDeviceListViewPager.getCurrentItem()*listPagerAdapter.MAX_ITEM_SIZE +pos;
                        //点击设备后连接设备并切换闪烁
                        scanDeviceOnClick(true);
                    }

                    @Override
                    public void onLongClick(View view, DeviceListAdapter.ViewHodler holder, int pos) {
                        deviceNum = mDeviceListViewPager.getCurrentItem()*listPagerAdapter.MAX_ITEM_SIZE +pos;
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        mDeviceListViewPager.addOnPageChangeListener(mDevicePageListener);
        // The indicator shows one dot per page adapter.
        mDeviceIndicatorView.setIndicatorCount(listPagerAdapter.getmAdapter().size());
    }


    private void initHandle(){
        scanceHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 1:
                        startScan();
                        isScan = true;
                        break;
                    case 2:
                    case 3:
                        // For devices from the scan parsers the list already holds the entry,
                        // appended on the pool thread; this updates the adapter, indicator and
                        // count on the UI thread.
                        listPagerAdapter.addDevice((ScanDevice) msg.getData().getSerializable("device"));
                        mDeviceIndicatorView.setIndicatorCount(listPagerAdapter.getmAdapter().size());
                        mTitle.setText(getString(R.string.str_device_scan_devices,mScanDeviceList.size()));
                        break;
                    case 4:
                        BleManager.getInstance().cancelScan();
                        break;
                    case 8:
                        mBlProgressDialog.setMessage(msg.getData().getString("message"));
                        break;
                    case 9:
                        mBlProgressDialog.show();
                    case 16:
                        mBlProgressDialog.dismiss();
                        break;
                    case 17:
                        dialog.setsMessage(getString(R.string.str_device_not_in_network));
                        break;
                    case 32:
                        mSelectRoomDialog.show();
                        break;
                    case 33:
                        setNameDialog.show();
                        break;
                    case 34:
                        mSelectRoomDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private void onCancelClick(MessageAlertDialog dialog, View view){
        dialog.dismiss();
    }

    /**
     * 蓝牙状态广播接收者
     */
    public class BlueToothStateReceiver extends BroadcastReceiver {
        /**
         *
         * @param context 传递上下文
         * @param intent 传递广播
         */

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ((BluetoothAdapter.ACTION_STATE_CHANGED.equals(action))){
                // The default 1000 matches no adapter state, so a missing extra changes nothing.
                final int blueToothStage = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 1000);
                if (blueToothStage == BluetoothAdapter.STATE_OFF){
                    // With isScan false the next button press starts a scan instead of posting a
                    // cancel.
                    isScan = false;
                    mScanDeviceBg.clearAnimation();
                    mSuccess.setText(getString(R.string.str_device_restart_scan));

                }

            }
        }
    }

    private void setScanRule(){
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)
                .setScanTimeOut(0)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    private void startScan(){
        GateWayUtil.startScan(device);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                GateWayUtil.stopScan();
                isScan = false;
                mScanDeviceBg.clearAnimation();
                mSuccess.setText(getString(R.string.str_device_restart_scan));
                if(mGetDeviceDisposable != null && !mGetDeviceDisposable.isDisposed()){
                    mGetDeviceDisposable.dispose();
                }
            }

            @Override
            public void onScanStarted(boolean success) {
                isScan = true;
                mScanDeviceBg.startAnimation(mScanAnimation);
                mSuccess.setText(getString(R.string.str_device_stop_scan));
            }

            @Override
            public void onScanning(BleDevice result) {
                // Each result is parsed on the shared executor, so addDevice's lock is what keeps
                // the parsers from interleaving.
                JedverApplication.FULL_TASK_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        ReportBleDevice reportBleDevice = new ReportBleDevice();
                        reportBleDevice.setMac(result.getMac());
                        reportBleDevice.setScanRecord(DeviceUtil.bytesToHex(result.getScanRecord()));
                        reportBleDevice.setRssi(result.getRssi());
                        reportBleDevice.setName(result.getName());
                        addDevice(result);
                    }
                });
            }
        });
    }

    private void tryConnectDelayed(Long aLong){
        // Uses the field, not the argument of the earlier click, so a newer tap within 200 ms
        // changes the target.
        tryToConnect(bleDevice);
    }

    /**
     * 尝试连接设备
     * @param bleDevice 蓝牙设备
     *
     */
    private void tryToConnect(BleDevice bleDevice){
        // An existing link is reused: the listener's start and MTU callbacks are called directly,
        // so notifications are set and the search frame sent without reconnecting or asking for
        // the MTU again.
        if(BleManager.getInstance().isConnected(bleDevice)){
            if(connectLinstenerMap.get(bleDevice.getMac()) != null){
                connectLinstenerMap.get(bleDevice.getMac()).onStartConnect();
                connectLinstenerMap.get(bleDevice.getMac()).onSetMtuSuccess();
            }else{
                createListen(bleDevice);
                connectLinstenerMap.get(bleDevice.getMac()).onStartConnect();
                connectLinstenerMap.get(bleDevice.getMac()).onSetMtuSuccess();
            }
        }
        else{
            // Listeners must exist before connect, because the GATT callbacks look them up by MAC.
            createListen(bleDevice);

            connect(bleDevice);
        }
    }

    private void createListen(BleDevice bleDevice){
        // Listeners are made only when missing, so repeated taps on one MAC reuse them; each
        // captures the bleDevice passed to this call.
        if(connectLinstenerMap.get(bleDevice.getMac()) == null){
            ConnectLinstener connectLinstener = new ConnectLinstener() {
                @Override
                public void onStartConnect() {
                    oldMac = bleDevice.getMac();
                    mBlProgressDialog.setMessage(getString(R.string.str_device_try_to_connect));
                    mBlProgressDialog.show();
                }

                @Override
                public void onConnectFail(BleDevice bleDevice, BleException exception) {
                    // A link that is still up after a failure is closed, so the next tap connects
                    // from scratch.
                    successed = true;
                    mBlProgressDialog.setMessageDelayMiss(getString(R.string.str_device_connect_failed));
                    if(BleManager.getInstance().isConnected(bleDevice)){
                        BleManager.getInstance().disconnect(bleDevice);
                    }
                }

                @Override
                public void onSetMtuSuccess() {
                    // Notifications on both characteristics are requested before the search frame,
                    // which follows 500 ms later; replies reach onResponse only through those
                    // notify callbacks.
                    setNotify(bleDevice);
                    mBlProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
                    Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(nonce -> onMtuDelayed(bleDevice,nonce),throwable -> ignoreMtuError(throwable));

                }

                @Override
                public void onConnectSuccess() {
                    // After connecting, 200 ms pass before MTU 247 is asked for; its success comes
                    // back through onSetMtuSuccess.
                    Observable.timer(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(l -> onConnectDelayed(bleDevice,l),throwable -> ignoreConnectError(throwable));

                }

                @Override
                public void onDisConnect(String adrress) {
                    successed = true;
                }

                private  void onConnectDelayed(BleDevice bleDevice,Long aLong){
                    setMtu(bleDevice);
                }
                private void onMtuDelayed(BleDevice bleDevice,Long aLong){
                    mBlProgressDialog.setMessage(getString(R.string.str_device_verify_network_password));
                    // Search frame with mode 0 on the device's channel; verifyNetPwd reads NET_PSW
                    // from its reply.
                    data = DeviceUtil.searchDevice(JedverApplication.getCount(),0,scanDevice.getChannel());
                    writeData(bleDevice,"0000fff1-0000-1000-8000-00805f9b34fb",data);
                }
                private void ignoreConnectError(Throwable throwable) {
                }

                private void ignoreMtuError(Throwable throwable) {
                }
            };
            connectLinstenerMap.put(bleDevice.getMac(),connectLinstener);
        }

        if(writeLinstenerMap.get(bleDevice.getMac()) == null){
            WriteListen writeListen = new WriteListen() {
                @Override
                public void onWriteSuccess() {
                    // A retry timer is started while no live timer is stored for this MAC; a
                    // disposed or fired one is replaced. The entry is removed only by
                    // reMoveBleDevice. A notification that passes CRC disposes it, so the retry
                    // fires only when no answer came within one second.
                    if(reSendListen.get(bleDevice.getMac()) == null || reSendListen.get(bleDevice.getMac()).isDisposed()){
                        Disposable reSendLinsten = Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(nonce -> retryWrite(bleDevice,nonce),throwable -> ignoreRetryError(throwable));
                        reSendListen.put(bleDevice.getMac(),reSendLinsten);
                    }
                    mBlProgressDialog.setMessage(getString(R.string.str_device_configuration_succeeded));
                }

                private void retryWrite(BleDevice bleDevice, Long aLong){
                    // Resends only while the link is up and the counter is at most 5, and
                    // writeData's success starts the next timer. Example: counts 0 to 5 allow six
                    // resends; the seventh expiry shows the send failure and closes the dialog a
                    // second later.
                    if(BleManager.getInstance().isConnected(bleDevice)){
                        if(!reSendCount.isEmpty() && reSendCount.get(bleDevice.getMac()) != null){
                            if(reSendCount.get(bleDevice.getMac()) <= 5){
                                writeData(bleDevice, lastSendDataCharatic.get(bleDevice.getMac()), lastSendData.get(bleDevice.getMac()));
                                reSendCount.put(bleDevice.getMac(),reSendCount.get(bleDevice.getMac()) + 1);
                            }else{
                                mBlProgressDialog.setMessage(getString(R.string.str_device_configuration_send_fail));
                                Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(nonce -> dismissAfterSendFail(nonce),throwable -> ignoreSendFailError(throwable));
                            }
                        }
                    }else{
                        // A dropped link shows an error and closes the dialog one second later;
                        // nothing is resent.
                        mBlProgressDialog.setMessage(getString(R.string.str_device_disconnect_by_error));
                        Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(nonce -> dismissAfterDisconnect(nonce),throwable -> ignoreDisconnectError(throwable));
                    }

                }
                private void dismissAfterSendFail(Long aLong){
                    mBlProgressDialog.dismiss();
                }

                /**
                 * 断开连接后dimiss掉dialog
                 * @param aLong
                 */
                private void dismissAfterDisconnect(Long aLong){
                    mBlProgressDialog.dismiss();
                }
                @Override
                public void onWriteFail() {
                    // A failed write only changes the message; onWriteSuccess is not called, so no
                    // retry timer starts for it.
                    successed = true;
                    mBlProgressDialog.setMessage(getString(R.string.str_device_configuration_failed));
                }

                @Override
                public void onResponse(byte[] response) {

                    successed = true;
                    // Each CRC-valid reply advances the step named by opareteType; a reply for
                    // which no case matches is dropped.
                    switch (opareteType){
                        case  VERIFYNETPWD:
                            // A failed check has already shown the not-in-network alert, and the
                            // chain stops here.
                            if(verifyNetPwd(response)){
                                if(isBiLink){
                                    opareteType = DEVICEBILINK;
                                    deviceBilink();
                                    // Tap path: the blink toggle frame for this device goes to
                                    // fff2.
                                    writeData(bleDevice,"0000fff2-0000-1000-8000-00805f9b34fb",data);
                                }else{
                                    selectRoom(roomName);
                                }
                            }
                            break;
                        case CONFRELAYADRS:{
                            // Example for type 65: channel 1 was sent from sensorChangeRoom,
                            // replies 1 and 2 send channels 2 and 3, and reply 3 moves on to the
                            // key search.
                            confRelayAdrsSucCount ++;
                            if(confRelayAdrsSucCount < confRelayAdrsCount){
                                opareteType = CONFRELAYADRS;
                                scanDevice.setChannel(confRelayAdrsSucCount+1);
                                boxChangeRoom();
                                relayAdrsList.add(boxDevice.getADR_S());
                                writeData(bleDevice,"0000fff2-0000-1000-8000-00805f9b34fb",data);
                            }else{
                                opareteType = SENSORCHANGEROOM;
                                sensorOpareteType = SENSORSEARCHKEY;
                                // The channel goes back to 0 for the key search and the sensor
                                // frames that follow.
                                scanDevice.setChannel(0);
                                data = DeviceUtil.searchDevice(JedverApplication.getCount(),1,scanDevice.getChannel());
                                writeData(bleDevice,"0000fff1-0000-1000-8000-00805f9b34fb",data);
                            }
                        }break;
                        case BOXCHANGROOM:
                            // The reply's content is not examined; any CRC-valid reply in this
                            // step saves the box.
                            setBox();
                            break;
                        case SENSORCHANGEROOM:{
                            switch (sensorOpareteType){
                                case SENSORSEARCHKEY:{
                                    sensorSetFeild();
                                }break;
                                case SENSORSETFEILD:{
                                    sensorTrytoSetKey();
                                }break;
                                // LCD types send every key frame, one per reply; other types send
                                // only the first and move to key times after its reply.
                                case SENSORSETKEY:{
                                    sensorSetKeyCount ++;
                                    if(scanDevice.getDEV_TYPE() == 17 || scanDevice.getDEV_TYPE() == 18){
                                        if(sensorSetKeyCount < sensorKeyJsonData.size()){
                                            sensorSetKey();
                                        }else{
                                            keyTimeCount = 0;
                                            sensorSetKeyTime();
                                        }
                                    }else{
                                        keyTimeCount = 0;
                                        sensorSetKeyTime();
                                    }

                                }break;
                                case SENSORSETKEYNAME:{
                                    saveSensor();
                                }break;
                                // Key-time frames go one per reply; after the last, LCD types
                                // still write key names and the others save at once.
                                case SENSORSETKEYTIME:{
                                    keyTimeCount ++;
                                    if(keyTimeCount < keyTimeJsonData.size()){
                                        sensorSetKeyTime();
                                    }else{
                                        if(scanDevice.getDEV_TYPE() == 17 || scanDevice.getDEV_TYPE() == 18){
                                            sensorSetKeyName();
                                        }else{
                                            saveSensor();
                                        }
                                    }
                                }break;
                            }
                        }break;
                        case DEVICEBILINK:{
                            // Flips the stored blink state of the tapped device and closes the
                            // progress dialog.
                            isBilinkList.set(deviceNum, !isBilinkList.get(deviceNum));
                            mBlProgressDialog.dismiss();
                        }break;
                    }
                }

                private void ignoreRetryError(Throwable throwable) {
                }

                private void ignoreDisconnectError(Throwable throwable) {
                }

                private void ignoreSendFailError(Throwable throwable) {

                }

            };
            writeLinstenerMap.put(bleDevice.getMac(),writeListen);
        }
    }

    private void deviceBilink(){
        // A new VO carries only BILINK: "01" when the entry at deviceNum is off and "00" when on;
        // the entry itself flips only once the reply arrives.
        ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
        if(isBilinkList.get(deviceNum)){
            controllerBoxVo.setBILINK("00");
        }else{
            controllerBoxVo.setBILINK("01");
        }
        String jsonData = DeviceUtil.createControllBoxJsonData(controllerBoxVo);
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(),0,scanDevice.getChannel(), jsonData);
    }

    /**
     * 保存设备名称并上传设备
     * @param deviceName 设备名称
     * @param isSetName 是否设置了设备名称
     */
    private void upDateDeviceName(String deviceName, boolean isSetName){
        //去掉名称末尾的数字
        char[] nameCharArra = deviceName.toCharArray();
        // Example: "Desk Lamp12" leaves the stem "Desk Lamp"; the stem becomes a suggestion for
        // the same room.
        int startIndex = nameCharArra.length-1;
        int count = 0;
        while(startIndex >=0 && "0123456789".indexOf( nameCharArra [startIndex])>= 0)
        {
            count ++ ;
            startIndex--;
        }
        if(device.equals("ControllerBox")){
            // The ScanDevice gets the real device id; the transaction at the end saves it, after
            // which initData and clearDevice treat it as registered.
            scanDevice.setDeviceId(controllerBox.getDeviceId());
            BoxSceneData sceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().queryBuilder()
                    .where(BoxSceneDataDao.Properties.BoxId.eq(controllerBox.getBoxId())).build().unique();
            // roomName must be a key of boxNameMap, which initData fills for every room name.
            boxNameMap.get(roomName).add(deviceName.substring(0,deviceName.length()-count));
            if(isSetName){
                controllerBox.setName(deviceName);
            }
            // The box is saved before upload, and isSendSuccess is reset so this upload starts
            // unconfirmed.
            DaoSessionUtils.getDaoInstance().update(controllerBox);
            isSendSuccess = false;
            // The uploaded VO carries the SET_ADR_G that boxChangeRoom wrote to the device.
            registerBoxDevice(ControllerBoxUtil.createControllerBoxVoAndAdrG(newDevice,controllerBox,
                    boxDevice.getSET_ADR_G(),sceneData),isSetName);
        }else if(device.equals("Sensor")){
            // Sensor stems are added once per room, as in initData.
            if(!sensorNameMap.get(roomName).contains(deviceName.substring(0,deviceName.length()-count))){
                sensorNameMap.get(roomName).add(deviceName.substring(0,deviceName.length()-count));
            }
            if(scanDevice.getDEV_TYPE() == 13){
                scanDevice.setDeviceId(bodySensor.getDeviceId());
                if(isSetName){
                    bodySensor.setName(deviceName);
                }
                // Body sensors are updated whether or not a name was set, then uploaded with their
                // key data and key times.
                DaoSessionUtils.getDaoInstance().update(bodySensor);
                registerBodySensorDevice(BodySensorUtil.createBodySensorVo(newDevice,bodySensor,sensorKeyData,sensorKeyTime),isSetName);
            }else{
                scanDevice.setDeviceId(sensor.getDeviceId());
                // Ordinary sensors are written here only when named; an unnamed one keeps the row
                // saveSensor stored.
                if(isSetName){
                    sensor.setName(deviceName);
                    DaoSessionUtils.getDaoInstance().update(sensor);
                }
                if(scanDevice.getDEV_TYPE() != 17 && scanDevice.getDEV_TYPE() != 18){
                    //继电器：同步各通道盒子的名称
                    if(scanDevice.getDEV_TYPE() == 64 || scanDevice.getDEV_TYPE() == 65
                            || scanDevice.getDEV_TYPE() == 66 || scanDevice.getDEV_TYPE() == 67){
                        List<Device> relayDeviceList = DaoSessionUtils.getDaoInstance().getDeviceDao().queryBuilder()
                                .where(DeviceDao.Properties.MAC.eq(newDevice.getMAC())).build().list();
                        for(Device relayDevice : relayDeviceList){
                            ControllerBox relayBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                                    .where(ControllerBoxDao.Properties.DeviceId.eq(relayDevice.getDeviceId())).build().unique();
                            // Device rows with this MAC that have no controller box are skipped.
                            if(relayBox != null){
                                BoxSceneData sceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().queryBuilder()
                                        .where(BoxSceneDataDao.Properties.BoxId.eq(relayBox.getBoxId())).build().unique();
                                // Each channel box keeps its "_1", "_2" or "_3" suffix after the
                                // sensor's current name, so a sensor named "Hall" gives "Hall_1"
                                // and so on; each is uploaded with a group address built from
                                // newRoom.
                                if(relayBox.getName().contains("_1")){
                                    relayBox.setName(sensor.getName()+"_1");
                                }else if(relayBox.getName().contains("_2")){
                                    relayBox.setName(sensor.getName()+"_2");
                                }else if(relayBox.getName().contains("_3")){
                                    relayBox.setName(sensor.getName()+"_3");
                                }
                                DaoSessionUtils.getDaoInstance().update(relayBox);
                                registerBoxDevice(ControllerBoxUtil.createControllerBoxVoAndAdrG(relayDevice,relayBox,
                                        "01"+DeviceUtil.createAdrG("010000000000000000",newRoom.getGroupId(),"01"),
                                        sceneData),isSetName);
                            }
                        }
                    }
                    registerSensorDevice(SensorUtil.createSensorVo(newDevice,sensor,sensorKeyData,sensorKeyTime),isSetName);
                }else{
                    // LCD types upload their key names as well.
                    registerSensorDevice(SensorUtil.createSensorVo(newDevice,sensor,sensorKeyData,sensorKeyTime,
                            sensorKeyName),isSetName);
                }
            }
        }
        try {
            // scanDevice is saved in a transaction; a failure is only printed, and the naming and
            // upload already started stay as they are.
            DaoSessionUtils.getDaoInstance().callInTx(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    DaoSessionUtils.updateDbBean(scanDevice);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化设置设备名称弹窗
     */
    private void setDialog(){
        setNameDialog = new Dialog(this, R.style.RegisterBottomDialog);
        ConstraintLayout root = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.guide_set_name_dialog,null);
        mDeviceNameRecView = root.findViewById(R.id.device_add_sv_recommend_device_name);
        test = root.findViewById(R.id.test_scrollView);
        mDeviceNameRecList = root.findViewById(R.id.device_add_fl_recommend_device_name);
        mDeviceName = root.findViewById(R.id.et_guide_addDeviceName);
        mDeviceName.setFilters(new InputFilter[]{new SpaceFilter()});

        mDeviceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirm button is enabled only while the field has text, so confirm is
                // pressed only with a non-empty name.
                if(mDeviceName.getText().toString().isEmpty()){
                    mSetDeviceName.setEnabled(false);
                }else{
                    mSetDeviceName.setEnabled(true);
                }
            }
        });
        mClearDeviceName = root.findViewById(R.id.im_guide_clear_DeviceName);
        mSetDeviceName = root.findViewById(R.id.bt_guide_set_name);
        mSetDeviceName.setEnabled(false);
        mCancel =root.findViewById(R.id.bt_guide_cancel);
        mClearDeviceName.setOnClickListener(this);
        mSetDeviceName.setOnClickListener(this);
        mCancel.setOnClickListener(this);

        // Outside touches do not close the dialog; it closes through cancel or confirm, both of
        // which reach upDateDeviceName.
        setNameDialog.setCanceledOnTouchOutside(false);
        setNameDialog.setContentView(root);
        //设置设备名Dialog显示到界面
        Window dialogWindow = setNameDialog.getWindow();
        // Anchored to the bottom at full width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setSelectRoomDialog(){
        mSelectRoomDialog = new Dialog(this, R.style.RegisterBottomDialog);
        mSelectRoomLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_add_device_select_room_layout,null);
        mSelectRoomList = mSelectRoomLayout.findViewById(R.id.add_device_rl_room_list);
        mSelectRoomCancel = mSelectRoomLayout.findViewById(R.id.add_device_bt_select_room_cancel);
        mSelectRoomSure = mSelectRoomLayout.findViewById(R.id.add_device_bt_select_room_sure);
        addDeviceSelectRoomAdapter = new AddDeviceSelectRoomAdapter(this,roomNames);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mSelectRoomList.setLayoutManager(linearLayoutManager);
        mSelectRoomList.setAdapter(addDeviceSelectRoomAdapter);
        mSelectRoomCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel drops the pick and also closes the progress dialog behind it.
                addDeviceSelectRoomAdapter.initPosition();
                mSelectRoomDialog.dismiss();
                mBlProgressDialog.dismiss();
            }
        });
        mSelectRoomSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mSelectRoomDialog.setContentView(mSelectRoomLayout);
        //设置选择房间Dialog显示到界面
        Window dialogWindow = mSelectRoomDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        mSelectRoomDialog.setCanceledOnTouchOutside(false);
        // The layout is measured unconstrained so its height can size the window before it is
        // shown.
        mSelectRoomLayout.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
        lp.height = mSelectRoomLayout.getMeasuredHeight(); // 高度
        lp.alpha = 0.8f; // 透明度
        dialogWindow.setAttributes(lp);

    }

    private void showTagView(List<String> hotList) {
        // Old tags are removed first, so each call shows only the given list.
        mDeviceNameRecList.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 5, 10, 5);
        // Reverse order puts the most recently appended stem first, since upDateDeviceName appends
        // new stems at the end.
        for (int i = hotList.size()-1 ;i >=0 ; i--) {


            TextView tv = new TextView(this);
            tv.setTextSize(16);
            tv.setPadding(28, 10, 28, 10);
            tv.setText(hotList.get(i));
            tv.setTextColor(getColor(R.color.whiteColor));
            tv.setMaxEms(10);
            tv.setSingleLine();
            tv.setBackgroundResource(R.drawable.device_name_rec);
            tv.setLayoutParams(params);

            //给tag设置点击操作
            tv.setOnClickListener(view -> onTagClick(tv,view));
            //新增到大区域中
            mDeviceNameRecList.addView(tv,params);

        }
    }


    //校验网络密码
    private boolean verifyNetPwd(String netPwd){
        // Accepts "FFFFFFFF", "00000000" or the user's own password; any other value closes the
        // progress dialog and shows the not-in-network alert.
        if("FFFFFFFF".equals(netPwd)|| "00000000".equals(netPwd)){
            return true;
        }else if(user.getNetPwd().equals(netPwd)){
            return true;
        }else{
            mBlProgressDialog.dismiss();
            dialog.setsMessage(getString(R.string.str_device_not_in_network)).show();
            return false;
        }
    }

    private boolean verifyNetPwd(byte[] responseData){
        // The reply is parsed as a box or sensor VO by mode and its NET_PSW checked by the same
        // rule; in any other mode the check fails without an alert.
        if(device.equals("ControllerBox")){
            ControllerBoxVo vo = DeviceUtil.responseToBoxDevice(responseData);
            if(vo.getNET_PSW().equals("FFFFFFFF") || vo.getNET_PSW().equals("00000000")){
                return true;
            }else if(vo.getNET_PSW().equals(user.getNetPwd())){
                return true;
            }else{
                mBlProgressDialog.dismiss();
                dialog.setsMessage(getString(R.string.str_device_not_in_network)).show();
                return false;
            }
        }else if(device.equals("Sensor")){
            SensorVo vo = DeviceUtil.responseToSensorDevice(responseData);
            if(vo.getNET_PSW().equals("FFFFFFFF") || vo.getNET_PSW().equals("00000000")){
                return true;
            }else if(vo.getNET_PSW().equals(user.getNetPwd())){
                return true;
            }else{
                mBlProgressDialog.dismiss();
                dialog.setsMessage(getString(R.string.str_device_not_in_network)).show();
                return false;
            }
        }else{
            return false;
        }
    }


    private void writeData(BleDevice bleDevice, String charletName, byte[] data) {
        // Writes to the given characteristic of the fff0 service; success and failure go to this
        // MAC's WriteListen if it still exists.
        BleManager.getInstance().write(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                charletName,
                data,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        if(writeLinstenerMap.get(bleDevice.getMac()) != null){
                            writeLinstenerMap.get(bleDevice.getMac()).onWriteSuccess();
                        }
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        if(writeLinstenerMap.get(bleDevice.getMac()) != null){
                            writeLinstenerMap.get(bleDevice.getMac()).onWriteFail();
                        }
                    }
                });
        // Stored after the write call so retryWrite can resend the frame; the counter starts at 0
        // only once per MAC.
        lastSendDataCharatic.put(bleDevice.getMac(),charletName);
        lastSendData.put(bleDevice.getMac(),data);
        if(reSendCount.get(bleDevice.getMac()) == null)
            reSendCount.put(bleDevice.getMac(),0);
    }

    /**
     * 监听设备两个特征值的返回数据
     * @param bleDevice 蓝牙设备
     */
    private void setNotify(BleDevice bleDevice){
        // Both fff2 and fff1 are watched with identical handling, since frames are written to
        // both.
        BleManager.getInstance().notify(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff2-0000-1000-8000-00805f9b34fb", false, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {

            }

            @Override
            public void onNotifyFailure(BleException exception) {

            }

            @Override
            public void onCharacteristicChanged(byte[] responseData) {
                // Frames failing crc16 are ignored, so the retry timer is not cancelled and, if
                // retries remain, the last frame is resent after one second.
                if(DeviceUtil.crc16(responseData)){
                    //收到返回后停止重发
                    if(reSendListen.get(bleDevice.getMac()) != null && !reSendListen.get(bleDevice.getMac()).isDisposed()){
                        reSendListen.get(bleDevice.getMac()).dispose();
                    }
                    // The payload is stored in response before onResponse runs, so steps that read
                    // the field see this reply.
                    response = DeviceUtil.getResponse(responseData);
                    if(writeLinstenerMap.get(bleDevice.getMac()) != null){
                        writeLinstenerMap.get(bleDevice.getMac()).onResponse(response);
                    }
                }
            }
        });
        BleManager.getInstance().notify(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff1-0000-1000-8000-00805f9b34fb", false, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {

            }

            @Override
            public void onNotifyFailure(BleException exception) {

            }

            @Override
            public void onCharacteristicChanged(byte[] responseData) {
                if(DeviceUtil.crc16(responseData)){
                    //收到返回后停止重发
                    if(reSendListen.get(bleDevice.getMac()) != null && !reSendListen.get(bleDevice.getMac()).isDisposed()){
                        reSendListen.get(bleDevice.getMac()).dispose();
                    }
                    response = DeviceUtil.getResponse(responseData);
                    if(writeLinstenerMap.get(bleDevice.getMac()) != null){
                        writeLinstenerMap.get(bleDevice.getMac()).onResponse(response);
                    }
                }
            }
        });
    }

    private void setMtu(BleDevice bleDevice){
        // 247 is asked for; a failure is handled as a connection failure, and success continues
        // through onSetMtuSuccess.
        BleManager.getInstance().setMtu(bleDevice, 247, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                if(connectLinstenerMap.get(bleDevice.getMac()) != null){
                    connectLinstenerMap.get(bleDevice.getMac()).onConnectFail(bleDevice, exception);
                }
            }

            @Override
            public void onMtuChanged(int mtu) {
                if(connectLinstenerMap.get(bleDevice.getMac()) != null){
                    connectLinstenerMap.get(bleDevice.getMac()).onSetMtuSuccess();
                }
            }
        });
    }

    /**
     * 获取蓝牙适配器并注册蓝牙状态广播
     */
    public void initBleManager(){
        // The adapter is used later by getRemoteDevice and in onStop, so it must not be null.
        mBluetoothAdapter = getBluetoothAdapter();
        intentFilter = new IntentFilter();
        mBlueToothStateReceiver = new BlueToothStateReceiver();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(mBlueToothStateReceiver,intentFilter);
    }

    private void connect(BleDevice bleDevice) {
       BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                if(connectLinstenerMap.get(bleDevice.getMac()) != null){
                    connectLinstenerMap.get(bleDevice.getMac()).onStartConnect();
                }
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                if(connectLinstenerMap.get(bleDevice.getMac()) != null){
                    connectLinstenerMap.get(bleDevice.getMac()).onConnectFail(bleDevice, exception);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                // A success for another device closes that link; only the expected MAC continues.
                if(bleDevice.getMac().equals(device.getMac())){
                    if(connectLinstenerMap.get(bleDevice.getMac()) != null){
                        connectLinstenerMap.get(bleDevice.getMac()).onConnectSuccess();
                    }else{
                        // If the listener was removed meanwhile, it is created again before the
                        // callback.
                        createListen(bleDevice);
                        connectLinstenerMap.get(bleDevice.getMac()).onConnectSuccess();
                    }
                }else{
                    BleManager.getInstance().disconnect(device);
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected,BleDevice device, BluetoothGatt gatt, int status) {
                if(connectLinstenerMap.get(bleDevice.getMac()) != null){
                    connectLinstenerMap.get(bleDevice.getMac()).onDisConnect(device.getMac());
                }
            }
        });
    }


    //region重写点击事件和活动周期

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_guide_cancel:{
                // Cancel completes registration with the default name, since isSetName is false.
                mDeviceName.setText("");
                setNameDialog.dismiss();
                upDateDeviceName("",false);
                break;
            }
            case R.id.bt_guide_set_name:{
                // The name is read now, because the field is cleared once the confirm dialog
                // closes.
                String deviceName = mDeviceName.getText().toString();
                new AlertDialog.Builder(this, R.style.SetNameSureDialog)
                        .setTitle(getString(R.string.str_device_msg_notify_info))
                        .setMessage(getString(R.string.str_device_msg_confirm_name, deviceName))
                        .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                                setNameDialog.dismiss();
                                upDateDeviceName(deviceName,true);
                                mDeviceName.setText("");
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // Declining only clears the field; the name dialog stays open.
                                dialogInterface.dismiss();
                                mDeviceName.setText("");
                            }
                        }).create().show();
                break;
            }
            case R.id.device_add_tv_ScanBle_pass:{
                // Disabled at once so a second tap cannot start the next screen twice.
                mPass.setEnabled(false);
                if(flag) {
                    // The first-login path stores isFirstLogin false before opening the main
                    // screen.
                    SPUtil.put(this, "isFirstLogin", false);
                    startActivity(new Intent(this, MainAScenceAdjustBrightnessActivity.class));
                    DeviceAddActivity.this.finish();
                }else{
                    setResult(RESULT_OK);
                    DeviceAddActivity.this.finish();
                }
                break;
            }
            case R.id.device_add_bt_Scan_device_success:{
                if(openBLE()){
                    if(isScan){
                        // While scanning, a stop is posted 100 ms later, and only once.
                        if(!scanceHandler.hasMessages(4)){
                            scanceHandler.sendEmptyMessageDelayed(4,100);
                        }
                    }else{
                        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        // Scanning needs the GPS provider on; otherwise the location prompt is
                        // shown instead.
                        boolean gpsIsOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        if(gpsIsOpen){
                            // hasMessages stops a double tap from clearing and starting twice;
                            // clearDevice resets the lists and stored unregistered devices before
                            // the new scan.
                            if(!scanceHandler.hasMessages(1)){
                                clearDevice();
                                scanceHandler.sendEmptyMessageDelayed(1,100);
                            }
                        }else{
                            isNotifyLocation = true;
                            dialog.setsMessage(getString(R.string.str_need_location_permission));
                            dialog.show();


                        }
                    }
                }
                break;
            }
            case R.id.im_guide_clear_DeviceName:{
                mDeviceName.setText("");
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Texts and device names are relabelled in place after a language change.
        initViewUI();
    }

    @Override
    public void onStart(){
        super.onStart();


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dialogs are dismissed so no window outlives the activity.
        if(mBlProgressDialog != null && mBlProgressDialog.isShowing()){
            mBlProgressDialog.dismiss();
        }
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }

        // Pairs with the registration in initBleManager during onCreate.
        unregisterReceiver(mBlueToothStateReceiver);

        // Pending Handler work, such as a queued scan start, is dropped.
        scanceHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStop() {
        super.onStop();

        //关闭所有连接
        if(mBluetoothAdapter.isEnabled()){
            if(BleManager.getInstance().getScanSate().equals(BleScanState.STATE_SCANNING))
                BleManager.getInstance().cancelScan();
            BleManager.getInstance().disconnectAllDevice();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * An empty body, so Back does not close the screen; the pass button finishes it instead.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Error handler for the 200 ms connect timer; supplying one means a timer error is dropped
     * instead of reaching RxJava's global error handler.
     */
    private static void ignoreScanError(Throwable throwable) {
    }

    //endregion
}
