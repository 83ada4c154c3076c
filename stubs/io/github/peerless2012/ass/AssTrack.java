// Stands in for libass's track (io.github.peerless2012.ass): the subtitle events it was given, each a start,
// a duration (ms) and its text.
package io.github.peerless2012.ass;

import java.util.ArrayList;
import java.util.List;

public final class AssTrack {
    public static final class Event {
        public final long startMs;
        public final long durationMs;
        public final String text;

        Event(long startMs, long durationMs, String text) {
            this.startMs = startMs;
            this.durationMs = durationMs;
            this.text = text;
        }
    }

    public final List<Event> events = new ArrayList<>();

    public synchronized void addEvent(long startMs, long durationMs, String text) {
        events.add(new Event(startMs, durationMs, text));
    }

    synchronized List<Event> activeAt(long timeMs) {
        List<Event> active = new ArrayList<>();
        for (Event event : events) {
            if (event.startMs <= timeMs && timeMs < event.startMs + event.durationMs) {
                active.add(event);
            }
        }
        return active;
    }
}
