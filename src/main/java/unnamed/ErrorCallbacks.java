package unnamed;

/** Hands an error to a callback as an error response: its status and a message as the body. */
public class ErrorCallbacks {
    private ErrorCallbacks() {
    }

    /** The message is the type's, followed by aAddMessage when that is given. */
    public static void notifyError(final ResponseCallback callback, final ErrorType type, final String aAddMessage) {
        final String message = aAddMessage == null ? type.message : type.message + ": " + aAddMessage;
        callback.onResponse(type.code, new ResponseHeader[0], ResponseBody.fromString(message));
    }

    /** An error of no ErrorType, as when the server cannot be reached: status 0. */
    public static void notifyErrorMessage(final ResponseCallback callback, final String message) {
        callback.onResponse(0, new ResponseHeader[0], ResponseBody.fromString(message));
    }
}
