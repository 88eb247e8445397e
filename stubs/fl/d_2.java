// Stand-in for Flutter's event channel (obfuscated fl.d_2; the Flutter engine is a host program that
// can't be had here): a named stream on a BinaryMessenger. The Dart side's "listen" and "cancel" calls
// on the channel reach the stream handler (d_3.c, d_3.b); each event the handler emits goes back to the
// Dart side as a "success" call on the same channel.
package fl;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public final class d_2 {
    /** The stream handler: c on listen, b on cancel. */
    public interface d_3 {
        void c(Object arguments, b_2 events);

        void b(Object arguments);
    }

    /** Where a stream handler emits its events. */
    public interface b_2 {
        void success(Object event);
    }

    private final MethodChannel channel;

    public d_2(BinaryMessenger messenger, String name) {
        this.channel = new MethodChannel(messenger, name);
    }

    public void setStreamHandler(d_3 handler) {
        if (handler == null) {
            channel.setMethodCallHandler(null);
            return;
        }
        channel.setMethodCallHandler((call, result) -> {
            if ("listen".equals(call.method)) {
                handler.c(call.arguments, event -> channel.invokeMethod("success", event));
                result.success(null);
            } else if ("cancel".equals(call.method)) {
                handler.b(call.arguments);
                result.success(null);
            } else {
                result.notImplemented();
            }
        });
    }
}
