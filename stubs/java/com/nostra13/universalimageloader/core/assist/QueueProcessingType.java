package com.nostra13.universalimageloader.core.assist;

/**
 * Stand-in for Universal-Image-Loader's QueueProcessingType: the order in which queued load tasks
 * run (LIFO: the latest request first).
 */
public enum QueueProcessingType {
    FIFO, LIFO
}
