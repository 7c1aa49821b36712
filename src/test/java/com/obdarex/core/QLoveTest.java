package com.obdarex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obdarex.core.httputils.JyQloveSysNotification;
import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.constant.DataChangeType;
import com.obdarex.core.process.db.entity.JyQLoveMusic;
import com.obdarex.core.process.db.UserInfoStore;
import com.obdarex.core.process.db.UserStore;
import com.obdarex.core.process.db.entity.JyQloveNotification;
import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.core.process.entity.ResponseEntity;
import com.obdarex.core.process.entity.ResponseQLoveBindFindByFamilyTypeEntity;
import com.obdarex.core.process.entity.ResponseQLoveConfigCommonsEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactBatchAddEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactBatchUpdateEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactFavoritePositionEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactGetQLoveListEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactMobilesAddEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactUidsAddEntity;
import com.obdarex.core.process.entity.ResponseQLoveCtrlEntity;
import com.obdarex.core.process.entity.ResponseQLoveGetSettingsEntity;
import com.obdarex.core.process.entity.ResponseQLoveUpdataConfirmEntity;
import com.obdarex.core.process.entity.ResponseQLoveUpdateSettingsEntity;
import com.obdarex.core.process.entity.ResponseQloveContactDeleteNormalEntity;
import com.obdarex.core.process.entity.ResponseQloveGetUserInfoByUidEntity;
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
import com.obdarex.core.process.helper.UserRequestHelper;
import com.obdarex.core.socket.entity.QLoveCtrlEntity;
import com.obdarex.core.socket.entity.QLoveSettingEntity;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.standin.QLoveRoutes;
import com.obdarex.standin.StandInClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * A QLove device binding the user, its contacts, big events, temp password, location and
 * remark; the Agora key and call push; its settings and control over the socket, the app notices.
 */
