/*
 * Receives the result of setting an alarm, with an error code, a message and the alarm index, by
 * implementing the IOnSetAlarmList AIDL stub.
 */
package com.obdarex.qloveaicore;

import obdarex.com.qloveaicore.IOnSetAlarmList;

abstract public class SetAlarmListListener extends IOnSetAlarmList.Stub {
    @Override
    abstract public void onSetAlarmList(int errorcode, String errorMessage, int alarmIndex);
}
