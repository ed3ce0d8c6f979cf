/*
 * Drives the device settings screen under Robolectric with the test's fake BLE and server. A lamp
 * is renamed and moved to another room, and the change is written to the lamp, stored and
 * uploaded. Its properties are then read and its firmware upgraded. answerScreen plays each child
 * screen and hands its result back, while otaPackets rebuilds the upgrade requests from the
 * written pieces. BleManager.WRITTEN is cleared before each phase, so write counts and packet
 * indexes start at zero.
 */
package com.dorrivio.jedver.ui.activities.device;

import android.app.Activity;
import android.content.Intent;
import android.widget.*;

import com.clj.fastble.BleManager;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.*;
import com.dorrivio.jedver.server.Server;
import com.dorrivio.jedver.utils.model.DeviceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {
    /**
     * The seeded box and every faked answer or notification use this address, so they must match.
     */
    static final String MAC = "A4:C1:38:00:02:01";

    /** Starts the screen the settings screen opened, presses its buttons and hands its result back. */
    public static void answerScreen(Activity settings, Class<? extends Activity> type, int button, java.util.function.Consumer<Activity> fill) {
        // The intent the settings screen started is reused, so the child screen gets its extras.
        // fill runs before the button is tapped, and receiveResult passes the child's result code
        // and intent back to the settings activity.
        Intent started = TestSupport.nextStarted(settings);
        assertEquals(type.getName(), started.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, started).setup().get();
        fill.accept(screen);
        TestSupport.tap(screen.findViewById(button));
        shadowOf(settings).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Rename a lamp and move it to another room (written to the lamp, stored, uploaded), read its properties, then upgrade its firmware. */
    @Test
    public void renameMoveAndUpgrade() throws Exception {
        Server server = TestSupport.server();
        TestSupport.network(true); // up before the login, as on a phone with a network
        TestSupport.login("13800000001", "secret123");
        TestSupport.bluetoothOn();
        Room home = DeviceSeed.room(0);
        // The 3 must equal the group id passed to createAdrG in the SET_ADR_G assertion below.
        Room study = new Room(null, "Study", JedverApplication.mUserUtil.getUserId(), 3, null, null);
        DaoSessionUtils.insertDbBean(study);
        ControllerBox box = DeviceSeed.box(0x51, MAC, "Lamp", home);

        DeviceSettingsActivity settings = Robolectric.buildActivity(DeviceSettingsActivity.class, new Intent()
                .putExtra("deviceType", "控制设备").putExtra("adrS", box.getADR_S()).putExtra("roomName", home.getRoomName())).setup().get();
        TestSupport.tap(settings.findViewById(R.id.device_setting_cl_change_lamp_name));
        answerScreen(settings, DeviceEditNameActivity.class, R.id.common_head_tv_success,
                s -> ((EditText) s.findViewById(R.id.device_edit_et_device_name)).setText("Reading"));
        TestSupport.tap(settings.findViewById(R.id.device_setting_cl_change_room_name));
        answerScreen(settings, DeviceChangeRoomActivity.class, R.id.common_head_tv_success,
                s -> TestSupport.tap(DeviceAddTest.item(s.findViewById(R.id.device_change_room_rv_room_list), R.id.device_change_room_tv_room_name, "Study")));
        TestSupport.tap(settings.findViewById(R.id.common_head_tv_success));
        // The confirm dialog is read by reflection because the activity exposes no way to reach
        // it. Pressing its sure button starts the write to the lamp.
        android.app.Dialog sure = org.robolectric.util.ReflectionHelpers.getField(settings, "mSureDialog");
        TestSupport.tap(sure.findViewById(R.id.sure_center_dialog_bt_sure));

        DeviceAddTest.awaitWrite(MAC, DeviceAddTest.FFF2, 0);
        // Only the new group address is checked in the written JSON; the answer "{}" then
        // acknowledges it.
        assertTrue(DeviceAddTest.sent(MAC).contains("{\"SET_ADR_G\":\"01" + DeviceUtil.createAdrG("010000000000000000", 3, "01") + "\"}"));
        DeviceAddTest.answer(MAC, "{}");
        // The store happens asynchronously after the lamp answers, so the test polls instead of
        // asserting at once.
        TestSupport.waitFor(() -> DaoSessionUtils.getDaoInstance().getControllerBoxDao().load(box.getBoxId()).getRoomId() == study.getRoomId());
        assertEquals("Reading", DaoSessionUtils.getDaoInstance().getControllerBoxDao().load(box.getBoxId()).getName());
        TestSupport.waitFor(() -> server.received().stream().anyMatch(r -> r.path().equals("/thing/conf/dev/type")
                && r.body().contains("Reading") && r.body().contains("\"roomId\":" + study.getRoomId())));

        // Properties: the lamp answers the four queries (record, other fields, soft properties, software info).
        BleManager.WRITTEN.clear();
        TestSupport.tap(settings.findViewById(R.id.device_setting_cl_device_property));
        Intent started = TestSupport.nextStarted(settings);
        assertEquals((long) box.getBoxId(), started.getLongExtra("boxId", 0));
        DevicePropertyActivity property = Robolectric.buildActivity(DevicePropertyActivity.class, started).setup().get();
        String[] answers = {"{\"ADR_S\":\"" + box.getADR_S() + "\",\"NET_PSW\":\"FFFFFFFF\",\"DEV_TYPE\":\"51\"}", "{}", "{}",
                "{\"FW_UID\":\"0000000000000001\",\"FW_VER_STR\":\"V1.2\"}"};
        // Each answer is delivered only after the n-th query has been written (WRITTEN.size() >
        // n), so every answer pairs with its query in order. n is a copy of i because the lambda
        // needs an effectively final value.
        for (int i = 0; i < answers.length; i++) {
            int n = i;
            TestSupport.waitFor(() -> BleManager.WRITTEN.size() > n);
            DeviceAddTest.answer(MAC, answers[i]);
        }
        // FW_VER_STR comes from the fourth answer and must appear both in the stored box and on
        // screen.
        TestSupport.waitFor(() -> "V1.2".equals(DaoSessionUtils.getDaoInstance().getControllerBoxDao().load(box.getBoxId()).getFW_VER_STR()));
        assertEquals("V1.2", ((TextView) property.findViewById(R.id.device_property_tv_fw_ver_str_value)).getText().toString());
        TestSupport.tap(property.findViewById(R.id.device_property_rl_Scene_data));
        Intent sceneData = TestSupport.nextStarted(property);
        assertEquals(DevicePropertyKeyOrSceneDataActivity.class.getName(), sceneData.getComponent().getClassName());
        // This only checks that the scene data screen builds from the intent it was started with.
        Robolectric.buildActivity(DevicePropertyKeyOrSceneDataActivity.class, sceneData).setup();
        property.finish();

        // Firmware upgrade: the lamp tells its FW_UID, the file comes from the server and is written in answered packets.
        BleManager.WRITTEN.clear();
        TestSupport.tap(settings.findViewById(R.id.device_setting_cl_device_ota));
        DeviceAddTest.awaitWrite(MAC, DeviceAddTest.FFF1, 0);
        DeviceAddTest.answer(MAC, "{\"FW_UID\":\"0000000000000001\"}");
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        // An opcode 1 request is acknowledged with this fixed address. Every other opcode echoes
        // the little-endian address in bytes 3 to 6 of the request.
        int base = 0x10000;
        // Each round waits for request n and keeps the payload of opcode 5 requests. It then
        // acknowledges on ff02 with 0, opcode, 4, 0 and the address, least significant byte first.
        // For example, 0x10000 goes out as 00 00 01 00. Opcode 9 ends the loop.
        for (int answered = 0; ; answered++) {
            int n = answered;
            TestSupport.waitFor(() -> otaPackets().length > n);
            byte[] p = otaPackets()[n];
            // The payload length is little-endian in bytes 7 and 8 and the data starts at byte 9.
            // For example, p[7]=0x00 and p[8]=0x01 give 256 bytes.
            if (p[0] == 5) image.write(p, 9, (p[7] & 0xFF) | (p[8] & 0xFF) << 8);
            int address = p[0] == 1 ? base : (p[3] & 0xFF) | (p[4] & 0xFF) << 8 | (p[5] & 0xFF) << 16 | (p[6] & 0xFF) << 24;
            BleManager.deliverNotify(MAC, "02f00000-0000-0000-0000-00000000ff02", new byte[]{0, p[0], 4, 0,
                    (byte) address, (byte) (address >> 8), (byte) (address >> 16), (byte) (address >> 24)});
            if (p[0] == 9) break;
        }
        TestSupport.waitFor(() -> !DeviceSettingsActivity.isOtaing(settings));
        byte[] lamp = new byte[1024];
        // Byte i is (i*31+2) truncated to a byte: i=0 gives 2, i=1 gives 33, i=9 gives 281, stored
        // as 25. The concatenated opcode 5 payloads must reproduce these 1024 bytes in order.
        for (int i = 0; i < lamp.length; i++) lamp[i] = (byte) (i * 31 + 2);
        assertArrayEquals(lamp, image.toByteArray());
    }

    /** The OTA requests as the device reassembles them from the written pieces: opcode, length of the rest, the rest. */
    private static byte[][] otaPackets() {
        // Only writes whose characteristic ends in ff01 are joined, in write order. The whole list
        // is reparsed on every call.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        BleManager.WRITTEN.stream().filter(p -> p.characteristic.endsWith("ff01")).forEach(p -> stream.write(p.data, 0, p.data.length));
        byte[] all = stream.toByteArray();
        java.util.List<byte[]> requests = new java.util.ArrayList<>();
        for (int at = 0; at + 3 <= all.length; ) {
            // The end follows from the 3-byte header (opcode, then the length of the rest,
            // little-endian). For example, 05 0B 01 gives 0x010B = 267, so end = at + 270.
            int end = at + 3 + ((all[at + 1] & 0xFF) | (all[at + 2] & 0xFF) << 8);
            // A request whose pieces have not all arrived is left out until a later call.
            if (end > all.length) break;
            requests.add(Arrays.copyOfRange(all, at, end));
            at = end;
        }
        return requests.toArray(new byte[0][]);
    }
}
