/*
 * Builds, stores and signals scenes for rooms. setDefaultScene makes thirteen Scene records per
 * room: go-home, leave-home and eleven from additionalScenes, each with its group from Contains.
 * The create and delete helpers write or remove them through the greenDAO session, optionally
 * inside one transaction, and new custom scenes take free group numbers in 20..63 from getMinGroup
 * or getMaxGroup. saveSceneAd and deleteSceneAd look up the room group and send a five-value
 * command over Bluetooth; deletion also posts a gateway command. createSceneData parses a quoted
 * scene string, and getSceneImage turns a stored image key or file path into a Drawable.
 */
package com.dorrivio.jedver.utils.model;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.config.device.Contains;
import com.dorrivio.jedver.gateway.ControlKeys;
import com.dorrivio.jedver.gateway.GateWayUtil;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.SceneDao;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.greendao.jedver.db.vo.SceneData;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.utils.common.StringUtil;
import com.dorrivio.jedver.utils.ui.Uri2Bitmap;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneUtil {
    /*** 创建一个房间的默认场景 */
    public static List<Scene> setDefaultScene(Context context, Room room) {
        // Scenes are returned unsaved; each copies room.getRoomId() when built, so the room's id
        // must be set before this call.
        List<Scene> sceneList = new ArrayList<Scene>();
        Scene room_scene = new Scene();

        room_scene.setSceneName(context.getString(R.string.str_scene_go_home));
        room_scene.setRoomId(room.getRoomId());
        room_scene.setGroupId(Contains.GOHOMESCENE);
        room_scene.setImage("goHome");
        sceneList.add(room_scene);


        Scene room_scene1 = new Scene();

        room_scene1.setSceneName(context.getString(R.string.str_scene_leave_home));
        room_scene1.setRoomId(room.getRoomId());
        room_scene1.setGroupId(Contains.LEAVEHOMESCENE);
        room_scene1.setImage("leaveHome");
        sceneList.add(room_scene1);
        // The list order is go-home, leave-home, then the eleven scenes in additionalScenes'
        // order.
        sceneList.addAll(additionalScenes(context, room));
        return sceneList;

    }

    /**
     * @param isTransaction 是否需要开启事务
     */
    public static void deleteDefaultSceneByRoom(Room room, boolean isTransaction) {
        // The query runs outside any transaction. With isTransaction the deletes run in one
        // runInTx and commit or roll back together; otherwise each delete commits on its own. The
        // match is on room id alone, so the room's custom scenes are removed too.
        List<Scene> scenes = DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder()
                .where(SceneDao.Properties.RoomId.eq(room.getRoomId())).build().list();

        if (isTransaction) {
            DaoSessionUtils.getDaoInstance().runInTx(() -> {
                for (Scene scene : scenes) {
                    DaoSessionUtils.getDaoInstance().getSceneDao().delete(scene);
                }
            });
        } else {
            for (Scene scene : scenes) {
                DaoSessionUtils.getDaoInstance().getSceneDao().delete(scene);
            }
        }
    }

    public static void createDefaultSceneByRoom(Room room, Context context, boolean isTransaction) {
        List<Scene> scenes = SceneUtil.setDefaultScene(context, room);
        // Same choice as deleteDefaultSceneByRoom: true makes the thirteen inserts all-or-nothing,
        // false commits each insert separately.
        if (isTransaction) {
            DaoSessionUtils.getDaoInstance().runInTx(() -> {
                for (int i = 0; i < scenes.size(); i++) {
                    DaoSessionUtils.getDaoInstance().insert(scenes.get(i));
                }
            });
        } else {
            for (int i = 0; i < scenes.size(); i++) {
                DaoSessionUtils.getDaoInstance().insert(scenes.get(i));
            }
        }
    }

    // 创建默认分组场景
    public static void createDefaultSceneByRoomList(List<Room> rooms, Context context) {
        // Each room gets its own transaction, so if one room's inserts fail, the scenes of earlier
        // rooms stay committed and the exception ends the loop.
        for (Room room : rooms) {
            createDefaultSceneByRoom(room, context, true);
        }
    }

    /**
     * 判断是否为默认场景
     */
    public static boolean isDefaultScene(int groupId) {
        // Groups 0 through 11 and 63 count as default; 12 to 62 do not, and the custom range used
        // by getMinGroup and getMaxGroup starts at 20.
        return groupId == 0 || groupId == 63
                || groupId == 1 || groupId == 2 || groupId == 3
                || groupId == 4 || groupId == 5 || groupId == 6
                || groupId == 7 || groupId == 8 || groupId == 9
                || groupId == 10 || groupId == 11;
    }

    /**
     * 获取场景的最大组号
     */
    public static int getMaxGroup(List<Scene> scenes) {
        // Only group ids 20..63 are marked; lower or out-of-range ids are skipped, so they cannot
        // cause an index error.
        int[] groupId = new int[64];
        for (int i = 0; i < scenes.size(); i++) {
            for (int j = 20; j < 64; j++) {
                if (scenes.get(i).getGroupId() == j) {
                    groupId[j] = 1;
                    break;
                }
            }
        }
        // Scans down from 63 and returns the highest free group: scenes in 63 and 62 give 61. When
        // all 44 groups from 20 to 63 are used, it returns 42.
        for (int i = 63; i >= 20; i--) {
            if (groupId[i] == 0) {
                return i;
            }
        }
        return 42;
    }

    /**
     * Builds eleven unsaved scenes for the room, each named from a string resource and given its
     * Contains group and the "leaveHome" image key.
     */
    public static List<Scene> additionalScenes(Context context, Room room) {
        List<Scene> scenes = new ArrayList<>();
        Scene scene = new Scene();
        Scene scene1 = new Scene();
        scene1.setSceneName(context.getString(R.string.str_scene_warm));
        scene1.setRoomId(room.getRoomId());
        scene1.setGroupId(Contains.WARMSCENE);
        scene1.setImage("leaveHome");
        scenes.add(scene1);

        Scene scene2 = new Scene();
        scene2.setSceneName(context.getString(R.string.str_scene_cold));
        scene2.setRoomId(room.getRoomId());
        scene2.setGroupId(Contains.COLDSCENE);
        scene2.setImage("leaveHome");
        scenes.add(scene2);

        Scene scene3 = new Scene();
        scene3.setSceneName(context.getString(R.string.str_scene_Reception));
        scene3.setRoomId(room.getRoomId());
        scene3.setGroupId(Contains.RECEPTIONSCENE);
        scene3.setImage("leaveHome");
        scenes.add(scene3);

        Scene scene4 = new Scene();
        scene4.setSceneName(context.getString(R.string.str_scene_leisure));
        scene4.setRoomId(room.getRoomId());
        scene4.setGroupId(Contains.LEISURESCENE);
        scene4.setImage("leaveHome");
        scenes.add(scene4);
        Scene scene5 = new Scene();
        scene5.setSceneName(context.getString(R.string.str_scene_movie));
        scene5.setRoomId(room.getRoomId());
        scene5.setGroupId(Contains.MOVIESCENE);
        scene5.setImage("leaveHome");
        scenes.add(scene5);
        Scene scene6 = new Scene();
        scene6.setSceneName(context.getString(R.string.str_scene_eat));
        scene6.setRoomId(room.getRoomId());
        scene6.setGroupId(Contains.EATSCENE);
        scene6.setImage("leaveHome");
        scenes.add(scene6);
        Scene scene7 = new Scene();
        scene7.setSceneName(context.getString(R.string.str_scene_work));
        scene7.setRoomId(room.getRoomId());
        scene7.setGroupId(Contains.WORKSCENE);
        scene7.setImage("leaveHome");
        scenes.add(scene7);
        Scene scene8 = new Scene();
        scene8.setSceneName(context.getString(R.string.str_scene_sleep));
        scene8.setRoomId(room.getRoomId());
        scene8.setGroupId(Contains.SLEEPSCENE);
        scene8.setImage("leaveHome");
        scenes.add(scene8);
        Scene scene9 = new Scene();
        scene9.setSceneName(context.getString(R.string.str_scene_read));
        scene9.setRoomId(room.getRoomId());
        scene9.setGroupId(Contains.READSCENE);
        scene9.setImage("leaveHome");
        scenes.add(scene9);
        Scene scene10 = new Scene();
        scene10.setSceneName(context.getString(R.string.str_scene_clean));
        scene10.setRoomId(room.getRoomId());
        scene10.setGroupId(Contains.CLEANSCENE);
        scene10.setImage("leaveHome");
        scenes.add(scene10);
        Scene scene11 = new Scene();
        scene11.setSceneName(context.getString(R.string.str_scene_change));
        scene11.setRoomId(room.getRoomId());
        scene11.setGroupId(Contains.CHANGESCENE);
        scene11.setImage("leaveHome");
        scenes.add(scene11);
        return scenes;

    }

    public static String getSceneImageByName(String name) {
        // A null name throws NullPointerException in the String switch. Only the second literal
        // maps to "goHome"; the first literal and any other name give "leaveHome".
        switch (name) {
            case "离家":
                return "leaveHome";
            case "回家":
                return "goHome";
            default:
                return "leaveHome";
        }
    }

    public static void saveSceneAd(User user, String roomName, Scene scene,
                                   BluetoothAdapter mBluetoothAdapter) {
        // The room name must match exactly one room of this user. With none, unique() returns null
        // and getGroupId() throws.
        int roomGroup = DaoSessionUtils.getDaoInstance()
                .getRoomDao()
                .queryBuilder()
                .where(RoomDao.Properties.RoomName.eq(roomName))
                .where(RoomDao.Properties.UserId.eq(user.getUserId()))
                .build()
                .unique().getGroupId();
        // The network password passes through DeviceUtil.asc2Hex and then byte2int to form the int
        // codes for the advertisement.
        int[] codes = DeviceUtil.byte2int(DeviceUtil.asc2Hex(user.getNetPwd()));
        int dstAddr = DeviceUtil.createAddr(0, 2, 0);
        int dstCode = 0;
        // The payload is 0xF8 (248), the scene group and three zeros, with the room group passed
        // separately. deleteSceneAd builds the same shape with 0xFA (250), so the two differ only
        // in this first value.
        int index = Integer.parseInt("F8", 16);
        int[] senDatas = new int[]{index, scene.getGroupId(), 0, 0, 0};
        DeviceUtil.controllerGroupAd(mBluetoothAdapter, codes, dstAddr, dstCode, roomGroup,
                senDatas);
    }

    /**
     * 删除场景
     *
     * @param roomName
     * @param scene
     */
    public static void deleteSceneAd(String roomName, Scene scene,
                                     BluetoothAdapter mBluetoothAdapter) {
        // The user comes from the id stored by UserUtil, which falls back to 1 when none was
        // saved; load() returns null for an unknown id, and the lookup below then throws.
        User user = DaoSessionUtils.getDaoInstance()
                .getUserDao().load(JedverApplication.getUserUtil()
                        .getUserId());
        int roomGroup = DaoSessionUtils.getDaoInstance()
                .getRoomDao()
                .queryBuilder()
                .where(RoomDao.Properties.RoomName.eq(roomName))
                .where(RoomDao.Properties.UserId.eq(user.getUserId()))
                .build()
                .unique().getGroupId();
        int[] mynetpwd = DeviceUtil.byte2int(DeviceUtil.asc2Hex(user.getNetPwd()));
        int dstAddr = DeviceUtil.createAddr(0, 2, 0);
        int[] senDatas = new int[]{Integer.parseInt("FA", 16),
                scene.getGroupId(), 0, 0, 0};
        // ControlKeys carries the room and scene groups to GateWayUtil.createAdCmd under the map
        // key "controlKeys".
        ControlKeys controlKeys = new ControlKeys();
        controlKeys.setRoomGroup(roomGroup);
        controlKeys.setSceneGroup(scene.getGroupId());
        Map<String, Object> map = new HashMap<>();
        map.put("controlKeys", controlKeys);
        // The gateway request runs on FULL_TASK_EXECUTOR with empty handlers, so its response and
        // any error are discarded. The Bluetooth advertisement below is sent at once, without
        // waiting for it.
        RequestFactory.getRequest(RequestService.class).sendCmd(JedverApplication.getToken(), 1281, true
                , GateWayUtil.createAdCmd(0x8a, 4, map)
        ).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                .subscribe(resPonseData -> {

                }, throwable -> {

                });
        DeviceUtil.controllerGroupAd(mBluetoothAdapter, mynetpwd, dstAddr, 0, roomGroup,
                senDatas);
    }

    public static int getMinGroup(List<Scene> scenes) {
        int[] groupId = new int[64];
        for (int i = 0; i < scenes.size(); i++) {
            for (int j = 20; j < 64; j++) {
                if (scenes.get(i).getGroupId() == j) {
                    groupId[j] = 1;
                    break;
                }
            }
        }
        // Scans up from 20 and returns the lowest free group: scenes in 20 and 21 give 22. When
        // 20..63 are all used, it returns 62.
        for (int i = 20; i < 64; i++) {
            if (groupId[i] == 0) {
                return i;
            }
        }
        return 62;
    }

    // 按引号拆分，每四段中第二段为场景、第四段为值
    public static List<SceneData> createSceneData(String scene) {
        // For {"a":"1","b":"2"} the split gives pieces '{' 'a' ':' '1' ',' 'b' ':' '2' '}'.
        // Indices 1 and 3 make scene a with value 1 and number 1/4 = 0; indices 5 and 7 make b
        // with value 2 and number 1. A name with no following value piece is never added.
        String[] rows = scene.split("\"");
        List<SceneData> list = new ArrayList<>();
        SceneData sceneData = new SceneData();
        for (int i = 0; i < rows.length; i++) {
            if (i % 4 == 1) {
                sceneData = new SceneData();
                sceneData.setSceneNum(i / 4);
                sceneData.setScene(rows[i]);
            }
            if (i % 4 == 3) {
                sceneData.setValue(rows[i]);
                list.add(sceneData);
            }
        }
        return list;
    }

    public static Drawable getSceneImage(String image) {
        // Every ContextCompat drawable here is mutate()d, so changing its tint or alpha does not
        // alter other users of the same resource.
        if (StringUtil.isEmpty(image)) {
            return ContextCompat.getDrawable(JedverApplication.getApplication().getApplicationContext(),
                    R.mipmap.btn_scene_leisure).mutate();
        }
        // Keys other than "goHome" and "leaveHome" are treated as file paths. A missing file or an
        // IOException falls back to the btn_scene_leisure icon, as does an empty key.
        switch (image) {
            case "goHome":
                return ContextCompat.getDrawable(JedverApplication.getApplication().getApplicationContext(),
                        R.mipmap.btn_scene_leisure).mutate();
            case "leaveHome":
                return ContextCompat.getDrawable(JedverApplication.getApplication().getApplicationContext(),
                        R.mipmap.btn_scene_dinner).mutate();
            default:
                File file = new File(image);
                if (file.exists()) {
                    Bitmap bitmap = null;
                    try {
                        bitmap = Uri2Bitmap.getBitmapFormUri(JedverApplication.getApplication(), Uri.fromFile(file));
                    } catch (IOException e) {
                        e.printStackTrace();
                        return ContextCompat.getDrawable(JedverApplication.getApplication().getApplicationContext(),
                                R.mipmap.btn_scene_leisure).mutate();
                    }
                    // The loaded bitmap is rotated by the angle Uri2Bitmap.getBitmapDegree reports
                    // for the same path before it is wrapped.
                    Bitmap mBitmap = Uri2Bitmap.rotateBitmapByDegree(bitmap, Uri2Bitmap.getBitmapDegree(image));

                    return new BitmapDrawable(mBitmap);
                } else {
                    return ContextCompat.getDrawable(JedverApplication.getApplication().getApplicationContext(),
                            R.mipmap.btn_scene_leisure).mutate();
                }
        }
    }
}
