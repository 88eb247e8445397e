// Stand-in for PayPal's Magnes device-data SDK (a risk/fraud service that can't be had here): its environments.
package magnes;

public enum PayPalEnvironment {
    LIVE,
    SANDBOX
}
