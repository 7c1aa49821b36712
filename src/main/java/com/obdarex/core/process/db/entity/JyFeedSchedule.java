/*
 * Holds one calendar-style schedule item and converts it to and from a JSON object. The JSON
 * constructor reads each key with org.json opt methods, so a missing number key becomes 0, a
 * missing flag becomes false and a missing coordinate becomes NaN. getJsonObj writes the same key
 * names back. The integer flags is_confirm, is_day and is_del become booleans, where only the
 * value 1 counts as true, and are written back as 1 or 0. getJsonObj leaves out end_time and
 * deadline when they are not positive and leaves out coordinates when they are NaN, so a payload
 * missing those keys serialises without them again.
 */
package com.obdarex.core.process.db.entity;

import com.obdarex.sdk.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JyFeedSchedule extends JyFeedBaseEntity{

    private static final long serialVersionUID = -7303714877112506243L;

    /**
     * The no-argument constructor fixes the type code at 6. The JSON constructor instead copies
     * whatever "type" holds, which is 0 when the key is absent.
     */
    public JyFeedSchedule(){
        this.setType(6);
    }

    public JyFeedSchedule(JSONObject jsonObject){
        this.setType(jsonObject.optInt("type"));
        this.setId(jsonObject.optLong("id"));
        this.setTitle(JsonUtils.jsonObjOptString(jsonObject, "title"));
        this.setDescrible(JsonUtils.jsonObjOptString(jsonObject, "describle"));
        this.setStartTime(jsonObject.optLong("start_time"));
        this.setEndTime(jsonObject.optLong("end_time"));
        // Any value other than 1, including 2 or a missing key, makes the flag false.
        boolean confirm = jsonObject.optInt("is_confirm") == 1;
        this.setConfirm(confirm);
        boolean isAllday = jsonObject.optInt("is_day") == 1;
        this.setAllday(isAllday);
        this.setAddress(JsonUtils.jsonObjOptString(jsonObject, "address"));
        this.setAlter(jsonObject.optInt("alter"));
        this.setRepeat(jsonObject.optInt("repeat"));
        // optDouble returns NaN for a missing or non-numeric key, which is the case getJsonObj
        // checks for before it writes longitude and latitude.
        this.setLongitude(jsonObject.optDouble("longitude"));
        this.setLatitude(jsonObject.optDouble("latitude"));
        // The JSON key "deadline" fills repeatEndTime. A missing key gives 0, which getJsonObj
        // treats as absent and does not write.
        this.setRepeatEndTime(jsonObject.optLong("deadline"));
        boolean isDel = jsonObject.optInt("is_del") == 1;
        this.setDel(isDel);
    }



    private long id;
    private String title;
    private String describle;
    private long startTime;
    private long repeatEndTime;

    /**
     * Neither read from nor written to JSON by this class; only its setter fills it.
     */
    private long repeatEndTimeLimit;

    private long endTime;
    private boolean isConfirm;
    private int alter;
    private int repeat;
    private boolean isAllday;
    private String address;
    private double longitude;
    private double latitude;
    private boolean isDel;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescrible() {
        return describle;
    }

    public void setDescrible(String describle) {
        this.describle = describle;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isConfirm() {
        return isConfirm;
    }

    public void setConfirm(boolean confirm) {
        isConfirm = confirm;
    }

    public int getAlter() {
        return alter;
    }

    public void setAlter(int alter) {
        this.alter = alter;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public boolean isAllday() {
        return isAllday;
    }

    public void setAllday(boolean allday) {
        isAllday = allday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * These three counts are set only through their setters and are not part of the JSON form.
     */
    private int scheduleAgreeNums;
    private int scheduleRefuseNums;
    private int userScheduleResult;


    public int getScheduleAgreeNums() {
        return scheduleAgreeNums;
    }

    public void setScheduleAgreeNums(int scheduleAgreeNums) {
        this.scheduleAgreeNums = scheduleAgreeNums;
    }

    public int getScheduleRefuseNums() {
        return scheduleRefuseNums;
    }

    public void setScheduleRefuseNums(int scheduleRefuseNums) {
        this.scheduleRefuseNums = scheduleRefuseNums;
    }

    public int getUserScheduleResult() {
        return userScheduleResult;
    }

    public void setUserScheduleResult(int userScheduleResult) {
        this.userScheduleResult = userScheduleResult;
    }

    public boolean isDel() {
        return isDel;
    }

    public void setDel(boolean del) {
        isDel = del;
    }

    @Override
    public JSONObject getJsonObj(boolean needLocal) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type",getType());
            jsonObject.put("title",getTitle());
            jsonObject.put("describle",getDescrible());
            jsonObject.put("start_time",getStartTime());
            if (getEndTime() > 0){
                jsonObject.put("end_time",getEndTime());
            }
            jsonObject.put("is_confirm",isConfirm() ? 1 : 0);
            jsonObject.put("is_day",isAllday() ? 1 : 0);
            jsonObject.put("address",getAddress());
            // A NaN longitude or latitude cannot be stored in JSON, so that key is left out.
            if (!Double.isNaN(getLongitude())){
                jsonObject.put("longitude",getLongitude());
            }
            if (!Double.isNaN(getLatitude())){
                jsonObject.put("latitude",getLatitude());
            }
            jsonObject.put("alter",getAlter());
            jsonObject.put("repeat",getRepeat());
            if (getRepeatEndTime() > 0){
                jsonObject.put("deadline",getRepeatEndTime());
            }

            jsonObject.put("is_del",isDel() ? 1  : 0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public long getRepeatEndTime() {
        return repeatEndTime;
    }

    public void setRepeatEndTime(long repeatEndTime) {
        this.repeatEndTime = repeatEndTime;
    }


    public long getRepeatEndTimeLimit() {
        return repeatEndTimeLimit;
    }

    public void setRepeatEndTimeLimit(long repeatEndTimeLimit) {
        this.repeatEndTimeLimit = repeatEndTimeLimit;
    }
}
