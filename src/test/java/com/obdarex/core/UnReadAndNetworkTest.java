package com.obdarex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.constant.DataChangeType;
import com.obdarex.core.process.constant.RequestIDField.UnReadReqIDField;
import com.obdarex.core.process.db.MessageStore;
import com.obdarex.core.process.db.UnReadStore;
import com.obdarex.core.process.db.UserStore;
import com.obdarex.core.process.db.entity.JyUnRead;
import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.core.process.entity.RequestSendMsgEntity;
import com.obdarex.core.process.entity.ResponeUnReadGetLastReadMsgSeqEntity;
import com.obdarex.core.process.entity.ResponseDataChangeNotifyEntity;
import com.obdarex.core.process.entity.ResponseUnReadUpdatedEntity;
import com.obdarex.core.receiver.NetworkMonitorReceiver;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.standin.StandInClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The unread counters; the network monitor, through the core as the app joins it. */
@RunWith(RobolectricTestRunner.class)
public class UnReadAndNetworkTest extends CoreTesting {
    @Test
    public void unreadCountersPerConversation() throws Exception {
        JsonObject peer = StandInClient.logIn(server, "13944440012");
        String peerToken = peer.getAsJsonObject("user").get("token").getAsString();
        long peerId = peer.getAsJsonObject("voip_user").get("id").getAsLong();
        long me = StandInClient.logIn(server, "13944440011").getAsJsonObject("voip_user").get("id").getAsLong();
        StandInClient.sendMessage(server, peerToken, 1, 3, me, "while you were away");
        CoreTesting.login(server, "13944440011");
        MessageStore messages = UserStore.getInstance(MyApplication.getInstance(), me).getMessageStore();
        CoreTesting.await("pulled", () -> messages.getMessageByServerMsgSeq(3, peerId, -1, 1) != null);
        RequestSendMsgEntity send = new RequestSendMsgEntity();
        send.setMessage(MessagesTest.message(1, peerId, "mine", null));
        LoginUserManager.getInstance().getCorePC().doRequest(send);
        CoreTesting.await("sent", () -> messages.getMessageByServerMsgSeq(3, peerId, -1, 2) != null);
        StandInClient.sendMessage(server, peerToken, 1, 3, me, "pushed");
        UnReadStore unReads = UserStore.getInstance(MyApplication.getInstance(), me).getUnReadStore();
        CoreTesting.await("counted", () -> unReads.getLastReadMsgSeq(3, peerId, -1).getUnreadCount() > 1);

        CoreTesting.Responses views = new CoreTesting.Responses(3, 57345, 57347);
        unread(UnReadReqIDField.REQID_INITUNREAD, 0, false);
        List<JyUnRead> rows = views.await(ResponseUnReadUpdatedEntity.class).getUnRead();
        assertEquals(1, rows.size());
        assertEquals(peerId, rows.get(0).getToId());
        assertEquals(2, rows.get(0).getUnreadCount()); // the peer's two, not mine
        assertEquals(3, rows.get(0).getNewestMsgSeq(), 0);
        unread(UnReadReqIDField.REQID_SWITCHCHAT, peerId, false);
        assertEquals(DataChangeType.DataChangeType_UnRead_DataChange, views.await(ResponseDataChangeNotifyEntity.class).getDataChangeType());
        unread(UnReadReqIDField.REQID_GETLASTREADSEQ, peerId, false);
        ResponeUnReadGetLastReadMsgSeqEntity read = views.await(ResponeUnReadGetLastReadMsgSeqEntity.class);
        assertEquals(0, read.getUnreadCount());
        assertEquals(3, read.getLastReadMsgSeq(), 0);

        views.got.clear();
        unread(UnReadReqIDField.REQID_PLACED_TOP, 20001, true);
        unread(UnReadReqIDField.REQID_INITUNREAD, 0, false);
        rows = views.await(ResponseUnReadUpdatedEntity.class).getUnRead();
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).getToId() == 20001 ? rows.get(0).getPlacedTopOrder() > rows.get(1).getPlacedTopOrder()
                : rows.get(1).getPlacedTopOrder() > rows.get(0).getPlacedTopOrder());
    }

    private static void unread(int id, long toId, boolean placedTop) {
        RequestEntity request = new RequestEntity(id);
        Bundle params = new Bundle();
        params.putInt("key_totype", 3);
        params.putLong("key_toid", toId);
        params.putLong("key_gid", -1);
        params.putBoolean("key_placed_top", placedTop);
        request.setRequestParam(params);
        LoginUserManager.getInstance().getCorePC().doRequest(request);
    }

    @Test
    public void aConnectivityChangeReachesTheCallbacksAndTheSocket() throws Exception {
        MyApplication app = MyApplication.getInstance();
        // The receiver's registered flag is static and outlives an earlier test's application.
        Field registered = NetworkMonitorReceiver.class.getDeclaredField("mIsRegistered");
        registered.setAccessible(true);
        registered.set(null, false);
        NetworkMonitorReceiver.registerReceiver(app);
        long uid = CoreTesting.login(server, "13944440002");
        List<Integer> changes = new CopyOnWriteArrayList<>();
        NetworkMonitorReceiver.INetworkChangeCallback callback = changes::add;
        NetworkMonitorReceiver.registerCallback(callback);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getActiveNetworkInfo();

        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        CoreTesting.await("offline", () -> changes.contains(-1) && server.core.socket.sessionsOf(uid).isEmpty());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        CoreTesting.await("online again", () -> changes.contains(ConnectivityManager.TYPE_WIFI) && !server.core.socket.sessionsOf(uid).isEmpty());
        NetworkMonitorReceiver.unregisterCallback(callback);
    }
}
