package com.obdarex.core.process.interfaces;

import com.obdarex.core.process.entity.ResponseEntity;

/**
 * Service处理事件的接口函数
 */
public interface IEventProcess {

    /**
     * 过滤事件ID
     *
     * @param _eventId 指令ID
     * @return true|false
     */
    boolean filterEventIDProcess(int _eventId);

    /**
     * Handles the response for an event id this module accepted in filterEventIDProcess.
     */
    void processEventIDResponse(ResponseEntity response);
}
