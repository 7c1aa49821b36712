/*
 * Parses a pull reply into a list of JyCollect, one per object in the "favors" array under "d".
 * parseHttpEntity sets the inherited code and message, and builds the list only for code 0. Each
 * element is handed whole to the JyCollect constructor, which does the field-level parsing, and
 * the list keeps response order.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyCollect;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerHttpResponseCollectPullEntity extends ServerHttpResponseBaseEntity {

    /**
     * Null when the reply failed or when "favors" is absent or empty. It is never an empty list
     * after parsing.
     */
    private List<JyCollect> mCollectMsgs;

    public ServerHttpResponseCollectPullEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody entity) {
        try {
            String json = entity.string();
            DebugUtil.LogV(TAG, json);
            JSONObject jsonObj = new JSONObject(json);
            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");
            // A missing "c" reads as 0 through optInt, so the data is parsed.
            if (mResultCode == 0) {
                // 解析各种数据
                JSONObject dataObj = jsonObj.optJSONObject("d");
                if (dataObj != null) {
                    JSONArray favAry = dataObj.optJSONArray("favors");
                    if (favAry != null && favAry.length() > 0){
                        mCollectMsgs = new ArrayList<>();
                        for (int index = 0; index < favAry.length(); index++){
                            // A non-object element throws JSONException. The code becomes 1000,
                            // and the entries added before that element stay in the list.
                            JSONObject favObj = favAry.getJSONObject(index);
                            // The JyCollect constructor gets the raw object, so any field mapping
                            // happens there and not here.
                            mCollectMsgs.add(new JyCollect(favObj));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            mResultCode = 1000;
        } catch (ParseException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            mResultCode = 1000;
        } catch (IOException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            // Any read or parse failure, including one raised inside the loop, ends with code
            // 1000.
            mResultCode = 1000;
        }
    }

    public List<JyCollect> getCollectMsgs() {
        return mCollectMsgs;
    }

    /**
     * Replaces the list reference as given, with no copy.
     */
    public void setCollectMsgs(List<JyCollect> collectMsgs) {
        this.mCollectMsgs = collectMsgs;
    }
}
