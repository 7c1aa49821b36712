/*
 * Empty base type that JyAlbumPhoto extends; it adds no fields or behavior.
 */
package com.obdarex.core.process.db.entity;

public class JyAlbumBasePhotoEntity {
}
