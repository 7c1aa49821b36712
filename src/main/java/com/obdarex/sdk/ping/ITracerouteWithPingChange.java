package com.obdarex.sdk.ping;

import java.util.List;

/**
 * Told the hops found so far, each time the traceroute list changes or ends.
 */
public interface ITracerouteWithPingChange {
    /**
     * traces is the whole list each time, so implementations replace their copy rather than append
     * to it.
     */
    void refreshList(List<TracerouteContainer> traces);
}
