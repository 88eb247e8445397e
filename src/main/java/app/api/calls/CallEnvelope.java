package app.api.calls;

import api.ApiEndpoint;

public final class CallEnvelope {
    public final CallHandler callType;
    public final ApiEndpoint apiKey;
    public final int requestCode;

    public CallEnvelope(CallHandler callType, int requestCode, ApiEndpoint apiKey) {
        this.callType = callType;
        this.requestCode = requestCode;
        this.apiKey = apiKey;
    }
}
