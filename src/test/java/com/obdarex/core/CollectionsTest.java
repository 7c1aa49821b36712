/*
 * Logs a user in, waits for their profile, adds three text favourites, deletes the middle one and
 * pulls the rest. Every step waits on views, which collects responses 36865-36867, and checks the
 * server's reply as well as the size of the local CollectStore.
 */
package com.obdarex.core;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.db.CollectStore;
import com.obdarex.core.process.db.UserStore;
import com.obdarex.core.process.db.entity.JyCollect;
import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.core.process.entity.ResponseCollectAddEntity;
import com.obdarex.core.process.entity.ResponseCollectDelEntity;
import com.obdarex.core.process.entity.ResponseCollectPullEntity;
import com.obdarex.core.process.helper.UserRequestHelper;
import com.obdarex.qcall.control.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Favourites through RequestEntity 655361-655363, kept on the server per user and in the user's database. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest extends CoreTesting {
    @Test
    public void addPullDelete() throws Exception {
        long me = CoreTesting.login(server, "13922240001");
        UserStore store = UserStore.getInstance(MyApplication.getInstance(), me);
        UserRequestHelper.makeUsergetUserInfoRequest(me);
        // No favourite request goes out until the user's own profile is in their database.
        CoreTesting.await("own profile", () -> store.getUserInfoStore().getUserInfoByUid(me) != null);
        CoreTesting.Responses views = new CoreTesting.Responses(36865, 36866, 36867);

        long[] favids = new long[3];
        for (int i = 0; i < 3; i++) {
            JyCollect text = new JyCollect();
            text.setType(JyCollect.TYPE_TEXT);
            text.setUid(me);
            text.setCont("saved " + i);
            Bundle add = new Bundle();
            add.putInt("key_totype", JyCollect.TYPE_TEXT);
            add.putSerializable("key_extra", text);
            // Clearing the collected responses each round keeps an earlier add's reply from
            // satisfying this round's wait.
            views.got.clear();
            request(655361, add);
            // Waits for an add reply with a server-assigned favid above zero, and keeps that favid
            // for the delete and the final order check.
            favids[i] = FeedsTest.await(views, ResponseCollectAddEntity.class, r -> r.getFavid() > 0).getFavid();
        }
        CollectStore collects = store.getCollectStore();
        assertEquals(3, collects.getCollectList().size());

        Bundle del = new Bundle();
        del.putLong("key_toid", favids[1]);
        request(655362, del);
        // Waits for the delete reply that names the removed favid; after it, the local store
        // should hold two favourites.
        FeedsTest.await(views, ResponseCollectDelEntity.class, r -> r.getFavid() == favids[1]);
        assertEquals(2, collects.getCollectList().size());

        Bundle pull = new Bundle();
        // Time 0 with a page size of 10 covers both remaining favourites in one reply; pull type 3
        // is passed as it stands.
        pull.putLong("key_time", 0);
        pull.putInt("key_pullsize", 10);
        pull.putInt("key_pulltype", 3);
        request(655363, pull);
        List<JyCollect> pulled = FeedsTest.await(views, ResponseCollectPullEntity.class, r -> true).getCollectMsgs();
        // The newest favourite comes first, so "saved 2" precedes "saved 0", and the deleted
        // "saved 1" is absent.
        assertEquals(2, pulled.size());
        assertEquals("saved 2", pulled.get(0).getCont());
        assertEquals("saved 0", pulled.get(1).getCont());
        assertEquals(favids[2], pulled.get(0).getFavid());
    }

    /**
     * Hands the request to the logged-in core's doRequest. Replies arrive asynchronously, which is
     * why callers wait on views.
     */
    private static void request(int id, Bundle params) {
        RequestEntity request = new RequestEntity(id);
        request.setRequestParam(params);
        LoginUserManager.getInstance().getCorePC().doRequest(request);
    }
}
