/*
 * Holds the default emoticon set behind a lazily created singleton. The private constructor fills
 * two static tables once: one keyed by emoticon id for single lookups, and one keyed by group
 * number that holds lists sorted by position. getUserFaceById and getPhizList only read those
 * tables. They therefore return whatever initDefaultUserFace stored when getInstance first built
 * the instance.
 */
package com.obdarex.qcall.voip.bean;

import android.annotation.SuppressLint;
import android.support.v4.util.LongSparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 表情管理类
 *
 */
public class PhizProcessCenter {

    private static PhizProcessCenter sInstance;

    /** 所有默认表情 **/
    private static HashMap<String, PhizItem> defaultPhizAll = new HashMap<>();
    /** 按位置升序排序的表情列表，key为分组编号 **/
    private static LongSparseArray<ArrayList<PhizItem>> defaultPhizListMap;

    private PhizProcessCenter() {
        initDefaultUserFace();
    }

    public static PhizProcessCenter getInstance() {
        if (sInstance == null) {
            sInstance = new PhizProcessCenter();
        }

        return sInstance;
    }


    public PhizItem getUserFaceById(String id) {
        PhizItem item = defaultPhizAll.get(id);
        return item;
    }

    /**
     * LongSparseArray widens the int position to a long key. Only key 2 is ever stored, so any
     * other position returns null rather than an empty list.
     */
    public ArrayList<PhizItem> getPhizList(int position) {
        return defaultPhizListMap.get(position);
    }

    @SuppressLint("UseSparseArrays")
    private void initDefaultUserFace() {
        // The group map is rebuilt here on each construction, while defaultPhizAll is a static map
        // created once and only added to.
        defaultPhizListMap = new LongSparseArray<>();
        // 当前活动的表达列表
        HashMap<String, PhizItem> defaultPhiz1 = new HashMap<>();
        HashMap<String, PhizItem> defaultPhiz2 = new HashMap<>();
        // The list is a copy of the map's values sorted with mPosAscComparator. With defaultPhiz2
        // still empty at this point, group 2 maps to an empty list.
        ArrayList<PhizItem> defaultPhizList2 = new ArrayList<>(defaultPhiz2.values());
        Collections.sort(defaultPhizList2, PhizItem.mPosAscComparator);
        defaultPhizListMap.put(2, defaultPhizList2);
        // 将所有活动的表达加入defaultPhizAll中
        Iterator<Map.Entry<String, PhizItem>> iter1 = defaultPhiz1.entrySet().iterator();
        while (iter1.hasNext()) {
            Map.Entry<String, PhizItem> entry = iter1.next();
            String key = entry.getKey();
            PhizItem val = entry.getValue();
            // Group 1 entries go in first and group 2 entries second, so an id present in both
            // ends up pointing at the group 2 item.
            defaultPhizAll.put(key, val);
        }

        Iterator<Map.Entry<String, PhizItem>> iter2 = defaultPhiz2.entrySet().iterator();
        while (iter2.hasNext()) {
            Map.Entry<String, PhizItem> entry = iter2.next();
            String key = entry.getKey();
            PhizItem val = entry.getValue();
            defaultPhizAll.put(key, val);
        }

    }

}
