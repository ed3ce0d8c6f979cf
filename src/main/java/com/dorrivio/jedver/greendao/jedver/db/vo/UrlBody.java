/*
 * Serializable holder for one URL string.
 */
package com.dorrivio.jedver.greendao.jedver.db.vo;

import java.io.Serializable;

/**
 * Request body that carries one URL.
 */
public class UrlBody implements Serializable {
    /**
     * Fixed, so Java serialization does not derive a new id from the class shape.
     */
    private static final long serialVersionUID = 1L;
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
