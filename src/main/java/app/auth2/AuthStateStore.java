package app.auth2;

import android.content.Context;

import app.auth.AuthHeaderFactory;

// Keeps the sign-in state: the OAuth client (authenticated with the client's auth headers) and the last responses
public class AuthStateStore
{
  public static AuthStateStore instance;

  public final com.paypal.openid.AuthorizationService authService;
  public com.paypal.openid.AuthorizationResponse authorizationResponse;
  public com.paypal.openid.TokenResponse tokenResponse;
  public com.paypal.openid.AuthorizationException authorizationException;

  public AuthStateStore()
  {
    this.authService = new com.paypal.openid.AuthorizationService(clientId -> AuthHeaderFactory.getInstance().buildAuthHeaders(clientId));
  }

  public static synchronized AuthStateStore getInstance(Context context)
  {
    if (instance == null) {
      instance = new AuthStateStore();
    }
    return instance;
  }

  public com.paypal.openid.AuthorizationService getAuthState()
  {
    return this.authService;
  }

  public com.paypal.openid.AuthorizationService getAuthService()
  {
    return this.authService;
  }

  public void updateAuthState(com.paypal.openid.AuthorizationResponse response, com.paypal.openid.AuthorizationException exception)
  {
    this.authorizationResponse = response;
    this.authorizationException = exception;
  }

  public void updateTokenResponse(com.paypal.openid.TokenResponse response, com.paypal.openid.AuthorizationException exception)
  {
    this.tokenResponse = response;
    this.authorizationException = exception;
  }
}
