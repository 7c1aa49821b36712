/*
 * Keeps resource categories and their items in an encrypted local database, refreshes them from
 * the server, and notifies listeners registered per resource type. getInstance builds one shared
 * instance, which opens the database. On every call it checks a ten-minute cache stamp, and if the
 * stamp is stale and no request is pending, it sends an incremental list request. The HTTP
 * callback syncs the reply into ResourceStore, and after a full request it pushes fresh data to
 * listeners of each type named in the reply. Readers get flat database rows regrouped into
 * top-level categories that hold their child items.
 */
package com.obdarex.core.resource;

import android.content.Context;
import android.support.v4.util.LongSparseArray;
import android.util.SparseArray;

import com.obdarex.core.CoreApplication;
import com.obdarex.core.httputils.HttpRequestEnum;
import com.obdarex.core.httputils.HttpRequestUtils;
import com.obdarex.core.resource.data.LockableDatabase;
import com.obdarex.core.resource.data.PublicDataStore;
import com.obdarex.core.resource.data.ResourceStore;
import com.obdarex.core.resource.data.entity.JyResourceClassify;
import com.obdarex.core.resource.data.entity.ResourceBaseItem;
import com.obdarex.core.resource.data.entity.ResourceClassify;
import com.obdarex.core.resource.http.ServerHttpResponseResourceListIncrementEntity;
import com.obdarex.core.upgrade.rely.CacheHelper;
import com.obdarex.core.upgrade.rely.Utils;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.IHttpResponseCallback;
import com.obdarex.sdk.http.entity.ServerHttpRequestBaseEntity;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.FileUtil;
import com.obdarex.sdk.utils.MD5Util;
import com.obdarex.sdk.utils.MyAsyncTask;
import com.obdarex.sdk.utils.ZipUtil;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Listeners are kept per resource type in weak-keyed maps, so registering does not keep a listener
 * reachable. Every access to the type map is synchronized on that map.
 */
public class ResourceManager {

    private static final String TAG                          = ResourceManager.class.getSimpleName();
    private static ResourceManager mInstance                 = null;
    /**
     * Cache lifetime in milliseconds: 10 * 60 * 1000 = 600,000, so ten minutes after the stored
     * cache stamp.
     */
    private static final long cacheTime                      = 10 * 60 * 1000;

    /**
     * Set just before a request is sent and cleared in both onSuccess and onFail. This stops
     * loadResourcesData from starting a second request while one is pending.
     */
    private AtomicBoolean mIsRequest                         = new AtomicBoolean(false);
    //注册回调的资源数据Map
    private SparseArray<Map<IRequestResourceCallback, Integer>> mRequestCallacks = new SparseArray<>();

    /**
     * Opened once in the constructor and shared by resourceStore and by the PublicDataStore reads
     * of the access and cache stamps.
     */
    private LockableDatabase        mLockDb;
    private ResourceStore           resourceStore;

    /**
     * 回调接口，数据拉取成功后，会回调该接口的方法 OnResourcesListReady
     */
    public interface IRequestResourceCallback {
        /**
         * 资源数据，已经准备好了，通知回调者可以去获取
         */
        void OnResourcesListReady(List<ResourceClassify> resourceClassifies);
    }

    /**
     * Runs once, from getInstance. The database is opened before ResourceStore is built on it, so
     * the store and the stamp reads get an open handle.
     */
    private ResourceManager() {
        DebugUtil.LogD(TAG, "ResourceManager instance start...");
        mLockDb = new LockableDatabase(CoreApplication.getCoreApplication());
        mLockDb.openDb();
        resourceStore = new ResourceStore(mLockDb);
    }

    public static ResourceManager getInstance() {
        if (mInstance == null) {
            // Double-checked creation: the second null test stops two threads that both saw null
            // from building two instances.
            synchronized (ResourceManager.class) {
                if (mInstance == null) {
                    mInstance = new ResourceManager();
                }
            }
        }

        // Runs on every call, not only the first, so any caller of getInstance may start a
        // background refresh. Locking on the instance serializes these checks.
        synchronized (mInstance) {
            mInstance.loadResourcesData();
        }

        return mInstance;
    }

    /**
     * Returns the cache directory for the type and category followed by the MD5-based file name. A
     * null or empty path gives null.
     */
    public static String getResourceLocalPath(int resourceType, long classifyId, String netFilePath) {
        if (netFilePath != null && !"".equals(netFilePath)) {
            return CacheHelper.getResourcesFileCachePath(resourceType, classifyId) + getResourceLocalFileName(netFilePath);
        }

        return null;
    }

