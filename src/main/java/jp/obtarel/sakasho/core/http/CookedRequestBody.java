package jp.obtarel.sakasho.core.http;

/** JSON text sent as a request's body. */
public class CookedRequestBody {
    private final String json;

    public CookedRequestBody(final String json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json;
    }
}
