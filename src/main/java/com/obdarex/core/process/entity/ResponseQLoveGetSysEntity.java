/*
 * Result holder for code 40978 pairing a qUid with a JyQLoveSys bean, shaped like the info holder
 * but for the sys record; the fields start at 0 and null.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyQLoveSys;

public class ResponseQLoveGetSysEntity extends ResponseEntity{

    private long qUid;
    private JyQLoveSys mBean;

    public ResponseQLoveGetSysEntity() {
        super(40978);
    }

    public JyQLoveSys getBean() {
        return mBean;
    }

    public void setBean(JyQLoveSys mBean) {
        this.mBean = mBean;
    }

    public long getqUid() {
        return qUid;
    }

    public void setqUid(long qUid) {
        this.qUid = qUid;
    }
}
