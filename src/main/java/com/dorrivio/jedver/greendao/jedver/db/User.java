/*
 * Holds one row of the user table: UserDao copies each field into statement parameters for inserts
 * and updates, and builds or refills instances from cursor rows by column position. The field
 * order, the field types and UserDao's column list must therefore change together. Every field is
 * a String or a nullable wrapper, and a null is stored as SQL NULL.
 */
package com.dorrivio.jedver.greendao.jedver.db;

import java.io.Serializable;

/**
 * The account, its passwords (login, network and gateway centre) and the path of its avatar picture
 * on this device (avtor).
 */
public class User extends DataBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Null until the row is inserted. UserDao.updateKeyAfterInsert then writes the new row id
     * here, and UserDao.hasKey treats null as having no key.
     */
    private Long userId;
    private String userName;
    private String password;
    private String phone;
    private String email;
    private String netPwd;
    private String centerPwd;
    private String avtor;
    /**
     * Integer rather than int, so an unset age is stored and read back as SQL NULL instead of 0.
     */
    private Integer age;
    private Integer sex;

    /**
     * The parameter order is the column order 0 to 9 that UserDao.readEntity passes values in, so
     * reordering two parameters of the same type would silently swap their values.
     */
    public User(Long userId, String userName, String password, String phone, String email, String netPwd, String centerPwd, String avtor, Integer age, Integer sex) {
        this.userId = userId;
        this.userName = userName;
        this.password = password;
        this.phone = phone;
        this.email = email;
        this.netPwd = netPwd;
        this.centerPwd = centerPwd;
        this.avtor = avtor;
        this.age = age;
        this.sex = sex;
    }

    public User() {
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNetPwd() {
        return netPwd;
    }

    public void setNetPwd(String netPwd) {
        this.netPwd = netPwd;
    }

    public String getCenterPwd() {
        return centerPwd;
    }

    public void setCenterPwd(String centerPwd) {
        this.centerPwd = centerPwd;
    }

    public String getAvtor() {
        return avtor;
    }

    public void setAvtor(String avtor) {
        this.avtor = avtor;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }
}
