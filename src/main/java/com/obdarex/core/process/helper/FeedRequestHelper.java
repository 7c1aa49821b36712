/*
 * Turns feed, schedule, vote, notice and topic actions into request objects and sends them through
 * LoginUserManager.getInstance().getCorePC().doRequest. Nearly every method follows one pattern:
 * wrap a fixed numeric value in a RequestEntity, put the arguments into a new Bundle under string
 * keys such as key_gid and key_feedid, attach it with setRequestParam, then send. Publishing
 * differs: it uses a RequestFeedPublishEntity that holds the gid list and feed entity directly.
 * Three other methods attach no parameters at all. The methods are static, keep no state and
 * return nothing, so callers get no result from them directly; a private helper joins a gid list
 * into a comma-separated string.
 */
package com.obdarex.core.process.helper;

import android.os.Bundle;

import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.db.entity.JyFeedAllEntity;
import com.obdarex.core.process.db.entity.JyFeedComment;
import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.core.process.entity.RequestFeedPublishEntity;

import java.util.List;

/**
 * Feed模块请求帮助类
 */
public class FeedRequestHelper {

    /**
     * Sends gid and uid under key_gid and key_uid, both stored with putLong, so whatever reads
     * them must use getLong.
     */
    public static void makeFeedGetSendingFeedRequest(long gid, long uid) {
        // Each method in this class passes a different value here. Many methods share the same
        // Bundle keys, such as key_gid, so this value is what tells two requests apart.
        RequestEntity reqEntity = new RequestEntity(61454);
        // A new Bundle on every call keeps one request's parameters from carrying over into the
        // next.
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putLong("key_uid", uid);
        reqEntity.setRequestParam(mRequestParam);
        // The singleton and getCorePC() are looked up on every send rather than cached, so each
        // request goes to whatever they return at that moment.
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }


    public static void makeFeedPublishRequest(List<Long> gids, JyFeedAllEntity entity) {
        // No numeric value and no Bundle are used here. The gid list and the feed entity are
        // handed over as objects on the dedicated publish entity.
        RequestFeedPublishEntity feedPublishEntity = new RequestFeedPublishEntity();
        feedPublishEntity.setGidList(gids);
        feedPublishEntity.setEntity(entity);
        LoginUserManager.getInstance().getCorePC().doRequest(feedPublishEntity);
    }

