package app.challenge;

/** Presence checks of the challenge message fields. */
public final class StringHelper {

    private StringHelper() {
    }

    /** A field that is there and not empty. */
    public static boolean hasValue(String value) {
        return value != null && !value.isEmpty();
    }

    /** A text shown to the cardholder: there and not only blanks. */
    public static boolean hasText(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /** A field of a fixed length. */
    public static boolean hasLength(String value, int length) {
        return value != null && value.length() == length;
    }
}