@RunWith(RobolectricTestRunner.class)
public class QLoveTest extends CoreTesting {
    @Test
    public void bindDeviceThenManageIt() throws Exception {
        // The device number goes through bindAsDevice before the user logs in, so the apply below
        // can name it.
        StandInClient.bindAsDevice(server, "13955550009");
        long me = CoreTesting.login(server, "13955550001");
        CoreTesting.Responses views = new CoreTesting.Responses(3, 40961, 40962, 40964, 40965, 40967, 40972, 40973, 40975, 40976, 40977, 40983, 40986, 40989, 40991, 40992, 40993, 40978, 41002, 41004, 40968, 40988, 40971, 40984, 40987, 40979, 40985);
        // The apply comes from the device side over HTTP; the core learns of it only through a
        // data-change notification of kind QLove_Bind.
        StandInClient.post(server, "device/bind/apply", "deviceMobile=13955550009&mobile=13955550001&familyType=2");
        assertEquals(DataChangeType.DataChangeType_QLove_Bind, views.await(ResponseDataChangeNotifyEntity.class).getDataChangeType());
        QLoveRequestHelper.makeQLoveBindFindNotifyRequest();
        ResponseQLoveBindFindNotifyEntity notify = views.await(ResponseQLoveBindFindNotifyEntity.class);
        // Exactly one pending bind notice is expected; its uid is the device id every later
        // request uses.
        assertEquals(1, notify.getDataList().size());
        long device = notify.getDataList().get(0).getUid();
        QLoveRequestHelper.makeQloveGetPushMsgListRequest(0, 0);
        JyQloveSysNotification pushed = views.await(ResponseQloveGetPushMsgListEntity.class).getNotifications().get(0);
        assertEquals(device, pushed.getFromUid());
        // Marks the fetched notice read by its message id.
        QLoveRequestHelper.makeQloveReadPushMsgRequest(new ArrayList<>(Collections.singletonList(pushed.getMsgId())));
        assertEquals(0, views.await(ResponseQloveReadPushMsgEntity.class).getResultCode());
        // Cleared so the next wait cannot return the first list answer, which still holds the
        // notice.
        views.got.clear();
        QLoveRequestHelper.makeQloveGetPushMsgListRequest(0, 0);
        // After the read, the same fetch with the same arguments returns no notices.
        assertTrue(views.await(ResponseQloveGetPushMsgListEntity.class).getNotifications().isEmpty());
        // The remark update later takes this guid from the bind notice, not the uid.
        String deviceGuid = notify.getDataList().get(0).getGuid();
        QLoveRequestHelper.makeQLoveBindConfirmRequest(device, 1, "a1");
        ResponseQLoveBindConfirmEntity confirmed = views.await(ResponseQLoveBindConfirmEntity.class);
        assertEquals(0, confirmed.getResultCode());
        assertEquals(device, confirmed.getData().getUid());
        // The server keeps bindings per user id, then per device id; the confirm must have added
        // this pair.
        assertTrue(QLoveRoutes.of(server).devices.get(me).containsKey(device));

        QLoveRequestHelper.makeQLoveContactMobileAddRequest(device, "13955550002", "", "Grandson", "86", "1");
        // The guid from the add answer is the key for the delete below.
        String guid = views.await(ResponseQLoveContactMobileAddEntity.class).getContactList().get(0).getGuid();
        QLoveRequestHelper.makeQLoveContactGetListRequest(device, 0);
        assertEquals("13955550002", views.await(ResponseQLoveContactGetListEntity.class).getContactList().get(0).getTarMobile());
        QLoveRequestHelper.makeQLoveContactDeleteRequest(device, guid);
        assertEquals(0, views.await(ResponseQLoveContactDeleteEntity.class).getResultCode());
        // contacts.get(device) is the server's contact map for the device, keyed by guid; it must
        // be empty once its only contact is deleted.
        assertTrue(QLoveRoutes.of(server).contacts.get(device).isEmpty());
        // The user code is "U" followed by the uid, the same form the user-code lookup uses, where
        // "U0" matches no one.
        QLoveRequestHelper.makeQLoveContactUidAddRequest(device, "U" + me, "1", "", "Me");
        assertEquals(0, views.await(ResponseQLoveContactUidAddEntity.class).getResultCode());
        QLoveRequestHelper.makeQLoveContactFavoriteAdd(device, "13955550003", "", "Neighbour", 2);
        assertEquals(0, views.await(ResponseQLoveContactFavoriteAddEntity.class).getResultCode());
        Map<String, JsonObject> contacts = QLoveRoutes.of(server).contacts.get(device);
        // Guids are taken from the server map: the user's own entry is the one whose tarUid is me,
        // the favourite the one whose type is 1.
        String mine = contacts.values().stream().filter(c -> c.get("tarUid").getAsLong() == me).findFirst().get().get("guid").getAsString();
        String favourite = contacts.values().stream().filter(c -> c.get("type").getAsInt() == 1).findFirst().get().get("guid").getAsString();
        QLoveRequestHelper.makeQLoveContactModifyRequest(device, mine, "4", "", "Grandson");
        assertEquals(0, views.await(ResponseQLoveContactModifyEntity.class).getResultCode());
        QLoveRequestHelper.makeQLoveContactFavoriteModifyRequest(device, favourite, 0, 5, 1, "");
        assertEquals(0, views.await(ResponseQLoveContactFavoriteModifyEntity.class).getResultCode());
        // contacts was fetched before the modifies and is read after them, so these checks rely on
        // the server changing that same map object.
        assertEquals("Grandson", contacts.get(mine).get("tarNickname").getAsString());
        assertEquals(5, contacts.get(favourite).get("position").getAsInt());
        QLoveRequestHelper.makeQLoveContactsDeleteRequest(device, new String[]{mine, favourite});
        assertEquals(0, views.await(ResponseQLoveContactDeleteBatchEntity.class).getResultCode());
        // Both guids go in one batch delete, which must leave the map empty.
        assertTrue(contacts.isEmpty());

        QLoveRequestHelper.makeBigEventAddRequest(device, "Birthday", 1700000000000L, 1, 0);
        long id = views.await(ResponseQLoveBigEventAddEntity.class).getId();
        assertTrue(id > 0);
        QLoveRequestHelper.makeBigEventGetListRequest(device);
        String event = views.await(ResponseQLoveBigEventGetListEntity.class).getEventList().get(0).getGuid();
        // The same time value is passed again, so only the content changes.
        QLoveRequestHelper.makeBigEventModifyRequest(device, event, "Wedding day", 1, 0, 1700000000000L);
        assertEquals(0, views.await(ResponseQLoveBigEventModifyEntity.class).getResultCode());
        // Cleared because the first list answer would otherwise satisfy the wait with the old
        // content.
        views.got.clear();
        QLoveRequestHelper.makeBigEventGetListRequest(device);
        assertEquals("Wedding day", views.await(ResponseQLoveBigEventGetListEntity.class).getEventList().get(0).getContent());
        QLoveRequestHelper.makeBigEventDeleteRequest(device, event);
        assertEquals(0, views.await(ResponseQLoveBigEventDeleteEntity.class).getResultCode());
        assertTrue(QLoveRoutes.of(server).bigEvents.get(device).isEmpty());

        // The arrays are parallel, one song per index; deleting 70 with "qq" below is expected to
        // remove "Moon River", leaving only "Yesterday".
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
        // Three lookups by different keys (the plain id, the id as text with 2, and "Q" followed
        // by the id) must all answer with the same device uid.
        QLoveRequestHelper.makeGetQLoveInfoRequest(2, String.valueOf(device));
        assertEquals(device, views.await(ResponseQLoveGetInfoEntity.class).getBean().getUid());
        QLoveRequestHelper.makeContactsGetQLoveInfoRequest(device, "Q" + device);
        assertEquals(device, views.await(ResponseQLoveSearchGetInfoEntity.class).getBean().getUid());
        QLoveRequestHelper.makeGetQLoveTempPwdRequest(device);
        String pwd = views.await(ResponseQLoveTempPwdEntity.class).getBean().getPwd();
        // The password must equal the one the server stored for the device.
        assertEquals(QLoveRoutes.of(server).tempPwds.get(device).get("pwd").getAsString(), pwd);
        QLoveRequestHelper.makeQLoveUpdataLocationRequest(device, "Beijing", "110000");
        assertEquals(device, views.await(ResponseQLoveUpdataLocationEntity.class).getQloveUid());
        QLoveRequestHelper.makeQLoveUpdateRemarkNameRequest(deviceGuid, "Grandma's tablet");
        assertEquals(0, views.await(ResponseQLoveRemarkNameUpdatedEntity.class).getResultCode());
        // The binding record under me, keyed by device, carries both the location name and the
        // remark.
        JsonObject stored = QLoveRoutes.of(server).devices.get(me).get(device);
        assertEquals("Beijing", stored.get("area").getAsString());
        assertEquals("Grandma's tablet", stored.get("remark").getAsString());
        QLoveRequestHelper.makeQLoveUnbindRequest(0, device);
        assertEquals(0, views.await(ResponseQLoveUnbindEntity.class).getResultCode());
        assertFalse(QLoveRoutes.of(server).devices.get(me).containsKey(device));
    }

