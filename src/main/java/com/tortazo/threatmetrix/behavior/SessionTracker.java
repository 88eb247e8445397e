package com.tortazo.threatmetrix.behavior;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.landalio.capture.CollectionSettings;
import com.landalio.rl.android.LandaLioClient;
import com.landalio.rl.android.LandaLioCollector;
import com.tortazo.threatmetrix.rl.ReactNativeSupport;
import com.tortazo.threatmetrix.rl.TMXProfilingConnectionsInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The LandaLio behaviour module that {@code TMXLandaLioInitializer} hands to the profiling core. Its
 * handler map holds the module, the handler that starts LandaLio's collection for the app with
 * {@link DataSender} as chunk connector (uploads through the core's connections), and the handler that
 * sends the data of the activity in front. React Native's calls go to {@link LandaLioClient}.
 */
public class SessionTracker implements ReactNativeSupport {
    /** How often, in ms, the collected data is cut into a chunk and uploaded. */
    private static final long CHUNKS_FREQUENCY = 10000L;

    private volatile Activity front;

    public Map<String, Object> getMethodMap() {
        Map<String, Object> handlers = new HashMap<>();
        handlers.put("module", this);
        try {
            handlers.put("startCollection", SessionTracker.class.getMethod("startCollection", Context.class, Map.class, List.class));
            handlers.put("sendData", SessionTracker.class.getMethod("sendData"));
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
        return handlers;
    }

    /** Starts collection with the core's settings: org_id, url (uploads) and connections. */
    public void startCollection(Context context, Map<String, Object> settings, List<String> status) {
        Application application = (Application) context.getApplicationContext();
        Map<String, String> params = new HashMap<>();
        params.put("org_id", (String) settings.get("org_id"));
        ProfilingSettings profiling = new ProfilingSettings(params, new HashMap<>(),
                (TMXProfilingConnectionsInterface) settings.get("connections"), (String) settings.get("url"));
        CollectionSettings collection = new CollectionSettings(true);
        collection.setChunksFrequency(CHUNKS_FREQUENCY);
        application.registerActivityLifecycleCallbacks(new FrontActivity());
        LandaLioClient.startCollection(new LandaLioCollector(collection, null, new DataSender(profiling)), application);
    }

    public void sendData() {
        Activity activity = front;
        if (activity != null) {
            LandaLioClient.sendData(activity);
        }
    }

    @Override
    public void clearRegistrations(Activity activity) {
        LandaLioClient.clearRegistrations(activity);
    }

    @Override
    public void setPageName(Activity activity, String s) {
        LandaLioClient.setPageName(activity, s);
    }

    /** Keeps the activity in front, whose data a send carries. */
    private final class FrontActivity implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            front = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (front == activity) {
                front = null;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
