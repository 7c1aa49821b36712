/*
 * Checks chat messages through the core: messages sent while the user is away are pulled at login,
 * sent messages are stored, pushes arrive, a message is forwarded, and read, burn-time, delete and
 * call-record states are applied. The peer acts through StandInClient's HTTP calls while the user
 * acts through the core. Results are read back from the user's MessageStore by sequence number, so
 * the steps depend on order: each expected number follows the messages stored before it.
 */
package com.obdarex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.db.MessageStore;
import com.obdarex.core.process.db.UserStore;
import com.obdarex.core.process.db.entity.JyMessage;
import com.obdarex.core.process.entity.RequestMsgZhuanFaEntity;
import com.obdarex.core.process.entity.RequestSendMsgEntity;
import com.obdarex.core.process.entity.ResponseDataChangeNotifyEntity;
import com.obdarex.core.process.entity.ResponsePushMsgEntity;
import com.obdarex.core.process.helper.MsgRequestHelper;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.standin.StandInClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** Chat messages over the socket, through the core as the app joins it. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends CoreTesting {
    @Test
    public void sendPushPullForwardAndLocalStates() throws Exception {
        // The peer logs in first so its token can send and its voip id can be addressed; the
        // user's own voip id is the messages' target.
        JsonObject peer = StandInClient.logIn(server, "13922220002");
        String peerToken = peer.getAsJsonObject("user").get("token").getAsString();
        long peerId = peer.getAsJsonObject("voip_user").get("id").getAsLong();
        long me = StandInClient.logIn(server, "13922220001").getAsJsonObject("voip_user").get("id").getAsLong();
        // Sent before the core logs in, so these can only reach the store by being pulled at
        // login.
        StandInClient.sendMessage(server, peerToken, 1, 3, me, "while you were away");
        StandInClient.sendMessage(server, peerToken, 14, 4, me, "");

        CoreTesting.login(server, "13922220001");
        MessageStore store = UserStore.getInstance(MyApplication.getInstance(), me).getMessageStore();
        // Waits until sequence 1 from the peer is stored; the arguments 3 and -1 are the same in
        // every lookup here.
        CoreTesting.await("pulled", () -> store.getMessageByServerMsgSeq(3, peerId, -1, 1) != null);
        assertEquals("while you were away", store.getMessageByServerMsgSeq(3, peerId, -1, 1).getMsgContent());

        CoreTesting.Responses views = new CoreTesting.Responses(12289, 3);
        RequestSendMsgEntity send = new RequestSendMsgEntity();
        send.setMessages(Arrays.asList(message(1, peerId, "hello", null), message(3, peerId, null, "/p/photo.jpg")));
        LoginUserManager.getInstance().getCorePC().doRequest(send);
        // The two sent messages are expected as sequences 2 and 3; the test waits for the later
        // one, then reads the earlier.
        CoreTesting.await("sent", () -> store.getMessageByServerMsgSeq(3, peerId, -1, 3) != null);
        JyMessage sent = store.getMessageByServerMsgSeq(3, peerId, -1, 2);
        assertEquals("hello", sent.getMsgContent());
        // A sent message is expected to be stored with message state 0.
        assertEquals(0, sent.getMsgState());
        assertEquals("/p/photo.jpg", store.getMessageByServerMsgSeq(3, peerId, -1, 3).getImageUrl());

        StandInClient.sendMessage(server, peerToken, 1, 3, me, "pushed");
        // A message sent while the core is connected is expected as sequence 4, and also as a push
        // answer in the view.
        CoreTesting.await("pushed", () -> store.getMessageByServerMsgSeq(3, peerId, -1, 4) != null);
        views.await(ResponsePushMsgEntity.class);

        RequestMsgZhuanFaEntity forward = new RequestMsgZhuanFaEntity();
        forward.setMsgDbId(sent.getId());
        forward.setToType(3);
        forward.setToIds(Collections.singletonList(peerId));
        LoginUserManager.getInstance().getCorePC().doRequest(forward);
        // The forwarded copy is expected locally as sequence 5.
        CoreTesting.await("forwarded", () -> store.getMessageByServerMsgSeq(3, peerId, -1, 5) != null);
        // The server's store is shared with the other tests' sessions: find the copy sent to the peer.
        boolean forwarded = false;
        for (JsonObject m : server.core.socket.messages) {
            // has() is checked first and && stops early, so messages without a forward field are
            // never read; |= keeps the flag once any message matches.
            forwarded |= m.has("forward") && m.get("forward").getAsInt() == 1 && m.get("to_id").getAsLong() == peerId;
        }
        assertTrue(forwarded);

        MsgRequestHelper.makeMsgSetReadStateRequest(3, peerId, -1, 4, 0);
        MsgRequestHelper.makeMsgUpdateBurnTimeRequest(store.getMessageByServerMsgSeq(3, peerId, -1, 4));
        MsgRequestHelper.makeMsgSetDelStateRequest(3, peerId, -1, 1, 0, new ArrayList<JyMessage>());
        // One data-change notification is awaited, then the delete of sequence 1 is polled rather
        // than read once.
        views.await(ResponseDataChangeNotifyEntity.class);
        CoreTesting.await("deleted", () -> store.getMessageByServerMsgSeq(3, peerId, -1, 1).getIsMsgDel() == 1);
        assertEquals(1, store.getMessageByServerMsgSeq(3, peerId, -1, 4).getIsRead());
        assertTrue(store.getMessageByServerMsgSeq(3, peerId, -1, 4).getBurntime() > 0);

        MsgRequestHelper.makeChangeVoipStatusRequest(4, peerId, -1, 2, "00:10", 1);
        // The call record is expected as the values 2, 1 and "00:10" joined by underscores, in
        // that order.
        CoreTesting.await("call record", () -> "2_1_00:10".equals(store.getMessageByServerMsgSeq(4, peerId, -1, 1).getMsgContent()));
    }

    /**
     * Builds an unsent message sent with toType 3 to the given id; text or image may be null, as
     * the sent pair above shows.
     */
    public static JyMessage message(int type, long to, String text, String imageUrl) {
        JyMessage m = new JyMessage();
        m.setMsgType(type);
        m.setToType(3);
        m.setToId(to);
        m.setMsgContent(text);
        m.setImageUrl(imageUrl);
        return m;
    }
}
