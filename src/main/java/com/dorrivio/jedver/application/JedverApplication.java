/*
 * Sets up process-wide state when the app starts: crash reporting, a cached thread pool, user and
 * database helpers, a greenDAO session for the stored account, the saved token and sync timestamp,
 * a network callback and a process lifecycle observer. When a network becomes available and a
 * token is saved, it refreshes the token and may push the local user record. It also uploads
 * queued offline records, then pulls rooms, devices and gateways into the local database. Two
 * interval tasks poll the server every six seconds once registered, and the lifecycle observer
 * disposes both when the whole app stops. Most state is static, so the getters return null or
 * defaults until onCreate has run.
 */
package com.dorrivio.jedver.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.clj.fastble.BleManager;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.dorrivio.jedver.gateway.RDDevice;
import com.dorrivio.jedver.gateway.RDPkg;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.MySqliteOpenHelper;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.DaoMaster;
import com.dorrivio.jedver.greendao.jedver.db.DaoSession;
import com.dorrivio.jedver.greendao.jedver.db.OffData;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.greendao.jedver.db.vo.RoomList;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.net.RetryWithDelay;
import com.dorrivio.jedver.net.response.ListResponseData;
import com.dorrivio.jedver.net.response.OffLineDataBody;
import com.dorrivio.jedver.net.response.ResponseUtil;
import com.dorrivio.jedver.utils.CrashHandler;
import com.dorrivio.jedver.utils.DBUtil;
import com.dorrivio.jedver.utils.NetworkUtils;
import com.dorrivio.jedver.utils.common.SPUtil;
import com.dorrivio.jedver.utils.common.StringUtil;
import com.dorrivio.jedver.utils.model.UserUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import unnamed.DbInitFlags;

public class JedverApplication extends Application {

    /**
     * Rolling sequence number for getMcount, kept in the range 0..255; getCurrentCount reads it
     * without advancing it.
     */
    private static int mcount = 0;
    private static BleManager bleManager;
    /**
     * Loaded from the "syncData" preference in onCreate and sent by the other-data poll. That poll
     * writes its response to the preference but not to this field, so in memory this value changes
     * only through setLastSyncData.
     */
    private long lastSyncData;
    /**
     * Handles of the two polling subscriptions; both stay null until registerSyncTask or
     * registerSyncOtherData runs, which is why the lifecycle observer checks for null.
     */
    private Disposable mSyncDeviceStatusTask;
    private Disposable mSyncOtherDataTask;
    /**
     * Both helpers are created in onCreate before initGreenDao, which reads the stored account
     * through mDbUtil.
     */
    public static DBUtil mDbUtil;
    public static UserUtil mUserUtil;

    private static Application application;

    /**
     * Stays null when no account was stored at startup; setDaoSession replaces it afterwards.
     */
    private static DaoSession daoSession;

    /**
     * 判断网络是否连接
     */
    private static boolean isConnectNetWork;
    /**
     * Kept as fields so that onTerminate can unregister the same callback instance that
     * initNetListen registered.
     */
    private ConnectivityManager.NetworkCallback networkCallback;
    private ConnectivityManager connectivityManager;

    /**
     * 请求Token
     */
    private static String TOKEN="";

    /**
     * 存放房间列表
     */
    private static List<RoomList> mRoomList;

    /**
     * appFinish calls finish on every activity held in this list.
     */
    public List<Activity> mActivityList = new ArrayList<>();

    /**
     * Cached pool created in onCreate and wrapped with Schedulers.from by the network code, so any
     * request started before onCreate would find it null.
     */
    public static ExecutorService FULL_TASK_EXECUTOR;

    public static Application getApplication() {
        return application;
    }

    public static int getCurrentCount() {
        return mcount;
    }

