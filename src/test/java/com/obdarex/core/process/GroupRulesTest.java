/*
 * Checks the server's rules behind the core's group requests, with the core acting for one user
 * and other accounts calling the server directly: answer for calls that must succeed, call to read
 * a refusal code. adminRights follows one member from plain member to admin and back, checking
 * which grants, removals and settings changes succeed at each stage. inviteCodesAndAudits follows
 * an invite code and a plain member's invitation that needs the owner's audit. qloveDeviceRights
 * follows a bound device invited into a group that verifies. Local store changes are polled with
 * CoreTesting.await rather than read at once.
 */
package com.obdarex.core.process;

import static com.obdarex.core.process.GroupsTest.answer;
import static com.obdarex.core.process.GroupsTest.call;
import static com.obdarex.core.process.GroupsTest.id;
import static com.obdarex.core.process.GroupsTest.member;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.obdarex.core.CoreTesting;
import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.db.GroupStore;
import com.obdarex.core.process.db.UserStore;
import com.obdarex.core.process.entity.ResponseConfigGroupEntity;
import com.obdarex.core.process.entity.ResponseGroupGrantEntity;
import com.obdarex.core.process.entity.ResponseGroupInviteCodeExchangeEntity;
import com.obdarex.core.process.entity.ResponseGroupInviteConfirmEntity;
import com.obdarex.core.process.entity.ResponseGroupQLoveConfirmEntity;
import com.obdarex.core.process.entity.ResponseGroupQLoveQuitGroupEntity;
import com.obdarex.core.process.helper.GroupRequestHelper;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.standin.StandInClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The rules the group job rests on: who may manage a group, invite codes, and joins that wait for a manager's audit. */
@RunWith(RobolectricTestRunner.class)
public class GroupRulesTest extends CoreTesting {
    /** The owner appoints and revokes admins; an admin removes members but not the owner, and appoints no one. */
    @Test
    public void adminRights() throws Exception {
        // mine is a direct login for the number the core logs in with below, so the user can also
        // make raw calls that bypass the core.
        JsonObject owner = StandInClient.logIn(server, "13981240002"), other = StandInClient.logIn(server, "13981240003");
        long me = CoreTesting.login(server, "13981240001");
        JsonObject mine = StandInClient.logIn(server, "13981240001");
        GroupStore groups = UserStore.getInstance(MyApplication.getInstance(), me).getGroupStore();
        long gid = answer("group/v2/create", "name=Club", owner).get("gid").getAsLong();
        // The owner invites both mine and other, and each confirms by naming the owner as the
        // inviter, so both start as plain members.
        for (JsonObject joining : new JsonObject[]{mine, other}) {
            answer("group/invite/uid", "gid=" + gid + "&uid=" + id(joining), owner);
            answer("group/user/confirm", "gid=" + gid + "&uid=" + id(owner) + "&confirm=1", joining);
        }
        // Before any grant, a plain member's attempt to appoint an admin returns 30002.
        assertEquals(30002, call("group/admin/grant", "gid=" + gid + "&uid=" + id(other), mine).get("c").getAsInt());
        answer("group/admin/grant", "gid=" + gid + "&uid=" + me, owner);
        // The grant reaches the local store only later, so the row is polled until master reads 2;
        // the null check covers the time before the member row exists.
        CoreTesting.await("made admin", () -> member(groups, gid, me) != null && member(groups, gid, me).getMaster() == 2);

        CoreTesting.Responses views = new CoreTesting.Responses(4105, 4120, 4136);
        // As an admin, appointing someone still returns 30002, and other's master stays 0 in the
        // store.
        GroupRequestHelper.makeGroupGrantRequst(gid, id(other));
        assertEquals(30002, views.await(ResponseGroupGrantEntity.class).getResultCode());
        assertEquals(0, member(groups, gid, id(other)).getMaster());
        views.got.clear();
        // Removing the owner is answered with 30002. The test waits for any response and checks
        // its eventId, which is safe because got was just cleared.
        GroupRequestHelper.makeRejectGroupUserRequest(gid, id(owner));
        CoreTesting.await("owner stays", () -> !views.got.isEmpty());
        assertEquals(4120, views.got.get(0).getEventId());
        assertEquals(30002, views.got.get(0).getResultCode());
        // An admin may remove a plain member; the row stays and its status becomes 2.
        GroupRequestHelper.makeRejectGroupUserRequest(gid, id(other));
        CoreTesting.await("member removed", () -> member(groups, gid, id(other)).getStatus() == 2);
        // The same settings request of type 7 succeeds here while me is an admin, and returns
        // 30002 after the revoke below.
        LoginUserManager.getInstance().getCorePC().doRequest(GroupsTest.setting(gid, 7));
        assertEquals(0, views.await(ResponseConfigGroupEntity.class).getResultCode());

        answer("group/admin/revoke", "gid=" + gid + "&uid=" + me, owner);
        CoreTesting.await("admin no more", () -> member(groups, gid, me).getMaster() == 0);
        // got is cleared so the second config response is not mistaken for the first.
        views.got.clear();
        LoginUserManager.getInstance().getCorePC().doRequest(GroupsTest.setting(gid, 7));
        assertEquals(30002, views.await(ResponseConfigGroupEntity.class).getResultCode());
    }

