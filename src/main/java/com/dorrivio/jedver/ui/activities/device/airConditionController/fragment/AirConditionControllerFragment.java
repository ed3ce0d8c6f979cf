/*
 * Drives an air conditioner over Bluetooth through a controller box: it draws power, mode, wind
 * speed, wind direction and a per-mode temperature from an AirConditionVo, and each tap changes
 * that state, redraws the matching control and sends one command through
 * AirConditionControllerUtil. Sends are rate-limited: a tap goes out at once only if 550 ms have
 * passed since the last send and no queued send is still ahead; otherwise its value is parked per
 * control type and a main-looper Handler message triggers the send later through gapControl. The
 * fields value and controlType carry the pending command between the click listeners,
 * gapControlAirCondition, the Handler and gapControl. Arguments are read in onCreate, while the
 * views, the Handler and the listeners are set up in onViewCreated once the binding exists.
 */
package com.dorrivio.jedver.ui.activities.device.airConditionController.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.clj.fastble.BleManager;
import com.google.gson.Gson;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.databinding.FragmentAirConditionControllerBinding;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.DeviceDao;
import com.dorrivio.jedver.greendao.jedver.db.vo.AirConditionVo;
import com.dorrivio.jedver.utils.model.AirConditionControllerUtil;

/**
 * 空调控制器界面
 */
public class AirConditionControllerFragment extends Fragment {

