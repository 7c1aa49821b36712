/*
 * Carries no data. Both constructors, including the JSON one, do nothing.
 */
package com.obdarex.core.process.db.entity;

import org.json.JSONObject;

/**
 * Description:投票
 */
public class JyBoxVote {
	

	public JyBoxVote(){
		
	}

	public JyBoxVote(JSONObject jsonObj){
		
	}
	
}
