/*
 * Pending result bound to an ApiClient that cannot make a failed result: createFailedResult always
 * throws UnsupportedOperationException, so any path that needs one ends in that exception.
 */
package api.result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class UnsupportedPendingResult<R extends Result> extends BasePendingResult<R>
{

    public UnsupportedPendingResult(ApiClient googleapiclient)
    {
        super(googleapiclient);
    }

    @Override
    public final R createFailedResult(Status status)
    {
        throw new UnsupportedOperationException("Creating failed results is not supported");
    }

}
