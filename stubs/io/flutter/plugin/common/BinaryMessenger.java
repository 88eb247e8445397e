// Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger (the Flutter engine is a host program
// that can't be had here). It is where the Dart side talks: send() delivers a Dart call to the handler
// registered for its channel and returns the reply to the caller; calls the app makes back
// (MethodChannel.invokeMethod) go to the DartSide set on it.
package io.flutter.plugin.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BinaryMessenger {
    /** The Dart side of the app: receives the calls the app makes on a channel. */
    public interface DartSide {
        void onMethodCall(String channel, MethodCall call, MethodChannel.Result reply);
    }

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new ConcurrentHashMap<>();
    private volatile DartSide dartSide;

    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public void setDartSide(DartSide dartSide) {
        this.dartSide = dartSide;
    }

    /** A call from the Dart side; like Flutter, an exception in the handler is answered as an error. */
    public void send(String channel, MethodCall call, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
            return;
        }
        try {
            handler.onMethodCall(call, reply);
        } catch (RuntimeException e) {
            reply.error("error", e.toString(), null);
        }
    }

    void sendToDart(String channel, MethodCall call, MethodChannel.Result reply) {
        DartSide side = dartSide;
        if (side != null) {
            side.onMethodCall(channel, call, reply);
        } else if (reply != null) {
            reply.notImplemented();
        }
    }
}
