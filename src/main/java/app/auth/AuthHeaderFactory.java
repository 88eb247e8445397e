/*
 * Turns a client id into a map of request headers. The id is UTF-8 encoded, then Base64 encoded
 * into a Basic Authorization value, and is sent alongside the raw id and a fixed entry-point URL.
 * One shared instance is exposed both statically and through the nested Companion.
 */
package app.auth;

import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds headers required by any auth request
 */
public final class AuthHeaderFactory {
  public static final Companion Companion = new Companion(null) ;
  public static final AuthHeaderFactory instance = new AuthHeaderFactory();

  public AuthHeaderFactory() {}

  @NotNull
  public static final AuthHeaderFactory getInstance() {
    return instance;
  }

  @NotNull
  public final Map<String, String> buildAuthHeaders(@NotNull final String clientId) {
    byte[] plainMessage = clientId.getBytes(Charsets.UTF_8);
    Intrinsics.checkNotNullExpressionValue(plainMessage, "this as java.lang.String).getBytes(charset)");
    // Flag 2 is Base64.NO_WRAP, so the encoded value has no line breaks that would break the
    // header.
    String encoded = Base64.encodeToString(plainMessage, 2);
    final Map headers = new HashMap();

    // The Basic credentials here are the encoded client id alone, with no colon or secret part.
    headers.put("Authorization", "Basic " + encoded);
    headers.put("client_id", clientId);
    headers.put(
      "PAYPAL-ENTRY-POINT",
      "http://uri.paypal.com/API_UNKNOWN/Server/oauth2/PlatformApiServ/POST_token?flow_type=nativexo"
    );

    return headers;
  }



  public static final class Companion {
      public Companion() {
      }

    @NotNull
    public final AuthHeaderFactory getInstance() {
      return AuthHeaderFactory.getInstance();
    }

    public Companion(@Nullable DefaultConstructorMarker $constructorMarker) {
      this();
    }
  }
}
