package com.obdarex.qcall.voip;

import android.view.Surface;

public class Utility {
    /**
     * The phone's direction from an accelerometer reading, as a Surface.ROTATION_* value: the
     * axis gravity pulls along most (x: left/right edge down, y: upright/upside down). -1 when
     * the phone lies flat (z is strongest).
     */
    public static int getDirection(int x, int y, int z) {
        // z must strictly exceed both others, so a tie with z does not count as flat.
        if (Math.abs(z) > Math.abs(x) && Math.abs(z) > Math.abs(y)) {
            return -1;
        }
        // An x/y tie counts as upright or upside down, so (0, 0, 0) gives ROTATION_0.
        if (Math.abs(x) > Math.abs(y)) {
            return x > 0 ? Surface.ROTATION_90 : Surface.ROTATION_270;
        }
        return y >= 0 ? Surface.ROTATION_0 : Surface.ROTATION_180;
    }
}
