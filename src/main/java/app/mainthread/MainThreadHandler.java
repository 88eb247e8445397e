/*
 * Gives callers on any thread a single shared Handler whose messages and runnables run on the main
 * thread.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Looper;

// Lazily created singleton handler bound to the main looper
public class MainThreadHandler
        extends Handler
{
  
  public static volatile MainThreadHandler instance = null;
  
  public MainThreadHandler()
  {
    super(Looper.getMainLooper());
  }
  
  public static MainThreadHandler getInstance()
  {
    // The volatile field lets this unlocked check see a fully built instance, and the second check
    // inside the lock stops two threads from both creating one.
    if (instance == null) {
      synchronized (MainThreadHandler.class)
      {
        if (instance == null) {
          instance = new MainThreadHandler();
        }
      }
    }
    return instance;
  }
}
