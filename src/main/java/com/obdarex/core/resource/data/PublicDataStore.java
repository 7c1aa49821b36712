package com.obdarex.core.resource.data;

/**
 * t_publicdata of the resource database: the same key/value access as the user databases'
 * PublicDataStore (e.g. "resource_lastaccesstime").
 */
public class PublicDataStore extends com.obdarex.core.process.db.PublicDataStore {
}
