/*
 * Builds the calls for achievement records and prize claims from ID arrays, each array passed
 * whole as one value to SakashoRequest, with no stored state.
 */
package unnamed;

import jp.obtarel.sakasho.core.network.SakashoRequest;

/** 繰り返しアチーブメントのリクエスト */
public class RepeatedAchievementRequests {
    private RepeatedAchievementRequests() {
    }

    public static void getAchievementRecords(final String[] achievementIds, final ApiCallback callback) {
        SakashoRequest.get("/v1/achievement_records", callback, "achievement_ids", achievementIds);
    }

    public static void claimAchievementPrizes(final String[] achievementIds, final ApiCallback callback) {
        SakashoRequest.post("/v1/claim_achievement_prizes", callback, "achievement_ids", achievementIds);
    }

    /**
     * One POST that claims and saves together; isoMethodCode is a boolean here and is sent under
     * iso_method_code after token and force.
     */
    public static void claimAchievementPrizesAndSave(final String[] achievementIds, final String[] saveKeys,
            final String token, final boolean force, final boolean isoMethodCode, final ApiCallback callback) {
        SakashoRequest.post("/v1/claim_achievement_prizes_and_save", callback,
                "achievement_ids", achievementIds, "save_keys", saveKeys, "token", token, "force", force,
                "iso_method_code", isoMethodCode);
    }
}
