package com.obdarex.core.process;

import static com.obdarex.core.MessagesTest.message;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.obdarex.core.CoreTesting;
import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.db.entity.JyAlbumPhoto;
import com.obdarex.core.process.db.entity.JyMessage;
import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.core.process.entity.RequestSendMsgEntity;
import com.obdarex.core.process.entity.ResponseAlbumAddTagEntity;
import com.obdarex.core.process.entity.ResponseAlbumImgTagUpdatedEntity;
import com.obdarex.core.process.entity.ResponseAlbumImgUpdatedEntity;
import com.obdarex.standin.StandInClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The local index of a chat's photos and their tags (AlbumsProcessCenter), filled as photos and tags are sent. */
@RunWith(RobolectricTestRunner.class)
public class ChatAlbumTest extends CoreTesting {
    @Test
    public void photosAndTagsOfAChat() throws Exception {
        long peer = GroupsTest.id(StandInClient.logIn(server, "13981230002"));
        CoreTesting.login(server, "13981230001");
        CoreTesting.Responses views = new CoreTesting.Responses(16385, 16388, 16389);

        send(message(2, peer, null, "/p/sea.jpg"), message(1, peer, "no photo", null), message(2, peer, null, "/p/hill.jpg"));
        List<JyAlbumPhoto> photos = awaitPhotos(views, peer, 2);
        assertEquals("/p/hill.jpg", photos.get(0).getImgurl());
        assertEquals("/p/sea.jpg", photos.get(1).getImgurl());

        long sea = photos.get(1).getMsgSeq();
        send(message(9, peer, "{\"cont\":\"beach\",\"msgseq\":" + sea + ",\"x\":0.5,\"y\":0.5}", null));
        assertEquals("beach", views.await(ResponseAlbumAddTagEntity.class).getTagList().get(0).getCont());
        Bundle tags = new Bundle();
        tags.putLong("key_imgseq", sea);
        LoginUserManager.getInstance().getCorePC().doRequest(request(262157, peer, tags));
        ResponseAlbumImgTagUpdatedEntity found = views.await(ResponseAlbumImgTagUpdatedEntity.class);
        assertEquals(sea, found.getImgSeq());
        assertEquals("beach", found.getAlbumTags().get(0).getCont());
    }

    private static List<JyAlbumPhoto> awaitPhotos(CoreTesting.Responses views, long peer, int count) {
        for (int i = 0; i < 20; i++) {
            views.got.clear();
            Bundle newest = new Bundle();
            newest.putInt("key_pulltype", 4);
            newest.putInt("key_pullsize", 10);
            LoginUserManager.getInstance().getCorePC().doRequest(request(262158, peer, newest));
            List<JyAlbumPhoto> photos = views.await(ResponseAlbumImgUpdatedEntity.class).getAlbumPhotos();
            if (photos != null && photos.size() == count) {
                return photos;
            }
        }
        throw new AssertionError("no " + count + " photos");
    }

    private static RequestEntity request(int id, long peer, Bundle b) {
        RequestEntity r = new RequestEntity(id);
        b.putLong("key_gid", -1);
        b.putInt("key_totype", 3);
        b.putLong("key_toid", peer);
        r.setRequestParam(b);
        return r;
    }

    private static void send(JyMessage... messages) {
        RequestSendMsgEntity send = new RequestSendMsgEntity();
        send.setMessages(Arrays.asList(messages));
        LoginUserManager.getInstance().getCorePC().doRequest(send);
    }
}
