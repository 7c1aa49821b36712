/*
 * Wraps a list of songs as a feed item of type 4, parsed from and written back to a "songs" JSON
 * array of JyFeedSongItem objects.
 */
package com.obdarex.core.process.db.entity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JyFeedSong extends JyFeedBaseEntity{

    private static final long serialVersionUID = 8784880649937983193L;

    public JyFeedSong(){
        this.setType(4);
    }

    public JyFeedSong(JSONObject jsonObject){
        try {
            this.setType(jsonObject.optInt("type"));
            // getJSONArray throws when "songs" is missing or is not an array. The catch then
            // leaves items null, while the type already set stays.
            JSONArray array = jsonObject.getJSONArray("songs");
            if (array != null && array.length() > 0){
                items = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    // If element i is not an object, the loop stops and items keeps the songs
                    // parsed so far.
                    JyFeedSongItem item = new JyFeedSongItem(array.getJSONObject(i));
                    items.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private ArrayList<JyFeedSongItem> items;

    public ArrayList<JyFeedSongItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<JyFeedSongItem> items) {
        this.items = items;
    }

    @Override
    public JSONObject getJsonObj(boolean needLocal) {
        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("type", getType());

            // A null or empty list produces only the type key, with no "songs" array.
            if (items != null && !items.isEmpty()){
                JSONArray array = new JSONArray();
                for (JyFeedSongItem item :items) {
                    array.put(item.getJsonObj());
                }
                jsonObject.put("songs",array);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }
}
