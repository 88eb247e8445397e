/*
 * Immutable bundle that ties a call handler to the request code and API key it is dispatched with.
 */
package app.api.calls;

public final class CallEnvelope {
    public final CallHandler callType;
    public final ApiKey apiKey;
    public final int requestCode;

    public CallEnvelope(CallHandler callType, int requestCode, ApiKey apiKey) {
        this.callType = callType;
        this.requestCode = requestCode;
        this.apiKey = apiKey;
    }
}
