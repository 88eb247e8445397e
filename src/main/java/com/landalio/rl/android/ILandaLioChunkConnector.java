package com.landalio.rl.android;

import java.util.Map;

/**
 * Receives the collected data in chunks, on the timers of the collection settings.
 */
public interface ILandaLioChunkConnector {
    void sendData(Map<String, String> data);
}
