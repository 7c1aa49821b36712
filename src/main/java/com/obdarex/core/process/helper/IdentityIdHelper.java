/*
 * Builds numeric ids from the clock: each method takes System.currentTimeMillis as decimal text,
 * drops leading digits, prepends a random number from 1 to 9999 and parses the result as a long.
 */
package com.obdarex.core.process.helper;

public class IdentityIdHelper {
    /**
     * 生成消息的本地seq: 4位随机数 + 去掉前4位的当前毫秒时间.
     */
    public static long generateMsgCid() {
        StringBuilder cid = new StringBuilder();
        cid.append(System.currentTimeMillis());
        // Example: millis 1234567890123 loses its first four digits to give 567890123; with rand
        // 42 the id is 42567890123.
        cid.delete(0, 4);
        int rand = (int) (Math.random() * 10000.0);
        // Zero is raised to 1 so no leading 0 is inserted and then lost in parsing; rand is not
        // zero-padded, so its width varies from one to four digits.
        if (rand == 0) {
            rand = 1;
        }

        if (rand == 10000) {
            rand = 9999;
        }
        cid.insert(0, rand);
        return Long.valueOf(cid.toString());
    }

    /**
     * 生成QLove消息的seq: 4位随机数 + 去掉前8位的当前毫秒时间.
     */
    public static long generateQLoveCid() {
        StringBuilder cid = new StringBuilder();
        cid.append(System.currentTimeMillis());
        // Dropping eight digits keeps only five: 1234567890123 becomes 90123, and rand 42 gives
        // 4290123.
        cid.delete(0, 8);
        int rand = (int) (Math.random() * 10000.0);
        if (rand == 0) {
            rand = 1;
        }

        if (rand == 10000) {
            rand = 9999;
        }
        cid.insert(0, rand);
        return Long.valueOf(cid.toString());
    }

    /**
     * 生成发布的identity id.
     */
    public static long generateFeedPublishIdentityId(){
        StringBuilder idBuilder = new StringBuilder();
        idBuilder.append(System.currentTimeMillis());
        idBuilder.delete(0, 4);
        int rand = (int) (Math.random() * 10000.0);
        if (rand == 0) {
            rand = 1;
        }

        if (rand == 10000) {
            rand = 9999;
        }
        idBuilder.insert(0, rand);

        return Long.valueOf(idBuilder.toString());
    }

    /**
     * 生成评论或回复的identity id.
     */
    public static long generateFeedCommentIdentityId(){
        // Same construction as generateMsgCid and generateFeedPublishIdentityId.
        StringBuilder idBuilder = new StringBuilder();
        idBuilder.append(System.currentTimeMillis());
        idBuilder.delete(0, 4);
        int rand = (int) (Math.random() * 10000.0);
        if (rand == 0) {
            rand = 1;
        }

        if (rand == 10000) {
            rand = 9999;
        }
        idBuilder.insert(0,rand);

        return Long.valueOf(idBuilder.toString());
    }
}
