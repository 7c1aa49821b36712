/*
 * Wraps four contact requests: search for a device by mobile number, and add, edit or delete a
 * contact by id. Each builds a new parameter map, goes through BaseModel.compose and reports to an
 * IDataWinCallBack. Success passes the DeviceInfo or a fixed confirmation string with true. Any
 * error passes null with false and toasts the error text. The methods share no state beyond the
 * application object.
 */
package com.obdarex.qcall.model;

import com.obdarex.qcall.bean.DeviceInfo;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.http.BaseEntity;
import com.obdarex.qcall.http.BaseSubscriber2;
import com.obdarex.qcall.http.RetrofitFactory;
import com.obdarex.qcall.presenter.impl.IDataWinCallBack;
import com.obdarex.qcall.utils.LogUtils;

import io.reactivex.Flowable;

import java.util.Map;

public class ContactsModel extends BaseModel {

    public ContactsModel(MyApplication application) {
        super(application);
    }

    /**
     * body is the mobile number to look up. BaseSubscriber2 unwraps the BaseEntity, so the
     * callback receives the DeviceInfo itself.
     */
    public void deviceSearch(String body, final IDataWinCallBack callback) {
        try {

            Map<String, Object> params = getCommonParams();
            params.put("mobile", body);

            Flowable<BaseEntity<DeviceInfo>> flowable = RetrofitFactory.getDefault(1).deviceSearch(params);

            flowable.compose(compose()).subscribe(new BaseSubscriber2<DeviceInfo>() {

                @Override
                public void onHandleSuccess(DeviceInfo bean) {
                    callback.onCallBack(bean, true);
                }

                @Override
                public void onHandleError(String error) {
                    callback.onCallBack(null, false);
                    ContactsModel.this.showToast(error);
                }
            });

        } catch (Exception e) {
            // Catches only synchronous failures while building the request or subscribing. Server
            // and network errors come through onHandleError instead.
            LogUtils.printStackTrace(e);
        }

    }

    /**
     * body is sent as contactId. The response payload is ignored, and the callback gets a fixed
     * confirmation string instead.
     */
    public void contactAdd(String body, final IDataWinCallBack callback) {
        try {
            Map<String, Object> params = getCommonParams();
            params.put("contactId", body);
            // The payload is typed as Object because only success or failure matters to this call.
            Flowable<BaseEntity<Object>> flowable = RetrofitFactory.getDefault(1).contactAdd(params);
            flowable.compose(compose()).subscribe(new BaseSubscriber2<Object>() {
                @Override
                public void onHandleSuccess(Object bean) {
                    callback.onCallBack("添加联系人成功", true);
                    return;
                }

                @Override
                public void onHandleError(String error) {
                    callback.onCallBack(null, false);
                    // The toast runs after the callback and on the main thread, since compose()
                    // moved delivery there.
                    ContactsModel.this.showToast(error);
                    return;
                }
            });
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

    }

    /**
     * Sends contactId together with the new remark. remark is put as given, so a null remark goes
     * into the HashMap as a null value.
     */
    public void contactEdit(String body, String remark, final IDataWinCallBack callback) {
        try {

            Map<String, Object> params = getCommonParams();
            params.put("contactId", body);
            params.put("remark", remark);
            Flowable<BaseEntity<Object>> flowable = RetrofitFactory.getDefault(1).contactEdit(params);
            flowable.compose(compose()).subscribe(new BaseSubscriber2<Object>() {

                @Override
                public void onHandleSuccess(Object bean) {
                    callback.onCallBack("编辑联系人成功", true);
                    return;
                }

                @Override
                public void onHandleError(String error) {
                    callback.onCallBack(null, false);
                    ContactsModel.this.showToast(error);
                    return;
                }
            });

        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

    }

    /**
     * Same shape as contactAdd but against contactDelete. On success the payload is discarded and
     * a fixed confirmation string is reported with true.
     */
    public void contactDelete(String body, final IDataWinCallBack callback) {
        try {

            Map<String, Object> params = getCommonParams();
            params.put("contactId", body);
            Flowable<BaseEntity<Object>> flowable = RetrofitFactory.getDefault(1).contactDelete(params);

            flowable.compose(compose()).subscribe(new BaseSubscriber2<Object>() {

                @Override
                public void onHandleSuccess(Object bean) {
                    callback.onCallBack("删除联系人成功", true);
                    return;
                }

                @Override
                public void onHandleError(String error) {
                    callback.onCallBack(null, false);
                    ContactsModel.this.showToast(error);
                    return;
                }
            });

        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

    }

}
