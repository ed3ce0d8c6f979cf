package com.dorrivio.jedver.net.response;

/**
 * Request for a verification code. accountType: 1 phone, 2 e-mail. bizType: 1 register, 2 log in,
 * 3 verify the account (change binding), 4 reset the password.
 */
public class CodeBody {
    private String account;
    private int accountType;
    private int bizType;

    public String getAccount() {
        return account;
    }

    public int getAccountType() {
        return accountType;
    }

    public int getBizType() {
        return bizType;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }
}
