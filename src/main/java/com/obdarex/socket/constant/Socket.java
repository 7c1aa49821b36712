/*
 * Loads the native library named socket once, when the class is initialized, and exposes one
 * native method that returns a string.
 */
package com.obdarex.socket.constant;

public class Socket {

    static {
        System.loadLibrary("socket");
    }
    public native String getSocketCode();
}
