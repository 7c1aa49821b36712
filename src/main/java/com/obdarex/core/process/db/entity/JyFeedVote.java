/*
 * Poll feed item of type 7 that holds settings, a deadline, counters and a list of
 * JyFeedVoteOption entries. The JSON constructor reads the scalar keys and an "options" array,
 * building each option with its own JSON constructor. getJsonObj writes the same scalars plus each
 * option's reduced JSON. voteType, uidList and userVoteResult are set only through setters and
 * never appear in the JSON. The flags allow_add, anon and muti_select stay integers rather than
 * booleans.
 */
package com.obdarex.core.process.db.entity;

import com.obdarex.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JyFeedVote extends JyFeedBaseEntity{

    private static final long serialVersionUID = 8973195381839407768L;

    public JyFeedVote(){
        this.setType(7);
    }

    public JyFeedVote(JSONObject jsonObject){
        try {
            this.setType(jsonObject.optInt("type"));
            this.setId(jsonObject.optLong("id"));
            this.setTitle(JsonUtils.jsonObjOptString(jsonObject, "title"));
            this.setAllowAdd(jsonObject.optInt("allow_add"));
            this.setAnon(jsonObject.optInt("anon"));
            this.setMutiSelect(jsonObject.optInt("muti_select"));
            // The JSON key "deadline" fills outTime, and getJsonObj writes it back under the same
            // key.
            this.setOutTime(jsonObject.optLong("deadline"));
            this.setUserNums(jsonObject.optLong("user_nums"));
            this.setCreateTime(jsonObject.optLong("create_time"));
            // A missing or non-array "options" throws here. The catch then leaves options as the
            // empty list from its initializer, with the earlier fields already set.
            JSONArray array = jsonObject.getJSONArray("options");
            if (array != null && array.length() > 0){
                // A present but empty array also leaves the initial empty list, since this
                // replacement happens only for a non-empty array. If element i is not an object,
                // getJSONObject throws and options keeps the entries added before it.
                options = new ArrayList<JyFeedVoteOption>();
                for (int i = 0; i < array.length(); i++) {
                    JyFeedVoteOption item = new JyFeedVoteOption(array.getJSONObject(i));
                    options.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private long id;
    private int voteType;
    private String title;
    private int allowAdd;
    private int anon;
    private int mutiSelect;
    private long outTime;
    private long userNums;
    /**
     * Starts as an empty list, but setOptions can replace it with null, which getJsonObj checks
     * for before iterating.
     */
    private List<JyFeedVoteOption> options = new ArrayList<JyFeedVoteOption>();
    private String uidList;
    private long createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getVoteType() {
        return voteType;
    }

    public void setVoteType(int voteType) {
        this.voteType = voteType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAllowAdd() {
        return allowAdd;
    }

    public void setAllowAdd(int allowAdd) {
        this.allowAdd = allowAdd;
    }

    public int getAnon() {
        return anon;
    }

    public void setAnon(int anon) {
        this.anon = anon;
    }

    public int getMutiSelect() {
        return mutiSelect;
    }

    public void setMutiSelect(int mutiSelect) {
        this.mutiSelect = mutiSelect;
    }

    public long getUserNums() {
        return userNums;
    }

    public void setUserNums(long userNums) {
        this.userNums = userNums;
    }

    public String getUidList() {
        return uidList;
    }

    public void setUidList(String uidList) {
        this.uidList = uidList;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getOutTime() {
        return outTime;
    }

    public void setOutTime(long outTime) {
        this.outTime = outTime;
    }

    public List<JyFeedVoteOption> getOptions() {
        return options;
    }

    public void setOptions(List<JyFeedVoteOption> options) {
        this.options = options;
    }

    private Set<Long> userVoteResult;

    public Set<Long> getUserVoteResult() {
        return userVoteResult;
    }

    public void setUserVoteResult(Set<Long> userVoteResult) {
        this.userVoteResult = userVoteResult;
    }

    @Override
    public JSONObject getJsonObj(boolean needLocal) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", getType());
            jsonObject.put("title", getTitle());
            jsonObject.put("allow_add", getAllowAdd());
            jsonObject.put("anon", getAnon());
            jsonObject.put("muti_select", getMutiSelect());
            jsonObject.put("deadline", getOutTime());
            jsonObject.put("id", getId());
            jsonObject.put("user_nums", getUserNums());
            jsonObject.put("create_time", getCreateTime());

            if (options != null && !options.isEmpty()){
                JSONArray array = new JSONArray();
                for (JyFeedVoteOption item :options) {
                    array.put(item.getJsonObj());
                }
                jsonObject.put("options",array);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }
}
