package com.obdarex.qcall.view.impl;

import com.obdarex.qcall.bean.DeviceInfo;

/**
 * 联系人列表
 */
public interface IContacts {
    /**
     * 加载数据失败
     */
    void loadDataErr();

    /**
     * 添加联系人
     * @param phone
     * @param name
     */
    void contactAdd(String phone, String name);

    /**
     * 编辑联系人
     */
    void contactEdit(String phone);

    /**
     * 删除联系人
     * @param phone
     * @param name
     */
    void contactDelete(String phone, String name);

    /**
     * 列表中的设备搜索
     */
    void deviceSearch(DeviceInfo device);
}
