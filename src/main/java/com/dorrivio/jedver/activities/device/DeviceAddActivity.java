package com.dorrivio.jedver.activities.device;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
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
import android.util.DisplayMetrics;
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
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.activities.device.adapter.AddDeviceRoomAdapter;
import com.dorrivio.jedver.activities.device.adapter.AddDeviceRoomBoxDeviceAdapter;
import com.dorrivio.jedver.activities.device.adapter.AddDeviceRoomSensorDeviceAdapter;
import com.dorrivio.jedver.activities.device.adapter.AddDeviceSelectRoomAdapter;
import com.dorrivio.jedver.activities.device.adapter.DeviceListAdapter;
import com.dorrivio.jedver.activities.device.adapter.DeviceListPagerAdapter;
import com.dorrivio.jedver.activities.main.MainAScenceAdjustBrightnessActivity;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.gateway.GateWayUtil;
import com.dorrivio.jedver.gateway.ReportBleDevice;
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
import com.dorrivio.jedver.greendao.jedver.db.vo.RoomList;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.net.response.CmdRequest;
import com.dorrivio.jedver.net.response.DeviceResponse;
import com.dorrivio.jedver.net.response.ListResponseData;
import com.dorrivio.jedver.net.response.ResponseUtil;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.FlowLayout;
import com.dorrivio.jedver.ui.customView.IndicatorView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.ui.customView.recycPageView.PageMenuLayout;
import com.dorrivio.jedver.ui.customView.recycPageView.holder.AbstractHolder;
import com.dorrivio.jedver.ui.customView.recycPageView.holder.PageMenuViewHolderCreator;
import com.dorrivio.jedver.utils.BodySensorUtil;
import com.dorrivio.jedver.utils.ConnectLinstener;
import com.dorrivio.jedver.utils.ControllerBoxUtil;
import com.dorrivio.jedver.utils.DeviceTypeUtil;
import com.dorrivio.jedver.utils.DeviceUtil;
import com.dorrivio.jedver.utils.OffDataUtil;
import com.dorrivio.jedver.utils.SPUtil;
import com.dorrivio.jedver.utils.SensorUtil;
import com.dorrivio.jedver.utils.SpaceFilter;
import com.dorrivio.jedver.utils.WriteListen;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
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

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class DeviceAddActivity extends BaseActivity implements View.OnClickListener {

    public static final String RESPONSE = "RESPONSE";
    public static final String CONNECTING = "CONNECTING";
    public static final String CONNECTED = "CONNECTED";
    public static final String WRITESUCCESS = "WRITESUCCESS";
    public static final String WRITEFAIL = "WROTEFAIL";
    public static final String DISCONNECTED = "DISCONNECTIED";
    private static final String TAG = "AddDevice";
    private static final int REQUEST_ENABLE_BLUETOOTH = 100;
    private static final int REQUEST_PERMISSION_CODE = 1000;
    /**
     * Step tags held in opareteType and sensorOpareteType; onResponse switches on them to decide
     * which step an incoming notification completes, so each tag must be set before the write
     * whose reply it expects.
     */
    private static final String CHANGEROOM = "CHANGEROOM";
    private static final String BOXCHANGROOM = "BOXCHANGEROOM";
    private static final String SENSORCHANGEROOM = "SENSORCHANGEROOM";
    private static final String DEVICEBILINK = "DEVICEBILINK";
    private static final String VERIFYNETPWD = "VERIFYNETPWD";
    private static final String SENSORSETKEY = "SENSORSETKEY";
    private static final String SENSORSEARCHKEY = "SENSORSEARCHKEY";
    private static final String SENSORSETFEILD = "SENSORSETFEILD";
    private static final String SENSORSETKEYTIME = "SENSORSETKEYTIME";
    private static final String SENSORSETKEYNAME = "SENSORSETKEYNAME";
    /**
     * Lock for addDevice, which is called at once from scan-result tasks on FULL_TASK_EXECUTOR and
     * from the gateway poll, and which changes macList, mScanDeviceList, isBilinkList and the name
     * counters.
     */
    private final Object object = new Object();
    //设备指示器
    private IndicatorView mDeviceIndicatorView;
    //房间指示器
    private IndicatorView mRoomIndicatorView;
    //设备列表
    private ViewPager mDeviceListViewPager;
    //房间列表
    private PageMenuLayout<RoomList> mRoomLayout;
    //设置设备名Dialog
    private Dialog setNameDialog;
    //展示扫描到的设备的列表
    private DeviceListPagerAdapter listPagerAdapter;
    //房间的适配器
    private AddDeviceRoomAdapter mAddRoomAdapter;
    //蓝牙Adapter
    private BluetoothAdapter mBluetoothAdapter;
    //蓝牙扫描者
    private BluetoothLeScanner mBluetoothLeScanner;
    private List<BluetoothGattCharacteristic> characteristics;
    private ScanRecord mScanRecord;
    private AlertDialog.Builder listDialog;
    private boolean isFirstRequestPermission = true;
    private int Scount = 0;
    private EditText mDeviceName;
    private ImageView mClearDeviceName;
    private Button mSetDeviceName;
    private ConstraintLayout mDeviceNameRecView;
    private FlowLayout mDeviceNameRecList;
    private Button mSure;
    private Button mCancel;
    private Button mSuccess;
    private ScrollView test;
    private CustomTextView mNotify;
    private CustomTextView mPass;
    private CustomTextView mLightEnjoying;
    private CustomTextView mTitle;
    private MessageAlertDialog dialog;
    /**
     * Main-looper handler; background scan code posts to it so that pager, title and dialog
     * updates run on the UI thread.
     */
    private Handler scanceHandler;
    private boolean isResponsed = false;
    private String bleOprateStatus = "";
    private String bleConnectSatus = "";
    private String writeType = "";
    private boolean isCancelOpearate = false;
    /**
     * Last payload decoded from a notification that passed the CRC check; sensorSetFeild reads key
     * data from it after a search reply, and selectRoom clears it before a box room change.
     */
    private byte[] response;
    /**
     * Room of this user with group id 0; unique() expects at most one such row.
     */
    private Room defalutRoom;
    private boolean isWifiConnected;
    private boolean sensorSetFlag = true;
    private String sensorSetType = "";
    private Dialog mSureDialog;
    private RelativeLayout mSureLayout;
    private BLProgressDialog mBlProgressDialog;
    private ImageView mScanDeviceBg;
    private Animation mScanAnimation;
    private IntentFilter intentFilter;
    private BlueToothStateReceiver mBlueToothStateReceiver;
    private int connectCount = 0;

    //蓝牙地址
    private String address;
    //设备种类：ControllerBox 或 Sensor
    private String device;
    //设备类型
    private int deviceType;

    /**
     * Device being configured; the sensor step methods write to this field instead of taking a
     * parameter, so it must still hold the selected device while their replies arrive.
     */
    private BleDevice bleDevice;
    /**
     * Both are replaced with new instances in every sendMessage call, because a Message that is
     * already queued on a Handler must not be filled in again.
     */
    private Message message = new Message();
    private Bundle bundle = new Bundle();
    /**
     * Set only when the location prompt is shown, so that the Sure button of the shared dialog
     * opens location settings for that prompt and for no other message.
     */
    private boolean isNotifyLocation;
    /**
     * MAC of the last device whose connection started; scanDeviceOnClick drops that device's
     * listeners and link when a different device is chosen.
     */
    private String oldMac = "";
    /**
     * MACs already handled in this scan; addBox, addMot and addSensor skip any MAC found here.
     * Multi-channel box types are left out when the list is rebuilt, so they pass through once per
     * scan.
     */
    private List<String> macList = new ArrayList<>();
    private List<ScanDevice> mBoxList = new ArrayList<>();
    /**
     * Unassigned devices shown in the grid; its indexes match isBilinkList and deviceNum, so
     * entries are added and removed in both lists together.
     */
    private List<ScanDevice> mScanDeviceList = new ArrayList<>();
    private List<ScanDevice> mSensorList = new ArrayList<>();
    /**
     * One RoomList per room, in the order of rooms, feeding the room pager; moveDevice appends
     * newly assigned devices to the matching entry.
     */
    private List<RoomList> mRoomList = new ArrayList<>();
    private List<Room> rooms;

    /**
     * Blink state per grid entry; it is flipped only after the device answers a blink command, and
     * deviceBilink reads it to choose the next value to send.
     */
    private List<Boolean> isBilinkList = new ArrayList<>();

    /**
     * Absolute index into mScanDeviceList: current page times DeviceListPagerAdapter.MAX_ITEM_SIZE
     * plus the position on that page. With a page size of 16, position 3 on page 1 gives 19.
     */
    private int deviceNum;
    private boolean isDisConnect;
    private Animation animation;

    /**
     * Suffix counters for default names such as the type name followed by boxNum; clearDevice
     * resets both to 0 before a new scan.
     */
    private int boxNum = 0;

    private int sensorNum = 0;

    private int lastIndexPage = -1;

    private boolean oparete = false;

    private long userId;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private User user;

    /**
     * For each room name, the distinct box names in it with trailing digits removed, offered as
     * name suggestions; "Kitchen12" and "Kitchen3" both give the single entry "Kitchen".
     */
    private Map<String, List<String>> boxNameMap = new HashMap<>();

    private Map<String, List<String>> sensorNameMap = new HashMap<>();


    private List<String> roomNames = new ArrayList<>();
    /**
     * Room chosen by selectRoom; boxChangeRoom, sensorSetFeild, setBox, saveSensor and moveDevice
     * all read it, so it must be set before any of them runs.
     */
    private Room newRoom;
    private Dialog mSelectRoomDialog;
    private LinearLayout mSelectRoomLayout;
    private RecyclerView mSelectRoomList;
    private Button mSelectRoomCancel;
    private Button mSelectRoomSure;
    private AddDeviceSelectRoomAdapter addDeviceSelectRoomAdapter;
    /**
     * Name of the room card a device was dropped on; selectRoom and upDateDeviceName both look it
     * up by this name.
     */
    private String roomName;
    /**
     * From the "flag" intent extra; when true the skip button clears the "isFirstLogin" preference
     * and opens the brightness screen instead of returning a result.
     */
    private boolean flag = false;
    /**
     * Last command frame built; boxChangeRoom, deviceBilink and the search step set it and the
     * following writeData call sends it.
     */
    private byte[] data;
    private boolean stop = false;
    private boolean isScan = false;
    private boolean successed = true;
    private ControllerBox controllerBox;
    private Device newDevice;
    private BoxSceneData boxSceneData;
    private ControllerBoxVo boxDevice;
    private ControllerBoxVo controllerBoxVo;
    /**
     * Grid entry being configured; its channel selects the channel in every command frame, and its
     * MAC, type and name end up in the saved records.
     */
    private ScanDevice scanDevice;
    /**
     * True once the server accepted the registration; operateBoxData and the sensor variants queue
     * offline data only while it is false.
     */
    private boolean isSendSuccess = false;
    private int deviceCount = 0;
    /**
     * True when the flow was started by a tap, which only toggles blinking; false when started by
     * a drop on a room card, which assigns the device to that room.
     */
    private boolean isBiLink = false;
    private Data mData = new Data();
    private Data mData1 = new Data();
    /**
     * Per-MAC listeners created by createListen; connect, writeData, setMtu and setNotify look
     * them up at call time, so removing an entry in reMoveBleDevice silences late callbacks for
     * that MAC.
     */
    private HashMap<String, ConnectLinstener> connectLinstenerMap = new HashMap<>();
    private HashMap<String, WriteListen> writeLinstenerMap = new HashMap<>();
    /**
     * Per-MAC resend state: the last characteristic and frame written, the live resend timer and
     * the resend counter. writeData sets the counter to 0 on the first write for a MAC, and only
     * reMoveBleDevice clears these entries.
     */
    private HashMap<String, String> lastSendDataCharatic = new HashMap<>();
    private HashMap<String, byte[]> lastSendData = new HashMap<>();
    private HashMap<String, Disposable> reSendListen = new HashMap();
    private HashMap<String, Integer> reSendCount = new HashMap<>();
    /**
     * Current device step; set to VERIFYNETPWD in scanDeviceOnClick, then to DEVICEBILINK,
     * BOXCHANGROOM or SENSORCHANGEROOM as the flow moves on.
     */
    private String opareteType = "";
    private String sensorOpareteType = "";
    private Sensor sensor;
    private BodySensor bodySensor;
    private List<KeyData> keyDataList = new ArrayList<>();
    private SensorVo sensorVo;
    private SensorKeyData sensorKeyData;

    private SensorKeyTime sensorKeyTime;

    //键名
    private SensorKeyName sensorKeyName;
    /**
     * Index of the key chunk being sent in sensorKeyJsonData; keyTimeCount plays the same role for
     * keyTimeJsonData.
     */
    private int sensorSetKeyCount;
    private List<String> sensorKeyJsonData;
    private int keyTimeCount;
    private List<String> keyTimeJsonData;
    private List<KeyTime> defaultKeyTime = new ArrayList<>();
    private Disposable connectDisposable;
    /**
     * Gateway poll started in onScanStarted; disposed when the scan finishes or Bluetooth turns
     * off.
     */
    private Disposable mGetDeviceDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_add);
        // Order matters: initData fills mScanDeviceList and the room lists, findView needs that
        // list for the title, scanDeviceUpdate needs the pager and indicator from findView, and
        // setDialog creates the name views that onClick uses.
        initData();
        findView();
        initHandle();
        initBleManager();
        roomViewPageInit();
        scanDeviceUpdate();
        setDialog();
        setSelectRoomDialog();
        // Shared message dialog; its Sure button opens location settings only after the scan
        // button set isNotifyLocation because GPS was off, then clears the flag.
        dialog = MessageAlertDialog.createDialog(this, "");
        dialog.setSure((dialog, view) -> {
            dialog.dismiss();
            if (isNotifyLocation) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 0);
                isNotifyLocation = false;
            }
        }).setCancel((dialog, view) -> {
            dialog.dismiss();
        });


    }

    /**
     * Rebuilds the device pager from mScanDeviceList, 16 per page, and wires taps so that a tap
     * records deviceNum and starts the blink flow while a long press only records deviceNum.
     * Called again by moveDevice and clearDevice after the list changes.
     */
    public void scanDeviceUpdate() {
        if (mScanDeviceList.size() > 0) {
            listPagerAdapter = new DeviceListPagerAdapter(DeviceAddActivity.this, 16, mScanDeviceList);
        } else {
            listPagerAdapter = new DeviceListPagerAdapter(DeviceAddActivity.this, 16);
        }

        // Only the first page gets a listener here, which relies on the adapter always having at
        // least one page even when the list is empty; other pages get theirs when selected.
        listPagerAdapter.getmAdapter().get(0).setListener(new DeviceListAdapter.OnClickListener() {
            @Override
            public void onClick(View view, DeviceListAdapter.ViewHodler hodler, int position) {
                deviceNum = (mDeviceListViewPager.getCurrentItem() * DeviceListPagerAdapter.MAX_ITEM_SIZE) + position;
                scanDeviceOnClick(true);
            }

            @Override
            public void onLongClick(View view, DeviceListAdapter.ViewHodler hodler, int position) {
                deviceNum = (mDeviceListViewPager.getCurrentItem() * DeviceListPagerAdapter.MAX_ITEM_SIZE) + position;
            }
        });
        mDeviceListViewPager.setAdapter(listPagerAdapter);
        // Cleared first because this method runs again after every move or reset, and old
        // listeners would otherwise stack on the same pager.
        mDeviceListViewPager.clearOnPageChangeListeners();
        mDeviceListViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mDeviceIndicatorView.setCurrentIndicator(position);
                // Listener for the newly selected page; deviceNum uses getCurrentItem so the index
                // counts from the start of the whole list, not from this page.
                listPagerAdapter.getmAdapter().get(mDeviceListViewPager.getCurrentItem()).setListener(new DeviceListAdapter.OnClickListener() {
                    @Override
                    public void onClick(View view, DeviceListAdapter.ViewHodler hodler, int position) {
                        deviceNum = (mDeviceListViewPager.getCurrentItem() * DeviceListPagerAdapter.MAX_ITEM_SIZE) + position;
                        scanDeviceOnClick(true);
                    }

                    @Override
                    public void onLongClick(View view, DeviceListAdapter.ViewHodler hodler, int position) {
                        deviceNum = (mDeviceListViewPager.getCurrentItem() * DeviceListPagerAdapter.MAX_ITEM_SIZE) + position;
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // One indicator dot per page of the device adapter.
        mDeviceIndicatorView.setIndicatorCount(listPagerAdapter.getmAdapter().size());
    }

    public void initBleManager() {

        // The adapter is used later to turn stored MAC strings back into BluetoothDevice objects
        // for connecting.
        mBluetoothAdapter = getBluetoothAdapter();
        BleManager.getInstance().init(getApplication());
        // Up to 10 reconnect attempts 50 ms apart, a 6000 ms connect timeout and a 5000 ms timeout
        // for each operation such as a write or MTU request.
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(10, 50)
                .setConnectOverTime(6000)
                .setOperateTimeout(5000);
        setScanRule();
        // Writes longer than 247 bytes are split into 247-byte pieces, the same size that setMtu
        // asks for.
        BleManager.getInstance().setSplitWriteNum(247);
        intentFilter = new IntentFilter();
        mBlueToothStateReceiver = new BlueToothStateReceiver();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered here and unregistered in onDestroy; it only reacts to Bluetooth turning off.
        registerReceiver(mBlueToothStateReceiver, intentFilter);

    }

    /**
     * Loads the user and rooms, builds the name-suggestion map for the chosen kind, restores
     * unassigned ScanDevice rows of that kind into the grid, fills macList and builds one RoomList
     * per room. The intent must carry "deviceType", since its value is compared with equals
     * throughout.
     */
    private void initData() {
        userId = JedverApplication.mUserUtil.getUserId();
        device = getIntent().getStringExtra("deviceType");
        flag = getIntent().getBooleanExtra("flag",false);
        //获取数据
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(userId);
        defalutRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.UserId.eq(userId)).where(RoomDao.Properties.GroupId.eq(0)).build().unique();
        rooms = DaoSessionUtils.getDaoInstance().getRoomDao().loadAll();
        for (Room room : rooms) {
            roomNames.add(room.getRoomName());
            // Only the map for the chosen kind is filled; the other stays empty for the lifetime
            // of the screen.
            if (device.equals("ControllerBox")) {
                boxNameMap.put(room.getRoomName(), new ArrayList<>());
                List<ControllerBox> boxes = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId())).build().list();
                for (int i = 0; i < boxes.size(); i++) {
                    String name1 = boxes.get(i).getName();
                    // Counts trailing decimal digits from the end. "Lamp12" gives count 2 and the
                    // prefix "Lamp"; a name made only of digits gives the empty prefix.
                    char[] chars = name1.toCharArray();
                    int indexL = chars.length - 1;
                    int count = 0;
                    while (indexL >= 0) {
                        char s = chars[indexL];
                        int i1 = "0123456789".indexOf(s);
                        if (i1 >= 0) {
                            count++;
                            indexL--;
                        } else {
                            break;
                        }
                    }

                    // Prefixes are stored once per room, so several numbered boxes give one
                    // suggestion.
                    if (!boxNameMap.get(room.getRoomName()).contains(name1.substring(0, name1.length() - count))) {
                        boxNameMap.get(room.getRoomName()).add(name1.substring(0, name1.length() - count));
                    }

                }
            } else if (device.equals("Sensor")) {
                sensorNameMap.put(room.getRoomName(), new ArrayList<>());
                List<Sensor> sensors = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
                for (int i = 0; i < sensors.size(); i++) {
                    String name1 = sensors.get(i).getName();
                    char[] chars = name1.toCharArray();
                    int indexL = chars.length - 1;
                    int count = 0;
                    while (indexL >= 0) {
                        char s = chars[indexL];
                        int i1 = "0123456789".indexOf(s);
                        if (i1 >= 0) {
                            count++;
                            indexL--;
                        } else {
                            break;
                        }
                    }

                    if (!sensorNameMap.get(room.getRoomName()).contains(name1.substring(0, name1.length() - count))) {
                        sensorNameMap.get(room.getRoomName()).add(name1.substring(0, name1.length() - count));
                    }

                }
            }
        }
        List<ScanDevice> devices = DaoSessionUtils.getDaoInstance().getScanDeviceDao().loadAll();
        for (ScanDevice device : devices) {
            // Types 81 and above are listed only in box mode and types below 81 only in sensor
            // mode; a device id of 0 marks a row that was scanned but never assigned.
            if (device.getDEV_TYPE() >= 81 && this.device.equals("ControllerBox")) {
                if (device.getDeviceId() == 0) {
                    mScanDeviceList.add(device);
                    isBilinkList.add(false);
                    boxNum++;
                }
            } else if (device.getDEV_TYPE() < 81 && this.device.equals("Sensor")) {
                if (device.getDeviceId() == 0) {
                    mScanDeviceList.add(device);
                    isBilinkList.add(false);
                    sensorNum++;
                }
            }
            // Types 82, 84, 86 and 91 are left out of macList, so a later scan passes them to
            // addBox again and their unused channels can be offered.
            if (device.getDEV_TYPE() != 82 && device.getDEV_TYPE() != 84 && device.getDEV_TYPE() != 86 && device.getDEV_TYPE() != 91) {
                macList.add(device.getMAC());
            }
        }
        // Room cards show boxes in box mode, and sensors plus body sensors in sensor mode; the
        // unused lists stay empty so the adapters always get non-null lists.
        for (Room room : rooms) {
            RoomList roomList = new RoomList();
            List<ControllerBoxVo> boxList = new ArrayList<>();
            List<SensorVo> sensorList = new ArrayList<>();
            List<BodySensorVo> bodySensorList = new ArrayList<>();
            roomList.setRoomName(room.getRoomName());
            if (this.device.equals("ControllerBox")) {

                List<ControllerBox> boxes = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId())).build().list();

                for (int i = 0; i < boxes.size(); i++) {
                    // Each record is paired with its Device row to build the view object shown on
                    // the room card.
                    Device unique = DaoSessionUtils.getDaoInstance().getDeviceDao().load(boxes.get(i).getDeviceId());
                    ControllerBoxVo controllerBoxVo = DeviceUtil.createControllBoxVo(unique, boxes.get(i));
                    boxList.add(controllerBoxVo);
                }
            } else if (this.device.equals("Sensor")) {
                List<Sensor> sensors = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
                for (int i = 0; i < sensors.size(); i++) {
                    Device unique = DaoSessionUtils.getDaoInstance().getDeviceDao().load(sensors.get(i).getDeviceId());
                    SensorVo sensorVo = SensorUtil.createSensorVo(unique, sensors.get(i), true);
                    sensorList.add(sensorVo);
                }
                List<BodySensor> bodySensors = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
                for (int i = 0; i < bodySensors.size(); i++) {
                    Device unique = DaoSessionUtils.getDaoInstance().getDeviceDao().load(bodySensors.get(i).getDeviceId());
                    BodySensorVo bodySensorVo = BodySensorUtil.createBodySensorVo(unique, bodySensors.get(i), true);
                    bodySensorList.add(bodySensorVo);
                }
            }
            roomList.setControllerBoxVoList(boxList);
            roomList.setSensorVoList(sensorList);
            roomList.setBodySensorVoList(bodySensorList);
            mRoomList.add(roomList);
            animation = AnimationUtils.loadAnimation(this, R.anim.bilink_anim);

        }
    }

    /**
     * Renames every grid entry as its type name plus its list index and resets all screen strings,
     * so texts follow the new configuration. The index restarts at 0, unlike boxNum and sensorNum,
     * which keep counting.
     */
    private void initViewUI() {
        for (int i = 0; i < mScanDeviceList.size(); i++) {
            ScanDevice scanDevice = mScanDeviceList.get(i);
            scanDevice.setName(DeviceTypeUtil.getDeviceName(scanDevice.getDEV_TYPE(),this) + i);
        }
        // Each page has its own list adapter, so all of them are refreshed.
        for (int i = 0; i < listPagerAdapter.getmAdapter().size(); i++) {
            listPagerAdapter.getmAdapter().get(i).notifyDataSetChanged();
        }
        mPass.setText(getString(R.string.success));
        mNotify.setText(getString(R.string.str_device_assign_lights_to_spaces));
        mLightEnjoying.setText(getString(R.string.light_enjoying));
        mTitle.setText(getString(R.string.str_device_scan_devices,mScanDeviceList.size()));
        if (!mScanDeviceList.isEmpty()) {
            mSuccess.setText(getString(R.string.str_device_restart_scan));
        } else {
            mSuccess.setText(getString(R.string.str_device_start_scan));
        }
    }

    /**
     * Only re-applies strings; lists and connections are left as they are.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initViewUI();
    }


    /**
     * Binds the main views and the progress dialog, and sets the title and scan-button text from
     * the devices restored by initData.
     */
    private void findView() {
        mTitle = findViewById(R.id.device_add_tv_ScanBle_title);
        mPass = findViewById(R.id.device_add_tv_ScanBle_pass);
        mPass.setOnClickListener(this);
        mNotify = findViewById(R.id.device_add_tv_ScanBle_notify);
        mSuccess = findViewById(R.id.device_add_bt_Scan_device_success);
        mLightEnjoying = findViewById(R.id.device_add_tv_light_enjoying);
        mSuccess.setOnClickListener(this);
        mScanDeviceBg = findViewById(R.id.device_add_im_scan_bg);
        mScanAnimation = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
        mDeviceIndicatorView = findViewById(R.id.device_add_iv_device_indicator);
        mRoomIndicatorView = findViewById(R.id.device_add_iv_room_indicator);
        mDeviceListViewPager = findViewById(R.id.device_add_rv_ScanBle_device);
        mRoomLayout = findViewById(R.id.device_add_rv_ScanBle_room);

        mBlProgressDialog = BLProgressDialog.createDialog(this, null);
        // When the user closes the progress dialog, the current device's listeners and resend
        // state are dropped and its link is closed, so the next selection starts from a clean
        // connection.
        mBlProgressDialog.setOnDismissListener(dialog -> {
            successed = true;
            if (mBlProgressDialog.isFromUser()) {
                reMoveBleDevice(bleDevice, false);
            }
        });

        mTitle.setText(getString(R.string.str_device_scan_devices,mScanDeviceList.size()));
        if (!mScanDeviceList.isEmpty()) {
            mSuccess.setText(getString(R.string.str_device_restart_scan));
        } else {
            mSuccess.setText(getString(R.string.str_device_start_scan));
        }
    }

    private void initHandle() {
        scanceHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Codes: 1 starts the scan, 2 and 3 append a ScanDevice from the bundle to the
                // pager, 4 cancels scanning, 8 sets progress text, and 17 and 32 to 34 change the
                // dialogs.
                switch (msg.what) {
                    case 1:
                        // Posted 100 ms after a scan tap; isScan is also set in onScanStarted.
                        startScan();
                        isScan = true;
                        break;
                    case 2:
                        // The add* methods have already appended the device to mScanDeviceList, so
                        // the title count includes it.
                        listPagerAdapter.addDevice((ScanDevice) msg.getData().getSerializable("device"));
                        mDeviceIndicatorView.setIndicatorCount(listPagerAdapter.getmAdapter().size());
                        mTitle.setText(getString(R.string.str_device_scan_devices,mScanDeviceList.size()));
                        break;
                    case 3:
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

                }
            }
        };

    }

    //事件的点击
    @Override
    public void onClick(View v) {
        // Handles the skip button, the scan toggle and the three controls of the name dialog.
        switch (v.getId()) {
            case R.id.device_add_tv_ScanBle_pass:
                // Disabled at once so that a second tap cannot start a second activity or result
                // before finish takes effect.
                mPass.setEnabled(false);
                if(flag){
                    SPUtil.put(this,"isFirstLogin",false);
                    startActivity(new Intent(this,MainAScenceAdjustBrightnessActivity.class));
                    finish();
                }else {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            //开始或停止扫描
            case R.id.device_add_bt_Scan_device_success:
                // openBLE is expected to return false while Bluetooth is off, and nothing else
                // happens then.
                if (!openBLE()) {
                    break;
                }
                // Starts a scan only when the GPS provider is on; otherwise the shared dialog asks
                // for location and its Sure button opens the location settings.
                if (!isScan) {
                    LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
                    if (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
                        // The hasMessages check stops rapid taps within the 100 ms delay from
                        // clearing the list and queuing a second start.
                        if (!scanceHandler.hasMessages(1)) {
                            // Deletes unassigned scan rows and resets the grid before the new scan
                            // adds fresh entries.
                            clearDevice();
                            scanceHandler.sendEmptyMessageDelayed(1, 100);
                        }
                    } else {
                        isNotifyLocation = true;
                        dialog.setsMessage("需打开定位权限");
                        dialog.show();
                    }

                } else {
                    // Stops the scan; onScanFinished then resets the button and stops the gateway
                    // poll.
                    if (!scanceHandler.hasMessages(4)) {
                        scanceHandler.sendEmptyMessageDelayed(4, 100);
                    }
                }
                break;
            //取消按钮
            case R.id.bt_guide_cancel:
                // Cancelling still finishes registration through upDateDeviceName; isSet false
                // keeps the default name and skips the local record update in the operate methods.
                mDeviceName.setText("");
                setNameDialog.dismiss();
                upDateDeviceName("", false);
                break;
            //确定按钮
            case R.id.bt_guide_set_name:
                //设置名字的对话框
                final String deviceName = mDeviceName.getText().toString();
                new AlertDialog.Builder(this,R.style.SetNameSureDialog)
                        .setTitle(getString(R.string.str_device_msg_notify_info))
                        .setMessage(getString(R.string.str_device_msg_confirm_name,deviceName))
                        .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                setNameDialog.dismiss();
                                // Registers the device with the confirmed name, then clears the
                                // field for the next device.
                                upDateDeviceName(deviceName, true);
                                mDeviceName.setText("");

                            }
                        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                mDeviceName.setText("");
                            }
                        })
                        .create().show();
                break;
            //设置设备名右侧的清除按钮
            case R.id.im_guide_clear_DeviceName:
                mDeviceName.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * With a scan timeout of 0 the scan keeps running until the stop button, scanDeviceOnClick or
     * onStop calls cancelScan.
     */
    private void setScanRule() {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)      // 连接时的autoConnect参数，可选，默认false
                .setScanTimeOut(0)              // 扫描超时时间，可选，默认10秒；小于等于0表示不限制扫描时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }


    /**
     * Starts an unlimited BLE scan. Each result is handed to FULL_TASK_EXECUTOR, reported to the
     * gateway when one is saved and the network is up, and then passed to addDevice.
     */
    private void startScan() {
        GateWayUtil.startScan(device);
        BleManager.getInstance().scan(new BleScanCallback() {
            // Switches the button to its stop text and, when a gateway is saved, starts polling it
            // for devices it has seen itself.
            @Override
            public void onScanStarted(boolean success) {
                isScan = true;
                mScanDeviceBg.startAnimation(mScanAnimation);
                //设置按钮的字样
                mSuccess.setText(getString(R.string.str_device_stop_scan));
                List<GateWay> gateWays = DaoSessionUtils.getDaoInstance().getGateWayDao().loadAll();
                if(!gateWays.isEmpty()){
                    // While scanning, if a gateway is saved, the devices it reports are polled
                    // every 5 s (command 259) and passed to addDevice. onScanFinished, or Bluetooth
                    // turning off, disposes the poll.
                    mGetDeviceDisposable = Observable.interval(5000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).observeOn(Schedulers.from((JedverApplication.FULL_TASK_EXECUTOR))).subscribe(aLong -> {
                        if(!isConnectNetWork()){
                            return;
                        }
                        // The reply data is converted by Jackson into a CmdRequest, and its
                        // "reportBleDevice" key into a list; each entry is turned back into a
                        // BleDevice and goes through the same addDevice filter as local results.
                        // Errors are only printed, and the poll keeps ticking.
                        RequestFactory.getRequest(RequestService.class).sendCmd(JedverApplication.getToken(),259,true, GateWayUtil.createCmd(1,0,new HashMap<>())).subscribe(listResponseData -> {
                            if(listResponseData.getCode() == 0){
                                CmdRequest request = new ObjectMapper().convertValue(listResponseData.getData(),new TypeReference<CmdRequest>(){});
                                List<ReportBleDevice> reportBleDevices = new ObjectMapper().convertValue(request.getKeys().get("reportBleDevice"),new TypeReference<List<ReportBleDevice>>(){});
                                for (ReportBleDevice reportBleDevice : reportBleDevices) {
                                    addDevice(GateWayUtil.exChangeToBleDevice(reportBleDevice,getBluetoothAdapter()));
                                }
                            }
                        },throwable -> {
                            throwable.printStackTrace();
                        });

                    });
                }

            }

            // Runs on the executor so the gateway table read, the report and the database inserts
            // in addDevice stay off the callback thread.
            @Override
            public void onScanning(BleDevice result) {
                JedverApplication.FULL_TASK_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        ReportBleDevice reportBleDevice = new ReportBleDevice();
                        reportBleDevice.setMac(result.getMac());
                        reportBleDevice.setScanRecord(DeviceUtil.bytesToHex(result.getScanRecord()));
                        reportBleDevice.setRssi(result.getRssi());
                        reportBleDevice.setName(result.getName());
                        // The gateway table is read again for every result, so a gateway saved
                        // during the scan is used for the results after it.
                        if (isConnectNetWork() && !DaoSessionUtils.getDaoInstance().getGateWayDao().loadAll().isEmpty()) {
                            GateWayUtil.reportScanDevice(reportBleDevice);
                        }
                        addDevice(result);
                    }
                });
            }

            // Resets the scan UI and ends the gateway poll; the loaded result list is not used,
            // since each device was handled as it arrived.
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
        });
    }

    /**
     * Sends a result to the right parser by its advertised name: in box mode names containing
     * JD_BOX or JD_BRK go to addBox and JD_MOT to addMot; in sensor mode JD_SEN, JD_PAN, JD_L40 or
     * JD_MRS go to addSensor. Other names, and results with no name, are dropped.
     */
    private void addDevice(BleDevice device) {
        // The add* methods share the address and deviceType fields as well as the lists, so two
        // results handled at once must not interleave.
        synchronized (object) {
            if (!"".equals(device.getName()) && device.getName() != null) {
                if (this.device.equals("ControllerBox") && ((device.getName().indexOf("JD_BOX") >= 0) || (device.getName().indexOf("JD_BRK") >= 0))) {
                    addBox(device);
                } else if (this.device.equals("ControllerBox") && ((device.getName().indexOf("JD_MOT") >= 0))) {
                    addMot(device);
                } else if (this.device.equals("Sensor") && ((device.getName().indexOf("JD_SEN") >= 0) || (device.getDevice().getName().indexOf("JD_PAN") >= 0) || (device.getDevice().getName().indexOf("JD_L40") >= 0) || (device.getDevice().getName().indexOf("JD_MRS") >= 0))) {
                    addSensor(device);
                }
            }
        }

    }

    /**
     * Reads the device type from the advertisement and adds a grid entry for each new MAC. Listed
     * single-channel types add one entry on channel 0, types 82, 84, 86 and 91 add one entry per
     * free channel, and any other type is only recorded in macList.
     */
    private void addBox(BleDevice device) {
        address = device.getMac();
        byte[] scanRecord = device.getScanRecord();
        int index = indexOfDeviceName(scanRecord);
        // The type byte is 19 bytes after the name field and one more byte is read after it, so
        // the record must reach at least index + 20. A name field at byte 5 needs a record of 26
        // bytes or more.
        if (index < 0 || index + 20 >= scanRecord.length) {
            return;
        }
        // The byte is sign-extended into an int, so values above 127 would come out negative; all
        // the listed types are below 128.
        deviceType = scanRecord[index + 19];
        //广播中设备类型后的一个字节，当前未使用
        byte extraByte = scanRecord[index + 20];
        // Recording the MAC before the type check means a device of an unknown type is also
        // skipped for the rest of this scan.
        if (!macList.contains(address)) {
            macList.add(address);
            if (deviceType == 97 || deviceType == 81 || deviceType == 83 || deviceType == 85 || deviceType == 87
                    || deviceType == 88 || deviceType == 89 || deviceType == 90 || deviceType == 92 || deviceType == 93
                    || deviceType == 116 || deviceType == 94 || deviceType == 112 || deviceType == 113
                    || deviceType == 114 || deviceType == 115) {
                ScanDevice box = new ScanDevice();
                box.setDEV_TYPE(deviceType);
                box.setName(DeviceTypeUtil.getDeviceName(deviceType,this) + boxNum);
                box.setMAC(address);
                box.setChannel(0);
                box.setDeviceId(0L);
                // Saved with device id 0, which marks it as unassigned; clearDevice deletes such
                // rows at the next scan and initData restores them when the screen opens again.
                DaoSessionUtils.insertDbBean(box);
                boxNum++;
                mScanDeviceList.add(box);
                isBilinkList.add(false);
                sendMessage(box);
            } else if (deviceType == 82) {
                // Type 82 boxes are offered with 6 channels, types 84, 86 and 91 with 2.
                addUnsyncBox(6);
            } else if (deviceType == 84 || deviceType == 86 || deviceType == 91) {
                addUnsyncBox(2);
            }
        }
    }

    //广播中设备名字段的起始字节位置，未找到时返回 -1
    private int indexOfDeviceName(byte[] scanRecord) {
        // Byte offset of the device-name field in a raw advertisement, found by searching its hex
        // text for a fixed prefix followed by the hex of "JD_". Returns -1 for a null record or
        // when no match starts on a byte boundary.
        if (scanRecord == null) {
            return -1;
        }
        String hex = DeviceUtil.bytesToHex(scanRecord);
        String marker = "0d09" + DeviceUtil.bytesToHex("JD_".getBytes());
        int hexIndex = hex.indexOf(marker);
        // Each byte is two hex characters, so a match at an odd position straddles two bytes and
        // is skipped. A match at hex index 10 gives byte offset 5.
        while (hexIndex >= 0 && hexIndex % 2 != 0) {
            hexIndex = hex.indexOf(marker, hexIndex + 1);
        }
        return hexIndex < 0 ? -1 : hexIndex / 2;
    }

    //多通道盒子：为尚未保存的通道各添加一个扫描设备
    private void addUnsyncBox(int channelCount) {
        // Marks the channels that already have a saved ControllerBox for this MAC and adds a grid
        // entry for each channel still free. For a type 82 box with channels 0 and 3 saved,
        // entries for channels 1, 2, 4 and 5 are added. Every Device row with this MAC needs a
        // ControllerBox whose channel is below channelCount.
        QueryBuilder<Device> builder = DaoSessionUtils.getDaoInstance().getDeviceDao().queryBuilder();
        WhereCondition condition = DeviceDao.Properties.MAC.eq(address);
        List<Device> devices = builder.where(condition).build().list();
        if (!devices.isEmpty()) {
            List<ControllerBox> boxes = new ArrayList<>();
            for (Device savedDevice : devices) {
                boxes.add(DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.DeviceId.eq(savedDevice.getDeviceId())).build().unique());
            }
            int[] usedChannels = new int[channelCount];
            for (ControllerBox controllerBox : boxes) {
                usedChannels[controllerBox.getChannel()] = 1;
            }
            for (int i = 0; i < channelCount; i++) {
                if (usedChannels[i] == 0) {
                    ScanDevice box = new ScanDevice();
                    box.setDEV_TYPE(deviceType);
                    box.setName(DeviceTypeUtil.getDeviceName(deviceType,this) + boxNum);
                    box.setMAC(address);
                    box.setChannel(i);
                    box.setDeviceId(0L);
                    DaoSessionUtils.insertDbBean(box);
                    boxNum++;
                    deviceCount++;
                    mScanDeviceList.add(box);
                    isBilinkList.add(false);
                    sendMessage(box);
                }
            }
        } else {
            for (int i = 0; i < channelCount; i++) {
                ScanDevice box = new ScanDevice();
                box.setDEV_TYPE(deviceType);
                box.setName(DeviceTypeUtil.getDeviceName(deviceType,this) + boxNum);
                box.setMAC(address);
                box.setChannel(i);
                box.setDeviceId(0L);
                DaoSessionUtils.insertDbBean(box);
                boxNum++;
                deviceCount++;
                mScanDeviceList.add(box);
                isBilinkList.add(false);
                sendMessage(box);
            }
        }
    }

    /**
     * Adds one channel-0 entry for each new MAC whatever its type byte; the type still chooses the
     * default name. Only index + 19 has to fall inside the record, since no extra byte is read.
     */
    private void addMot(BleDevice device) {
        byte[] scanRecord = device.getScanRecord();
        address = device.getMac();
        int i;
        i = indexOfDeviceName(scanRecord);
        if (i < 0 || i + 19 >= scanRecord.length) {
            return;
        }
        deviceType = scanRecord[i + 19];
        if (!macList.contains(address)) {
            macList.add(address);
            ScanDevice box = new ScanDevice();
            box.setDEV_TYPE(deviceType);
            box.setName(DeviceTypeUtil.getDeviceName(deviceType,this) + boxNum);
            box.setMAC(address);
            box.setDeviceId(0L);
            box.setChannel(0);
            DaoSessionUtils.insertDbBean(box);
            boxNum++;
            deviceCount++;
            mScanDeviceList.add(box);
            isBilinkList.add(false);
            sendMessage(box);
        }
    }

    /**
     * Same parsing as addMot, but the name suffix comes from sensorNum, so sensor names count
     * separately from box names.
     */
    private void addSensor(BleDevice device) {
        byte[] scanRecord = device.getScanRecord();
        address = device.getMac();
        int i;
        i = indexOfDeviceName(scanRecord);
        if (i < 0 || i + 19 >= scanRecord.length) {
            return;
        }
        deviceType = scanRecord[i + 19];
        if (!macList.contains(address)) {
            macList.add(address);
            ScanDevice sensor = new ScanDevice();
            sensor.setDEV_TYPE(deviceType);
            sensor.setName(DeviceTypeUtil.getDeviceName(deviceType,this) + sensorNum);
            sensor.setMAC(address);
            sensor.setDeviceId(0L);
            sensor.setChannel(0);
            DaoSessionUtils.insertDbBean(sensor);
            sensorNum++;
            deviceCount++;
            mScanDeviceList.add(sensor);
            isBilinkList.add(false);
            sendMessage(sensor);
        }

    }

    /**
     * Called from background threads; Handler.sendMessage may be called from any thread, and case
     * 2 then appends the device to the pager on the main thread.
     */
    private void sendMessage(ScanDevice scanDevice) {
        message = new Message();
        bundle = new Bundle();
        bundle.putSerializable("device", scanDevice);
        message.what = 2;
        message.setData(bundle);
        scanceHandler.sendMessage(message);
    }

    /**
     * Any pending message with the same code is removed first, so only the newest text for that
     * code is shown.
     */
    private void sendMessage(int what, String text) {
        message = new Message();
        bundle = new Bundle();
        bundle.putString("message", text);
        message.what = what;
        message.setData(bundle);
        if (scanceHandler.hasMessages(what)) {
            scanceHandler.removeMessages(what);
        }
        scanceHandler.sendMessage(message);
    }

    //连接
    private void tryToConnect(BleDevice bleDevice) {
        // An existing link skips connecting and the MTU request: onStartConnect and
        // onSetMtuSuccess are called directly, which shows progress, subscribes to notifications
        // and sends the search command. Otherwise listeners are created and a real connection
        // begins.
        if (BleManager.getInstance().isConnected(bleDevice)) {

            if (connectLinstenerMap.get(bleDevice.getMac()) != null) {
                connectLinstenerMap.get(bleDevice.getMac()).onStartConnect();
                connectLinstenerMap.get(bleDevice.getMac()).onSetMtuSuccess();
            } else {
                createListen(bleDevice);
                connectLinstenerMap.get(bleDevice.getMac()).onStartConnect();
                connectLinstenerMap.get(bleDevice.getMac()).onSetMtuSuccess();
            }
        } else {
            createListen(bleDevice);
            connect(bleDevice);
        }


    }

    /**
     * Creates the connect and write listeners for a MAC only when none exist. They capture the
     * BleDevice given here but read scanDevice, opareteType and data when they run. Connection
     * order: onStartConnect, then onConnectSuccess, setMtu after 200 ms, onSetMtuSuccess, and the
     * search write after 500 ms.
     */
    private void createListen(BleDevice bleDevice) {
        if (connectLinstenerMap.get(bleDevice.getMac()) == null) {
            ConnectLinstener connectLinstener = new ConnectLinstener() {

                @Override
                public void onStartConnect() {
                    isWifiConnected = false;
                    // The MAC is recorded as soon as connecting starts, so scanDeviceOnClick can
                    // drop this device when another one is chosen.
                    oldMac = bleDevice.getMac();
                    mBlProgressDialog.setMessage(getString(R.string.str_device_try_to_connect));
                    mBlProgressDialog.show();
                }

                @Override
                public void onConnectFail(BleDevice bleDevice, BleException exception) {

                    successed = true;
                    mBlProgressDialog.setMessageDelayMiss(getString(R.string.str_device_connect_failed));
                    // Also reached when the MTU request fails, while the link may still be up;
                    // disconnecting then stops the next attempt from finding a connected device
                    // that never finished setup.
                    if (BleManager.getInstance().isConnected(bleDevice)) {
                        BleManager.getInstance().disconnect(bleDevice);
                    }
                }

                @Override
                public void onConnectSuccess() {
                    // Waits 200 ms after the link comes up before asking for the MTU.
                    Observable.timer(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        setMtu(bleDevice);
                    }, throwable -> {

                    });

                }

                @Override
                public void onSetMtuSuccess() {
                    // Notifications are subscribed before the delayed search write, so the
                    // device's reply has a subscription to arrive on.
                    setNotify(bleDevice);
                    mBlProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
                    Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        mBlProgressDialog.setMessage(getString(R.string.str_device_verify_network_password));
                        // The search frame uses the selected entry's channel, so a multi-channel
                        // box answers for the channel that was chosen.
                        data = DeviceUtil.searchDevice(JedverApplication.getCount(), 0, scanDevice.getChannel());
                        writeData(bleDevice, "0000fff1-0000-1000-8000-00805f9b34fb", data);
                    }, throwable -> {

                    });
                }


                @Override
                public void onDisConnect(String add) {
                    successed = true;
                }
            };
            connectLinstenerMap.put(bleDevice.getMac(), connectLinstener);

        }
        if (writeLinstenerMap.get(bleDevice.getMac()) == null) {
            // Turns write results and notifications for this MAC into the steps of the current
            // flow.
            WriteListen writeListen = new  WriteListen(){
                @Override
                public void onWriteFail() {
                    successed = true;
                    mBlProgressDialog.setMessage(getString(R.string.str_device_configuration_failed));
                }

                @Override
                public void onWriteSuccess() {

                    // A resend timer is created only while no live timer exists for this MAC. A
                    // valid notification disposes the timer, and a fired timer ends by itself, so
                    // the next write arms a new one.
                    if (reSendListen.get(bleDevice.getMac()) == null || reSendListen.get(bleDevice.getMac()).isDisposed()){
                        Disposable disposable = Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                            if (BleManager.getInstance().isConnected(bleDevice)) {
                                // Resends the last frame while the counter is 5 or less, then
                                // stops. The counter starts at 0, so there are up to six resends 1
                                // s apart; the next firing with the counter at 6 shows the
                                // send-failure text and closes the dialog after another second.
                                if (!reSendCount.isEmpty() && reSendCount.get(bleDevice.getMac()) != null) {
                                    if (reSendCount.get(bleDevice.getMac()) <= 5) {
                                        writeData(bleDevice, lastSendDataCharatic.get(bleDevice.getMac()), lastSendData.get(bleDevice.getMac()));
                                        reSendCount.put(bleDevice.getMac(), reSendCount.get(bleDevice.getMac()) + 1);
                                    } else {
                                        mBlProgressDialog.setMessage(getString(R.string.str_device_configuration_send_fail));
                                        Observable.timer(1000,TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong1 -> {
                                            mBlProgressDialog.dismiss();
                                        },throwable -> {

                                        });

                                    }
                                }
                            } else {
                                mBlProgressDialog.setMessage(getString(R.string.str_device_disconnect_by_error));
                                Observable.timer(1000,TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong1 -> {
                                    mBlProgressDialog.dismiss();
                                },throwable -> {

                                });
                            }
                        }, throwable -> {

                        });
                        reSendListen.put(bleDevice.getMac(), disposable);
                    }

                    // Set after every successful write, resends included, until a reply moves the
                    // flow on.
                    mBlProgressDialog.setMessage(getString(R.string.str_device_configuration_succeeded));
                }

                // Maps the step tag to a number and runs the next step. CHANGEROOM maps to 4,
                // which has no case below, so a reply in that state changes nothing.
                @Override
                public void onResponse(byte[] response) {
                    successed = true;
                    int i = -1;
                    switch (opareteType) {
                        case CHANGEROOM:
                            i = 4;
                            break;
                        case BOXCHANGROOM:
                            i = 2;
                            break;
                        case SENSORCHANGEROOM:
                            i = 3;
                            break;
                        case DEVICEBILINK:
                            i = 1;
                            break;
                        case VERIFYNETPWD:
                            i = 0;
                    }
                    switch (i) {
                        case 0:
                            // A reply that passes the network-password check leads to the blink
                            // command for a tap or to the room change for a drop; on failure
                            // verifyNetPwd has already closed progress and shown a message.
                            boolean pwd = verifyNetPwd(response);
                            if (pwd) {
                                if (isBiLink) {
                                    opareteType = DEVICEBILINK;
                                    // deviceBilink only builds the frame into data; this write
                                    // sends it on fff2, and the tag is set before the write so the
                                    // reply reaches case 1.
                                    deviceBilink();
                                    writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
                                } else {
                                    selectRoom(roomName);
                                }
                            }
                            break;
                        case 1:
                            // The stored blink state flips only after the device confirms, so the
                            // next tap sends the opposite value.
                            isBilinkList.set(deviceNum, (!isBilinkList.get(deviceNum)));
                            mBlProgressDialog.dismiss();
                            break;
                        case 2:
                            // The box accepted its new room settings, so the local records can be
                            // created.
                            setBox();
                            break;
                        case 3:
                            // Sensor chain: search reply, then field settings, then key chunks,
                            // then key-time chunks, then key names for types 17 and 18 only, then
                            // saveSensor. Types 17 and 18 skip the search and start at the field
                            // step.
                            switch (sensorOpareteType) {
                                case SENSORSEARCHKEY:
                                    sensorSetFeild();
                                    break;
                                case SENSORSETFEILD:
                                    sensorTrytoSetKey();
                                    break;
                                case SENSORSETKEY:
                                    // When the sensor type is 17 or 18, every key chunk is sent in
                                    // turn, one per reply. Other sensors send only chunk 0 and
                                    // then move on to key times.
                                    sensorSetKeyCount++;
                                    if (scanDevice.getDEV_TYPE() == 17 || (scanDevice.getDEV_TYPE() == 18)) {
                                        if (sensorSetKeyCount < sensorKeyJsonData.size()) {
                                            sensorSetKey();
                                        } else {
                                            keyTimeCount = 0;
                                            sensorSetKeyTime();
                                        }
                                    } else {
                                        keyTimeCount = 0;
                                        sensorSetKeyTime();
                                    }
                                    break;
                                case SENSORSETKEYTIME:
                                    // Each reply sends the next key-time chunk; after the last
                                    // one, types 17 and 18 go on to key names and other sensors
                                    // are saved at once.
                                    keyTimeCount++;
                                    if (keyTimeCount < keyTimeJsonData.size()) {
                                        sensorSetKeyTime();
                                    } else {
                                        if (scanDevice.getDEV_TYPE() == 17 || scanDevice.getDEV_TYPE() == 18) {
                                            sensorSetKeyName();
                                        } else {
                                            saveSensor();
                                        }
                                    }
                                    break;
                                case SENSORSETKEYNAME:
                                    saveSensor();
                                    break;
                            }
                            break;

                    }
                }
            };
            writeLinstenerMap.put(bleDevice.getMac(), writeListen);
        }
    }

    /**
     * Creates the Device and ControllerBox rows in newRoom from the scan entry and the room frame
     * built in boxChangeRoom, adds the default scene data for the type and links it to the box.
     * Then the entry moves into its room and the name dialog opens with this room's suggestions.
     */
    private void setBox() {
        newDevice = DeviceUtil.createDevice(scanDevice, boxDevice);
        mBlProgressDialog.setMessageDelayMiss("");
        controllerBox = DeviceUtil.createControllBox(newDevice, scanDevice, newRoom, boxDevice);
        BoxSceneData defaultSceneData = ControllerBoxUtil.getDefaultSceneDataByType(newDevice.getDEV_TYPE());
        // The box must exist first because the scene row stores its box id, and the box then
        // stores the scene row's id.
        defaultSceneData.setBoxId(controllerBox.getBoxId());
        DaoSessionUtils.insertDbBean(defaultSceneData);
        controllerBox.setScene_data_id(defaultSceneData.getId());
        moveDevice();
        // The map is keyed by room name, filled in initData and extended by upDateDeviceName; an
        // empty list hides the suggestion area.
        if (boxNameMap.get(newRoom.getRoomName()).isEmpty()) {
            mDeviceNameRecView.setVisibility(View.GONE);
        } else {
            mDeviceNameRecView.setVisibility(View.VISIBLE);
            showTagView(boxNameMap.get(newRoom.getRoomName()));
        }
        setNameDialog.show();
    }

    /**
     * Rebuilds all key chunks from sensorKeyData and sends the one at sensorSetKeyCount as frame
     * type 1. With three chunks, the first call sends chunk 0 and the next two replies send chunks
     * 1 and 2.
     */
    private void sensorSetKey() {
        sensorKeyJsonData = SensorUtil.createSensorKeyJsonData(sensorKeyData);
        String json = sensorKeyJsonData.get(sensorSetKeyCount);
        sensorSet(json, bleDevice, 1);
    }

    /**
     * Finds the dropped-on room by name and starts the room-change step for the selected entry. If
     * no room has that name, newRoom keeps its earlier value.
     */
    private void selectRoom(String name) {
        for (Room room : rooms) {
            if (room.getRoomName().equals(name)) {
                newRoom = room;
                break;
            }
        }
        // A fresh BleDevice is made from the stored MAC; writes are matched to listeners by MAC,
        // so it reaches the same listeners as the connected device.
        BluetoothDevice remoteDevice = mBluetoothAdapter.getRemoteDevice(scanDevice.getMAC());
        BleDevice device = BleManager.getInstance().convertBleDevice(remoteDevice);
        if (this.device.equals("ControllerBox")) {
            opareteType = BOXCHANGROOM;
            // Cleared so that a payload from the verify step is not read as the reply to the room
            // change.
            response = null;
            boxChangeRoom();
            writeData(device, "0000fff2-0000-1000-8000-00805f9b34fb", data);
        } else if (this.device.equals("Sensor")) {
            opareteType = SENSORCHANGEROOM;
            sensorChangeRoom(device);
        }
    }

    /**
     * Decodes the search reply into a box or sensor view object and accepts it when its NET_PSW is
     * one of the two fixed values or equals the user's network password. On a mismatch it closes
     * progress and shows the not-in-network message; a kind other than the two known ones returns
     * false with no message.
     */
    private boolean verifyNetPwd(byte[] data) {
        if (device.equals("ControllerBox")) {
            ControllerBoxVo controllerBoxVo = DeviceUtil.responseToBoxDevice(data);
            if (controllerBoxVo.getNET_PSW().equals("FFFFFFFF") || controllerBoxVo.getNET_PSW().equals("00000000")) {
                return true;
            }
            if (controllerBoxVo.getNET_PSW().equals(user.getNetPwd())) {
                return true;
            } else {
                mBlProgressDialog.dismiss();
                dialog.setsMessage(getString(R.string.str_device_not_in_network)).show();
                return false;
            }
        } else if (device.equals("Sensor")) {
            SensorVo sensorVo = DeviceUtil.responseToSensorDevice(data);
            if (sensorVo.getNET_PSW().equals("FFFFFFFF") || sensorVo.getNET_PSW().equals("00000000")) {
                return true;
            }
            if (sensorVo.getNET_PSW().equals(user.getNetPwd())) {
                return true;
            } else {
                mBlProgressDialog.dismiss();
                dialog.setsMessage(getString(R.string.str_device_not_in_network)).show();
                return false;
            }
        }
        return false;
    }

    /**
     * String form of the same check; a null password fails both comparisons and gets the
     * not-in-network message.
     */
    private boolean verifyNetPwd(String netPwd) {
        if ("FFFFFFFF".equals(netPwd) || "00000000".equals(netPwd)) {
            return true;
        }
        if (user.getNetPwd().equals(netPwd)) {
            return true;
        } else {
            mBlProgressDialog.dismiss();
            dialog.setsMessage(getString(R.string.str_device_not_in_network)).show();
            return false;
        }
    }

    /**
     * Adapts FastBle's GATT callback to the per-MAC ConnectLinstener, looked up at call time, so
     * callbacks after reMoveBleDevice are ignored unless a listener is created again.
     */
    private void connect(BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
                    @Override
                    public void onStartConnect() {
                        if (connectLinstenerMap.get(bleDevice.getMac()) != null) {
                            connectLinstenerMap.get(bleDevice.getMac()).onStartConnect();
                        }
                    }

                    @Override
                    public void onConnectFail(BleDevice bleDevice, BleException exception) {
                        if (connectLinstenerMap.get(bleDevice.getMac()) != null) {
                            connectLinstenerMap.get(bleDevice.getMac()).onConnectFail(bleDevice, exception);
                        }
                    }

                    @Override
                    public void onConnectSuccess(BleDevice selectBleDevice, BluetoothGatt gatt, int status) {
                        // A connection reported for some other MAC is closed at once, so only the
                        // requested device stays connected.
                        if (bleDevice.getMac().equals(selectBleDevice.getMac())) {
                            if (connectLinstenerMap.get(bleDevice.getMac()) != null) {
                                connectLinstenerMap.get(bleDevice.getMac()).onConnectSuccess();
                            } else {
                                // The listener may have been removed while connecting, for example
                                // by closing the progress dialog; it is recreated so the MTU step
                                // still runs.
                                createListen(bleDevice);
                                connectLinstenerMap.get(bleDevice.getMac()).onConnectSuccess();
                            }
                        } else {
                            BleManager.getInstance().disconnect(selectBleDevice);
                        }
                    }

                    @Override
                    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                        if (connectLinstenerMap.get(bleDevice.getMac()) != null) {
                            connectLinstenerMap.get(bleDevice.getMac()).onDisConnect(device.getMac());
                        }

                    }
                }

        );

    }

    /**
     * Writes a frame to the given characteristic of service fff0 and forwards the result to the
     * MAC's WriteListen. The frame and characteristic are kept as the last ones sent, for the
     * resend timer.
     */
    private void writeData(BleDevice bleDevice, String characteristic, byte[] data) {
        BleManager.getInstance().write(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                characteristic,
                data,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        if (writeLinstenerMap.get(bleDevice.getMac()) != null) {
                            writeLinstenerMap.get(bleDevice.getMac()).onWriteSuccess();
                        }
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        if (writeLinstenerMap.get(bleDevice.getMac()) != null) {
                            writeLinstenerMap.get(bleDevice.getMac()).onWriteFail();
                        }
                    }
                });
        lastSendDataCharatic.put(bleDevice.getMac(), characteristic);
        lastSendData.put(bleDevice.getMac(), data);
        // The counter is set to 0 only on the first write for a MAC; later writes keep the current
        // count.
        if (reSendCount.get(bleDevice.getMac()) == null) {
            reSendCount.put(bleDevice.getMac(), 0);
        }
    }

    private void setMtu(BleDevice bleDevice) {
        // Asks for an MTU of 247, the same size as the split-write setting in initBleManager. A
        // failure is reported as a failed connection. The flow only continues from onMtuChanged.
        BleManager.getInstance().setMtu(bleDevice, 247, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                // An MTU failure is handled like a failed connection, which shows the failure text
                // and disconnects.
                if (connectLinstenerMap.get(bleDevice.getMac()) != null) {
                    connectLinstenerMap.get(bleDevice.getMac()).onConnectFail(bleDevice, exception);
                }
            }

            @Override
            public void onMtuChanged(int mtu) {
                if (connectLinstenerMap.get(bleDevice.getMac()) != null) {
                    connectLinstenerMap.get(bleDevice.getMac()).onSetMtuSuccess();
                }
            }
        });
    }

    /**
     * Subscribes to fff2 and fff1 of service fff0 with the same handler, so a reply on either
     * characteristic moves the flow on. Only frames for which DeviceUtil.crc16 returns true are
     * used; others are ignored and the resend timer keeps running.
     */
    private void setNotify(BleDevice bleDevice) {
        BleManager.getInstance().notify(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff2-0000-1000-8000-00805f9b34fb",
                false,
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        if (DeviceUtil.crc16(data)) {
                            // A valid reply cancels the pending resend for this MAC before the
                            // payload is handled.
                            if (!reSendListen.isEmpty() && (reSendListen.get(bleDevice.getMac()) != null)) {
                                if (!reSendListen.get(bleDevice.getMac()).isDisposed()) {
                                    reSendListen.get(bleDevice.getMac()).dispose();
                                }
                            }
                            // Kept in a field as well as passed on, because sensorSetFeild reads
                            // key data from it later.
                            response = DeviceUtil.getResponse(data);
                            if (writeLinstenerMap.get(bleDevice.getMac()) != null) {
                                writeLinstenerMap.get(bleDevice.getMac()).onResponse(response);
                            }
                        }
                    }
                });

        BleManager.getInstance().notify(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff1-0000-1000-8000-00805f9b34fb",
                false,
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        if (DeviceUtil.crc16(data)) {
                            if (!reSendListen.isEmpty() && (reSendListen.get(bleDevice.getMac()) != null)) {
                                if (!reSendListen.get(bleDevice.getMac()).isDisposed()) {
                                    reSendListen.get(bleDevice.getMac()).dispose();
                                }
                            }
                            response = DeviceUtil.getResponse(data);
                            if (writeLinstenerMap.get(bleDevice.getMac()) != null) {
                                writeLinstenerMap.get(bleDevice.getMac()).onResponse(response);
                            }
                        }

                    }
                });


    }

    /**
     * Fallback used when registration did not go through: queues the box as offline data with
     * OffDataUtil while isSendSuccess is false, and saves the local box record when the user set a
     * name.
     */
    private void operateBoxData(ControllerBoxVo controllerBoxVo, boolean isSensor_NeedUpdate) {
        if (!(isSendSuccess)) {
            OffDataUtil.operateControllerBoxData(controllerBoxVo, 1);
        }
        if (isSensor_NeedUpdate) {
            DaoSessionUtils.updateDbBean(controllerBox);
        }
    }

    private void operateSensorData(SensorVo sensorVo, boolean isSensor_NeedUpdate) {
        if (!(isSendSuccess)) {
            OffDataUtil.operateSensorData(sensorVo, 1);
        }
        if (isSensor_NeedUpdate) {
            DaoSessionUtils.updateDbBean(sensor);
        }
    }

    private void operateBodySensorData(BodySensorVo bodySensorVo, boolean isSensor_NeedUpdate) {
        if (!(isSendSuccess)) {
            OffDataUtil.operateBodySensorData(bodySensorVo, 1);
        }
        if (isSensor_NeedUpdate) {
            DaoSessionUtils.updateDbBean(bodySensor);
        }
    }

    /**
     * Wraps the box's JSON in an OffData entry and uploads it. A code of 0 sets isSendSuccess and
     * fetches the server's devices for that room and name; any other code or an error stores the
     * box with operateBoxData instead.
     */
    private void registerBoxUnGateWay(ControllerBoxVo controllerBoxVo, boolean isSensor_NeedUpdate) {
        OffData offData = OffDataUtil.createOffData((new Gson()).toJson(controllerBoxVo), 1, 3);
        List<OffData> offData1 = new ArrayList<>();
        offData1.add(offData);
        List list = ResponseUtil.getInstance().exchangeByOffData(offData1);
        RequestFactory.getRequest(RequestService.class).uploadOffLineData(JedverApplication.getToken(), list).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).flatMap(responseData -> {
            if (responseData.getCode() == 0) {
                isSendSuccess = true;
                return RequestFactory.getRequest(RequestService.class).getDeviceListByRoomAndName(JedverApplication.getToken(), controllerBoxVo.getRoomId(), controllerBoxVo.getDeviceName()).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR));
            } else {
                operateBoxData(controllerBoxVo, isSensor_NeedUpdate);
            }

            // A failed upload yields an empty stream, so the subscriber below is not called for
            // it.
            return Observable.empty();
        }).subscribe(listResponseDataResponseData -> {
            if (listResponseDataResponseData.getCode() == 0) {
                ListResponseData data1 = (ListResponseData) listResponseDataResponseData.getData();
                List<DeviceResponse> deviceList = data1.getList();
                List<DeviceResponse> deviceResponses = new ArrayList<>();
                // Only the first server entry whose ADR_S matches this box is synced; other
                // devices with the same name are ignored.
                for (DeviceResponse deviceResponse : deviceList) {
                    if (deviceResponse.getADR_S().equals(controllerBoxVo.getADR_S())) {
                        deviceResponses.add(deviceResponse);
                        ResponseUtil.getInstance().syncDeviceData(deviceResponses);
                        break;
                    }
                }
            }
        }, throwable -> {
            operateBoxData(controllerBoxVo, isSensor_NeedUpdate);
            throwable.printStackTrace();
        });
    }

    /**
     * Registers through the gateway with command 513 on the box's channel, after setting BILINK
     * "00", LAMP_TIM "1E" and the gateway's site id. Success and failure are handled as in
     * registerBoxUnGateWay.
     */
    private void registerBoxByGateWay(ControllerBoxVo controllerBoxVo, long siteId, boolean isSensor_NeedUpdate) {
        controllerBoxVo.setBILINK("00");
        // "1E" is hexadecimal for 30, the same lamp time that boxChangeRoom writes to the device.
        controllerBoxVo.setLAMP_TIM("1E");
        controllerBoxVo.setSiteId(siteId);
        Map<String, Object> params = new HashMap<>();
        params.put("controllBoxVo", controllerBoxVo);
        RequestFactory.getRequest(RequestService.class).sendCmd(JedverApplication.getToken(), 513, true, GateWayUtil.createCmd(controllerBoxVo.getChannel(), 0, params)).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).flatMap(responseData -> {
            if (responseData.getCode() == 0) {
                isSendSuccess = true;
                return RequestFactory.getRequest(RequestService.class).getDeviceListByRoomAndName(JedverApplication.getToken(), controllerBoxVo.getRoomId(), controllerBoxVo.getDeviceName()).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR));
            } else {
                operateBoxData(controllerBoxVo, isSensor_NeedUpdate);
            }
            return Observable.empty();
        }).subscribe(listResponseDataResponseData -> {
            if (listResponseDataResponseData.getCode() == 0) {
                ListResponseData data1 = (ListResponseData) listResponseDataResponseData.getData();
                List<DeviceResponse> deviceList = data1.getList();
                List<DeviceResponse> deviceResponses = new ArrayList<>();
                for (DeviceResponse deviceResponse : deviceList) {
                    if (deviceResponse.getADR_S().equals(controllerBoxVo.getADR_S())) {
                        deviceResponses.add(deviceResponse);
                        ResponseUtil.getInstance().syncDeviceData(deviceResponses);
                        break;
                    }
                }
            }
        }, throwable -> {
            operateBoxData(controllerBoxVo, isSensor_NeedUpdate);
            throwable.printStackTrace();
        });
    }

    /**
     * Picks the registration path: offline goes straight to operateBoxData, online with no saved
     * gateway uploads directly, and otherwise the first saved gateway's site id is used.
     */
    private void registerBoxDevice(ControllerBoxVo controllerBoxVo, boolean isSensor_NeedUpdate) {
        if (isConnectNetWork()) {
            List<GateWay> gateWays = DaoSessionUtils.getDaoInstance().getGateWayDao().loadAll();
            if (gateWays.isEmpty()) {
                registerBoxUnGateWay(controllerBoxVo, isSensor_NeedUpdate);
                return;
            }
            registerBoxByGateWay(controllerBoxVo, gateWays.get(0).getSiteId(), isSensor_NeedUpdate);
        } else {
            operateBoxData(controllerBoxVo, isSensor_NeedUpdate);
        }
    }

    /**
     * Sensor version of the direct upload: code 0 sets isSendSuccess and syncs the server entry
     * with the same ADR_S; anything else stores the sensor with operateSensorData.
     */
    private void registerSensorUnGateWay(SensorVo sensorVo, boolean isSensor_NeedUpdate) {
        OffData offData = OffDataUtil.createOffData((new Gson()).toJson(sensorVo), 1, 3);
        List<OffData> offData1 = new ArrayList<>();
        offData1.add(offData);
        List list = ResponseUtil.getInstance().exchangeByOffData(offData1);
        RequestFactory.getRequest(RequestService.class).uploadOffLineData(JedverApplication.getToken(), list).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).flatMap(responseData -> {
            if (responseData.getCode() == 0) {
                isSendSuccess = true;
                return RequestFactory.getRequest(RequestService.class).getDeviceListByRoomAndName(JedverApplication.getToken(), sensorVo.getRoomId(), sensorVo.getDeviceName()).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR));
            } else {
                operateSensorData(sensorVo, isSensor_NeedUpdate);
            }
            return Observable.empty();
        }).subscribe(listResponseDataResponseData -> {
            if (listResponseDataResponseData.getCode() == 0) {
                ListResponseData data1 = (ListResponseData) listResponseDataResponseData.getData();
                List<DeviceResponse> deviceList = data1.getList();
                List<DeviceResponse> deviceResponses = new ArrayList<>();
                for (DeviceResponse deviceResponse : deviceList) {
                    if (deviceResponse.getADR_S().equals(sensorVo.getADR_S())) {
                        deviceResponses.add(deviceResponse);
                        ResponseUtil.getInstance().syncDeviceData(deviceResponses);
                        break;
                    }
                }
            }
        }, throwable -> {
            operateSensorData(sensorVo, isSensor_NeedUpdate);
            throwable.printStackTrace();
        });
    }

    /**
     * Gateway registration for a sensor with command 513 on channel 0, after setting BILINK "00"
     * and the site id.
     */
    private void registerSensorByGateWay(SensorVo sensorVo, long siteId, boolean isSensor_NeedUpdate) {
        sensorVo.setBILINK("00");
        sensorVo.setSiteId(siteId);
        Map<String, Object> params = new HashMap<>();
        params.put("sensorVo", sensorVo);
        RequestFactory.getRequest(RequestService.class).sendCmd(JedverApplication.getToken(), 513, true, GateWayUtil.createCmd(0, 0, params)).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).flatMap(responseData -> {
            if (responseData.getCode() == 0) {
                isSendSuccess = true;
                return RequestFactory.getRequest(RequestService.class).getDeviceListByRoomAndName(JedverApplication.getToken(), sensorVo.getRoomId(), sensorVo.getDeviceName()).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR));
            } else {
                operateSensorData(sensorVo, isSensor_NeedUpdate);
            }
            return Observable.empty();
        }).subscribe(listResponseDataResponseData -> {
            if (listResponseDataResponseData.getCode() == 0) {
                ListResponseData data1 = (ListResponseData) listResponseDataResponseData.getData();
                List<DeviceResponse> deviceList = data1.getList();
                List<DeviceResponse> deviceResponses = new ArrayList<>();
                for (DeviceResponse deviceResponse : deviceList) {
                    if (deviceResponse.getADR_S().equals(sensorVo.getADR_S())) {
                        deviceResponses.add(deviceResponse);
                        ResponseUtil.getInstance().syncDeviceData(deviceResponses);
                        break;
                    }
                }
            }
        }, throwable -> {
            operateSensorData(sensorVo, isSensor_NeedUpdate);
            throwable.printStackTrace();
        });
    }

    /**
     * Same path choice as registerBoxDevice, for sensors.
     */
    private void registerSensorDevice(SensorVo sensorVo, boolean isSensor_NeedUpdate) {
        if (isConnectNetWork()) {
            List<GateWay> gateWays = DaoSessionUtils.getDaoInstance().getGateWayDao().loadAll();
            if (gateWays.isEmpty()) {
                registerSensorUnGateWay(sensorVo, isSensor_NeedUpdate);
                return;
            }
            registerSensorByGateWay(sensorVo, gateWays.get(0).getSiteId(), isSensor_NeedUpdate);
        } else {
            operateSensorData(sensorVo, isSensor_NeedUpdate);
        }
    }

    /**
     * Body-sensor version of the direct upload; the same code-0 check and ADR_S match decide
     * between server sync and the offline store.
     */
    private void registerBodySensorUnGateWay(BodySensorVo bodySensorVo, boolean isSensor_NeedUpdate) {
        OffData offData = OffDataUtil.createOffData((new Gson()).toJson(bodySensorVo), 1, 3);
        List<OffData> offData1 = new ArrayList<>();
        offData1.add(offData);
        List list = ResponseUtil.getInstance().exchangeByOffData(offData1);
        RequestFactory.getRequest(RequestService.class).uploadOffLineData(JedverApplication.getToken(), list).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).flatMap(responseData -> {
            if (responseData.getCode() == 0) {
                isSendSuccess = true;
                return RequestFactory.getRequest(RequestService.class).getDeviceListByRoomAndName(JedverApplication.getToken(), bodySensorVo.getRoomId(), bodySensorVo.getDeviceName()).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR));
            } else {
                operateBodySensorData(bodySensorVo, isSensor_NeedUpdate);
            }
            return Observable.empty();
        }).subscribe(listResponseDataResponseData -> {
            if (listResponseDataResponseData.getCode() == 0) {
                ListResponseData data1 = (ListResponseData) listResponseDataResponseData.getData();
                List<DeviceResponse> deviceList = data1.getList();
                List<DeviceResponse> deviceResponses = new ArrayList<>();
                for (DeviceResponse deviceResponse : deviceList) {
                    if (deviceResponse.getADR_S().equals(bodySensorVo.getADR_S())) {
                        deviceResponses.add(deviceResponse);
                        ResponseUtil.getInstance().syncDeviceData(deviceResponses);
                        break;
                    }
                }

            }
        }, throwable -> {
            operateBodySensorData(bodySensorVo, isSensor_NeedUpdate);
            throwable.printStackTrace();
        });
    }

    /**
     * Body sensors are sent under the same "sensorVo" parameter key as other sensors, on channel
     * 0.
     */
    private void registerBodySensorByGateWay(BodySensorVo bodySensorVo, long siteId, boolean isSensor_NeedUpdate) {
        bodySensorVo.setBILINK("00");
        bodySensorVo.setSiteId(siteId);
        Map<String, Object> params = new HashMap<>();
        params.put("sensorVo", bodySensorVo);
        RequestFactory.getRequest(RequestService.class).sendCmd(JedverApplication.getToken(), 513, true, GateWayUtil.createCmd(0, 0, params)).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).flatMap(responseData -> {
            if (responseData.getCode() == 0) {
                isSendSuccess = true;
                return RequestFactory.getRequest(RequestService.class).getDeviceListByRoomAndName(JedverApplication.getToken(), bodySensorVo.getRoomId(), bodySensorVo.getDeviceName()).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR));
            }
            // Reached for any non-zero code, which stores the body sensor offline before ending
            // with an empty stream.
            operateBodySensorData(bodySensorVo, isSensor_NeedUpdate);
            return Observable.empty();
        }).subscribe(listResponseDataResponseData -> {
            if (listResponseDataResponseData.getCode() == 0) {
                ListResponseData data1 = (ListResponseData) listResponseDataResponseData.getData();
                List<DeviceResponse> deviceList = data1.getList();
                List<DeviceResponse> deviceResponses = new ArrayList<>();
                for (DeviceResponse deviceResponse : deviceList) {
                    if (deviceResponse.getADR_S().equals(bodySensorVo.getADR_S())) {
                        deviceResponses.add(deviceResponse);
                        ResponseUtil.getInstance().syncDeviceData(deviceResponses);
                        break;
                    }
                }
            }
        }, throwable -> {
            operateBodySensorData(bodySensorVo, isSensor_NeedUpdate);
            throwable.printStackTrace();
        });
    }

    /**
     * Same path choice as registerBoxDevice, for body sensors.
     */
    private void registerBodySensorDevice(BodySensorVo bodySensorVo, boolean isSensor_NeedUpdate) {
        if (isConnectNetWork()) {
            List<GateWay> gateWays = DaoSessionUtils.getDaoInstance().getGateWayDao().loadAll();
            if (gateWays.isEmpty()) {
                registerBodySensorUnGateWay(bodySensorVo, isSensor_NeedUpdate);
                return;
            }
            registerBodySensorByGateWay(bodySensorVo, gateWays.get(0).getSiteId(), isSensor_NeedUpdate);
        } else {
            operateBodySensorData(bodySensorVo, isSensor_NeedUpdate);
        }
    }

    /**
     * Builds the box settings for the new room: a group address from a fixed template and the
     * room's group id, a fresh ADR_S, the user's network password, lamp time 30 as hex "1e" and
     * BILINK "00". The frame goes into data for the caller to write, and boxDevice is kept for
     * setBox and upDateDeviceName.
     */
    private void boxChangeRoom() {
        boxDevice = new ControllerBoxVo();
        String s = "010000000000000000";
        String s1 = DeviceUtil.createAdrG(s, newRoom.getGroupId(), "01");
        boxDevice.setSET_ADR_G("01" + s1);
        boxDevice.setADR_S(DeviceUtil.createAdrS());
        boxDevice.setNET_PSW(user.getNetPwd());
        boxDevice.setLAMP_TIM(Integer.toHexString(30));
        boxDevice.setBILINK("00");
        String s2 = DeviceUtil.createControllBoxJsonData(boxDevice);
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, scanDevice.getChannel(), s2);
    }

    /**
     * Types 17 and 18 go straight to the field settings with locally built default keys; other
     * sensors are first searched with mode 1, and that reply reaches sensorSetFeild through the
     * SENSORSEARCHKEY tag.
     */
    private void sensorChangeRoom(BleDevice bleDevice) {
        if (this.scanDevice.getDEV_TYPE() == 17 || this.scanDevice.getDEV_TYPE() == 18) {
            sensorSetFeild();
        } else {
            sensorOpareteType = SENSORSEARCHKEY;
            data = DeviceUtil.searchDevice(JedverApplication.getCount(), 1, scanDevice.getChannel());
            writeData(bleDevice, "0000fff1-0000-1000-8000-00805f9b34fb", data);

        }

    }

    /**
     * Builds the bottom name dialog. The set button stays disabled while the field is empty, and
     * the dialog ignores outside taps, so it closes only through set or cancel, both of which
     * finish registration.
     */
    private void setDialog() {
        setNameDialog = new Dialog(this, R.style.RegisterBottomDialog);
        ConstraintLayout setNameLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.guide_set_name_dialog, null);
        mDeviceNameRecView = setNameLayout.findViewById(R.id.device_add_sv_recommend_device_name);
        test = setNameLayout.findViewById(R.id.test_scrollView);
        mDeviceNameRecList = setNameLayout.findViewById(R.id.device_add_fl_recommend_device_name);
        mDeviceName = setNameLayout.findViewById(R.id.et_guide_addDeviceName);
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
                if (mDeviceName.getText().toString().isEmpty()) {
                    mSetDeviceName.setEnabled(false);
                } else {
                    mSetDeviceName.setEnabled(true);
                }
            }
        });
        mClearDeviceName = setNameLayout.findViewById(R.id.im_guide_clear_DeviceName);
        mSetDeviceName = setNameLayout.findViewById(R.id.bt_guide_set_name);
        mSetDeviceName.setEnabled(false);
        mCancel = setNameLayout.findViewById(R.id.bt_guide_cancel);
        mClearDeviceName.setOnClickListener(this);
        mSetDeviceName.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        setNameDialog.setCanceledOnTouchOutside(false);
        setNameDialog.setContentView(setNameLayout);
        Window window = setNameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //设置show出来的dialog高度
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Fills the suggestion area from the end of the list, so the prefix added last appears first;
     * tapping one copies it into the name field and moves the cursor to the end.
     */
    private void showTagView(List<String> verticalFlagTags) {
        mDeviceNameRecList.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 5, 10, 5);
        for (int i = verticalFlagTags.size() - 1; i >= 0; i--) {
            TextView textView = new TextView(this);
            textView.setTextSize(16);
            textView.setPadding(28, 10, 28, 10);
            textView.setText(verticalFlagTags.get(i));
            textView.setTextColor(getColor(R.color.whiteColor));
            textView.setMaxEms(10);
            textView.setSingleLine();
            textView.setBackgroundResource(R.drawable.device_name_rec);
            textView.setLayoutParams(layoutParams);
            textView.setOnClickListener(v -> {
                mDeviceName.setText(textView.getText().toString());
                mDeviceName.setSelection(mDeviceName.getText().length());
            });
            mDeviceNameRecList.addView(textView, layoutParams);
        }
    }

    /**
     * Removes the entry at deviceNum from both lists, rebuilds the grid and returns to the page
     * the user was on, then adds the new device to its room card. deviceNum, scanDevice and
     * newRoom must still describe this device when it runs.
     */
    private void moveDevice() {
        mScanDeviceList.remove(deviceNum);
        isBilinkList.remove(deviceNum);
        mTitle.setText(getString(R.string.str_device_scan_devices,mScanDeviceList.size()));
        lastIndexPage = mDeviceListViewPager.getCurrentItem();
        scanDeviceUpdate();
        // ViewPager brings an item past the end back to the last page, so from page 3 with 2 pages
        // left the target becomes 2 and page 1 is shown.
        if (listPagerAdapter.getmAdapter().size() < lastIndexPage) {
            lastIndexPage = listPagerAdapter.getmAdapter().size();
        }
        mDeviceListViewPager.setCurrentItem(lastIndexPage);
        if (device.equals("ControllerBox")) {
            ControllerBoxVo box = DeviceUtil.createControllBoxVo(newDevice, controllerBox);
            for (RoomList roomList : mRoomList) {
                if (roomList.getRoomName().equals(newRoom.getRoomName())) {
                    roomList.getControllerBoxVoList().add(box);
                }
            }
        } else if (device.equals("Sensor")) {
            BodySensorVo bodySensorVo = new BodySensorVo();
            SensorVo sensorVo = new SensorVo();
            // 0x0D is 13, the type saveSensor stores as a body sensor, so the view object is built
            // from bodySensor for it and from sensor otherwise.
            if (scanDevice.getDEV_TYPE() == 0x0D) {
                bodySensorVo = BodySensorUtil.createBodySensorVo(newDevice, bodySensor, true);
            } else {
                sensorVo = SensorUtil.createSensorVo(newDevice, sensor, true);
            }
            for (RoomList roomList : mRoomList) {
                if (roomList.getRoomName().equals(newRoom.getRoomName())) {
                    if (scanDevice.getDEV_TYPE() == 0x0D) {
                        roomList.getBodySensorVoList().add(bodySensorVo);
                    } else {
                        roomList.getSensorVoList().add(sensorVo);
                    }
                }
            }
        }
        roomViewPageInit();
        mNotify.setText(getString(R.string.str_device_notify_allocation_succeeded));
    }

    /**
     * Starts a flow for the entry at deviceNum: stops scanning, builds the BleDevice from its MAC,
     * drops the previous device if its MAC differs, tags the first reply as VERIFYNETPWD and
     * connects after 200 ms. isBilink is true for a tap and false for a drop.
     */
    private void scanDeviceOnClick(boolean isBilink) {
        this.isBiLink = isBilink;

        if (openBLE()) {
            if (BleManager.getInstance().getScanSate().equals(BleScanState.STATE_SCANNING)) {
                BleManager.getInstance().cancelScan();
            }
            scanDevice = mScanDeviceList.get(deviceNum);
            address = scanDevice.getMAC();
            BluetoothDevice remoteDevice = mBluetoothAdapter.getRemoteDevice(scanDevice.getMAC());
            bleDevice = BleManager.getInstance().convertBleDevice(remoteDevice);
            // An empty oldMac means nothing was selected before, so there is nothing to drop.
            if (!address.equals(oldMac) && !"".equals(oldMac)) {
                reMoveBleDevice(BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(oldMac)), false);
            }
            opareteType = VERIFYNETPWD;
            Observable.timer(200,TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                tryToConnect(bleDevice);
            },throwable -> {

            });
        }

    }

    /**
     * Builds the room cards. Each card highlights while a drag is over it, and a drop records the
     * room name and starts the assign flow for the entry at deviceNum, as last set by a tap or
     * long press in the device grid.
     */
    private void roomViewPageInit() {
        mRoomLayout.setPageDatas(mRoomList, new PageMenuViewHolderCreator() {
            @Override
            public AbstractHolder createHolder(View itemView) {
                return new AbstractHolder<RoomList>(itemView) {
                    private View mBg;
                    private CustomTextView mRoomName;
                    private CustomTextView mRoomDeviceRoomNum;
                    private RecyclerView mRoomDeviceView;

                    private AddDeviceRoomBoxDeviceAdapter mBoxDeviceAdapter;
                    private AddDeviceRoomSensorDeviceAdapter mSensorDeviceAdapter;
                    private boolean mTouchBlockerAdded;

                    @Override
                    public void initView(View itemView) {
                        mBg = itemView.findViewById(R.id.guide_room_device_list_bg);
                        mRoomName = itemView.findViewById(R.id.guide_Scan_room_name);
                        mRoomDeviceRoomNum = itemView.findViewById(R.id.guide_Scan_device_num);
                        mRoomDeviceView = itemView.findViewById(R.id.guide_room_device_list);
                    }

                    @Override
                    public void bindView(RecyclerView.ViewHolder holder, RoomList data, int position) {
                        mRoomName.setText(data.getRoomName());
                        // No item decoration is added in this code, so each bind installs a new
                        // three-column GridLayoutManager.
                        if (mRoomDeviceView.getItemDecorationCount() < 1) {
                            mRoomDeviceView.setLayoutManager(new GridLayoutManager(DeviceAddActivity.this, 3));
                        }
                        //监听拖拽事件
                        holder.itemView.setOnDragListener((v, event) -> {
                            switch (event.getAction()) {
                                case DragEvent.ACTION_DRAG_STARTED:
                                    return true;
                                case DragEvent.ACTION_DRAG_ENTERED:
                                    mBg.setBackgroundResource(R.drawable.box_selected);
                                    return true;
                                case DragEvent.ACTION_DRAG_EXITED:
                                case DragEvent.ACTION_DRAG_ENDED:
                                    mBg.setBackgroundResource(R.drawable.box_no_selected);
                                    return true;
                                case DragEvent.ACTION_DROP:
                                    roomName = mRoomName.getText().toString();
                                    scanDeviceOnClick(false);
                                    return false;
                                default:
                            }
                            return false;
                        });
                        // The count in brackets is the box list in box mode and sensors plus body
                        // sensors in sensor mode.
                        if (DeviceAddActivity.this.device.equals("ControllerBox")) {
                            mRoomDeviceRoomNum.setText("(" + (data.getControllerBoxVoList().size()) + ")");
                            mBoxDeviceAdapter = new AddDeviceRoomBoxDeviceAdapter(data.getControllerBoxVoList(), DeviceAddActivity.this, new AddDeviceRoomBoxDeviceAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, AddDeviceRoomBoxDeviceAdapter.ViewHolder holder, int position) {

                                }

                                @Override
                                public void onItemLongClick(View view, AddDeviceRoomBoxDeviceAdapter.ViewHolder holder, int position) {

                                }
                            });
                            mRoomDeviceView.setAdapter(mBoxDeviceAdapter);
                        } else if (DeviceAddActivity.this.device.equals("Sensor")) {
                            mRoomDeviceRoomNum.setText("(" + (data.getSensorVoList().size() + data.getBodySensorVoList().size()) + ")");
                            mSensorDeviceAdapter = new AddDeviceRoomSensorDeviceAdapter(SensorUtil.createCommonSensor(data.getSensorVoList(), data.getBodySensorVoList()), DeviceAddActivity.this, new AddDeviceRoomSensorDeviceAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, AddDeviceRoomSensorDeviceAdapter.ViewHolder holder, int position) {

                                }

                                @Override
                                public void onItemLongClick(View view, AddDeviceRoomSensorDeviceAdapter.ViewHolder holder, int position) {

                                }
                            });
                            mRoomDeviceView.setAdapter(mSensorDeviceAdapter);
                        }
                        // The first tap on a card adds a touch listener that asks the parent not
                        // to intercept, so the inner grid gets its own scroll gestures; the flag
                        // keeps it to one listener per holder.
                        itemView.setOnClickListener(v -> {
                            if (mTouchBlockerAdded) {
                                return;
                            }
                            mTouchBlockerAdded = true;
                            mRoomDeviceView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                                @Override
                                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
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
                        });
                    }
                };
            }

            @Override
            public int getLayoutId() {
                return R.layout.activity_guide_add_roomlist_layout;
            }
        });
        // One indicator dot per room page.
        mRoomIndicatorView.setIndicatorCount(mRoomLayout.getPageCount());
        mRoomLayout.setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mRoomIndicatorView.setCurrentIndicator(position);
            }
        });
    }

    /**
     * Builds the centred room-list dialog. Cancel resets the selection and also closes the
     * progress dialog, ending the flow visually.
     */
    public void setSelectRoomDialog() {
        mSelectRoomDialog = new Dialog(this, R.style.RegisterBottomDialog);
        mSelectRoomLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_add_device_select_room_layout, null);
        mSelectRoomList = mSelectRoomLayout.findViewById(R.id.add_device_rl_room_list);
        mSelectRoomCancel = mSelectRoomLayout.findViewById(R.id.add_device_bt_select_room_cancel);
        mSelectRoomSure = mSelectRoomLayout.findViewById(R.id.add_device_bt_select_room_sure);
        addDeviceSelectRoomAdapter = new AddDeviceSelectRoomAdapter(DeviceAddActivity.this, roomNames);
        LinearLayoutManager layoutManager = new LinearLayoutManager(DeviceAddActivity.this, LinearLayoutManager.VERTICAL, false);
        mSelectRoomList.setLayoutManager(layoutManager);
        mSelectRoomList.setAdapter(addDeviceSelectRoomAdapter);
        mSelectRoomCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        Window window = mSelectRoomDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //设置show出来的dialog宽度
        params.width = dm.widthPixels;
        mSelectRoomDialog.setCanceledOnTouchOutside(false);
        mSelectRoomLayout.measure(0, 0);
        params.height = mSelectRoomLayout.getMeasuredHeight();
        params.alpha = 0.8f;
        window.setAttributes(params);
    }

    /**
     * Records the name prefix as a suggestion, links the scan row to the saved device, builds the
     * view object and starts registration. The prefix drops trailing digits, so "Desk Lamp3" adds
     * "Desk Lamp". roomName, the drop target, must still match a key in the name maps.
     */
    private void upDateDeviceName(String deviceName, boolean isSet) {
        char[] chars = deviceName.toCharArray();
        int indexL = chars.length - 1;
        int count = 0;
        while (indexL >= 0) {
            char s = chars[indexL];
            int i1 = "0123456789".indexOf(s);
            if (i1 >= 0) {
                count++;
                indexL--;
            } else {
                break;
            }
        }
        if (device.equals("ControllerBox")) {
            // A non-zero device id marks the scan row as assigned, so clearDevice keeps it and
            // initData does not list it again.
            scanDevice.setDeviceId(controllerBox.getDeviceId());
            BoxSceneData boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().queryBuilder().where(BoxSceneDataDao.Properties.BoxId.eq(controllerBox.getBoxId())).build().unique();
            boxNameMap.get(roomName).add(deviceName.substring(0, deviceName.length() - count));
            if (isSet) {
                controllerBox.setName(deviceName);
            }
            // Reset before box registration so that a failed send queues the box offline.
            isSendSuccess = false;
            ControllerBoxVo controllerBoxVo = ControllerBoxUtil.createControllerBoxVoAndAdrG(newDevice, controllerBox, boxDevice.getSET_ADR_G(), boxSceneData);
            registerBoxDevice(controllerBoxVo, isSet);
        } else if (device.equals("Sensor")) {
            if (!sensorNameMap.get(roomName).contains(deviceName.substring(0, deviceName.length() - count))) {
                sensorNameMap.get(roomName).add(deviceName.substring(0, deviceName.length() - count));
            }
            // 0x0D is 13, the body-sensor type used in saveSensor.
            if (scanDevice.getDEV_TYPE() == 0x0D) {
                scanDevice.setDeviceId(bodySensor.getDeviceId());
                if (isSet) {
                    bodySensor.setName(deviceName);
                }
                BodySensorVo bodySensorVo = BodySensorUtil.createBodySensorVo(newDevice, bodySensor, sensorKeyData, sensorKeyTime);
                registerBodySensorDevice(bodySensorVo, isSet);
            } else {
                scanDevice.setDeviceId(sensor.getDeviceId());
                if (isSet) {
                    sensor.setName(deviceName);
                }
                SensorVo sensorVo;
                // Only types 17 and 18 had key names written, so only they include them.
                if(this.scanDevice.getDEV_TYPE()==17||this.scanDevice.getDEV_TYPE()==18) {
                    sensorVo = SensorUtil.createSensorVo(newDevice, sensor, sensorKeyData, sensorKeyTime,sensorKeyName);
                }else{
                    sensorVo = SensorUtil.createSensorVo(newDevice, sensor, sensorKeyData, sensorKeyTime);
                }
                registerSensorDevice(sensorVo, isSet);
            }
        }
        // Saves the updated scan row inside a transaction; an exception is printed and leaves the
        // row unchanged.
        try {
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
     * Drops every per-MAC entry for the device, so the next selection creates new listeners and a
     * resend counter starting at 0. Both callers pass false, so the link is closed too.
     */
    private void reMoveBleDevice(BleDevice bleDevice, boolean isWifiConnected) {
        connectLinstenerMap.remove(bleDevice.getMac());
        writeLinstenerMap.remove(bleDevice.getMac());
        lastSendDataCharatic.remove(bleDevice.getMac());
        lastSendData.remove(bleDevice.getMac());
        reSendListen.remove(bleDevice.getMac());
        reSendCount.remove(bleDevice.getMac());
        if (!isWifiConnected) {
            BleManager.getInstance().disconnect(bleDevice);
        }

    }

    /**
     * Resets the grid and counters, deletes every scan row still unassigned, and rebuilds macList
     * from the assigned rows. Multi-channel types are left out so their free channels can be
     * offered again.
     */
    private void clearDevice() {
        // New list objects are created instead of clearing the old ones; scanDeviceUpdate then
        // builds an adapter over the new list.
        macList = new ArrayList<>();
        mScanDeviceList = new ArrayList<>();
        isBilinkList = new ArrayList<>();
        boxNum = 0;
        sensorNum = 0;
        List<ScanDevice> scanDevices = DaoSessionUtils.getDaoInstance().getScanDeviceDao().loadAll();
        for (ScanDevice scanDevice : scanDevices) {
            if (scanDevice.getDeviceId() == 0) {
                DaoSessionUtils.deleteDbBean(scanDevice);
            } else {
                if (scanDevice.getDEV_TYPE() != 82 && scanDevice.getDEV_TYPE() != 84 && scanDevice.getDEV_TYPE() != 86 && scanDevice.getDEV_TYPE() != 91) {
                    macList.add(scanDevice.getMAC());
                }
            }
        }
        scanDeviceReset();
        scanDeviceUpdate();
    }

    /**
     * Clears the old adapter's pages and returns to the first page before scanDeviceUpdate
     * replaces the adapter.
     */
    private void scanDeviceReset() {
        listPagerAdapter.reSet();
        mDeviceListViewPager.setCurrentItem(0);
    }


    /**
     * Wraps the JSON in a modify frame for the selected channel and writes it to fff2. The callers
     * pass 0 for field settings, 1 for keys, 2 for key times and 3 for key names.
     */
    private void sensorSet(String sensorSetJsonData, BleDevice bleDevice, int sensorType) {
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), sensorType, scanDevice.getChannel(), sensorSetJsonData);
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }

    /**
     * Builds the sensor's field settings for newRoom and sends them as frame type 0, tagged
     * SENSORSETFEILD so the reply starts the key steps. Types 17 and 18 get default keys and a
     * time-sync value from the current time; other sensors take their keys from the search reply
     * in response.
     */
    private void sensorSetFeild() {
        sensorVo = new SensorVo();
        sensorVo.setADR_S(DeviceUtil.createAdrS());
        sensorVo.setNET_PSW(user.getNetPwd());
        sensorVo.setROOM(newRoom.getRoomName());
        sensorVo.setBILINK("00");
        if (scanDevice.getDEV_TYPE() == 17 || scanDevice.getDEV_TYPE() == 18) {
            sensorKeyData = SensorUtil.createLCDDefaultKey();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            sensorVo.setTIME_SYNC(SensorUtil.createAsynTime(sdf.format(new Date())));
        } else {
            sensorKeyData = DeviceUtil.sensorinitKey(DeviceUtil.responseKeyToKeyData(response));
        }
        // ROOM_G is the group id in hex, padded to two digits: group 5 gives "05" and group 26
        // gives "1a".
        if (newRoom.getGroupId() < 16) {
            sensorVo.setROOM_G("0" + Integer.toHexString(newRoom.getGroupId()));
        } else {
            sensorVo.setROOM_G(Integer.toHexString(newRoom.getGroupId()));
        }
        sensorVo.setAPP_CFG("01");
        sensorOpareteType = SENSORSETFEILD;
        String sensorSetJsonData = DeviceUtil.createSensorJsonData(sensorVo);
        sensorSet(sensorSetJsonData, bleDevice, 0);
    }

    private void sensorGetKey() {
    }

    /**
     * Starts the key chunks from index 0; each reply in the SENSORSETKEY state sends the next
     * chunk.
     */
    private void sensorTrytoSetKey() {
        sensorOpareteType = SENSORSETKEY;
        sensorSetKeyCount = 0;
        sensorSetKey();
    }

    /**
     * On Bluetooth turning off, resets the scan button and animation and ends the gateway poll;
     * other states, and a missing state extra that defaults to 1000, are ignored.
     */
    public class BlueToothStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 1000);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        isScan = false;
                        mScanDeviceBg.clearAnimation();
                        mSuccess.setText(getString(R.string.str_device_restart_scan));
                        if (mGetDeviceDisposable != null && !mGetDeviceDisposable.isDisposed()) {
                            mGetDeviceDisposable.dispose();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Builds a box-format frame that asks for the opposite of the stored blink state: "00" when
     * the list says blinking, "01" otherwise. The list flips only when the device answers.
     */
    private void deviceBilink() {
        ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
        if (isBilinkList.get(deviceNum)) {
            controllerBoxVo.setBILINK("00");
        } else {
            controllerBoxVo.setBILINK("01");
        }
        String s = DeviceUtil.createControllBoxJsonData(controllerBoxVo);
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, scanDevice.getChannel(), s);
    }

    /**
     * Builds the default key names and sends only the first chunk as frame type 3; its reply runs
     * saveSensor.
     */
    private void sensorSetKeyName() {
        sensorKeyName = SensorUtil.createDefaultKeyName(this);
        List<String> sensorKeyNameJsonData = SensorUtil.createKeyNameJsonData(sensorKeyName);
        sensorOpareteType = SENSORSETKEYNAME;
        sensorSet(sensorKeyNameJsonData.get(0), bleDevice, 3);
    }

    /**
     * Finishes a sensor after its last write: creates the Device, then a BodySensor for type 13 or
     * a Sensor otherwise, links the key data, key times and, for types 17 and 18, key names to
     * both ids and saves them. Then the entry moves into its room and the name dialog opens with
     * suggestions.
     */
    private void saveSensor() {
        mBlProgressDialog.setMessageDelayMiss("");
        sensorVo.setDEV_TYPE(Integer.toHexString(scanDevice.getDEV_TYPE()));
        sensorVo.setMAC(address);
        sensorVo.setDeviceName(scanDevice.getName());
        newDevice = DeviceUtil.createDevice(scanDevice, sensorVo);
        // If no Device could be built, the flow stops here with the entry still in the grid.
        if (newDevice == null) {
            return;
        }
        if (scanDevice.getDEV_TYPE() == 13) {
            bodySensor = DeviceUtil.createDefaultBodySensor(newDevice, sensorVo, newRoom);
        } else {
            sensor = DeviceUtil.createSensor(newDevice, sensorVo, newRoom);
        }
        if (newDevice.getDeviceId() == 0) {
            int i=10/0;
        }
        sensorKeyData.setDeviceId(newDevice.getDeviceId());
        sensorKeyTime.setDeviceId(newDevice.getDeviceId());
        // With no sensor record, the key rows stay unsaved and the entry stays in the grid.
        if ((sensor == null) && (bodySensor == null)) {
            return;
        }
        if (scanDevice.getDEV_TYPE() == 13) {
            sensorKeyData.setSensorId(bodySensor.getSensorId());
            sensorKeyTime.setSensorId(bodySensor.getSensorId());
        } else {
            if(scanDevice.getDEV_TYPE()==17||scanDevice.getDEV_TYPE()==18){
                sensorKeyData.setSensorId(sensor.getSensorId());
                sensorKeyTime.setSensorId(sensor.getSensorId());
                sensorKeyName.setSensorId(sensor.getSensorId());
                sensorKeyName.setDeviceId(newDevice.getDeviceId());
            }else {
                sensorKeyData.setSensorId(sensor.getSensorId());
                sensorKeyTime.setSensorId(sensor.getSensorId());
            }
        }
        DaoSessionUtils.insertDbBean(sensorKeyData);
        DaoSessionUtils.insertDbBean(sensorKeyTime);
        if(newDevice.getDEV_TYPE()==17||newDevice.getDEV_TYPE()==18) {
            DaoSessionUtils.insertDbBean(sensorKeyName);
        }
        // The rows just saved are read back by sensor and device id, and their ids are stored on
        // the sensor record so it points at its own key data.
        if (scanDevice.getDEV_TYPE() == 13) {
            sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().queryBuilder().where(SensorKeyDataDao.Properties.SensorId.eq(bodySensor.getSensorId())).where(SensorKeyDataDao.Properties.DeviceId.eq(bodySensor.getDeviceId())).build().unique();
            sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().queryBuilder().where(SensorKeyTimeDao.Properties.SensorId.eq(bodySensor.getSensorId())).where(SensorKeyTimeDao.Properties.DeviceId.eq(bodySensor.getDeviceId())).build().unique();
            bodySensor.setKeyDataId(sensorKeyData.getId());
            bodySensor.setKeyTimeId(sensorKeyTime.getId());
            DaoSessionUtils.updateDbBean(bodySensor);
        } else {
            if(scanDevice.getDEV_TYPE()==17||scanDevice.getDEV_TYPE()==18){
                sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().queryBuilder().where(SensorKeyDataDao.Properties.SensorId.eq(sensor.getSensorId())).where(SensorKeyDataDao.Properties.DeviceId.eq(sensor.getDeviceId())).build().unique();
                sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().queryBuilder().where(SensorKeyTimeDao.Properties.SensorId.eq(sensor.getSensorId())).where(SensorKeyTimeDao.Properties.DeviceId.eq(sensor.getDeviceId())).build().unique();
                sensorKeyName = DaoSessionUtils.getDaoInstance().getSensorKeyNameDao().queryBuilder().where(SensorKeyNameDao.Properties.SensorId.eq(sensor.getSensorId())).where(SensorKeyNameDao.Properties.DeviceId.eq(sensor.getDeviceId())).build().unique();
                sensor.setKeyDataId(sensorKeyData.getId());
                sensor.setKeyTimeId(sensorKeyTime.getId());
                sensor.setKeyNameId(sensorKeyName.getId());
            }else {
                // For sensors other than types 17 and 18, the key rows are found by sensor id
                // alone.
                sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().queryBuilder().where(SensorKeyDataDao.Properties.SensorId.eq(sensor.getSensorId())).build().unique();
                sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().queryBuilder().where(SensorKeyTimeDao.Properties.SensorId.eq(sensor.getSensorId())).build().unique();
                sensor.setKeyDataId(sensorKeyData.getId());
                sensor.setKeyTimeId(sensorKeyTime.getId());
            }
            DaoSessionUtils.updateDbBean(sensor);
        }
        moveDevice();
        if (sensorNameMap.get(newRoom.getRoomName()).isEmpty()) {
            mDeviceNameRecView.setVisibility(View.GONE);
        } else {
            mDeviceNameRecView.setVisibility(View.VISIBLE);
            showTagView(sensorNameMap.get(newRoom.getRoomName()));
        }
        setNameDialog.show();
    }

    /**
     * Rebuilds the default key times from sensorKeyData and sends the chunk at keyTimeCount as
     * frame type 2. With two chunks, the first call sends chunk 0, the next reply sends chunk 1,
     * and the one after moves on.
     */
    private void sensorSetKeyTime() {
        sensorKeyTime = SensorUtil.createDefaultKeyTime(sensorKeyData);
        keyTimeJsonData = SensorUtil.createKeyTimeJsonData(sensorKeyTime);
        String keyTimeJsonDatum = keyTimeJsonData.get(keyTimeCount);
        sensorOpareteType = SENSORSETKEYTIME;
        sensorSet(keyTimeJsonDatum, bleDevice, 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 从前台切回后台或者退出应用调用 onStop
     */
    @Override
    public void onStop() {
        // While Bluetooth is on, stops any scan and closes all links when the screen leaves the
        // foreground. Listener maps are kept, so a later tap on the same device finds no link and
        // connects again.
        super.onStop();
        if (mBluetoothAdapter.isEnabled()) {
            if (BleManager.getInstance().getScanSate().equals(BleScanState.STATE_SCANNING)) {
                BleManager.getInstance().cancelScan();
            }
            BleManager.getInstance().disconnectAllDevice();
        }
    }

    /**
     * Closes open dialogs before the window goes, unregisters the receiver, shuts down BleManager
     * and removes queued handler messages, so a delayed scan start or pager update cannot run
     * after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBlProgressDialog != null) {
            if (mBlProgressDialog.isShowing()) {
                mBlProgressDialog.dismiss();
            }
        }
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        unregisterReceiver(mBlueToothStateReceiver);
        BleManager.getInstance().destroy();
        scanceHandler.removeCallbacksAndMessages(null);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns RESULT_OK like the skip button does when the first-login flag is off.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
