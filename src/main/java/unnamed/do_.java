package unnamed;

import jp.obtarel.sakasho.core.network.SakashoRequest;

/** シリアルコードのリクエスト */
public class do_ {
    private do_() {
    }

    public static void a(final String serialCode, final c callback) {
        SakashoRequest.post("/v1/use_serial_code", callback, "serial_code", serialCode);
    }
}
