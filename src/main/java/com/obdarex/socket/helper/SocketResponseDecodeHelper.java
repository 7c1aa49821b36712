/*
 * Turns a received op type and payload into a response entity. getResponseEntity picks the
 * subclass by op type and stamps it with that op type, then parseServerSocketResponse lets the
 * entity parse the payload. Op types with no matching branch, including Connect and Ping, yield
 * null and nothing is parsed, so callers must handle a null result. Each entity reads its fields
 * from index 0, so the payload is passed without the length prefix and op type byte.
 */
package com.obdarex.socket.helper;

import static com.obdarex.socket.helper.SocketConstant.ServerSocketOpType.OPTYPE_Data;
import static com.obdarex.socket.helper.SocketConstant.ServerSocketOpType.OpType_Ack;
import static com.obdarex.socket.helper.SocketConstant.ServerSocketOpType.OpType_ConnectResp;
import static com.obdarex.socket.helper.SocketConstant.ServerSocketOpType.OpType_Disconnect;
import static com.obdarex.socket.helper.SocketConstant.ServerSocketOpType.OpType_Pong;

import com.obdarex.socket.entity.SocketResponseACKEntity;
import com.obdarex.socket.entity.SocketResponseBaseEntity;
import com.obdarex.socket.entity.SocketResponseConnectRespEntity;
import com.obdarex.socket.entity.SocketResponseDataEntity;
import com.obdarex.socket.entity.SocketResponseDisconnectEntity;
import com.obdarex.socket.entity.SocketResponsePongEntity;

public class SocketResponseDecodeHelper {

    private static final String TAG = "ServerResponseDecodeHelper";

    /**
     * Creates a fresh entity on every call; no state is kept between packets.
     */
    public static SocketResponseBaseEntity parseServerSocketResponse(int opType, byte[] payload) {
        SocketResponseBaseEntity entity = getResponseEntity(opType);
        if (entity != null) {
            entity.parseBytes(payload);
        }
        return entity;
    }

    /**
     * For example, opType 8 yields a SocketResponseDataEntity with op type 8, while 1 or 3 returns
     * null.
     */
    private static SocketResponseBaseEntity getResponseEntity(int opType) {
        SocketResponseBaseEntity result = null;
        if (opType == OpType_ConnectResp) {
            result = new SocketResponseConnectRespEntity();
        } else if (opType == OpType_Pong) {
            result = new SocketResponsePongEntity();
        } else if (opType == OPTYPE_Data) {
            result = new SocketResponseDataEntity();
        } else if (opType == OpType_Disconnect) {
            result = new SocketResponseDisconnectEntity();
        } else if (opType == OpType_Ack) {
            result = new SocketResponseACKEntity();
        }
        // The op type is set before parsing, so callers can read it from the returned entity.
        if (result != null) {
            result.setOpType(opType);
        }
        return result;
    }

}
