package com.dorrivio.jedver.greendao.jedver.db;

import java.io.Serializable;

/**
 * A change made while offline, kept until it is uploaded: data is the changed object as JSON,
 * operateType the operation, modelType the kind of object (see OffDataUtil) and fakeId its local id.
 */
public class OffData extends DataBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private long time;
    private String data;
    private int operateType;
    private int modelType;
    private long fakeId;

    public OffData(Long id, long time, String data, int operateType, int modelType, long fakeId) {
        this.id = id;
        this.time = time;
        this.data = data;
        this.operateType = operateType;
        this.modelType = modelType;
        this.fakeId = fakeId;
    }

    public OffData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public long getFakeId() {
        return fakeId;
    }

    public void setFakeId(long fakeId) {
        this.fakeId = fakeId;
    }
}
