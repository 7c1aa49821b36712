package com.obdarex.core.process.db;

/**
 * The store of t_system_notification (JiaYuanDB.SystemNotificationTable) on the user's database;
 * nothing reads or writes the table yet.
 */
public class SystemNotificationStore {

    private LockableDatabase mLockDb;

    SystemNotificationStore(LockableDatabase lockableDb) {
        mLockDb = lockableDb;
    }
}
