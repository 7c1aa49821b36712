/*
 * Lazily created singleton that hands out shared helpers and builds each one on first use.
 * getP2PUserInfoGetInstance keeps a single P2PUserInfoGetInstance tied to a self/target uid pair
 * and swaps it out when either uid changes. getVideoDownManager builds one download manager that
 * caches to the video cache directory. destroyInstance drops both helpers and tears down the
 * MsgUnReadDataSource singleton, but it keeps this manager itself.
 */
package com.obdarex.qcall.voip.bean;

import com.obdarex.core.process.db.entity.JyGroupAlbumPhoto;
import com.obdarex.qcall.voip.cache.CacheHelper;
import com.obdarex.qcall.voip.utils.DebugUtil;
import com.obdarex.sdk.download.DownManager;

import java.util.List;

public class SingleInstanceManager {
    private final static String TAG = SingleInstanceManager.class.getSimpleName();
    private static SingleInstanceManager sInstance;
    private P2PUserInfoGetInstance mP2PUserInfoGetInstance;
    /**
     * Public static field shared by callers. Nothing in this class reads or writes it.
     */
    public static List<JyGroupAlbumPhoto> groupAlbumPhotoList;

    private SingleInstanceManager(){

    }

    public static SingleInstanceManager getInstance(){
        if(sInstance == null){
            sInstance = new SingleInstanceManager();
        }

        return sInstance;
    }

    /**
     * The pair is kept while the ids match; when an id differs the old one is recycled and a new
     * one built.
     */
    public P2PUserInfoGetInstance getP2PUserInfoGetInstance(long selfId,long targId){
        if(mP2PUserInfoGetInstance != null) {
            // For example, a holder for uids (1, 2) is reused for a call with (1, 2). A later call
            // with (1, 3) recycles that holder and builds a new one for (1, 3).
            if (mP2PUserInfoGetInstance.getSelfUid() != selfId || mP2PUserInfoGetInstance.getTargetUid() != targId) {
                mP2PUserInfoGetInstance.recycle();
                mP2PUserInfoGetInstance = null;
            }
        }
        if(mP2PUserInfoGetInstance == null)
            mP2PUserInfoGetInstance = new P2PUserInfoGetInstance(selfId,targId);
        return mP2PUserInfoGetInstance;
    }

    private DownManager videoDownManager;

    public DownManager getVideoDownManager() {
        if (videoDownManager == null) {
            // The manager is built with LIFO order, a queue size of 1 and the video cache
            // directory as its cache, and is reused on later calls.
            DownManager.DisplayFileOptions options = new DownManager.Builder().setOrder(DownManager.Order.LIFO).
                    setQueueSize(1).setCacheDir(CacheHelper.getVideoCachePath()).setIsNeedProcess(true).build();
            videoDownManager =new DownManager(options);
        }
        return videoDownManager;
    }

    public void destroyInstance(){
        DebugUtil.LogV(TAG, "destroyInstance");
        // Only the references are cleared, without calling recycle. The next getter calls then
        // build new helpers.
        mP2PUserInfoGetInstance = null;
        videoDownManager = null;
        MsgUnReadDataSource.getInstance().unInstance();
    }
}
