package com.dorrivio.jedver.net.response;

import java.util.List;

/**
 * Reply data that carries a list of records under "list".
 */
public class ListResponseData<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
