package unnamed;

/** Errors the library finds itself; each code is the status its error response carries. */
public enum ErrorType {
    INVALID_PARAMETER(1001, "Invalid parameter"),
    JSON_ERROR(1002, "JSON error"),
    NATIVE_ERROR(1003, "Native library error"),
    NG_WORD_FOUND(1004, "NG word found"),
    NG_WORD_VALIDATION_FAILED(1005, "NG word validation failed");

    public final int code;
    public final String message;

    ErrorType(final int code, final String message) {
        this.code = code;
        this.message = message;
    }
}
