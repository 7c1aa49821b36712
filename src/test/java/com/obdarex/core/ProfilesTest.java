/*
 * Logs in a peer and the app's user against the shared server, then sends the core's profile
 * requests and checks each answer twice: once in the response entity collected by a `Responses`
 * listener and once in the local `UserInfoStore`. The steps share `me`, `users`, `views`, `info`
 * and `update`, so their order matters. Both profiles must be loaded before the first update. The
 * mobile change comes before the area and avatar update, which then checks that the mobile
 * survived. The config is written before it is read back, and the QR code comes last.
 */
package com.obdarex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import com.obdarex.core.login.LoginCallBack;
import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.constant.PCConstantField.LoginUserInfoUpdateType;
import com.obdarex.core.process.db.UserInfoStore;
import com.obdarex.core.process.db.UserStore;
import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.core.process.entity.RequestLoginUserUpdateConfigEntity;
import com.obdarex.core.process.entity.RequestLoginUserUpdateInfoEntity;
import com.obdarex.core.process.entity.ResponseLoginUserConfigUpdated;
import com.obdarex.core.process.entity.ResponseLoginUserQrcodeEntity;
import com.obdarex.core.process.entity.ResponseLoginUserUpdateConfigEntity;
import com.obdarex.core.process.entity.ResponseLoginUserUpdateInfoEntity;
import com.obdarex.core.process.entity.ResponseLoginUserUpdateMobileEntity;
import com.obdarex.core.process.helper.LoginUserRequestHelper;
import com.obdarex.core.process.helper.UserRequestHelper;
import com.obdarex.core.process.httpentity.LoginUserConfig;
import com.obdarex.core.process.httpentity.LoginUserInfo;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.standin.StandInClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** User profiles, the login user's mobile, info, config and QR code, through the core. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest extends CoreTesting {
    @Test
    public void profilesConfigAndQrCode() throws Exception {
        // The peer only needs an account on the server so that its profile can be fetched; its uid
        // is read from the login answer's `voip_user.id`.
        long peer = StandInClient.logIn(server, "13933330002").getAsJsonObject("voip_user").get("id").getAsLong();
        long me = CoreTesting.login(server, "13933330001");
        // The store is per user, so it can only be opened after `me` is known.
        UserInfoStore users = UserStore.getInstance(MyApplication.getInstance(), me).getUserInfoStore();
        // The listener is created before any request is sent, so no answer of the listed codes can
        // arrive unseen.
        CoreTesting.Responses views = new CoreTesting.Responses(8199, 8201, 32771, 32773, 32774);
        UserRequestHelper.makeUsergetUsersInfoRequest(new long[]{me, peer});
        // The fetch is asynchronous, so this polls until both rows are in the store before
        // anything reads them.
        CoreTesting.await("users", () -> users.getUserInfoByUid(me) != null && users.getUserInfoByUid(peer) != null);
        assertEquals("13933330002", users.getUserInfoByUid(peer).getMobile());

        RequestLoginUserUpdateInfoEntity update = new RequestLoginUserUpdateInfoEntity();
        LoginUserInfo info = new LoginUserInfo();
        info.setUid(me);
        info.setName("Grandma");
        update.setLoginUserInfo(info);
        // Only the name is set on `info` at this point, and update type 1 sends it.
        update.setLoginUserUpdateInfoType(1);
        LoginUserManager.getInstance().getCorePC().doRequest(update);
        assertEquals(0, views.await(ResponseLoginUserUpdateInfoEntity.class).getResultCode());
        // The store is updated as a side effect of the response, so the new name must already be
        // there once the response is seen.
        assertEquals("Grandma", users.getUserInfoByUid(me).getName());

        String mobile = "13933330009";
        // Only log entries after this index are searched for the code, so a code sent to the
        // number earlier cannot be picked up.
        int since = server.log().size();
        LoginUserManager.getInstance().sendSMS(1, 6, "86", mobile, true, false, new LoginCallBack());
        // The verification code is read from the server log, and `CoreTesting::idle` is run
        // between polls. The join itself is what changes the login user's mobile.
        LoginUserManager.getInstance().join("86", mobile, StandInClient.awaitSms(server, mobile, since, CoreTesting::idle), true, new LoginCallBack());
        assertEquals(0, views.await(ResponseLoginUserUpdateMobileEntity.class).getResultCode());
        assertEquals(mobile, users.getUserInfoByUid(me).getMobile());
        // an area and avatar update leaves the mobile as it is
        info.setArea("Hangzhou");
        // The same `info` object is reused, so it still carries the name. The type is the OR of
        // the area and avatar bits, which selects only those two fields.
        info.setAvatar("/a/avatar.png");
        update.setLoginUserUpdateInfoType(LoginUserInfoUpdateType.UpdateType_Area | LoginUserInfoUpdateType.UpdateType_AVATAR);
        // The earlier update response is still in `got`, so clearing it makes the next `await`
        // wait for this update's answer instead.
        views.got.clear();
        LoginUserManager.getInstance().getCorePC().doRequest(update);
        assertEquals(0, views.await(ResponseLoginUserUpdateInfoEntity.class).getResultCode());
        assertEquals("Hangzhou", users.getUserInfoByUid(me).getArea());
        // The mobile still holds the number set by the join, not a value from `info`, which never
        // had a mobile set.
        assertEquals(mobile, users.getUserInfoByUid(me).getMobile());

        RequestLoginUserUpdateConfigEntity config = new RequestLoginUserUpdateConfigEntity();
        LoginUserConfig values = new LoginUserConfig();
        values.setCfg1(7);
        config.setConfig(values);
        // With type 1, `cfg1 = 7` is sent as the new config.
        config.setUpdateConfigType(1);
        LoginUserManager.getInstance().getCorePC().doRequest(config);
        assertEquals(0, views.await(ResponseLoginUserUpdateConfigEntity.class).getResultCode());
        // A bare `RequestEntity` carrying only a command code is sent, and the answer comes back
        // as `ResponseLoginUserConfigUpdated`; it must hold the 7 written above.
        LoginUserManager.getInstance().getCorePC().doRequest(new RequestEntity(589827));
        assertEquals(7, views.await(ResponseLoginUserConfigUpdated.class).getLoginUserConfig().getCfg1());

        File qr = new File(MyApplication.getInstance().getCacheDir(), "qr.png");
        LoginUserRequestHelper.makeGetUserQrcodeRequest(qr.getPath());
        // The response reports the path it was asked to write to, as returned by the getter
        // `getQrCodeFileFath`.
        assertEquals(qr.getPath(), views.await(ResponseLoginUserQrcodeEntity.class).getQrCodeFileFath());
        // `decodeFile` returns null for a missing or undecodable file, so this fails unless a real
        // image was written there.
        assertTrue(BitmapFactory.decodeFile(qr.getPath()).getWidth() > 0);
    }
}
