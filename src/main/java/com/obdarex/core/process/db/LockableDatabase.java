package com.obdarex.core.process.db;

import android.content.Context;

import java.util.concurrent.locks.ReentrantLock;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * One open SQLCipher database (built by DatabaseHelper) behind a lock: every piece of work runs
 * through execute, one thread at a time. The lock is re-entrant, so work may call execute again on
 * the same thread (PublicDataStore inside a store's callback); such nested work joins the
 * outer transaction instead of opening its own.
 * No database key appears anywhere in the code, so the database is opened with the empty
 * password, i.e. unencrypted.
 */
public class LockableDatabase {

    /**
     * The work to run on the open database; its result is execute's result.
     */
    public interface DbCallback<T> {
        T doDbWork(SQLiteDatabase db);
    }

    protected final Context mContext;
    protected final String mDbName;
    private final ReentrantLock mLock = new ReentrantLock();
    private SQLiteOpenHelper mOpenHelper;
    private SQLiteDatabase mDb;
    private boolean mInTransaction;

    public LockableDatabase(Context context, String dbName) {
        mContext = context;
        mDbName = dbName;
    }

    /**
     * The helper that creates and upgrades this database's tables.
     */
    protected SQLiteOpenHelper createOpenHelper() {
        return new DatabaseHelper(mContext, mDbName);
    }

    public void openDb() {
        mLock.lock();
        try {
            if (mDb == null) {
                SQLiteDatabase.loadLibs(mContext);
                mOpenHelper = createOpenHelper();
                mDb = mOpenHelper.getWritableDatabase("");
            }
        } finally {
            mLock.unlock();
        }
    }

    public void closeDb() {
        mLock.lock();
        try {
            if (mOpenHelper != null) {
                mOpenHelper.close();
            }
            mOpenHelper = null;
            mDb = null;
        } finally {
            mLock.unlock();
        }
    }

    /**
     * Runs the callback under the lock. With transactional true (and no transaction already open
     * on this thread) the work is one transaction: committed when the callback returns, rolled
     * back when it throws. Exceptions reach the caller.
     */
    public <T> T execute(boolean transactional, DbCallback<T> callback) {
        mLock.lock();
        try {
            if (!transactional || mInTransaction) {
                return callback.doDbWork(mDb);
            }
            SQLiteDatabase db = mDb;
            db.beginTransaction();
            mInTransaction = true;
            try {
                T result = callback.doDbWork(db);
                db.setTransactionSuccessful();
                return result;
            } finally {
                mInTransaction = false;
                db.endTransaction();
            }
        } finally {
            mLock.unlock();
        }
    }
}
