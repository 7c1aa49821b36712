/*
 * Result holder for code 40985 with the same qUid and JyQLoveInfo bean shape as
 * ResponseQLoveGetInfoEntity; only the code passed to ResponseEntity tells the two apart.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyQLoveInfo;

public class ResponseQLoveSearchGetInfoEntity extends ResponseEntity{

    private long qUid;
    private JyQLoveInfo mBean;

    public ResponseQLoveSearchGetInfoEntity() {
        super(40985);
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
