/*
 * Robolectric tests of adding controller boxes found by a faked Bluetooth scan. A system property
 * lists the devices the scan reports, each with an advertisement built by adv. The test drags each
 * tile onto a room card, plays the box's side through answer, and watches the app's writes through
 * BleManager.WRITTEN with sent and awaitWrite. A stored gateway decides how the new box reaches
 * the server. item and the two characteristic ids are also used by BodySensorTest.
 */
package com.dorrivio.jedver.ui.activities.device;

import android.app.Dialog;
import android.content.*;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.*;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.clj.fastble.BleManager;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.*;
import com.dorrivio.jedver.server.Server;
import com.dorrivio.jedver.utils.common.CRC16;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceAddTest {
    /**
     * Full 128-bit forms of the 16-bit characteristics FFF1 and FFF2, on the Bluetooth base UUID.
     * Answers are delivered on FFF1; the app writes first on FFF1, then on FFF2.
     */
    static final String FFF1 = "0000fff1-0000-1000-8000-00805f9b34fb";
    static final String FFF2 = "0000fff2-0000-1000-8000-00805f9b34fb";

    /** What a device advertises: flags, its 12-character name, then maker data with type and configured flag. */
    static String adv(String name, int type) {
        // The advertisement is built as Bluetooth AD structures in hex. Each has a length byte
        // that counts the type byte plus the data. 020106 is a flags record. 0D09 is a complete
        // local name: 0x0D = 13 = 1 type byte + 12 name bytes, so the name must be exactly 12
        // ASCII characters, like JD_BOX_00001.
        StringBuilder hex = new StringBuilder("020106" + "0D09");
        for (byte b : name.getBytes(StandardCharsets.US_ASCII)) hex.append(String.format("%02X", b));
        // 07FF is manufacturer data of 7 bytes: the FF type byte and six data bytes, the fifth of
        // which is the device type (0x51 gives …0151…).
        return hex.append(String.format("07FF000001%02X0000", type)).toString();
    }

    /** The device's answer on a notifying characteristic: a framed, checked JSON record. */
    static void answer(String mac, String json) throws Exception {
        // The JSON is framed and checked by CRC16.modifyDevice, then delivered as a notification
        // on FFF1.
        BleManager.deliverNotify(mac, FFF1, CRC16.modifyDevice(0xFFFF, new int[]{0xdb, 1, 0, 0xa, 0xc1}, json));
    }

    /** All bytes written to the device so far, as text. */
    static String sent(String mac) {
        StringBuilder text = new StringBuilder();
        // ISO_8859_1 maps each byte to one character, so packets of any bytes turn into text and
        // JSON inside frames can be found with contains.
        for (BleManager.Packet p : BleManager.WRITTEN) if (p.mac.equals(mac)) text.append(new String(p.data, StandardCharsets.ISO_8859_1));
        return text.toString();
    }

    /** Waits for the app to write to the device on the characteristic, after `before` packets. */
    static void awaitWrite(String mac, String characteristic, int before) {
        // Only the latest packet is checked. A write to another device or characteristic after
        // this one keeps the wait going.
        TestSupport.waitFor(() -> BleManager.WRITTEN.size() > before
                && BleManager.WRITTEN.get(BleManager.WRITTEN.size() - 1).mac.equals(mac)
                && BleManager.WRITTEN.get(BleManager.WRITTEN.size() - 1).characteristic.equals(characteristic));
    }

    @After
    public void forgetDevices() {
        // The property outlives a test, so it is cleared to keep one test's devices out of the
        // next test's scan.
        System.clearProperty("jedver.ble.devices");
    }

    /** Two boxes found by the scan are recognised, dropped into a room, named and added, without and with a gateway. */
    @Test
    public void scanNameAndAddBoxes() throws Exception {
        Server server = TestSupport.server();
        TestSupport.network(true); // up before the login, as on a phone with a network
        TestSupport.login("13800000001", "secret123");
        TestSupport.bluetoothOn();
        // Entries are separated by semicolons, each as name, address, advertisement. The sensor is
        // listed too, but the scan count below expects only the two boxes.
        System.setProperty("jedver.ble.devices", "JD_BOX_00001,A4:C1:38:00:01:01," + adv("JD_BOX_00001", 0x51)
                + ";JD_SEN_00001,A4:C1:38:00:01:02," + adv("JD_SEN_00001", 0x22)
                + ";JD_BOX_00002,A4:C1:38:00:01:03," + adv("JD_BOX_00002", 0x53));
        Room room = DeviceSeed.room(0);
        // The three rooms added here, with the default room, make four room cards; Room 3 is the
        // last of them.
        for (int g = 1; g <= 3; g++) { // a full page of four room cards; the last one takes the second box
            DaoSessionUtils.getDaoInstance().getRoomDao().insert(new Room(null, "Room " + g, room.getUserId(), g, null, null));
        }

        DeviceAddActivity activity = Robolectric.buildActivity(DeviceAddActivity.class,
                new Intent().putExtra("deviceType", "ControllerBox")).setup().get();
        // The GPS provider is turned on after setup and before the scan button is tapped.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        TestSupport.tap(activity.findViewById(R.id.device_add_bt_Scan_device_success));
        TextView title = activity.findViewById(R.id.device_add_tv_ScanBle_title);
        // idleMainLooper moves the paused main looper's clock on 200 ms, so delayed posted work
        // runs.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        TestSupport.waitFor(() -> title.getText().toString().contains("(2)"));
        ViewPager pager = activity.findViewById(R.id.device_add_rv_ScanBle_device);
        // The same button is tapped again once both boxes are counted, before any tile is dragged.
        TestSupport.tap(activity.findViewById(R.id.device_add_bt_Scan_device_success));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        add(activity, pager, room.getRoomName(), "A4:C1:38:00:01:01", "Single-colour lamp", "Desk");
        // With no gateway stored, the new box reaches the server through /remote/offData, with its
        // name in the body.
        TestSupport.waitFor(() -> server.received().stream().anyMatch(r -> r.path().equals("/remote/offData") && r.body().contains("Desk")));

        // Once a gateway with a site id is stored, the next add goes out as a server command with
        // act 201.
        GateWay gateWay = new GateWay();
        gateWay.setSiteId(77L);
        gateWay.setMAC("A4:C1:38:00:09:09");
        DaoSessionUtils.insertDbBean(gateWay);
        add(activity, pager, "Room 3", "A4:C1:38:00:01:03", "Two-colour lamp", "Shelf");
        TestSupport.waitFor(() -> server.commands().stream().anyMatch(c -> c.act().equals("201") && c.body().toString().contains("Shelf")));

        ControllerBox desk = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                .where(ControllerBoxDao.Properties.Name.eq("Desk")).unique();
        assertEquals((long) room.getRoomId(), desk.getRoomId());
        // The stored device type is the one advertised for that address, 0x51.
        assertEquals(0x51, (int) DaoSessionUtils.getDaoInstance().getDeviceDao().load(desk.getDeviceId()).getDEV_TYPE());
        ControllerBox shelf = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                .where(ControllerBoxDao.Properties.Name.eq("Shelf")).unique();
        assertEquals("Room 3", DaoSessionUtils.getDaoInstance().getRoomDao().load(shelf.getRoomId()).getRoomName());
        // Only the two boxes are stored; the sensor in the scan is not added.
        assertEquals(2, DaoSessionUtils.getDaoInstance().getControllerBoxDao().loadAll().size());
    }


    /** A box that does not answer a later write gets that write again, and the add goes on once it answers. */
    @Test
    public void unansweredWriteIsSentAgain() throws Exception {
        TestSupport.server();
        TestSupport.network(true);
        TestSupport.login("13800000001", "secret123");
        TestSupport.bluetoothOn();
        String mac = "A4:C1:38:00:02:01";
        System.setProperty("jedver.ble.devices", "JD_BOX_00003," + mac + "," + adv("JD_BOX_00003", 0x51));
        Room room = DeviceSeed.room(0);
        DeviceAddActivity activity = Robolectric.buildActivity(DeviceAddActivity.class,
                new Intent().putExtra("deviceType", "ControllerBox")).setup().get();
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        TestSupport.tap(activity.findViewById(R.id.device_add_bt_Scan_device_success));
        TextView title = activity.findViewById(R.id.device_add_tv_ScanBle_title);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        TestSupport.waitFor(() -> title.getText().toString().contains("(1)"));
        TestSupport.tap(activity.findViewById(R.id.device_add_bt_Scan_device_success));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        drag(activity, activity.findViewById(R.id.device_add_rv_ScanBle_device), room.getRoomName(), "Single-colour lamp");

        // The add must begin with a write on FFF1. Answering it with NET_PSW leads to a write on
        // FFF2, the packet after before.
        int before = BleManager.WRITTEN.size();
        awaitWrite(mac, FFF1, before);
        answer(mac, "{\"NET_PSW\":\"FFFFFFFF\"}");
        awaitWrite(mac, FFF2, before + 1);
        int firstSend = BleManager.WRITTEN.size();
        // No answer is sent, so the next FFF2 write must be a resend; its bytes must equal the
        // write just before firstSend.
        awaitWrite(mac, FFF2, firstSend); // no answer came: the same write goes out again
        assertArrayEquals(BleManager.WRITTEN.get(firstSend - 1).data, BleManager.WRITTEN.get(BleManager.WRITTEN.size() - 1).data);
        // The answer to the resend lets the add go on to the naming dialog.
        answer(mac, "{}");
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_guide_addDeviceName) != null);
    }

    /** The device's tile is dropped on the room's card, the box answers, and it is named and added. */
    private static void add(DeviceAddActivity activity, ViewPager pager, String room, String mac, String shown, String name) throws Exception {
        drag(activity, pager, room, shown);
        // Packets written before the drop are counted so the waits below only match packets
        // written after it.
        int before = BleManager.WRITTEN.size();
        awaitWrite(mac, FFF1, before);
        answer(mac, "{\"NET_PSW\":\"FFFFFFFF\"}");
        awaitWrite(mac, FFF2, before + 1);
        answer(mac, "{}");
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_guide_addDeviceName) != null);
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.et_guide_addDeviceName)).setText(name);
        TestSupport.tap(nameDialog.findViewById(R.id.bt_guide_set_name));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        TestSupport.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The device's tile is held and dropped on the room's card, both wholly in the window. */
    private static void drag(DeviceAddActivity activity, View tiles, String room, String shown) {
        // Pending posts run first, so the tiles and cards are bound before they are searched.
        ShadowLooper.idleMainLooper();
        View tile = item(tiles, R.id.device_add_tv_device_name, shown);
        View card = item(activity.findViewById(R.id.device_add_rv_ScanBle_room), R.id.guide_Scan_room_name, room);
        // The card is scrolled into view, and the tile must show its full height, since both must
        // be wholly in the window.
        TestSupport.scrollTo(card);
        Rect shownPart = new Rect();
        assertTrue(tile.getGlobalVisibleRect(shownPart) && shownPart.height() == tile.getHeight());
        tile.performLongClick();
        // The drop event is made by reflection with only its action set. The card's drag listener
        // is read from its listener info and called directly, with the card as target.
        DragEvent drop = ReflectionHelpers.callConstructor(DragEvent.class);
        ReflectionHelpers.setField(drop, "mAction", DragEvent.ACTION_DROP);
        View.OnDragListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(card, "mListenerInfo"), "mOnDragListener");
        listener.onDrag(card, drop);
    }

    /** The list item (a RecyclerView's child) holding the text view with this id and a text starting so. */
    public static View item(View view, int id, String text) {
        // A depth-first search that returns null when nothing matches. On a match it climbs
        // parents up to the view whose parent is the RecyclerView. startsWith lets a text with
        // more after the given start still match.
        if (view instanceof TextView && view.getId() == id && ((TextView) view).getText().toString().startsWith(text)) {
            while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = item(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
