/*
 * Response entity for a group invite lookup that adds no fields or parsing and only passes the
 * request code to its base.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;

public class ServerHttpGroupFindUserInvitesEntity extends ServerHttpResponseBaseEntity {

    public ServerHttpGroupFindUserInvitesEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

}
