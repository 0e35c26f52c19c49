/*
 * Process-wide state that initialize sets and that requests and push handling read: the
 * application context, the server's base URL, and a counter for request ids. initialize must run
 * before any request, because SakashoRequest.send reads the URL when it builds each request's
 * address.
 */
package jp.obtarel.sakasho.core;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

/** ライブラリ全体の状態 */
public class SakashoSystem {
    private static final String TAG = "SakashoSystem";

    private static final AtomicInteger lastRequestId = new AtomicInteger();
    private static Context context;
    private static String serverUrl;

    private SakashoSystem() {
    }

    public static void initialize(final Context aContext, final String aServerUrl) {
        context = aContext.getApplicationContext();
        serverUrl = aServerUrl;
    }

    /** 新しいリクエストIDを返します. */
    public static int nextRequestId() {
        // The first id is 1, and the atomic increment keeps ids distinct across threads.
        return lastRequestId.incrementAndGet();
    }

    /** ネイティブライブラリを読み込めなかった. */
    public static void onLibraryLoadFailed() {
        Log.e(TAG, "native library sakasho could not be loaded");
    }

    public static Context getContext() {
        return context;
    }

    public static String getServerUrl() {
        return serverUrl;
    }
}
