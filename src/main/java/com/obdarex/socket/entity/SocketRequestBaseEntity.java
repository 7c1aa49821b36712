/*
 * Abstract outgoing packet: subclasses supply the raw payload through getSendData, and
 * getSendBytes frames it for the wire. A payload that is non-empty and not an Ack is first
 * encrypted with the shared SocketAES instance. The size prefix, the op type byte, the version
 * byte for Connect only, and the payload are then laid out in one array. The filter flag is only
 * stored and returned here.
 */
package com.obdarex.socket.entity;

import static com.obdarex.socket.helper.SocketConstant.ServerSocketOpType.OpType_Ack;
import static com.obdarex.socket.helper.SocketConstant.ServerSocketOpType.OpType_Connect;

import com.obdarex.socket.SocketAES;
import com.obdarex.socket.helper.SocketConstant.ServerVersionCode;

import java.util.ArrayList;
import java.util.List;

public abstract class SocketRequestBaseEntity {

    private int mOpType;
    /**
     * Flag kept for callers; getSendBytes does not read it.
     */
    private boolean bFilter;

    public SocketRequestBaseEntity(int opType) {
        this.mOpType = opType;
    }

    public int getOpType() {
        return mOpType;
    }

    public abstract byte[] getSendData();

    public abstract String getSendStr();

    public byte[] getSendBytes() {
        byte[] sendData = getSendData();

        // Empty payloads such as Ping skip encryption, and Ack payloads are never encrypted.
        if (sendData.length > 0 && mOpType != OpType_Ack) {
            SocketAES aes = SocketAES.getInstance();
            sendData = aes.encrypt(sendData);
        }

        // Packet layout: encoded length, op type, protocol version (connect only), payload
        int temp = mOpType == OpType_Connect ? 2 : 1;
        // The prefix counts the op type, the optional version byte and the payload, but not
        // itself. For example, a 200-byte Connect payload gives 202, which needs two prefix bytes,
        // so the array is 204 bytes long.
        int totalBytesLength = sendData.length + temp;
        Byte[] bLength = length2Bytes(totalBytesLength);
        totalBytesLength += bLength.length;
        byte[] bytes = new byte[totalBytesLength];

        for (int i = 0; i < bLength.length; i++) {
            bytes[i] = bLength[i];
        }

        bytes[bLength.length] = (byte) mOpType;

        if (mOpType == OpType_Connect) {
            bytes[bLength.length + 1] = ServerVersionCode.PROTOCOL_VERSION;
        }

        // The payload starts right after the header, at the prefix length plus 1, or plus 2 for
        // Connect.
        System.arraycopy(sendData, 0, bytes, bLength.length + temp, sendData.length);

        return bytes;
    }

    public boolean bFilter() {
        return bFilter;
    }

    public void setFilter(boolean bFilter) {
        this.bFilter = bFilter;
    }

    // Encodes the length in 7-bit groups, low group first; the high bit marks that more groups follow
    private static Byte[] length2Bytes(int length) {
        List<Byte> result = new ArrayList<Byte>();
        int value = length;
        do {
            // For 300: 300 % 128 = 44 and 300 / 128 = 2, so the first byte is 44 | 0x80 = 0xAC,
            // then 2 is written as 0x02 and the loop ends. The do-while always emits at least one
            // byte.
            long digit = value % 128;
            value /= 128;
            if (value > 0) {
                digit = digit | 0x80;
            }
            result.add(Long.valueOf(digit).byteValue());
        } while (value > 0);
        return result.toArray(new Byte[0]);
    }
}
