package com.dorrivio.jedver.utils.ble;

import android.content.Context;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dorrivio.jedver.utils.common.SPUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.CRC32;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 固件升级（OTA）：按包经蓝牙写入固件，设备逐包应答。
 * The packets go to the OTA service 02f00000-..-fe00: written to characteristic ff01, answers
 * notified on ff02. A request is opcode, length of the rest (2 bytes), flash address (4 bytes),
 * data length (2 bytes), data; multi-byte fields little-endian. An answer is status (0 = done),
 * the opcode it answers, length (2 bytes), then the address (4 bytes): for "get base" the base
 * address of the new image, otherwise the address of the request. The steps: get the base address,
 * erase the 4 KB pages the file needs, write the file in chunks, then reboot with the file's length
 * and CRC32. Each answer that matches the pending request sends the next one. The screens retry:
 * their timer calls onResponse with the last answer (or the last packet), which is no match, so
 * the pending packet goes out again.
 */
public class OtaUtil {
    private static final String SERVICE_UUID = "02f00000-0000-0000-0000-00000000fe00";
    private static final String WRITE_UUID = "02f00000-0000-0000-0000-00000000ff01";
    private static final String NOTIFY_UUID = "02f00000-0000-0000-0000-00000000ff02";
    private static final int CMD_GET_STR_BASE = 1;
    private static final int CMD_PAGE_ERASE = 3;
    private static final int CMD_WRITE_DATA = 5;
    private static final int CMD_REBOOT = 9;
    private static final int PAGE_SIZE = 4096;
    //MTU 247 减去 ATT 头 3 字节和包头 9 字节
    private static final int CHUNK_SIZE = 235;
    private static final int STEP_BASE = 0, STEP_ERASE = 1, STEP_WRITE = 2, STEP_REBOOT = 3, STEP_DONE = 4;

    private static final OtaUtil INSTANCE = new OtaUtil();

    private BleManager bleManager;
    private BleDevice bleDevice;
    private OtaListen otaListen;
    private Disposable otaResponseListen;
    private byte[] firmware;
    private byte[] write_Data;
    private byte[] rec_Data;
    private int step = STEP_DONE;
    private int base;
    //擦除时为页序号，写入时为已写字节数
    private int index;

    public interface OtaListen {
        void showPrecent(int precent);

        void writeData(byte[] data, String serviceUuid, String writeUuid);
    }

    private OtaUtil() {
    }

    public static OtaUtil getInstance() {
        return INSTANCE;
    }

    public void setBleManager(BleManager bleManager) {
        this.bleManager = bleManager;
    }

