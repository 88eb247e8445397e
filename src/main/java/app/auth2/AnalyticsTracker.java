/*
 * Contract for reporting a tracking action with string key-value parameters.
 */
package app.auth2;

import java.util.HashMap;

public interface AnalyticsTracker
{
  public abstract void trackEventWithParam(String trackingAction, HashMap<String, String> data);
}
