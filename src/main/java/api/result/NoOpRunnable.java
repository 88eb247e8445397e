/*
 * Runnable whose run does nothing, exposed as one shared static instance.
 */
package api.result;

public final class NoOpRunnable implements Runnable
{

    public static final NoOpRunnable instance = new NoOpRunnable();

    public final void run()
    {
    }

}