    /**
     * 获取计数count的下一个值，在0到255之间循环
     * @return 返回计数值
     */
    public static int getCount() {
        // Advances count and wraps it. For example 254 becomes 255, and at 255 the range check
        // fails, so the next value is 0. A negative value also resets to 0, so the sequence runs
        // 1, 2, …, 255, 0, 1, ….
        if (count >= 0 && count < 0xff) {
            ++count;
        } else {
            count = 0;
        }
        return count;
    }
    /**
     * Independent of mcount: getCount and getMcount each advance only their own counter.
     */
    private static int count = 0;
    /**
     * 获取计数mcount的下一个值，在0到255之间循环
     * @return 返回计数值
     */
    public static int getMcount() {
        // Same wrap rule as getCount, applied to mcount: 255 is followed by 0.
        if (mcount >= 0 && mcount < 0xff)
            ++mcount;
        else
            mcount = 0;
        return mcount;
    }

    public static String getToken(){
        return TOKEN;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Created before the network callback is registered, because the callback subscribes on
        // this pool.
        FULL_TASK_EXECUTOR = Executors.newCachedThreadPool();
        application = this;
        mUserUtil = new UserUtil(this);
        mDbUtil = new DBUtil(this);
        initGreenDao();
        // The default 0L means that on first use the other-data poll sends 0 as its last-sync
        // value.
        lastSyncData = (long) SPUtil.get(this,"syncData", 0L);
        // The token is restored before initNetListen, because onAvailable refreshes only when a
        // token is present.
        setToken( (String) SPUtil.get(this,"token", ""));
        initNetListen();
        registerProcessLifecycle();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        connectivityManager.unregisterNetworkCallback(networkCallback);
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

    /**
     * 初始化数据库
     */
    private void initDataBaseInfo() {
        SPUtil.put(this,"hasCreateDb",false);
        boolean hasCreateDb = (boolean) SPUtil.get(this,"hasCreateDb",false);
    }

    /**
     * 初始化GreenDao
     */
    private void initGreenDao() {
        // Opens a helper keyed by the stored account, so each account gets its own session, and
        // hands it to DaoSessionUtils, where the rest of this class gets its DAOs. With an empty
        // account, neither daoSession nor DaoSessionUtils is set here.
        DbInitFlags.greenDaoInitialized = false;
        if (!"".equals(mDbUtil.getAccount())) {
            MySqliteOpenHelper helper = new MySqliteOpenHelper(this, mDbUtil.getAccount());
            daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
            DaoSessionUtils.setDaoSession(daoSession);
        }
    }

    /**
     * Updates only this static field; initGreenDao is the path that also registers the session
     * with DaoSessionUtils.
     */
    public static void setDaoSession(DaoSession daoSession) {
        JedverApplication.daoSession = daoSession;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static DBUtil getDbUtil() {
        return mDbUtil;
    }

    public static UserUtil getUserUtil() {
        return mUserUtil;
    }

    /**
     * Must be called before any BLE use, since onCreate does not call it. It sets the FastBle
     * reconnect count and interval, a 6000 ms connect timeout and a 5000 ms operation timeout, and
     * splits writes into 247-byte chunks.
     */
    public void initBleManager() {
        BleManager.getInstance().init(getApplication());
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(100, 50)
                .setConnectOverTime(6000)
                .setOperateTimeout(5 * 1000);
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)      // 连接时的autoConnect参数
                .setScanTimeOut(0)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
        BleManager.getInstance().setSplitWriteNum(247);
    }

    public static boolean isConnectNetWork() {
        return isConnectNetWork;
    }

    public static void setToken(String token) {
        TOKEN = token;
    }

    private void initNetListen() {
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The callback only keeps isConnectNetWork current and, when connectivity returns, starts
        // the token refresh and the offline upload.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // The callback can fire for any network that matches the request, so NetworkUtils
                // is asked again before the flag is set.
                if (NetworkUtils.isConnectedAvailableNetwork(getBaseContext())){
                    isConnectNetWork = true;
                    // Without a saved token, nothing is sent to the server and only the flag
                    // changes.
                    if (!StringUtil.isEmpty(getToken())) {
                        RequestFactory.getRequest(RequestService.class)
                                .refreshToken(getToken())
                                .subscribeOn(Schedulers.from(FULL_TASK_EXECUTOR))
                                .flatMap(stringControlDataResponseData -> {
                                    if (stringControlDataResponseData.getCode() == 0) {
                                        new StringBuilder().append("refreshToken: ").append(stringControlDataResponseData.getData());
                                        SPUtil.put(JedverApplication.getApplication(), "token", stringControlDataResponseData.getData());
                                        setToken(stringControlDataResponseData.getData());
                                        // updateDateFor runs before the user update and starts its
                                        // own asynchronous upload, so the two requests are not
                                        // ordered against each other.
                                        updateDateFor(JedverApplication.this);

                                        boolean updateUser = (boolean) SPUtil.get(getApplication(), "isUpdateUserInfo", false);
                                        if (updateUser) {
                                            // The local user row is looked up by the id from
                                            // mUserUtil and converted to the request body by
                                            // ResponseUtil.
                                            User user = DaoSessionUtils.getDaoInstance().getUserDao().load(mUserUtil.getUserId());
                                            return RequestFactory.getRequest(RequestService.class).updateUser(getToken(), ResponseUtil.getInstance().exChangeToUserVo(user)).subscribeOn(Schedulers.from(FULL_TASK_EXECUTOR));
                                        }
                                    }
                                    return Observable.empty();
                                }).subscribe(objectControlDataResponseData -> {
                                    // The flag is cleared only on success, so a failed update is
                                    // tried again the next time a network becomes available.
                                    if (objectControlDataResponseData.getCode() == 0) {
                                        SPUtil.put(getApplication(), "isUpdateUserInfo",false);
                                    }
                                }, throwable -> {
                                    throwable.printStackTrace();
                                });
                    }

                    new StringBuilder().append("onCapabilitiesChanged ---> ====网络可正常上网===网络类型为： ").append(NetworkUtils.getConnectedNetworkType(getApplication()));
                }
                //网络可用
            }
            @Override
            public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
                super.onCapabilitiesChanged(network, networkCapabilities);
                    if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                            && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                            && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                            && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                            && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)
                            && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN)) {
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_USB);
                    }
            }

            @Override
            public void onLost(Network network) {
                //断网情况
                Network activeNetwork = connectivityManager.getActiveNetwork();
                // Connectivity stays true only if another active network exists. For example,
                // losing Wi-Fi while cellular is active keeps it true; losing the only network
                // makes getActiveNetwork return null, which sets it to false.
                isConnectNetWork = activeNetwork != null && !activeNetwork.equals(network);
            }
        };
        // The request adds no criteria, so the callback tracks networks matching the builder's
        // defaults rather than one transport type.
        NetworkRequest request = new NetworkRequest.Builder().build();
        connectivityManager.registerNetworkCallback(request,networkCallback);
    }

    /**
     * Finishes each tracked activity and releases BLE, then System.exit(0) ends the process, so no
     * code runs after it.
     */
    public void appFinish(){
        for (Activity activity : mActivityList) {
            activity.finish();
        }
        BleManager.getInstance().destroy();
        System.exit(0);
    }

    private void registerProcessLifecycle() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                // The process lifecycle sends ON_STOP when the whole app goes to the background.
                // Both polls are disposed here, and nothing in this observer restarts them.
                if (event == Lifecycle.Event.ON_STOP) {
                    if (getSyncDeviceStatusTask(JedverApplication.this) != null && !getSyncDeviceStatusTask(JedverApplication.this).isDisposed()) {
                        getSyncDeviceStatusTask(JedverApplication.this).dispose();
                    }
                    if (getSyncOtherDataTask(JedverApplication.this) != null && !getSyncOtherDataTask(JedverApplication.this).isDisposed()) {
                        getSyncOtherDataTask(JedverApplication.this).dispose();
                    }
                }
            }
        });
    }

    /**
     * 定义同步定时器
     */
    private void registerSyncTask() {
        // Emits first after 6000 ms and then every 6000 ms. Ticks while offline or without a token
        // map to empty and send nothing. Because flatMap does not wait, a slow response can
        // overlap the next tick.
        mSyncDeviceStatusTask = Observable.interval(6000, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.from(FULL_TASK_EXECUTOR))
                .subscribeOn(Schedulers.from(FULL_TASK_EXECUTOR))
                .flatMap(aLong -> {
                    if (isConnectNetWork() && !StringUtil.isEmpty(getToken())) {

                        return RequestFactory.getRequest(RequestService.class)
                                .syncData(getToken(), "", "", 1);
                    }
                    return Observable.empty();
                })
                .subscribe(responseData -> {
                    new StringBuilder().append(responseData.getData()).append("");
                    new StringBuilder().append(responseData.getMsg()).append("");
                    if (responseData.getCode() == 0) {
                        RDPkg rdPkg = responseData.getData();
                        rdPkg.toString();
                        // For each device in the package, its vs JSON is parsed into a
                        // ControllerBox. The local row with the same ADR_S is then loaded, and
                        // only LAMP_PO and isOpen are copied into it before the update.
                        for(RDDevice rdDevice : rdPkg.getDs()) {
                            Gson g = new Gson();
                            ControllerBox controllerBox = g.fromJson(rdDevice.getVs().toString(), ControllerBox.class);
                            ControllerBox controllerBox1 = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.ADR_S.eq(controllerBox.getADR_S())).build().unique();
                            controllerBox1.setLAMP_PO(controllerBox.getLAMP_PO());
                            controllerBox1.setIsOpen(controllerBox.getIsOpen());
                            DaoSessionUtils.getDaoInstance().getControllerBoxDao().update(controllerBox1);

                            controllerBox.getLAMP_PO();
                            controllerBox.getADR_S();
                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    throwable.toString();
                });
    }


    private void registerSyncOtherData() {
        // Same six-second schedule as the device poll, but on the io scheduler. Each request sends
        // lastSyncData as its starting point.
        mSyncOtherDataTask = Observable.interval(6000, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .flatMap(aLong -> {
                    if (isConnectNetWork() && !StringUtil.isEmpty(getToken())) {
                        return RequestFactory.getRequest(RequestService.class)
                                .syncData(getToken(), lastSyncData);
                    }
                    return Observable.empty();
                })
                .subscribe(responseData -> {
                    new StringBuilder().append(responseData.getData()).append("");
                    new StringBuilder().append(responseData.getMsg()).append("");
                    if (responseData.getCode() == 0) {
                        // The stored value is read back into lastSyncData only in onCreate, so it
                        // takes effect at the next start.
                        SPUtil.put(getApplication(), "syncData", responseData.getData());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    public long getLastSyncData() {
        return lastSyncData;
    }

    public void setLastSyncData(long lastSyncData) {
        this.lastSyncData = lastSyncData;
    }

    /**
     * 同步数据
     */
    private void syncData() {
        // Runs only when an account is stored, a database file named after that account exists,
        // and the boolean preference keyed by the account name is still false. The three requests
        // below start at the same time and finish in no fixed order.
        if (!StringUtil.isEmpty(mDbUtil.getAccount()) && getDatabasePath(mDbUtil.getAccount()).exists() && !(boolean)SPUtil.get(getApplication(), mDbUtil.getAccount(), false)) {
            RequestFactory.getRequest(RequestService.class).getAllSpace(getToken())
                    .subscribeOn(Schedulers.from(FULL_TASK_EXECUTOR))
                    .observeOn(Schedulers.from(FULL_TASK_EXECUTOR))
                    .subscribe(responseData -> {
                        // Each handler casts the response data to ListResponseData and passes its
                        // list to the matching ResponseUtil sync method.
                        ResponseUtil.getInstance().syncRoomData(((ListResponseData) responseData.getData()).getList());
                    }, throwable -> {
                        throwable.printStackTrace();
                    });

            RequestFactory.getRequest(RequestService.class).getAllDeviceList(JedverApplication.this.getToken())
                    .subscribeOn(Schedulers.from(FULL_TASK_EXECUTOR))
                    .observeOn(Schedulers.from(FULL_TASK_EXECUTOR))
                    .subscribe(responseData -> {
                        ResponseUtil.getInstance().syncDeviceData(((ListResponseData) responseData.getData()).getList());
                    }, throwable -> {
                        throwable.printStackTrace();
                    });

            RequestFactory.getRequest(RequestService.class).getAllGateWayList(getToken(), getUserUtil().getUserId())
                    .subscribeOn(Schedulers.from(FULL_TASK_EXECUTOR))
                    .observeOn(Schedulers.from(FULL_TASK_EXECUTOR))
                    .subscribe(responseData -> {
                        ResponseUtil.getInstance().syncGateWayData(((ListResponseData) responseData.getData()).getList());
                    }, throwable -> {
                        throwable.printStackTrace();
                    });
        }
    }

    /**
     * Fetches only the gateway list. With no observeOn, the handler runs on an executor thread.
     */
    private void getGateWayList() {
        RequestFactory.getRequest(RequestService.class).getAllGateWayList(getToken(), mUserUtil.getUserId())
                .subscribeOn(Schedulers.from(FULL_TASK_EXECUTOR))
                .subscribe(listControlDataResponseData -> {
                    ResponseUtil.getInstance().syncGateWayData(((ListResponseData) listControlDataResponseData.getData()).getList());
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    /**
     * Static accessors take the instance so that the static lifecycle code can reach the
     * per-instance task handles.
     */
    public static Disposable getSyncOtherDataTask(JedverApplication jedverApplication) {
        return jedverApplication.mSyncOtherDataTask;
    }

    public static void setConnectNetWork(boolean connectNetWork) {
        JedverApplication.isConnectNetWork = connectNetWork;
    }

    /**
     * Static entry used from the network callback to run updateDate on this instance.
     */
    public static void updateDateFor(JedverApplication jedverApplication) {
        jedverApplication.updateDate();
    }

    public static Disposable getSyncDeviceStatusTask(JedverApplication jedverApplication) {
        return jedverApplication.mSyncDeviceStatusTask;
    }

    /**
     * With no stored account there is no database to read, so nothing runs. If offline rows exist,
     * they are uploaded first, with retries through RetryWithDelay(3, 2000). Only a code-0 reply
     * deletes them and then calls syncData, so the server pull follows a successful upload. On
     * failure the rows stay queued and no sync happens. If no rows exist, syncData runs at once.
     */
    private void updateDate() {
        if (mDbUtil.getAccount().isEmpty()) return;
        List<OffData> offDataList = DaoSessionUtils.getDaoInstance().getOffDataDao().loadAll();
        List<OffLineDataBody> offDataVoList = ResponseUtil.getInstance().exchangeByOffData(offDataList);
        if (!offDataList.isEmpty()) {
            RequestFactory.getRequest(RequestService.class)
                    .uploadOffLineData(getToken(), offDataVoList)
                    .subscribeOn(Schedulers.from(FULL_TASK_EXECUTOR))
                    .retryWhen(new RetryWithDelay(3, 2000))
                    .subscribe(stringControlDataResponseData -> {
                        if (stringControlDataResponseData.getCode() == 0) {
                            DaoSessionUtils.getDaoInstance().getOffDataDao().deleteAll();
                            syncData();
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                    });
        }else {
            syncData();
        }
    }
}
