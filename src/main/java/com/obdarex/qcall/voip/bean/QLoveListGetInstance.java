/*
 * Caches the list of bound QLove devices and fans it out to listeners. A lazily created singleton
 * registers itself as a response callback for five response codes. requestQLoveData, and every
 * successful bind, update or data-change event, sends a find request. When a find response
 * arrives, the list is stored, an "admin_contact" flag pair is saved to SharedPreferences, and
 * each registered listener is told of success or failure. The uid lookups read the cached list,
 * while the isHas methods read only the saved flag pair. Because of this they still answer after a
 * restart, before any response arrives.
 */
package com.obdarex.qcall.voip.bean;

import com.obdarex.core.cache.SharedPreferencesHelper;
import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.constant.DataChangeType;
import com.obdarex.core.process.db.entity.JyQLoveDeviceInfo;
import com.obdarex.core.process.entity.ResponseDataChangeNotifyEntity;
import com.obdarex.core.process.entity.ResponseEntity;
import com.obdarex.core.process.entity.ResponseQLoveBindConfirmEntity;
import com.obdarex.core.process.entity.ResponseQLoveBindFindNotifyEntity;
import com.obdarex.core.process.entity.ResponseQLoveUpdataConfirmEntity;
import com.obdarex.core.process.helper.QLoveRequestHelper;
import com.obdarex.core.process.interfaces.IRequestProcessCallback;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class QLoveListGetInstance implements IRequestProcessCallback {
    private static QLoveListGetInstance mQLoveListGetInstance;

    /**
     * A WeakHashMap holds listeners only weakly, so a listener that is never unregistered can
     * still be collected. The Integer value is always 0 and is never read.
     */
    private Map<IQLoveListUpdated, Integer> mCallbacks;//callback
    /**
     * Stays null until the first successful find response, and is replaced wholesale by each later
     * one.
     */
    private List<JyQLoveDeviceInfo> mQLoveDevicesInfos;//data
    public interface IQLoveListUpdated {
        void qloveList(List<JyQLoveDeviceInfo> deviceInfos);
        void qlvoeListFailed(List<JyQLoveDeviceInfo> deviceInfos,int resultCode,String msg);
    }

     /**
      * The constructor registers this object for all five response codes that requestResponse
      * handles. recycle undoes exactly the same set.
      */
     QLoveListGetInstance() {
        mCallbacks = new WeakHashMap<>();
        LoginUserManager.getInstance().getCorePC().registerViewResponse(40961, this);
        LoginUserManager.getInstance().getCorePC().registerViewResponse(40962, this);
        LoginUserManager.getInstance().getCorePC().registerViewResponse(40963, this);
        LoginUserManager.getInstance().getCorePC().registerViewResponse(40964, this);
         LoginUserManager.getInstance().getCorePC().registerViewResponse(3, this);
    }

    public static QLoveListGetInstance getInstance() {
        if (mQLoveListGetInstance == null) {
            mQLoveListGetInstance = new QLoveListGetInstance();
        }
        return mQLoveListGetInstance;
    }
    public synchronized void registerCallback(final IQLoveListUpdated callback){
        if(callback != null) {
            mCallbacks.put(callback, 0);
            // A late registrant gets the cached list at once. However, notifyChangedSucceed calls
            // every registered listener, not only the new one.
            if (mQLoveDevicesInfos != null) {
                notifyChangedSucceed();
            }
        }
    }

    public synchronized void unregisterCallback(IQLoveListUpdated callback){
        if(callback != null) {
            mCallbacks.remove(callback);
        }
    }

    /**
     * 应用层调用
     */
    public void requestQLoveData(){
        QLoveRequestHelper.makeQLoveBindFindNotifyRequest();
    }

    private void recycle() {
        mCallbacks.clear();
        LoginUserManager.getInstance().getCorePC().unregisterViewResponse(40961, this);
        LoginUserManager.getInstance().getCorePC().unregisterViewResponse(40962, this);
        LoginUserManager.getInstance().getCorePC().unregisterViewResponse(40963, this);
        LoginUserManager.getInstance().getCorePC().unregisterViewResponse(40964, this);
        LoginUserManager.getInstance().getCorePC().unregisterViewResponse(3, this);
    }
    /**
     * Unregisters and clears the static reference, so the next getInstance builds a fresh object
     * that registers again.
     */
    public void unInstance(){
        if(mQLoveListGetInstance != null){
            recycle();
            mQLoveListGetInstance = null;
        }
    }

    private synchronized void notifyChangedSucceed() {
        // The keys are iterated over a copy, so a listener that registers or unregisters inside
        // its callback does not disturb the loop.
        Set<IQLoveListUpdated> keySets = new HashSet<>(mCallbacks.keySet());
        for(IQLoveListUpdated callback : keySets) {
            if(callback != null) {
                callback.qloveList(mQLoveDevicesInfos);
            }
        }
    }

    private synchronized void notifyChangedFailed(int error,String errorMsg){
        Set<IQLoveListUpdated> keySets = new HashSet<>(mCallbacks.keySet());
        for(IQLoveListUpdated callback : keySets) {
            if(callback != null) {
                // On failure, listeners receive the previously cached list, which is null if no
                // find request has succeeded yet.
                callback.qlvoeListFailed(mQLoveDevicesInfos,error,errorMsg);
            }
        }
    }
    @Override
    public void requestResponse(ResponseEntity responseEntity) {
        if (responseEntity instanceof ResponseQLoveBindFindNotifyEntity) {
            ResponseQLoveBindFindNotifyEntity nofityEntity = (ResponseQLoveBindFindNotifyEntity) responseEntity;
            if (nofityEntity.getResultCode() == 0) {
                // The cached list is replaced before the scan. Type 2 counts as admin and type 1
                // as contact.
                mQLoveDevicesInfos = ((ResponseQLoveBindFindNotifyEntity) responseEntity).getDataList();
                boolean isHasAdmin = false;
                boolean isHasContact = false;
                for (JyQLoveDeviceInfo deviceInfo : mQLoveDevicesInfos) {
                    // The early exit is tested at the top of the next iteration, once both flags
                    // have been set by earlier entries.
                    if (isHasAdmin == true && isHasContact == true) {
                        break;
                    } else if (deviceInfo.getType() == 2) {
                        isHasAdmin = true;
                    } else if (deviceInfo.getType() == 1) {
                        isHasContact = true;
                    }
                }
                // Stored as admin flag, underscore, contact flag. For example, entries of types 2
                // and 1 give "1_1", and only type 1 entries give "0_1".
                SharedPreferencesHelper.getInstance().put("key_qlove_visible", (isHasAdmin? "1" : "0") + "_" + (isHasContact? "1" : "0"));
                notifyChangedSucceed();
            } else {
                // A non-zero result code leaves the cached list and the saved flags unchanged.
                notifyChangedFailed(nofityEntity.getResultCode(), nofityEntity.getResultMsg());
            }
        } else if (responseEntity instanceof ResponseQLoveBindConfirmEntity) {
            ResponseQLoveBindConfirmEntity confirmEntity = (ResponseQLoveBindConfirmEntity) responseEntity;
            if (confirmEntity.getResultCode() == 0) {
                // A successful bind confirmation sends the same request as requestQLoveData, so
                // the list is fetched again.
                QLoveRequestHelper.makeQLoveBindFindNotifyRequest();
            }
        } else if (responseEntity instanceof ResponseQLoveUpdataConfirmEntity) {
            ResponseQLoveUpdataConfirmEntity updataEntity = (ResponseQLoveUpdataConfirmEntity) responseEntity;
            if (updataEntity.getResultCode() == 0) {
                QLoveRequestHelper.makeQLoveBindFindNotifyRequest();
            }
        } else if(responseEntity instanceof ResponseDataChangeNotifyEntity){
            ResponseDataChangeNotifyEntity response  = (ResponseDataChangeNotifyEntity) responseEntity;
            // Bind and unbind notifications both trigger a refetch. Other change types are
            // ignored.
            if(response.getDataChangeType() == DataChangeType.DataChangeType_QLove_Bind){
                QLoveRequestHelper.makeQLoveBindFindNotifyRequest();
            }else if(response.getDataChangeType() == DataChangeType.DataChangeType_QLove_UnBind){
                QLoveRequestHelper.makeQLoveBindFindNotifyRequest();
            }
        }
    }
    public JyQLoveDeviceInfo getDeviceByUid(long uid){
        JyQLoveDeviceInfo qLoveDeviceInfo = null;
        if(mQLoveDevicesInfos != null && !mQLoveDevicesInfos.isEmpty()){
            for(JyQLoveDeviceInfo deviceInfo : mQLoveDevicesInfos){
                // Only type 2 entries qualify. The first one whose uid matches is returned, and
                // null is returned when nothing matches or the list is not yet loaded.
                if(deviceInfo.getType() == 2 && deviceInfo.getUid() == uid){
                    qLoveDeviceInfo = deviceInfo;
                    break;
                }
            }
        }
        return qLoveDeviceInfo;
    }

    /**
     * 判断是否是管理员和通讯录，用于判断是否对好友存在权限
     */
    public boolean isAdminAndContact(long uid){
        boolean isFind = false;
        if(mQLoveDevicesInfos != null && !mQLoveDevicesInfos.isEmpty()){
            for(int i=0;i<mQLoveDevicesInfos.size();i++){
                JyQLoveDeviceInfo deviceInfo = mQLoveDevicesInfos.get(i);
                // Accepts types 2 and 3 but not type 1, which the flag scan above counts as
                // contact.
                if((deviceInfo.getType() == 2 || deviceInfo.getType() == 3) && deviceInfo.getUid() == uid){
                    isFind = true;
                    break;
                }
            }
        }
        return isFind;
    }

    /**
     * 是否存在我的爱听
     */
    public boolean isMyMangerQLove(long uid){
        boolean isFind = false;
        if(mQLoveDevicesInfos != null && !mQLoveDevicesInfos.isEmpty()){
            for(int i=0;i<mQLoveDevicesInfos.size();i++){
                JyQLoveDeviceInfo deviceInfo = mQLoveDevicesInfos.get(i);
                // Matches on uid alone, whatever the device type.
                if(deviceInfo.getUid() == uid){
                    isFind = true;
                    break;
                }
            }
        }
        return isFind;
    }
    /**
     * 是否绑定爱听设备
     */
    public boolean isHasQLoveDevice(){
        String permission = SharedPreferencesHelper.getInstance().getString("key_qlove_visible","0_0");
        String[] permissions = permission.split("_");
        // This reads the saved flags rather than the list. With nothing saved, the default "0_0"
        // gives false. "1_0", "0_1" and "1_1" all give true.
        return (permissions[0].equals("1") || permissions[1].equals("1"))?true:false;
    }

    /**
     * 是否存在联系人 1_1  0_1
     */
    public boolean isHasNotify() {
        String permission = SharedPreferencesHelper.getInstance().getString("key_qlove_visible", "0_0");
        String[] permissions = permission.split("_");
        // Index 1 is the contact flag, so "0_1" and "1_1" return true.
        return permissions[1].equals("1") ? true : false;
    }

    /**
     * 是否存在绑定管理员
     */
    public boolean isHasMangerDevice(){
        String permission = SharedPreferencesHelper.getInstance().getString("key_qlove_visible", "0_0");
        String[] permissions = permission.split("_");
        // Index 0 is the admin flag, so "1_0" and "1_1" return true.
        return permissions[0].equals("1") ? true : false;
    }
}
