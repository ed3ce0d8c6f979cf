/*
 * Opens the greenDAO database, hands schema upgrades to DBManageUtils, and ignores downgrades.
 */
package com.dorrivio.jedver.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dorrivio.jedver.greendao.jedver.db.DaoMaster;

public class MySqliteOpenHelper extends DaoMaster.OpenHelper {

    public MySqliteOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MySqliteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * The empty body replaces SQLiteOpenHelper's default, which throws on downgrade, so the old
     * schema is kept.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Databases older than version 6 get no migration.
        if (db.getVersion() < newVersion && oldVersion >= 6) {
            DBManageUtils.getInstance().onUpgrade(db, oldVersion);
        }

    }
}
