package unnamed;

import jp.obtarel.sakasho.core.network.SakashoRequest;

/** 定期ランキングのリクエスト */
public class bl {
    private bl() {
    }

    public static void a(final int offset, final int amount, final c callback) {
        SakashoRequest.get("/v1/regular_ranking_categories", callback, "offset", offset, "amount", amount);
    }

    public static void a(final String categoryName, final int order, final int offset, final int amount,
            final c callback) {
        SakashoRequest.get("/v1/regular_rankings", callback,
                "category_name", categoryName, "order", order, "offset", offset, "amount", amount);
    }

    public static void a(final String categoryName, final String categoryKey, final int order, final int limit,
            final c callback) {
        SakashoRequest.get("/v1/regular_ranking_top_ranks", callback,
                "category_name", categoryName, "category_key", categoryKey, "order", order, "limit", limit);
    }

    public static void a(final String categoryName, final String categoryKey, final int order, final int limit,
            final Integer targetId, final c callback) {
        SakashoRequest.get("/v1/regular_ranking_ranks_around_target", callback,
                "category_name", categoryName, "category_key", categoryKey, "order", order, "limit", limit,
                "target_id", targetId);
    }
}
