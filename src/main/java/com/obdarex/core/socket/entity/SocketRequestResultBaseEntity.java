/*
 * Pairs a success flag with the request entity it reports on; both are plain settable fields that
 * default to false and null.
 */
package com.obdarex.core.socket.entity;

public class SocketRequestResultBaseEntity {

    private boolean mIsSuccess;
    private SocketRequestBaseEntity mRequestEntity;

    public boolean isSuccess() {
        return mIsSuccess;
    }

    public void setIsSuccess(boolean mIsSuccess) {
        this.mIsSuccess = mIsSuccess;
    }

    public SocketRequestBaseEntity getRequestEntity() {
        return mRequestEntity;
    }

    public void setRequestEntity(SocketRequestBaseEntity socketRequestEntity) {
        this.mRequestEntity = socketRequestEntity;
    }
}
