/*
 * Builds the ranking calls. Each static method hands SakashoRequest.get or SakashoRequest.post an
 * endpoint path, the caller's ApiCallback and its arguments as alternating name/value pairs, then
 * returns at once without storing anything. Any answer goes to that callback, so the methods share
 * no state and can be called in any order.
 */
package unnamed;

import jp.obtarel.sakasho.core.network.SakashoRequest;

/** スコアランキングのリクエスト */
public class RankingRequests {
    /**
     * Private, so the class is reached only through its static methods.
     */
    private RankingRequests() {
    }

    public static void getRankings(final ApiCallback callback) {
        SakashoRequest.get("/v1/rankings", callback);
    }

    public static void getRankingRecord(final int userId, final ApiCallback callback) {
        SakashoRequest.get("/v1/ranking_record", callback, "user_id", userId);
    }

    /**
     * Sends the same four pairs in the same order as getTopRanks; only the path differs.
     */
    public static void getRanksAroundSelf(final int ranking, final int rankType, final int offset, final int amount,
            final ApiCallback callback) {
        SakashoRequest.get("/v1/ranks_around_self", callback,
                "ranking", ranking, "rank_type", rankType, "offset", offset, "amount", amount);
    }

    public static void getTopRanks(final int ranking, final int rankType, final int offset, final int amount,
            final ApiCallback callback) {
        SakashoRequest.get("/v1/top_ranks", callback,
                "ranking", ranking, "rank_type", rankType, "offset", offset, "amount", amount);
    }

    public static void updateRankingScore(final int ranking, final double score, final String isoMethodCode,
            final ApiCallback callback) {
        SakashoRequest.post("/v1/update_ranking_score", callback,
                "ranking", ranking, "score", score, "iso_method_code", isoMethodCode);
    }

    /**
     * The whole key array goes as one value under save_keys, not as one pair per key, and
     * getMyRanks sends its array the same way.
     */
    public static void getRankingRecordsByKeys(final String[] saveKeys, final ApiCallback callback) {
        SakashoRequest.get("/v1/ranking_records_by_keys", callback, "save_keys", saveKeys);
    }

    public static void getMyRanks(final String[] saveKeys, final ApiCallback callback) {
        SakashoRequest.get("/v1/my_ranks", callback, "save_keys", saveKeys);
    }

    public static void claimRankingRewards(final int ranking, final ApiCallback callback) {
        SakashoRequest.post("/v1/claim_ranking_rewards", callback, "ranking", ranking);
    }
}
