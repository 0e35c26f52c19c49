package jp.obtarel.sakasho.api;

/**
 * What each api call returns: the id of the request it made.
 */
public class SakashoAPICallContext {
    private final int requestId;

    public SakashoAPICallContext(final int requestId) {
        this.requestId = requestId;
    }

    public int getRequestId() {
        return requestId;
    }
}
