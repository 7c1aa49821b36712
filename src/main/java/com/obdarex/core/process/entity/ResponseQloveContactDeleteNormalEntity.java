/*
 * Result holder for code 40990 carrying a guid string, which is null until setGuid is called.
 */
package com.obdarex.core.process.entity;

public class ResponseQloveContactDeleteNormalEntity extends ResponseEntity{

    private String guid;

    public ResponseQloveContactDeleteNormalEntity() {
        super(40990);
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }
}
