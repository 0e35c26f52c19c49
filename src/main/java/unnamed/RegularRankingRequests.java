/*
 * Builds the regular ranking calls; each passes a path, the callback and name/value pairs to
 * SakashoRequest.get and keeps no state.
 */
package unnamed;

import jp.obtarel.sakasho.core.network.SakashoRequest;

/** 定期ランキングのリクエスト */
public class RegularRankingRequests {
    private RegularRankingRequests() {
    }

    public static void getRegularRankingCategories(final int offset, final int amount, final ApiCallback callback) {
        SakashoRequest.get("/v1/regular_ranking_categories", callback, "offset", offset, "amount", amount);
    }

    /**
     * Pages rankings within one category by offset and amount, while the two methods below take a
     * category key and a limit instead.
     */
    public static void getRegularRankings(final String categoryName, final int order, final int offset,
            final int amount, final ApiCallback callback) {
        SakashoRequest.get("/v1/regular_rankings", callback,
                "category_name", categoryName, "order", order, "offset", offset, "amount", amount);
    }

    public static void getRegularRankingTopRanks(final String categoryName, final String categoryKey, final int order,
            final int limit, final ApiCallback callback) {
        SakashoRequest.get("/v1/regular_ranking_top_ranks", callback,
                "category_name", categoryName, "category_key", categoryKey, "order", order, "limit", limit);
    }

    /**
     * Sends the pairs of getRegularRankingTopRanks plus target_id; targetId is the only boxed
     * parameter in the class, so a null can be passed through as the value.
     */
    public static void getRegularRankingRanksAroundTarget(final String categoryName, final String categoryKey,
            final int order, final int limit, final Integer targetId, final ApiCallback callback) {
        SakashoRequest.get("/v1/regular_ranking_ranks_around_target", callback,
                "category_name", categoryName, "category_key", categoryKey, "order", order, "limit", limit,
                "target_id", targetId);
    }
}
