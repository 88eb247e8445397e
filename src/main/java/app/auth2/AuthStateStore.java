package app.auth2;

import android.content.Context;

import app.auth.AuthHeaderFactory;

// Keeps the sign-in state: the OAuth client (authenticated with the client's auth headers) and the last responses
public class AuthStateStore
{
  public static AuthStateStore instance;

  public final com.paypal.openid.d_2 authService;
  public com.paypal.openid.c_2 authorizationResponse;
  public com.paypal.openid.g_2 tokenResponse;
  public com.paypal.openid.b_2 authorizationException;

  public AuthStateStore()
  {
    this.authService = new com.paypal.openid.d_2(clientId -> AuthHeaderFactory.getInstance().buildAuthHeaders(clientId));
  }

  public static synchronized AuthStateStore getInstance(Context context)
  {
    if (instance == null) {
      instance = new AuthStateStore();
    }
    return instance;
  }

  public com.paypal.openid.d_2 getAuthState()
  {
    return this.authService;
  }

  public com.paypal.openid.d_2 getAuthService()
  {
    return this.authService;
  }

  public void updateAuthState(com.paypal.openid.c_2 response, com.paypal.openid.b_2 exception)
  {
    this.authorizationResponse = response;
    this.authorizationException = exception;
  }

  public void updateTokenResponse(com.paypal.openid.g_2 response, com.paypal.openid.b_2 exception)
  {
    this.tokenResponse = response;
    this.authorizationException = exception;
  }
}
