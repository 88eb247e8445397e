package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.auth.bridge.AuthPresenterNavigator;
import app.auth2.AuthPreferences;
import app.auth2.AuthUtilsKt;
import app.auth2.LoginState;

import com.paypal.android.platform.authsdk.authcommon.ui.AuthPresenter;
import com.paypal.android.platform.authsdk.authinterface.AuthenticationError;
import com.paypal.android.platform.authsdk.authinterface.AuthenticationState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Token storage, client headers, the navigation bridge and the converters. */
@RunWith(RobolectricTestRunner.class)
public class AuthPiecesTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void preferencesKeepClearAndResetTheTokens() {
    AuthPreferences auth = new AuthPreferences(context);
    auth.setRefreshToken("rt");
    auth.setRiskVisitorId("rv");
    auth.setAuthUrl("https://auth.test/login");
    auth.setLoggedOut(true);
    auth.clearKeepingLoggedOut();
    assertNull(auth.getRefreshToken());
    assertNull(auth.getRiskVisitorId());
    assertTrue(auth.isLoggedOut());

    RefreshTokenPreferences refresh = new RefreshTokenPreferences(context);
    refresh.setRefreshToken("rt2");
    refresh.setRiskVisitorId("rv2");
    assertEquals("rt2", refresh.getRefreshToken());
    assertEquals("rv2", refresh.getRiskVisitorId());
    refresh.reset();
    assertNull(refresh.getRefreshToken());
  }

  @Test
  public void headersCarryTheClientIdAsBasicAuth() {
    Map<String, String> headers = AuthHeaderFactory.Companion.getInstance().buildAuthHeaders("client-7");
    assertEquals("Basic Y2xpZW50LTc=", headers.get("Authorization"));
    assertEquals("client-7", headers.get("client_id"));
    assertTrue(headers.get("PAYPAL-ENTRY-POINT").endsWith("POST_token?flow_type=nativexo"));
  }

  @Test
  public void navigatorForwardsNavigateAndDismiss() {
    List<String> calls = new ArrayList<>();
    Fragment fragment = new Fragment();
    AuthPresenterNavigator navigator = new AuthPresenterNavigator(new AuthPresenter() {
      @Override
      public void onViewPresentRequested(Fragment f, boolean animate) {
        calls.add("present " + animate + " " + (f == fragment));
      }

      @Override
      public void onViewDismissRequested(Fragment f, boolean animate) {
        calls.add("dismiss " + animate + " " + (f == fragment));
      }
    });
    navigator.navigate(fragment, true);
    navigator.dismiss(fragment, false);
    assertEquals(List.of("present true true", "dismiss false true"), calls);
  }

  @Test
  public void convertersReadTheirInputOrFallBack() throws Exception {
    assertEquals("g-1", AuthUtilsKt.extractAppGuid("{\"app_guid\":\"g-1\"}"));
    UUID.fromString(AuthUtilsKt.extractAppGuid("not json"));
    assertEquals("https://auth.test", AuthUtilsKt.extractBaseUrl("https://auth.test/v1/login?x=1"));
    assertEquals("https://api.paypal.com", AuthUtilsKt.extractBaseUrl("no url"));
    assertSame(AuthenticationState.LoggedIn, AuthUtilsKt.toAuthenticationState(LoginState.LoggedIn));
    assertSame(AuthenticationState.Remembered, AuthUtilsKt.toAuthenticationState(LoginState.Remembered));

    AuthenticationError.Auth error = (AuthenticationError.Auth) AuthUtilsKt.toAuthenticationError(
        new com.paypal.openid.AuthorizationException("access_denied", "User cancelled"));
    assertEquals("User cancelled", error.errorCode);
    assertEquals("User cancelled", error.errorDescription);
    assertSame(AuthenticationError.AuthError.AuthenticationFailure.INSTANCE, error.authError);
  }
}
