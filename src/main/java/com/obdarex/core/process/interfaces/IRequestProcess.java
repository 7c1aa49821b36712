package com.obdarex.core.process.interfaces;

import com.obdarex.core.process.entity.RequestEntity;

/**
 * 控制界面请求 提交到Service处理
 */
public interface IRequestProcess {

    /**
     * 过滤请求
     *
     * @param requestCode 请求实体
     * @return 返回当前逻辑模块是否需要处理该请求 true|false
     */
    boolean filterRequest(RequestEntity requestCode);

    /**
     * 处理请求
     *
     * @param requestEntity 请求实体
     */
    void processRequest(RequestEntity requestEntity);

    /**
     * Sets where processRequest delivers its ResponseEntity results.
     */
    void registerRequestResponseCallback(IRequestProcessCallback _callback);
}
