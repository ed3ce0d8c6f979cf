/*
 * Plain data holder for one user account: private fields with matching getters and setters that
 * store and return values unchanged, with no checks or defaults.
 */
package com.dorrivio.jedver.net.response;

/**
 * The account's user record as the server sends and takes it. lastLoginTime is empty until the
 * account has logged in once before.
 */
public class UserResponse {
    /**
     * A boxed Long, like Integer age and sex, stays null when never set, where a primitive field
     * would read as 0.
     */
    private Long id;
    private String account;
    private String username;
    /**
     * password, netPwd and centerPwd are three separate strings; nothing here relates them or
     * checks them against each other.
     */
    private String password;
    private String netPwd;
    private String centerPwd;
    private String phoneNumber;
    private String email;
    private Integer age;
    private Integer sex;
    /**
     * Kept as a string, not parsed into a time type, so its format is whatever the setter was
     * given.
     */
    private String lastLoginTime;

    public String getAccount() {
        return account;
    }

    public Integer getAge() {
        return age;
    }

    public String getCenterPwd() {
        return centerPwd;
    }

    public String getEmail() {
        return email;
    }

    public Long getId() {
        return id;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getNetPwd() {
        return netPwd;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Integer getSex() {
        return sex;
    }

    public String getUsername() {
        return username;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setCenterPwd(String centerPwd) {
        this.centerPwd = centerPwd;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setNetPwd(String netPwd) {
        this.netPwd = netPwd;
    }

    /**
     * Stores the value as given; passing null clears the field.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
