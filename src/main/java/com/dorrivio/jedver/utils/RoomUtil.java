/*
 * Room helpers: building Room objects with group numbers, converting images between Drawable and
 * Base64 PNG text, joining room ids for a delete list, finding the lowest free group, and deleting
 * a room with its devices and scenes in one transaction. The single-room createDefalut makes the
 * whole-house room with id 1 and group 0, and the list version numbers rooms from 1, so together
 * they fill groups 0..n without overlap. byteToDrawable and drawableToByte are an inverse pair and
 * are both synchronized on the class.
 */
package com.dorrivio.jedver.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.BodySensorDao;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.SceneDao;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.SensorDao;

import java.util.ArrayList;
import java.util.List;

public class RoomUtil {


    /**
     * Decodes the Base64 text to bytes and then to a bitmap; bytes that are not an image make
     * decodeByteArray return null, so the drawable wraps a null bitmap, and text that is not valid
     * Base64 makes Base64.decode throw IllegalArgumentException.
     */
    public static synchronized Drawable byteToDrawable(String str) {
        byte[] input = Base64.decode(str.getBytes(), Base64.DEFAULT);
        if (input != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(input, 0, input.length);
            return new BitmapDrawable(bitmap);
        } else {
            return null;
        }
    }

    /**
     * 按名称列表生成默认房间，groupId 从 1 开始
     *
     * @return List<Room>
     */
    public static List<Room> createDefalut(List<String> roomName, long userId, Context context) {
        List<Room> rooms = new ArrayList<Room>();
        // Example: names [A, B] give room A with group 1 and room B with group 2, leaving group 0
        // for the whole-house room.
        for (int i = 0; i < roomName.size(); i++) {
            Room room = new Room();
            room.setRoomName(roomName.get(i));
            room.setUserId(userId);
            room.setGroupId(i + 1);
            rooms.add(room);
        }
        return rooms;
    }

    /**
     * Same as one entry of the list version, but the caller picks the group, for example the value
     * returned by getMinGroupId.
     */
    public static Room createRoom(String roomName, long userId, int groupId) {
        Room createRoom = new Room();
        createRoom.setRoomName(roomName);
        createRoom.setUserId(userId);
        createRoom.setGroupId(groupId);
        return createRoom;
    }

    /**
     * 删除房间
     */
    public static void deleteRoom(Room room) {
        // The catch rethrows, so runInTx rolls back deletions already done and the failure
        // reaches the caller.
        DaoSessionUtils.getDaoInstance().runInTx(() -> {
            try {
                // All four lookups run before any delete, so the lists hold what the room
                // contained when the transaction started.
                List<ControllerBox> controllers = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId())).build().list();
                List<Sensor> sensors = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
                List<Scene> scenes = DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder().where(SceneDao.Properties.RoomId.eq(room.getRoomId())).build().list();
                List<BodySensor> bodySensors = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
                // Devices are removed through DeviceUtil.deleteDevice with the current network
                // state, while scenes and the room are deleted straight from the session, with the
                // room last.
                for (ControllerBox controller : controllers) {
                    DeviceUtil.deleteDevice(controller, JedverApplication.isConnectNetWork());
                }
                for (Sensor sensor : sensors) {
                    DeviceUtil.deleteDevice(sensor, JedverApplication.isConnectNetWork());
                }
                for (BodySensor bodySensor : bodySensors) {
                    DeviceUtil.deleteDevice(bodySensor, JedverApplication.isConnectNetWork());
                }
                for (Scene scene : scenes) {
                    DaoSessionUtils.getDaoInstance().delete(scene);
                }

                DaoSessionUtils.getDaoInstance().delete(room);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Draws the drawable at its intrinsic size into a bitmap, using ARGB_8888 when it is not
     * opaque so transparency is kept and RGB_565 otherwise, then PNG-compresses and Base64-encodes
     * it for byteToDrawable to read back. A drawable with no intrinsic size reports -1, and
     * Bitmap.createBitmap then throws IllegalArgumentException.
     */
    public static synchronized String drawableToByte(Drawable drawable) {

        if (drawable != null) {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            // size is only the starting buffer capacity, width times height times 4, e.g. 100 by
            // 100 gives 40000 bytes; the stream grows if the PNG needs more.
            int size = bitmap.getWidth() * bitmap.getHeight() * 4;
            // 创建一个字节数组输出流,流的大小为size
            java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(size);
            // 设置位图的压缩格式，质量为100%，并放入字节数组输出流中
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            // 将字节数组输出流转化为字节数组byte[]
            String result = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            return result;
        } else {
            return null;
        }
    }

    /**
     * Joins room ids with commas, e.g. ids 3, 7 and 9 give 3,7,9. The list must hold at least one
     * room, since an empty list throws IndexOutOfBoundsException at get(0).
     */
    public static String getDeleteIdsByRoomList(List<Room> deleteRoomList) {
        StringBuilder deleteIdsBuilder = new StringBuilder();
        deleteIdsBuilder.append(deleteRoomList.get(0).getRoomId());
        for (int i = 1; i < deleteRoomList.size(); i++) {
            deleteIdsBuilder.append("," + deleteRoomList.get(i).getRoomId());
        }
        return new String(deleteIdsBuilder);
    }

    /**
     * Marks each used group in a 63-slot table and returns the first unmarked index from 0, e.g.
     * groups 0, 1 and 3 give 2; if 0..62 are all taken it returns 63. A group outside 0..62 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int getMinGroupId(List<Room> roomList) {
        int[] exit_id = new int[63];
        for (Room room : roomList) {
            exit_id[room.getGroupId()] = 1;
        }
        for (int i = 0; i < 63; i++) {
            if (exit_id[i] == 0) {
                return i;
            }
        }
        return 63;
    }

    /**
     * Whole-house room with fixed room id 1, group 0 and a localized name, so getMinGroupId always
     * sees group 0 as taken once this room is in the list.
     */
    public static Room createDefalut(long userId, Context context) {
        Room room = new Room();
        room.setRoomId(1L);
        room.setRoomName(context.getString(R.string.whole_house));
        room.setUserId(userId);
        room.setGroupId(0);
        return room;
    }
}
