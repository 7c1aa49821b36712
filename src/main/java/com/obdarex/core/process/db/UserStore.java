/*
 * Opens one LockableDatabase per user id and hands out table-specific stores that all share it.
 * getInstance keeps a single process-wide instance. Asking it for a different user id closes the
 * current database and builds a fresh UserStore, so stores obtained earlier still point at the
 * closed database. The constructor opens the database before creating any store.
 */
package com.obdarex.core.process.db;

import android.content.Context;

/**
 * 说明 ：用户数据
 */
public class UserStore {
    private static final String TAG = UserStore.class.getSimpleName();
    private static UserStore sInstance;
    private long mUserId;

    private LockableDatabase mLockDb;
    private MessageStore mMessageStore;
    private GroupStore mGroupStore;
    private UserInfoStore mUserInfoStore;
    private InviteStore mInviteStore;
    private AuditStore mAuditStore;
    private UnReadStore mUnReadStore;

    private AlbumStore mAlbumStore;
    private CollectStore mCollectStore;
    private FeedStore mFeedStore;
    private FeedNotifyStore mFeedNotifyStore;
    private DeviceInfoStore mDeviceInfoStore;
    private SystemNotificationStore mSystemNotificationStore;

    public UserStore(Context context, long userId) {
        mUserId = userId;
        // One file per user, e.g. userId 42 gives "42.sqlite".
        String dbName = String.valueOf(userId) + ".sqlite";
        mLockDb = new LockableDatabase(context, dbName);
        // Opened before the stores are built; each store below receives this same instance.
        mLockDb.openDb();
        mMessageStore = new MessageStore(mLockDb);
        mGroupStore = new GroupStore(mLockDb);
        mUserInfoStore = new UserInfoStore(mLockDb);
        mInviteStore = new InviteStore(mLockDb);
        mAuditStore = new AuditStore(mLockDb);
        mUnReadStore = new UnReadStore(mLockDb);
        mAlbumStore = new AlbumStore(mLockDb);
        mCollectStore = new CollectStore(mLockDb);
        mFeedStore = new FeedStore(mLockDb);
        mFeedNotifyStore = new FeedNotifyStore(mLockDb);
        mDeviceInfoStore = new DeviceInfoStore(mLockDb);
        mSystemNotificationStore = new SystemNotificationStore(mLockDb);
    }

    public static UserStore getInstance(Context context, long userId) {
        // Locking on the class makes the check and the creation one step, so concurrent callers
        // cannot each build an instance.
        synchronized (UserStore.class) {
            // A user switch closes the old database before the new instance opens its own file.
            if (sInstance != null && sInstance.mUserId != userId) {
                sInstance.closeUserStore();
                sInstance = null;
            }
            if (sInstance == null) {
                // Uses the application context, so the singleton does not keep the caller's
                // context.
                sInstance = new UserStore(context.getApplicationContext(), userId);
            }
            return sInstance;
        }
    }

    private void closeUserStore() {
        if (mLockDb != null) {
            // The field is nulled after closing, so a second close on this instance does nothing.
            mLockDb.closeDb();
            mLockDb = null;
        }
    }

    public MessageStore getMessageStore() {
        return mMessageStore;
    }

    public GroupStore getGroupStore() {
        return mGroupStore;
    }

    public UserInfoStore getUserInfoStore() {
        return mUserInfoStore;
    }

    public InviteStore getInviteStore() {
        return mInviteStore;
    }

    public AuditStore getAuditStore() {
        return mAuditStore;
    }

    public UnReadStore getUnReadStore() {
        return mUnReadStore;
    }

    public AlbumStore getAlbumStore() {
        return mAlbumStore;
    }

    public CollectStore getCollectStore() {
        return mCollectStore;
    }

    public FeedStore getFeedStore() {
        return mFeedStore;
    }

    public FeedNotifyStore getFeedNotifyStore() {
        return mFeedNotifyStore;
    }

    public DeviceInfoStore getDeviceInfoStore() {
        return mDeviceInfoStore;
    }

    /**
     * Key-value reads and writes are delegated to PublicDataStore against this user's database.
     */
    public long getPublicDataValueForKey(String keyData) {
        return PublicDataStore.getValueForKey(mLockDb, keyData);
    }

    public void setPublicDataValueForKey(String key, Long value) {
        PublicDataStore.setValueForKey(mLockDb, key, value);
    }

}