    @Test
    public void agoraKeyAndCallPushWithServerErrors() throws Exception {
        // The peer is a plain user logged in over HTTP, never bound as a device.
        long peer = StandInClient.logIn(server, "13955550012").getAsJsonObject("voip_user").get("id").getAsLong();
        long me = CoreTesting.login(server, "13955550011");
        CoreTesting.Responses views = new CoreTesting.Responses(40962, 40977, 41007, 41010);
        // No helper builds this request: it is made from its code, with a Bundle carrying the user
        // id, the channel name and the expiry length.
        RequestEntity key = new RequestEntity(41007);
        Bundle params = new Bundle();
        params.putLong("key_tagtagid", me);
        params.putString("channel", "room-1");
        params.putInt("expiredTimeLength", 3600);
        key.setRequestParam(params);
        LoginUserManager.getInstance().getCorePC().doRequest(key);
        String channelKey = views.await(ResponseAgoraGetChannelKeyEntity.class).getChannelKey();
        // Only that a key came back is checked, not its value.
        assertFalse(channelKey.isEmpty());

        AgoraVoipRequestHelper.makeAgoraPushNotifyRequest(me, peer, "room-1", "true");
        assertEquals(0, views.await(ResponseAgoraPushNotifyEntity.class).getResultCode());
        // The server lists calls per callee; the first entry for the peer must name me as caller
        // and the channel.
        JsonObject call = QLoveRoutes.of(server).calls.get(peer).get(0);
        assertEquals(me, call.get("caller").getAsLong());
        assertEquals("room-1", call.get("channel").getAsString());
        views.got.clear();
        AgoraVoipRequestHelper.makeAgoraPushNotifyRequest(me, 1, "room-2", "false");
        // Uid 1 is expected to be unknown to the server as a callee, giving NO_SUCH.
        assertEquals(QLoveRoutes.NO_SUCH, views.await(ResponseAgoraPushNotifyEntity.class).getResultCode());

        QLoveRequestHelper.makeQLoveBindConfirmRequest(peer, 1, "a1");
        ResponseQLoveBindConfirmEntity refused = views.await(ResponseQLoveBindConfirmEntity.class);
        assertEquals(QLoveRoutes.NO_SUCH, refused.getResultCode());
        // Even when refused, the answer carries the uid it was asked about.
        assertEquals(peer, refused.getUid());
        QLoveRequestHelper.makeBigEventDeleteRequest(peer, "e1");
        // Deleting an event for a user that was never bound as a device is refused too.
        assertEquals(QLoveRoutes.NO_SUCH, views.await(ResponseQLoveBigEventDeleteEntity.class).getResultCode());
    }