    /** A code leads to its group while its maker is in it; a join by a plain member's invitation waits for a manager, once. */
    @Test
    public void inviteCodesAndAudits() throws Exception {
        JsonObject owner = StandInClient.logIn(server, "13981250002"), inviter = StandInClient.logIn(server, "13981250003");
        long me = CoreTesting.login(server, "13981250001");
        UserStore store = UserStore.getInstance(MyApplication.getInstance(), me);
        // verify=1 is set on the group. inviteStatus is 3 for the owner's invitation here, against
        // 1 later for a plain member's invitation.
        long gid = answer("group/v2/create", "name=Quiet&verify=1", owner).get("gid").getAsLong();
        answer("group/invite/uid", "gid=" + gid + "&uid=" + id(inviter), owner);
        assertEquals(3, answer("group/user/confirm", "gid=" + gid + "&uid=" + id(owner) + "&confirm=1", inviter).get("inviteStatus").getAsInt());

        CoreTesting.Responses views = new CoreTesting.Responses(4115, 4134);
        // The code comes from the inviter, a plain member; the url is kept so the same code can be
        // tried again after the inviter leaves.
        String url = answer("group/invite/code/gen", "gid=" + gid + "&type=1", inviter).get("url").getAsString();
        // An unknown code returns 30003 and carries no exchange info.
        GroupRequestHelper.makeInviteExchangeRequst("no-such-code");
        assertEquals(30003, views.await(ResponseGroupInviteCodeExchangeEntity.class).getResultCode());
        assertNull(views.await(ResponseGroupInviteCodeExchangeEntity.class).getExchangeInfo());

        // A plain member's invitation: the answer waits for an audit, and the invite stays, marked 1.
        answer("group/invite/uid", "gid=" + gid + "&uid=" + me, inviter);
        // Waits until the invitation is in the core's invite store before confirming it.
        CoreTesting.await("invitation", () -> !store.getInviteStore().getGroupInviteListNotDel().isEmpty());
        GroupRequestHelper.makeGroupInviteConfirmRequest(gid, id(inviter), "me", 0, 0, 1, 0, "", "");
        assertEquals(1, views.await(ResponseGroupInviteConfirmEntity.class).getInviteStatus());
        CoreTesting.await("waiting invite", () -> store.getInviteStore().getGroupInviteListNotDel().get(0).getStatus() == 1);
        // While the join waits for an audit, the store has no row for the group.
        assertNull(store.getGroupStore().getGroupByGid(gid));

        // The owner's audit list supplies the pid of the pending join; the first entry is taken,
        // as this is the only join waiting so far.
        JsonObject audits = answer("group/user/findUserInvites", "inviteLat=0&auditLat=0", owner);
        long pid = audits.getAsJsonArray("audits").get(0).getAsJsonObject().get("pid").getAsLong();
        // The inviter's audit returns 30002 and the owner's succeeds; a second audit of the same
        // pid, even with another status, returns 30003.
        assertEquals(30002, call("group/audit", "pid=" + pid + "&gid=" + gid + "&toUid=" + me + "&status=1", inviter).get("c").getAsInt());
        answer("group/audit", "pid=" + pid + "&gid=" + gid + "&toUid=" + me + "&status=1", owner);
        assertEquals(30003, call("group/audit", "pid=" + pid + "&gid=" + gid + "&toUid=" + me + "&status=2", owner).get("c").getAsInt());
        // The group reaches the user's store only after the owner's audit.
        CoreTesting.await("let in", () -> store.getGroupStore().getGroupByGid(gid) != null);

        // The inviter leaves: the code leads nowhere now.
        answer("group/quitGroup", "gid=" + gid, inviter);
        views.got.clear();
        // Adding 5 to indexOf skips the five characters of "code=", leaving just the code; once
        // its maker has quit, the code returns 30004.
        GroupRequestHelper.makeInviteExchangeRequst(url.substring(url.indexOf("code=") + 5));
        assertEquals(30004, views.await(ResponseGroupInviteCodeExchangeEntity.class).getResultCode());
    }

