package com.dorrivio.jedver.greendao.jedver.db.vo;

import java.io.Serializable;

/**
 * One scene slot of a controller box: its position (sceneNum), its field name (scene, e.g. SCE3)
 * and its value.
 */
public class SceneData implements Serializable {
    private static final long serialVersionUID = 1L;
    private int sceneNum;
    private String scene;
    private String value;

    public int getSceneNum() {
        return sceneNum;
    }

    public void setSceneNum(int sceneNum) {
        this.sceneNum = sceneNum;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
