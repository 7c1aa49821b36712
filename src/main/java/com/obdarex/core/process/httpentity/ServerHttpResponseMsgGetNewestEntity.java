/*
 * Parses the newest-messages response. Its payload is nested as d.res and holds a "lastpos"
 * position, a "limit" and a "msgs" array. Each array element becomes a JyMessage, in array order.
 * The code and message go to the base entity's fields first. Any read or JSON failure sets the
 * result code to 1000 and leaves the fields as far as parsing got.
 */
package com.obdarex.core.process.httpentity;

import android.annotation.SuppressLint;

import com.obdarex.core.process.db.entity.JyMessage;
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

/*
 * 获取最新消息
 */
public class ServerHttpResponseMsgGetNewestEntity extends ServerHttpResponseBaseEntity {

    /**
     * Null unless "msgs" is a non-empty array on a successful response, so getMsgs can return null
     * rather than an empty list.
     */
    private List<JyMessage> mMsgs;

    private int mLimit;

    /**
     * Defaults to 0 when "lastpos" is missing or not numeric.
     */
    private long mLastPos;

    public ServerHttpResponseMsgGetNewestEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    @SuppressLint("UseSparseArrays")
    @Override
    public void parseHttpEntity(ResponseBody responseBody) {
        JSONObject jsonObj = null;
        try {
            String json = responseBody.string();
            DebugUtil.LogV(TAG, json);
            jsonObj = new JSONObject(json);
            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");

            if (mResultCode == 0) {
                // getJSONObject throws when "d" is missing or not an object. A success code
                // without "d" therefore becomes 1000 instead of leaving the fields empty.
                JSONObject dataJsonObj = jsonObj.getJSONObject("d");
                if (dataJsonObj != null) {
                    // The same holds for "res": if it is absent, the lookup throws and sets 1000
                    // before lastpos and limit are read.
                    JSONObject resObject = dataJsonObj.getJSONObject("res");
                    if (resObject != null) {
                        //当前的位置
                        mLastPos = resObject.optLong("lastpos");
                        mLimit = resObject.optInt("limit");
                        JSONArray msgs = resObject.optJSONArray("msgs");
                        if (msgs != null && msgs.length() > 0) {
                            mMsgs = new ArrayList<>(msgs.length());
                            JSONObject msgObj = null;
                            for (int i = 0; i < msgs.length(); i++) {
                                // An element that is not an object throws; the messages added
                                // before it stay in mMsgs.
                                msgObj = msgs.getJSONObject(i);
                                mMsgs.add(new JyMessage(msgObj));
                            }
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
            mResultCode = 1000;
        }
    }

    public List<JyMessage> getMsgs() {
        return mMsgs;
    }

    public int getLimit() {
        return mLimit;
    }

    /**
     * Setters overwrite the parsed values, so a call after parseHttpEntity replaces what the
     * server sent.
     */
    public void setLimit(int mLimit) {
        this.mLimit = mLimit;
    }

    public long getLastPos() {
        return mLastPos;
    }

    public void setLastPos(long mLastPos) {
        this.mLastPos = mLastPos;
    }


}