    public static String getResourceLocalFileName(long databaseId, String netFilePath) {
        String localFileName = null;
        if (netFilePath != null && !"".equals(netFilePath)) {
            // The suffix runs from the last dot to the end, so "img/icon.png" with id 42 becomes
            // "42.png". The path must contain a dot.
            String suffix = netFilePath.substring(netFilePath.lastIndexOf("."));
            localFileName = databaseId + suffix;
        }

        return localFileName;
    }

    public static String getResourceLocalFileName(String netFilePath) {
        String localFileName = null;
        if (netFilePath != null && !"".equals(netFilePath)) {
            String suffix = netFilePath.substring(netFilePath.lastIndexOf("."));
            // Naming the file by the MD5 of the full path gives each distinct remote path its own
            // local file while keeping the original extension.
            localFileName = MD5Util.getMD5String(netFilePath) + suffix;
        }

        return localFileName;
    }

    /**
     * Sorts in place: first each type's category list with the category comparator, then each
     * category's items with the item comparator.
     */
    public static void sortData(Map<Integer, List<ResourceClassify>> resourceDataMap) {
        for (Map.Entry<Integer, List<ResourceClassify>> resourceEntry : resourceDataMap.entrySet()) {
            Collections.sort(resourceEntry.getValue(), ResourceClassify.ResourceClassifyComparator);

            for (ResourceClassify resourceClassify : resourceEntry.getValue()) {
                Collections.sort(resourceClassify.getmResource(), ResourceBaseItem.ResourceItemComparator);
            }
        }
    }

