package com.obdarex.qcall.view.impl;

import com.obdarex.qcall.bean.ContactBean;

/**
 * 联系人详情
 */
public interface IContact {
    /**
     * 加载联系人信息成功
     * @param bean
     */
    void onLoadContactSuccess(ContactBean bean);
}
