/*
 * Groups RDDevice entries under an id. ds starts as an empty ArrayList. getDs returns that list
 * itself, and setDs replaces it, null included.
 */
package com.dorrivio.jedver.gateway;

import java.util.ArrayList;
import java.util.List;

public class RDPkg {

    private String id;

    /**
     * 设备列表
     */
    private List<RDDevice> ds = new ArrayList<>();

    public List<RDDevice> getDs() {
        return ds;
    }

    public String getId() {
        return id;
    }

    public void setDs(List<RDDevice> ds) {
        this.ds = ds;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "RDPkg{" +
                "id='" + id + '\'' +
                ", ds=" + ds +
                '}';
    }
}
