/*
 * Carries the footer data of one feed entry: group id, author uid, comment and praise counts, the
 * displayed comments, a praise object and a few integer flags. Its only behaviour beyond plain
 * getters and setters is appending to the comment list.
 */
package com.obdarex.core.process.db.entity;

import java.util.ArrayList;
import java.util.List;

public class JyFeedFlowFooter extends JyFeedBaseEntity {

    private static final long serialVersionUID = -7267460559939917509L;
    private long gid;
    private long uid;
    private long commentNums;
    private long praiseNums;
    /**
     * Starts as an empty list so that addComment works on a freshly built footer without calling
     * setComments first.
     */
    private List<JyFeedComment> comments = new ArrayList<>();
    private JyFeedPraise jyFeedPraise;
    private String gName;
    private int displayType;
    private int agreeComment;
    private int isComment;
    private int isPraise;
    private int shareNum;

    @Override
    public long getGid() {
        return gid;
    }

    @Override
    public void setGid(long gid) {
        this.gid = gid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getCommentNums() {
        return commentNums;
    }

    public void setCommentNums(long commentNums) {
        this.commentNums = commentNums;
    }

    public long getPraiseNums() {
        return praiseNums;
    }

    public void setPraiseNums(long praiseNums) {
        this.praiseNums = praiseNums;
    }

    public List<JyFeedComment> getComments() {
        return comments;
    }

    /**
     * Stores the caller's list itself, so later addComment calls append to that same list. Passing
     * null makes the next addComment throw a NullPointerException.
     */
    public void setComments(List<JyFeedComment> comments) {
        this.comments = comments;
    }

    /**
     * Appends without checking for duplicates, so adding an equal comment twice stores it twice.
     * The add uses the list held at that moment, whether it is the default list or the one passed
     * to setComments.
     */
    public void addComment(JyFeedComment comment) {
        this.comments.add(comment);
    }

    @Override
    public String getgName() {
        return gName;
    }

    @Override
    public void setgName(String gName) {
        this.gName = gName;
    }

    @Override
    public int getDisplayType() {
        return displayType;
    }

    @Override
    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    @Override
    public int getAgreeComment() {
        return agreeComment;
    }

    @Override
    public void setAgreeComment(int agreeComment) {
        this.agreeComment = agreeComment;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public JyFeedPraise getJyFeedPraise() {
        return jyFeedPraise;
    }

    public void setJyFeedPraise(JyFeedPraise jyFeedPraise) {
        this.jyFeedPraise = jyFeedPraise;
    }

}
