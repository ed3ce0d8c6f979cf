/*
 * Runs the network-key change flow under Robolectric. The edit screen takes a new key, and a
 * dialog checks the current key against the stored lamps. The change screen then lists those lamps
 * and writes the new key over the BLE stub to the one that is long-pressed and confirmed. The
 * first test checks the written frame captured in BleManager.WRITTEN, the stored keys and the
 * progress dialog after a reply is delivered on notify. The other tests cover closing the key
 * dialog with the back key and the eight-tap admin path. Each test seeds lamps through lamp and
 * finds the dialog through keyDialog.
 */
package com.dorrivio.jedver.ui.activities.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.utils.common.CRC16;
import com.dorrivio.jedver.utils.model.DeviceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import static com.dorrivio.jedver.TestSupport.nextStarted;
import static com.dorrivio.jedver.TestSupport.waitFor;
import static com.dorrivio.jedver.ui.activities.personal.PersonalMainTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new network key is confirmed with the current one and written to a picked device. */
@RunWith(RobolectricTestRunner.class)
public class PersonalNetPwdTest {
    /**
     * The lamp that is confirmed in the first test; every packet captured after the confirm must
     * be addressed to it.
     */
    private static final String MAC = "A4:C1:38:00:00:18";
    /**
     * The lamp inserted first, whose dialog is cancelled or closed with back; the tests long-press
     * list position 0 for it and position 1 for MAC.
     */
    private static final String OTHER_MAC = "A4:C1:38:00:00:17";

    /** A stored lamp with the current network key, in the room. */
    private static Device lamp(Room room, String mac, String address) {
        // Builds a Device and a ControllerBox for it in the given room, so the change screen can
        // list the lamp by its box name.
        Device device = new Device();
        device.setDEV_TYPE(1);
        device.setMAC(mac);
        device.setADR_S(address);
        // The current key that the confirm dialog accepts; the first test reads it back later to
        // see which lamp was rewritten.
        device.setNET_PSW("12345678");
        // The insert comes before the box is built because greenDAO fills in the device id on
        // insert, and setDeviceId below needs it.
        DaoSessionUtils.getDaoInstance().getDeviceDao().insert(device);
        ControllerBox box = new ControllerBox();
        box.setDeviceId(device.getDeviceId());
        box.setRoomId(room.getRoomId());
        // The address is part of the name, so the two rows in the list can be told apart.
        box.setName("Lamp " + address);
        box.setADR_S(address);
        DaoSessionUtils.getDaoInstance().getControllerBoxDao().insert(box);
        return device;
    }

