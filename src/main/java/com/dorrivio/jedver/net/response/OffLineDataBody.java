/*
 * Holds a record of five values (a long t, the log text, an integer log type, an object type
 * string and a long fakeId) with a getter and setter for each, all shown together by toString.
 */
package com.dorrivio.jedver.net.response;

public class OffLineDataBody {
    private long t;
    private String log;
    private int logType;
    private String objType;
    private long fakeId;

    public long getFakeId() {
        return fakeId;
    }

    public String getLog() {
        return log;
    }

    public int getLogType() {
        return logType;
    }

    public String getObjType() {
        return objType;
    }

    public long getT() {
        return t;
    }

    public void setFakeId(long fakeId) {
        this.fakeId = fakeId;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }

    /**
     * The parameter is named objectType, but it is written to objType, the field that getObjType
     * and toString read.
     */
    public void setObjType(String objectType) {
        this.objType = objectType;
    }

    public void setT(long t) {
        this.t = t;
    }

    @Override
    public String toString() {
        return "OffLineDataBody{" +
                "t=" + t +
                ", log='" + log + '\'' +
                ", logType=" + logType +
                ", objType='" + objType + '\'' +
                ", fakeId=" + fakeId +
                '}';
    }
}
