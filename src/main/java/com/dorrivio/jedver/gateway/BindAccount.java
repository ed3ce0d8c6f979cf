/*
 * Holds four mutable values, three strings and one int, each with a plain getter and setter that
 * does no checks, so any value, null included, is stored exactly as given.
 */
package com.dorrivio.jedver.gateway;

public class BindAccount {
    private String account;
    private String authCode;
    private String bind;
    /**
     * Reads as 0 until setBindType is called, because an int field cannot be null.
     */
    private int bindType;

    public String getAccount() {
        return account;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getBind() {
        return bind;
    }

    public int getBindType() {
        return bindType;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setBind(String bind) {
        this.bind = bind;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }
}
