package com.obdarex.core.process.entity;

/**
 * Response entity with event id 40984 for a favourite contact modification.
 */
public class ResponseQLoveContactFavoriteModifyEntity extends ResponseEntity {

    public ResponseQLoveContactFavoriteModifyEntity() {
        // Carries no fields; the event id 40984 alone tells what happened.
        super(40984);
    }
}
