package com.landalio.capture;

import android.content.Context;

import java.util.UUID;

import org.json.JSONArray;

/**
 * Identifiers of a collection session.
 */
public class SessionIds {

    public static class Generator {

        /**
         * A new session identifier, as the one-element array the listener stores.
         */
        public static JSONArray createId(Context context) {
            return new JSONArray().put(UUID.randomUUID().toString());
        }
    }
}
