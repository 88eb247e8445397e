package api.result;

/** The client that a pending result belongs to. */
public interface ApiClient
{
}
