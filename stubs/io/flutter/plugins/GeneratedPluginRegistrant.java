// Stand-in for the plugin registrant the Flutter tool generates into a Flutter app (the Flutter build is
// a host program that can't be had here): registers the app's plugins on the engine, here the Firebase
// auth-state stream on its event channel.
package io.flutter.plugins;

import app.firebase.FirebaseUserStreamHandler;
import com.google.firebase.auth.FirebaseAuth;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.EventChannel;

public final class GeneratedPluginRegistrant {
    public static final String AUTH_STATE_CHANNEL = "firebase_auth/auth-state";

    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine flutterEngine) {
        new EventChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), AUTH_STATE_CHANNEL)
                .setStreamHandler(new FirebaseUserStreamHandler(FirebaseAuth.getInstance()));
    }
}
