/*
 * Holds one row of the scene table, which SceneDao maps. sceneId is null until insert and then the
 * generated key; roomId ties the scene to a room row only by value.
 */
package com.dorrivio.jedver.greendao.jedver.db;

import java.io.Serializable;

/**
 * A scene belongs to one room; groupId is its scene number on the devices, image names its picture.
 */
public class Scene extends DataBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long sceneId;
    /**
     * Holds the room's roomId. As a primitive it is 0 when never set, and the scene table declares
     * no foreign key to room.
     */
    private long roomId;
    private String sceneName;
    /**
     * Stored NOT NULL; the table does not make it unique within a room.
     */
    private int groupId;
    /**
     * Stored as text and may be null.
     */
    private String image;

    public Scene(Long sceneId, long roomId, String sceneName, int groupId, String image) {
        this.sceneId = sceneId;
        this.roomId = roomId;
        this.sceneName = sceneName;
        this.groupId = groupId;
        this.image = image;
    }

    public Scene() {
    }

    public Long getSceneId() {
        return sceneId;
    }

    public void setSceneId(Long sceneId) {
        this.sceneId = sceneId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public String toString() {
        // Lists every field, for logging.
        return "Scene{" +
                "sceneId=" + sceneId +
                ", roomId=" + roomId +
                ", sceneName='" + sceneName + '\'' +
                ", groupId=" + groupId +
                ", image='" + image + '\'' +
                '}';
    }
}
