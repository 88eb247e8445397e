package api.result;

import com.google.android.gms.common.api.Status;

/** A result that arrives later: its callback and status listeners are called once it is set. */
public abstract class PendingResult<R extends Result>
{

    public interface StatusListener
    {
        void onComplete(Status status);
    }

    public abstract void setResultCallback(ResultCallback<? super R> callback);

    public abstract void addStatusListener(StatusListener listener);
}
