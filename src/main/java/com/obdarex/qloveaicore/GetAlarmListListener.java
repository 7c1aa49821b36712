/*
 * Receives the result of an alarm-list query, with an error code and message, by implementing the
 * IOnGetAlarmList AIDL stub.
 */
package com.obdarex.qloveaicore;

import obdarex.com.qloveaicore.IOnGetAlarmList;

abstract public class GetAlarmListListener extends IOnGetAlarmList.Stub {
    @Override
    abstract public void onGetAlarmList(int errorCode, String errorMessage, String[] result);
}
