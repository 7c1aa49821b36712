/*
 * Contract for adding and removing a listener of generic type T.
 */
package com.obdarex.socket.interfaces;

/**
 * 回调监听注册
 */
public interface ICallbackRegistered<T> {
    public void registerCallback(T callback);
    public void unregisterCallback(T callback);
}
