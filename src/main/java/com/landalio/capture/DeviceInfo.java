package com.landalio.capture;

import android.content.Context;
import android.os.Build;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * The device header sent with the behavioural data (keys in DeviceConstants).
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static final class Collector {
        private Collector() {
        }

        public static JSONObject collect(Context context) {
            return collect(context, 2);
        }

        public static JSONObject collect(Context context, int payloadType) {
            JSONObject info = new JSONObject();
            try {
                JSONObject version = new JSONObject();
                version.put(DeviceConstants.VERSION_OBJECT_MODEL_KEY, DeviceConstants.MODEL_STRING);
                version.put(DeviceConstants.VERSION_OBJECT_VERSION_KEY, Build.VERSION.SDK_INT);
                version.put(DeviceConstants.VERSION_OBJECT_USERAGENT_KEY, String.valueOf(System.getProperty("http.agent")));
                version.put(DeviceConstants.VERSION_OBJECT_EMULATION_KEY, Build.FINGERPRINT != null && Build.FINGERPRINT.startsWith("generic"));
                version.put(DeviceConstants.VERSION_OBJECT_ROOT_KEY, new File("/system/xbin/su").exists() || new File("/system/bin/su").exists());
                info.put(DeviceConstants.HEADER_ARRAY_KEY, new JSONArray()
                        .put(DeviceConstants.HEADER_OS_STRING)
                        .put(payloadType)
                        .put(context.getPackageName())
                        .put(version));
            } catch (JSONException ignored) {
            }
            return info;
        }
    }
}
