/*
 * Reads the reply to a group creation request into a result code, message and the new group id.
 * When c is 0 and d is present, gid is copied into mGid; getGid returns it and setGid lets callers
 * overwrite it.
 */
package com.obdarex.core.process.httpentity;

import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerHttpResponseGroupCreateGroupEntity extends ServerHttpResponseBaseEntity
{
  // 返回的数据
  private long mGid;

  public ServerHttpResponseGroupCreateGroupEntity(int httpRequestCode)
  {
    super(httpRequestCode);
  }

  @Override
  public void parseHttpEntity(ResponseBody response)
  {
    try
    {
      // string() reads the whole body and consumes it, so the response cannot be read again after
      // this call.
      String json = response.string();
      DebugUtil.LogV(TAG, json);
      JSONObject jsonObj = new JSONObject(json);

      mResultCode = jsonObj.optInt("c");
      mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");

      if (mResultCode == 0)
      {
        JSONObject groupObj = jsonObj.optJSONObject("d");
        if (groupObj != null)
        {
          // optLong gives 0 if gid is absent, so a zero id can come from a successful reply.
          mGid = groupObj.optLong("gid");
        }
      }
    }
    catch (JSONException e)
    {
      DebugUtil.LogV(TAG, "parseJson exception : " + e);
      mResultCode = 1000;
    }
    catch (ParseException e)
    {
      DebugUtil.LogV(TAG, "parseJson exception : " + e);
      mResultCode = 1000;
    }
    catch (IOException e)
    {
      DebugUtil.LogV(TAG, "parseJson exception : " + e);
      mResultCode = 1000;
    }
  }

  public long getGid()
  {
    return mGid;
  }

  public void setGid(long mGid)
  {
    this.mGid = mGid;
  }

}
