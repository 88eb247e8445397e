// Stand-in for PayPal's Magnes device-data SDK (a risk/fraud service that can't be had here): what collect() gives.
package magnes;

public final class CollectedData {
    private final String clientMetadataId;

    CollectedData(String clientMetadataId) {
        this.clientMetadataId = clientMetadataId;
    }

    public String getClientMetadataId() {
        return clientMetadataId;
    }
}
