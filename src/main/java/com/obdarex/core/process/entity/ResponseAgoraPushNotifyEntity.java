/*
 * Response built with the code 41010, adding no fields to ResponseEntity.
 */
package com.obdarex.core.process.entity;

public class ResponseAgoraPushNotifyEntity extends ResponseEntity {
    public ResponseAgoraPushNotifyEntity() {
        super(41010);
    }
}
