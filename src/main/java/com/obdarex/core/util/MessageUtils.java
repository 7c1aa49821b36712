package com.obdarex.core.util;

public class MessageUtils {

    // Target types 3, 4 and 5 are treated as point-to-point
    public static boolean isP2PType(int type) {
        // Every other value, including 0 and negatives, is not point-to-point.
        switch (type) {
            case 3:
            case 4:
            case 5:
                return true;
            default:
                return false;
        }
    }
}
