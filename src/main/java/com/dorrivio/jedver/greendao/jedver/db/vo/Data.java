package com.dorrivio.jedver.greendao.jedver.db.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * The rooms a device list shows, each with its devices, in the order they were added. Adapters read
 * roomList directly.
 */
public class Data {
    public List<RoomList> roomList = new ArrayList<>();

    public void addData(RoomList room) {
        roomList.add(room);
    }

    public List<RoomList> getRoomList() {
        return roomList;
    }
}
