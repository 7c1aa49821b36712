/*
 * Writes each outgoing SocketRequestBaseEntity to the session as an IoBuffer holding exactly its
 * getSendBytes output. When debugging is on, it logs the op type and text first.
 */
package com.obdarex.socket;

import com.obdarex.socket.entity.SocketRequestBaseEntity;
import com.obdarex.socket.utils.DebugUtil;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

/*
 * Socket消息Encoder
 */
public class SocketProtocolEncoder extends ProtocolEncoderAdapter {

    @Override
    public void encode(IoSession session, Object object,
                       ProtocolEncoderOutput out) throws Exception {
        // Only SocketRequestBaseEntity objects may be written to the session; anything else fails
        // this cast.
        SocketRequestBaseEntity msgEntity = (SocketRequestBaseEntity) object;
        if (DebugUtil.bDebug && msgEntity != null) {
            DebugUtil.LogW("socket send(" + msgEntity.getOpType() + ") : "
                    + msgEntity.getSendStr());
        }
        byte[] encodeBytes = msgEntity.getSendBytes();
        IoBuffer buffer = IoBuffer.allocate(encodeBytes.length, false);
        buffer.setAutoExpand(true);
        buffer.put(encodeBytes);
        // flip sets the limit to the bytes written and the position to 0, so the whole array is
        // sent.
        buffer.flip();
        out.write(buffer);
    }

}
