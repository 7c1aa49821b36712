package com.obdarex.core.resource.download;

import com.obdarex.sdk.download.DownManager;

/**
 * The sdk's deque fixed to LIFO: the newest queued download is taken first.
 */
public class LIFOLinkedBlockingDeque<T> extends com.obdarex.sdk.download.LIFOLinkedBlockingDeque<T> {
    private static final long serialVersionUID = 1L;

    public LIFOLinkedBlockingDeque() {
        // Set in the constructor, so every instance takes the newest queued entry first.
        setOrder(DownManager.Order.LIFO);
    }
}
