package com.obdarex.core.process.interfaces;

import com.obdarex.core.process.entity.ResponseEntity;

/**
 * 请求响应结果回调
 */
public interface IRequestProcessCallback {

    /**
     * 请求响应
     *
     * @param response 响应实体
     */
    void requestResponse(ResponseEntity response);
}
