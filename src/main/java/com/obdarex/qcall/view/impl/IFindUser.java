package com.obdarex.qcall.view.impl;

import com.obdarex.qcall.bean.FindUserBean;

/**
 * 搜索陌生人
 */
public interface IFindUser {
    /**
     * 查找
     * @param bean
     */
    void findUser(FindUserBean bean, String phone, String name, String age, String recommendType);

    /**
     * 请求数据失败
     */
    void loadDataErr();
}
