// Stand-in for PayPal's obfuscated OAuth client (com.paypal.openid; a sign-in service, not rebuilt):
// d_2 performs token requests against the request's token endpoint (over OkHttp) with the client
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

public class d_2 {
    /** Receives a token request's outcome: a response, or the error. */
    public interface a_2 {
        void a(g_2 response, b_2 exception);
    }

    private final e_2 clientAuthentication;
    private final OkHttpClient http = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public d_2(e_2 clientAuthentication) {
        this.clientAuthentication = clientAuthentication;
    }

    /** The client authentication for the token endpoint. */
    public e_2 b() throws e_2.a_2 {
        if (clientAuthentication == null) {
            throw new e_2.a_2("No client authentication configured");
        }
        return clientAuthentication;
    }

    /** Sends the token request on a worker thread. */
    public void e(f_2 request, a_2 callback) {
        new Thread(() -> {
            g_2 response = null;
            b_2 error = null;
            try {
                response = exchange(request);
            } catch (b_2 e) {
                error = e;
            }
            g_2 result = response;
            b_2 exception = error;
            mainHandler.post(() -> callback.a(result, exception));
        }).start();
    }

    private g_2 exchange(f_2 request) throws b_2 {
        FormBody.Builder form = new FormBody.Builder()
                .add("grant_type", "authorization_code")
                .add("code", request.e)
                .add("redirect_uri", request.redirectUri);
        if (request.claims != null) {
            form.add("claims", request.claims);
        }
        Request.Builder call = new Request.Builder().url(request.tokenEndpoint).post(form.build());
        try {
            for (Map.Entry<String, String> header : b().a(request.clientId).entrySet()) {
                call.header(header.getKey(), header.getValue());
            }
        } catch (e_2.a_2 e) {
            throw new b_2("invalid_client", e.getMessage());
        }
        try (Response response = http.newCall(call.build()).execute()) {
            JSONObject json = new JSONObject(response.body().string());
            if (!response.isSuccessful()) {
                throw new b_2(json.optString("error", "server_error"), json.optString("error_description", null));
            }
            return new g_2(json.optString("refresh_token", null), json.optString("risk_visitor_id", null));
        } catch (IOException e) {
            throw new b_2("network_error", e.getMessage());
        } catch (JSONException e) {
            throw new b_2("json_deserialization_error", e.getMessage());
        }
    }
}
