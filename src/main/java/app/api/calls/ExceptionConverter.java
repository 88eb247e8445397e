/*
 * Turns a failure Status into the exception a task fails with.
 */
package app.api.calls;

import com.google.android.gms.common.api.Status;

public interface ExceptionConverter {
    Exception toException(Status status);
}
