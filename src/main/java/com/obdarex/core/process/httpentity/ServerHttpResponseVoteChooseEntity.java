/*
 * Turns a vote-result response into a map from option id to vote count. parseHttpEntity reads the
 * whole body and sets the inherited result code and message. Only when the code is 0 does it walk
 * the keys of d.res, treating each key as an option id and its value as a count; getVoteOptionNums
 * then exposes that map. A JSON or read failure sets the code to 1000.
 */
package com.obdarex.core.process.httpentity;

import android.support.v4.util.LongSparseArray;

import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerHttpResponseVoteChooseEntity extends ServerHttpResponseBaseEntity {
	
    /**投票选项的id：票数*/
    private LongSparseArray<Integer> mVoteOptionNums = new LongSparseArray<Integer>();

	public ServerHttpResponseVoteChooseEntity(int httpRequestCode) {
		super(httpRequestCode);
	}

	@Override
	public void parseHttpEntity(ResponseBody responseBody) {
		try {
			JSONObject jsonSchedule;
			JSONObject data;
			String entityString = responseBody.string();
			DebugUtil.LogV(TAG, entityString);
			jsonSchedule = new JSONObject(entityString);
			// optInt yields 0 when "c" is missing or not numeric, so a body without it is handled
			// as a success.
			mResultCode = jsonSchedule.optInt("c");
			mResultMsg = JsonUtils.jsonObjOptString(jsonSchedule,
					"m");
			if (mResultCode == 0) {
				data = jsonSchedule.optJSONObject("d");
				if(data != null){
					JSONObject temp = data.optJSONObject("res");
					if(temp!=null){
						Iterator<String> it = temp.keys();
						if(it != null){
							while(it.hasNext()){
								String key = it.next();
								String votes = JsonUtils.jsonObjOptString(temp,key);
								// Keys are parsed as longs, so "7" and "07" land on the same id
								// and the one iterated later wins. A key or count that is not an
								// integer throws NumberFormatException, which none of the catch
								// blocks handles.
								mVoteOptionNums.put(Long.valueOf(key), Integer.valueOf(votes));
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

    /**
     * @return 投票选项的id：票数
     */
    public LongSparseArray<Integer> getVoteOptionNums() {
        return mVoteOptionNums;
    }
}
