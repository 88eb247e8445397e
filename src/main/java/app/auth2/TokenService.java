package app.auth2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class TokenService
{
  public AuthStateStore authenticator;
  
  public final void broadcastResult(Context context, boolean wasSuccessfull)
  {
    Intent intent = new Intent();
    intent.putExtra("TokenRequestSuccess", wasSuccessfull);
    intent.setAction("com.paypal.authcore.authentication");
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }
  
  public final void performTokenRequest(com.paypal.openid.c_2 authorizationResponse, com.paypal.openid.d_2.a_2 callback, String claims)
  {
    com.paypal.openid.f_2 tokenRequest = authorizationResponse.b(claims);
    sendTokenRequest(tokenRequest, callback);
  }
  
  public final void sendTokenRequest(com.paypal.openid.f_2 tokenRequest, com.paypal.openid.d_2.a_2 callback)
  {
    com.paypal.openid.d_2 authState = this.authenticator.getAuthState();
    try
    {
      this.authenticator.getAuthService().b();
    }
    catch (com.paypal.openid.e_2.a_2 e)
    {
      Log.d("TokenService", "Token request cannot be made, client authentication for the token endpoint could not be constructed (%s)", e);
      return;
    }
    Log.d("Authenticator", "Sending token request");
    authState.e(tokenRequest, callback);
  }
  
  // Stores the token result and broadcasts whether the exchange succeeded
  public void handleAuthResponse(final Context context, Intent responseData)
  {
    this.processAuthIntent(context, responseData, new com.paypal.openid.d_2.a_2()
    {
      @Override
      public void a(com.paypal.openid.g_2 response, com.paypal.openid.b_2 exception)
      {
        AuthPreferences authPreferences = new AuthPreferences(context);
        if (response != null)
        {
          authenticator.updateTokenResponse(response, exception);
          authPreferences.setRefreshToken(response.f);
          String riskVisitorId = response.h;
          if (riskVisitorId != null)
          {
            authPreferences.setRiskVisitorId(riskVisitorId);
          }
          broadcastResult(context, true);
        }
        else
        {
          authenticator.updateTokenResponse(response, exception);
          broadcastResult(context, false);
          Log.d("TokenService", "Token response is null. Authorization exception " + exception.g);
        }
      }
    });
  }
  
  public void processAuthIntent(Context context, Intent responseData, com.paypal.openid.d_2.a_2 callback)
  {
    this.authenticator = AuthStateStore.getInstance(context);
    com.paypal.openid.c_2 response = com.paypal.openid.c_2.d(responseData);
    com.paypal.openid.b_2 ex = com.paypal.openid.b_2.i(responseData);
    if ((response != null) || (ex != null))
    {
      this.authenticator.updateAuthState(response, ex);
    }
    if ((response != null) && (response.d != null))
    {
      this.authenticator.updateAuthState(response, ex);
      this.performTokenRequest(response, callback, responseData.getStringExtra("claims[]"));
    }
    else
    {
      String errorMessage;
      if (ex != null) {
        errorMessage = "Authorization flow failed: " + ex.getMessage();
      } else {
        errorMessage = "No authorization state retained - reauthorization required";
      }
      Log.d("TokenService", errorMessage);
      broadcastResult(context, false);
    }
  }
}
