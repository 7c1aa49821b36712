/*
 * Splits the MINA byte stream into server messages, each made of a length prefix followed by that
 * many body bytes. Parsing progress lives in a DecoderState stored as a session attribute, so a
 * prefix or body split across reads resumes on the next call. After a full message is decoded, the
 * state is dropped. A payload with a non-zero op type is decrypted by SocketAES before
 * SocketResponseDecodeHelper builds the entity.
 */
package com.obdarex.socket;

import com.obdarex.socket.entity.SocketResponseBaseEntity;
import com.obdarex.socket.helper.SocketResponseDecodeHelper;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderException;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

/*
 * 服务端返回Socket消息Decoder:变长编码的长度(每字节低7位) + 1个字节OpType + 消息体(OpType非0时需解密)
 */
public class SocketProtocolDecoder extends CumulativeProtocolDecoder {
    private static final String KEY_DECODER_STATE = "key_decode_state";

    @Override
    protected boolean doDecode(IoSession session, IoBuffer in, ProtocolDecoderOutput out)
            throws Exception {
        DecoderState decoderState = (DecoderState) session.getAttribute(KEY_DECODER_STATE);
        if (decoderState == null) {
            decoderState = new DecoderState();
            session.setAttribute(KEY_DECODER_STATE, decoderState);
        }

        if (!decoderState.mHasCalculateLength) {
            while (true) {
                // get returns a signed byte, but the 0x7F and 0x80 masks read it bit-wise, lowest
                // 7-bit group first. Example: prefix 0x96 0x01 adds 22×1, sees the high bit and
                // sets the multiplier to 128, then adds 1×128, giving length 150.
                long tmp_length = in.get();
                long length = decoderState.mLength + (tmp_length & 0x7F)
                        * (long) decoderState.mMultiplier;
                if (length > Integer.MAX_VALUE) {
                    throw new ProtocolDecoderException("Invalid packet length");
                }
                decoderState.mLength = (int) length;
                if (((tmp_length & 0x80) == 0)) {
                    // The body must hold at least the op-type byte, so a length of 0 is rejected.
                    if (decoderState.mLength < 1) {
                        throw new ProtocolDecoderException("Invalid packet length");
                    }
                    // 服务器获取长度成功，将标识符置为true
                    decoderState.mHasCalculateLength = true;
                    break;
                }
                long multiplier = decoderState.mMultiplier * 0x80L;
                if (multiplier > Integer.MAX_VALUE) {
                    throw new ProtocolDecoderException("Invalid packet length");
                }
                decoderState.mMultiplier = (int) multiplier;
                // If data runs out mid-prefix, the partial length and multiplier stay in the state
                // for the next call.
                if (in.remaining() == 0) {
                    break;
                }
            }
        }

        if (in.remaining() == 0) {
            // 长度读取阶段已经将入参全部读取完毕，下次新的网络传输进来，还会再次类似调用
            return true;
        } else if (decoderState.mHasCalculateLength) {
            // 长度读取阶段已经全部读取成功
            if (in.remaining() < decoderState.mLength) {
                // 还未读取到完整的包,等待下一次数据传输进来
                return false;
            } else {// 读取到完整的一包数据
                byte[] resultData = new byte[decoderState.mLength];
                in.get(resultData, 0, decoderState.mLength);
                // Widening the byte sign-extends it, so op types 0x80 and above become negative;
                // only 0 skips decryption.
                int optype = resultData[0];
                byte[] resultStrData = null;
                // A length of 1 carries no payload, so resultStrData stays null and is passed to
                // the parser that way.
                if (decoderState.mLength > 1) {
                    // 有内容
                    resultStrData = new byte[decoderState.mLength - 1];
                    System.arraycopy(resultData, 1, resultStrData, 0, resultStrData.length);
                }

                if (optype != (int) 0 && resultStrData != null && resultStrData.length > 0) {
                    resultStrData = SocketAES.getInstance().decrypt(resultStrData);
                }

                SocketResponseBaseEntity entity = SocketResponseDecodeHelper.parseServerSocketResponse(
                        optype, resultStrData);
                if (entity != null) {
                    out.write(entity);
                }

                // Dropping the state resets the length and multiplier for the next prefix.
                // Returning true lets MINA call again for any bytes left in the buffer.
                session.removeAttribute(KEY_DECODER_STATE);
                return true;
            }
        } else {
            // 未读取到完整的包,等待下一次数据传输进来
            return false;
        }
    }

    private static class DecoderState {
        public boolean mHasCalculateLength = false;
        public int mLength = 0;
        public int mMultiplier = 1;
    }

}