    public void initField(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public void setOtaListen(OtaListen otaListen) {
        this.otaListen = otaListen;
    }

    /**
     * The screen's retry timer for the pending packet; an answer that matches it disposes it.
     */
    public void setOtaResponseListen(Disposable otaResponseListen) {
        this.otaResponseListen = otaResponseListen;
    }

    public byte[] getWrite_Data() {
        return write_Data;
    }

    public byte[] getRec_Data() {
        return rec_Data;
    }

    /**
     * Listens for the device's answers on the OTA characteristic.
     */
    public void setNotify() {
        if (bleManager == null || bleDevice == null) {
            return;
        }
        bleManager.notify(bleDevice, SERVICE_UUID, NOTIFY_UUID, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
            }

            @Override
            public void onNotifyFailure(BleException exception) {
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                rec_Data = data;
                // A failed or stale answer leaves the screen's timer running, so it retries.
                if (isAnswer(data)) {
                    if (otaResponseListen != null && !otaResponseListen.isDisposed()) {
                        otaResponseListen.dispose();
                    }
                    onResponse(data);
                }
            }
        });
    }

    /**
     * Starts the update with the given file; false when it cannot be read.
     */
    public boolean doSendFileByBluetooth(File file) {
        try {
            firmware = file == null ? null : Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            e.printStackTrace();
            firmware = null;
        }
        if (firmware == null || firmware.length == 0 || otaListen == null) {
            firmware = null;
            return false;
        }
        rec_Data = null;
        step = STEP_BASE;
        index = 0;
        send(packet(CMD_GET_STR_BASE, 0, new byte[0]));
        return true;
    }

    /**
     * An answer to the pending packet moves on to the next one; anything else (no answer yet,
     * a failed or stale answer, the packet itself) sends the pending packet again.
     */
    public void onResponse(byte[] data) {
        if (firmware == null || step == STEP_DONE) {
            return;
        }
        if (!isAnswer(data)) {
            send(write_Data);
            return;
        }
        switch (step) {
            case STEP_BASE:
                base = readInt(data, 4);
                step = STEP_ERASE;
                index = 0;
                break;
            case STEP_ERASE:
                index++;
                break;
            case STEP_WRITE:
                index += Math.min(CHUNK_SIZE, firmware.length - index);
                otaListen.showPrecent(Math.min(99, index * 100 / firmware.length));
                break;
            default:
                step = STEP_DONE;
                firmware = null;
                otaListen.showPrecent(100);
                return;
        }
        if (step == STEP_ERASE && index * PAGE_SIZE >= firmware.length) {
            step = STEP_WRITE;
            index = 0;
        }
        if (step == STEP_WRITE && index >= firmware.length) {
            step = STEP_REBOOT;
        }
        if (step == STEP_ERASE) {
            send(packet(CMD_PAGE_ERASE, base + index * PAGE_SIZE, new byte[0]));
        } else if (step == STEP_WRITE) {
            send(packet(CMD_WRITE_DATA, base + index,
                    Arrays.copyOfRange(firmware, index, Math.min(firmware.length, index + CHUNK_SIZE))));
        } else {
            CRC32 crc32 = new CRC32();
            crc32.update(firmware);
            byte[] info = new byte[8];
            writeInt(info, 0, firmware.length);
            writeInt(info, 4, (int) crc32.getValue());
            send(packet(CMD_REBOOT, base, info));
        }
    }

    private boolean isAnswer(byte[] data) {
        return data != null && data != write_Data && write_Data != null && data.length >= 8
                && data[0] == 0 && data[1] == write_Data[0]
                && (step == STEP_BASE || readInt(data, 4) == readInt(write_Data, 3));
    }

    private void send(byte[] data) {
        if (data == null || otaListen == null) {
            return;
        }
        write_Data = data;
        otaListen.writeData(data, SERVICE_UUID, WRITE_UUID);
    }

    private static byte[] packet(int cmd, int address, byte[] data) {
        byte[] p = new byte[9 + data.length];
        p[0] = (byte) cmd;
        p[1] = (byte) (6 + data.length);
        p[2] = (byte) ((6 + data.length) >> 8);
        writeInt(p, 3, address);
        p[7] = (byte) data.length;
        p[8] = (byte) (data.length >> 8);
        System.arraycopy(data, 0, p, 9, data.length);
        return p;
    }

    private static void writeInt(byte[] b, int off, int v) {
        for (int i = 0; i < 4; i++) {
            b[off + i] = (byte) (v >> (8 * i));
        }
    }

    private static int readInt(byte[] b, int off) {
        return (b[off] & 0xFF) | (b[off + 1] & 0xFF) << 8 | (b[off + 2] & 0xFF) << 16 | (b[off + 3] & 0xFF) << 24;
    }

    /**
     * The version of the firmware file kept for this FW_UID; 0 when none was saved.
     */
    public int getDeviceOtaVersion(Context context, String fwUid) {
        return (int) SPUtil.get(context, "otaVersion_" + fwUid, 0);
    }

    public void setDeviceOtaVersion(Context context, String fwUid, int version) {
        SPUtil.put(context, "otaVersion_" + fwUid, version);
    }

    public void setDeviceOtaFileName(Context context, String fwUid, String fileName) {
        SPUtil.put(context, "otaFileName_" + fwUid, fileName);
    }

    /**
     * The saved file in the "otaFile" folder of the app's files, or null when none is saved or it
     * is gone.
     */
    public File getDeviceOtaFile(Context context, String fwUid) {
        String name = (String) SPUtil.get(context, "otaFileName_" + fwUid, "");
        if (name.isEmpty()) {
            return null;
        }
        File file = new File(context.getFilesDir().getPath() + File.separator + "otaFile", name);
        return file.isFile() ? file : null;
    }
}
