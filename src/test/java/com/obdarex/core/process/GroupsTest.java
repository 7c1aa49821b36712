/*
 * Exercises the group requests the core sends and the local state it keeps, while other accounts
 * act on the server directly through answer and call. createInviteManageAndLeave takes one group
 * through creation, invitation, grant and revoke, settings, invite codes, removal and invitation
 * by mobile number, then joins and leaves another user's group. qloveDeviceInGroup covers a device
 * bound to the user. categoriesIgnoreAndApply covers declining invitations, applying to a group
 * and creating a group under a category. Each test builds a CoreTesting.Responses before its core
 * requests and awaits results by type, clearing got wherever a type repeats. The static helpers at
 * the end are also used by GroupAlbumTest and GroupRulesTest.
 */
package com.obdarex.core.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obdarex.core.CoreTesting;
import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.constant.DataChangeType;
import com.obdarex.core.process.db.GroupStore;
import com.obdarex.core.process.db.InviteStore;
import com.obdarex.core.process.db.UserStore;
import com.obdarex.core.process.db.entity.JyGroupInvite;
import com.obdarex.core.process.db.entity.JyGroupUser;
import com.obdarex.core.process.entity.RequestConfigGroupEntity;
import com.obdarex.core.process.entity.RequestGroupInviteMobilesEntity;
import com.obdarex.core.process.entity.ResponseConfigGroupEntity;
import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.core.process.entity.ResponseCreateGroupEntity;
import com.obdarex.core.process.entity.ResponseDataChangeNotifyEntity;
import com.obdarex.core.process.entity.ResponseGroupApplyPublicEntity;
import com.obdarex.core.process.entity.ResponseGroupDropOutEntity;
import com.obdarex.core.process.entity.ResponseGroupGrantEntity;
import com.obdarex.core.process.entity.ResponseGroupInviteCodeExchangeEntity;
import com.obdarex.core.process.entity.ResponseGroupInviteCodeGenEntity;
import com.obdarex.core.process.entity.ResponseGroupInviteConfirmEntity;
import com.obdarex.core.process.entity.ResponseGroupInviteMobilesEntity;
import com.obdarex.core.process.entity.ResponseGroupInviteQLoveEntity;
import com.obdarex.core.process.entity.ResponseGroupQLoveConfirmEntity;
import com.obdarex.core.process.entity.ResponseGroupQLoveGetGroupsEntity;
import com.obdarex.core.process.entity.ResponseGroupQLoveQuitGroupEntity;
import com.obdarex.core.process.entity.ResponseGroupRevokeEntity;
import com.obdarex.core.process.entity.ResponseGroupTagListEntity;
import com.obdarex.core.process.entity.ResponseInviteUidEntity;
import com.obdarex.core.process.helper.GroupRequestHelper;
import com.obdarex.core.process.httpentity.GroupSettingEntity;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.standin.GroupRoutes;
import com.obdarex.standin.StandInClient;
import com.obdarex.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/** Groups, invitations and audits through the core as the app joins it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest extends CoreTesting {
    @Test
    public void createInviteManageAndLeave() throws Exception {
        JsonObject peer = StandInClient.logIn(server, "13981210002");
        JsonObject third = StandInClient.logIn(server, "13981210003");
        // The ids come from each login answer through id and are the uids used in the group forms.
        long peerId = id(peer), thirdId = id(third);
        long me = CoreTesting.login(server, "13981210001");
        GroupStore groups = UserStore.getInstance(MyApplication.getInstance(), me).getGroupStore();
        CoreTesting.Responses views = new CoreTesting.Responses(4103, 4101, 4109, 4105, 4136, 4137, 4133, 4134, 4115, 4107, 4120);

        // makeGroupCreateGroupRequest and makeGroupInviteUidRequest return a request that is
        // passed to doRequest, while the other helpers used here are called on their own. The gid
        // in the create response keys every later step.
        LoginUserManager.getInstance().getCorePC().doRequest(GroupRequestHelper.makeGroupCreateGroupRequest("Family", "/a/family.png", 0, 0, "ours", -1, 1));
        long gid = views.await(ResponseCreateGroupEntity.class).getGid();
        // The group row is polled until it holds the description "ours" that was passed to create.
        CoreTesting.await("group info", () -> groups.getGroupByGid(gid) != null && "ours".equals(groups.getGroupByGid(gid).getDescription()));

        LoginUserManager.getInstance().getCorePC().doRequest(GroupRequestHelper.makeGroupInviteUidRequest(gid, peerId));
        assertEquals(0, views.await(ResponseInviteUidEntity.class).getResultCode());
        // The peer accepts the invitation directly with inviteStatus 3; after the member list is
        // fetched, the creator's master reads 1.
        assertEquals(3, answer("group/user/confirm", "gid=" + gid + "&uid=" + me + "&confirm=1", peer).get("inviteStatus").getAsInt());
        GroupRequestHelper.makeGroupGetGroupUsersRequest(gid);
        CoreTesting.await("members", () -> member(groups, gid, peerId) != null);
        assertEquals(1, member(groups, gid, me).getMaster());

        // Grant sets the peer's master to 2 and revoke sets it back to 0; both are visible in the
        // store as soon as each response arrives.
        GroupRequestHelper.makeGroupGrantRequst(gid, peerId);
        assertEquals(0, views.await(ResponseGroupGrantEntity.class).getResultCode());
        assertEquals(2, member(groups, gid, peerId).getMaster());
        GroupRequestHelper.makeGroupRevokeRequst(gid, peerId);
        assertEquals(0, views.await(ResponseGroupRevokeEntity.class).getResultCode());
        assertEquals(0, member(groups, gid, peerId).getMaster());

        // setting renames the group to "Family 2", and the new name is in the store once the
        // response is in.
        LoginUserManager.getInstance().getCorePC().doRequest(setting(gid, 7));
        assertEquals(0, views.await(ResponseConfigGroupEntity.class).getResultCode());
        assertEquals("Family 2", groups.getGroupByGid(gid).getName());

        // The code is cut out of the url after "code=" (indexOf plus its five characters); the
        // exchange returns this gid and the new name.
        GroupRequestHelper.makeInviteCodeGenRequst(1, gid);
        String url = views.await(ResponseGroupInviteCodeGenEntity.class).getUrl();
        GroupRequestHelper.makeInviteExchangeRequst(url.substring(url.indexOf("code=") + 5));
        ResponseGroupInviteCodeExchangeEntity exchange = views.await(ResponseGroupInviteCodeExchangeEntity.class);
        assertEquals(gid, exchange.getExchangeInfo().getGid());
        assertEquals("Family 2", exchange.getExchangeInfo().getGroupName());
        // The third user joins through the weixin route, naming me as the inviter; the core then
        // lists them as a member.
        assertEquals(3, answer("group/invite/weixin", "gid=" + gid + "&uid=" + me, third).get("inviteStatus").getAsInt());
        CoreTesting.await("joined by code", () -> member(groups, gid, thirdId) != null);

        // Removal keeps the member row and sets its status to 2, which is why member is read
        // without a null check.
        GroupRequestHelper.makeRejectGroupUserRequest(gid, thirdId);
        CoreTesting.await("kicked", () -> member(groups, gid, thirdId).getStatus() == 2);
        RequestGroupInviteMobilesEntity byMobiles = new RequestGroupInviteMobilesEntity();
        byMobiles.setGid(gid);
        // The response lists "13981210009" as succeeded and "12345" as failed, each as a
        // one-element list.
        byMobiles.setMobiles(Arrays.asList("13981210009", "12345"));
        LoginUserManager.getInstance().getCorePC().doRequest(byMobiles);
        ResponseGroupInviteMobilesEntity invited = views.await(ResponseGroupInviteMobilesEntity.class);
        assertEquals(Arrays.asList("13981210009"), invited.getSuccMobiles());
        assertEquals(Arrays.asList("12345"), invited.getFailMobiles());

        // An invitation to the peer's group: it reaches the core as a notice, and the core takes it up.
        long other = answer("group/v2/create", "name=Friends&verify=0", peer).get("gid").getAsLong();
        answer("group/invite/uid", "gid=" + other + "&uid=" + me, peer);
        CoreTesting.await("invitation", () -> !UserStore.getInstance(MyApplication.getInstance(), me).getInviteStore().getGroupInviteListNotDel().isEmpty());
        GroupRequestHelper.makeGroupInviteConfirmRequest(other, peerId, "me", 0, 0, 1, 0, "", "");
        assertEquals(3, views.await(ResponseGroupInviteConfirmEntity.class).getInviteStatus());
        CoreTesting.await("invited group", () -> groups.getGroupByGid(other) != null);

        // Dropping out removes the group row as soon as the response arrives, unlike a removal,
        // while the user's own group stays.
        GroupRequestHelper.makeGroupDropoutRequest(other);
        assertEquals(0, views.await(ResponseGroupDropOutEntity.class).getResultCode());
        assertEquals(null, groups.getGroupByGid(other));
        assertTrue(groups.getGroupByGid(gid) != null);
    }

    /** A QLove device in a group: its binder invites it and confirms it in, finds its groups and takes it out; another member's invitation of it reaches the binder as a notice. */
    @Test
    public void qloveDeviceInGroup() throws Exception {
        JsonObject peer = StandInClient.logIn(server, "13981260002"), mine = StandInClient.logIn(server, "13981260001");
        // The device is bound and mine joins the peer's group before the core logs in, so the core
        // starts with the membership already in place.
        long dev = bindDevice("13981260009", "13981260001", mine);
        long gid = answer("group/v2/create", "name=Kin", peer).get("gid").getAsLong();
        answer("group/invite/uid", "gid=" + gid + "&uid=" + id(mine), peer);
        answer("group/user/confirm", "gid=" + gid + "&uid=" + id(peer) + "&confirm=1", mine);
        long me = CoreTesting.login(server, "13981260001");
        UserStore store = UserStore.getInstance(MyApplication.getInstance(), me);
        CoreTesting.Responses views = new CoreTesting.Responses(3, 4129, 4130, 4131, 4132);

        // The userCode is "Q" followed by the device uid; the response says the device belongs to
        // the user and echoes its uid.
        GroupRequestHelper.makeInviteQLoveRequst(gid, "Q" + dev);
        ResponseGroupInviteQLoveEntity invited = views.await(ResponseGroupInviteQLoveEntity.class);
        assertTrue(invited.isMyQlove());
        assertEquals(dev, invited.getQloveUid());
        GroupRequestHelper.makeQLoveConfirmRequst(gid, me, String.valueOf(dev), "Robot", 0, 0, "", 0, 1, "");
        assertEquals(0, views.await(ResponseGroupQLoveConfirmEntity.class).getResultCode());
        // After the confirmation the device's member row reaches status 1, and after the quit it
        // reaches status 2.
        CoreTesting.await("device in the group", () -> member(store.getGroupStore(), gid, dev) != null && member(store.getGroupStore(), gid, dev).getStatus() == 1);
        GroupRequestHelper.makeGetQLoveGroupListsRequst(String.valueOf(dev));
        assertEquals(gid, views.await(ResponseGroupQLoveGetGroupsEntity.class).getGroups().get(0).getGid());
        GroupRequestHelper.makeQLoveQuitGroupRequst(gid, String.valueOf(dev));
        assertEquals(0, views.await(ResponseGroupQLoveQuitGroupEntity.class).getResultCode());
        CoreTesting.await("device out", () -> member(store.getGroupStore(), gid, dev).getStatus() == 2);

        // got is cleared so the search for the notice sees only what follows the peer's
        // invitation.
        views.got.clear();
        answer("group/invite/qlove", "gid=" + gid + "&userCode=Q" + dev, peer);
        CoreTesting.await("invitation notice", () -> views.got.stream().anyMatch(e -> e instanceof ResponseDataChangeNotifyEntity
                && ((ResponseDataChangeNotifyEntity) e).getDataChangeType() == DataChangeType.DataChangeType_Group_InviteAudit));
        // The notice leaves an invite in the store that names the peer as inviter and carries the
        // device's userCode.
        JyGroupInvite invite = store.getInviteStore().getGroupInviteListNotDel().get(0);
        assertEquals(id(peer), invite.getUid());
        assertEquals("Q" + dev, invite.getQloveUserCode());
    }

    /** The group categories, declining the invitations of some groups at once, and applying to a group. */
    @Test
    public void categoriesIgnoreAndApply() throws Exception {
        JsonObject peer = StandInClient.logIn(server, "13981270002"), mine = StandInClient.logIn(server, "13981270001");
        // Both invitations are sent before the core logs in, so the core must pick them up
        // afterwards; the test polls until the store holds two.
        long one = answer("group/v2/create", "name=One", peer).get("gid").getAsLong();
        long two = answer("group/v2/create", "name=Two", peer).get("gid").getAsLong();
        answer("group/invite/uid", "gid=" + one + "&uid=" + id(mine), peer);
        answer("group/invite/uid", "gid=" + two + "&uid=" + id(mine), peer);
        long me = CoreTesting.login(server, "13981270001");
        InviteStore invites = UserStore.getInstance(MyApplication.getInstance(), me).getInviteStore();
        CoreTesting.Responses views = new CoreTesting.Responses(4103, 4121, 4125, 4127);
        CoreTesting.await("invitations", () -> invites.getGroupInviteListNotDel().size() == 2);

        // The gids go in the Bundle as strings under "key_gids"; after doRequest only the
        // invitation to group one is gone.
        RequestEntity ignore = new RequestEntity(65561);
        Bundle gids = new Bundle();
        gids.putStringArrayList("key_gids", new ArrayList<>(Arrays.asList(String.valueOf(one))));
        ignore.setRequestParam(gids);
        LoginUserManager.getInstance().getCorePC().doRequest(ignore);
        CoreTesting.await("one declined", () -> invites.getGroupInviteListNotDel().size() == 1);
        assertEquals(two, invites.getGroupInviteListNotDel().get(0).getGid());
        // Applying to group one after declining its invitation still succeeds, and the group then
        // appears in the store.
        GroupRequestHelper.makeApplyPublicGroupRequst(one, 0, 0, "me", "", 0, "let me in");
        assertEquals(0, views.await(ResponseGroupApplyPublicEntity.class).getResultCode());
        CoreTesting.await("applied", () -> UserStore.getInstance(MyApplication.getInstance(), me).getGroupStore().getGroupByGid(one) != null);

        // Category 7 "Family" is added on the server, and the open tags list includes it.
        GroupRoutes.category(server, 7, "Family");
        GroupRequestHelper.makeGroupOpenTags();
        assertTrue(views.await(ResponseGroupTagListEntity.class).getTagList().stream().anyMatch(t -> t.getId() == 7 && "Family".equals(t.getName())));
        LoginUserManager.getInstance().getCorePC().doRequest(GroupRequestHelper.makeGroupCreateGroupRequest("Ours", "/a/ours.png", 0, 0, "", 8, 1));
        // Creating under category 8 returns 30003 and under category 7 returns 0; got is cleared
        // in between so the second await reads the new response.
        assertEquals(30003, views.await(ResponseCreateGroupEntity.class).getResultCode());
        views.got.clear();
        LoginUserManager.getInstance().getCorePC().doRequest(GroupRequestHelper.makeGroupCreateGroupRequest("Ours", "/a/ours.png", 0, 0, "", 7, 1));
        assertEquals(0, views.await(ResponseCreateGroupEntity.class).getResultCode());
    }

    /** The device of the number is bound to the logged-in user, as a device asks and the user confirms; gives its uid. */
    static long bindDevice(String deviceMobile, String mobile, JsonObject login) throws Exception {
        // The device account is set up and applies to bind to the mobile; the user then takes the
        // uid of the first received notice and confirms it with status 1, so that notice must
        // belong to this device.
        StandInClient.bindAsDevice(StandInServer.shared(), deviceMobile);
        StandInClient.post(StandInServer.shared(), "device/bind/apply", "deviceMobile=" + deviceMobile + "&mobile=" + mobile + "&familyType=1");
        long dev = answer("user/bind/findNotify", "", login).getAsJsonArray("receive").get(0).getAsJsonObject().get("uid").getAsLong();
        answer("user/bind/confirm", "uid=" + dev + "&status=1", login);
        return dev;
    }

    /**
     * Builds a settings request of the given type that always sets the name "Family 2"; the tests
     * call it only with type 7.
     */
    static RequestConfigGroupEntity setting(long gid, int type) {
        GroupSettingEntity s = new GroupSettingEntity();
        s.setGid(gid);
        s.setType(type);
        s.setGroupName("Family 2");
        RequestConfigGroupEntity request = new RequestConfigGroupEntity();
        request.setGroupSettingEntity(s);
        return request;
    }

    /**
     * Callers null-check the result while they wait for a member row to arrive.
     */
    static JyGroupUser member(GroupStore groups, long gid, long uid) {
        return groups.getGroupUsersByGidAndUid(gid, uid);
    }

    /**
     * Reads voip_user.id from a login answer; this is the uid placed in gid and uid form fields.
     */
    static long id(JsonObject login) {
        return login.getAsJsonObject("voip_user").get("id").getAsLong();
    }

    /** What the server answers another user (logged in on their own) for a group call. */
    static JsonObject answer(String path, String form, JsonObject login) throws IOException {
        // Fails the test with the whole envelope as the message unless c is 0, and otherwise
        // returns the d payload.
        JsonObject envelope = call(path, form, login);
        assertEquals(envelope.toString(), 0, envelope.get("c").getAsInt());
        return envelope.getAsJsonObject("d");
    }

    /**
     * Posts the form to StandInServer.shared() with the token from the login's user object and
     * returns the whole parsed envelope without checking c, so tests can assert refusal codes.
     */
    static JsonObject call(String path, String form, JsonObject login) throws IOException {
        return JsonParser.parseString(StandInClient.post(StandInServer.shared(), path, form, login.getAsJsonObject("user").get("token").getAsString())).getAsJsonObject();
    }
}
