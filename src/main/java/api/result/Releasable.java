package api.result;

/** A result that holds resources to be released once it has been used. */
public interface Releasable
{
    void release();
}
