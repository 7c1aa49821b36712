package com.obdarex.qcall.voip.bean;

import java.util.Comparator;

/**
 * 表情: its gif name (shown as "[name]" in message previews) and its position in its group.
 */
public class PhizItem {
    /** 按位置升序 **/
    public static Comparator<PhizItem> mPosAscComparator = new Comparator<PhizItem>() {
        @Override
        public int compare(PhizItem lhs, PhizItem rhs) {
            // Integer.compare avoids the overflow plain subtraction would hit for positions far
            // apart.
            return Integer.compare(lhs.pos, rhs.pos);
        }
    };

    private final String gifName;
    /**
     * pos has no getter and is read only by the comparator.
     */
    private final int pos;

    public PhizItem(String gifName, int pos) {
        this.gifName = gifName;
        this.pos = pos;
    }

    public String getGifName() {
        return gifName;
    }
}
