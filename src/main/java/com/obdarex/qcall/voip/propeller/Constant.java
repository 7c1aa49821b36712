package com.obdarex.qcall.voip.propeller;

/**
 * The flag is not final, so code may switch it at run time.
 */
public class Constant {
    /**
     * When true, the group call overlays each tile with its video stats (and dumps them to a
     * file); off by default.
     */
    public static boolean SHOW_VIDEO_INFO = false;
}