    @Test
    public void relationAskedByUserCodeAndConfirmed() throws Exception {
        long other = StandInClient.logIn(server, "13955550022").getAsJsonObject("voip_user").get("id").getAsLong();
        CoreTesting.login(server, "13955550021");
        CoreTesting.Responses views = new CoreTesting.Responses(40997, 40998);
        // Looks the other user up by user code; the answer includes its mobile.
        QLoveRequestHelper.makeQLoveBindFindUserInfoByUserCodeRequest("U" + other);
        assertEquals("13955550022", views.await(ResponseQLoveBindFindUserInfoByUserCodeEntity.class).getJyQLoveDeviceInfo().getMobile());
        views.got.clear();
        QLoveRequestHelper.makeQLoveBindFindUserInfoByUserCodeRequest("U0");
        assertEquals(QLoveRoutes.NO_SUCH, views.await(ResponseQLoveBindFindUserInfoByUserCodeEntity.class).getResultCode());
        // Asks for a relation with the other user by uid and code; that user later sees it as a
        // confirmation to answer.
        QLoveRequestHelper.makeQLoveUserCodeAddUidRequest(other, "U" + other);
        assertEquals(0, views.await(ResponseQLoveUserCodeAddUidEntity.class).getResultCode());
        MyApplication.getInstance().joinCore(0);

        // The core now logs in as the asked user, with a new view, to answer the request.
        CoreTesting.login(server, "13955550022");
        views = new CoreTesting.Responses(40999, 41000);
        // The argument is a time in seconds one second after now, e.g. 1000500 ms gives 1000 + 1 =
        // 1001, and the list comes back empty; with 0 below it holds the request.
        QLoveRequestHelper.makeQLoveUidConfirmGetListRequest((int) (System.currentTimeMillis() / 1000 + 1));
        assertTrue(views.await(ResponseQloveUidConfirmGetListEntity.class).getNotifications().isEmpty());
        views.got.clear();
        QLoveRequestHelper.makeQLoveUidConfirmGetListRequest(0);
        JyQloveNotification asked = views.await(ResponseQloveUidConfirmGetListEntity.class).getNotifications().get(0);
        // Answers the request by its confirm id, as a string, with status 1.
        QLoveRequestHelper.makeQLoveUidOperationRequest(String.valueOf(asked.getConfirmId()), 1, "3");
        assertEquals(0, views.await(ResponseQloveUidOperationEntity.class).getResultCode());
        // The server keeps confirmations per asked user, then per confirm id, and records the
        // answer's status.
        assertEquals(1, QLoveRoutes.of(server).confirms.get(other).get(asked.getConfirmId()).get("status").getAsInt());
        views.got.clear();
        // Confirm id "1" is expected to match nothing, giving NO_SUCH.
        QLoveRequestHelper.makeQLoveUidOperationRequest("1", 1, "3");
        assertEquals(QLoveRoutes.NO_SUCH, views.await(ResponseQloveUidOperationEntity.class).getResultCode());
    }

