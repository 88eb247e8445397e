package api;

import com.google.android.gms.common.api.Status;

/** A failed API call, with the status the service gave. */
public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.E0() + ": " + (status.statusMessage != null ? status.statusMessage : ""));
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