    /**
     * 上次控制时间 ms
     */
    private long controlTime = 0L;
    /**
     * 设备实体类
     */
    private Device device;
    /**
     * 设备控制器实例化对象
     */
    private ControllerBox controllerBox;
    /**
     * 设备MAC地址
     */
    private String mac = "";
    /**
     * 绑定的空调控制器具体信息
     */
    private AirConditionVo airConditionInfo;
    /**
     * 网络钥匙
     */
    private int[] netPwd;
    /**
     * 控制数据值
     */
    private int value;
    /**
     * 控制数据类型
     */
    private int controlType;
    /**
     * 延时控制器
     */
    private Handler mHandler;
    /**
     * The value of each control type's deferred send, and the uptime at which the last one queued
     * goes out.
     */
    private final int[] queuedValues = new int[9];
    /**
     * Starts at 0, so the first tap never finds a queued send ahead of it; it is compared with
     * SystemClock.uptimeMillis() because sendEmptyMessageAtTime schedules on that clock.
     */
    private long queuedAt;
    /**
     * Set in onCreateView and cleared in onDestroyView; the init drawing methods and
     * updateControlledView read it, so they must run only while the view exists, whereas the
     * deferred send path through the Handler never touches it.
     */
    private FragmentAirConditionControllerBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before any view exists; onViewCreated then draws from the state
        // loaded here.
        initData();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAirConditionControllerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView needs the binding and the state from initData, and initHandle has to run before
        // initListen because any tap may queue a message on mHandler.
        initView();
        initHandle();
        initListen();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Without arguments only an empty AirConditionVo is created, so controllerBox, netPwd and
        // device stay null and mac stays empty.
        if (getArguments() != null) {
            controllerBox = (ControllerBox) getArguments().getSerializable("controllerBox");
            netPwd = getArguments().getIntArray("netPwd");
            airConditionInfo = (AirConditionVo) getArguments().getSerializable("airConditionInfo");
            // The Device row sharing the box's ADR_S supplies the MAC address passed with every
            // command.
            device = DaoSessionUtils.getDaoInstance().getDeviceDao().queryBuilder()
                    .where(DeviceDao.Properties.ADR_S.eq(controllerBox.getADR_S())).build().unique();
            mac = device.getMAC();
        } else {
            airConditionInfo = new AirConditionVo();
        }
    }

    /**
     * 初始化监听器件
     */
    private void initListen() {
        initPowerListen();
        initModeListen();
        initWindSpeedListen();
        initWindDirectionListen();
        initTemperatureListen();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // initPower runs first; the later initWindSpeed and initWindDirection calls set the wind
        // speed and direction backgrounds again from the stored values, whatever the power state.
        initPower(airConditionInfo.getPOWER());
        initMode(airConditionInfo.getMODE());
        initWindSpeed(airConditionInfo.getWSPD());
        initWindDirection(airConditionInfo.getWDRT());
    }

    public static AirConditionControllerFragment newInstance(int[] netPwd, ControllerBox controllerBox
            , AirConditionVo airConditionInfo) {
        // The three values travel in the argument bundle under the keys initData reads back; the
        // box and the state go in as Serializable objects, and netPwd as an int array.
        AirConditionControllerFragment fragment = new AirConditionControllerFragment();
        Bundle args = new Bundle();
        args.putSerializable("controllerBox", controllerBox);
        args.putIntArray("netPwd", netPwd);
        args.putSerializable("airConditionInfo", airConditionInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化风向
     */
    private void initWindDirection(int windDirection) {
        // Only 0 and 1 are drawn, with the "on" background for 0 and the "off" background for 1;
        // any other value leaves the control as it was, since the switch has no default.
        switch (windDirection) {
            case 0://上下风
                binding.airConditionControlTvWindDirectionShow.setText(getString(R.string.str_device_config_air_condition_wind_direction_show_up_and_down_wind));
                binding.airConditionControlImgWindDirectionShow.setImageDrawable(getContext().getDrawable(R.mipmap.air_condition_ic_wind_direction_show_up_and_down));
                binding.airConditionControlClWindDirection.setBackground(getContext().getDrawable(R.mipmap.air_condition_ic_wind_direction_on));
                break;
            case 1://定向风
                binding.airConditionControlTvWindDirectionShow.setText(getString(R.string.str_device_config_air_condition_wind_direction_show_directional_wind));
                binding.airConditionControlImgWindDirectionShow.setImageDrawable(getContext().getDrawable(R.mipmap.air_condition_ic_wind_direction_show_directional));
                binding.airConditionControlClWindDirection.setBackground(getContext().getDrawable(R.mipmap.air_condition_ic_wind_direction_off));
                break;
        }
    }

    /**
     * 初始化风速
     */
    private void initWindSpeed(int windSpeed) {
        // Any value outside 0 to 3 leaves the control unchanged, since the switch has no default.
        switch (windSpeed) {
            case 0://自动风速
                binding.airConditionControlClWindSpeed.setBackground(getContext().getDrawable(R.mipmap.air_condition_ic_wind_speed_random));
                binding.airConditionControlImgWindSpeedShow.setImageDrawable(getContext().getDrawable(R.mipmap.air_condition_ic_wind_random_show));
                binding.airConditionControlTvWindSpeedShow.setText(getString(R.string.str_device_config_air_condition_wind_speed_show_auto));
                break;
            case 1://低风
                binding.airConditionControlClWindSpeed.setBackground(getContext().getDrawable(R.mipmap.air_condition_ic_wind_speed_one));
                binding.airConditionControlImgWindSpeedShow.setImageDrawable(getContext().getDrawable(R.mipmap.air_condition_ic_wind_one_show));
                binding.airConditionControlTvWindSpeedShow.setText(getString(R.string.str_device_config_air_condition_wind_speed_show_low));
                break;
            case 2://中风
                binding.airConditionControlClWindSpeed.setBackground(getContext().getDrawable(R.mipmap.air_condition_ic_wind_speed_two));
                binding.airConditionControlImgWindSpeedShow.setImageDrawable(getContext().getDrawable(R.mipmap.air_condition_ic_wind_two_show));
                binding.airConditionControlTvWindSpeedShow.setText(getString(R.string.str_device_config_air_condition_wind_speed_show_middle));
                break;
            case 3://高风
                binding.airConditionControlClWindSpeed.setBackground(getContext().getDrawable(R.mipmap.air_condition_ic_wind_speed_three));
                binding.airConditionControlImgWindSpeedShow.setImageDrawable(getContext().getDrawable(R.mipmap.air_condition_ic_wind_three_show));
                binding.airConditionControlTvWindSpeedShow.setText(getString(R.string.str_device_config_air_condition_wind_speed_show_high));
                break;
        }
    }

    /**
     * 初始化模式
     */
    private void initMode(int mode) {
        // The temperature shown is the one stored for this mode, because modeTemperatures is
        // indexed by the mode number, so mode must be a valid index into that list.
        binding.airConditionControlTvMode.setText(getString(R.string.str_device_config_air_condition_mode));
        binding.airConditionControlTvTempShow.setText("" + airConditionInfo.getModeTemperatures().get(mode));
        switch (mode) {
            case 0://制冷
                binding.airConditionControlTvTempShow.setVisibility(View.VISIBLE);
                binding.airConditionControlTvModeShow.setText(getString(R.string.str_device_config_air_condition_mode_show_cold));
                binding.airConditionControlImgModeShow.setImageDrawable(getContext().getDrawable(R.mipmap.ic_air_condition_mode_cold));
                break;
            case 1://制热
                binding.airConditionControlTvTempShow.setVisibility(View.VISIBLE);
                binding.airConditionControlTvModeShow.setText(getString(R.string.str_device_config_air_condition_mode_show_warm));
                binding.airConditionControlImgModeShow.setImageDrawable(getContext().getDrawable(R.mipmap.ic_air_condition_mode_warm));
                break;
            case 4://除湿
                binding.airConditionControlTvTempShow.setVisibility(View.VISIBLE);
                binding.airConditionControlTvModeShow.setText(getString(R.string.str_device_config_air_condition_mode_show_dehumidification));
                binding.airConditionControlImgModeShow.setImageDrawable(getContext().getDrawable(R.mipmap.ic_air_condition_mode_dehumidification));
                break;
            case 3://送风
                binding.airConditionControlTvTempShow.setVisibility(View.VISIBLE);
                binding.airConditionControlTvModeShow.setText(getString(R.string.str_device_config_air_condition_mode_show_supply_air));
                binding.airConditionControlImgModeShow.setImageDrawable(getContext().getDrawable(R.mipmap.ic_air_condition_mode_supply_air));
                break;
            case 2://自动
                // Auto mode hides the temperature with INVISIBLE rather than GONE, so the layout
                // keeps its space, and clears the mode icon.
                binding.airConditionControlTvTempShow.setVisibility(View.INVISIBLE);
                binding.airConditionControlTvModeShow.setText(getString(R.string.str_device_config_air_condition_mode_show_auto));
                binding.airConditionControlImgModeShow.setImageDrawable(null);
                break;
        }
    }

    /**
     * 初始化电源
     */
    private void initPower(int power) {
        // Power off (0) greys every control, hides the temperature panel and resets the wind speed
        // and direction backgrounds; power on (1) restores them. Other values draw nothing.
        switch (power) {
            case 0://电源关闭
                binding.airConditionControlTvPowerShow.setText(getString(R.string.str_device_config_air_condition_power_show_power_off));
                binding.airConditionControlClPower.setBackground(getContext().getDrawable(R.mipmap.air_condition_ic_power_off));
                binding.airConditionControlClMode.setBackground(getContext().getDrawable(R.mipmap.air_condition_ic_power_off_mode));
                binding.airConditionControlClWindSpeed.setBackground(getContext().getDrawable(R.mipmap.air_condition_ic_wind_speed_random));
                binding.airConditionControlClWindDirection.setBackground(getContext().getDrawable(R.mipmap.air_condition_ic_wind_direction_off));
                binding.airConditionControlClTemp.setVisibility(View.INVISIBLE);
                binding.airConditionControlImgTemp.setImageDrawable(getContext().getDrawable(R.mipmap.air_condition_ic_power_off_temp));
                binding.airConditionControlImgTempAdd.setImageDrawable(getContext().getDrawable(R.mipmap.air_condition_ic_power_off_temp_add));
                binding.airConditionControlImgTempReduce.setImageDrawable(getContext().getDrawable(R.mipmap.air_condition_ic_power_off_temp_reduce));
                binding.airConditionControlTvPower.setTextColor(getContext().getColor(R.color.twotyWhiteColor));
                binding.airConditionControlTvMode.setTextColor(getContext().getColor(R.color.twotyWhiteColor));
                binding.airConditionControlTvWindSpeed.setTextColor(getContext().getColor(R.color.twotyWhiteColor));
                binding.airConditionControlTvWindDirection.setTextColor(getContext().getColor(R.color.twotyWhiteColor));
                break;
            case 1://电源开启
                binding.airConditionControlTvPowerShow.setText(getString(R.string.str_device_config_air_condition_power_show_power_on));
                binding.airConditionControlClPower.setBackground(getContext().getDrawable(R.mipmap.air_condition_ic_power_on));
                binding.airConditionControlClMode.setBackground(getContext().getDrawable(R.mipmap.air_condition_ic_power_on_mode));
                // Redrawing from airConditionInfo brings back the wind controls that the power-off
                // case overwrote.
                initWindSpeed(airConditionInfo.getWSPD());
                initWindDirection(airConditionInfo.getWDRT());
                binding.airConditionControlClTemp.setVisibility(View.VISIBLE);
                binding.airConditionControlImgTemp.setImageDrawable(getContext().getDrawable(R.mipmap.air_condition_ic_power_on_temp));
                binding.airConditionControlImgTempAdd.setImageDrawable(getContext().getDrawable(R.mipmap.air_condition_ic_power_on_temp_add));
                binding.airConditionControlImgTempReduce.setImageDrawable(getContext().getDrawable(R.mipmap.air_condition_ic_power_on_temp_reduce));
                binding.airConditionControlTvPower.setTextColor(getContext().getColor(R.color.brandColor));
                binding.airConditionControlTvMode.setTextColor(getContext().getColor(R.color.brandColor));
                binding.airConditionControlTvWindSpeed.setTextColor(getContext().getColor(R.color.brandColor));
                binding.airConditionControlTvWindDirection.setTextColor(getContext().getColor(R.color.brandColor));
                break;
        }
    }

    /**
     * 初始化Handle处理器
     */
    private void initHandle() {
        // Bound to the main looper so the deferred send and its view updates run on the UI thread;
        // message 100 + type means "send the pending command of that type".
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Only codes above 100 are acted on. The type is recovered by subtracting 100, and
                // the latest parked value for it is loaded into the shared fields before the send,
                // overwriting whatever a tap left there. No view is redrawn here, because the tap
                // that queued the command already did that.
                if (msg.what > 100) {
                    controlType = msg.what - 100;
                    value = queuedValues[controlType];
                    triggerGapControl(AirConditionControllerFragment.this);
                }
            }
        };
    }

    /**
     * 触发立即更新
     */
    public static void triggerGapControl(AirConditionControllerFragment airConditionControllerFragment) {
        // Sends at once with the current controlType and value, bypassing the 550 ms gate.
        airConditionControllerFragment.gapControl();
    }

    /**
     * 时差控制空调-一般
     */
    private void gapControlAirCondition() {
        // Commands go out at least 550 ms apart. Example: last send at t=1000, click at t=1200, so
        // the click is queued for 1000+550-1200 = 350 ms and fires at 1550. Further clicks of that
        // type in the window only change its value; a click of another type is queued 550 ms
        // after the last one, so a power-on followed by a mode change sends both.
        if (System.currentTimeMillis() - controlTime >= 550L && queuedAt <= SystemClock.uptimeMillis()) {
            // Because controlTime and queuedAt both start at 0, the first tap after creation
            // always takes this branch.
            gapControl();
        } else {
            // queuedValues is indexed directly by the control type, 1 to 8, so index 0 is never
            // used.
            queuedValues[controlType] = value;
            // If a message of this type is already pending, it keeps its time and picks up the new
            // value when it fires; queuedAt is not moved.
            if (!mHandler.hasMessages(100 + controlType)) {
                // The second term turns the wall-clock deadline controlTime + 550 into uptime; the
                // first keeps 550 ms after the previously queued send. Example with uptime 900 ms
                // behind the wall clock: last send at wall 1000, mode tap at wall 1300 (uptime
                // 400), so the second term is 400 + 1000 + 550 - 1300 = 650. If a power send is
                // already queued at uptime 650, the first term gives 1200, and the mode send goes
                // out then.
                queuedAt = Math.max(queuedAt + 550L, SystemClock.uptimeMillis() + controlTime + 550L - System.currentTimeMillis());
                mHandler.sendEmptyMessageAtTime(100 + controlType, queuedAt);
            }
        }
        //更新视图
        updateControlledView();
    }

    /**
     * 立即触发时差更新
     */
    private void gapControl() {
        // Mode changes go through gapChangeAirConditionMode, which also receives the whole
        // airConditionInfo; every other type sends only its type and value.
        if (controlType == 2) {
            AirConditionControllerUtil.gapChangeAirConditionMode(BleManager.getInstance().getBluetoothAdapter()
                    , controllerBox, airConditionInfo, netPwd, controlType, value, mac);
        } else {
            AirConditionControllerUtil.gapControlAirCondition(BleManager.getInstance().getBluetoothAdapter()
                    , controllerBox, netPwd, controlType, value, mac);
        }
        // Recorded after the send; gapControlAirCondition measures the 550 ms gap from this
        // wall-clock time.
        controlTime = System.currentTimeMillis();
    }

    /**
     * 更新界面视图
     */
    private void updateControlledView() {
        // Runs on every tap, sent or queued, so the screen shows the new state before a deferred
        // command leaves. Types 1 and 8 are power on and off, 2 mode, 3 temperature, 4 wind speed
        // and 5 wind direction; any other type only refreshes LAMP_SPD.
        switch (controlType) {
            case 1://开启电源
            case 8://关闭电源
                airConditionInfo.setPOWER(value);
                initPower(airConditionInfo.getPOWER());
                break;
            case 2://控制模式
                airConditionInfo.setMODE(value);
                initMode(airConditionInfo.getMODE());
                break;
            case 4://控制风速
                airConditionInfo.setWSPD(value);
                initWindSpeed(airConditionInfo.getWSPD());
                break;
            case 5://控制风向
                airConditionInfo.setWDRT(value);
                initWindDirection(airConditionInfo.getWDRT());
                break;
            case 3://控制温度
                // Temperature is kept per mode at the current mode's index, so switching mode
                // later shows that mode's own temperature through initMode.
                airConditionInfo.getModeTemperatures().set(airConditionInfo.getMODE(), value);
                binding.airConditionControlTvTempShow.setText(value + "");
                break;
        }
        // The full state is serialized after every tap, keeping LAMP_SPD of this ControllerBox
        // object in step with what is drawn.
        controllerBox.setLAMP_SPD(new Gson().toJson(airConditionInfo));
    }

    private boolean checkPower(){
        // Only POWER 1 counts as on; the mode, wind and temperature taps check this and do nothing
        // otherwise, while the power tap always works.
        return airConditionInfo.getPOWER() == 1;
    }

    /**
     * 初始化电源控制监听器
     */
    private void initPowerListen() {
        binding.airConditionControlClPower.setOnClickListener(v->{
            // From off (0) the tap sends type 1 with value 1; from any other power value it sends
            // type 8 with value 0.
            value = airConditionInfo.getPOWER()==0?
                    1:0;
            controlType = airConditionInfo.getPOWER()==0?
                    1:8;
            airConditionInfo.setPOWER(value);
            gapControlAirCondition();
        });
    }

    /**
     * 初始化模式控制监听器
     */
    private void initModeListen() {
        binding.airConditionControlClMode.setOnClickListener(v -> {
            if (checkPower()){
                // The new mode is derived by getMode from the current one and stored before
                // sending, so updateControlledView and a later mode send both see it.
                value = AirConditionControllerUtil.getMode(airConditionInfo.getMODE());
                airConditionInfo.setMODE(value);
                controlType = 2;
                gapControlAirCondition();
            }
        });
    }

    /**
     * 初始化风速控制监听器
     */
    private void initWindSpeedListen() {
        binding.airConditionControlClWindSpeed.setOnClickListener(v -> {
            if (checkPower()){
                // Same pattern as the mode button: getSpeed derives the new speed from the stored
                // one, which is written back before sending as type 4.
                value = AirConditionControllerUtil.getSpeed(airConditionInfo.getWSPD());
                airConditionInfo.setWSPD(value);
                controlType = 4;
                gapControlAirCondition();
            }
        });
    }

    /**
     * 初始化风向控制监听器
     */
    private void initWindDirectionListen() {
        binding.airConditionControlClWindDirection.setOnClickListener(v -> {
            if (checkPower()){
                // Any direction other than 1 becomes 1, and 1 becomes 0.
                value = airConditionInfo.getWDRT() == 1 ? 0 : 1;
                airConditionInfo.setWDRT(value);
                controlType = 5;
                gapControlAirCondition();
            }
        });
    }

    /**
     * 初始化温度控制监听器
     */
    private void initTemperatureListen() {
        binding.airConditionControlImgTempAdd.setOnClickListener(v -> {
            if (checkPower()){
                // The new temperature is derived by addTemperature from the current mode's stored
                // value and written back to that mode's slot; the label is set here and again in
                // updateControlledView.
                value = AirConditionControllerUtil.addTemperature(airConditionInfo.getModeTemperatures()
                        .get(airConditionInfo.getMODE()));
                airConditionInfo.getModeTemperatures().set(airConditionInfo.getMODE(), value);
                binding.airConditionControlTvTempShow.setText(value + "");
                controlType = 3;
                gapControlAirCondition();
            }
        });
        binding.airConditionControlImgTempReduce.setOnClickListener(v -> {
            if (checkPower()){
                // Same as the increase button, but through reduceTemperature, still sent as type
                // 3.
                value = AirConditionControllerUtil.reduceTemperature(airConditionInfo.getModeTemperatures()
                        .get(airConditionInfo.getMODE()));
                airConditionInfo.getModeTemperatures().set(airConditionInfo.getMODE(), value);
                binding.airConditionControlTvTempShow.setText(value + "");
                controlType = 3;
                gapControlAirCondition();
            }
        });
    }
}
