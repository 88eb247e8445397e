// Stand-in for the warning type of the Cardinal 3-D Secure mobile SDK (a payment-authentication
// service's device SDK that can't be had here): one security warning about the device the app runs on.
package cardinalwarning;

public final class CardinalWarning {
    private final String id;
    private final String message;

    public CardinalWarning(String id, String message) {
        this.id = id;
        this.message = message;
    }

    @Override
    public String toString() {
        return id + ": " + message;
    }
}
