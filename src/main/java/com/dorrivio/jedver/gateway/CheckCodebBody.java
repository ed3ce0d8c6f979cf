package com.dorrivio.jedver.gateway;

/**
 * Request to check a verification code: the account, the code it received and the business type
 * the code was asked for (the same bizType as in CodeBody).
 */
public class CheckCodebBody {
    private String account;
    private String authCode;
    private int bizType;

    public String getAccount() {
        return account;
    }

    public String getAuthCode() {
        return authCode;
    }

    public int getBizType() {
        return bizType;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }
}
