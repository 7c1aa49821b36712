/*
 * Base for decoded server replies: the decoder sets the op type, then parseBytes fills the
 * subclass fields from the payload. TAG holds the subclass's simple name.
 */
package com.obdarex.socket.entity;

public abstract class SocketResponseBaseEntity {
    protected final String TAG = getClass().getSimpleName();
    private int mOpType;

    public void setOpType(int opType) {
        this.mOpType = opType;
    }

    public int getOpType() {
        return mOpType;
    }

    public abstract void parseBytes(byte[] bytes);
}
