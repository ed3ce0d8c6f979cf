/*
 * Keeps the current user id in the private "User" preferences file; SetUser writes it with
 * commit(), which saves synchronously, and getUserId reads it back.
 */
package com.dorrivio.jedver.utils.model;

import android.content.Context;
import android.content.SharedPreferences;

public class UserUtil {
    private SharedPreferences mSharedPreferences;
    private long userId;
    public UserUtil(Context context){
        mSharedPreferences = context.getSharedPreferences("User", context.MODE_PRIVATE);
    }
    public void SetUser(Long userId) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong("userId", userId);
        editor.commit();
        this.userId=userId;
    }
    public   long getUserId() {
        // Reads preferences rather than the userId field, and returns 1 when no id was ever
        // stored.
        return mSharedPreferences.getLong("userId", 1l);
    }


}
