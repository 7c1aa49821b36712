/*
 * Holds the outcome of sending a message over the socket as a success flag plus a text message,
 * and passes it between components as a Parcelable. CREATOR rebuilds an instance through the
 * Parcel constructor, which calls readFromParcel on a freshly constructed object.
 */
package com.obdarex.core.socket;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * SocketSendMsgResultEntity 发送信息结果
 *
 */
public class SocketSendMsgResultEntity implements Parcelable {

    private boolean result;
    private String msg;

    public SocketSendMsgResultEntity() {
        super();
    }

    public SocketSendMsgResultEntity(Parcel source) {
        this();
        this.readFromParcel(source);
    }

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Reads msg first and then the flag as an int, the same order writeToParcel writes them, so
     * changing either method alone shifts the values. Only a stored 1 maps to true; 0 or any other
     * int gives false.
     */
    public void readFromParcel(Parcel in) {
        msg = in.readString();
        result = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(msg);
        out.writeInt(result ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<SocketSendMsgResultEntity> CREATOR = new Creator<SocketSendMsgResultEntity>() {

        @Override
        public SocketSendMsgResultEntity[] newArray(int size) {
            return new SocketSendMsgResultEntity[size];
        }

        @Override
        public SocketSendMsgResultEntity createFromParcel(Parcel source) {
            return new SocketSendMsgResultEntity(source);
        }
    };
}
