/*
 * Callbacks delivering a channel key, a signal key, or a load failure.
 */
package com.obdarex.qcall.view.impl;

public interface IVideoCall {
    void channelKey(String key);
    void signalKey(String key);
    void loadDataErr();
}
