/*
 * Serves as the download executor's work queue, where offer inserts new tasks at the head under
 * LIFO so the newest request runs first, or at the tail otherwise.
 */
package com.obdarex.sdk.download;

import java.util.concurrent.LinkedBlockingDeque;

public class LIFOLinkedBlockingDeque<T> extends LinkedBlockingDeque<T> {
    private static final long serialVersionUID = -4114786347960826192L;
    /**
     * Null until setOrder is called; a null order is treated as FIFO.
     */
    private DownManager.Order order;

    public void setOrder(DownManager.Order order) {
        this.order = order;
    }

    @Override
    public boolean offer(T e) {
        // LIFO inserts at the head, FIFO at the tail
        return order == DownManager.Order.LIFO ? super.offerFirst(e) : super.offerLast(e);
    }

    /**
     * Takes from the head under LIFO and from the tail otherwise.
     */
    @Override
    public T remove() {
        return order == DownManager.Order.LIFO ? super.removeFirst() : super.removeLast();
    }
}
