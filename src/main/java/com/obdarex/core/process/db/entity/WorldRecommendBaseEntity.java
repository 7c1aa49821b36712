/*
 * Serializable base for recommendation entries; its only state is uiType, which is 0 until
 * setUiType is called.
 */
package com.obdarex.core.process.db.entity;

import java.io.Serializable;

/**
 * 推荐
 */
public class WorldRecommendBaseEntity implements Serializable {
    private static final long serialVersionUID = -5219695444396875427L;
    private int uiType;

    public int getUiType() {
        return uiType;
    }

    public void setUiType(int uiType) {
        this.uiType = uiType;
    }
}
