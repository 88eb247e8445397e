/*
 * Single-method callback that is given a finished result of type R.
 */
package api.result;

public interface ResultCallback<R extends Result>
{
    public abstract void onResult(R result);
}
