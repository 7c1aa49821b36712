package com.obdarex.core.process.db.entity;

import org.json.JSONObject;

/**
 * One entry of a world top list (/world/toplist "list"). Same fields as a followed group.
 */
public class JyWorldTop extends JyWorldFollow {

    /**
     * Parses exactly like JyWorldFollow, so any key change there applies here too.
     */
    public JyWorldTop(JSONObject json) {
        super(json);
    }
}
