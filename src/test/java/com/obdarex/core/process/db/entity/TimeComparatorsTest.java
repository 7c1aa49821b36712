/*
 * Builds one list of each of four entity types from the same four times. It sorts each list with
 * its entity's comparator and checks the result index by index. The three newest-first lists must
 * match one expected sequence, and the box days must match that sequence read backwards.
 */
package com.obdarex.core.process.db.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The orders the feed, notice, favourite and box lists are sorted in: newest first, box days oldest first, far-apart times included. */
public class TimeComparatorsTest {
    /**
     * Two of these times lie far outside int range: 5_000_000_000 - 200 = 4_999_999_800, already
     * above Integer.MAX_VALUE (2_147_483_647). The sorts are therefore checked on differences that
     * a 32-bit value cannot hold.
     */
    private static final long[] TIMES = {100, Long.MAX_VALUE / 4, 5_000_000_000L, 200};

    @Test
    public void feedsNoticesAndFavouritesNewestFirstBoxDaysOldestFirst() {
        List<JyFeedAllEntity> feeds = new ArrayList<>();
        List<JyFeedNotify> notices = new ArrayList<>();
        List<JyCollect> favourites = new ArrayList<>();
        List<JyBoxScheduleItem> days = new ArrayList<>();
        // Each time is set on one object of every type, so all four lists start in the same
        // unsorted order.
        for (long t : TIMES) {
            JyFeedAllEntity feed = new JyFeedAllEntity();
            feed.setTime(t);
            feeds.add(feed);
            JyFeedNotify notice = new JyFeedNotify();
            notice.setCreateTime(t);
            notices.add(notice);
            JyCollect favourite = new JyCollect();
            favourite.setTime(t);
            favourites.add(favourite);
            JyBoxScheduleItem day = new JyBoxScheduleItem();
            day.setHappenTime(t);
            days.add(day);
        }
        Collections.sort(feeds, JyFeedAllEntity.TimeDescComparator);
        Collections.sort(notices, JyFeedNotify.TimeDescComparator);
        Collections.sort(favourites, JyCollect.TimeDescComparator);
        Collections.sort(days, JyBoxScheduleItem.TimeAscComparator);
        List<Long> newestFirst = Arrays.asList(Long.MAX_VALUE / 4, 5_000_000_000L, 200L, 100L);
        for (int i = 0; i < TIMES.length; i++) {
            assertEquals(newestFirst.get(i).longValue(), feeds.get(i).getTime());
            assertEquals(newestFirst.get(i).longValue(), notices.get(i).getCreateTime());
            assertEquals(newestFirst.get(i).longValue(), favourites.get(i).getTime());
            // Box days run oldest first, so index i is checked against the expected list from its
            // far end: i = 0 expects 100, and i = 3 expects Long.MAX_VALUE / 4.
            assertEquals(newestFirst.get(TIMES.length - 1 - i).longValue(), days.get(i).getHappenTime());
        }
    }
}
