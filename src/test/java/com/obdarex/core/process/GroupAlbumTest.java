/*
 * Drives one group's albums, photos and photo tags through GroupAlbumRequestHelper, and reads each
 * outcome from the responses that views gathers rather than from return values. The group is
 * created directly on the server for the same account the core acts for. The test then creates,
 * renames and lists albums, then adds, moves, deletes and lists photos, then adds, edits, lists
 * and removes a tag, and finally deletes an album. Each step uses ids taken from earlier
 * responses, so the order of the calls matters. The helper all filters views.got by type wherever
 * several responses of one type must be gathered.
 */
package com.obdarex.core.process;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.obdarex.core.CoreTesting;
import com.obdarex.core.process.db.entity.JyAlbumTag;
import com.obdarex.core.process.db.entity.JyGroupAlbumPhoto;
import com.obdarex.core.process.entity.ResponseEntity;
import com.obdarex.core.process.entity.ResponseGroupAlbumCreateEntity;
import com.obdarex.core.process.entity.ResponseGroupAlbumDeleteEntity;
import com.obdarex.core.process.entity.ResponseGroupAlbumListEntity;
import com.obdarex.core.process.entity.ResponseGroupAlbumPhotoAddEntity;
import com.obdarex.core.process.entity.ResponseGroupAlbumPhotoDeleteEntity;
import com.obdarex.core.process.entity.ResponseGroupAlbumPhotoListEntity;
import com.obdarex.core.process.entity.ResponseGroupAlbumPhotoMoveEntity;
import com.obdarex.core.process.entity.ResponseGroupAlbumTagAddEntity;
import com.obdarex.core.process.entity.ResponseGroupAlbumTagDelEntity;
import com.obdarex.core.process.entity.ResponseGroupAlbumTagListEntity;
import com.obdarex.core.process.entity.ResponseGroupAlbumTagModifyEntity;
import com.obdarex.core.process.entity.ResponseGroupAlbumUpdateEntity;
import com.obdarex.core.process.helper.GroupAlbumRequestHelper;
import com.obdarex.standin.StandInClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A group's albums, photos and photo tags through the core as the app joins it. */
@RunWith(RobolectricTestRunner.class)
public class GroupAlbumTest extends CoreTesting {
    @Test
    public void albumsAndPhotos() throws Exception {
        // The core session and the direct client login use the same number, so the group the
        // client creates belongs to the user the core acts for.
        CoreTesting.login(server, "13981220001");
        JsonObject me = StandInClient.logIn(server, "13981220001");
        long gid = GroupsTest.answer("group/v2/create", "name=Trips", me).get("gid").getAsLong();
        CoreTesting.Responses views = new CoreTesting.Responses(28673, 28674, 28675, 28676, 28677, 28678, 28679, 28680, 28681, 28682, 28683, 28684);

        GroupAlbumRequestHelper.makeGroupAlbumCreateRequest(gid, "Sea");
        long sea = views.await(ResponseGroupAlbumCreateEntity.class).getAlbumEntity().getAlbumId();
        GroupAlbumRequestHelper.makeGroupAlbumCreateRequest(gid, "Hills");
        // Two create requests give two responses of one type, so the test polls until both are in
        // got. It then takes the second as Hills, which relies on the responses arriving in
        // request order.
        CoreTesting.await("two albums", () -> all(views, ResponseGroupAlbumCreateEntity.class).size() == 2);
        long hills = all(views, ResponseGroupAlbumCreateEntity.class).get(1).getAlbumEntity().getAlbumId();
        // Renames Hills to Mountains; the list then shows Sea first and Mountains second, in
        // creation order.
        GroupAlbumRequestHelper.makeGroupAlbumUpdateRequest(hills, "Mountains", gid);
        assertEquals(0, views.await(ResponseGroupAlbumUpdateEntity.class).getResultCode());
        GroupAlbumRequestHelper.makeGroupAlbumListRequest(gid);
        ResponseGroupAlbumListEntity albums = views.await(ResponseGroupAlbumListEntity.class);
        assertEquals("Sea", albums.getAlbumList().get(0).getTitle());
        assertEquals("Mountains", albums.getAlbumList().get(1).getTitle());

        // One add request with three photos yields three add responses, one per photo, each
        // carrying that photo's id; ids keeps them in got order.
        GroupAlbumRequestHelper.makeGroupAlbumPhotoAddRequest(gid, sea, new ArrayList<>(Arrays.asList(photo("/p/1.jpg"), photo("/p/2.jpg"), photo("/p/3.jpg"))));
        CoreTesting.await("three photos", () -> all(views, ResponseGroupAlbumPhotoAddEntity.class).size() == 3);
        long[] ids = new long[3];
        for (int i = 0; i < 3; i++) {
            ids[i] = all(views, ResponseGroupAlbumPhotoAddEntity.class).get(i).getJyGroupAlbumPhoto().getPhotoId();
        }
        // Moving ids[0] to hills and deleting ids[1] leaves only the third photo in sea, which the
        // listing then confirms.
        GroupAlbumRequestHelper.makeGroupAlbumPhotoMoveRequest(gid, sea, hills, new long[]{ids[0]});
        assertArrayEquals(new long[]{ids[0]}, views.await(ResponseGroupAlbumPhotoMoveEntity.class).getPhotoIdArr());
        GroupAlbumRequestHelper.makeGroupAlbumPhotoDeleteRequest(gid, sea, new long[]{ids[1]});
        assertArrayEquals(new long[]{ids[1]}, views.await(ResponseGroupAlbumPhotoDeleteEntity.class).getPhotoIdArr());
        GroupAlbumRequestHelper.makeGroupAlbumPhotoListRequest(gid, sea, 20, 0, 0);
        List<JyGroupAlbumPhoto> left = views.await(ResponseGroupAlbumPhotoListEntity.class).getPhotoList();
        assertEquals(1, left.size());
        assertEquals("/p/3.jpg", left.get(0).getUrl());

        JyAlbumTag tag = new JyAlbumTag();
        tag.setCont("wave");
        GroupAlbumRequestHelper.makeGroupAlbumTagAddRequest(ids[2], tag, gid, 0);
        // The tag is replaced by the one in the add response, so it now carries the tag id that
        // the modify and delete requests need.
        tag = views.await(ResponseGroupAlbumTagAddEntity.class).getJyAlbumTag();
        tag.setCont("big wave");
        GroupAlbumRequestHelper.makeGroupAlbumTagModifyRequest(gid, ids[2], tag);
        assertEquals(0, views.await(ResponseGroupAlbumTagModifyEntity.class).getResultCode());
        GroupAlbumRequestHelper.makeGroupAlbumTagListRequest(gid, ids[2]);
        assertEquals("big wave", views.await(ResponseGroupAlbumTagListEntity.class).getTagList().get(0).getCont());
        // The tag delete helper takes the photo id first, then the tag id, then the gid, which is
        // not the argument order of the other tag helpers.
        GroupAlbumRequestHelper.makeGroupAlbumTagDelRequest(ids[2], tag.getTagId(), gid);
        assertEquals(0, views.await(ResponseGroupAlbumTagDelEntity.class).getResultCode());

        GroupAlbumRequestHelper.makeGroupAlbumDeleteRequest(sea, gid);
        assertEquals(0, views.await(ResponseGroupAlbumDeleteEntity.class).getResultCode());
        // got is cleared so that the next await cannot return the earlier list response, which
        // still held two albums.
        views.got.clear();
        GroupAlbumRequestHelper.makeGroupAlbumListRequest(gid);
        assertEquals(1, views.await(ResponseGroupAlbumListEntity.class).getAlbumList().size());
    }

    /**
     * Builds an unsaved photo with the given url and a fixed size; its id comes later from the add
     * response.
     */
    static JyGroupAlbumPhoto photo(String url) {
        JyGroupAlbumPhoto p = new JyGroupAlbumPhoto();
        p.setUrl(url);
        p.setSize("640x480");
        return p;
    }

    /**
     * Returns every response in views.got of the given type, in got order, or an empty list if
     * there is none yet; callers poll it inside CoreTesting.await.
     */
    static <T extends ResponseEntity> List<T> all(CoreTesting.Responses views, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (ResponseEntity r : views.got) {
            if (type.isInstance(r)) {
                list.add(type.cast(r));
            }
        }
        return list;
    }
}
