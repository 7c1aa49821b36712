/*
 * Text card feed item of type 3 that carries text, font and background styling, alignment codes,
 * and a background image given as a remote URL and an optional local path. The JSON constructor
 * and getJsonObj use the same keys, except that local_path is only written when needLocal is true.
 * getRealPath picks between the two image sources, and getJsonObj can fill localPath as a side
 * effect.
 */
package com.obdarex.core.process.db.entity;

import android.text.TextUtils;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JyFeedTextCard extends JyFeedBaseEntity{

    private static final long serialVersionUID = 3945781833735198180L;

    public JyFeedTextCard(){
        this.setType(3);
    }

    public JyFeedTextCard(JSONObject jsonObject){
        // A missing "type" key yields 0, not the 3 set by the no-argument constructor.
        this.setType(jsonObject.optInt("type"));
        this.setText(JsonUtils.jsonObjOptString(jsonObject, "text"));
        this.setFontSize(JsonUtils.jsonObjOptString(jsonObject, "font_size"));
        this.setFontColor(JsonUtils.jsonObjOptString(jsonObject, "font_color"));
        this.setBackColor(JsonUtils.jsonObjOptString(jsonObject, "back_color"));
        this.setBackImgUrl(JsonUtils.jsonObjOptString(jsonObject, "back_imgurl"));
        // optInt gives 0 when align or valign is absent.
        this.setAlign(jsonObject.optInt("align"));
        this.setValign(jsonObject.optInt("valign"));
        this.setLocalPath(JsonUtils.jsonObjOptString(jsonObject,"local_path"));
    }

    private String text;
    private String fontSize;
    private String fontColor;
    private String backColor;
    private String backImgUrl;
    private int align;
    private int valign;
    private String localPath;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFontSize() {
        return fontSize;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getBackColor() {
        return backColor;
    }

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }

    public String getBackImgUrl() {
        return backImgUrl;
    }

    public void setBackImgUrl(String backImgUrl) {
        this.backImgUrl = backImgUrl;
    }

    public int getAlign() {
        return align;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    public int getValign() {
        return valign;
    }

    public void setValign(int valign) {
        this.valign = valign;
    }


    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
    /**
     * 如果有本地图则用，否则用网络图
     */
    public String getRealPath(){
        return !TextUtils.isEmpty(localPath) ? localPath : backImgUrl;
    }

    @Override
    public JSONObject getJsonObj(boolean needLocal) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", getType());
            jsonObject.put("text", getText());
            jsonObject.put("font_size", getFontSize());
            jsonObject.put("font_color", getFontColor());
            jsonObject.put("back_color", getBackColor());
            jsonObject.put("back_imgurl", getBackImgUrl());
            jsonObject.put("align", getAlign());
            jsonObject.put("valign", getValign());

            if (needLocal){
                // When no local path is set, the remote URL is copied into localPath, so this call
                // changes the entity itself and getRealPath then returns the URL from localPath.
                // For example, backImgUrl "u" with an empty localPath writes local_path "u".
                if (TextUtils.isEmpty(getLocalPath())){
                    setLocalPath(getBackImgUrl());
                }
                jsonObject.put("local_path",getLocalPath());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
