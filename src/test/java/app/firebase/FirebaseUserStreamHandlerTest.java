package app.firebase;

import static org.junit.Assert.assertEquals;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The auth-state stream, registered when the Flutter host configures its engine, as Dart listens to it. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseUserStreamHandlerTest {
  private static final String CHANNEL = "firebase_auth/auth-state";

  @Test
  public void signInsAndSignOutsReachDartUntilCancelled() {
    FlutterActivity activity = Robolectric.buildActivity(FlutterActivity.class).setup().get();
    BinaryMessenger messenger = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
    List<Object> events = new ArrayList<>();
    messenger.setDartSide((channel, call, reply) -> events.add(channel + " " + call.method + " " + call.arguments));
    List<Object> replies = new ArrayList<>();
    MethodChannel.Result reply = new MethodChannel.Result() {
      public void success(Object result) { replies.add("ok"); }
      public void error(String code, String message, Object details) { replies.add(code); }
      public void notImplemented() { replies.add("not implemented"); }
    };
    FirebaseAuth auth = FirebaseAuth.getInstance();

    messenger.send(CHANNEL, new MethodCall("listen", null), reply);
    auth.signIn(new FirebaseUser("u-1", "ann@example.test", "Ann"));
    auth.signOut();
    messenger.send(CHANNEL, new MethodCall("cancel", null), reply);
    auth.signIn(new FirebaseUser("u-2", null, null));

    Map<String, Object> user = new HashMap<>();
    user.put("uid", "u-1");
    user.put("email", "ann@example.test");
    user.put("displayName", "Ann");
    Map<String, Object> signedIn = new HashMap<>();
    signedIn.put("appName", "[DEFAULT]");
    signedIn.put("user", user);
    Map<String, Object> signedOut = new HashMap<>();
    signedOut.put("appName", "[DEFAULT]");
    signedOut.put("user", null);
    assertEquals(Arrays.asList(CHANNEL + " success " + signedIn, CHANNEL + " success " + signedOut), events);
    assertEquals(Arrays.asList("ok", "ok"), replies);
  }
}
