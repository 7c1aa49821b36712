package com.obdarex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.obdarex.core.httputils.JyQloveSysNotification;
import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.constant.DataChangeType;
import com.obdarex.core.process.db.entity.JyQLoveMusic;
import com.obdarex.core.process.db.entity.JyQloveNotification;
import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.core.process.entity.ResponseDataChangeNotifyEntity;
import com.obdarex.core.process.entity.ResponseQLoveUnbindEntity;
import com.obdarex.core.process.entity.ResponseAgoraGetChannelKeyEntity;
import com.obdarex.core.process.entity.ResponseAgoraPushNotifyEntity;
import com.obdarex.core.process.entity.ResponseQLoveBigEventAddEntity;
import com.obdarex.core.process.entity.ResponseQLoveBigEventDeleteEntity;
import com.obdarex.core.process.entity.ResponseQLoveBigEventGetListEntity;
import com.obdarex.core.process.entity.ResponseQLoveBigEventModifyEntity;
import com.obdarex.core.process.entity.ResponseQLoveBindConfirmEntity;
import com.obdarex.core.process.entity.ResponseQLoveBindFindNotifyEntity;
import com.obdarex.core.process.entity.ResponseQLoveBindFindUserInfoByUserCodeEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactDeleteBatchEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactDeleteEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactFavoriteAddEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactFavoriteModifyEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactGetListEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactMobileAddEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactModifyEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactUidAddEntity;
import com.obdarex.core.process.entity.ResponseQLoveGetInfoEntity;
import com.obdarex.core.process.entity.ResponseQLoveGetSysEntity;
import com.obdarex.core.process.entity.ResponseQLoveMusicCollectionEntity;
import com.obdarex.core.process.entity.ResponseQLoveMusicDeleteEntity;
import com.obdarex.core.process.entity.ResponseQLoveMusicPullEntity;
import com.obdarex.core.process.entity.ResponseQLoveRemarkNameUpdatedEntity;
import com.obdarex.core.process.entity.ResponseQLoveSearchGetInfoEntity;
import com.obdarex.core.process.entity.ResponseQLoveTempPwdEntity;
import com.obdarex.core.process.entity.ResponseQLoveUpdataLocationEntity;
import com.obdarex.core.process.entity.ResponseQLoveUserCodeAddUidEntity;
import com.obdarex.core.process.entity.ResponseQloveGetPushMsgListEntity;
import com.obdarex.core.process.entity.ResponseQloveReadPushMsgEntity;
import com.obdarex.core.process.entity.ResponseQloveUidConfirmGetListEntity;
import com.obdarex.core.process.entity.ResponseQloveUidOperationEntity;
import com.obdarex.core.process.helper.AgoraVoipRequestHelper;
import com.obdarex.core.process.helper.QLoveRequestHelper;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.standin.QLoveRoutes;
import com.obdarex.standin.StandInClient;
import com.obdarex.standin.StandInServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Job 9: a QLove device binding the user, its contacts, big events, temp password, location and remark; the Agora key and call push. */
@RunWith(RobolectricTestRunner.class)
public class QLoveTest {
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StandInServer.shared();
    }

    @After
    public void logout() {
        MyApplication.getInstance().joinCore(0);
    }

    @Test
    public void bindDeviceThenManageIt() throws Exception {
        StandInClient.bindAsDevice(server, "13955550009");
        long me = CoreTesting.login(server, "13955550001");
        CoreTesting.Responses views = new CoreTesting.Responses(3, 40961, 40962, 40964, 40965, 40967, 40972, 40973, 40975, 40976, 40977, 40983, 40986, 40989, 40991, 40992, 40993, 40978, 41002, 41004, 40968, 40988, 40971, 40984, 40987, 40979, 40985);
        StandInClient.post(server, "device/bind/apply", "deviceMobile=13955550009&mobile=13955550001&familyType=2");
        assertEquals(DataChangeType.DataChangeType_QLove_Bind, views.await(ResponseDataChangeNotifyEntity.class).getDataChangeType());
        QLoveRequestHelper.makeQLoveBindFindNotifyRequest();
        ResponseQLoveBindFindNotifyEntity notify = views.await(ResponseQLoveBindFindNotifyEntity.class);
        assertEquals(1, notify.getDataList().size());
        long device = notify.getDataList().get(0).getUid();
        QLoveRequestHelper.makeQloveGetPushMsgListRequest(0, 0);
        JyQloveSysNotification pushed = views.await(ResponseQloveGetPushMsgListEntity.class).getNotifications().get(0);
        assertEquals(device, pushed.getFromUid());
        QLoveRequestHelper.makeQloveReadPushMsgRequest(new ArrayList<>(Collections.singletonList(pushed.getMsgId())));
        assertEquals(0, views.await(ResponseQloveReadPushMsgEntity.class).getResultCode());
        views.got.clear();
        QLoveRequestHelper.makeQloveGetPushMsgListRequest(0, 0);
        assertTrue(views.await(ResponseQloveGetPushMsgListEntity.class).getNotifications().isEmpty());
        String deviceGuid = notify.getDataList().get(0).getGuid();
        QLoveRequestHelper.makeQLoveBindConfirmRequest(device, 1, "a1");
        ResponseQLoveBindConfirmEntity confirmed = views.await(ResponseQLoveBindConfirmEntity.class);
        assertEquals(0, confirmed.getResultCode());
        assertEquals(device, confirmed.getData().getUid());
        assertTrue(QLoveRoutes.of(server).devices.get(me).containsKey(device));

        QLoveRequestHelper.makeQLoveContactMobileAddRequest(device, "13955550002", "", "Grandson", "86", "1");
        String guid = views.await(ResponseQLoveContactMobileAddEntity.class).getContactList().get(0).getGuid();
        QLoveRequestHelper.makeQLoveContactGetListRequest(device, 0);
        assertEquals("13955550002", views.await(ResponseQLoveContactGetListEntity.class).getContactList().get(0).getTarMobile());
        QLoveRequestHelper.makeQLoveContactDeleteRequest(device, guid);
        assertEquals(0, views.await(ResponseQLoveContactDeleteEntity.class).getResultCode());
        assertTrue(QLoveRoutes.of(server).contacts.get(device).isEmpty());
        QLoveRequestHelper.makeQLoveContactUidAddRequest(device, "U" + me, "1", "", "Me");
        assertEquals(0, views.await(ResponseQLoveContactUidAddEntity.class).getResultCode());
        QLoveRequestHelper.makeQLoveContactFavoriteAdd(device, "13955550003", "", "Neighbour", 2);
        assertEquals(0, views.await(ResponseQLoveContactFavoriteAddEntity.class).getResultCode());
        Map<String, JsonObject> contacts = QLoveRoutes.of(server).contacts.get(device);
        String mine = contacts.values().stream().filter(c -> c.get("tarUid").getAsLong() == me).findFirst().get().get("guid").getAsString();
        String favourite = contacts.values().stream().filter(c -> c.get("type").getAsInt() == 1).findFirst().get().get("guid").getAsString();
        QLoveRequestHelper.makeQLoveContactModifyRequest(device, mine, "4", "", "Grandson");
        assertEquals(0, views.await(ResponseQLoveContactModifyEntity.class).getResultCode());
        QLoveRequestHelper.makeQLoveContactFavoriteModifyRequest(device, favourite, 0, 5, 1, "");
        assertEquals(0, views.await(ResponseQLoveContactFavoriteModifyEntity.class).getResultCode());
        assertEquals("Grandson", contacts.get(mine).get("tarNickname").getAsString());
        assertEquals(5, contacts.get(favourite).get("position").getAsInt());
        QLoveRequestHelper.makeQLoveContactsDeleteRequest(device, new String[]{mine, favourite});
        assertEquals(0, views.await(ResponseQLoveContactDeleteBatchEntity.class).getResultCode());
        assertTrue(contacts.isEmpty());

        QLoveRequestHelper.makeBigEventAddRequest(device, "Birthday", 1700000000000L, 1, 0);
        long id = views.await(ResponseQLoveBigEventAddEntity.class).getId();
        assertTrue(id > 0);
        QLoveRequestHelper.makeBigEventGetListRequest(device);
        String event = views.await(ResponseQLoveBigEventGetListEntity.class).getEventList().get(0).getGuid();
        QLoveRequestHelper.makeBigEventModifyRequest(device, event, "Wedding day", 1, 0, 1700000000000L);
        assertEquals(0, views.await(ResponseQLoveBigEventModifyEntity.class).getResultCode());
        views.got.clear();
        QLoveRequestHelper.makeBigEventGetListRequest(device);
        assertEquals("Wedding day", views.await(ResponseQLoveBigEventGetListEntity.class).getEventList().get(0).getContent());
        QLoveRequestHelper.makeBigEventDeleteRequest(device, event);
        assertEquals(0, views.await(ResponseQLoveBigEventDeleteEntity.class).getResultCode());
        assertTrue(QLoveRoutes.of(server).bigEvents.get(device).isEmpty());

        QLoveRequestHelper.makeQLoveMusicCollection(device, new long[]{7, 8}, new long[]{70, 80}, new String[]{"Moon River", "Yesterday"},
                new String[]{"qq", "qq"}, new String[]{"Mancini", "Beatles"}, new String[]{"", ""});
        assertEquals(0, views.await(ResponseQLoveMusicCollectionEntity.class).getResultCode());
        QLoveRequestHelper.makeQLoveMusicDelete(device, 70, "qq");
        assertEquals(0, views.await(ResponseQLoveMusicDeleteEntity.class).getResultCode());
        QLoveRequestHelper.makeQLoveMusicPull(device);
        List<JyQLoveMusic> music = views.await(ResponseQLoveMusicPullEntity.class).getmMusicList();
        assertEquals(1, music.size());
        assertEquals("Yesterday", music.get(0).getName());

        QLoveRequestHelper.makeGetQLoveSysRequest(device);
        assertEquals(device, views.await(ResponseQLoveGetSysEntity.class).getBean().getUid());
        QLoveRequestHelper.makeGetQLoveInfoRequest(2, String.valueOf(device));
        assertEquals(device, views.await(ResponseQLoveGetInfoEntity.class).getBean().getUid());
        QLoveRequestHelper.makeContactsGetQLoveInfoRequest(device, "Q" + device);
        assertEquals(device, views.await(ResponseQLoveSearchGetInfoEntity.class).getBean().getUid());
        QLoveRequestHelper.makeGetQLoveTempPwdRequest(device);
        String pwd = views.await(ResponseQLoveTempPwdEntity.class).getBean().getPwd();
        assertEquals(QLoveRoutes.of(server).tempPwds.get(device).get("pwd").getAsString(), pwd);
        QLoveRequestHelper.makeQLoveUpdataLocationRequest(device, "Beijing", "110000");
        assertEquals(device, views.await(ResponseQLoveUpdataLocationEntity.class).getQloveUid());
        QLoveRequestHelper.makeQLoveUpdateRemarkNameRequest(deviceGuid, "Grandma's tablet");
        assertEquals(0, views.await(ResponseQLoveRemarkNameUpdatedEntity.class).getResultCode());
        JsonObject stored = QLoveRoutes.of(server).devices.get(me).get(device);
        assertEquals("Beijing", stored.get("area").getAsString());
        assertEquals("Grandma's tablet", stored.get("remark").getAsString());
        QLoveRequestHelper.makeQLoveUnbindRequest(0, device);
        assertEquals(0, views.await(ResponseQLoveUnbindEntity.class).getResultCode());
        assertFalse(QLoveRoutes.of(server).devices.get(me).containsKey(device));
    }

    @Test
    public void agoraKeyAndCallPushWithServerErrors() throws Exception {
        long peer = StandInClient.logIn(server, "13955550012").getAsJsonObject("voip_user").get("id").getAsLong();
        long me = CoreTesting.login(server, "13955550011");
        CoreTesting.Responses views = new CoreTesting.Responses(40962, 40977, 41007, 41010);
        RequestEntity key = new RequestEntity(41007);
        Bundle params = new Bundle();
        params.putLong("key_tagtagid", me);
        params.putString("channel", "room-1");
        params.putInt("expiredTimeLength", 3600);
        key.setRequestParam(params);
        LoginUserManager.getInstance().getCorePC().doRequest(key);
        String channelKey = views.await(ResponseAgoraGetChannelKeyEntity.class).getChannelKey();
        assertFalse(channelKey.isEmpty());

        AgoraVoipRequestHelper.makeAgoraPushNotifyRequest(me, peer, "room-1", "true");
        assertEquals(0, views.await(ResponseAgoraPushNotifyEntity.class).getResultCode());
        JsonObject call = QLoveRoutes.of(server).calls.get(peer).get(0);
        assertEquals(me, call.get("caller").getAsLong());
        assertEquals("room-1", call.get("channel").getAsString());
        views.got.clear();
        AgoraVoipRequestHelper.makeAgoraPushNotifyRequest(me, 1, "room-2", "false");
        assertEquals(QLoveRoutes.NO_SUCH, views.await(ResponseAgoraPushNotifyEntity.class).getResultCode());

        QLoveRequestHelper.makeQLoveBindConfirmRequest(peer, 1, "a1");
        ResponseQLoveBindConfirmEntity refused = views.await(ResponseQLoveBindConfirmEntity.class);
        assertEquals(QLoveRoutes.NO_SUCH, refused.getResultCode());
        assertEquals(peer, refused.getUid());
        QLoveRequestHelper.makeBigEventDeleteRequest(peer, "e1");
        assertEquals(QLoveRoutes.NO_SUCH, views.await(ResponseQLoveBigEventDeleteEntity.class).getResultCode());
    }

    @Test
    public void relationAskedByUserCodeAndConfirmed() throws Exception {
        long other = StandInClient.logIn(server, "13955550022").getAsJsonObject("voip_user").get("id").getAsLong();
        CoreTesting.login(server, "13955550021");
        CoreTesting.Responses views = new CoreTesting.Responses(40997, 40998);
        QLoveRequestHelper.makeQLoveBindFindUserInfoByUserCodeRequest("U" + other);
        assertEquals("13955550022", views.await(ResponseQLoveBindFindUserInfoByUserCodeEntity.class).getJyQLoveDeviceInfo().getMobile());
        QLoveRequestHelper.makeQLoveUserCodeAddUidRequest(other, "U" + other);
        assertEquals(0, views.await(ResponseQLoveUserCodeAddUidEntity.class).getResultCode());
        MyApplication.getInstance().joinCore(0);

        CoreTesting.login(server, "13955550022");
        views = new CoreTesting.Responses(40999, 41000);
        QLoveRequestHelper.makeQLoveUidConfirmGetListRequest((int) (System.currentTimeMillis() / 1000 + 1));
        assertTrue(views.await(ResponseQloveUidConfirmGetListEntity.class).getNotifications().isEmpty());
        views.got.clear();
        QLoveRequestHelper.makeQLoveUidConfirmGetListRequest(0);
        JyQloveNotification asked = views.await(ResponseQloveUidConfirmGetListEntity.class).getNotifications().get(0);
        QLoveRequestHelper.makeQLoveUidOperationRequest(String.valueOf(asked.getConfirmId()), 1, "3");
        assertEquals(0, views.await(ResponseQloveUidOperationEntity.class).getResultCode());
        assertEquals(1, QLoveRoutes.of(server).confirms.get(other).get(asked.getConfirmId()).get("status").getAsInt());
        views.got.clear();
        QLoveRequestHelper.makeQLoveUidOperationRequest("1", 1, "3");
        assertEquals(QLoveRoutes.NO_SUCH, views.await(ResponseQloveUidOperationEntity.class).getResultCode());
    }
}
