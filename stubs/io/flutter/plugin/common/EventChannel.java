// Stand-in for Flutter's event channel (the Flutter engine is a host program that can't be had here):
// a named stream on a BinaryMessenger. The Dart side's "listen" and "cancel" calls on the channel reach
// the stream handler; each event the handler emits goes back to the Dart side as a "success" call on the
// same channel.
package io.flutter.plugin.common;

public final class EventChannel {
    /** The stream handler. */
    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    /** Where a stream handler emits its events. */
    public interface EventSink {
        void success(Object event);
    }

    private final MethodChannel channel;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.channel = new MethodChannel(messenger, name);
    }

    public void setStreamHandler(StreamHandler handler) {
        if (handler == null) {
            channel.setMethodCallHandler(null);
            return;
        }
        channel.setMethodCallHandler((call, result) -> {
            if ("listen".equals(call.method)) {
                handler.onListen(call.arguments, event -> channel.invokeMethod("success", event));
                result.success(null);
            } else if ("cancel".equals(call.method)) {
                handler.onCancel(call.arguments);
                result.success(null);
            } else {
                result.notImplemented();
            }
        });
    }
}