    @Test
    public void deviceSettingsAndControlOverTheSocket() throws Exception {
        // deviceLogin returns the answer's payload, which holds both the device uid and the token
        // for its socket.
        JsonObject device = deviceLogin("13955550039");
        long dev = device.getAsJsonObject("voip_user").get("id").getAsLong();
        long me = CoreTesting.login(server, "13955550031");
        CoreTesting.Responses views = new CoreTesting.Responses(40962, 40980, 40981, 40982);
        // The bind is confirmed before any settings or control request.
        bind(views, dev, "13955550039", "13955550031");
        QLoveRequestHelper.makeGetQLoveSettingsInfoRequest(dev);
        ResponseQLoveGetSettingsEntity stored = views.await(ResponseQLoveGetSettingsEntity.class);
        assertEquals(0, stored.getResultCode());
        // The device socket is not open yet, and the stored settings report the device offline.
        assertFalse(stored.getSettingEntity().isOnline());
        QLoveCtrlEntity wifi = new QLoveCtrlEntity();
        wifi.setType(3);
        wifi.setId(88);
        QLoveRequestHelper.makeGetQLoveCtrlRequest(wifi, dev);
        // While the device is offline, the control answer carries OFFLINE; awaitWhere picks the
        // entity marked as from a response.
        assertEquals(QLoveRoutes.OFFLINE, awaitWhere(views, ResponseQLoveCtrlEntity.class, ResponseQLoveCtrlEntity::isFromResponse).getResultCode());

        // try-with-resources closes the device socket at the end, which also ends its reader
        // thread.
        try (DeviceSocket socket = new DeviceSocket(device.getAsJsonObject("user").get("token").getAsString())) {
            views.got.clear();
            // The device sends a t=21 message with its current settings; the core turns it into a
            // settings answer for that device, now online.
            socket.send(21, me, 0, JsonParser.parseString("{\"brightness\":40,\"sound_volume\":5}").getAsJsonObject());
            ResponseQLoveGetSettingsEntity reported = views.await(ResponseQLoveGetSettingsEntity.class);
            assertEquals(dev, reported.getUid());
            assertTrue(reported.getSettingEntity().isOnline());
            assertEquals(40, reported.getSettingEntity().getBrightness());
            QLoveSettingEntity change = new QLoveSettingEntity();
            change.setType(7);
            change.setBrightness(80);
            change.setId(77);
            QLoveRequestHelper.makeGetQLoveUpdateSettingsRequest(change, dev);
            // The update reaches the device as a t=22 message naming the user and the changed key.
            JsonObject relayed = socket.next(22);
            assertEquals(me, relayed.get("uid").getAsLong());
            assertEquals("brightness", relayed.getAsJsonObject("d").get("key").getAsString());
            ResponseQLoveUpdateSettingsEntity updated = views.await(ResponseQLoveUpdateSettingsEntity.class);
            assertEquals(77, updated.getId());
            // The answer merges the change with the last report: brightness is the new 80, while
            // sound volume keeps the 5 reported earlier.
            assertEquals(80, updated.getSettingEntity().getBrightness());
            assertEquals(5, updated.getSettingEntity().getSoundVolume());

            // Cleared so the earlier OFFLINE control answer cannot satisfy the waits below.
            views.got.clear();
            QLoveRequestHelper.makeGetQLoveCtrlRequest(wifi, dev);
            JsonObject ctrl = socket.next(24);
            assertEquals("wifi:get", ctrl.getAsJsonObject("d").get("method").getAsString());
            // The device replies with t=25, echoing the rid of the t=24 message it received.
            socket.send(25, me, ctrl.get("rid").getAsLong(), JsonParser.parseString("{\"connected\":{\"ssid\":\"home\"}}").getAsJsonObject());
            ResponseQLoveCtrlEntity reply = awaitWhere(views, ResponseQLoveCtrlEntity.class, ResponseQLoveCtrlEntity::isFromResponse);
            // The reply carries the id 88 and the device uid from the original control request,
            // plus the ssid the device reported.
            assertEquals(88, reply.getId());
            assertEquals(dev, reply.getUid());
            assertEquals("home", reply.getQLoveCtrlEntity().getWifiEntity().getSsid());
            // Besides the reply, a control entity not marked as from a response is expected, with
            // result 0.
            assertEquals(0, awaitWhere(views, ResponseQLoveCtrlEntity.class, r -> !r.isFromResponse()).getResultCode());
        }
    }

