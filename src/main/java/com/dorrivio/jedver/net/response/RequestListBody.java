package com.dorrivio.jedver.net.response;

import java.util.List;

/**
 * Request body that carries a list of records under "data".
 */
public class RequestListBody<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
