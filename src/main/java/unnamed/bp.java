package unnamed;

import jp.obtarel.sakasho.core.network.SakashoRequest;

/** レイドボスのリクエスト */
public class bp {
    private bp() {
    }

    public static void a(final int raidbossId, final int quantity, final int lotteryId, final int effectId,
            final int numberOfTimes, final int durationSeconds, final String[] saveKeys, final String[] saveValues,
            final String saveToken, final boolean force, final c callback) {
        SakashoRequest.post("/v1/attack_raidboss_and_save", callback,
                "raidboss_id", raidbossId, "quantity", quantity, "lottery_id", lotteryId, "effect_id", effectId,
                "number_of_times", numberOfTimes, "duration_seconds", durationSeconds, "save_keys", saveKeys,
                "save_values", saveValues, "save_token", saveToken, "force", force);
    }

    public static void a(final String saveToken, final c callback) {
        SakashoRequest.post("/v1/encounter_raidboss", callback, "save_token", saveToken);
    }

    public static void a(final c callback) {
        SakashoRequest.get("/v1/my_raidboss_counts", callback);
    }

    public static void b(final c callback) {
        SakashoRequest.get("/v1/my_raidbosses", callback);
    }

    public static void a(final int raidbossId, final String[] saveKeys, final String saveToken, final boolean force,
            final c callback) {
        SakashoRequest.post("/v1/set_raidboss_rewards_received_and_save", callback,
                "raidboss_id", raidbossId, "save_keys", saveKeys, "save_token", saveToken, "force", force);
    }

    public static void a(final int raidbossId, final int lotteryId, final String[] saveKeys, final c callback) {
        SakashoRequest.get("/v1/raidboss", callback,
                "raidboss_id", raidbossId, "lottery_id", lotteryId, "save_keys", saveKeys);
    }

    public static void a(final int raidbossId, final int quantity, final int lotteryId, final String[] saveKeys,
            final String saveToken, final int maxSaveRetry, final int maxSaltLength, final c callback) {
        SakashoRequest.post("/v1/request_raidboss_help", callback,
                "raidboss_id", raidbossId, "quantity", quantity, "lottery_id", lotteryId, "save_keys", saveKeys,
                "save_token", saveToken, "max_save_retry", maxSaveRetry, "max_salt_length", maxSaltLength);
    }

    public static void a(final int[] raidbossIds, final c callback) {
        SakashoRequest.get("/v1/raidbosses", callback, "raidboss_ids", raidbossIds);
    }

    public static void a(final int raidbossId, final c callback) {
        SakashoRequest.post("/v1/join_raidboss", callback, "raidboss_id", raidbossId);
    }
}
