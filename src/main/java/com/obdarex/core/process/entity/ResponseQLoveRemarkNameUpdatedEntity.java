/*
 * Result holder for code 40989 carrying one remark string.
 */
package com.obdarex.core.process.entity;

public class ResponseQLoveRemarkNameUpdatedEntity extends ResponseEntity {

    /**
     * Public as well as behind accessors, so code may read or write it either way and both reach
     * the same field.
     */
    public String remark;

    public ResponseQLoveRemarkNameUpdatedEntity() {
        super(40989);
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
