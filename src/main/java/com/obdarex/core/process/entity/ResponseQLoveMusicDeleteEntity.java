/*
 * Holds no data of its own; only the code 40993 given to ResponseEntity marks it.
 */
package com.obdarex.core.process.entity;

public class ResponseQLoveMusicDeleteEntity extends ResponseEntity{

    public ResponseQLoveMusicDeleteEntity() {
        super(40993);
    }

}
