package jp.obtarel.sakasho.core.delegate;

import java.io.IOException;

import unnamed.ErrorCallbacks;
import unnamed.ResponseBody;
import unnamed.ResponseCallback;
import unnamed.ResponseHeader;

/** Hands what a request brought back on to its callback. */
public class CookedResponseDelegate {
    private final ResponseCallback callback;

    public CookedResponseDelegate(final ResponseCallback callback) {
        this.callback = callback;
    }

    public void onResponse(final int status, final ResponseHeader[] headers, final ResponseBody body) {
        callback.onResponse(status, headers, body);
    }

    /** The server could not be reached, or the exchange broke off. */
    public void onFailure(final IOException e) {
        ErrorCallbacks.notifyErrorMessage(callback, e.toString());
    }
}
