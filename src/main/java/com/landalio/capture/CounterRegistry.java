package com.landalio.capture;

import android.os.SystemClock;

import com.landalio.rl.android.SyncedJSONArray;

import org.json.JSONArray;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A session's key and focus event log: [type, field name, time] per event; nothing is logged while paused.
 */
public class CounterRegistry {
    private static final AtomicInteger chunkCounter = new AtomicInteger();
    private final SyncedJSONArray events = new SyncedJSONArray();
    private volatile boolean paused;

    public static void resetCounters() {
        chunkCounter.set(0);
    }

    public void addBKEvent(String type, String fieldName) {
        if (paused) {
            return;
        }
        events.put(new JSONArray().put(type).put(fieldName).put(SystemClock.uptimeMillis()));
    }

    public JSONArray getData() {
        return events.getJSONArray();
    }

    public void addChunkData(Map<String, String> chunk, int sessionId) {
        if (events.length() > 0) {
            chunk.put("events_" + sessionId + "_" + chunkCounter.getAndIncrement(), getData().toString());
        }
    }

    public void clearData() {
        events.clear();
    }

    public void clearChunk() {
        events.clear();
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }
}
