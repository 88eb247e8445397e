package common;

import com.google.android.gms.common.api.Status;

import api.StatusException;

/** Turns a failed status into the exception a task fails with. */
public final class StatusExceptions {

    private StatusExceptions() {
    }

    public static StatusException fromStatus(Status status) {
        return new StatusException(status);
    }
}
