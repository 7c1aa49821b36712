/*
 * Parses a photo list reply from a group album into JyGroupAlbumPhoto objects. When c is 0,
 * parseHttpEntity requires d to have a list key whose value is a JSON array, then builds one photo
 * per object in it, in order. Read and JSON errors set the result code to 1000; setDataList lets
 * callers replace the parsed list.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyGroupAlbumPhoto;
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

public class ServerHttpResponseGroupAlbumPhotoListEntity extends ServerHttpResponseBaseEntity {

    private List<JyGroupAlbumPhoto> dataList;

    public ServerHttpResponseGroupAlbumPhotoListEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody response) {
        try {
            String json = response.string();
            DebugUtil.LogV(TAG, json);
            JSONObject jsonObj = new JSONObject(json);

            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");

            if (mResultCode == 0) {
                JSONObject albumObj = jsonObj.optJSONObject("d");
                // get, unlike optJSONArray, throws when list is missing, so d = {} with c = 0 ends
                // in the catch with code 1000; a list that is present but not an array is skipped
                // and dataList stays null.
                if (albumObj != null && albumObj.get("list") instanceof JSONArray) {
                    JSONArray arr = albumObj.optJSONArray("list");
                    if (arr != null && arr.length() > 0) {
                        dataList = new ArrayList<JyGroupAlbumPhoto>();
                        for (int i = 0; i < arr.length(); i++) {
                            // A non-object element throws and leaves the photos added before it in
                            // dataList.
                            JSONObject obj = arr.getJSONObject(i);

                            JyGroupAlbumPhoto entity = new JyGroupAlbumPhoto(obj);

                            dataList.add(entity);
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

    public List<JyGroupAlbumPhoto> getDataList() {
        return dataList;
    }

    public void setDataList(List<JyGroupAlbumPhoto> dataList) {
        this.dataList = dataList;
    }

}
