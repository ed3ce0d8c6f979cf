package com.dorrivio.jedver.ui.activities.device.airConditionController;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.vo.AirConditionBrand;
import com.dorrivio.jedver.utils.common.CRC16;
import com.dorrivio.jedver.utils.model.DeviceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.*;

/** IR controller setup from its settings screen: code set, learnt keys, properties; each stored. */
@RunWith(RobolectricTestRunner.class)
public class IrSetupJobTest {
    private static final String MAC = "A4:C1:38:00:00:07";

    /** An IR box with nothing set, and its settings screen as DeviceManagerActivity opens it. */
    private static DeviceAirConditionControllerSettingActivity setting() {
        IrRemoteJobTest.irBox(null, null);
        // The write size JedverApplication.initBleManager sets (nothing calls that method yet).
        BleManager.getInstance().setSplitWriteNum(247);
        return Robolectric.buildActivity(DeviceAirConditionControllerSettingActivity.class, new Intent().putExtra("adrS", "1A")).setup().get();
    }

    /** Clicks the view (or a list's row) and starts the screen it opens, checking which it is. */
    private static <T extends Activity> T open(Activity from, View clicked, Class<T> screen) {
        TestSupport.tap(clicked);
        Intent next = TestSupport.nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static View row(Activity activity, int list, int position) {
        RecyclerView rv = activity.findViewById(list);
        TestSupport.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ControllerBox stored() {
        return DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().unique();
    }

    /** The next frame written on fff2 (packets joined: head, count, step, length, data, check), acknowledged as done. */
    private static byte[] ackNext(int step) {
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        TestSupport.waitFor(() -> {
            while (!BleManager.WRITTEN.isEmpty()) joined.writeBytes(BleManager.WRITTEN.remove(0).data);
            return joined.size() > 3 && joined.size() >= joined.toByteArray()[3] + 5;
        });
        byte[] frame = joined.toByteArray();
        assertEquals(frame[3] + 5, frame.length);
        assertEquals(step, frame[2]);
        int sum = 0xAA + (frame[1] & 0xFF) + step + 1;
        BleManager.deliverNotify(MAC, "0000fff2-0000-1000-8000-00805f9b34fb",
                new byte[]{(byte) 0xAA, frame[1], (byte) step, 0x01, 0x00, (byte) ((sum & 0xFF) ^ 0xA5)});
        ShadowLooper.idleMainLooper();
        return frame;
    }

    @Test
    public void brandAndCodeSetChosenAndStored() {
        DeviceAirConditionControllerSettingActivity setting = setting();
        AirConditionBrandTypeActivity brands = open(setting,
                setting.findViewById(R.id.device_air_condition_controller_setting_cl_device_air_condition_controller), AirConditionBrandTypeActivity.class);
        // A brand searched by name: the one row left hands on that brand.
        RecyclerView list = brands.findViewById(R.id.air_condition_controller_brand_rv_brand_type);
        EditText search = brands.findViewById(R.id.air_condition_controller_brand_et_brand_search);
        row(brands, R.id.air_condition_controller_brand_rv_brand_type, 0);
        search.setText("Cool");
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        TestSupport.tap(row(brands, R.id.air_condition_controller_brand_rv_brand_type, 0));
        assertEquals("Coolwave", ((AirConditionBrand) TestSupport.nextStarted(brands).getSerializableExtra("airConditionBrand")).getCname());
        search.setText("");
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The brands come from the code library; the first one (Arctic, two code sets) is chosen.
        AirConditionSelectCodeActivity code = open(brands, row(brands, R.id.air_condition_controller_brand_rv_brand_type, 0),
                AirConditionSelectCodeActivity.class);
        // Its first code set is downloaded; pressing power moves it to the box, then sends the key.
        TestSupport.waitFor(() -> ReflectionHelpers.getField(code, "codeData") != null);
        // No key pressed yet: the question and its buttons are not shown.
        for (int id : new int[]{R.id.air_condition_select_code_cl_config_dialog, R.id.air_condition_select_code_bt_yes,
                R.id.air_condition_select_code_bt_no, R.id.air_condition_select_code_bt_config_success}) {
            assertFalse(code.findViewById(id).isShown());
        }
        TestSupport.tap(code.findViewById(R.id.air_condition_select_code_cl_power));
        ackNext(1);
        assertArrayEquals(new byte[]{1, 16}, Arrays.copyOfRange(ackNext(2), 3, 5));
        byte[] data = ackNext(3);
        assertArrayEquals(DeviceUtil.hexStr2byte("A55A0110263C0000FF00C8320A1E0001"), Arrays.copyOfRange(data, 5, data.length - 1));
        ackNext(4);
        assertArrayEquals(new byte[]{1, 1}, Arrays.copyOfRange(ackNext(5), 4, 6));
        // A second press (off) opens the question whether the unit reacted; "yes" keeps the code set.
        TestSupport.tap(code.findViewById(R.id.air_condition_select_code_cl_power));
        assertEquals(0, ackNext(5)[5]);
        TestSupport.waitFor(() -> code.findViewById(R.id.air_condition_select_code_cl_config_dialog).getVisibility() == View.VISIBLE);
        TestSupport.tap(code.findViewById(R.id.air_condition_select_code_bt_yes));
        ackNext(6);
        TestSupport.waitFor(code::isFinishing);
        assertTrue(stored().getLAMP_MAX(), stored().getLAMP_MAX().contains("\"brandId\":101"));
        assertTrue(stored().getLAMP_SPD(), stored().getLAMP_SPD().contains("\"POWER\":0"));
    }

    @Test
    public void projectorKeysLearntTestedAndStored() {
        DeviceAirConditionControllerSettingActivity setting = setting();
        OtherIrControllerDeviceTypeActivity types = open(setting,
                setting.findViewById(R.id.device_air_condition_controller_setting_cl_device_other_controller), OtherIrControllerDeviceTypeActivity.class);
        OtherIrControllerLearnCodeActivity learn = open(types, row(types, R.id.other_ir_controller_device_type, 2),
                OtherIrControllerLearnCodeActivity.class);
        // All ten projector keys are learnt (command 6, keys 0 to 9), then power is tested (command 7, key 0).
        TestSupport.waitFor(() -> learn.findViewById(R.id.fragment_projector_learn_cl_power) != null);
        int[] keys = {R.id.fragment_projector_learn_cl_power, R.id.fragment_projector_learn_cl_more, R.id.fragment_projector_learn_cl_back,
                R.id.fragment_other_ir_device_common_direction_learn_img_top, R.id.fragment_other_ir_device_common_direction_learn_img_bottom,
                R.id.fragment_other_ir_device_common_direction_learn_img_left, R.id.fragment_other_ir_device_common_direction_learn_img_right,
                R.id.fragment_other_ir_device_common_direction_learn_img_sure, R.id.fragment_projector_learn_cl_voice_add,
                R.id.fragment_projector_learn_cl_voice_reduce};
        for (int i = 0; i < keys.length; i++) {
            TestSupport.tap(learn.findViewById(keys[i]));
            assertArrayEquals(new byte[]{6, (byte) i}, Arrays.copyOfRange(ackNext(5), 4, 6));
            // Learning is confirmed only once every key is learnt.
            assertEquals(i == keys.length - 1, learn.findViewById(R.id.fragment_projector_learn_tv_confirm).isShown());
        }
        TestSupport.tap(learn.findViewById(R.id.fragment_projector_learn_tv_confirm));
        // From the third answered test the screen asks whether the key worked.
        for (int i = 0; i < 3; i++) {
            TestSupport.tap(learn.findViewById(R.id.fragment_projector_learn_cl_power));
            assertArrayEquals(new byte[]{7, 0}, Arrays.copyOfRange(ackNext(5), 4, 6));
        }
        TestSupport.tap(learn.findViewById(R.id.fragment_projector_learn_tv_confirm));
        assertTrue(learn.isFinishing());
        assertEquals("hasLearn", stored().getLAMP_TIM());
        assertTrue(stored().getLAMP_MIN(), stored().getLAMP_MIN().contains("\"deviceType\":2"));
    }

    @Test
    public void brandListLoadsWhenTheNetworkIsBack() {
        DeviceAirConditionControllerSettingActivity setting = setting();
        TestSupport.network(false);
        AirConditionBrandTypeActivity brands = open(setting,
                setting.findViewById(R.id.device_air_condition_controller_setting_cl_device_air_condition_controller), AirConditionBrandTypeActivity.class);
        // Offline the list stays empty; refresh is pressed once offline and again when the network is back.
        View refresh = brands.findViewById(R.id.air_condition_controller_brand_tv_refresh);
        TestSupport.tap(refresh);
        TestSupport.network(true);
        TestSupport.tap(refresh);
        RecyclerView list = brands.findViewById(R.id.air_condition_controller_brand_rv_brand_type);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(list.isShown());
        // The login's sync may still run on the worker threads; it ends before the next test resets the server.
        ThreadPoolExecutor worker = (ThreadPoolExecutor) JedverApplication.FULL_TASK_EXECUTOR;
        int[] quiet = {0};
        TestSupport.waitFor(() -> (quiet[0] = worker.getActiveCount() == 0 ? quiet[0] + 1 : 0) >= 20);
    }

    @Test
    public void televisionLearningGoesOnAfterThePhoneIsTurned() {
        DeviceAirConditionControllerSettingActivity setting = setting();
        OtherIrControllerDeviceTypeActivity types = open(setting,
                setting.findViewById(R.id.device_air_condition_controller_setting_cl_device_other_controller), OtherIrControllerDeviceTypeActivity.class);
        TestSupport.tap(row(types, R.id.other_ir_controller_device_type, 0));
        ActivityController<OtherIrControllerLearnCodeActivity> learn =
                Robolectric.buildActivity(OtherIrControllerLearnCodeActivity.class, TestSupport.nextStarted(types)).setup();
        TestSupport.waitFor(() -> learn.get().findViewById(R.id.fragment_tv_or_set_top_box_learn_cl_power) != null);
        // Turning the phone builds the screen again, with its television page.
        RuntimeEnvironment.setQualifiers("+land");
        learn.recreate();
        TestSupport.waitFor(() -> learn.get().findViewById(R.id.fragment_tv_or_set_top_box_learn_cl_power) != null);
        TestSupport.tap(learn.get().findViewById(R.id.fragment_tv_or_set_top_box_learn_cl_power));
        assertArrayEquals(new byte[]{6, 0}, Arrays.copyOfRange(ackNext(5), 4, 6));
    }

    @Test
    public void propertiesReadFromTheBoxAndStored() throws Exception {
        DeviceAirConditionControllerSettingActivity setting = setting();
        IrControlDevicePropertyActivity property = open(setting,
                setting.findViewById(R.id.device_air_condition_controller_setting_cl_device_property), IrControlDevicePropertyActivity.class);
        // Four queries (0xC1, 0xC3, 0xC4, 0xC5 on fff1), each answered with the box's JSON.
        String[] answers = {"{\"ADR_S\":\"1A\",\"NET_PSW\":\"5678\",\"DEV_TYPE\":\"64\",\"DEV_LOCK\":\"00\"}",
                "{\"LAMP_PO\":\"01\"}", "{\"VER\":\"2\"}", "{\"FW_VER_STR\":\"1.2.3\",\"HW_DESCR\":\"IR\"}"};
        int[] queries = {0xC1, 0xC3, 0xC4, 0xC5};
        for (int i = 0; i < answers.length; i++) {
            TestSupport.waitFor(() -> !BleManager.WRITTEN.isEmpty());
            BleManager.Packet query = BleManager.WRITTEN.remove(0);
            assertEquals("0000fff1-0000-1000-8000-00805f9b34fb", query.characteristic);
            assertEquals(queries[i], query.data[4] & 0xFF);
            BleManager.deliverNotify(MAC, query.characteristic, CRC16.modifyDevice(0xFFFF, new int[]{0xDB, 0, 0, 0x0A, queries[i]}, answers[i]));
            ShadowLooper.idleMainLooper();
        }
        assertEquals("1.2.3", stored().getFW_VER_STR());
        assertEquals("5678", DaoSessionUtils.getDaoInstance().getDeviceDao().load(stored().getDeviceId()).getNET_PSW());
        assertEquals("1.2.3", ((TextView) property.findViewById(R.id.ir_air_condition_property_tv_fw_ver_str_value)).getText().toString());
    }
}
