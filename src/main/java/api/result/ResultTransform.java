/*
 * Maps a result R to a follow-up PendingResult of S through chain; translateStatus passes a status
 * through unchanged unless it is overridden.
 */
package api.result;

import com.google.android.gms.common.api.Status;

public abstract class ResultTransform<R extends Result, S extends Result>
{

    public ResultTransform()
    {
    }

    public Status translateStatus(Status status)
    {
        return status;
    }

    public abstract PendingResult<S> chain(R result);
}
