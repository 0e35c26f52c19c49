/*
 * Hands one serial code to SakashoRequest.post as a single serial_code pair, with the caller's
 * callback.
 */
package unnamed;

import jp.obtarel.sakasho.core.network.SakashoRequest;

/** シリアルコードのリクエスト */
public class SerialCodeRequests {
    private SerialCodeRequests() {
    }

    public static void useSerialCode(final String serialCode, final ApiCallback callback) {
        SakashoRequest.post("/v1/use_serial_code", callback, "serial_code", serialCode);
    }
}
