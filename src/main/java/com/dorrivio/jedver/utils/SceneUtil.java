/*
 * Builds, stores and removes scenes and sends scene bind and unbind commands. Every room gets the
 * same default set: setDefaultScene puts the go-home and leave-home scenes first and appends the
 * eleven from additionalScenes, each with the room's id, a group number from Contains and an empty
 * image, and createDefaultSceneByRoom inserts them. getMinGroup and getMaxGroup find a free scene
 * group within 16..63. saveSceneAd and deleteSceneAd look up the user's room by name and send a
 * group command through DeviceUtil.controllerGroupAd, and deleteSceneAd first posts a gateway
 * request over the network.
 */
package com.dorrivio.jedver.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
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

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SceneUtil {

    /**
     * Each scene takes its group number from a Contains constant, and the returned list keeps the
     * order of the blocks below.
     */
    public static List<Scene> additionalScenes(Context context, Room room) {
        List<Scene> scenes = new ArrayList<>();
        Scene scene = new Scene();
        Scene scene0 = new Scene();
        scene0.setSceneName(context.getString(R.string.str_scene_warm));
        scene0.setRoomId(room.getRoomId());
        scene0.setGroupId(Contains.WARMSCENE);
        scene0.setImage("");
        scenes.add(scene0);
        Scene scene01 = new Scene();
        scene01.setSceneName(context.getString(R.string.str_scene_cold));
        scene01.setRoomId(room.getRoomId());
        scene01.setGroupId(Contains.COLDSCENE);
        scene01.setImage("");
        scenes.add(scene01);
        Scene scene02 = new Scene();
        scene02.setSceneName(context.getString(R.string.str_scene_Reception));
        scene02.setRoomId(room.getRoomId());
        scene02.setGroupId(Contains.RECEPTIONSCENE);
        scene02.setImage("");
        scenes.add(scene02);
        Scene scene03 = new Scene();
        scene03.setSceneName(context.getString(R.string.str_scene_leisure));
        scene03.setRoomId(room.getRoomId());
        scene03.setGroupId(Contains.LEISURESCENE);
        scene03.setImage("");
        scenes.add(scene03);
        Scene scene04 = new Scene();
        scene04.setSceneName(context.getString(R.string.str_scene_movie));
        scene04.setRoomId(room.getRoomId());
        scene04.setGroupId(Contains.MOVIESCENE);
        scene04.setImage("");
        scenes.add(scene04);
        Scene scene05 = new Scene();
        scene05.setSceneName(context.getString(R.string.str_scene_eat));
        scene05.setRoomId(room.getRoomId());
        scene05.setGroupId(Contains.EATSCENE);
        scene05.setImage("");
        scenes.add(scene05);
        Scene scene06 = new Scene();
        scene06.setSceneName(context.getString(R.string.str_scene_work));
        scene06.setRoomId(room.getRoomId());
        scene06.setGroupId(Contains.WORKSCENE);
        scene06.setImage("");
        scenes.add(scene06);
        Scene scene07 = new Scene();
        scene07.setSceneName(context.getString(R.string.str_scene_sleep));
        scene07.setRoomId(room.getRoomId());
        scene07.setGroupId(Contains.SLEEPSCENE);
        scene07.setImage("");
        scenes.add(scene07);
        Scene scene08 = new Scene();
        scene08.setSceneName(context.getString(R.string.str_scene_read));
        scene08.setRoomId(room.getRoomId());
        scene08.setGroupId(Contains.READSCENE);
        scene08.setImage("");
        scenes.add(scene08);
        Scene scene09 = new Scene();
        scene09.setSceneName(context.getString(R.string.str_scene_clean));
        scene09.setRoomId(room.getRoomId());
        scene09.setGroupId(Contains.CLEANSCENE);
        scene09.setImage("");
        scenes.add(scene09);
        Scene scene010 = new Scene();
        scene010.setSceneName(context.getString(R.string.str_scene_change));
        scene010.setRoomId(room.getRoomId());
        scene010.setGroupId(Contains.CHANGESCENE);
        scene010.setImage("");
        scenes.add(scene010);
        return scenes;
    }

    /**
     * With isTransaction true all inserts run inside one runInTx, so a failure rolls back the
     * whole set; with false they are inserted one by one with no transaction opened here.
     */
    public static void createDefaultSceneByRoom(Room room, Context context, boolean isTransaction) {
        List<Scene> scenes = setDefaultScene(context, room);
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

    /**
     * Each room gets its own transaction, so a failure on a later room leaves the scenes of
     * earlier rooms saved.
     */
    public static void createDefaultSceneByRoomList(List<Room> rooms, Context context) {
        for (Room room : rooms) {
            createDefaultSceneByRoom(room, context, true);
        }
    }

    /**
     * Splits on double quotes and reads name and value pairs: text {"a":"1","b":"2"} splits into
     * {, a, :, 1, comma, b, :, 2, }, so indices 1 and 3 give name a and value 1, and indices 5 and
     * 7 give b and 2. A name with no value piece after it is never added.
     */
    public static List<SceneData> createSceneData(String s) {
        String s1[] = s.split("\"");
        List<SceneData> sceneDatas = new ArrayList<>();
        SceneData sceneData = new SceneData();

        for (int i = 0; i < s1.length; i++) {
            int imod = i % 4;
            if (imod == 1) {
                sceneData = new SceneData();
                // sceneNum counts the pairs: indices 1, 5 and 9 give 0, 1 and 2.
                sceneData.setSceneNum(i / 4);
                sceneData.setScene(s1[i]);
            } else if (imod == 3) {
                sceneData.setValue(s1[i]);
                sceneDatas.add(sceneData);
            }
        }
        return sceneDatas;
    }

    /**
     * Deletes every scene with the room's id, not just the defaults; the query runs before any
     * transaction is opened.
     */
    public static void deleteDefaultSceneByRoom(Room room, boolean isTransaction) {
        List<Scene> scenes = DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder().where(SceneDao.Properties.RoomId.eq(room.getRoomId())).build().list();
        if (isTransaction) {
            DaoSessionUtils.getDaoInstance().runInTx(() -> {
                for (Scene scene : scenes
                ) {
                    DaoSessionUtils.getDaoInstance().getSceneDao().delete(scene);
                }
            });
        } else {
            for (Scene scene : scenes
            ) {
                DaoSessionUtils.getDaoInstance().getSceneDao().delete(scene);
            }
        }

    }

    public static void deleteSceneAd(String roomName, Scene currScene, BluetoothAdapter adapter) {
        User user = DaoSessionUtils.getDaoInstance().getUserDao().load(JedverApplication.getUserUtil().getUserId());
        // unique() returns null when no room of this user has the name, and getGroupId then throws
        // NullPointerException; it throws DaoException when several rooms share the name.
        Room curr_room = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.RoomName.eq(roomName)).where(RoomDao.Properties.UserId.eq(user.getUserId())).build().unique();
        int curr_Room_num = curr_room.getGroupId();
        int[] password = DeviceUtil.byte2int(DeviceUtil.asc2Hex(user.getNetPwd()));
        int addr = DeviceUtil.createAddr(0, 2, 0);
        // 0xFA：解绑场景
        int[] cmd = {Integer.parseInt("FA", 16), currScene.getGroupId(), 0, 0, 0};
        ControlKeys controlKeys = new ControlKeys();
        controlKeys.setRoomGroup(curr_Room_num);
        controlKeys.setSceneGroup(currScene.getGroupId());
        HashMap map = new HashMap<>();
        map.put("controlKeys", controlKeys);
        // The gateway command carries the room group and scene group inside a controlKeys map
        // entry.
        String str = GateWayUtil.createAdCmd(138, 4, map);

        String token = JedverApplication.getToken();


        // The request runs on the application's task executor with empty success and error
        // handlers, so its result is ignored and the local command below is sent without waiting
        // for it.
        RequestFactory.getRequest(RequestService.class).sendCmd(token, 1281, true, str)

                .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                .subscribe(responseBody -> {

                }, throwable -> {

                });
        DeviceUtil.controllerGroupAd(adapter, password, addr, 0, curr_Room_num, cmd);
    }

    /**
     * Marks scene groups in 16..63, then scans down from 63 and returns the highest free one, e.g.
     * 62 and 63 taken gives 61; 42 comes back only when all of 16..63 are taken. Groups below 16
     * are ignored, and a null group id throws NullPointerException at intValue.
     */
    public static int getMaxGroup(List<Scene> sceneList) {

        int group_id[] = new int[64];
        int max_groupid = 42;
        for (int i = 0; i < sceneList.size(); i++) {
            // The inner loop only checks the range: it marks group_id[g] when 16 <= g < 64.
            for (int j = 16; j < 64; j++) {
                if (sceneList.get(i).getGroupId().intValue() == j) {
                    group_id[j] = 1;
                    break;
                }
            }
        }

        for (int i = 63; i >= 16; i--) {
            if (group_id[i] == 0) {
                max_groupid = i;
                break;
            }
        }
        return max_groupid;
    }

    /**
     * Same marking as getMaxGroup, but scans up from 16 and returns the lowest free group, e.g. 16
     * and 17 taken gives 18; 62 comes back when all of 16..63 are taken.
     */
    public static int getMinGroup(List<Scene> sceneList) {
        int group_id[] = new int[64];
        int min_groupid = 62;
        for (int i = 0; i < sceneList.size(); i++) {
            for (int j = 16; j < 64; j++) {
                if (sceneList.get(i).getGroupId().intValue() == j) {
                    group_id[j] = 1;
                    break;
                }
            }
        }

        for (int i = 16; i < 64; i++) {
            if (group_id[i] == 0) {
                min_groupid = i;
                break;
            }
        }
        return min_groupid;
    }

    /**
     * An empty path, goHome, a missing file or a failed load gives the leisure drawable, and
     * leaveHome gives the dinner drawable. mutate() lets a caller change tint or alpha without
     * touching other users of the shared resource drawable.
     */
    public static Drawable getSceneImage(String imagePath) {
        if (StringUtil.isEmpty(imagePath)) {
            return JedverApplication.getApplication().getResources().getDrawable(R.drawable.btn_scene_leisure).mutate();
        }
        switch (imagePath) {

            case "goHome":
                return JedverApplication.getApplication().getResources().getDrawable(R.drawable.btn_scene_leisure).mutate();
            case "leaveHome":
                return JedverApplication.getApplication().getResources().getDrawable(R.drawable.btn_scene_dinner).mutate();
            default:
                File file = new File(imagePath);
                if (file.exists()) {
                    Bitmap bitmap = null;
                    try {
                        bitmap = Uri2Bitmap.getBitmapFormUri(JedverApplication.getApplication(), Uri.fromFile(file));
                    } catch (IOException e) {
                        e.printStackTrace();
                        return JedverApplication.getApplication().getResources().getDrawable(R.drawable.btn_scene_leisure).mutate();
                    }
                    // The file's recorded rotation is applied so photos show upright.
                    int degree = Uri2Bitmap.getBitmapDegree(imagePath);
                    bitmap = Uri2Bitmap.rotateBitmapByDegree(bitmap, degree);
                    Drawable drawable = new BitmapDrawable(bitmap);
                    return drawable;
                } else {
                    return JedverApplication.getApplication().getResources().getDrawable(R.drawable.btn_scene_leisure).mutate();
                }
        }
    }

    /**
     * Unlike deleteSceneAd it takes the user from the caller and sends only the local group
     * command, with no gateway request; the room lookup follows the same unique() rules.
     */
    public static void saveSceneAd(User user, String roomName, Scene scene, BluetoothAdapter adapter) {
        Room room = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.RoomName.eq(roomName)).where(RoomDao.Properties.UserId.eq(user.getUserId())).build().unique();
        int[] password = DeviceUtil.byte2int(DeviceUtil.asc2Hex(user.getNetPwd()));
        int addr = DeviceUtil.createAddr(0, 2, 0);
        // 0xF8：绑定场景
        int[] cmd = {Integer.parseInt("F8", 16), scene.getGroupId(), 0, 0, 0};
        int currRoomNum = room.getGroupId();
        DeviceUtil.controllerGroupAd(adapter, password, addr, 0, currRoomNum, cmd);
    }

    /**
     * 获取初始化的场景
     */
    public static List<Scene> setDefaultScene(Context context, Room room) {
        List<Scene> scenes = new ArrayList<>();
        Scene scene = new Scene();
        scene.setSceneName(context.getString(R.string.str_scene_go_home));
        scene.setRoomId(room.getRoomId());
        scene.setGroupId(Contains.GOHOMESCENE);
        scene.setImage("");
        scenes.add(scene);
        Scene leave_scene = new Scene();
        leave_scene.setSceneName(context.getString(R.string.str_scene_leave_home));
        leave_scene.setRoomId(room.getRoomId());
        leave_scene.setGroupId(Contains.LEAVEHOMESCENE);
        leave_scene.setImage("");
        scenes.add(leave_scene);
        scenes.addAll(additionalScenes(context, room));
        return scenes;
    }

    /**
     * True for groups 0..11 and for 63; getMinGroup and getMaxGroup search only 16..63.
     */
    public static boolean isDefaultScene(int groupId) {
        return groupId == 0 || groupId == 63
                || groupId == 1 || groupId == 2
                || groupId == 3 || groupId == 4 || groupId == 5
                || groupId == 6 || groupId == 7 || groupId == 8
                || groupId == 9 || groupId == 10 || groupId == 11;
    }
}
