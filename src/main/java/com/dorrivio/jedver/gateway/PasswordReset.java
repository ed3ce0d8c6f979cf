/*
 * Holds the fields for a password reset: account, account type, auth type, auth code, and the two
 * strings pw and pw_0. There is no validation, and each field is only read or written through its
 * getter and setter.
 */
package com.dorrivio.jedver.gateway;

public class PasswordReset {
  private String account;
  private int accountType;
  private int authType;
  private String authCode;
  private String pw;
  /**
   * Until they are set, the String fields stay null and the int fields stay 0.
   */
  private String pw_0;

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

  public String getPw_0() {
    return pw_0;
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

  public void setPw_0(String pw_0) {
    this.pw_0 = pw_0;
  }
}
