package intl.costco.com.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidkeystore.AndroidKeyStoreProvider;
import fpserver.FingerprintServer;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

/**
 * The app's start: launches MainActivity under Robolectric and plays the Dart side from a file of calls
 * (-Dcalls=FILE, one call a line: channel method {json args}), printing each reply and each call the app
 * makes back to Dart. Run it with: mvn -q test -Dtest=AppStart -Dcalls=examples/calls.txt
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AppStart {
    private volatile long lastOutput;

    @Test
    public void run() throws Exception {
        AndroidKeyStoreProvider.install();
        FingerprintServer fingerprintServer = FingerprintServer.start();
        Map<String, String> settings = new HashMap<>();
        settings.put("FINGERPRINT_SERVER", fingerprintServer.url());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BinaryMessenger messenger = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
        messenger.setDartSide((channel, call, reply) ->
                print("  app calls Dart: " + channel + " " + call.method + " " + toJson(call.arguments)));
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            for (Map.Entry<String, String> setting : settings.entrySet()) {
                line = line.replace("${" + setting.getKey() + "}", setting.getValue());
            }
            String[] parts = line.split("\\s+", 3);
            Object args = parts.length > 2 ? fromJson(new JSONTokener(parts[2]).nextValue()) : null;
            print("Dart calls " + parts[0] + " " + parts[1] + (parts.length > 2 ? " " + parts[2] : ""));
            messenger.send(parts[0], new MethodCall(parts[1], args), new MethodChannel.Result() {
                @Override
                public void success(Object result) {
                    print("  reply: success " + toJson(result));
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    print("  reply: error " + errorCode + ": " + errorMessage);
                }

                @Override
                public void notImplemented() {
                    print("  reply: not implemented");
                }
            });
            settle();
        }
        for (FingerprintServer.Request request : fingerprintServer.received()) {
            print("fingerprint server received: " + request);
        }
        fingerprintServer.stop();
    }

    /** Runs the main looper until the app has been quiet for two seconds (twenty seconds at most). */
    private void settle() throws InterruptedException {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < 20_000) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started;
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                print("  app starts activity: " + started.getAction() + " " + started.getData());
            }
            long now = System.currentTimeMillis();
            if (now - lastOutput >= 2000) {
                return;
            }
            Thread.sleep(20);
        }
    }

    private void print(String text) {
        lastOutput = System.currentTimeMillis();
        System.out.println(text);
    }

    static Object fromJson(Object json) throws Exception {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(fromJson(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }

    private static String toJson(Object value) {
        Object json = JSONObject.wrap(value);
        return json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
    }
}
