/*
 * Static helpers that turn raw auth inputs (a JSON string, a URL, an SDK state and an
 * authorization exception) into the values the auth code needs, falling back to defaults instead
 * of throwing.
 */
package app.auth2;

import com.paypal.android.platform.authsdk.authinterface.AuthenticationError;
import com.paypal.android.platform.authsdk.authinterface.AuthenticationState;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

import org.json.JSONObject;

public final class AuthUtilsKt
{
  public static final String extractAppGuid(String from)
  {
    try
    {
      // A missing key is not an error for optString, so a random GUID is returned only when the
      // input fails to parse.
      return new JSONObject(from).optString("app_guid"); // guid key
    }
    catch (Exception e)
    {
      // Return random GUID on null or exception
      return UUID.randomUUID().toString();
    }
  }

  public static final String extractBaseUrl(String fullUrl)
  {
    try
    {
      URL url = new URL(fullUrl);
      // Only scheme and host are kept, so any port, path and query in the input are dropped.
      return url.getProtocol() + "://" + url.getHost();
    }
    catch (MalformedURLException e)
    {
      return "https://api.paypal.com"; // Default URL
    }
  }

  public static final AuthenticationState toAuthenticationState(LoginState from)
  {
    // Every state other than LoggedIn maps to Remembered.
    return from == LoginState.LoggedIn ? AuthenticationState.LoggedIn : AuthenticationState.Remembered;
  }

  public static final AuthenticationError toAuthenticationError(com.paypal.openid.AuthorizationException from)
  {
    // The one exception message fills the code, message and description slots alike, and the third
    // argument is left empty.
    String errorCode = from.getMessage();
    String errorMessage = from.getMessage();
    String errorDescription = from.getMessage();
    return new AuthenticationError.Auth(errorCode, errorMessage, "", errorDescription, AuthenticationError.AuthError.AuthenticationFailure.INSTANCE, null);
  }
}
