package com.dorrivio.jedver.greendao;

import com.dorrivio.jedver.greendao.jedver.db.DaoSession;

/**
 * Holds the session of the signed-in account's database, so every screen reads and writes the same
 * one. The login, the start of the application and a change of account set it; until then
 * getDaoInstance returns null.
 */
public class DaoSessionUtils {
    private static DaoSession daoSession;

    public static void setDaoSession(DaoSession session) {
        daoSession = session;
    }

    public static DaoSession getDaoInstance() {
        return daoSession;
    }

    /**
     * Empties the session's entity caches and drops it, for when the account's database is removed.
     */
    public static void clearDaoSession() {
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
    }

    /**
     * The entity's class picks its DAO; the new row id is returned and also set on the entity.
     */
    public static long insertDbBean(Object bean) {
        return daoSession.insert(bean);
    }

    public static long insertOrReplaceDbBean(Object bean) {
        return daoSession.insertOrReplace(bean);
    }

    public static void updateDbBean(Object bean) {
        daoSession.update(bean);
    }

    public static void deleteDbBean(Object bean) {
        daoSession.delete(bean);
    }
}