    public static void initResourceInternalData(SQLiteDatabase db) {
        // The archive copy and unzip run in the background. The JSON parse and database seeding
        // below go ahead on the calling thread without waiting for them.
        MyAsyncTask.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    DebugUtil.LogD(TAG, "copy resource internal file start...");
                    String residpath = CacheHelper.getResourcesCachePath() + "data.zip";
                    InputStream inputStream = CoreApplication.getCoreApplication().getAssets().open("resource/data.zip");
                    FileOutputStream fileOutputStream = new FileOutputStream(residpath);
                    // Copies in 1 KB chunks until read returns no more bytes, unpacks the zip into
                    // the resources cache folder, then deletes the zip.
                    byte[] buffer = new byte[1024];
                    int count;
                    while ((count = inputStream.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, count);
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    inputStream.close();
                    DebugUtil.LogD(TAG, "copy resource internal file success...");

                    ZipUtil.UnZipFolder(residpath, CacheHelper.getResourcesCachePath());
                    DebugUtil.LogD(TAG, "unzip resource data.zip success...");
                    FileUtil.deleteFile(residpath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, true);

        // Builds the seed tree from the bundled JSON. Each array element holds a "category" object
        // and an optional "resources" array, whose entries become children of that category.
        try {
            List<JyResourceClassify> resourceClassifies = new ArrayList<>();

            String json = getData2StringByFile(CoreApplication.getCoreApplication(), "resource/data.json","UTF-8");
            JSONArray resourceCategoryResults = new JSONArray(json);

            if (resourceCategoryResults != null && resourceCategoryResults.length() > 0) {
                for (int i = 0; i < resourceCategoryResults.length(); i++) {
                    JSONObject categoryAllObject = resourceCategoryResults.optJSONObject(i);

                    JSONObject categoryObject = categoryAllObject.optJSONObject("category");
                    JyResourceClassify resourceClassify = JyResourceClassify.parseResourceClassify(categoryObject);

                    JSONArray resourcesJsonArray = categoryAllObject.optJSONArray("resources");
                    if (resourcesJsonArray != null && resourcesJsonArray.length() > 0) {
                        for (int j = 0; j < resourcesJsonArray.length(); j++) {
                            JSONObject resourceJsonObject = resourcesJsonArray.optJSONObject(j);
                            JyResourceClassify resource = JyResourceClassify.parseResourceClassify(resourceJsonObject);
                            resourceClassify.addJyResourceClassify(resource);
                        }
                    }

                    resourceClassifies.add(resourceClassify);
                }
            }

            // All categories go to the store in one call. Any parse failure is printed and nothing
            // is seeded.
            ResourceStore.initResourceData(db, resourceClassifies);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads an asset line by line and joins the lines without separators. On failure it returns
     * whatever was read so far, which may be an empty string.
     */
    public static String getData2StringByFile(Context context, String fileName, String charsetName){
        StringBuilder sb = new StringBuilder(1024);
        try {
            InputStream in = context.getResources().getAssets().open(fileName);
            BufferedReader buffer = new BufferedReader(new InputStreamReader(in, charsetName));

            String line = null;
            while ((line = buffer.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    /**
     * Does nothing when offline, leaving mIsRequest false. A full request sends lastAccessTime 0;
     * otherwise the stored access stamp is sent so the server can return only changes.
     */
    private void requestResourcesData(boolean isFull) {
        try {
            if (Utils.checkNetworkAvailable(CoreApplication.getCoreApplication())) {
                mIsRequest.set(true);
                long lastAccessTime = 0l;
                if (!isFull) {
                    lastAccessTime = getLastAccessTime();
                }
                ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_RESOURCELIST.ordinal());
                HashMap<String, Object> values = new HashMap<String, Object>();
                values.put("lastAccessTime", lastAccessTime);
                httpReqEntity.setRequestParams(values);
                HttpRequestUtils.doAsyncHttpRequest(null, httpReqEntity, mHttpResponseCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an incremental request only when the cache stamp has expired and no request is
     * pending.
     */
    private void loadResourcesData() {
        try {
            if (!checkResourceValid() && !mIsRequest.get()) {
                requestResourcesData(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Data counts as valid while stamp + 600,000 > now, so a stamp of 1,000,000 stays valid until
     * now reaches 1,600,000. If reading the stamp throws, the data counts as stale.
     */
    private boolean checkResourceValid() {
        boolean isValid = false;
        try {
            final long lastModifyTime = getFileCacheTime();
            final long nowTime = System.currentTimeMillis();
            if (lastModifyTime + cacheTime > nowTime) {
                isValid = true;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        return isValid;
    }

    /**
     * 注册更新资源数据ok回调方法
     */
    public void registerResourceCallBack(IRequestResourceCallback callback, int resourceType) {
        // Adds the listener to its type's weak map, then calls it at once with the current store
        // contents, outside the lock, so it gets data even if no refresh follows. Registering the
        // same listener twice only replaces its entry.
        if (callback != null) {
            synchronized (mRequestCallacks) {
                Map<IRequestResourceCallback, Integer> reqIdCallbacks = mRequestCallacks.get(resourceType);
                if (reqIdCallbacks == null) {
                    reqIdCallbacks = new WeakHashMap<>();
                    mRequestCallacks.put(resourceType, reqIdCallbacks);
                }
                reqIdCallbacks.put(callback, resourceType);
            }
            callback.OnResourcesListReady(getResourceClassifiesByType(resourceType));
        }
    }

    /**
     * Handles only replies with result code 0 of the incremental list type. Any other reply just
     * clears mIsRequest.
     */
    private IHttpResponseCallback mHttpResponseCallback = new IHttpResponseCallback() {

        @Override
        public void onSuccess(ServerHttpResponseBaseEntity responseEntity) {
            if (responseEntity != null && responseEntity.getResultCode() == 0) {
                if (responseEntity instanceof ServerHttpResponseResourceListIncrementEntity) {
                    try {
                        ServerHttpResponseResourceListIncrementEntity entity = (ServerHttpResponseResourceListIncrementEntity)responseEntity;

                        long lastAccessTime = entity.getLastAccessTime();

                        DebugUtil.LogD(TAG, "IHttpResponseCallback--requestResourcesData拉取时间lastAccessTime：" + lastAccessTime);

                        // The types named in the reply decide both which rows the store syncs and
                        // which listeners are notified later.
                        List<Integer> typeList = new ArrayList<>(entity.getTypeSet());

                        List<JyResourceClassify> resourceClassifies = entity.getJyResourceClassifies();

                        resourceStore.syncResourceData(resourceClassifies, typeList, lastAccessTime);

                        // Listeners are notified only when the request sent lastAccessTime 0 (a
                        // full request) and the reply carried at least one category. Incremental
                        // syncs update the store without notifying anyone.
                        if (resourceClassifies != null && resourceClassifies.size() > 0) {
                            Long lastAccessTime2 = (Long)entity.getRequestEntity().getRequestParams().get("lastAccessTime");
                            if (lastAccessTime2 == 0) {
                                onDataReady(typeList);
                            }
                        } else {
                            DebugUtil.LogD(TAG, "IHttpResponseCallback--requestResourcesData数据为空");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Cleared after every success path, including parse exceptions, so the next stale
            // check can request again.
            mIsRequest.set(false);
        }

        @Override
        public void onFail(ServerHttpRequestBaseEntity httpReqEntity, int errorCode, String errorMsg, Exception e) {
            mIsRequest.set(false);
        }
    };

    /**
     * Walks the registered types. For each type found in typeList, it loads the converted list
     * once and hands it to every listener of that type.
     */
    private void onDataReady(List<Integer> typeList) {
        try {
            DebugUtil.LogD(TAG, "资源数据加载完毕，通知注册回调");

            if (typeList != null && !typeList.isEmpty()) {
                //通知注册的回调者资源数据已经Ok了
                synchronized (mRequestCallacks) {
                    for (int i = 0; i < mRequestCallacks.size(); i++) {
                        int resourceType = mRequestCallacks.keyAt(i);
                        if (typeList.contains(resourceType)) {
                            Map<IRequestResourceCallback, Integer> reqIdCallbacks = mRequestCallacks.get(resourceType);
                            if (reqIdCallbacks != null) {
                                List<ResourceClassify> resourceClassifies = getResourceClassifiesByType(resourceType);
                                // Iterates over a copy of the weak-keyed set. Listeners that
                                // unregister during a callback, or entries cleared by garbage
                                // collection, then cannot disturb the loop.
                                Set<IRequestResourceCallback> keySets = new HashSet<IRequestResourceCallback>(reqIdCallbacks.keySet());
                                for (IRequestResourceCallback callback : keySets) {
                                    if (callback != null && resourceClassifies != null) {
                                        try {
                                            // Null or empty lists are not delivered. A listener
                                            // that throws is caught so the rest still run, and all
                                            // of this happens while the map lock is held.
                                            if (!resourceClassifies.isEmpty()) {
                                                callback.OnResourcesListReady(resourceClassifies);
                                            }
                                        }catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消注册
     */
    public void unregisterResourceCallBack(int resourceType, IRequestResourceCallback callback) {
        // Removes the entry only for this type, so a listener registered under several types stays
        // registered for the others. Null listeners are ignored.
        if (callback != null) {
            synchronized (mRequestCallacks) {
                Map<IRequestResourceCallback, Integer> reqIdCallbacks = mRequestCallacks.get(resourceType);
                if (reqIdCallbacks != null) {
                    reqIdCallbacks.remove(callback);
                }
            }
        }
    }

    /**
     * Both stamps are stored as longs in the database's public key-value table under fixed keys.
     */
    private long getLastAccessTime() {
        return PublicDataStore.getValueForKey(mLockDb, "resource_lastaccesstime");
    }

    private long getFileCacheTime() {
        return PublicDataStore.getValueForKey(mLockDb, "resource_lastcachetime");
    }

    /**
     * Each call reads the store again and builds new ResourceClassify objects. An empty store
     * result gives an empty list.
     */
    public List<ResourceClassify> getResourceClassifiesByType(int type) {
        return convertData(resourceStore.getResourceClassifiesByType(type));
    }

    /**
     * Rows with pid 0 become top-level categories; the rest are grouped by pid and attached to the
     * category whose id matches. Example: rows {1, pid 0}, {5, pid 1}, {6, pid 1}, {9, pid 3} give
     * category 1 with items 5 and 6, and row 9 is dropped because there is no category 3.
     */
    private List<ResourceClassify> convertData(List<JyResourceClassify> resourceClassifies) {
        try {
            List<ResourceClassify> resourceClassifyList = null;
            if (resourceClassifies != null && !resourceClassifies.isEmpty()) {
                resourceClassifyList = new ArrayList<>();

                LongSparseArray<List<ResourceBaseItem>> resourceMap = new LongSparseArray<>();
                for (JyResourceClassify jyResourceClassify : resourceClassifies) {
                    if (jyResourceClassify != null) {
                        if (jyResourceClassify.getPid() == 0) {
                            resourceClassifyList.add(jyResourceClassify.convert2ResourceClassify());
                        } else {
                            List<ResourceBaseItem> resourceBaseItems = resourceMap.get(jyResourceClassify.getPid());
                            if (resourceBaseItems == null) {
                                resourceBaseItems = new ArrayList<ResourceBaseItem>();
                                resourceMap.put(jyResourceClassify.getPid(), resourceBaseItems);
                            }
                            resourceBaseItems.add(jyResourceClassify.convert2ResourceBaseItem());
                        }
                    }
                }

                for (ResourceClassify resourceClassify : resourceClassifyList) {
                    // A category with no children gets null from the lookup.
                    resourceClassify.addResourceItems(resourceMap.get(resourceClassify.getId()));
                }

                // Only the categories are sorted here; items keep the order the store returned.
                Collections.sort(resourceClassifyList, ResourceClassify.ResourceClassifyComparator);
                // Empties the caller's list once it has been converted.
                resourceClassifies.clear();
            } else {
                resourceClassifyList = new ArrayList<>();
            }
            return resourceClassifyList;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                return null;
            }catch (Exception e1) {
                e.printStackTrace();
            }
        }

        return null;
    }

}
