package common;

/** The service that creates the delegates can't be reached. */
public final class ServiceNotAvailableException extends Exception {
    public final int errorCode;

    public ServiceNotAvailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
