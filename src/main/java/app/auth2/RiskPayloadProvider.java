/*
 * Contract for supplying a risk payload string on demand.
 */
package app.auth2;

public interface RiskPayloadProvider
{
  public abstract String getRiskPayload();
}
