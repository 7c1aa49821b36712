package com.obdarex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obdarex.core.process.db.entity.JyFeedText;
import com.obdarex.core.process.db.entity.JyWorldGroupEntity;
import com.obdarex.core.process.entity.ResponseWorldAddFollowEntity;
import com.obdarex.core.process.entity.ResponseWorldDeleteFollowEntity;
import com.obdarex.core.process.entity.ResponseWorldFollowListEntity;
import com.obdarex.core.process.entity.ResponseWorldFollowPullDataEntity;
import com.obdarex.core.process.entity.ResponseWorldRecommendPullDataEntity;
import com.obdarex.core.process.entity.ResponseWorldSearchHotwordsEntity;
import com.obdarex.core.process.entity.ResponseWorldSearchResultEntity;
import com.obdarex.core.process.helper.WorldRequestHelper;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.standin.FeedRoutes;
import com.obdarex.standin.StandInServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

/** Job 14: the world pages through WorldRequestHelper: search, follow, the follow list and feed, the recommendation, unfollow. */
@RunWith(RobolectricTestRunner.class)
public class WorldTest {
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
    public void searchFollowFollowFeedRecommendUnfollow() throws Exception {
        FeedRoutes.of(server).publicGroup(890001, "Tea garden", "green tea");
        FeedRoutes.of(server).publicGroup(890002, "Chess corner", "openings");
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
        assertEquals(890001, recommended.get(0).getGid());
        assertEquals(1, recommended.get(0).getSize());

        WorldRequestHelper.makeWorldDeleteFollowRequest(890001);
        assertEquals(0, FeedsTest.await(views, ResponseWorldDeleteFollowEntity.class, r -> r.getGid() == 890001).getResultCode());
        views.got.clear();
        WorldRequestHelper.makeWorldGetFollowListRequest();
        assertEquals(null, FeedsTest.await(views, ResponseWorldFollowListEntity.class, r -> true).getFollowList());
        WorldRequestHelper.makeWorldGetSearchHotwordsRequest();
        assertTrue(FeedsTest.await(views, ResponseWorldSearchHotwordsEntity.class, r -> true).getHotwordList().contains("Tea"));
    }
}
