/*
 * Shows the stored properties of a controller box and refreshes them from the device over BLE
 * through a chain of query requests. onCreate reads the ControllerBox from the intent and its
 * Device from the database, fills the views, then connects if needed: connect, wait 500 ms, set an
 * MTU of 247, enable notify after 200 ms and send the first query after 700 ms. Each notification
 * that passes the CRC check is handled by the step in operateType, which merges the parsed fields
 * into controllerBox, refreshes the views and writes the next query, in the order 0, 2, 3, 4.
 * isSelecting blocks a second run from getDeviceInfo until step 4 answers or a connect, MTU, write
 * failure or disconnect clears it.
 */
package com.dorrivio.jedver.ui.activities.device.airConditionController;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.databinding.ActivityIrControlDevicePropertyBinding;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.ui.activities.device.DevicePropertyKeyOrSceneDataActivity;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.utils.model.DeviceUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class IrControlDevicePropertyActivity extends BaseActivity {

    private ActivityIrControlDevicePropertyBinding binding;

    private Device device;
    /**
     * Starts as the intent extra and is replaced by the result of DeviceUtil.setField, setOther,
     * setSoftProp or setSoftInfo as each answer arrives; the scene data screen receives this
     * latest value.
     */
    private ControllerBox controllerBox;
    /**
     * Last parsed response that the current step accepted.
     */
    private ControllerBoxVo controllerBoxVo;
    private BLProgressDialog blProgressDialog;

    /**
     * The four callbacks are built once in initBleListen and reused for every connect, MTU, notify
     * and write call, so initBleListen must run before any BLE call.
     */
    private BleGattCallback mGattCallback;
    private BleMtuChangedCallback mMtuChangedCallback;
    private BleNotifyCallback mNotifyCallback;
    private BleWriteCallback mWriteCallback;

    /**
     * Target of every write; set in getDeviceInfo, onConnectSuccess and onResume, and cleared on
     * disconnect.
     */
    private BleDevice bleDevice;
    /**
     * True from the start of getDeviceInfo until step 4 is handled or a failure or disconnect
     * resets it.
     */
    private boolean isSelecting;

    /**
     * Step whose answer is expected; the notify handler picks its parsing branch from this value.
     */
    private int operateType;

    private byte[] data;

    /**
     * Disposed when a valid notification arrives, if it is set and still active.
     */
    private Disposable resposeDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIrControlDevicePropertyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initData must run first because initView reads device and controllerBox, and
        // initBleListen must run before getDeviceInfo uses the callbacks.
        initData();
        initView();
        initBleListen();

        // The query only starts when openBLE returns true; otherwise the stored values stay on
        // screen.
        if (openBLE()) {
            getDeviceInfo();
        }
        initListen();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With a live connection, notify is registered again with this activity's callback so
        // answers keep reaching mNotifyCallback after a resume.
        if (BleManager.getInstance().isConnected(device.getMAC())) {
            bleDevice = BleManager.getInstance().convertBleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.getMAC()));
            setNotify(bleDevice);
        }
    }

    private void initData() {
        // The "controllerBox" extra is required; a null value throws on getDeviceId.
        controllerBox = (ControllerBox) getIntent().getSerializableExtra("controllerBox");
        // greenDAO load returns null when no row has this id, and initView then fails on device.
        device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());

        blProgressDialog = BLProgressDialog.createDialog(this);
    }

    private void initView() {
        binding.irAirConditionPropertyHead.commonHeadTvTitle.setText(getString(R.string.str_device_property));
        // Hides the header action, whose click listener would run the query again.
        binding.irAirConditionPropertyHead.commonHeadTvSuccess.setVisibility(View.GONE);
        binding.irAirConditionPropertyTvDevType.setText(device.getDEV_TYPE() + "");
        binding.irAirConditionPropertyTvMAC.setText(device.getMAC());
        binding.irAirConditionPropertyTvNetPsw.setText(device.getNET_PSW());
        binding.irAirConditionPropertyTvAdrS.setText(controllerBox.getADR_S());
        binding.irAirConditionPropertyTvDevLock.setText(controllerBox.getDEV_LOCK());
        // Each optional property missing from the stored box is shown as "FF".
        if (controllerBox.getADR_G() == null) {
            binding.irAirConditionPropertyTvAdrGValue.setText("FF");
        } else {
            binding.irAirConditionPropertyTvAdrGValue.setText(controllerBox.getADR_G());
        }
        if (controllerBox.getFLAG_SCENES() == null) {
            binding.irAirConditionPropertyTvFlagScenesValue.setText("FF");
        } else {
            binding.irAirConditionPropertyTvFlagScenesValue.setText(controllerBox.getFLAG_SCENES());
        }
        if (controllerBox.getVER() == null) {
            binding.irAirConditionPropertyTvVerValue.setText("FF");
        } else {
            binding.irAirConditionPropertyTvVerValue.setText(controllerBox.getVER());
        }
        if (controllerBox.getFW_UID() == null) {
            binding.irAirConditionPropertyTvFwUidValue.setText("FF");
        } else {
            binding.irAirConditionPropertyTvFwUidValue.setText(controllerBox.getFW_UID());
        }
        if (controllerBox.getFW_VER_STR() == null) {
            binding.irAirConditionPropertyTvFwVerStrValue.setText("FF");
        } else {
            binding.irAirConditionPropertyTvFwVerStrValue.setText(controllerBox.getFW_VER_STR());
        }
        if (controllerBox.getHW_DESCR() == null) {
            binding.irAirConditionPropertyTvHwDescrValue.setText("FF");
        } else {
            binding.irAirConditionPropertyTvHwDescrValue.setText(controllerBox.getHW_DESCR());
        }
        if (controllerBox.getRELS_DATE() == null) {
            binding.irAirConditionPropertyTvRelsDateValue.setText("FF");
        } else {
            binding.irAirConditionPropertyTvRelsDateValue.setText(controllerBox.getRELS_DATE());
        }
        if (controllerBox.getSDK_DATE() == null) {
            binding.irAirConditionPropertyTvSdkDateValue.setText("FF");
        } else {
            binding.irAirConditionPropertyTvSdkDateValue.setText(controllerBox.getSDK_DATE());
        }
    }

    /**
     * Unlike initView, this has no "FF" fallback, so a null field shows as empty text; the device
     * type is refreshed separately in step 0.
     */
    private void dataChange() {
        binding.irAirConditionPropertyTvNetPsw.setText(device.getNET_PSW());
        binding.irAirConditionPropertyTvAdrS.setText(controllerBox.getADR_S());
        binding.irAirConditionPropertyTvDevLock.setText(controllerBox.getDEV_LOCK());
        binding.irAirConditionPropertyTvAdrGValue.setText(controllerBox.getADR_G());
        binding.irAirConditionPropertyTvFlagScenesValue.setText(controllerBox.getFLAG_SCENES());
        binding.irAirConditionPropertyTvVerValue.setText(controllerBox.getVER());
        binding.irAirConditionPropertyTvFwUidValue.setText(controllerBox.getFW_UID());
        binding.irAirConditionPropertyTvFwVerStrValue.setText(controllerBox.getFW_VER_STR());
        binding.irAirConditionPropertyTvHwDescrValue.setText(controllerBox.getHW_DESCR());
        binding.irAirConditionPropertyTvRelsDateValue.setText(controllerBox.getRELS_DATE());
        binding.irAirConditionPropertyTvSdkDateValue.setText(controllerBox.getSDK_DATE());
    }

    private void initBleListen() {

        mGattCallback = new BleGattCallback() {
            @Override
            public void onStartConnect() {
                // Also called directly from getDeviceInfo to show the dialog when the device is
                // already connected.
                blProgressDialog.setMessage(getString(R.string.str_device_try_to_connect));
                blProgressDialog.show();
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                blProgressDialog.setMessageDelayMiss(getString(R.string.str_device_connect_failed));
                // Clearing the flag lets a later getDeviceInfo call start again.
                isSelecting = false;
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                IrControlDevicePropertyActivity.this.bleDevice = bleDevice;
                blProgressDialog.setMessageDelayMiss(getString(R.string.str_device_connect_succeeded));
                // Waits 500 ms after the connection before requesting the MTU; onMtuChanged
                // continues the chain.
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            setMtu(IrControlDevicePropertyActivity.this.bleDevice);
                        });
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                IrControlDevicePropertyActivity.this.bleDevice = null;
                // Lets a new query run after a reconnect.
                isSelecting = false;
            }
        };

        mMtuChangedCallback = new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                blProgressDialog.setMessageDelayMiss(getString(R.string.str_device_connect_failed));
                // The chain stops here, so the flag is cleared.
                isSelecting = false;
            }

            @Override
            public void onMtuChanged(int mtu) {
                // Both timers start together: notify is enabled at 200 ms and the first query is
                // written at 700 ms, so notify has 500 ms to take effect before the answer comes
                // back.
                Observable.timer(200, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            setNotify(IrControlDevicePropertyActivity.this.bleDevice);
                        });

                Observable.timer(700, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            blProgressDialog.setMessage(getString(R.string.str_device_search_property));
                            getInfoByType(0, 0);
                        });
            }
        };

        mNotifyCallback = new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
            }

            @Override
            public void onNotifyFailure(BleException exception) {
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // A frame that fails the CRC check is dropped without changing operateType, so no
                // next request is sent from it.
                boolean crc = DeviceUtil.crc16(data);
                if (!crc) return;
                if (resposeDisposable != null && !resposeDisposable.isDisposed()) {
                    resposeDisposable.dispose();
                }

                // getResponse extracts the payload and responseToBoxDevice parses it into a
                // ControllerBoxVo; each branch below works from that parse.
                byte[] response = DeviceUtil.getResponse(data);
                ControllerBoxVo controllerBoxVo = DeviceUtil.responseToBoxDevice(response);
                // each step of the property query requests the next one when its answer arrives
                switch (operateType) {
                    case 0:
                        controllerBoxVo = DeviceUtil.responseToBoxDevice(response);
                        // Step 0 is accepted only when the reported ADR_S passes isTrueAdrs; then
                        // the network password and the device type are copied onto device.
                        if (controllerBoxVo != null && DeviceUtil.isTrueAdrs(controllerBoxVo.getADR_S())) {
                            IrControlDevicePropertyActivity.this.controllerBoxVo = controllerBoxVo;
                            device.setNET_PSW(IrControlDevicePropertyActivity.this.controllerBoxVo.getNET_PSW());
                            // DEV_TYPE arrives as a hex string, so "1A" is stored as 26; a non-hex
                            // string throws NumberFormatException.
                            device.setDEV_TYPE(Integer.parseInt(IrControlDevicePropertyActivity.this.controllerBoxVo.getDEV_TYPE(), 16));
                            IrControlDevicePropertyActivity.this.controllerBox = DeviceUtil.setField(IrControlDevicePropertyActivity.this.controllerBoxVo, IrControlDevicePropertyActivity.this.controllerBox);
                        }
                        dataChange();
                        binding.irAirConditionPropertyTvDevType.setText(device.getDEV_TYPE() + "");
                        // device is saved even when the answer was rejected, which then stores its
                        // unchanged values.
                        DaoSessionUtils.updateDbBean(device);

                        // Requests step 2; each step only starts when the previous answer arrives,
                        // so the steps never overlap.
                        getInfoByType(2, 0);

                        break;
                    case 2:
                        controllerBoxVo = DeviceUtil.responseToBoxDevice(response);
                        if (controllerBoxVo != null) {
                            IrControlDevicePropertyActivity.this.controllerBoxVo = controllerBoxVo;
                            // setOther merges this answer's fields into controllerBox in memory
                            // only.
                            IrControlDevicePropertyActivity.this.controllerBox = DeviceUtil.setOther(IrControlDevicePropertyActivity.this.controllerBoxVo, IrControlDevicePropertyActivity.this.controllerBox);
                        }
                        dataChange();

                        getInfoByType(3, 0);

                        break;
                    case 3:
                        controllerBoxVo = DeviceUtil.responseToBoxDevice(response);
                        if (controllerBoxVo != null) {
                            IrControlDevicePropertyActivity.this.controllerBoxVo = controllerBoxVo;
                            // setSoftProp merges this answer's fields; nothing is saved until step
                            // 4.
                            IrControlDevicePropertyActivity.this.controllerBox = DeviceUtil.setSoftProp(IrControlDevicePropertyActivity.this.controllerBoxVo, IrControlDevicePropertyActivity.this.controllerBox);
                        }
                        dataChange();

                        getInfoByType(4, 0);

                        break;
                    // Step 1 is never requested in this activity, so its answer is ignored.
                    case 1:
                        break;

                    case 4:
                        controllerBoxVo = DeviceUtil.responseToBoxDevice(response);
                        if (controllerBoxVo != null) {
                            IrControlDevicePropertyActivity.this.controllerBoxVo = controllerBoxVo;
                            // Last step: setSoftInfo merges the final fields, and controllerBox
                            // with all merged steps is saved only if this answer parses.
                            IrControlDevicePropertyActivity.this.controllerBox = DeviceUtil.setSoftInfo(IrControlDevicePropertyActivity.this.controllerBoxVo, IrControlDevicePropertyActivity.this.controllerBox);
                            DaoSessionUtils.updateDbBean(IrControlDevicePropertyActivity.this.controllerBox);
                        }
                        dataChange();

                        // This is the only place a successful run clears the flag.
                        isSelecting = false;

                        break;
                }
            }
        };

        mWriteCallback = new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
            }

            @Override
            public void onWriteFailure(BleException exception) {
                // operateType is left unchanged, so a late answer is still handled by the step
                // that was pending.
                isSelecting = false;
            }
        };
    }

    private void setMtu(BleDevice bleDevice) {
        // Requests a 247-byte MTU; the result arrives in mMtuChangedCallback.
        BleManager.getInstance().setMtu(bleDevice, 247, mMtuChangedCallback);
    }

    private void setNotify(BleDevice bleDevice) {
        // Notifications and writes use the same service fff0 and characteristic fff1, so answers
        // to writeData arrive on this subscription.
        BleManager.getInstance().notify(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff1-0000-1000-8000-00805f9b34fb",
                mNotifyCallback);
    }

    private void writeData(BleDevice bleDevice, byte[] data) {
        BleManager.getInstance().write(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff1-0000-1000-8000-00805f9b34fb",
                data,
                mWriteCallback);
    }

    private void writeOtaData(BleDevice bleDevice, String uuid_service, String uuid_write, byte[] data) {
        // Same as writeData, but the service and characteristic UUIDs are chosen by the caller;
        // the result goes to the same write callback.
        BleManager.getInstance().write(
                bleDevice,
                uuid_service,
                uuid_write,
                data,
                mWriteCallback);
    }

    private void initListen() {
        binding.irAirConditionPropertyHead.commonHeadBtBack.setOnClickListener(v -> finish());
        binding.irAirConditionPropertyHead.commonHeadTvSuccess.setOnClickListener(v -> {
            // Taps are ignored while a query run is in progress.
            if (isSelecting) {
                return;
            }
            getDeviceInfo();
        });

        // Opens the scene data view with the device type and the controllerBox as merged so far.
        binding.irAirConditionPropertyRlSceneData.setOnClickListener(view -> {
            binding.irAirConditionPropertyRlSceneData.setEnabled(false);
            Intent intent = new Intent(this, DevicePropertyKeyOrSceneDataActivity.class);
            intent.putExtra("deviceType", "ControllerBox");
            intent.putExtra("type", device.getDEV_TYPE());
            intent.putExtra("selectType", "sceneData");
            intent.putExtra("box", controllerBox);
            startActivity(intent);
            binding.irAirConditionPropertyRlSceneData.setEnabled(true);
        });
    }

    private void getDeviceInfo() {
        // The flag is set before any BLE call, so repeated calls return until the run ends.
        if (isSelecting) return;
        isSelecting = true;
        bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(device.getMAC()));
        // An existing connection skips connect and the MTU step, so the first request is written
        // 500 ms after notify.
        if (BleManager.getInstance().isConnected(bleDevice)) {
            mGattCallback.onStartConnect();
            setNotify(bleDevice);
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> getInfoByType(0, 0));
        } else {
            // Without a connection, the chain continues from onConnectSuccess.
            connect(bleDevice);
        }
    }

    private void connect(BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, mGattCallback);
    }

    /**
     * operateType is stored before writing so the answer is sent to the matching branch; the
     * request frame is built by DeviceUtil.searchDevice from JedverApplication.getCount(), the
     * step and data, and data is always 0 in this activity.
     */
    private void getInfoByType(int operateType, int data) {
        this.operateType = operateType;
        this.data = DeviceUtil.searchDevice(JedverApplication.getCount(), operateType, data);
        writeData(bleDevice, this.data);
    }
}
