/*
 * Checks the query each SakashoRegularRanking call builds: the category, order, paging and target
 * parameters, and how an overload or a null argument changes them.
 */
package jp.obtarel.sakasho.api;

import static org.junit.Assert.assertEquals;

import jp.obtarel.sakasho.ServerCalls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SakashoRegularRankingTest {
    private final ServerCalls calls = new ServerCalls();

    @Test
    public void everyCallReachesTheServerAndComesBack() throws Exception {
        SakashoRegularRanking.getRegularRankingCategories(0, 10, calls, calls);
        assertEquals("GET /v1/regular_ranking_categories?offset=0&amount=10", calls.next());
        SakashoRegularRanking.getRegularRankings("guild_war", SakashoRegularRanking.RankingOrder.TARGET_ID_DESC, 5, 10,
                calls, calls);
        // RankingOrder.TARGET_ID_DESC is sent as order=2, and the overload without an order sends
        // order=0.
        assertEquals("GET /v1/regular_rankings?category_name=guild_war&order=2&offset=5&amount=10", calls.next());
        SakashoRegularRanking.getRegularRankings("guild_war", 5, 10, calls, calls);
        assertEquals("GET /v1/regular_rankings?category_name=guild_war&order=0&offset=5&amount=10", calls.next());
        SakashoRegularRanking.getRegularRankingTopRanks("event", "2026-12", 1, 3, calls, calls);
        // Top ranks take the order as a plain int and page with limit, not offset and amount.
        assertEquals("GET /v1/regular_ranking_top_ranks?category_name=event&category_key=2026-12&order=1&limit=3",
                calls.next());
        SakashoRegularRanking.getRegularRankingRanksAroundTarget("event", "2026-12", 0, 3, 42, calls, calls);
        assertEquals("GET /v1/regular_ranking_ranks_around_target?category_name=event&category_key=2026-12"
                + "&order=0&limit=3&target_id=42", calls.next());
        // A null target id drops the target_id parameter entirely instead of sending an empty
        // value.
        SakashoRegularRanking.getRegularRankingRanksAroundTarget("event", "2026-12", 0, 3, null, calls, calls);
        assertEquals("GET /v1/regular_ranking_ranks_around_target?category_name=event&category_key=2026-12"
                + "&order=0&limit=3", calls.next());
    }
}
