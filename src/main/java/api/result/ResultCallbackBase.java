/*
 * Routes a finished result to onSuccess or onFailure by its status. After a failure it releases
 * the result if it is Releasable.
 */
package api.result;

import android.util.Log;

import com.google.android.gms.common.api.Status;

public abstract class ResultCallbackBase<R extends Result> implements ResultCallback<R>
{

    public ResultCallbackBase()
    {
    }

    public abstract void onSuccess(R result);

    public abstract void onFailure(Status status);

    @Override
    public final void onResult(R result)
    {
        Status status = result.getStatus();
        if(status.isSuccess())
        {
            // A successful result is not released here; onResult returns right after handing it
            // over.
            onSuccess(result);
            return;
        }
        onFailure(status);
        if(!(result instanceof Releasable))
            return;
        try
        {
            ((Releasable)result).release();
        }
        catch(RuntimeException e)
        {
            // The release error is logged under the ResultCallbacks tag and swallowed, so onResult
            // still returns normally.
            Log.w("ResultCallbacks", (new StringBuilder(18)).append("Unable to release ").append(result).toString(), e);
        }
        return;
    }
}
