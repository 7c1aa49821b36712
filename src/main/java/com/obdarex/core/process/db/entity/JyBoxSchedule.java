/*
 * Builds a mailbox schedule entry from a JSON object: ids, title, start time, poster nick and a
 * list of dates, with endTime taken from the last date. Setters let other code replace any field,
 * including the date list itself.
 */
package com.obdarex.core.process.db.entity;

import com.obdarex.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:信箱日程
 */
public class JyBoxSchedule {
    private long newsId;
    private long gid;
    private long uid;
    private String titile;
    private long startTime;
    /**
     * Each instance gets its own empty list, which the JSON constructor fills. getDate_list
     * returns this same list object, so changes a caller makes to it show here.
     */
    private ArrayList<Long> date_list=new ArrayList<Long>();;
    private long endTime;
    private String nick;

    public JyBoxSchedule() {

    }

    public JyBoxSchedule(JSONObject jsonObj) {

        try {
            newsId = jsonObj.optLong("news_id");
            gid = jsonObj.optLong("gid");
            uid = jsonObj.optLong("uid");

            titile = JsonUtils.jsonObjOptString(jsonObj, "title");
            startTime = jsonObj.optLong("start_time");
            nick = JsonUtils.jsonObjOptString(jsonObj, "nick");

            JSONArray jsonArray = jsonObj.optJSONArray("date_list");

            // Example: date_list [100, 200, 300] gives the dates 100, 200, 300 and endTime 300. A
            // missing or empty array instead stores startTime as the only date and leaves endTime
            // at 0.
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {

                    // getLong throws JSONException for an element that is not a number. The catch
                    // below swallows it, which keeps the dates read so far and leaves endTime
                    // unset.
                    date_list.add(jsonArray.getLong(i));
                    if(i == (jsonArray.length() - 1)){
                        endTime = jsonArray.getLong(i);
                    }
                }
            }else{
                date_list.add((Long) startTime);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public long getNewsId() {
        return newsId;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public ArrayList<Long> getDate_list() {
        return date_list;
    }

    public void setDate_list(ArrayList<Long> date_list) {
        this.date_list = date_list;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
