/*
 * Holds a list of app entries parsed from a JSON array and answers whether a class and package
 * pair is among them, or which icon name belongs to it. initFromJSONObj must run first; until it
 * does, both lookups act as if the list were empty.
 */
package com.obdarex.core.process.db.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JyQLoveAppsInfo implements Serializable {

    public List<AppsEntity> datas;

    @Override
    public String toString() {
        return "JyQLoveAppsInfo{" +
                "datas=" + datas +
                '}';
    }

    /**
     * Expects an array of objects, each with the keys cnanme, enname, packagename, classname and
     * icon. A malformed array leaves datas unchanged; a missing key is caught and logged, keeping
     * the entries parsed before it.
     */
    public void initFromJSONObj(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            datas = new ArrayList<AppsEntity>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = (JSONObject) jsonArray.get(i);
                AppsEntity apps = new AppsEntity();
                apps.cnName = obj.getString("cnanme");
                apps.enName = obj.getString("enname");
                apps.packageName = obj.getString("packagename");
                apps.className = obj.getString("classname");
                apps.icon = obj.getString("icon");
                datas.add(apps);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the matching entry's icon, else a preset name for two known classes of one package,
     * else an empty string; a null list returns empty before the preset is checked. Both arguments
     * must be non-null.
     */
    public String hasSameApp(String className, String packageName) {
        String icon = "";
        if (datas == null) return icon;

        if(packageName.equals("com.obdarex.netmedia")){
            if(className.equals("com.obdarex.netvideo.MainActivity")){
                icon = "qlove_common_apps_netvideo";
            }else if(className.equals("com.obdarex.netfm.MainActivity")){
                icon = "qlove_common_apps_netfm";
            }
        }
        for (int i = 0; i < datas.size(); i++) {
            AppsEntity appsEntity = datas.get(i);
            if (appsEntity.className.equals(className) && appsEntity.packageName.equals(packageName)) {
                icon = appsEntity.icon;
                return icon;
            }
        }
        return icon;
    }

    /**
     * True when any entry matches both names exactly.
     */
    public boolean hasSame(String className, String packageName) {
        if (datas == null) return false;

        for (int i = 0; i < datas.size(); i++) {
            AppsEntity appsEntity = datas.get(i);
            if (appsEntity.className.equals(className) && appsEntity.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }


    public class AppsEntity implements Serializable {
        public String cnName;
        public String enName;
        public String className;
        public String packageName;
        public String icon;

        @Override
        public String toString() {
            return "AppsEntity{" +
                    "cnName='" + cnName + '\'' +
                    ", enName='" + enName + '\'' +
                    ", className='" + className + '\'' +
                    ", packageName='" + packageName + '\'' +
                    ", icon='" + icon + '\'' +
                    '}';
        }
    }


}
