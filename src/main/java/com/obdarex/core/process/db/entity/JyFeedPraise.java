package com.obdarex.core.process.db.entity;

/**
 * Praise part of a feed footer (JyFeedFlowFooter). Nothing fills it yet; the praising users are
 * JyFeedPraiseItem entries of JyFeedAllEntity.
 */
public class JyFeedPraise extends JyFeedBaseEntity {

    private static final long serialVersionUID = -1835318962412957214L;
}
