/*
 * Checks request timing. It covers named phases with start and end times, an open phase closed by
 * the request's finish time, and iteration order. It also checks the per-domain report, which
 * turns each URL's totals into a mean time and an error count.
 */
package com.obdarex.sdk.http.instrument;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A request's phases are timed, the open one closed by the request's end, and a URL's calls reported by their mean time. */
@RunWith(RobolectricTestRunner.class)
public class TimingContextTest {
    @Test
    public void phasesAndTheDomainReport() throws Exception {
        TimingContext timing = new TimingContext();
        timing.setStartTime(1000);
        // Started before connect in call order, but with a later time.
        timing.start("send", 1040);
        timing.start("connect", 1000);
        timing.finish("connect", 1040);
        timing.finish("send", 1050);
        timing.start("wait", 1050);
        // Closes the still-open "wait" phase at 1300, giving 1300 - 1050 = 250.
        timing.setFinishTime(1300);
        assertEquals(250, timing.getDuration("wait"));
        // A phase that was never started gives -1.
        assertEquals(-1, timing.finish("recv", 1300));
        List<String> phases = new ArrayList<>();
        for (TimingContext.Entry e : timing) {
            phases.add(e.getName());
        }
        // Iteration does not follow call order: connect, started second at 1000, comes before
        // send, started first at 1040.
        assertEquals(Arrays.asList("connect", "send", "wait"), phases);

        UrlStats stats = new UrlStats();
        stats.reqURL = "/voip/findUser";
        stats.count = 3;
        stats.totalTime = 1000;
        stats.error = 1;
        DomainHostStats host = new DomainHostStats();
        host.domain = "api";
        host.metrics.put(stats.reqURL, stats);
        JSONObject report = host.toJSON();
        assertEquals(DomainHostStats.TYPE, report.getString("type"));
        JSONObject metric = report.getJSONArray("metrics").getJSONObject(0);
        // The mean time is 1000 / 3, truncated to 333.
        assertEquals(333, metric.getLong("t"));
        // "e" carries the error count as given.
        assertEquals(1, metric.getInt("e"));
    }
}
