package com.obdarex.core.process.db.entity;

import org.json.JSONObject;

/**
 * One hit of a world search (/world/search "results"). Same fields as a followed group.
 */
public class JyWorldSearchResult extends JyWorldFollow {

    /**
     * Parses exactly like JyWorldFollow, so the key names change together with it.
     */
    public JyWorldSearchResult(JSONObject json) {
        super(json);
    }
}
