/*
 * Holds five values (an account, a code, two integer type selectors and a password string) as a
 * mutable bean with one getter and setter per field, and no checks on what is stored.
 */
package com.dorrivio.jedver.net.response;

public class AuthBody {
    private String account;//账号
    private String authCode;//验证码
    private int accountType;//账号类型
    private int authType;//身份验证
    private String pw;//密码

    public String getAccount() {
        return account;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getAuthCode() {
        return authCode;
    }

    public int getAuthType() {
        return authType;
    }

    public String getPw() {
        return pw;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public void setPw(String pw) {
        this.pw = pw;
    }

    /**
     * Builds a one-line text form with the string fields in single quotes; because it uses string
     * concatenation, a null string field appears as the text null.
     */
    @Override
    public String toString() {
        return "AuthBody{" +
                "account='" + account + '\'' +
                ", authCode='" + authCode + '\'' +
                ", accountType=" + accountType +
                ", authType=" + authType +
                ", pw='" + pw + '\'' +
                '}';
    }
}
