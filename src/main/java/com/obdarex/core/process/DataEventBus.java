/*
 * Holds one EventBus built apart from EventBus.getDefault(), shared by every caller of
 * getEventBus.
 */
package com.obdarex.core.process;

import org.greenrobot.eventbus.EventBus;

public class DataEventBus {
    private static EventBus mDataEventBus = EventBus.builder().build();

    public static EventBus getEventBus() {
        return mDataEventBus;
    }

}
