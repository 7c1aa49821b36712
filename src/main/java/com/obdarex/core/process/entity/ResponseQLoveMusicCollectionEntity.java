/*
 * Holds no data of its own; only the code 40992 given to ResponseEntity marks it.
 */
package com.obdarex.core.process.entity;

public class ResponseQLoveMusicCollectionEntity extends ResponseEntity{

    public ResponseQLoveMusicCollectionEntity() {
        super(40992);
    }

}
