/*
 * Single poll choice with an id, an order id, a title and a result count, serialisable and
 * readable from JSON. The JSON constructor reads all four keys, but getJsonObj writes only the
 * title. A round trip through JSON therefore keeps the title and resets the other fields to their
 * defaults.
 */
package com.obdarex.core.process.db.entity;

import com.obdarex.sdk.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class JyFeedVoteOption implements Serializable {

    public JyFeedVoteOption(){}
    public JyFeedVoteOption(String title){
        this.title = title;
    }
    public JyFeedVoteOption(long id, String title){
        this.id = id;
        this.title = title;
    }

    /**
     * The int order id widens into the long field.
     */
    public JyFeedVoteOption(int orderId,String title, int result){
        this.orderId = orderId;
        this.title = title;
        this.result = result;
    }

    public JyFeedVoteOption(JSONObject jsonObject){
        this.setId(jsonObject.optLong("id"));
        // A missing key leaves each numeric field at 0.
        this.setOrderId(jsonObject.optInt("order_id"));
        this.setTitle(JsonUtils.jsonObjOptString(jsonObject, "title"));
        this.setResult(jsonObject.optInt("result"));

    }

    private static final long serialVersionUID = -6759174144480762597L;
    private long orderId;
    private String title;
    private int result;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Only the title is written, and this is the form JyFeedVote.getJsonObj places in its
     * "options" array.
     */
    public JSONObject getJsonObj(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", getTitle());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
