/*
 * Turns a JSON response into a list of JyBoxSchedule objects built from the "d.res" array, after
 * recording "c" and "m" on the base entity. parseHttpEntity builds the list once, and getSchedule
 * then returns it. The list is left null when the status is not 0, when "d" or "res" is missing,
 * or when the array is empty, so callers see null rather than an empty list.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.process.db.entity.JyBoxSchedule;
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

public class ServerHttpResponseScheduleFindByMonthEntity extends
        ServerHttpResponseBaseEntity {

    /**
     * Null until a successful parse finds at least one element in "d.res".
     */
    private List<JyBoxSchedule> mSchedule;

    public ServerHttpResponseScheduleFindByMonthEntity(int reqCode) {
        super(reqCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody data) {
        try
        {
            String resultStr = data.string();

            DebugUtil.LogV(TAG, resultStr);

            JSONObject result = new JSONObject(resultStr);
            mResultCode =  result.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(result, "m");
            if (mResultCode == 0) {
                JSONObject dataObj = result.optJSONObject("d");
                if (dataObj != null){
                    JSONArray resultAry = dataObj.optJSONArray("res");
                    if (resultAry != null && resultAry.length() > 0) {
                        // Sized to the array length; for example, three entries in "res" give a
                        // list holding three schedules in array order.
                        mSchedule = new ArrayList<JyBoxSchedule>(resultAry.length());
                        for (int index = 0; index < resultAry.length(); ++index) {
                            // getJSONObject throws JSONException for a non-object element; the
                            // list then keeps the entries added before it while the result code
                            // becomes 1000.
                            mSchedule.add(new JyBoxSchedule(resultAry.getJSONObject(index)));
                        }
                    }
                }
            }
        }catch (JSONException e)
        {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            mResultCode = 1000;
        }catch (ParseException e)
        {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            mResultCode = 1000;
        }catch (IOException e)
        {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            mResultCode = 1000;
        }
    }

    public List<JyBoxSchedule> getSchedule() {
        return mSchedule;
    }

}
