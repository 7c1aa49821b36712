package com.obdarex.qcall.voip.openvcall.ui;

import android.view.View;

/**
 * Click callbacks for video views.
 */
public interface VideoViewEventListener {
    /**
     * Each callback receives both the clicked view and the data item it shows.
     */
    void onItemDoubleClick(View v, Object item);
    void onItemSingleClick(View view,Object item);
}
