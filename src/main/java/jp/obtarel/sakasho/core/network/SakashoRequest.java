/*
 * Builds HTTP requests to the game server and runs each one on its own thread. get and post turn
 * alternating name/value arguments into a query string or a JSON body, with wrap turning arrays
 * into JSON arrays. send hands the filled request to exchange, and the status, headers and body
 * reach the CookedResponseDelegate on that background thread. The caller's thread never receives
 * the answer.
 */
package jp.obtarel.sakasho.core.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import jp.obtarel.sakasho.core.SakashoSystem;
import jp.obtarel.sakasho.core.delegate.CookedResponseDelegate;
import jp.obtarel.sakasho.core.http.CookedRequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorCallbacks;
import unnamed.ResponseBody;
import unnamed.ResponseCallback;
import unnamed.ResponseHeader;

/** ゲームサーバーへのリクエスト */
public class SakashoRequest {
    /** The path below the server's base URL, with its query string. */
    public String path;
    /** 0 GET, 1 POST */
    public int method;
    /** JSON sent with a POST. */
    public CookedRequestBody body;

    /** Sends this request on a background thread; the delegate gets the answer there. */
    public void send(final CookedResponseDelegate delegate) {
        // The URL is fixed here, on the caller's thread, from the base URL that initialize stored.
        final String url = SakashoSystem.getServerUrl() + path;
        new Thread(new Runnable() {
            @Override
            public void run() {
                exchange(url, delegate);
            }
        }, "SakashoRequest").start();
    }

    private void exchange(final String url, final CookedResponseDelegate delegate) {
        try {
            final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Any method value other than 1 is sent as GET.
            connection.setRequestMethod(method == 1 ? "POST" : "GET");
            // Only post sets a body, so a GET never writes one.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                final OutputStream out = connection.getOutputStream();
                out.write(body.toString().getBytes("UTF-8"));
                out.close();
            }
            final int status = connection.getResponseCode();
            // From status 400 up, the body comes from the error stream, which may be null; the
            // loop then reads nothing and the body is empty text.
            final InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            final ByteArrayOutputStream text = new ByteArrayOutputStream();
            final byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) > 0;) {
                text.write(buffer, 0, n);
            }
            final List<ResponseHeader> headers = new ArrayList<ResponseHeader>();
            for (final Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                for (final String value : field.getValue()) {
                    // getHeaderFields lists the status line under a null key, and that entry is
                    // left out.
                    if (field.getKey() != null) {
                        headers.add(new ResponseHeader(field.getKey(), value));
                    }
                }
            }
            connection.disconnect();
            delegate.onResponse(status, headers.toArray(new ResponseHeader[0]),
                    ResponseBody.fromString(text.toString("UTF-8")));
        } catch (final IOException e) {
            // An IOException from connecting, writing or reading goes to onFailure, which reports
            // status 0 with the exception's text.
            delegate.onFailure(e);
        }
    }

    /** Sends a GET of aPath, the name/value pairs in its query string; a null value is left out. */
    public static void get(final String aPath, final ResponseCallback callback, final Object... aQuery) {
        final StringBuilder url = new StringBuilder(aPath);
        try {
            // Arguments come in pairs: the even index is the name and the odd index the value. For
            // example, get("/v1/raidboss", cb, "raidboss_id", 5, "save_keys", new String[] {"a"})
            // gives /v1/raidboss?raidboss_id=5&save_keys=%5B%22a%22%5D.
            for (int i = 0; i < aQuery.length; i += 2) {
                if (aQuery[i + 1] != null) {
                    // The first pair added gets '?' because the builder still holds only aPath,
                    // and later pairs get '&'. Names are appended as given; only values are
                    // URL-encoded.
                    url.append(url.length() == aPath.length() ? '?' : '&').append(aQuery[i]).append('=')
                            .append(URLEncoder.encode(String.valueOf(wrap(aQuery[i + 1])), "UTF-8"));
                }
            }
        } catch (final UnsupportedEncodingException e) {
            // UTF-8 is a standard Java charset, so this branch reports status 0 with "System
            // error" and sends nothing.
            ErrorCallbacks.notifyErrorMessage(callback, "System error");
            return;
        }
        final SakashoRequest sakashoRequest = new SakashoRequest();
        sakashoRequest.path = url.toString();
        sakashoRequest.send(new CookedResponseDelegate(callback));
    }

    /** Sends a POST of aPath, the name/value pairs as its JSON body. */
    public static void post(final String aPath, final ResponseCallback callback, final Object... aValues) {
        final JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < aValues.length; i += 2) {
                // A null value still goes in, as JSON null, whereas get drops the pair.
                json.put((String) aValues[i], wrap(aValues[i + 1]));
            }
        } catch (final JSONException e) {
            ErrorCallbacks.notifyErrorMessage(callback, "System error");
            return;
        }
        final SakashoRequest sakashoRequest = new SakashoRequest();
        sakashoRequest.path = aPath;
        sakashoRequest.method = 1;
        sakashoRequest.body = new CookedRequestBody(json.toString());
        sakashoRequest.send(new CookedResponseDelegate(callback));
    }

    /** An array becomes a JSON array, null JSON's null. */
    private static Object wrap(final Object value) {
        // String[] and int[] become JSON arrays; every other value, such as Integer, Boolean or
        // String, passes through as it is.
        if (value instanceof String[]) {
            return new JSONArray(Arrays.asList((String[]) value));
        } else if (value instanceof int[]) {
            final JSONArray array = new JSONArray();
            for (final int element : (int[]) value) {
                array.put(element);
            }
            return array;
        }
        return value == null ? JSONObject.NULL : value;
    }
}
