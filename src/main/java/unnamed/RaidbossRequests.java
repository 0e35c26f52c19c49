/*
 * Each method maps one raid-boss action to one game-server endpoint under /v1, with GET for reads
 * and POST for changes, and passes its arguments to SakashoRequest as name/value pairs. The answer
 * goes to the given ApiCallback: a 2xx status goes to OnSuccess, and anything else goes to OnError
 * as {"code","message"} JSON, including status 0 when the server cannot be reached.
 */
package unnamed;

import jp.obtarel.sakasho.core.network.SakashoRequest;

/** レイドボスのリクエスト */
public class RaidbossRequests {
    private RaidbossRequests() {
    }

    public static void attackRaidbossAndSave(final int raidbossId, final int quantity, final int lotteryId,
            final int effectId, final int numberOfTimes, final int durationSeconds, final String[] saveKeys,
            final String[] saveValues, final String saveToken, final boolean force, final ApiCallback callback) {
        // String arrays become JSON arrays and force becomes a JSON boolean; a null saveToken or a
        // null array is sent as JSON null.
        SakashoRequest.post("/v1/attack_raidboss_and_save", callback,
                "raidboss_id", raidbossId, "quantity", quantity, "lottery_id", lotteryId, "effect_id", effectId,
                "number_of_times", numberOfTimes, "duration_seconds", durationSeconds, "save_keys", saveKeys,
                "save_values", saveValues, "save_token", saveToken, "force", force);
    }

    public static void encounterRaidboss(final String saveToken, final ApiCallback callback) {
        SakashoRequest.post("/v1/encounter_raidboss", callback, "save_token", saveToken);
    }

    public static void getMyRaidbossCounts(final ApiCallback callback) {
        SakashoRequest.get("/v1/my_raidboss_counts", callback);
    }

    public static void getMyRaidbosses(final ApiCallback callback) {
        SakashoRequest.get("/v1/my_raidbosses", callback);
    }

    public static void setRaidbossRewardsReceivedAndSave(final int raidbossId, final String[] saveKeys,
            final String saveToken, final boolean force, final ApiCallback callback) {
        SakashoRequest.post("/v1/set_raidboss_rewards_received_and_save", callback,
                "raidboss_id", raidbossId, "save_keys", saveKeys, "save_token", saveToken, "force", force);
    }

    public static void getRaidboss(final int raidbossId, final int lotteryId, final String[] saveKeys,
            final ApiCallback callback) {
        // In a query, the array is sent as URL-encoded JSON array text. A null saveKeys is left
        // out of the query, while the int values are always sent.
        SakashoRequest.get("/v1/raidboss", callback,
                "raidboss_id", raidbossId, "lottery_id", lotteryId, "save_keys", saveKeys);
    }

    public static void requestRaidbossHelp(final int raidbossId, final int quantity, final int lotteryId,
            final String[] saveKeys, final String saveToken, final int maxSaveRetry, final int maxSaltLength,
            final ApiCallback callback) {
        SakashoRequest.post("/v1/request_raidboss_help", callback,
                "raidboss_id", raidbossId, "quantity", quantity, "lottery_id", lotteryId, "save_keys", saveKeys,
                "save_token", saveToken, "max_save_retry", maxSaveRetry, "max_salt_length", maxSaltLength);
    }

    public static void getRaidbosses(final int[] raidbossIds, final ApiCallback callback) {
        // The ids go as one value; for example, {3, 7} is sent as raidboss_ids=%5B3%2C7%5D.
        SakashoRequest.get("/v1/raidbosses", callback, "raidboss_ids", raidbossIds);
    }

    public static void joinRaidboss(final int raidbossId, final ApiCallback callback) {
        SakashoRequest.post("/v1/join_raidboss", callback, "raidboss_id", raidbossId);
    }
}