    /** The shown dialog that holds the network-key views. */
    private static Dialog keyDialog() {
        // Checks every shown dialog, not only the latest, because a progress dialog may be shown
        // on top; a dialog counts only if it holds the sure button. Returns null when none is
        // showing, which is the condition the waitFor calls poll on.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.person_change_net_pwd_bt_sure) != null) return d;
        }
        return null;
    }

    @Test
    public void newKeyIsWrittenToPickedDevice() throws Exception {
        TestSupport.server();
        TestSupport.bluetoothOn();
        PersonalMainActivity main = PersonalMainTest.personalMain(PersonalMainTest.personalMenu("13800000018"));
        // The first stored room for the account; both lamps go into it.
        Room room = DaoSessionUtils.getDaoInstance().getRoomDao().loadAll().get(0);
        Device cancelled = lamp(room, OTHER_MAC, "0117");
        Device device = lamp(room, MAC, "0118");

        // The new key, then the current key: a wrong one is refused with its message
        PersonalEditNetPwdActivity edit = open(main, R.id.person_main_info_net_pwd, PersonalEditNetPwdActivity.class);
        ((EditText) edit.findViewById(R.id.person_edit_net_pwd_et_net_pwd)).setText("87654321");
        // Pressing next with a new key shows the key dialog, which asks for the current key.
        TestSupport.press(edit.findViewById(R.id.person_edit_net_pwd_bt_next));
        Dialog dialog = keyDialog();
        ((EditText) dialog.findViewById(R.id.person_change_net_pwd_et_net_pwd)).setText("11111111");
        // "11111111" matches neither lamp's stored key, so it is refused, the error text is shown
        // in the notify view and no screen starts.
        TestSupport.press(dialog.findViewById(R.id.person_change_net_pwd_bt_sure));
        assertEquals(edit.getString(R.string.str_person_network_key_error),
                ((TextView) dialog.findViewById(R.id.person_change_net_pwd_tv_notify)).getText().toString());
        assertNull(shadowOf(edit).peekNextStartedActivity());
        ((EditText) dialog.findViewById(R.id.person_change_net_pwd_et_net_pwd)).setText("12345678");
        TestSupport.press(dialog.findViewById(R.id.person_change_net_pwd_bt_sure));
        // Once the right key is entered, the change screen starts with the new key in the netPwd
        // extra, and the edit screen records RESULT_OK.
        Intent next = nextStarted(edit);
        assertEquals("87654321", next.getStringExtra("netPwd"));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // The stored device is listed; a long press connects and asks to confirm, then writes the key
        PersonalChangeNetPwdActivity change = Robolectric.buildActivity(PersonalChangeNetPwdActivity.class, next).setup().get();
        TextView title = change.findViewById(R.id.person_change_new_pwd_tv_title);
        // The title counts the listed lamps, here 2.
        assertEquals(change.getString(R.string.str_person_connect_devices, 2), title.getText().toString());
        // The rows are the children of the first page in the device-list pager. They are added
        // asynchronously, so the test waits until both are present.
        ViewGroup page = (ViewGroup) ((ViewGroup) change.findViewById(R.id.person_change_new_pwd_vp_device_list)).getChildAt(0);
        waitFor(() -> page.getChildCount() == 2);
        // Cancel on the first lamp ends its cycle, so the second lamp is asked for next
        page.getChildAt(0).performLongClick();
        waitFor(() -> keyDialog() != null);
        TestSupport.press(keyDialog().findViewById(R.id.person_change_net_pwd_bt_cancle));
        page.getChildAt(1).performLongClick();
        waitFor(() -> keyDialog() != null);
        // WRITTEN is cleared just before the confirm, so only the packets from this write are
        // captured.
        BleManager.WRITTEN.clear();
        TestSupport.press(keyDialog().findViewById(R.id.person_change_net_pwd_bt_sure));
        waitFor(() -> !BleManager.WRITTEN.isEmpty());

        // One frame to the device: DB, count, channel, 0B, C1, length, the key as JSON, CRC
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // A frame may be split over several packets. Concatenating them rebuilds the frame, and
        // each packet must target MAC and never the cancelled lamp.
        for (BleManager.Packet p : BleManager.WRITTEN) {
            assertEquals(MAC, p.mac);
            sent.write(p.data);
        }
        byte[] b = sent.toByteArray();
        assertEquals("DB", String.format("%02X", b[0]));
        // Bytes 3 to 5 give the header ending in the length, and the payload runs from byte 6 up
        // to the last two bytes. For example, the JSON here is 22 characters, which is 0x16, so
        // the frame is 6 + 22 + 2 = 30 bytes.
        assertEquals("0BC116{\"NET_PSW\":\"87654321\"}", String.format("%02X%02X%02X", b[3], b[4], b[5])
                + new String(b, 6, b.length - 8, StandardCharsets.UTF_8));
        // The whole frame, including its trailing two bytes, must pass DeviceUtil.crc16.
        assertTrue(DeviceUtil.crc16(b));
        // Only the confirmed lamp's stored key changes; the cancelled lamp keeps the old one.
        assertEquals("87654321", DaoSessionUtils.getDaoInstance().getDeviceDao().load(device.getDeviceId()).getNET_PSW());
        assertEquals("12345678", DaoSessionUtils.getDaoInstance().getDeviceDao().load(cancelled.getDeviceId()).getNET_PSW());
        // After the write the title switches to the scan string with a count of 1, and the screen
        // stays open.
        assertEquals(change.getString(R.string.str_device_scan_devices, 1), title.getText().toString());
        assertFalse(change.isFinishing());

        // The lamp's checked answer, and the response wait passes without turning it to a failure
        BleManager.deliverNotify(MAC, "0000fff2-0000-1000-8000-00805f9b34fb",
                CRC16.modifyDevice(0xFFFF, new int[]{0xdb, 1, 0, 0xb, 0xc1}, "{\"NET_PSW\":\"87654321\"}"));
        // The progress dialog is read through the private mBlProgressDialog field; its message
        // view shows the outcome.
        TextView message = ((Dialog) ReflectionHelpers.getField(change, "mBlProgressDialog")).findViewById(R.id.message);
        String done = change.getString(R.string.str_device_configuration_succeeded);
        waitFor(() -> done.equals(message.getText().toString()));
        // Waits a further 1.5 s of wall time, so a response wait that ends in that span would
        // already have replaced the success message.
        long waited = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > waited);
        assertEquals(done, message.getText().toString());
    }

    /** The back key closes a device's key dialog; the next device picked is asked for its key. */
    @Test
    public void backKeyOnKeyDialogLeavesNextDeviceUsable() {
        TestSupport.server();
        TestSupport.bluetoothOn();
        PersonalMainActivity main = PersonalMainTest.personalMain(PersonalMainTest.personalMenu("13800000038"));
        Room room = DaoSessionUtils.getDaoInstance().getRoomDao().loadAll().get(0);
        lamp(room, OTHER_MAC, "0117");
        lamp(room, MAC, "0118");
        PersonalEditNetPwdActivity edit = open(main, R.id.person_main_info_net_pwd, PersonalEditNetPwdActivity.class);
        ((EditText) edit.findViewById(R.id.person_edit_net_pwd_et_net_pwd)).setText("87654321");
        TestSupport.press(edit.findViewById(R.id.person_edit_net_pwd_bt_next));
        ((EditText) keyDialog().findViewById(R.id.person_change_net_pwd_et_net_pwd)).setText("12345678");
        TestSupport.press(keyDialog().findViewById(R.id.person_change_net_pwd_bt_sure));
        PersonalChangeNetPwdActivity change = Robolectric.buildActivity(PersonalChangeNetPwdActivity.class, nextStarted(edit)).setup().get();
        ViewGroup page = (ViewGroup) ((ViewGroup) change.findViewById(R.id.person_change_new_pwd_vp_device_list)).getChildAt(0);
        waitFor(() -> page.getChildCount() == 2);
        page.getChildAt(0).performLongClick();
        waitFor(() -> keyDialog() != null);
        Dialog key = keyDialog();
        // Both the down and the up event are dispatched, as a real back press delivers them to the
        // dialog.
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitFor(() -> !key.isShowing());
        // The second lamp still gets a key dialog, so closing the first one with back did not
        // leave the screen unable to pick another lamp.
        page.getChildAt(1).performLongClick();
        waitFor(() -> keyDialog() != null);
    }

    /** Eight finger taps on the blank page within two seconds ask for the admin key, which opens the change screen as admin. */
    @Test
    public void eightTapsAskForTheAdminKey() {
        TestSupport.server();
        PersonalMainActivity main = PersonalMainTest.personalMain(PersonalMainTest.personalMenu("13800000028"));
        PersonalEditNetPwdActivity edit = open(main, R.id.person_main_info_net_pwd, PersonalEditNetPwdActivity.class);
        View page = edit.findViewById(R.id.person_edit_net_pwd_bg);
        // Eight presses at the horizontal centre, 4 px above the bottom edge, with no delay
        // between them, so they fall well within two seconds.
        for (int i = 0; i < 8; i++) TestSupport.press(page, page.getWidth() / 2f, page.getHeight() - 4);
        Dialog dialog = keyDialog();
        // After the eighth tap the dialog label reads as the admin key rather than the network
        // key.
        assertEquals(edit.getString(R.string.str_person_admin_key),
                ((TextView) dialog.findViewById(R.id.person_change_net_pwd_tv_net_pwd)).getText().toString());
        ((EditText) dialog.findViewById(R.id.person_change_net_pwd_et_net_pwd)).setText("131452");
        TestSupport.press(dialog.findViewById(R.id.person_change_net_pwd_bt_sure));
        assertEquals(edit.getString(R.string.str_person_admin_key_length_error),
                ((TextView) dialog.findViewById(R.id.person_change_net_pwd_tv_notify)).getText().toString());
        ((EditText) dialog.findViewById(R.id.person_change_net_pwd_et_net_pwd)).setText("1314520");
        TestSupport.press(dialog.findViewById(R.id.person_change_net_pwd_bt_sure));
        // The accepted admin key starts the next screen with isAdmin true.
        assertTrue(nextStarted(edit).getBooleanExtra("isAdmin", false));
    }
}
