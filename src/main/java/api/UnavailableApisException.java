package api;

import com.google.android.gms.common.ConnectionResult;

import java.util.Map;

/** Some of the APIs asked for are not available; holds each API's connection result. */
public class UnavailableApisException extends Exception {
    public final Map<?, ConnectionResult> results;

    public UnavailableApisException(Map<?, ConnectionResult> results) {
        this.results = results;
    }

    @Override
    public String getMessage() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?, ConnectionResult> entry : results.entrySet()) {
            if (sb.length() > 0) {
                sb.append("; ");
            }
            sb.append(entry.getKey()).append(": ").append(entry.getValue().K0() ? "available" : "unavailable " + entry.getValue().D0());
        }
        return sb.toString();
    }
}
