/*
 * Contract for attaching a bound handler and for resetting that binding.
 */
package app.callback;

public interface HandlerBinding
{
  public abstract void setHandler(BoundHandler handler);
  
  public abstract void reset();
}