    @Test
    public void deviceProfileLocationAndSystemNoticesReachTheUser() throws Exception {
        long dev = deviceLogin("13955550049").getAsJsonObject("voip_user").get("id").getAsLong();
        JsonObject other = StandInClient.logIn(server, "13955550042");
        String otherToken = other.getAsJsonObject("user").get("token").getAsString();
        long me = CoreTesting.login(server, "13955550041");
        CoreTesting.Responses views = new CoreTesting.Responses(3, 40962, 40963);
        bind(views, dev, "13955550049", "13955550041");
        // A second user also applies for and confirms this device, posting with its own token, so
        // two users are bound to it.
        StandInClient.post(server, "device/bind/apply", "deviceMobile=13955550049&mobile=13955550042&familyType=2");
        StandInClient.post(server, "user/bind/confirm", "uid=" + dev + "&status=1", otherToken);

        StandInClient.post(server, "user/updateProfile", "uid=" + dev + "&name=Grandpa&mobile=13955550049", otherToken);
        // The other user edits the device profile; the core, logged in as me, gets a SyncSuccess
        // notice naming the device.
        assertEquals(dev, notice(views, DataChangeType.DataChangeType_QLove_SyncSuccess).getUid());
        StandInClient.post(server, "qlove/settings/update_location", "uid=" + dev + "&id=310000&name=Shanghai", otherToken);
        // Only the arrival of this notice is checked.
        notice(views, DataChangeType.DeviceInfoChange_QLove_Notify);
        StandInClient.post(server, "system/notice", "uid=" + me + "&text=Maintenance tonight");
        // The notice text comes back in the notice's name field.
        assertEquals("Maintenance tonight", notice(views, DataChangeType.SysNoti_QLove_Notify).getName());

        UserInfoStore users = UserStore.getInstance(MyApplication.getInstance(), me).getUserInfoStore();
        UserRequestHelper.makeUsergetUserInfoRequest(dev);
        // The fetched profile lands in the user's UserInfoStore, which is polled until the entry
        // exists.
        CoreTesting.await("device profile", () -> users.getUserInfoByUid(dev) != null);
        assertEquals("Grandpa", users.getUserInfoByUid(dev).getName());
        QLoveRequestHelper.makeQLoveBindUpdataProfileRequest(dev, "Grandma", "", "13955550049", "Hangzhou");
        assertEquals(dev, views.await(ResponseQLoveUpdataConfirmEntity.class).getUid());
        // The profile update through the core also changes the local store, both name and area.
        assertEquals("Grandma", users.getUserInfoByUid(dev).getName());
        assertEquals("Hangzhou", users.getUserInfoByUid(dev).getArea());
        long otherUid = other.getAsJsonObject("voip_user").get("id").getAsLong();
        // The change also shows in the other user's binding record on the server.
        assertEquals("Grandma", QLoveRoutes.of(server).devices.get(otherUid).get(dev).get("name").getAsString());
        views.got.clear();
        QLoveRequestHelper.makeQLoveBindUpdataProfileRequest(otherUid, "Grandma", "", "", "");
        // otherUid is a plain user, not a device, so this update is refused with NO_SUCH.
        assertEquals(QLoveRoutes.NO_SUCH, views.await(ResponseQLoveUpdataConfirmEntity.class).getResultCode());
    }

