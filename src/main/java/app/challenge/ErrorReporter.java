package app.challenge;

import java.util.ArrayList;
import java.util.List;

/** The outcome of checking a challenge message: valid or not, and the fields that are missing or invalid. */
public final class ErrorReporter {

    private boolean valid = true;
    private final List<String> missingFields = new ArrayList<>();
    private final List<String> invalidFields = new ArrayList<>();

    /** A required field is missing; the message stays valid only if {@code valid} says so. */
    public void addFieldError(boolean valid, String field) {
        this.valid = this.valid && valid;
        missingFields.add(field);
    }

    /** A field is there but its value is not allowed. */
    public void addInvalidField(String field) {
        report(false, field);
    }

    /** A field's value is not allowed; the message stays valid only if {@code valid} says so. */
    public void report(boolean valid, String field) {
        this.valid = this.valid && valid;
        invalidFields.add(field);
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public List<String> getMissingFields() {
        return missingFields;
    }

    public List<String> getInvalidFields() {
        return invalidFields;
    }
}
