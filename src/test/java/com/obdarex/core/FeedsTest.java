package com.obdarex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.provider.Settings;

import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.db.GroupStore;
import com.obdarex.core.process.db.UserStore;
import com.obdarex.core.process.db.entity.JyBoxSchedule;
import com.obdarex.core.process.db.entity.JyFeedAllEntity;
import com.obdarex.core.process.db.entity.JyFeedBaseEntity;
import com.obdarex.core.process.db.entity.JyFeedImage;
import com.obdarex.core.process.db.entity.JyFeedImageItem;
import com.obdarex.core.process.db.entity.JyFeedSchedule;
import com.obdarex.core.process.db.entity.JyFeedSong;
import com.obdarex.core.process.db.entity.JyFeedSongItem;
import com.obdarex.core.process.db.entity.JyFeedTextCard;
import com.obdarex.core.process.db.entity.JyFeedVideo;
import com.obdarex.core.process.db.entity.JyGroupAlbumPhoto;
import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.core.process.entity.RequestGroupAlbumPublishFeedEntity;
import com.obdarex.core.process.entity.ResponseBoxMonthScheduleUpdatedEntity;
import com.obdarex.core.process.entity.ResponseCreateGroupEntity;
import com.obdarex.core.process.entity.ResponseDataChangeNotifyEntity;
import com.obdarex.core.process.entity.ResponseFeedAllNoticeEntity;
import com.obdarex.core.process.entity.ResponseFeedShareEntity;
import com.obdarex.core.process.entity.ResponseFeedUnReadEntity;
import com.obdarex.core.process.entity.ResponseGlobalNoticeMoreEntity;
import com.obdarex.core.process.entity.ResponseGroupAlbumCreateEntity;
import com.obdarex.core.process.entity.ResponseGroupAlbumPhotoAddEntity;
import com.obdarex.core.process.entity.ResponsePhotoFeedPublishEntity;
import com.obdarex.core.process.constant.DataChangeType;
import com.obdarex.core.process.helper.GroupAlbumRequestHelper;
import com.obdarex.core.process.helper.GroupRequestHelper;
import com.obdarex.standin.QLoveRoutes;
import com.obdarex.core.process.db.entity.JyFeedComment;
import com.obdarex.core.process.db.entity.JyFeedNotify;
import com.obdarex.core.process.db.entity.JyFeedText;
import com.obdarex.core.process.db.entity.JyFeedVote;
import com.obdarex.core.process.db.entity.JyTopic;
import com.obdarex.core.process.db.entity.JyFeedVoteOption;
import com.obdarex.core.process.entity.ResponseEntity;
import com.obdarex.core.process.entity.ResponseFeedAddOptionEntity;
import com.obdarex.core.process.entity.ResponseFeedCommentEntity;
import com.obdarex.core.process.entity.ResponseFeedDeleteEntity;
import com.obdarex.core.process.entity.ResponseFeedDetailEntity;
import com.obdarex.core.process.entity.ResponseFeedNotifyGetEntity;
import com.obdarex.core.process.entity.ResponseFeedNotifyReadEntity;
import com.obdarex.core.process.entity.ResponseFeedPublishEntity;
import com.obdarex.core.process.entity.ResponseFeedPullDataEntity;
import com.obdarex.core.process.entity.ResponseFeedPullDataMoreEntity;
import com.obdarex.core.process.entity.ResponseFeedScheduleChooseEntity;
import com.obdarex.core.process.entity.ResponseFeedScheduleDelEntity;
import com.obdarex.core.process.entity.ResponseFeedScheduleUidsEntity;
import com.obdarex.core.process.entity.ResponseFeedTopEntity;
import com.obdarex.core.process.entity.ResponseTopicDeleteEntity;
import com.obdarex.core.process.entity.ResponseTopicDetailEntity;
import com.obdarex.core.process.entity.ResponseTopicHistoryEntity;
import com.obdarex.core.process.entity.ResponseTopicListEntity;
import com.obdarex.core.process.entity.ResponseTopicTodayEntity;
import com.obdarex.core.process.entity.ResponseFeedVoteChooseEntity;
import com.obdarex.core.process.helper.FeedRequestHelper;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.standin.FeedRoutes;
import com.obdarex.standin.StandInClient;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

