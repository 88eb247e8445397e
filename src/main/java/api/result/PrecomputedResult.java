/*
 * Pending result wrapped around a Result that already exists. When the base class asks for a
 * failed result, it gets that stored result back whatever status is passed.
 */
package api.result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PrecomputedResult<R extends Result> extends BasePendingResult<R>
{

    public final Result result;

    public PrecomputedResult(ApiClient googleapiclient, Result result1)
    {
        super(googleapiclient);
        result = result1;
    }

    @Override
    public final R createFailedResult(Status status)
    {
        return (R) result;
    }

}
