/*
 * Wraps a request entity's own encode() output in a SocketSendMsgEntity, whose text doCmd sends
 * over the socket.
 */
package com.obdarex.core.socket;

import com.obdarex.core.socket.entity.SocketRequestBaseEntity;

public class SocketPackageEncoder {

	public static SocketSendMsgEntity encodeSocketRequestEntity(SocketRequestBaseEntity requestBaseEntity) {
		SocketSendMsgEntity sendMsgEntity = new SocketSendMsgEntity();
		sendMsgEntity.setMsg(requestBaseEntity.encode());
		return sendMsgEntity;
	}
}
