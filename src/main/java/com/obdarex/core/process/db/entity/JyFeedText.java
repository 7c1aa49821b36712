/*
 * Plain text feed item of type 1 whose text travels under the JSON key "cont".
 */
package com.obdarex.core.process.db.entity;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JyFeedText extends JyFeedBaseEntity{

    private static final long serialVersionUID = 3089388093983345993L;

    public JyFeedText(){
        this.setType(1);
    }

    public JyFeedText(JSONObject jsonObject){
        // A missing "type" key gives 0 rather than 1.
        this.setType(jsonObject.optInt("type"));
        this.setContent(JsonUtils.jsonObjOptString(jsonObject, "cont"));
    }

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public JSONObject getJsonObj(boolean needLocal) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type",getType());
            jsonObject.put("cont",getContent());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * These two display fields are not part of the JSON form and start as false and 0.
     */
    private boolean showSpread = false;
    private int mCacheLine = 0;

    public int getCacheLine() {
        return mCacheLine;
    }

    public void setCacheLine(int mCacheLine) {
        this.mCacheLine = mCacheLine;
    }


    public boolean isShowSpread() {
        return showSpread;
    }

    public void setShowSpread(boolean showSpread) {
        this.showSpread = showSpread;
    }


}