    /**
     * count is stored with putInt under key_pullsize, while gid and updateTime are longs. Readers
     * must match those types.
     */
    public static void makeFeedPullDataRequest(long gid, int count, long updateTime) {
        RequestEntity reqEntity = new RequestEntity(61442);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putInt("key_pullsize", count);
        mRequestParam.putLong("key_time", updateTime);

        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * 网络请求更多群Feed数据
     */
    public static void makeFeedPullDataMoreRequest(long gid, int count, long updateTime) {
        // Uses the same three keys and types as makeFeedPullDataRequest. Only the numeric value
        // differs (61443 against 61442), so that value alone separates the two requests.
        RequestEntity reqEntity = new RequestEntity(61443);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putInt("key_pullsize", count);
        mRequestParam.putLong("key_time", updateTime);

        reqEntity.setRequestParam(mRequestParam);

        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * 获取群Feed详情
     **/
    public static void makeFeedGetDetailRequest(long gid, long feedId) {
        RequestEntity reqEntity = new RequestEntity(61444);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putLong("key_feedid", feedId);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * 获取个人Feed列表
     **/
    public static void makeFeedGetUserListRequest(long gid, long uid, int size, long time) {
        // Adds key_uid to the group key, then uses the same paging pair as the group pulls:
        // key_pullsize as an int and key_time as a long.
        RequestEntity reqEntity = new RequestEntity(61445);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putLong("key_uid", uid);
        mRequestParam.putInt("key_pullsize", size);
        mRequestParam.putLong("key_time", time);

        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);

    }

    /**
     * 删除Feed
     **/
    public static void makeFeedDeleteRequest(long feedId, long gid) {
        // The parameters come in the order feedId, gid, the reverse of most methods here. Swapping
        // two longs still compiles, so callers must check the order.
        RequestEntity reqEntity = new RequestEntity(61446);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_feedid", feedId);
        mRequestParam.putLong("key_gid", gid);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * feed点赞的网络请求
     */
    public static void makeFeedPraiseRequest(long feedId, long gid, long nums) {
        // nums is sent as a long under key_feedpraisenums, next to the feed and group ids.
        RequestEntity reqEntity = new RequestEntity(61447);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_feedid", feedId);
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putLong("key_feedpraisenums", nums);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }


    /**
     * feed添加评论的网络请求
     */
    public static void makeFeedCommentRequest(JyFeedComment feedComment) {
        RequestEntity reqEntity = new RequestEntity(61448);
        Bundle mRequestParam = new Bundle();
        // putSerializable requires JyFeedComment to implement Serializable. The whole comment
        // object is the only parameter, so any ids the request needs must be inside it.
        mRequestParam.putSerializable("key_feedcomment", feedComment);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }


    /**
     * feed删除评论的网络请求
     */
    public static void makeFeedCommentDeleteRequest(long commentId, long feedId, long gid) {
        // Takes three longs in the order commentId, feedId, gid. A swapped argument still compiles
        // and would point at the wrong comment.
        RequestEntity reqEntity = new RequestEntity(61449);

        Bundle mRequestParam = new Bundle();

        mRequestParam.putLong("key_feedcommentid", commentId);
        mRequestParam.putLong("key_feedid", feedId);
        mRequestParam.putLong("key_gid", gid);

        reqEntity.setRequestParam(mRequestParam);

        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }


    /**
     * 更新日程参与人网络请求
     */
    public static void makeFeedScheduleUidsUpdatedRequest(long gid, long feedId) {
        RequestEntity reqEntity = new RequestEntity(61450);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putLong("key_feedid", feedId);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * 参与日程网络请求
     */
    public static void makeFeedScheduleChooseRequest(long gid, long feedId, int chooseType) {
        RequestEntity reqEntity = new RequestEntity(61451);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putLong("key_feedid", feedId);
        // chooseType is passed as an int with no range check here, so any value reaches the
        // request.
        mRequestParam.putInt("key_schedulechoosetype", chooseType);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * 群投票选项点选网络请求
     */
    public static void makeFeedVoteChooseRequest(long gid, long feedId, long orderId, int isSelect) {
        RequestEntity reqEntity = new RequestEntity(61452);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putLong("key_feedid", feedId);
        // orderId is stored as a long and isSelect as an int, each under its own vote key.
        mRequestParam.putLong("key_voteorderid", orderId);
        mRequestParam.putInt("key_voteisselect", isSelect);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * 群投票添加选项网络请求
     */
    public static void makeFeedVoteAddOptionRequest(long gid, long feedId, String voteOptionTitle) {
        RequestEntity reqEntity = new RequestEntity(61453);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putLong("key_feedid", feedId);
        // The option title is passed as given; nothing here trims it or checks whether it is
        // empty.
        mRequestParam.putString("key_voteoptiontitle", voteOptionTitle);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * 删除某个日程
     */
    public static void makeFeedScheduleDelRequest(long gid, long newsId) {
        RequestEntity reqEntity = new RequestEntity(61455);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        // newsId goes under key_feedid, the key the other methods use for a feed id, so the reader
        // treats it as one.
        mRequestParam.putLong("key_feedid", newsId);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * 获取当前群未读数据
     */
    public static void makeFeedNotifyGetRequest(long gid, int pullType) {
        RequestEntity reqEntity = new RequestEntity(61456);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        // pullType is stored as an int under key_pulltype and is not checked here.
        mRequestParam.putInt("key_pulltype", pullType);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * 已读某个群
     */
    public static void makeFeedNotifyReadRequest(long gid) {
        RequestEntity reqEntity = new RequestEntity(61457);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * 获取未读数量
     */
    public static void makeFeedNotifyGetUnReadRequest() {
        // No Bundle is attached because there are no arguments. The request carries only its
        // numeric value, as in makeAllNoticeRequest and makeTopicTodayRequest.
        RequestEntity reqEntity = new RequestEntity(61458);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * @param gid
     * @param newsId
     * 分享到动态流
     */
    public static void makeFeedShareRequest(long gid, long newsId) {
        RequestEntity reqEntity = new RequestEntity(61459);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putLong("key_feedid", newsId);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * 获取所有群是否有新的数据
     */
    public static void makeAllNoticeRequest() {
        RequestEntity reqEntity = new RequestEntity(61461);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * 获取所有更多群
     */
    public static void makeAllNoticeMoreRequest(long gid, long time) {
        // Unlike makeAllNoticeRequest, this one sends parameters: gid and time, both as longs.
        RequestEntity reqEntity = new RequestEntity(61462);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putLong("key_time", time);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * @param news_id
     * @param gid
     * @param user_id
     * @param type    举报
     */
    public static void makeFeedReportRequest(long news_id, long gid, long user_id, int type, String cont) {
        // Sends five values: three longs for feed, group and user, the int type, and the free text
        // cont as a string under key_content.
        RequestEntity reqEntity = new RequestEntity(61463);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_feedid", news_id);
        mRequestParam.putLong("key_gid", gid);
        mRequestParam.putLong("key_uid", user_id);
        mRequestParam.putInt("key_avatartype", type);
        mRequestParam.putString("key_content", cont);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * @param news_id
     * @param type
     * 置顶、取消
     */
    public static void makeFeedTopRequest(long news_id, int type) {
        RequestEntity reqEntity = new RequestEntity(61464);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_feedid", news_id);
        // type is the only thing that separates the two actions named above; which value means
        // which is not decided in this method.
        mRequestParam.putInt("key_top_type", type);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    public static void makeTopicTodayRequest() {
        // Topic requests use values from 45057 to 45061 rather than the 614xx values of the feed
        // requests above, and this one sends no parameters.
        RequestEntity reqEntity = new RequestEntity(45057);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }


    public static void makeTopicDetailRequest(long news_id) {
        RequestEntity reqEntity = new RequestEntity(45060);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_feedid", news_id);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }


    public static void makeTopicHistoryRequest(int page) {
        RequestEntity reqEntity = new RequestEntity(45058);
        Bundle mRequestParam = new Bundle();
        // page is an int under key_page. Topic history pages by number, while the other paged
        // requests in this class use a time value.
        mRequestParam.putInt("key_page", page);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    public static void makeTopicNewsListRequest(long topic_id, long time) {
        RequestEntity reqEntity = new RequestEntity(45059);
        Bundle mRequestParam = new Bundle();
        // topic_id and time are both stored as longs, under key_topic_id and key_time.
        mRequestParam.putLong("key_topic_id", topic_id);
        mRequestParam.putLong("key_time", time);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }


    public static void makeTopicDeleteRequest(long news_id) {
        // Sends the same single key_feedid parameter as makeTopicDetailRequest. Only the numeric
        // value (45061 against 45060) separates the two.
        RequestEntity reqEntity = new RequestEntity(45061);
        Bundle mRequestParam = new Bundle();
        mRequestParam.putLong("key_feedid", news_id);
        reqEntity.setRequestParam(mRequestParam);
        LoginUserManager.getInstance().getCorePC().doRequest(reqEntity);
    }

    /**
     * @param gids
     * @return 获取格式化的gids逗号分隔格式
     */
    private static String getGidsStr(List<Long> gids) {
        // A null list and an empty list both return an empty string, so the result cannot tell
        // them apart.
        if (gids == null || gids.size() == 0) {
            return "";
        }
        // A single element skips the StringBuilder; for example, [42] returns "42".
        if (gids.size() == 1) {
            return String.valueOf(gids.get(0));
        }
        StringBuilder delSel = new StringBuilder();
        // The first element is added bare and every later one after a comma, so [3, 5, 7] gives
        // "3,5,7" with no leading or trailing comma.
        for (int i = 0; i < gids.size(); i++) {
            if (i == 0) {
                delSel.append(gids.get(i));
            } else {
                delSel.append(",").append(gids.get(i));
            }
        }
        return delSel.toString();
    }
}
