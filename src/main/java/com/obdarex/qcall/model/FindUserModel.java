/*
 * Looks up one user by id. It hands the unwrapped FindUserBean, or null, to an IDataWinCallBack
 * along with a success flag.
 */
package com.obdarex.qcall.model;

import com.obdarex.qcall.bean.FindUserBean;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.http.BaseEntity;
import com.obdarex.qcall.http.BaseSubscriber2;
import com.obdarex.qcall.http.RetrofitFactory;
import com.obdarex.qcall.presenter.impl.IDataWinCallBack;
import com.obdarex.qcall.utils.LogUtils;

import io.reactivex.Flowable;

import java.util.Map;

public class FindUserModel extends BaseModel {
    public FindUserModel(MyApplication application) {
        super(application);
    }

    public void findUser(String contactId, final IDataWinCallBack callback) {
        try {

            Map<String, Object> params = getCommonParams();
            // The contact id is sent under the key "id", whereas ContactsModel sends it as
            // "contactId".
            params.put("id", contactId);

            Flowable<BaseEntity<FindUserBean>> flowable = RetrofitFactory.getDefault(1).findUser(params);

            flowable.compose(compose()).subscribe(new BaseSubscriber2<FindUserBean>() {

                @Override
                public void onHandleSuccess(FindUserBean bean) {
                    callback.onCallBack(bean, true);
                }

                @Override
                public void onHandleError(String error) {
                    // Unlike BlogListModel and ContactsModel, an error here reports (null, false)
                    // without a toast, so showing any message is up to the caller.
                    callback.onCallBack(null, false);
                }
            });

        } catch (Exception e) {
            // Only setup failures thrown before or during subscribe reach this log.
            LogUtils.printStackTrace(e);
        }

    }
}