    @Test
    public void contactBatchesPositionsAndLookups() throws Exception {
        long dev = deviceLogin("13955550059").getAsJsonObject("voip_user").get("id").getAsLong();
        long peer = StandInClient.logIn(server, "13955550052").getAsJsonObject("voip_user").get("id").getAsLong();
        long me = CoreTesting.login(server, "13955550051");
        CoreTesting.Responses views = new CoreTesting.Responses(40962, 40966, 40969, 40970, 40990, 40994, 40995, 40996, 41003, 41005, 41006);
        bind(views, dev, "13955550059", "13955550051");
        QLoveRequestHelper.makeQLoveBindFindByFamilyTypeRequest(2);
        // A lookup by family type 2, the type every bind here uses, finds the device.
        assertEquals(dev, views.await(ResponseQLoveBindFindByFamilyTypeEntity.class).getmDataList().get(0).getUid());

        QLoveRequestHelper.makeQLoveContactUidsAddRequest(dev, new long[]{peer, me});
        assertEquals(0, views.await(ResponseQLoveContactUidsAddEntity.class).getResultCode());
        QLoveRequestHelper.makeQLoveContactMobilessAddRequest(dev, new String[]{"13955550053"}, new String[]{"Nurse"}, new String[]{"5"}, new String[]{"86"});
        assertEquals(0, views.await(ResponseQLoveContactMobilesAddEntity.class).getResultCode());
        QLoveRequestHelper.makeQLoveContactBatchAdd(dev, new String[]{"13955550054", "13955550055"}, new String[]{"Son", "Daughter"}, new int[]{1, 2});
        assertEquals(0, views.await(ResponseQLoveContactBatchAddEntity.class).getResultCode());
        Map<String, JsonObject> contacts = QLoveRoutes.of(server).contacts.get(dev);
        // The batches add 2 uids, 1 mobile and 2 named numbers, so the server holds 2 + 1 + 2 = 5
        // contacts.
        assertEquals(5, contacts.size());
        // Guids come from the server map by nickname or mobile, since the batch answers are only
        // checked for result 0.
        String son = guid(contacts, c -> c.get("tarNickname").getAsString().equals("Son"));
        String daughter = guid(contacts, c -> c.get("tarNickname").getAsString().equals("Daughter"));
        QLoveRequestHelper.makeQLoveContactModifyPositionRequest(dev, son, daughter);
        assertEquals(0, views.await(ResponseQLoveContactFavoritePositionEntity.class).getResultCode());
        // After the position change, Son is expected at 2 and Daughter at 1.
        assertEquals(2, contacts.get(son).get("position").getAsInt());
        assertEquals(1, contacts.get(daughter).get("position").getAsInt());
        // Positions pair with guids by index: Son gets 3, Daughter 4.
        QLoveRequestHelper.makeQLoveContactBatchUpdate(dev, new String[]{son, daughter}, new int[]{3, 4});
        assertEquals(0, views.await(ResponseQLoveContactBatchUpdateEntity.class).getResultCode());
        assertEquals(3, contacts.get(son).get("position").getAsInt());

        QLoveRequestHelper.makeQLoveContactGetQLoveListRequest(0);
        assertEquals(dev, views.await(ResponseQLoveContactGetQLoveListEntity.class).getContactList().get(0).getUid());
        String nurse = guid(contacts, c -> c.get("tarMobile").getAsString().equals("13955550053"));
        // The nurse contact, found by its mobile, is removed by this delete.
        QLoveRequestHelper.makeQLoveContactDeleteNormalRequest(nurse);
        assertEquals(0, views.await(ResponseQloveContactDeleteNormalEntity.class).getResultCode());
        assertFalse(contacts.containsKey(nurse));
        views.got.clear();
        QLoveRequestHelper.makeQLoveContactDeleteNormalRequest(son);
        // The same kind of delete on Son is expected to be refused with NO_SUCH.
        assertEquals(QLoveRoutes.NO_SUCH, views.await(ResponseQloveContactDeleteNormalEntity.class).getResultCode());

        QLoveRequestHelper.makeQloveGetUserInfoByUidRequest(peer);
        assertEquals(peer, views.await(ResponseQloveGetUserInfoByUidEntity.class).getJyUser().getUid());
        QLoveRequestHelper.makeGetQLoveConfigCommons();
        JsonObject offered = new JsonObject();
        // The expected version code comes from asking the server's resources to fill a fresh
        // object with the same upgrade fields; when they add none, 0 is expected.
        server.resources.addUpgradeFields(offered, 0);
        ResponseQLoveConfigCommonsEntity commons = views.await(ResponseQLoveConfigCommonsEntity.class);
        assertEquals(offered.has("versionCode") ? offered.get("versionCode").getAsInt() : 0, commons.getmDataList().get(0).getVersionCode());
    }

    /** A device number logs in as the device does (after binding it); gives the answer's "d". */
    static JsonObject deviceLogin(String mobile) throws Exception {
        StandInClient.bindAsDevice(server, mobile);
        // The reply is parsed as JSON, and only its "d" object is returned.
        return JsonParser.parseString(StandInClient.post(server, "voip/deviceLogin", "mobile=" + mobile + "&type=2")).getAsJsonObject().getAsJsonObject("d");
    }

