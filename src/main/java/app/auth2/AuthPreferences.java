/*
 * Keeps auth values in one preference store with a fixed name, giving typed getters and setters
 * for the logged-out flag, refresh token, risk visitor id and auth URL.
 */
package app.auth2;

import android.content.Context;

import prefs.PreferenceStore;

public class AuthPreferences
        extends PreferenceStore
{
  public AuthPreferences(Context context)
  {
    // Every key read or written below lives in the store named here.
    super(context, "com.paypal.android.authcore.refreshToken");
  }
  
  public Boolean isLoggedOut()
  {
    return getBoolean("isLoggedOut");
  }

  public void setLoggedOut(Boolean logOutChoice)
  {
    putBoolean("isLoggedOut", logOutChoice);
  }
  
  public String getRefreshToken()
  {
    return getString("refreshToken", null);
  }

  public void setRefreshToken(String token)
  {
    putString("refreshToken", token);
  }
  
  public String getRiskVisitorId()
  {
    return getString("riskVisitorId", null);
  }

  public void setRiskVisitorId(String visitorId)
  {
    putString("riskVisitorId", visitorId);
  }

  public void setAuthUrl(String url)
  {
    putString("authUrl", url);
  }
  
  // Clears all stored values but keeps the logged-out flag
  public void clearKeepingLoggedOut()
  {
    // The flag is read before clear() wipes the store and is written back afterwards, so a logout
    // survives the reset.
    Boolean loggedOut = isLoggedOut();
    clear();
    setLoggedOut(loggedOut);
  }
}
