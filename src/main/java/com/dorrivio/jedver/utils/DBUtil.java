/*
 * Keeps one account string in the private "Account" preferences file; SetUser overwrites it and
 * getAccount reads it back.
 */
package com.dorrivio.jedver.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class DBUtil {
    private String account;
    private SharedPreferences mSharedPreferences;

    public DBUtil(Context context) {
        mSharedPreferences = context.getSharedPreferences("Account",
                Context.MODE_PRIVATE);
    }

    public void SetUser(String account) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("account", account);
        // commit writes synchronously, so a later getAccount sees this value.
        editor.commit();
    }

    public String getAccount() {
        // Yields an empty string until SetUser has stored an account.
        account = mSharedPreferences.getString("account", "");
        return account;
    }
}
