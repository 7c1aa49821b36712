/*
 * Checks the socket wire format and ack matching. The first test encodes a data frame and a
 * connect frame. It then feeds the data frame, followed by a hand-built ACK, to the decoder in two
 * chunks cut mid-frame, showing that a partial frame is buffered and both messages come out once
 * complete. The second test runs a SocketManager against a plain loopback socket acting as the
 * server. It reads the connect frame, answers it and reads a data frame, then shows that an ACK
 * with the wrong id leaves the send pending while the matching id reports it sent.
 */
package com.obdarex.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obdarex.core.CoreTesting;
import com.obdarex.socket.entity.SocketRequestConnectEntity;
import com.obdarex.socket.entity.SocketRequestDataEntity;
import com.obdarex.socket.entity.SocketResponseACKEntity;
import com.obdarex.socket.entity.SocketResponseDataEntity;
import com.obdarex.socket.interfaces.ISocketInfoObtain;
import com.obdarex.socket.interfaces.ISocketManagerCallback;
import com.obdarex.standin.StandInClient;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.service.DefaultTransportMetadata;
import org.apache.mina.core.session.DummySession;
import org.apache.mina.core.session.IoSessionConfig;
import org.apache.mina.filter.codec.AbstractProtocolDecoderOutput;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The socket rules the core's session rests on: frames and ack matching. */
@RunWith(RobolectricTestRunner.class)
public class SocketProtocolTest {

    @Test
    public void framesEncodeAndDecodeAcrossChunks() throws Exception {
        char[] text = new char[200];
        Arrays.fill(text, 'x');
        SocketRequestDataEntity data = new SocketRequestDataEntity();
        data.setAckId(5);
        data.setRoutingKey(1);
        data.setMsg(new String(text));
        // The whole frame is 2 length bytes plus 203, so 205 bytes.
        byte[] frame = data.getSendBytes();
        // 1 op type + 2 (ack id, routing key) + 200 = 203 = 0xCB 0x01 as a varint
        assertEquals((byte) 0xCB, frame[0]);
        assertEquals(1, frame[1]);
        // After the two length bytes comes the op type, 8 for data.
        assertEquals(8, frame[2]);
        SocketRequestConnectEntity connect = new SocketRequestConnectEntity();
        connect.setToken("t");
        byte[] connectFrame = connect.getSendBytes();
        // The connect frame's second and third bytes are pinned at 1 and 4.
        assertEquals(1, connectFrame[1]);
        assertEquals(4, connectFrame[2]);

        // The server's frames have the same layout; an ACK (id 7) follows the data in the stream.
        byte[] stream = Arrays.copyOf(frame, frame.length + 3);
        stream[frame.length] = 2;
        stream[frame.length + 2] = 7;
        SocketProtocolDecoder decoder = new SocketProtocolDecoder();
        DummySession session = new DummySession();
        // a stream transport: frames may arrive in pieces
        session.setTransportMetadata(new DefaultTransportMetadata("mina", "dummy", false, true,
                SocketAddress.class, IoSessionConfig.class, Object.class));
        AbstractProtocolDecoderOutput out = new AbstractProtocolDecoderOutput() {
            @Override
            public void flush(org.apache.mina.core.filterchain.IoFilter.NextFilter next, org.apache.mina.core.session.IoSession s) {
            }
        };
        // The first 100 bytes cut the 205-byte data frame short, so nothing is emitted yet.
        decoder.decode(session, IoBuffer.wrap(stream, 0, 100), out);
        assertTrue(out.getMessageQueue().isEmpty());
        // The remaining 108 bytes finish the data frame and carry the whole ACK, so both come out
        // in order.
        decoder.decode(session, IoBuffer.wrap(stream, 100, stream.length - 100), out);
        SocketResponseDataEntity decoded = (SocketResponseDataEntity) out.getMessageQueue().poll();
        assertEquals(5, decoded.getAckId());
        assertEquals(new String(text), new String(decoded.getBytesMsg(), StandardCharsets.UTF_8));
        assertEquals(7, ((SocketResponseACKEntity) out.getMessageQueue().poll()).getAckId());
    }

    @Test
    public void onlyTheMatchingAckCompletesASend() throws Exception {
        // The listener stands in for the socket server, and the manager reads its address from
        // info.
        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            List<Boolean> sent = new CopyOnWriteArrayList<>();
            ISocketInfoObtain info = new ISocketInfoObtain() {
                @Override
                public Map<String, String> getSocketConnectParam() {
                    Map<String, String> m = new HashMap<>();
                    m.put("key_ip", "127.0.0.1");
                    m.put("key_port", String.valueOf(listener.getLocalPort()));
                    return m;
                }

                @Override
                public Map<String, String> getSocketLoginParam() {
                    Map<String, String> m = new HashMap<>();
                    m.put("key_token", "token-1");
                    return m;
                }
            };
            ISocketManagerCallback callback = new ISocketManagerCallback() {
                public void msgReceived(int type, byte[] msg) {}
                public void tokenInvalid(String msg) {}
                public void msgSended(boolean ok, int type, String msg) {
                    sent.add(ok);
                }
                public void socketStateChanged(SocketConnectState state) {}
                public void userLoginOtherDevice(String msg) {}
            };
            SocketManager manager = new SocketManager(RuntimeEnvironment.getApplication(), info, callback);
            manager.startUpSocket();
            try (Socket client = listener.accept()) {
                // The manager's first frame is its connect frame, which carries the login token.
                assertTrue(new String(StandInClient.readFrame(client), StandardCharsets.UTF_8).contains("token-1"));
                // Op type 2 with stat 0 answers the connect frame before the test sends its
                // message.
                StandInClient.frame(client, 2, new byte[0], "{\"stat\":0}".getBytes(StandardCharsets.UTF_8));
                manager.sendMessage(1, "{\"t\":1}");
                byte[] data = StandInClient.readFrame(client);
                // readFrame returns the frame after its length bytes: op type 8, then the ack id.
                assertEquals(8, data[0]);
                // An ACK for the id one above the sent one; the byte cast turns 127 + 1 into -128,
                // so it still differs.
                StandInClient.frame(client, 0, new byte[]{(byte) (data[1] + 1)}, new byte[0]);
                // Gives a wrong match time to show up, during which msgSended must not fire.
                Thread.sleep(500);
                assertTrue(sent.isEmpty());
                StandInClient.frame(client, 0, new byte[]{data[1]}, new byte[0]);
                // Only the ACK echoing the frame's own id reports one successful send.
                CoreTesting.await("ack", () -> sent.equals(Arrays.asList(true)));
            } finally {
                // Shuts the manager down even when an assert fails, before the listener closes.
                manager.shutDownSocket();
            }
        }
    }
}
