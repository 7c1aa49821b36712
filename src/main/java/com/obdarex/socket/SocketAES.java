package com.obdarex.socket;

import com.obdarex.sdk.ping.AES;
import com.obdarex.socket.constant.Socket;

/**
 * AES of the socket payloads (all but ACK). The key is the one the code's own source names, the
 * native Socket.getSocketCode(); nothing else is used and no key is made up. When that library is
 * missing or gives no key (as its stand-in does), the key is empty and the payloads pass through
 * unchanged, i.e. the socket talks in clear.
 */
public class SocketAES extends AES {

    private static SocketAES sInstance;

    private SocketAES(String key) {
        super(key);
    }

    /**
     * The key is read once. A failed native load is not retried for the rest of the process's
     * life.
     */
    public static synchronized SocketAES getInstance() {
        if (sInstance == null) {
            String key = null;
            try {
                key = new Socket().getSocketCode();
            } catch (Throwable e) {
                // libsocket not loadable: no key
            }
            sInstance = new SocketAES(key);
        }
        return sInstance;
    }
}
