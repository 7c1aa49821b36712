package com.obdarex.qcall.voip.propeller.headset;

/**
 * 耳机插拔状态通知回调接口
 */
public interface IHeadsetPlugListener {

    /**
     * 耳机插拔状态通知
     * @param isPlugged 是否插入耳机
     * @param headsetInfo 扩展信息
     */
    void notifyHeadsetPlugged(boolean isPlugged, Object... headsetInfo);
}
