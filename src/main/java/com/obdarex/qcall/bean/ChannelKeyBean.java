/*
 * Adds public getters for BaseEntity's inherited c and m fields, with String as the payload type.
 */
package com.obdarex.qcall.bean;

import com.obdarex.qcall.http.BaseEntity;

/**
 * agora/media/channelKey 直接返回的数据，与 BaseEntity 同样的 c（错误码）、m（错误信息）、d（key）字段。
 */
public class ChannelKeyBean extends BaseEntity<String> {

    public int getC() {
        return c;
    }

    public String getM() {
        return m;
    }
}
