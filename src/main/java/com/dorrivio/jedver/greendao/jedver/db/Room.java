/*
 * Holds one row of the room table, which RoomDao maps field by field. roomId is null until the
 * object is inserted and then carries the generated key; the other fields are written as they
 * stand.
 */
package com.dorrivio.jedver.greendao.jedver.db;

import java.io.Serializable;

/**
 * A room (space) of the user. groupId 0 is the whole-house room; the other rooms take the next free
 * group id.
 */
public class Room extends DataBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Primary key; RoomDao sets it from the row id after an insert.
     */
    private Long roomId;
    private String roomName;
    /**
     * Stored NOT NULL, so a Room whose userId was never set is saved with 0.
     */
    private long userId;
    /**
     * The room table puts no unique constraint on this value, for a user or otherwise.
     */
    private int groupId;
    /**
     * Both times are kept as text; the table stores whatever string is set, or NULL.
     */
    private String createTime;
    private String updateTime;

    public Room(Long roomId, String roomName, long userId, int groupId, String createTime, String updateTime) {
        this.roomId = roomId;
        this.roomName = roomName;
        this.userId = userId;
        this.groupId = groupId;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public Room() {
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Lists every field, for logging.
        return "Room{" +
                "roomId=" + roomId +
                ", roomName='" + roomName + '\'' +
                ", userId=" + userId +
                ", groupId=" + groupId +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
