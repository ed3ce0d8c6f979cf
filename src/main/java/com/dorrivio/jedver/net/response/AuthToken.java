package com.dorrivio.jedver.net.response;

/**
 * Reply data of a successful login: the session token and the account's user record.
 */
public class AuthToken {
    private String token;
    private UserResponse user;

    public String getToken() {
        return token;
    }

    public UserResponse getUser() {
        return user;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(UserResponse user) {
        this.user = user;
    }
}
