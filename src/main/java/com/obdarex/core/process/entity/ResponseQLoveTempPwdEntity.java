/*
 * Result holder for code 40986 carrying an id, a qloveUid and a JyQLoveTempPwd bean; the ids read
 * 0 and the bean null until set.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyQLoveTempPwd;

public class ResponseQLoveTempPwdEntity extends ResponseEntity{

    private long id;
    private long qloveUid;
    private JyQLoveTempPwd mBean;

    public ResponseQLoveTempPwdEntity() {
        super(40986);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getQloveUid() {
        return qloveUid;
    }

    public void setQloveUid(long qloveUid) {
        this.qloveUid = qloveUid;
    }

    /**
     * Stores the bean reference as given, with no copy or null check.
     */
    public void setBean(JyQLoveTempPwd bean) {
        mBean = bean;
    }

    public JyQLoveTempPwd getBean() {
        return mBean;
    }
}
