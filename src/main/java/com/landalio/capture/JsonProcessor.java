package com.landalio.capture;

import org.json.JSONArray;

/**
 * Optional last step applied to the JSON a session collected before it is handed out.
 */
public interface JsonProcessor {
    JSONArray process(JSONArray data);
}
