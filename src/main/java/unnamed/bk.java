package unnamed;

import jp.obtarel.sakasho.core.network.SakashoRequest;

/** スコアランキングのリクエスト */
public class bk {
    private bk() {
    }

    public static void a(final c callback) {
        SakashoRequest.get("/v1/rankings", callback);
    }

    public static void a(final int userId, final c callback) {
        SakashoRequest.get("/v1/ranking_record", callback, "user_id", userId);
    }

    public static void a(final int ranking, final int rankType, final int offset, final int amount, final c callback) {
        SakashoRequest.get("/v1/ranks_around_self", callback,
                "ranking", ranking, "rank_type", rankType, "offset", offset, "amount", amount);
    }

    public static void b(final int ranking, final int rankType, final int offset, final int amount, final c callback) {
        SakashoRequest.get("/v1/top_ranks", callback,
                "ranking", ranking, "rank_type", rankType, "offset", offset, "amount", amount);
    }

    public static void a(final int ranking, final double score, final String isoMethodCode, final c callback) {
        SakashoRequest.post("/v1/update_ranking_score", callback,
                "ranking", ranking, "score", score, "iso_method_code", isoMethodCode);
    }

    public static void a(final String[] saveKeys, final c callback) {
        SakashoRequest.get("/v1/ranking_records_by_keys", callback, "save_keys", saveKeys);
    }

    public static void b(final String[] saveKeys, final c callback) {
        SakashoRequest.get("/v1/my_ranks", callback, "save_keys", saveKeys);
    }

    public static void b(final int ranking, final c callback) {
        SakashoRequest.post("/v1/claim_ranking_rewards", callback, "ranking", ranking);
    }
}
