/*
 * Groups the API call that registers a listener, the call run to unregister it, and a Runnable
 * stored as unregister, as one entry kept per listener key.
 */
package app.api.calls;

public final class RegistrationHolder {

    public final FeatureCheckedCall apiCall;
    public final ListenerRegistrationCallBase listenerRegistration;
    public final Runnable unregister;

    public RegistrationHolder(FeatureCheckedCall callCall, ListenerRegistrationCallBase registrationCall, Runnable unregisterRunner) {
        this.apiCall = callCall;
        this.listenerRegistration = registrationCall;
        this.unregister = unregisterRunner;
    }

}
