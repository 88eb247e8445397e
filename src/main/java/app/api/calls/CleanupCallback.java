package app.api.calls;

/** Work to run when what it guards is no longer needed. */
public abstract class CleanupCallback {

    public abstract void onCleanup();
}
