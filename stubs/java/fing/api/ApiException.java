// Stand-in for the network-recognition cloud SDK's ApiException (outside code no registry serves),
// written from its callers in fing/api/ApiClient.java: the error of a call, with the kind of refusal.
package fing.api;

public class ApiException extends Exception {
    public enum Kind { AUTH_ERROR, ACCOUNT_EXPIRED, NETWORK_LIMIT_REACHED, API_ERROR, FAILURE }

    private final Kind kind;

    public ApiException(String message) {
        this(Kind.FAILURE, message);
    }

    public ApiException(Throwable cause) {
        super(cause);
        this.kind = Kind.FAILURE;
    }

    private ApiException(Kind kind, String message) {
        super(message);
        this.kind = kind;
    }

    public static ApiException authError(String message, String detail) {
        return new ApiException(Kind.AUTH_ERROR, message + ": " + detail);
    }

    public static ApiException accountExpired(String message, String detail) {
        return new ApiException(Kind.ACCOUNT_EXPIRED, message + ": " + detail);
    }

    public static ApiException networkLimitReached(String message, String detail) {
        return new ApiException(Kind.NETWORK_LIMIT_REACHED, message + ": " + detail);
    }

    public static ApiException apiError(String message, String detail) {
        return new ApiException(Kind.API_ERROR, message + ": " + detail);
    }

    public Kind getKind() {
        return kind;
    }
}
