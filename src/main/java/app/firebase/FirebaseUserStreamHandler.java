/*
 * Bridges Firebase sign-in changes to a Flutter event channel. onListen registers an auth state
 * listener that sends the current user, encoded, in a map tagged with the app name, and onCancel
 * unregisters it. The listener's first callback is swallowed, so only later changes reach the
 * stream.
 */
package app.firebase;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.flutter.plugin.common.EventChannel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class FirebaseUserStreamHandler
        implements EventChannel.StreamHandler
{
  
  public final FirebaseAuth firebaseAuth;
  public FirebaseAuth.AuthStateListener authListener;
  
  public FirebaseUserStreamHandler(FirebaseAuth firebaseAuth)
  {
    this.firebaseAuth = firebaseAuth;
  }
  
  @Override
  public void onListen(Object arguments, EventChannel.EventSink emitter)
  {
    // The same map is reused for every event of this subscription, so its user key is overwritten
    // each time.
    Map<String, Object> map = new HashMap<>();
    map.put("appName", this.firebaseAuth.getApp().getName());
    // A new flag is made on each onListen, so each subscription skips its own first callback.
    AtomicBoolean initialAuthState = new AtomicBoolean(true);
    this.authListener = (firebaseAuth) -> emitCurrentUser(initialAuthState, map, emitter, firebaseAuth);
    this.firebaseAuth.addAuthStateListener(this.authListener);
  }
  
  @Override
  public void onCancel(Object arguments)
  {
    // Guards against a cancel when no listener is registered.
    if (this.authListener != null) {
      this.firebaseAuth.removeAuthStateListener(this.authListener);
      this.authListener = null;
    }
  }
  
  // Skips the first callback, then emits the current user on every change
  public static void emitCurrentUser(AtomicBoolean initialAuthState, Map<String, Object> map, EventChannel.EventSink emitter, FirebaseAuth firebaseAuth)
  {
    if (initialAuthState.get())
    {
      initialAuthState.set(false);
      return;
    }
    FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
    if (firebaseUser == null) {
      map.put("user", null);
    } else {
      map.put("user", UserConverter.encode(UserConverter.fromFirebaseUser(firebaseUser)));
    }
    emitter.success(map);
  }
}
