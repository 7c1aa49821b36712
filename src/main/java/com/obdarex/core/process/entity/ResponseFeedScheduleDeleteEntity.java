/*
 * Holds a single schedule id, which reads 0 until setScheduleId runs.
 */
package com.obdarex.core.process.entity;

public class ResponseFeedScheduleDeleteEntity extends ResponseEntity {

    private long mScheduleId;

    /**
     * The code given to ResponseEntity comes from the caller's eventId argument, so one class
     * serves whichever code the caller passes.
     */
    public ResponseFeedScheduleDeleteEntity(int eventId) {
        super(eventId);
    }

    public long getScheduleId() {
        return mScheduleId;
    }

    public void setScheduleId(long mScheduleId) {
        this.mScheduleId = mScheduleId;
    }
}
