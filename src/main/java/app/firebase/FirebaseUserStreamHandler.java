package app.firebase;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import fl.d_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class FirebaseUserStreamHandler
        implements d_2.d_3
{
  
  public final FirebaseAuth firebaseAuth;
  public FirebaseAuth.a_2 authListener;
  
  public FirebaseUserStreamHandler(FirebaseAuth firebaseAuth)
  {
    this.firebaseAuth = firebaseAuth;
  }
  
  @Override
  public void c(Object arguments, d_2.b_2 emitter)
  {
    Map<String, Object> map = new HashMap<>();
    map.put("appName", this.firebaseAuth.k().q());
    AtomicBoolean initialAuthState = new AtomicBoolean(true);
    this.authListener = (firebaseAuth) -> emitCurrentUser(initialAuthState, map, emitter, firebaseAuth);
    this.firebaseAuth.d(this.authListener);
  }
  
  @Override
  public void b(Object arguments)
  {
    if (this.authListener != null) {
      this.firebaseAuth.q(this.authListener);
      this.authListener = null;
    }
  }
  
  // Skips the first callback, then emits the current user on every change
  public static void emitCurrentUser(AtomicBoolean initialAuthState, Map<String, Object> map, d_2.b_2 emitter, FirebaseAuth firebaseAuth)
  {
    if (initialAuthState.get())
    {
      initialAuthState.set(false);
      return;
    }
    FirebaseUser firebaseUser = firebaseAuth.l();
    if (firebaseUser == null) {
      map.put("user", null);
    } else {
      map.put("user", UserConverter.encode(UserConverter.fromFirebaseUser(firebaseUser)));
    }
    emitter.success(map);
  }
}
