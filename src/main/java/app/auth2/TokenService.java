/*
 * Turns an authorization redirect Intent into a token exchange and reports the outcome as a local
 * broadcast. handleAuthResponse wraps processAuthIntent with a callback that stores the resulting
 * tokens. processAuthIntent loads the shared AuthStateStore into the authenticator field and
 * records the response or error. Only when an authorization code is present does it go on through
 * performTokenRequest to sendTokenRequest, which relies on that field being set first. Failures
 * before the exchange broadcast false at once; the callback broadcasts the result of the exchange
 * itself.
 */
package app.auth2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class TokenService
{
  /**
   * Null until processAuthIntent assigns it, yet sendTokenRequest and the callback dereference it.
   */
  public AuthStateStore authenticator;
  
  public final void broadcastResult(Context context, boolean wasSuccessfull)
  {
    Intent intent = new Intent();
    intent.putExtra("TokenRequestSuccess", wasSuccessfull);
    // Receivers registered for this action with LocalBroadcastManager read the boolean extra, and
    // the broadcast stays inside the app process.
    intent.setAction("com.paypal.authcore.authentication");
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }
  
  public final void performTokenRequest(com.paypal.openid.AuthorizationResponse authorizationResponse, com.paypal.openid.AuthorizationService.TokenResponseCallback callback, String claims)
  {
    // The claims string, which may be null, goes into the code-for-token request.
    com.paypal.openid.TokenRequest tokenRequest = authorizationResponse.createTokenExchangeRequest(claims);
    sendTokenRequest(tokenRequest, callback);
  }
  
  public final void sendTokenRequest(com.paypal.openid.TokenRequest tokenRequest, com.paypal.openid.AuthorizationService.TokenResponseCallback callback)
  {
    com.paypal.openid.AuthorizationService authState = this.authenticator.getAuthState();
    try
    {
      // Called only to check that client authentication can be built; its result is discarded, and
      // if building fails the method logs and returns before any request is sent.
      this.authenticator.getAuthService().getClientAuthentication();
    }
    catch (com.paypal.openid.ClientAuthentication.UnsupportedAuthenticationMethod e)
    {
      Log.d("TokenService", "Token request cannot be made, client authentication for the token endpoint could not be constructed (%s)", e);
      return;
    }
    Log.d("Authenticator", "Sending token request");
    authState.performTokenRequest(tokenRequest, callback);
  }
  
  // Stores the token result and broadcasts whether the exchange succeeded
  public void handleAuthResponse(final Context context, Intent responseData)
  {
    this.processAuthIntent(context, responseData, new com.paypal.openid.AuthorizationService.TokenResponseCallback()
    {
      @Override
      public void onTokenRequestCompleted(com.paypal.openid.TokenResponse response, com.paypal.openid.AuthorizationException exception)
      {
        AuthPreferences authPreferences = new AuthPreferences(context);
        // A non-null response counts as success: the refresh token is stored, and the visitor id
        // only when present, so an earlier stored id is kept otherwise.
        if (response != null)
        {
          authenticator.updateTokenResponse(response, exception);
          authPreferences.setRefreshToken(response.refreshToken);
          String riskVisitorId = response.riskVisitorId;
          if (riskVisitorId != null)
          {
            authPreferences.setRiskVisitorId(riskVisitorId);
          }
          broadcastResult(context, true);
        }
        else
        {
          // The state store is updated with the error as well before false is broadcast.
          authenticator.updateTokenResponse(response, exception);
          broadcastResult(context, false);
          Log.d("TokenService", "Token response is null. Authorization exception " + exception.error);
        }
      }
    });
  }
  
  public void processAuthIntent(Context context, Intent responseData, com.paypal.openid.AuthorizationService.TokenResponseCallback callback)
  {
    this.authenticator = AuthStateStore.getInstance(context);
    com.paypal.openid.AuthorizationResponse response = com.paypal.openid.AuthorizationResponse.fromIntent(responseData);
    com.paypal.openid.AuthorizationException ex = com.paypal.openid.AuthorizationException.fromIntent(responseData);
    // Whatever arrived, a response or an error, is recorded in the shared auth state.
    if ((response != null) || (ex != null))
    {
      this.authenticator.updateAuthState(response, ex);
    }
    // Only a response carrying an authorization code moves on to the exchange; a response without
    // one falls into the failure branch.
    if ((response != null) && (response.authorizationCode != null))
    {
      this.authenticator.updateAuthState(response, ex);
      // The claims extra travels with the redirect Intent and is passed through to the token
      // request.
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
