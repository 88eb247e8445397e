// Stand-in for PayPal's OAuth client (com.paypal.openid; a sign-in service, not rebuilt):
// AuthorizationService performs token requests against the request's token endpoint (over OkHttp) with the client
// authentication it was given, and hands the result to the callback on the main thread.
package com.paypal.openid;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthorizationService {
    /** Receives a token request's outcome: a response, or the error. */
    public interface TokenResponseCallback {
        void onTokenRequestCompleted(TokenResponse response, AuthorizationException exception);
    }

    private final ClientAuthentication clientAuthentication;
    private final OkHttpClient http = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AuthorizationService(ClientAuthentication clientAuthentication) {
        this.clientAuthentication = clientAuthentication;
    }

    /** The client authentication for the token endpoint. */
    public ClientAuthentication getClientAuthentication() throws ClientAuthentication.UnsupportedAuthenticationMethod {
        if (clientAuthentication == null) {
            throw new ClientAuthentication.UnsupportedAuthenticationMethod("No client authentication configured");
        }
        return clientAuthentication;
    }

    /** Sends the token request on a worker thread. */
    public void performTokenRequest(TokenRequest request, TokenResponseCallback callback) {
        new Thread(() -> {
            TokenResponse response = null;
            AuthorizationException error = null;
            try {
                response = exchange(request);
            } catch (AuthorizationException e) {
                error = e;
            }
            TokenResponse result = response;
            AuthorizationException exception = error;
            mainHandler.post(() -> callback.onTokenRequestCompleted(result, exception));
        }).start();
    }

    private TokenResponse exchange(TokenRequest request) throws AuthorizationException {
        FormBody.Builder form = new FormBody.Builder()
                .add("grant_type", "authorization_code")
                .add("code", request.authorizationCode)
                .add("redirect_uri", request.redirectUri);
        if (request.claims != null) {
            form.add("claims", request.claims);
        }
        Request.Builder call = new Request.Builder().url(request.tokenEndpoint).post(form.build());
        try {
            for (Map.Entry<String, String> header : getClientAuthentication().getRequestHeaders(request.clientId).entrySet()) {
                call.header(header.getKey(), header.getValue());
            }
        } catch (ClientAuthentication.UnsupportedAuthenticationMethod e) {
            throw new AuthorizationException("invalid_client", e.getMessage());
        }
        try (Response response = http.newCall(call.build()).execute()) {
            JSONObject json = new JSONObject(response.body().string());
            if (!response.isSuccessful()) {
                throw new AuthorizationException(json.optString("error", "server_error"), json.optString("error_description", null));
            }
            return new TokenResponse(json.optString("refresh_token", null), json.optString("risk_visitor_id", null));
        } catch (IOException e) {
            throw new AuthorizationException("network_error", e.getMessage());
        } catch (JSONException e) {
            throw new AuthorizationException("json_deserialization_error", e.getMessage());
        }
    }
}
