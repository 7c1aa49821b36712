/*
 * Parcelable holder for one outgoing message string; SocketPackageEncoder fills it and doCmd reads
 * its text to send. CREATOR rebuilds an instance by reading back the single string that
 * writeToParcel wrote.
 */
package com.obdarex.core.socket;

import android.os.Parcel;
import android.os.Parcelable;

public class SocketSendMsgEntity implements Parcelable {

	private String msg;

	public SocketSendMsgEntity() {
		super();
	}

	public SocketSendMsgEntity(Parcel source) {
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

	/**
	 * Must read fields in the same order writeToParcel writes them.
	 */
	public void readFromParcel(Parcel in) {
		msg = in.readString();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(msg);
	}

	public static final Parcelable.Creator<SocketSendMsgEntity> CREATOR = new Parcelable.Creator<SocketSendMsgEntity>() {
		public SocketSendMsgEntity[] newArray(int size) {
			return new SocketSendMsgEntity[size];
		}

		public SocketSendMsgEntity createFromParcel(Parcel source) {
			return new SocketSendMsgEntity(source);
		}
	};
}