    /** Members invite devices, only users who bind a device answer for it, and a plain member's invitation of one into a group that verifies waits for a manager. */
    @Test
    public void qloveDeviceRights() throws Exception {
        JsonObject owner = StandInClient.logIn(server, "13981280002"), member = StandInClient.logIn(server, "13981280003");
        JsonObject mine = StandInClient.logIn(server, "13981280001");
        // bindDevice binds a device to mine and returns the device's uid, which the invitations
        // pass as "Q" followed by that uid.
        long dev = GroupsTest.bindDevice("13981280009", "13981280001", mine);
        long gid = answer("group/v2/create", "name=Strict&verify=1", owner).get("gid").getAsLong();
        answer("group/invite/uid", "gid=" + gid + "&uid=" + id(member), owner);
        answer("group/user/confirm", "gid=" + gid + "&uid=" + id(owner) + "&confirm=1", member);
        String invite = "gid=" + gid + "&userCode=Q" + dev;
        // mine is not in the group, so inviting its device returns 30001. A member who sends "Q"
        // with mine's own uid gets 30003. A member who invites the device succeeds, but isMyQlove
        // is false because that member did not bind it.
        assertEquals(30001, call("group/invite/qlove", invite, mine).get("c").getAsInt());
        assertEquals(30003, call("group/invite/qlove", "gid=" + gid + "&userCode=Q" + id(mine), member).get("c").getAsInt());
        assertFalse(answer("group/invite/qlove", invite, member).get("isMyQlove").getAsBoolean());
        // The owner cannot confirm for a device it did not bind: 30002.
        assertEquals(30002, call("group/qlove/confirm", "gid=" + gid + "&uid=" + id(member) + "&qloveUid=" + dev + "&confirm=1", owner).get("c").getAsInt());

        // The core now acts as the device's binder: its confirmation returns 0, yet taking the
        // device out right after returns 30001. The owner's audit list then names the device as
        // the pending toUid.
        CoreTesting.login(server, "13981280001");
        CoreTesting.Responses views = new CoreTesting.Responses(4130, 4131);
        GroupRequestHelper.makeQLoveConfirmRequst(gid, id(member), String.valueOf(dev), "Robot", 0, 0, "", 0, 1, "");
        assertEquals(0, views.await(ResponseGroupQLoveConfirmEntity.class).getResultCode());
        GroupRequestHelper.makeQLoveQuitGroupRequst(gid, String.valueOf(dev));
        assertEquals(30001, views.await(ResponseGroupQLoveQuitGroupEntity.class).getResultCode());
        JsonObject audit = answer("group/user/findUserInvites", "inviteLat=0&auditLat=0", owner).getAsJsonArray("audits").get(0).getAsJsonObject();
        assertEquals(dev, audit.get("toUid").getAsLong());
        // After the owner passes the audit, a new invitation of the device returns 30005, and the
        // owner, who is not its binder, cannot take it out (30002).
        answer("group/audit", "pid=" + audit.get("pid").getAsLong() + "&status=1", owner);
        assertEquals(30005, call("group/invite/qlove", invite, member).get("c").getAsInt());
        assertEquals(30002, call("group/qlove/quitGroup", "gid=" + gid + "&qloveUid=" + dev, owner).get("c").getAsInt());
    }
}
