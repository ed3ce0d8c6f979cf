/*
 * Builds Room records and converts room images between Drawable and Base64 PNG text. Default rooms
 * take group ids from 1 upward, while the whole-house room is fixed at id 1 and group 0.
 * getMinGroupId finds the lowest free group in 0..63. deleteRoom clears a room's controller boxes,
 * sensors, body sensors and scenes inside one greenDAO transaction, then removes the room, passing
 * each device to DeviceUtil.deleteDevice with the current network flag.
 */
package com.dorrivio.jedver.utils.model;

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

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class RoomUtil {
    /**
     * Base64 string to Drawable
     * */
    public static synchronized Drawable byteToDrawable(String base64){
        // Base64.DEFAULT decoding throws IllegalArgumentException on malformed text, so only
        // well-formed Base64 reaches BitmapFactory.
        byte[] bytes = Base64.decode(base64.getBytes(),Base64.DEFAULT);
        if (bytes != null) {
            final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            return new BitmapDrawable(bitmap);
        } else {
            return null;
        }
    }

    /**
     * 创建默认房间
     *
     **/
    public static List<Room> createDefalut(List<String> roomsName,long userId, Context context){
        List<Room> rooms = new ArrayList<Room>();
        // Group ids start at 1 because 0 belongs to the whole-house room; names ["A", "B"] give
        // groups 1 and 2, and no room id is set here.
        for (int i = 0; i < roomsName.size(); i++) {
            Room room = new Room();
            room.setRoomName(roomsName.get(i));
            room.setUserId(userId);
            room.setGroupId(i + 1);
            rooms.add(room);
        }
        return rooms;
    }

    /**
     * 创建房间
     */
    public static Room createRoom(String name, long userId, int groupId) {
        Room room = new Room();
        room.setRoomName(name);
        room.setUserId(userId);
        room.setGroupId(groupId);
        return room;
    }

    /**
     * Drawable to Base64 string
     * */
    public static synchronized String drawableToByte(Drawable drawable) {
        if (drawable != null) {
            // Non-opaque drawables get ARGB_8888 so transparency survives; opaque ones use the
            // 2-byte RGB_565. A drawable without an intrinsic size reports -1, which createBitmap
            // rejects, so width and height must be positive.
            Bitmap bitmap = Bitmap.createBitmap(
                    // 取drawable的颜色格式
                    drawable.getIntrinsicWidth(),

                    drawable.getIntrinsicHeight(),

                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888

                            : Bitmap.Config.RGB_565);
            // 建立对应bitmap的画布
            Canvas canvas = new Canvas(bitmap);
            // Bounds must match the bitmap so draw() fills it exactly rather than drawing into
            // whatever bounds the drawable already had.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            // 把drawable内容画到画布中
            drawable.draw(canvas);

            // Four bytes per pixel is only the starting buffer capacity; the stream grows as
            // needed. PNG is lossless, so the quality value 100 has no effect.
            int size = bitmap.getWidth() * bitmap.getHeight() * 4;
            // 创建一个字节数组输出流,流的大小为size
            ByteArrayOutputStream baos = new ByteArrayOutputStream(size);
            // 设置位图的压缩格式，质量为100%，并放入字节数组输出流中
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            // Base64.DEFAULT inserts line breaks, which byteToDrawable's DEFAULT decoding accepts.
            String str = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            return str;
        } else {
            return null;
        }
    }

    /**
     * Joins room ids with commas, e.g. ids 3, 5, 8 give "3,5,8". The list must not be empty,
     * because the first id is read before the loop.
     */
    public static String getDeleteIdsByRoomList(List<Room> roomList) {
        StringBuilder sb = new StringBuilder();
        sb.append(roomList.get(0).getRoomId());
        for (int i = 1; i < roomList.size(); i++) {
            sb.append("," + roomList.get(i).getRoomId());
        }
        return sb.toString();
    }

    /**
     * 获取房间最小分组号
     */
    public static int getMinGroupId(List<Room> rooms) {
        // Each slot marks a used group; a group id outside 0..63 throws
        // ArrayIndexOutOfBoundsException.
        int[] groupId = new int[64];
        for (Room room : rooms) {
            groupId[room.getGroupId()] = 1;
        }
        // Returns the lowest unused group: rooms in groups 0, 1 and 3 yield 2. With all 64 slots
        // taken it returns 63.
        for (int i = 0; i < 64; i++) {
            if (groupId[i] == 0) {
                return i;
            }
        }
        return 63;
    }

    public static void deleteRoom(Room room) {

        // All four lists are read before anything is deleted. Devices go first, then scenes, and
        // the room itself last. Exceptions are rethrown from the body, so runInTx rolls back and
        // the caller sees the failure.
        DaoSessionUtils.getDaoInstance().runInTx(() -> {
            // The lambda is a Runnable and cannot throw checked exceptions, so the catch below
            // wraps them in RuntimeException to let them escape runInTx.
            try {
                List<ControllerBox> controllerBoxes = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                        .where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId())).build().list();
                List<Sensor> sensors = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder()
                        .where(SensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
                List<Scene> scenes = DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder()
                        .where(SceneDao.Properties.RoomId.eq(room.getRoomId())).build().list();
                List<BodySensor> bodySensors = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder()
                        .where(BodySensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
                for (ControllerBox controllerBox : controllerBoxes) {
                    DeviceUtil.deleteDevice(controllerBox, JedverApplication.isConnectNetWork());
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
                throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
            }
        });
    }

    /**
     * 创建全屋
     */
    public static Room createDefalut(long userId, Context context) {
        // The whole-house room takes room id 1 and group 0, the slot the list overload of
        // createDefalut leaves free; its name comes from the localized whole_house string.
        Room room = new Room();
        room.setRoomId(1L);
        room.setRoomName(context.getString(R.string.whole_house));
        room.setUserId(userId);
        room.setGroupId(0);
        return room;
    }
}
