/*
 * Result holder for code 40979 pairing a qUid with a JyQLoveInfo bean; both start at 0 and null,
 * and the accessor names keep the lower-case q after get and set.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyQLoveInfo;

public class ResponseQLoveGetInfoEntity extends ResponseEntity{

    private long qUid;
    private JyQLoveInfo mBean;

    public ResponseQLoveGetInfoEntity() {
        super(40979);
    }

    public JyQLoveInfo getBean() {
        return mBean;
    }

    public void setBean(JyQLoveInfo mBean) {
        this.mBean = mBean;
    }

    public long getqUid() {
        return qUid;
    }

    public void setqUid(long qUid) {
        this.qUid = qUid;
    }
}
