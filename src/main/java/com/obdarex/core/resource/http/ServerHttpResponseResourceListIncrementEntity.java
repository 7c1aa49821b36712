/*
 * Parses the incremental resource-list response into a list of categories, each holding its
 * resources, plus the set of category types and the server's lastAccessTime. parseHttpEntity reads
 * the envelope fields "c" and "m" into the inherited result code and message. It walks "d.data"
 * only when the code is 0. The getters return whatever the last parse produced, and the setters
 * replace those values directly.
 */
package com.obdarex.core.resource.http;

import android.annotation.SuppressLint;

import com.obdarex.core.resource.data.entity.JyResourceClassify;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerHttpResponseResourceListIncrementEntity extends ServerHttpResponseBaseEntity {
    private static final String TAG = ServerHttpResponseResourceListIncrementEntity.class.getSimpleName();
    private List<JyResourceClassify> jyResourceClassifies;
    /**
     * Stays at 0 unless a parse finds "d.data"; optLong also gives 0 when the key is absent there.
     */
    private long lastAccessTime = 0;

    /**
     * Holds each category type once; for categories of types 5, 5 and 7 the set is {5, 7} while
     * the list has three entries.
     */
    private Set<Integer> typeSet;


    public ServerHttpResponseResourceListIncrementEntity(int httpRequestCode) {
        super(httpRequestCode);
    }

    @SuppressLint("UseSparseArrays")
    @Override
    public void parseHttpEntity(ResponseBody responseBody) {
        try {
            // Both collections are replaced on every call, so results never carry over from an
            // earlier parse; lastAccessTime is not reset here.
            typeSet = new HashSet<>();
            jyResourceClassifies = new ArrayList<>();
            // The body can be read only once, so this method consumes it.
            String json = responseBody.string();
            JSONObject jsonObj = new JSONObject(json);
            mResultCode = jsonObj.optInt("c");
            mResultMsg = JsonUtils.jsonObjOptString(jsonObj, "m");
            if (mResultCode == 0) {
                JSONObject d = jsonObj.optJSONObject("d");
                if (d != null) {
                    JSONObject data = d.optJSONObject("data");
                    if (data != null) {
                        lastAccessTime = data.optLong("lastAccessTime");
                        JSONArray resourceCategoryResults = data.optJSONArray("resourceCategoryResults");
                        if (resourceCategoryResults != null && resourceCategoryResults.length() > 0) {
                            for (int i = 0; i < resourceCategoryResults.length(); i++) {
                                // An entry that is not a JSON object gives null here, and the next
                                // line then throws, which the catch turns into code 1000.
                                JSONObject categoryAllObject = resourceCategoryResults.optJSONObject(i);
                                JSONObject categoryObject = categoryAllObject.optJSONObject("category");
                                // Categories and their resources are read by the same parser;
                                // resources are attached to their category object.
                                JyResourceClassify resourceClassify = JyResourceClassify.parseResourceClassify(categoryObject);
                                JSONArray resourcesJsonArray = categoryAllObject.optJSONArray("resources");
                                if (resourcesJsonArray != null && resourcesJsonArray.length() > 0) {
                                    for (int j = 0; j < resourcesJsonArray.length(); j++) {
                                        JSONObject resourceJsonObject = resourcesJsonArray.optJSONObject(j);
                                        JyResourceClassify resource = JyResourceClassify.parseResourceClassify(resourceJsonObject);
                                        resourceClassify.addJyResourceClassify(resource);
                                    }
                                }
                                // The category is recorded even when it has no resources.
                                typeSet.add(resourceClassify.getType());
                                jyResourceClassifies.add(resourceClassify);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure sets code 1000; entries added before the failure stay in the list.
            mResultCode = 1000;
        }
    }


    public List<JyResourceClassify> getJyResourceClassifies() {
        return jyResourceClassifies;
    }

    public void setJyResourceClassifies(List<JyResourceClassify> jyResourceClassifies) {
        this.jyResourceClassifies = jyResourceClassifies;
    }

    public long getLastAccessTime() {
        return lastAccessTime;
    }

    public void setLastAccessTime(long lastAccessTime) {
        this.lastAccessTime = lastAccessTime;
    }

    /**
     * Null until parseHttpEntity has run.
     */
    public Set<Integer> getTypeSet() {
        return typeSet;
    }

    public void setTypeSet(Set<Integer> typeSet) {
        this.typeSet = typeSet;
    }
}
