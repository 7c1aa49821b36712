package com.nostra13.universalimageloader.core.assist;

/**
 * Stand-in for Universal-Image-Loader's FailReason: carries the error that stopped a load.
 */
public class FailReason {

    private final Throwable cause;

    /**
     * Carries only the cause; Universal-Image-Loader's FailReason also has a FailType.
     */
    public FailReason(Throwable cause) {
        this.cause = cause;
    }

    public Throwable getCause() {
        return cause;
    }
}
