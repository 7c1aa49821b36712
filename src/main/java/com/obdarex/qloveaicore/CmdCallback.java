/*
 * Abstract binder stub for command callbacks: subclasses must handle response info, while
 * processCmd returns an empty string and wakeup events are ignored by default.
 */
package com.obdarex.qloveaicore;

import com.tencent.xiaowei.info.QLoveResponseInfo;

import obdarex.com.qloveaicore.ICmdCallback;

public abstract class CmdCallback extends ICmdCallback.Stub{
	@Override
	public abstract void handleQLoveResponseInfo(String jsonParam, QLoveResponseInfo responseInfo, byte[] payload);

	@Override
    public String processCmd(String jsonParam) {
        return "";
    }

    @Override
    public void handleWakeupEvent(int eventId, String eventInfo) {}
}
