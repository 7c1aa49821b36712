/*
 * Checks the text helpers behind chat lists. It covers the newest-message preview by message type
 * and btype, the order of the forward group list, and how names and text are counted and cut to a
 * display width.
 */
package com.obdarex.qcall.voip.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.obdarex.core.process.db.entity.JyGroup;
import com.obdarex.core.process.db.entity.JyMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Message previews, the forward list's order and display widths (English 1, others 2). */
@RunWith(RobolectricTestRunner.class)
public class CoreDisplayHelperTest {
    @Test
    public void previewsOrderAndWidths() {
        // Type 1 shows its content as it is.
        assertEquals("hello", CoreDisplayHelper.getNewestMsgDisplayContent(message(1, 0, "hello")));
        // Type 2 shows a fixed bracketed label instead of the file path.
        assertEquals("[图片]", CoreDisplayHelper.getNewestMsgDisplayContent(message(2, 0, "/p/1.jpg")));
        assertEquals("[视频通话]", CoreDisplayHelper.getNewestMsgDisplayContent(message(14, 0, "")));
        // btype 3 hides the content behind a generic label, even for a text message.
        assertEquals("[消息]", CoreDisplayHelper.getNewestMsgDisplayContent(message(1, 3, "hidden")));

        // forwarding to group 3: it comes first, the rest by creation time
        List<JyGroup> groups = new ArrayList<>(Arrays.asList(group(1, 300), group(2, 100), group(3, 200)));
        // Group 3 moves to the front and the others follow oldest first: group 2 (created 100),
        // then group 1 (created 300).
        CoreDisplayHelper.reSortZhuanFaGroup(groups, 3);
        assertEquals(Arrays.asList(3L, 2L, 1L), Arrays.asList(groups.get(0).getGid(), groups.get(1).getGid(), groups.get(2).getGid()));

        // Twelve characters against a limit of 20 keep nine before the ellipsis.
        assertEquals("一二三四五六七八九…", Utils.formatStringToLimitSize("一二三四五六七八九十一二", 20));
        // two-byte UTF-8 letters count 2 like other multi-byte ones
        assertEquals(12, JyConfiguation.getChatCount("Привет"));
        assertEquals("Ночь, улица, фонарь…", Utils.formatStringToLimitSize("Ночь, улица, фонарь, аптека", 20));
        // Ten letters at 2 each make 20, which is over the limit of 16.
        assertFalse(JyConfiguation.isNameAvailable("Александра", 16));
    }

    private static JyMessage message(int type, int btype, String content) {
        JyMessage m = new JyMessage();
        m.setMsgType(type);
        m.setBtype(btype);
        m.setMsgContent(content);
        return m;
    }

    private static JyGroup group(long gid, long created) {
        JyGroup g = new JyGroup();
        g.setGid(gid);
        g.setCreatetime(created);
        return g;
    }
}
