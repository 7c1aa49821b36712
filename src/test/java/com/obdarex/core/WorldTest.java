package com.obdarex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obdarex.core.process.db.entity.JyFeedText;
import com.obdarex.core.process.db.entity.JyWorldGroupEntity;
import com.obdarex.core.process.db.entity.JyWorldNotify;
import com.obdarex.core.process.entity.ResponseWorldAddFollowEntity;
import com.obdarex.core.process.entity.ResponseWorldDeleteFollowEntity;
import com.obdarex.core.process.entity.ResponseWorldFeaturedPullDataEntity;
import com.obdarex.core.process.entity.ResponseWorldFollowListEntity;
import com.obdarex.core.process.entity.ResponseWorldFollowPullDataEntity;
import com.obdarex.core.process.entity.ResponseWorldNotifyListEntity;
import com.obdarex.core.process.entity.ResponseWorldRecommendGroupsPullDataEntity;
import com.obdarex.core.process.entity.ResponseWorldRecommendPullDataEntity;
import com.obdarex.core.process.entity.ResponseWorldSearchHotwordsEntity;
import com.obdarex.core.process.entity.ResponseWorldSearchResultEntity;
import com.obdarex.core.process.entity.ResponseWorldTopListEntity;
import com.obdarex.core.process.helper.WorldRequestHelper;
import com.obdarex.standin.FeedRoutes;
import com.obdarex.standin.StandInClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The world pages through WorldRequestHelper: search, follow, the follow list and feed, the recommendation and its groups, top lists, featured, notices, unfollow. */
@RunWith(RobolectricTestRunner.class)
public class WorldTest extends CoreTesting {
    @Test
    public void searchFollowFollowFeedRecommendUnfollow() throws Exception {
        FeedRoutes.of(server).publicGroup(890001, "Tea garden", "green tea", 1, "drinks");
        FeedRoutes.of(server).publicGroup(890002, "Chess corner", "openings", 2, "games");
        CoreTesting.login(server, "13922250001");
        CoreTesting.Responses views = new CoreTesting.Responses(36865, 36866, 36867, 36868, 36869, 36873, 36874, 61441);

        WorldRequestHelper.makeWorldSearchResultRequest("Tea");
        ResponseWorldSearchResultEntity found = FeedsTest.await(views, ResponseWorldSearchResultEntity.class, r -> true);
        assertEquals(1, found.getTotalNum());
        assertEquals(890001, found.getSearchList().get(0).getGid());

        WorldRequestHelper.makeWorldAddFollowRequest(890001);
        assertEquals("Tea garden", FeedsTest.await(views, ResponseWorldAddFollowEntity.class, r -> true).getFollow().getName());
        WorldRequestHelper.makeWorldGetFollowListRequest();
        assertEquals(890001, FeedsTest.await(views, ResponseWorldFollowListEntity.class, r -> true).getFollowList().get(0).getGid());

        FeedsTest.publish(views, 890001, "steeping");
        FeedsTest.publish(views, 890002, "not followed");
        WorldRequestHelper.makeWorldFollowListRequest(0, 1, 10);
        ResponseWorldFollowPullDataEntity feed = FeedsTest.await(views, ResponseWorldFollowPullDataEntity.class, r -> true);
        assertEquals(1, feed.getDataList().size());
        assertEquals("steeping", ((JyFeedText) feed.getDataList().get(0).getDataList().get(0)).getContent());
        assertEquals("Tea garden", feed.getDataList().get(0).getgName());

        WorldRequestHelper.makeWorldRecommendListRequest();
        List<JyWorldGroupEntity> recommended = FeedsTest.await(views, ResponseWorldRecommendPullDataEntity.class, r -> true)
                .getRecommendEntitys().get(0).getGroups();
        assertEquals(1, recommended.stream().filter(g -> g.getGid() == 890001).findFirst().get().getSize());

        WorldRequestHelper.makeWorldDeleteFollowRequest(890001);
        assertEquals(0, FeedsTest.await(views, ResponseWorldDeleteFollowEntity.class, r -> r.getGid() == 890001).getResultCode());
        views.got.clear();
        WorldRequestHelper.makeWorldGetFollowListRequest();
        assertEquals(null, FeedsTest.await(views, ResponseWorldFollowListEntity.class, r -> true).getFollowList());
        WorldRequestHelper.makeWorldGetSearchHotwordsRequest();
        assertTrue(FeedsTest.await(views, ResponseWorldSearchHotwordsEntity.class, r -> true).getHotwordList().contains("Tea"));
    }

    @Test
    public void topListFeaturedRecommendGroupsAndNotifyFromTheLastSeen() throws Exception {
        FeedRoutes.of(server).publicGroup(890011, "Knitting", "wool", 7, "crafts");
        FeedRoutes.of(server).publicGroup(890012, "Pottery", "clay", 7, "crafts");
        String peer = StandInClient.logIn(server, "13922250012").getAsJsonObject("user").get("token").getAsString();
        StandInClient.post(server, "world/follow", "gid=890012", peer);
        CoreTesting.login(server, "13922250011");
        CoreTesting.Responses views = new CoreTesting.Responses(36870, 36871, 36872, 36875, 61441);

        WorldRequestHelper.makeWorldGetTopListRequest(7);
        ResponseWorldTopListEntity top = FeedsTest.await(views, ResponseWorldTopListEntity.class, r -> true);
        assertEquals(2, top.getTopList().size());
        assertEquals(890012, top.getTopList().get(0).getGid());
        assertEquals(1, top.getTopList().get(0).getSize());
        assertTrue(top.getTagList().stream().anyMatch(t -> t.getId() == 7 && "crafts".equals(t.getName())));
        WorldRequestHelper.makeWorldRecommendGroupsListRequest(1, 1);
        List<Long> recommended = new ArrayList<>();
        for (JyWorldGroupEntity g : FeedsTest.await(views, ResponseWorldRecommendGroupsPullDataEntity.class, r -> true).getGroups()) {
            recommended.add(g.getGid());
        }
        assertTrue(recommended.indexOf(890012L) < recommended.indexOf(890011L));

        long praised = FeedsTest.publish(views, 890011, "first scarf").getGidFeedIds().get(890011L);
        FeedsTest.publish(views, 890011, "second scarf");
        StandInClient.post(server, "feed/praise/add", "news_id=" + praised + "&gid=890011&praise_nums=3", peer);
        StandInClient.post(server, "feed/comment/add", "news_id=" + praised + "&gid=890011&type=1&cont=lovely", peer);
        WorldRequestHelper.makeWorldFeaturedListRequest(1);
        ResponseWorldFeaturedPullDataEntity featured = FeedsTest.await(views, ResponseWorldFeaturedPullDataEntity.class, r -> true);
        assertEquals(praised, featured.getDataList().get(0).getFeedId());
        assertEquals("Knitting", featured.getDataList().get(0).getgName());

        WorldRequestHelper.makeWorldNotifyListRequest(4);
        List<JyWorldNotify> notices = FeedsTest.await(views, ResponseWorldNotifyListEntity.class, r -> true).getNotifyList();
        assertEquals(2, notices.size());
        assertEquals("lovely", notices.get(0).getContent());
        views.got.clear();
        WorldRequestHelper.makeWorldNotifyListRequest(4);
        assertEquals(null, FeedsTest.await(views, ResponseWorldNotifyListEntity.class, r -> true).getNotifyList());
    }
}
