package jp.obtarel.sakasho.api;

import android.content.Context;

/**
 * The library's start call and the callbacks every api call takes.
 */
public class SakashoSystem {

    private SakashoSystem() {
    }

    /**
     * Receives the response body as JSON text.
     */
    public interface OnSuccess {
        void onSuccess(String result);
    }

    /**
     * Receives the error as JSON text: {"code":..., "message":...}.
     */
    public interface OnError {
        void onError(String error);
    }

    /**
     * Must run before any request.
     * @param context アプリケーションのContext
     * @param serverUrl ゲームサーバーのベースURL
     */
    public static void initialize(final Context context, final String serverUrl) {
        jp.obtarel.sakasho.core.SakashoSystem.initialize(context, serverUrl);
    }
}
