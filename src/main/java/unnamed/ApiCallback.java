package unnamed;

import android.util.Log;

import jp.obtarel.sakasho.api.SakashoSystem;

import org.json.JSONException;
import org.json.JSONObject;

/** The callback of one api call: a 2xx answer goes to OnSuccess, anything else to OnError. */
public class ApiCallback implements ResponseCallback {
    private final SakashoSystem.OnSuccess onSuccess;
    private final SakashoSystem.OnError onError;
    private final int requestId;

    public ApiCallback(final SakashoSystem.OnSuccess onSuccess, final SakashoSystem.OnError onError,
            final int requestId) {
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.requestId = requestId;
    }

    @Override
    public void onResponse(final int status, final ResponseHeader[] headers, final ResponseBody body) {
        if (status >= 200 && status < 300) {
            onSuccess.onSuccess(body.toString());
            return;
        }
        Log.w("Sakasho", "request " + requestId + " failed: " + status);
        final JSONObject error = new JSONObject();
        try {
            error.put("code", status);
            error.put("message", body.toString());
        } catch (final JSONException e) {
            // Both values are plain, so put cannot fail.
        }
        onError.onError(error.toString());
    }
}
