/*
 * Parcelable holder for one message string, so it can be passed through a Parcel. writeToParcel
 * and readFromParcel handle the single field, and CREATOR rebuilds instances through the Parcel
 * constructor.
 */
package com.obdarex.core.socket;

import android.os.Parcel;
import android.os.Parcelable;

public class SocketReceiveMsgEntity implements Parcelable {

	private String msg;

	public SocketReceiveMsgEntity() {
		super();
	}

	/**
	 * Used by CREATOR; reads fields in the order writeToParcel wrote them.
	 */
	public SocketReceiveMsgEntity(Parcel source) {
		readFromParcel(source);
	}


	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void readFromParcel(Parcel in) {
		msg = in.readString();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(msg);
	}

	public static final Parcelable.Creator<SocketReceiveMsgEntity> CREATOR = new Parcelable.Creator<SocketReceiveMsgEntity>() {
		public SocketReceiveMsgEntity[] newArray(int size) {
			return new SocketReceiveMsgEntity[size];
		}

		public SocketReceiveMsgEntity createFromParcel(Parcel source) {
			return new SocketReceiveMsgEntity(source);
		}
	};

}
