package app.callback;

// A handler that a HandlerBinding is bound to
public interface BoundHandler
{
}
