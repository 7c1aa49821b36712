/*
 * Plain mutable holder for one conversation's unread state, filled only through setters. There is
 * no parsing and no logic, so the class itself enforces no rule on these values. A fresh object
 * has every field at 0.
 */
package com.obdarex.core.process.db.entity;

/**
 * Unread state of one conversation, one row of t_unread. unreadCount -1 marks it as unread by hand.
 */
public class JyUnRead {

    /**
     * id is separate from toId and gid. All three are plain longs with no check.
     */
    private long id;
    private int toType;
    private long toId;
    private long gid;
    /**
     * The setter accepts any int, so negative marks pass through unchanged alongside real counts.
     */
    private int unreadCount;
    /**
     * lastReadMsgSeq and newestMsgSeq are doubles. A double holds whole numbers exactly only up to
     * 2^53, so sequence values beyond that would lose precision.
     */
    private double lastReadMsgSeq;
    private double newestMsgSeq;
    private int notSee;
    /**
     * notSee and placedTopOrder are plain ints with no meaning given here, and both are 0 on a new
     * object.
     */
    private int placedTopOrder;
    private long time;

    public JyUnRead() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getToType() {
        return toType;
    }

    public void setToType(int toType) {
        this.toType = toType;
    }

    public long getToId() {
        return toId;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public double getLastReadMsgSeq() {
        return lastReadMsgSeq;
    }

    public void setLastReadMsgSeq(double lastReadMsgSeq) {
        this.lastReadMsgSeq = lastReadMsgSeq;
    }

    public double getNewestMsgSeq() {
        return newestMsgSeq;
    }

    public void setNewestMsgSeq(double newestMsgSeq) {
        this.newestMsgSeq = newestMsgSeq;
    }

    public int getNotSee() {
        return notSee;
    }

    public void setNotSee(int notSee) {
        this.notSee = notSee;
    }

    public int getPlacedTopOrder() {
        return placedTopOrder;
    }

    public void setPlacedTopOrder(int placedTopOrder) {
        this.placedTopOrder = placedTopOrder;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
