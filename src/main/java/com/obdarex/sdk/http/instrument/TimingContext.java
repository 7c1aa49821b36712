/*
 * Tracks named phases of a request, each with a start and finish time, plus the overall start and
 * finish. Callers call start(name, t) and later finish(name, t) for each phase. setFinishTime
 * closes the overall timing and also closes the most recently started phase if it is still open.
 * Iterating yields only completed phases, ordered by start time.
 */
package com.obdarex.sdk.http.instrument;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class TimingContext implements Iterable<TimingContext.Entry> {
    private Map<String, Entry> entries = new HashMap<String, TimingContext.Entry>();

    private long startTime;
    private long finishTime;

    public TimingContext() {
    }

    /**
     * Returns 0 unless both times are positive. For example, start 100 and finish 250 give 150,
     * while a phase that never finished gives 0.
     */
    public long getDuration(String child) {
        Entry entry = entries.get(child);
        if (entry == null || entry.getStartTime() <= 0 || entry.getFinishTime() <= 0) {
            return 0;
        } else {
            return entry.duration();
        }
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
        if (entries.size() > 0) {
            // The TreeSet orders entries by startTime, so last() is the phase started most
            // recently. Entries with equal start times compare as equal and collapse to one inside
            // the set, so only one of them can be closed here. For example, dns(10, 20) and
            // connect(20, 0) with setFinishTime(50) give connect a finish of 50.
            Entry entry = new TreeSet<Entry>(entries.values()).last();
            if (entry != null && entry.getFinishTime() == 0) {
                entry.finishTime = finishTime;
            }
        }
    }

    /**
     * Calling start again for an existing name reuses the same entry and overwrites only its
     * start, so an old finish time is kept until the next finish call.
     */
    public Entry start(String name, long startTime) {
        Entry entry = entries.get(name);
        if (entry == null) {
            entry = new Entry();
            entry.name = name;
            entries.put(name, entry);
        }
        entry.startTime = startTime;

        return entry;
    }

    /**
     * Returns -1 for a name that was never started. It does not check the start time, so the
     * result can be negative if finishTime is earlier than the start.
     */
    public long finish(String name, long finishTime) {
        Entry entry = entries.get(name);
        if (entry == null) {
            return -1;
        } else {
            entry.finishTime = finishTime;
            return entry.duration();
        }
    }

    /**
     * The result is a sorted copy, so removing through this iterator does not change the stored
     * entries.
     */
    @Override
    public Iterator<Entry> iterator() {
        List<Entry> result = new ArrayList<Entry>();
        for (Entry entry : entries.values()) {
            if (entry.getFinishTime() > 0 && entry.getFinishTime() >= entry.getStartTime()) {
                result.add(entry);
            }
        }
        Collections.sort(result);
        return result.iterator();
    }

    public static class Entry implements Comparable<Entry> {
        private long startTime;
        private long finishTime;
        private String name;

        public Entry() {
        }

        /**
         * Long.compare needs API level 19. The annotation only suppresses the lint check for it.
         */
        @TargetApi(Build.VERSION_CODES.KITKAT)
        @Override
        public int compareTo(Entry another) {
            if (another == null) {
                return 1;
            } else {
                return Long.compare(startTime, another.startTime);
            }
        }

        public long duration() {
            return finishTime - startTime;
        }

        public String getName() {
            return name;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getFinishTime() {
            return finishTime;
        }
    }
}
