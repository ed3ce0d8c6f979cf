/*
 * Holds the state of a device settings screen that handles view clicks: form views and a dialog, a
 * Bluetooth device and database records, raw byte buffers, connect and write listeners, RxJava
 * subscriptions, and flags, counters and lists for key data plus an OTA file.
 */
package com.dorrivio.jedver.activities.device;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.clj.fastble.data.BleDevice;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyData;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyName;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyTime;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.ConnectLinstener;
import com.dorrivio.jedver.utils.WriteListen;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置界面
 */

public class DeviceSettingsActivity extends BaseActivity implements View.OnClickListener {
    //页面布局中的ConstraintLayout控件
    private ConstraintLayout addKey;
    //页面布局中的RelativeLayout控件
    private RelativeLayout mRlSetLightPreset;
    //页面布局中的RadioGroup控件
    private RadioGroup mFunction;
    //页面布局中的EditText控件
    private EditText mSetKeyName;
    private EditText mSetLampTime;
    private EditText mSetLampOnTime;
    private EditText mSetLampOffTime;
    private EditText mSetLightPreset;
    //页面布局中的CustomTextView控件
    private CustomTextView mLampRoom;
    //setKeyDialog对话框
    private Dialog setKeyDialog;
    /**
     * These object fields have no initializer, so they stay null until assigned.
     */
    private Intent intent;
    private BleDevice bleDevice;
    private Device device;
    //获取数据库数据
    private Sensor newSensor;
    private BodySensor newBodySensor;
    private Room newRoom;
    private Sensor sensor;
    private Room deviceRoom;
    private ControllerBox controllerBox;
    private ConnectLinstener connectLinstener;
    private byte[] data;
    private byte[] response;
    private WriteListen writeListen;
    /**
     * Two separate Disposable handles let the normal response subscription and the OTA response
     * subscription be disposed apart from each other.
     */
    private Disposable responseListen, otaResponseListen;
    //存储线程写数据的类型
    private String writeType = "";
    /**
     * Like writeType, this starts as an empty string rather than null, so calling equals on it
     * before assignment does not throw.
     */
    private String opareteType = "";
    private int function;
    /**
     * Each of these ints starts at 0 until a value is assigned.
     */
    private int lampTime;
    private int lampOnTime;
    private int lampOffTime;
    private int lightPreset;
    private boolean bLinking = false;
    /**
     * Because this starts true, sending goes on by default until something sets it false.
     */
    private boolean oparete = true;//是否继续发送
    /**
     * Without an initializer this starts false, the same as bLinking.
     */
    private boolean isOtaing;

    /**
     * The lists ending in 1 start empty, but keyTimeJsonData starts null and must be assigned
     * before use.
     */
    private List<KeyData> keyDataList1 = new ArrayList<>();
    private List<String> keyTimeJsonData;
    private List<KeyTime> keyTimeList1 = new ArrayList<>();
    private List<KeyName> keyNameList1 = new ArrayList<>();
    private File otaFile;
    /**
     * The resend count starts at 0 and successed starts true.
     */
    private int otaReSendCount = 0;
    private boolean successed = true;
    /**
     * These three counters, named after the three lists, all start at 0.
     */
    private int keyDataCount = 0;
    private int keyTimeCount = 0;
    private int keyNameCount = 0;
    //私有进度条
    private BLProgressDialog mProgressDialog;

}
