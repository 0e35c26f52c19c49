package unnamed;

/** What a request brought back: status, headers and body. */
public interface ResponseCallback {
    void onResponse(int status, ResponseHeader[] headers, ResponseBody body);
}
