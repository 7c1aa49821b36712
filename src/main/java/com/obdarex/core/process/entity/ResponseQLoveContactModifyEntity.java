package com.obdarex.core.process.entity;

/**
 * Response entity with event id 40971 for a contact modification.
 */
public class ResponseQLoveContactModifyEntity extends ResponseEntity {

    public ResponseQLoveContactModifyEntity() {
        // No fields; only the event id 40971 identifies this response.
        super(40971);
    }
}