    /** The device asks the user to bind it (family type 2); the user confirms through the core. */
    static void bind(CoreTesting.Responses views, long device, String deviceMobile, String mobile) throws IOException {
        StandInClient.post(server, "device/bind/apply", "deviceMobile=" + deviceMobile + "&mobile=" + mobile + "&familyType=2");
        QLoveRequestHelper.makeQLoveBindConfirmRequest(device, 1, "a1");
        // Asserting result 0 here makes a test that uses bind() fail at the bind itself rather
        // than later.
        assertEquals(0, views.await(ResponseQLoveBindConfirmEntity.class).getResultCode());
    }

    static <T extends ResponseEntity> T awaitWhere(CoreTesting.Responses views, Class<T> type, Predicate<T> test) {
        // Scans views.got for the first entry of the class that passes the test, once in the wait
        // and once to return it; an earlier match wins, which is why callers clear the list
        // between repeats.
        CoreTesting.await(type.getSimpleName(), () -> views.got.stream().anyMatch(r -> type.isInstance(r) && test.test(type.cast(r))));
        return views.got.stream().filter(r -> type.isInstance(r) && test.test(type.cast(r))).map(type::cast).findFirst().get();
    }

    static ResponseDataChangeNotifyEntity notice(CoreTesting.Responses views, DataChangeType type) {
        // Waits for a data-change notice of the given kind, skipping notices of other kinds.
        return awaitWhere(views, ResponseDataChangeNotifyEntity.class, r -> r.getDataChangeType() == type);
    }

    static String guid(Map<String, JsonObject> contacts, Predicate<JsonObject> test) {
        // Returns the guid of the first contact passing the test; with no match, Optional.get()
        // throws NoSuchElementException and the test fails.
        return contacts.values().stream().filter(test).findFirst().get().get("guid").getAsString();
    }

    /** A device's own socket session (frames: op 1 CONNECT, 8 DATA), keeping the DATA messages it gets. */
    static class DeviceSocket implements AutoCloseable {
        final Socket socket = new Socket("127.0.0.1", server.core.socket.port());
        final List<JsonObject> got = new CopyOnWriteArrayList<>();

        DeviceSocket(String token) throws IOException {
            // Sends a CONNECT frame whose JSON body holds the device token and a devid of "qlove".
            StandInClient.frame(socket, 1, new byte[]{4}, ("{\"token\":\"" + token + "\",\"devid\":\"qlove\"}").getBytes(StandardCharsets.UTF_8));
            // The reply to CONNECT is read here, before the reader starts, so the constructor
            // returns only after the server has answered.
            StandInClient.readFrame(socket);
            Thread reader = new Thread(() -> {
                try {
                    while (true) {
                        byte[] f = StandInClient.readFrame(socket);
                        // Only DATA frames are kept; their JSON starts after the first three
                        // bytes, so a 50-byte frame yields 47 bytes of text.
                        if (f[0] == 8) {
                            got.add(JsonParser.parseString(new String(f, 3, f.length - 3, StandardCharsets.UTF_8)).getAsJsonObject());
                        }
                    }
                } catch (IOException e) {
                    // closed
                }
            });
            // A daemon thread, so a reader blocked on the socket does not keep the JVM alive; it
            // ends when close() makes readFrame throw.
            reader.setDaemon(true);
            reader.start();
        }

        void send(int t, long uid, long rid, JsonObject d) throws IOException {
            // Each message carries t, uid, rid and d; a reply reuses the rid of the message it
            // answers.
            JsonObject m = new JsonObject();
            m.addProperty("t", t);
            m.addProperty("uid", uid);
            m.addProperty("rid", rid);
            m.add("d", d);
            StandInClient.frame(socket, 8, new byte[]{1, 2}, m.toString().getBytes(StandardCharsets.UTF_8));
        }

        JsonObject next(int t) {
            // Returns the first received message of type t without removing it, so asking twice
            // for one type gives the same message.
            CoreTesting.await("device gets t=" + t, () -> got.stream().anyMatch(m -> m.get("t").getAsInt() == t));
            return got.stream().filter(m -> m.get("t").getAsInt() == t).findFirst().get();
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }
}