/** Feeds of a group through the core's FeedRequestHelper, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FeedsTest extends CoreTesting {
    @Test
    public void publishPullDetailCommentPraiseDelete() throws Exception {
        // login returns the voip user id, which the publish response must name as the feed's
        // author.
        long me = CoreTesting.login(server, "13922230001");
        // A group id unused by the other tests, so pulls on the shared server see only this test's
        // feeds.
        long gid = 880001;
        // Registered before any request, so no response for these ids is missed; got keeps them in
        // order of arrival.
        CoreTesting.Responses views = new CoreTesting.Responses(61441, 61442, 61443, 61444, 61446, 61447, 61448, 61464);

        // The feed id is looked up in the publish response's map under the group id it was
        // published to.
        ResponseFeedPublishEntity published = publish(views, gid, "first feed");
        long feedId = published.getGidFeedIds().get(gid);
        assertEquals(me, published.getEntity().getUid());

        // Pulls the group's first page; in pullMorePagesOlderFeedsNewestFirst a second argument of
        // 2 gives a page of the two newest feeds.
        FeedRequestHelper.makeFeedPullDataRequest(gid, 10, 0);
        // r -> true is enough here because no earlier pull response is in got yet.
        List<JyFeedAllEntity> pulled = await(views, ResponseFeedPullDataEntity.class, r -> true).getDataList();
        assertEquals(1, pulled.size());
        assertEquals(feedId, pulled.get(0).getFeedId());
        // The pulled feed's first item is the JyFeedText built by publish; the cast fails if it
        // comes back as another item type.
        assertEquals("first feed", ((JyFeedText) pulled.get(0).getDataList().get(0)).getContent());

        JyFeedComment comment = new JyFeedComment();
        comment.setFeedId(feedId);
        comment.setGid(gid);
        comment.setUid(me);
        comment.setCommentType(1);
        comment.setContent("nice");
        FeedRequestHelper.makeFeedCommentRequest(comment);
        // Waits for a comment response carrying a positive id, so the comment is stored before the
        // detail below is requested.
        await(views, ResponseFeedCommentEntity.class, r -> r.getFeedComment().getId() > 0);
        // The praise count sent here, 2, is what the detail must report as getPraiseNums.
        FeedRequestHelper.makeFeedPraiseRequest(feedId, gid, 2);

        // Completion is seen in the server's request log rather than in a callback response, so
        // the detail request is sent only after the praise reached the server.
        CoreTesting.await("praise stored", () -> server.log().stream().anyMatch(l -> l.contains("/feed/praise/add")));
        FeedRequestHelper.makeFeedGetDetailRequest(gid, feedId);
        JyFeedAllEntity detail = await(views, ResponseFeedDetailEntity.class, r -> true).getEntity();
        assertEquals("nice", detail.getCommentList().get(0).getContent());
        assertEquals(2, detail.getPraiseNums());
        // getIsPraise is 1 because the praise came from the logged-in user.
        assertEquals(1, detail.getIsPraise());

        // Tops the feed; the next pull must list it in its top list with isTop 1.
        FeedRequestHelper.makeFeedTopRequest(feedId, 1);
        await(views, ResponseFeedTopEntity.class, r -> r.getFeedId() == feedId);
        // Drops the first pull response; without this, r -> true would return that pre-top
        // response instead of the new one.
        views.got.clear();
        FeedRequestHelper.makeFeedPullDataRequest(gid, 10, 0);
        assertEquals(1, await(views, ResponseFeedPullDataEntity.class, r -> true).getTopList().get(0).getIsTop());

        FeedRequestHelper.makeFeedDeleteRequest(feedId, gid);
        // Result code 0 is the success the test expects; the predicate ties the response to this
        // feed.
        assertEquals(0, await(views, ResponseFeedDeleteEntity.class, r -> r.getFeedId() == feedId).getResultCode());
        views.got.clear();
        FeedRequestHelper.makeFeedPullDataRequest(gid, 10, 0);
        // With its only feed deleted the group's pull gives a null data list, not an empty one.
        assertNull(await(views, ResponseFeedPullDataEntity.class, r -> true).getDataList());
    }

    @Test
    public void pullMorePagesOlderFeedsNewestFirst() throws Exception {
        CoreTesting.login(server, "13922230002");
        long gid = 880002;
        CoreTesting.Responses views = new CoreTesting.Responses(61441, 61442, 61443);
        // Each publish waits for the response naming its own text, so the server receives feed 1
        // to feed 5 in that order.
        for (int i = 1; i <= 5; i++) {
            publish(views, gid, "feed " + i);
        }
        FeedRequestHelper.makeFeedPullDataRequest(gid, 2, 0);
        List<JyFeedAllEntity> page = await(views, ResponseFeedPullDataEntity.class, r -> true).getDataList();
        // Newest first: the five feeds come back as feed 5, feed 4 on a page of two.
        assertEquals("feed 5", text(page.get(0)));
        assertEquals("feed 4", text(page.get(1)));

        // The time of the page's last feed is the cursor; the next page holds the two feeds older
        // than it.
        FeedRequestHelper.makeFeedPullDataMoreRequest(gid, 2, page.get(1).getTime());
        page = await(views, ResponseFeedPullDataMoreEntity.class, r -> true).getDataList();
        assertEquals("feed 3", text(page.get(0)));
        assertEquals("feed 2", text(page.get(1)));
        // The next wait is again for a PullDataMore response; without clearing it would return the
        // previous page of feed 3 and feed 2.
        views.got.clear();
        FeedRequestHelper.makeFeedPullDataMoreRequest(gid, 2, page.get(1).getTime());
        page = await(views, ResponseFeedPullDataMoreEntity.class, r -> true).getDataList();
        // Only feed 1 is older than feed 2, so the last page has one entry though two were asked
        // for.
        assertEquals(1, page.size());
        assertEquals("feed 1", text(page.get(0)));
    }

    @Test
    public void othersCommentsAndPraisesNotifyTheAuthorUntilRead() throws Exception {
        // The peer logs in on the server only; its token is used for the direct posts while the
        // core stays logged in as the other number.
        String peer = StandInClient.logIn(server, "13922230005").getAsJsonObject("user").get("token").getAsString();
        CoreTesting.login(server, "13922230004");
        long gid = 880004;
        CoreTesting.Responses views = new CoreTesting.Responses(61441, 61456, 61457);
        long feedId = publish(views, gid, "news").getGidFeedIds().get(gid);
        // The form fields naming this feed, shared by the comment and praise posts below.
        String feed = "news_id=" + feedId + "&gid=" + gid;
        // The cont field is URL-encoded JSON carrying the comment's content.
        StandInClient.post(server, "feed/comment/add", feed + "&type=1&cont=%7B%22content%22%3A%22well%20done%22%7D", peer);
        StandInClient.post(server, "feed/praise/add", feed + "&praise_nums=1", peer);

        FeedRequestHelper.makeFeedNotifyGetRequest(gid, 4);
        // The predicate waits until both notices are listed, skipping any response sent before the
        // second one arrived.
        List<JyFeedNotify> unread = await(views, ResponseFeedNotifyGetEntity.class, r -> r.getNotifyList().size() == 2).getNotifyList();
        assertEquals(2, unread.get(0).getType());
        assertEquals(1, unread.get(1).getType());
        // Newest first: the praise, posted later, leads with type 2 and a larger createTime; the
        // comment follows with type 1.
        assertTrue(unread.get(0).getCreateTime() > unread.get(1).getCreateTime());

        // Marks the group's notices read on the server.
        FeedRequestHelper.makeFeedNotifyReadRequest(gid);
        await(views, ResponseFeedNotifyReadEntity.class, r -> true);
        views.got.clear();
        FeedRequestHelper.makeFeedNotifyGetRequest(gid, 4);
        // With 4 as second argument the list held both notices before reading and none after.
        assertEquals(0, await(views, ResponseFeedNotifyGetEntity.class, r -> true).getNotifyList().size());
        FeedRequestHelper.makeFeedNotifyGetRequest(gid, 0);
        // got still holds the earlier responses of pull type 4, so the predicate picks the one for
        // pull type 0.
        List<JyFeedNotify> all = await(views, ResponseFeedNotifyGetEntity.class, r -> r.getPullType() == 0).getNotifyList();
        assertEquals(2, all.size());
        // Pull type 0 still lists both notices, now flagged read.
        assertEquals(1, all.get(0).getIsRead());
    }

    @Test
    public void voteChooseAndAddOptionShowInTheNextPull() throws Exception {
        CoreTesting.login(server, "13922230006");
        long gid = 880006;
        CoreTesting.Responses views = new CoreTesting.Responses(61441, 61442, 61452, 61453);
        JyFeedAllEntity feed = new JyFeedAllEntity();
        JyFeedVote vote = new JyFeedVote();
        vote.setTitle("where to");
        // The two options sit at positions 0 (park) and 1 (lake); a mutable list is passed.
        vote.setOptions(new ArrayList<>(Arrays.asList(new JyFeedVoteOption("park"), new JyFeedVoteOption("lake"))));
        // getDataList is appended to directly, so it is the entity's own list.
        feed.getDataList().add(vote);
        FeedRequestHelper.makeFeedPublishRequest(Collections.singletonList(gid), feed);
        // A vote feed has no text item, so this wait checks only for a non-empty feed id map.
        long feedId = await(views, ResponseFeedPublishEntity.class, r -> r.getGidFeedIds() != null && r.getGidFeedIds().size() > 0)
                .getGidFeedIds().get(gid);

        // Chooses option 2: the response counts 1 vote under key 2, and the pull below shows that
        // as the second option, lake, with result 1.
        FeedRequestHelper.makeFeedVoteChooseRequest(gid, feedId, 2, 1);
        assertEquals(1, (int) await(views, ResponseFeedVoteChooseEntity.class, r -> true).getVoteOptionNums().get(2));
        // The added option is appended after the existing two, as the third.
        FeedRequestHelper.makeFeedVoteAddOptionRequest(gid, feedId, "beach");
        await(views, ResponseFeedAddOptionEntity.class, r -> true);

        FeedRequestHelper.makeFeedPullDataRequest(gid, 10, 0);
        JyFeedAllEntity pulled = await(views, ResponseFeedPullDataEntity.class, r -> true).getDataList().get(0);
        List<JyFeedVoteOption> options = ((JyFeedVote) pulled.getDataList().get(0)).getOptions();
        assertEquals(3, options.size());
        assertEquals("beach", options.get(2).getTitle());
        assertEquals(1, options.get(1).getResult());
        assertEquals(0, options.get(0).getResult());
        // The user's own choice comes back as option id 2 in getUserVoteResult.
        assertTrue(pulled.getUserVoteResult().contains(2L));
    }

    @Test
    public void topicsTodayHistoryPostListDetailDelete() throws Exception {
        // Seeds two topics on the server before login; the later one, 70002, must be today's topic
        // and head the history.
        FeedRoutes.of(server).topic(70001, "first snow", "");
        FeedRoutes.of(server).topic(70002, "family recipes", "share one");
        CoreTesting.login(server, "13922230007");
        CoreTesting.Responses views = new CoreTesting.Responses(61441, 45057, 45058, 45059, 45060, 45061);
        FeedRequestHelper.makeTopicTodayRequest();
        assertEquals(70002, await(views, ResponseTopicTodayEntity.class, r -> true).getTopic().getTopicId());
        // History lists topics newest first, so family recipes comes before first snow.
        FeedRequestHelper.makeTopicHistoryRequest(1);
        List<JyTopic> history = await(views, ResponseTopicHistoryEntity.class, r -> true).getTopicList();
        assertEquals("family recipes", history.get(0).getTopicName());
        assertEquals("first snow", history.get(1).getTopicName());

        JyFeedAllEntity post = new JyFeedAllEntity();
        post.setTopicId(70002);
        JyFeedText item = new JyFeedText();
        item.setContent("dumplings");
        post.getDataList().add(item);
        // A post is an ordinary feed publish that carries a topic id; here into group 880007.
        FeedRequestHelper.makeFeedPublishRequest(Collections.singletonList(880007L), post);
        long postId = await(views, ResponseFeedPublishEntity.class, r -> r.getGidFeedIds() != null && r.getGidFeedIds().size() > 0)
                .getGidFeedIds().get(880007L);
        FeedRequestHelper.makeTopicNewsListRequest(70002, 0);
        List<JyFeedAllEntity> posts = await(views, ResponseTopicListEntity.class, r -> true).getDataList();
        assertEquals(postId, posts.get(0).getFeedId());
        // The topic list fills in the topic's name for each post.
        assertEquals("family recipes", posts.get(0).getTopicName());
        FeedRequestHelper.makeTopicDetailRequest(postId);
        assertEquals("dumplings", text(await(views, ResponseTopicDetailEntity.class, r -> true).getEntity()));

        FeedRequestHelper.makeTopicDeleteRequest(postId);
        // Result code 0 on delete; the list afterwards comes back null.
        assertEquals(0, await(views, ResponseTopicDeleteEntity.class, r -> true).getResultCode());
        // Without clearing, the pre-delete list response would satisfy the wait below.
        views.got.clear();
        FeedRequestHelper.makeTopicNewsListRequest(70002, 0);
        assertNull(await(views, ResponseTopicListEntity.class, r -> true).getDataList());
    }

    @Test
    public void boxMonthScheduleListsTheSchedulesOfThatMonth() throws Exception {
        long me = CoreTesting.login(server, "13922230003");
        long gid = 880003;
        CoreTesting.Responses views = new CoreTesting.Responses(61441, 32769, 61450, 61451, 61455);
        Calendar march = Calendar.getInstance();
        // Seconds are zeroed but the Calendar keeps its current millisecond field; both the
        // schedule and the month query use getTimeInMillis, so the values still match.
        march.set(2026, Calendar.MARCH, 14, 10, 0, 0);
        long[] ids = new long[2];
        for (int month = 0; month < 2; month++) {
            JyFeedAllEntity feed = new JyFeedAllEntity();
            JyFeedSchedule schedule = new JyFeedSchedule();
            schedule.setTitle("outing " + month);
            // Month 1 starts 31 days later: 31L * 24 * 3600 * 1000 = 2,678,400,000 ms, past the
            // 14th of the next month; the L keeps this in long, since as int it would overflow
            // 2,147,483,647.
            schedule.setStartTime(march.getTimeInMillis() + month * 31L * 24 * 3600 * 1000);
            feed.getDataList().add(schedule);
            // A second, text item lets the publish waits tell the two schedule feeds apart.
            feed.getDataList().add(new JyFeedText());
            ((JyFeedText) feed.getDataList().get(1)).setContent("schedule " + month);
            FeedRequestHelper.makeFeedPublishRequest(Collections.singletonList(gid), feed);
            String text = "schedule " + month;
            // Matches the response whose text item reads this loop's text, so each id belongs to
            // its own feed.
            ids[month] = await(views, ResponseFeedPublishEntity.class, r -> r.getGidFeedIds() != null && r.getGidFeedIds().size() > 0
                    && text.equals(((JyFeedText) r.getEntity().getDataList().get(1)).getContent())).getGidFeedIds().get(gid);
        }
        // Agreeing to the first schedule gives an agree count of 1.
        FeedRequestHelper.makeFeedScheduleChooseRequest(gid, ids[0], 1);
        assertEquals(1, await(views, ResponseFeedScheduleChooseEntity.class, r -> true).getAgreeNums());
        FeedRequestHelper.makeFeedScheduleUidsUpdatedRequest(gid, ids[0]);
        // The agreeing user list holds only the logged-in user.
        assertEquals(Collections.singletonList(me), await(views, ResponseFeedScheduleUidsEntity.class, r -> true).getAgreeUids());
        // The month query is built by hand: event 32769 with the group under key_gid and a moment
        // of the month under key_time; the same request is sent again at the end.
        RequestEntity month = new RequestEntity(32769);
        Bundle params = new Bundle();
        params.putLong("key_gid", gid);
        params.putLong("key_time", march.getTimeInMillis());
        month.setRequestParam(params);
        LoginUserManager.getInstance().getCorePC().doRequest(month);
        List<JyBoxSchedule> schedules = await(views, ResponseBoxMonthScheduleUpdatedEntity.class, r -> true).getMonthSchedules();
        // Only outing 0 falls in the queried month; outing 1 lies 31 days later, in the next.
        assertEquals(1, schedules.size());
        // The getter is spelled getTitile on JyBoxSchedule.
        assertEquals("outing 0", schedules.get(0).getTitile());
        assertEquals(march.getTimeInMillis(), schedules.get(0).getStartTime());

        FeedRequestHelper.makeFeedScheduleDelRequest(gid, ids[0]);
        assertEquals(0, await(views, ResponseFeedScheduleDelEntity.class, r -> true).getResultCode());
        views.got.clear();
        LoginUserManager.getInstance().getCorePC().doRequest(month);
        // After the schedule's deletion the month's list comes back null.
        assertNull(await(views, ResponseBoxMonthScheduleUpdatedEntity.class, r -> true).getMonthSchedules());
    }

    @Test
    public void localImageCardVideoAreUploadedFirstAndThePullGivesTheirPaths() throws Exception {
        // Writes a fixed value under the ANDROID_ID key into the settings provider before the
        // login below.
        Settings.System.putString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "phone-feeds");
        CoreTesting.login(server, "13922230008");
        long gid = 880008;
        CoreTesting.Responses views = new CoreTesting.Responses(61441, 61442);
        JyFeedImage image = new JyFeedImage();
        JyFeedImageItem photo = new JyFeedImageItem();
        // file writes each file's own name as its content, so the content stored on the server
        // shows which local file was sent.
        photo.setUrl(file("photo.jpg"));
        image.setItems(new ArrayList<>(Collections.singletonList(photo)));
        JyFeedTextCard card = new JyFeedTextCard();
        card.setText("hello");
        card.setBackImgUrl(file("card.png"));
        JyFeedVideo video = new JyFeedVideo();
        video.setUrl(file("clip.mp4"));
        video.setImg_url(file("cover.jpg"));
        JyFeedSong song = new JyFeedSong();
        // The song's url is a server path, not a local file.
        song.setItems(new ArrayList<>(Collections.singletonList(new JyFeedSongItem(new JSONObject("{\"name\":\"Moon\",\"url\":\"/a/moon.mp3\"}")))));
        JyFeedAllEntity feed = new JyFeedAllEntity();
        feed.getDataList().addAll(Arrays.asList(image, card, video, song));
        FeedRequestHelper.makeFeedPublishRequest(Collections.singletonList(gid), feed);
        // No text item in this feed, so only a non-empty feed id map is awaited.
        await(views, ResponseFeedPublishEntity.class, r -> r.getGidFeedIds() != null && r.getGidFeedIds().size() > 0);

        FeedRequestHelper.makeFeedPullDataRequest(gid, 10, 0);
        // Items come back in the order they were published: image, text card, video, song.
        List<JyFeedBaseEntity> items = await(views, ResponseFeedPullDataEntity.class, r -> true).getDataList().get(0).getDataList();
        // uploaded reads what the server stored under the pulled path; matching the file name
        // shows the local file was uploaded and its path replaced.
        assertEquals("photo.jpg", uploaded(((JyFeedImage) items.get(0)).getItems().get(0).getUrl()));
        assertEquals("card.png", uploaded(((JyFeedTextCard) items.get(1)).getBackImgUrl()));
        assertEquals("clip.mp4", uploaded(((JyFeedVideo) items.get(2)).getUrl()));
        assertEquals("cover.jpg", uploaded(((JyFeedVideo) items.get(2)).getImg_url()));
        // The song's url comes back as given.
        assertEquals("/a/moon.mp3", ((JyFeedSong) items.get(3)).getItems().get(0).getUrl());
    }

    @Test
    public void shareCopiesAFeedIntoAnotherGroupNamingItsSource() throws Exception {
        CoreTesting.login(server, "13922230009");
        CoreTesting.Responses views = new CoreTesting.Responses(61441, 61442, 61459);
        // Passed as 880009L; an int literal would box to Integer, and an Integer never equals a
        // Long.
        long source = publish(views, 880009, "worth sharing").getGidFeedIds().get(880009L);
        FeedRequestHelper.makeFeedShareRequest(880010, source);
        // The share response gives the id of the copy created in group 880010.
        long copy = await(views, ResponseFeedShareEntity.class, r -> true).getShareFeedId();
        FeedRequestHelper.makeFeedPullDataRequest(880010, 10, 0);
        JyFeedAllEntity shared = await(views, ResponseFeedPullDataEntity.class, r -> true).getDataList().get(0);
        assertEquals(copy, shared.getFeedId());
        assertEquals("worth sharing", text(shared));
        assertEquals(880009, shared.getShare_from_gid());
        // The copy names both its source group and the source feed's id.
        assertEquals(source, shared.getShare_source_news_id());
    }

    @Test
    public void unreadCountsAllNoticesAndTheirNextPageThenAPullReadsTheGroup() throws Exception {
        // The peer posts comments and a feed directly to the server with its own token.
        String peer = StandInClient.logIn(server, "13922230012").getAsJsonObject("user").get("token").getAsString();
        CoreTesting.login(server, "13922230011");
        CoreTesting.Responses views = new CoreTesting.Responses(4103, 61441, 61442, 61458, 61461, 61462);
        // Unlike the fixed ids in other tests, this group is created through the core.
        long gid = group(views);
        long feedId = publish(views, gid, "ours").getGidFeedIds().get(gid);
        // Twelve comments, c1 to c12, on the logged-in user's feed.
        for (int i = 1; i <= 12; i++) {
            StandInClient.post(server, "feed/comment/add", "news_id=" + feedId + "&gid=" + gid + "&type=1&cont=c" + i, peer);
        }
        // The peer also publishes a feed with an empty cont list.
        StandInClient.post(server, "feed/news/add", "gid=" + gid + "&news_json=" + URLEncoder.encode("{\"cont\":[]}", "UTF-8"), peer);

        FeedRequestHelper.makeFeedNotifyGetUnReadRequest();
        ResponseFeedUnReadEntity unread = await(views, ResponseFeedUnReadEntity.class, r -> true);
        // After the posts above, the group's unread feed count is 13 and its unread notice count
        // 12.
        assertEquals(13, (long) unread.getFeedUnRead().get(gid));
        assertEquals(12, (long) unread.getFeedNotifyUnRead().get(gid));
        FeedRequestHelper.makeAllNoticeRequest();
        List<JyFeedNotify> first = await(views, ResponseFeedAllNoticeEntity.class, r -> true).getNotifyMap().get(gid);
        // The first page of all notices holds 10 of the 12 comments, newest, c12, first.
        assertEquals(10, first.size());
        assertEquals("c12", first.get(0).getContent());
        // The tenth notice, c3, is the cursor, so the next page holds the two older ones: c2, then
        // c1.
        FeedRequestHelper.makeAllNoticeMoreRequest(gid, first.get(9).getCreateTime());
        List<JyFeedNotify> more = await(views, ResponseGlobalNoticeMoreEntity.class, r -> true).getNotifyList();
        assertEquals(Arrays.asList("c2", "c1"), Arrays.asList(more.get(0).getContent(), more.get(1).getContent()));

        // Pulling the group's feeds resets its unread feed count.
        FeedRequestHelper.makeFeedPullDataRequest(gid, 10, 0);
        await(views, ResponseFeedPullDataEntity.class, r -> true);
        // Clears the earlier unread response, which would otherwise satisfy the wait below with
        // 13.
        views.got.clear();
        FeedRequestHelper.makeFeedNotifyGetUnReadRequest();
        assertEquals(0, (long) await(views, ResponseFeedUnReadEntity.class, r -> true).getFeedUnRead().get(gid));
    }

    @Test
    public void othersScheduleAndVoteBecomeReminderNotices() throws Exception {
        String peer = StandInClient.logIn(server, "13922230013").getAsJsonObject("user").get("token").getAsString();
        CoreTesting.login(server, "13922230014");
        long gid = 880014;
        // The schedule starts 86,400,000 ms, one day, after now.
        String schedule = "{\"cont\":[{\"type\":6,\"title\":\"picnic\",\"start_time\":" + (System.currentTimeMillis() + 86400000L) + "}]}";
        String vote = "{\"cont\":[{\"type\":7,\"title\":\"where\",\"options\":[{\"title\":\"park\"}]}]}";
        long[] ids = new long[2];
        for (int i = 0; i < 2; i++) {
            String answer = StandInClient.post(server, "feed/news/add", "gid=" + gid + "&news_json=" + URLEncoder.encode(i == 0 ? schedule : vote, "UTF-8"), peer);
            // The peer's feed id is read from d.res.news_id of the server's answer.
            ids[i] = com.google.gson.JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("d").getAsJsonObject("res").get("news_id").getAsLong();
        }
        // Registered only after the peer's posts and before the core's first notice request.
        CoreTesting.Responses views = new CoreTesting.Responses(3, 61456);
        FeedRequestHelper.makeFeedNotifyGetRequest(gid, 0);
        // The first request is awaited through the data-change response of type
        // DataChangeType_Feed_NotifyChange; the list is read from a second request after clearing.
        await(views, ResponseDataChangeNotifyEntity.class, r -> r.getDataChangeType() == DataChangeType.DataChangeType_Feed_NotifyChange);
        views.got.clear();
        FeedRequestHelper.makeFeedNotifyGetRequest(gid, 0);
        List<JyFeedNotify> reminders = await(views, ResponseFeedNotifyGetEntity.class, r -> true).getNotifyList();
        assertEquals(2, reminders.size());
        for (JyFeedNotify n : reminders) {
            // The notice of type -2 belongs to the first posted feed, ids[0]; the other to the
            // second, ids[1].
            assertEquals(n.getType() == -2 ? ids[0] : ids[1], n.getNewsId());
        }
    }

    @Test
    public void albumPhotosPublishedAsAFeedShowInTheGroupsPull() throws Exception {
        CoreTesting.login(server, "13922230015");
        CoreTesting.Responses views = new CoreTesting.Responses(4103, 28673, 28677, 28685, 61442);
        long gid = group(views);
        GroupAlbumRequestHelper.makeGroupAlbumCreateRequest(gid, "Trip");
        // Responses.await returns the first album-create response, with no predicate.
        long album = views.await(ResponseGroupAlbumCreateEntity.class).getAlbumEntity().getAlbumId();
        JyGroupAlbumPhoto photo = new JyGroupAlbumPhoto();
        photo.setUrl("/p/sea.jpg");
        GroupAlbumRequestHelper.makeGroupAlbumPhotoAddRequest(gid, album, new ArrayList<>(Collections.singletonList(photo)));
        // photo is replaced by the server's answer, which carries the photo id used below.
        photo = views.await(ResponseGroupAlbumPhotoAddEntity.class).getJyGroupAlbumPhoto();

        JyFeedImageItem item = new JyFeedImageItem();
        // The feed item refers to the album photo by its id and url.
        item.setId(photo.getPhotoId());
        item.setUrl(photo.getUrl());
        JyFeedImage image = new JyFeedImage();
        image.setAlbumId(album);
        image.setItems(new ArrayList<>(Collections.singletonList(item)));
        // The album publish is built by hand: group under key_gid, the photo's id in the image id
        // list, and a feed entity holding the image.
        RequestGroupAlbumPublishFeedEntity request = new RequestGroupAlbumPublishFeedEntity();
        Bundle params = new Bundle();
        params.putLong("key_gid", gid);
        request.setRequestParam(params);
        request.setImgIdList(Collections.singletonList(photo.getPhotoId()));
        request.setEntity(new JyFeedAllEntity());
        request.getEntity().getDataList().add(image);
        LoginUserManager.getInstance().getCorePC().doRequest(request);
        // The feed id comes from the album publish response, not from a feed publish response.
        long feedId = views.await(ResponsePhotoFeedPublishEntity.class).getEntity().getFeedId();

        FeedRequestHelper.makeFeedPullDataRequest(gid, 10, 0);
        JyFeedAllEntity pulled = await(views, ResponseFeedPullDataEntity.class, r -> true).getDataList().get(0);
        assertEquals(feedId, pulled.getFeedId());
        JyFeedImage pulledImage = (JyFeedImage) pulled.getDataList().get(0);
        // The pulled image keeps its album id and the photo's id and url.
        assertEquals(album, pulledImage.getAlbumId());
        assertEquals(photo.getPhotoId(), pulledImage.getItems().get(0).getId());
        assertEquals("/p/sea.jpg", pulledImage.getItems().get(0).getUrl());
    }

    /** A group the logged-in user creates through the core (stored in the user's database). */
    private static long group(CoreTesting.Responses views) {
        // Creates the group through the core's process controller and waits for the create
        // response's gid.
        LoginUserManager.getInstance().getCorePC().doRequest(GroupRequestHelper.makeGroupCreateGroupRequest("Home", "/a/home.png", 0, 0, "", -1, 1));
        long gid = views.await(ResponseCreateGroupEntity.class).getGid();
        GroupStore groups = UserStore.getInstance(MyApplication.getInstance(), LoginUserManager.getInstance().getLoginUid()).getGroupStore();
        // Continues only once the logged-in user's GroupStore returns the group.
        CoreTesting.await("group stored", () -> groups.getGroupByGid(gid) != null);
        return gid;
    }

    /** A local file whose content is its name. */
    private static String file(String name) throws IOException {
        // Written under the app's cache directory; an existing file of that name is overwritten.
        File file = new File(MyApplication.getInstance().getCacheDir(), name);
        Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    /** The content the server keeps under an uploaded path. */
    private static String uploaded(String path) {
        // Reads the bytes the server keeps under the path as UTF-8; a path the server never stored
        // leaves no bytes, and the test fails.
        return new String(QLoveRoutes.of(server).files.get(path), StandardCharsets.UTF_8);
    }

    private static String text(JyFeedAllEntity feed) {
        // The feed's first item must be a JyFeedText, or the cast throws.
        return ((JyFeedText) feed.getDataList().get(0)).getContent();
    }

    /**
     * Publishes a feed holding one text item to a single group and returns the server's publish
     * response.
     */
    static ResponseFeedPublishEntity publish(CoreTesting.Responses views, long gid, String text) {
        JyFeedAllEntity feed = new JyFeedAllEntity();
        JyFeedText item = new JyFeedText();
        item.setContent(text);
        feed.getDataList().add(item);
        FeedRequestHelper.makeFeedPublishRequest(Collections.singletonList(gid), feed);
        // Matching the text matters because got keeps every earlier publish response; in the
        // five-feed loop, a wait without it would return the first feed's response every time.
        return await(views, ResponseFeedPublishEntity.class, r -> r.getGidFeedIds() != null && r.getGidFeedIds().size() > 0
                && r.getEntity() != null && text.equals(text(r.getEntity())));
    }

    /** The first response of the type that passes the test, waited for. */
    static <T extends ResponseEntity> T await(CoreTesting.Responses views, Class<T> type, Predicate<T> test) {
        // A one-element array lets the lambda hand the match out, as it cannot assign a local
        // variable.
        Object[] found = new Object[1];
        CoreTesting.await(type.getSimpleName(), () -> {
            // Each poll rescans all of got in arrival order, so the earliest matching response is
            // chosen.
            for (ResponseEntity r : views.got) {
                if (type.isInstance(r) && test.test(type.cast(r))) {
                    found[0] = r;
                    return true;
                }
            }
            return false;
        });
        // Reached only after a match, since CoreTesting.await fails the test on timeout.
        return type.cast(found[0]);
    }
}
