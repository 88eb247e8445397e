/*
 * Keeps the refresh token and the risk visitor id as encrypted strings in a preference store named
 * for refresh tokens. It reads and writes them through the decrypt and encrypt helpers of
 * BasePreferences.
 */
package app.auth;

import android.content.Context;

import com.paypal.android.platform.authsdk.authcommon.model.BasePreferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Save the refresh token and riskVisitorId
 */
public final class RefreshTokenPreferences extends BasePreferences {
  public final Context context;

  public RefreshTokenPreferences(@NotNull Context context) {
    super(context, "com.paypal.android.authcore.refreshToken");
    this.context = context;
  }

  @Nullable
  public final String getRefreshToken() {
    // A null default is passed, so this returns null until a refresh token has been set.
    return (String)this.decryptString("refreshToken", (String)null);
  }

  @Nullable
  public final String getRiskVisitorId() {
    return (String)this.decryptString("riskVisitorId", (String)null);
  }

  public final void setRefreshToken(@NotNull String refreshToken) {
    // This key must match the one the getter reads.
    this.encryptAndAddToPreference("refreshToken", refreshToken);
  }

  public final void setRiskVisitorId(@NotNull String riskVisitorID) {
    this.encryptAndAddToPreference("riskVisitorId", riskVisitorID);
  }

  public final void reset() {
    this.clear();
  }
}
