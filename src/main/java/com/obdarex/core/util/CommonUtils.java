package com.obdarex.core.util;

import java.util.ArrayList;
import java.util.List;

public class CommonUtils {

    /**
     * The values as a list in the same order; an empty list for null.
     */
    public static List<Long> LongArray2List(long[] values) {
        // Always a new list, empty for null or empty input, so callers may modify it freely.
        List<Long> list = new ArrayList<Long>();
        if (values != null) {
            for (long value : values) {
                list.add(value);
            }
        }
        return list;
    }
}
