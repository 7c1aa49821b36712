package com.obdarex.core.process.entity;

/**
 * Response entity with event id 4103 naming the group that was created.
 */
public class ResponseCreateGroupEntity extends ResponseEntity {

    private String mName;

    private long mGid;

    /**
     * mName stays null and mGid stays 0 until the setters run.
     */
    public ResponseCreateGroupEntity() {
        super(4103);
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public long getGid() {
        return mGid;
    }

    public void setGid(long gid) {
        this.mGid = gid;
    }
}
