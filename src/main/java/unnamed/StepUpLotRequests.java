/*
 * Builds the step-up lot calls: listing records, reading one lot's detail paged by progress
 * number, and buying a lot. Each method only forwards a path, the callback and name/value pairs to
 * SakashoRequest.
 */
package unnamed;

import jp.obtarel.sakasho.core.network.SakashoRequest;

/** ステップアップ抽選のリクエスト */
public class StepUpLotRequests {
    private StepUpLotRequests() {
    }

    public static void getStepUpLotRecords(final ApiCallback callback) {
        SakashoRequest.get("/v1/step_up_lot_records", callback);
    }

    public static void getStepUpLotDetail(final String stepUpLotId, final int progressNumOffset,
            final int progressNumLimit, final ApiCallback callback) {
        SakashoRequest.get("/v1/step_up_lot_detail", callback, "step_up_lot_id", stepUpLotId,
                "progress_num_offset", progressNumOffset, "progress_num_limit", progressNumLimit);
    }

    /**
     * transactionJSONStr is passed as a plain string value under transaction_json_str, not split
     * into separate pairs.
     */
    public static void purchase(final String stepUpLotId, final String transactionJSONStr, final ApiCallback callback) {
        SakashoRequest.post("/v1/purchase_step_up_lot", callback,
                "step_up_lot_id", stepUpLotId, "transaction_json_str", transactionJSONStr);
    }
}
