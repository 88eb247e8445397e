package constants;

/** Default values of the 3-D Secure challenge messages. */
public final class DefaultValues {

    /** challengeNoEntry of a 2.2.0 challenge request that carries no entry of the cardholder. */
    public static final char[] CHALLENGE_NO_ENTRY = {'Y'};

    private DefaultValues() {
    }
}
