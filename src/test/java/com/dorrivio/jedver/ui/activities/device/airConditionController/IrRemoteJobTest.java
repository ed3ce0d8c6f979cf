package com.dorrivio.jedver.ui.activities.device.airConditionController;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.clj.fastble.BleManager;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.server.Server;
import com.dorrivio.jedver.utils.ble.BleAdService;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The IR remote's keys reach the box as a gateway command and as a BLE advertisement. */
@RunWith(RobolectricTestRunner.class)
public class IrRemoteJobTest {

    /** A logged-in account with one IR controller box (air conditioner set, projector learnt). */
    static ControllerBox irBox(String lampSpd, String lampMin) {
        TestSupport.server();
        TestSupport.network(true); // up before the login, as on a phone with a network
        TestSupport.login("13800000001", "secret123");
        TestSupport.bluetoothOn();
        BleManager.getInstance().destroy();
        // The network password the guide sets (GuideSettingNetPwdActivity).
        User user = DaoSessionUtils.getDaoInstance().getUserDao().load(JedverApplication.getUserUtil().getUserId());
        user.setNetPwd("12345678");
        DaoSessionUtils.getDaoInstance().getUserDao().update(user);
        Device device = new Device(null, 100, "A4:C1:38:00:00:07", "", "1A", null, null);
        DaoSessionUtils.getDaoInstance().getDeviceDao().insert(device);
        ControllerBox box = new ControllerBox();
        box.setDeviceId(device.getDeviceId());
        box.setName("IR box");
        box.setADR_S("1A");
        box.setRoomId(DaoSessionUtils.getDaoInstance().getRoomDao().loadAll().get(0).getRoomId());
        box.setLAMP_SPD(lampSpd);
        box.setLAMP_MIN(lampMin);
        DaoSessionUtils.getDaoInstance().getControllerBoxDao().insert(box);
        return box;
    }

    /** The gateway command number n (from 0) the app sent, waiting for it. */
    private static JsonObject command(int n) {
        TestSupport.waitFor(() -> Server.start().commands().size() > n);
        return Server.start().commands().get(n).body();
    }

    /** The advertised frame: header 14 02, then 90 107 92, net password, ..., box, command, value. */
    private static byte[] advertised() {
        return BleAdService.getAdvertiseData().getServiceData().values().iterator().next();
    }

    @Test
    public void keysSendTheirCodes() {
        ControllerBox box = irBox("{\"POWER\":0,\"MODE\":0,\"WSPD\":0,\"WDRT\":0,\"modeTemperatures\":[25,25,25,25,25]}",
                "{\"deviceType\":2,\"cname\":\"Projector\"}");
        AirConditionControllerActivity activity = Robolectric.buildActivity(AirConditionControllerActivity.class,
                new Intent().putExtra("controllerBox", box)).setup().get();

        // Air conditioner power: gateway command 0x01 and BLE command 0x51 with value 1 (on).
        TestSupport.tap(activity.findViewById(R.id.air_condition_control_cl_power));
        assertEquals(0x01, command(0).get("operateType").getAsInt());
        assertEquals("1A", command(0).getAsJsonObject("keys").getAsJsonObject("controlKeys").get("adrS").getAsString());
        assertArrayEquals(new byte[]{0x1A, 0x51, 1}, Arrays.copyOfRange(advertised(), 13, 16));

        // The projector page: its "more" key is IR key 1, sent as command 0x56 (gateway 0xA0).
        ((ViewPager2) activity.findViewById(R.id.air_condition_controller_vp_controller_view)).setCurrentItem(1, false);
        TestSupport.waitFor(() -> activity.findViewById(R.id.fragment_projector_learn_cl_more) != null);
        TestSupport.tap(activity.findViewById(R.id.fragment_projector_learn_cl_more));
        assertEquals(0xA0, command(1).get("operateType").getAsInt());
        assertArrayEquals(new byte[]{0x1A, 0x56, 1}, Arrays.copyOfRange(advertised(), 13, 16));

        // Back keeps the new state of the air conditioner.
        TestSupport.tap(activity.findViewById(R.id.common_head_bt_back));
        assertTrue(DaoSessionUtils.getDaoInstance().getControllerBoxDao().load(box.getBoxId()).getLAMP_SPD().contains("\"POWER\":1"));

        // A box with no codes set shows its name and the one placeholder page, without tabs.
        box.setLAMP_SPD(null);
        box.setLAMP_MIN(null);
        AirConditionControllerActivity empty = Robolectric.buildActivity(AirConditionControllerActivity.class,
                new Intent().putExtra("controllerBox", box)).setup().get();
        assertEquals("IR box", ((TextView) empty.findViewById(R.id.common_head_tv_title)).getText().toString());
        TestSupport.waitFor(() -> empty.findViewById(R.id.fragment_other_device_no_set_controller_img) != null);
        assertEquals(View.GONE, empty.findViewById(R.id.air_condition_controller_tb_deviceType).getVisibility());
    }

    @Test
    public void quickKeysOfDifferentKindsAllReachTheBox() {
        ControllerBox box = irBox("{\"POWER\":1,\"MODE\":0,\"WSPD\":0,\"WDRT\":0,\"modeTemperatures\":[25,25,25,25,25]}",
                "{\"deviceType\":2,\"cname\":\"Projector\"}");
        AirConditionControllerActivity activity = Robolectric.buildActivity(AirConditionControllerActivity.class,
                new Intent().putExtra("controllerBox", box)).setup().get();
        // Speed goes out at once; direction and temperature, pressed within 550 ms, follow it.
        TestSupport.tap(activity.findViewById(R.id.air_condition_control_cl_wind_speed));
        TestSupport.tap(activity.findViewById(R.id.air_condition_control_cl_wind_direction));
        TestSupport.tap(activity.findViewById(R.id.air_condition_control_img_temp_add));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        command(2);
        assertEquals(Set.of(0x95, 0x96, 0x93), Server.start().commands().stream()
                .map(c -> c.body().get("operateType").getAsInt()).collect(Collectors.toSet()));
    }
}
