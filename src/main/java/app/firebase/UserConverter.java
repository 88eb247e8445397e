package app.firebase;

import com.google.firebase.auth.FirebaseUser;

import java.util.HashMap;
import java.util.Map;

// Converts a Firebase user to the map the Dart side receives
public final class UserConverter
{
  public static final class UserDetails
  {
    public final String uid;
    public final String email;
    public final String displayName;

    public UserDetails(String uid, String email, String displayName)
    {
      this.uid = uid;
      this.email = email;
      this.displayName = displayName;
    }
  }

  public static UserDetails fromFirebaseUser(FirebaseUser user)
  {
    return new UserDetails(user.getUid(), user.getEmail(), user.getDisplayName());
  }

  public static Map<String, Object> encode(UserDetails details)
  {
    Map<String, Object> map = new HashMap<>();
    map.put("uid", details.uid);
    map.put("email", details.email);
    map.put("displayName", details.displayName);
    return map;
  }
}
