/*
 * Checks that each SakashoRanking call sends the expected method, path and query or body, and that
 * its outcome comes back through the callbacks. It also checks that an HTTP error status and an
 * unreachable server both reach the error listener as JSON holding a code and a message.
 */
package jp.obtarel.sakasho.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import jp.obtarel.sakasho.ServerCalls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SakashoRankingTest {
    private final ServerCalls calls = new ServerCalls();

    @Test
    public void everyCallReachesTheServerAndComesBack() throws Exception {
        // Each call returns a handle with a request id; two calls in a row must get different ids.
        int first = SakashoRanking.getRankings(calls, calls).getRequestId();
        assertEquals("GET /v1/rankings", calls.next());
        assertNotEquals(first, SakashoRanking.getRankingRecord(9, calls, calls).getRequestId());
        assertEquals("GET /v1/ranking_record?user_id=9", calls.next());
        SakashoRanking.getRanksAroundSelf(2, SakashoRanking.RankType.FRIEND, 10, 20, calls, calls);
        // RankType.FRIEND is sent as rank_type=1 and RankType.ALL as 0.
        assertEquals("GET /v1/ranks_around_self?ranking=2&rank_type=1&offset=10&amount=20", calls.next());
        SakashoRanking.getTopRanks(2, SakashoRanking.RankType.ALL, 0, 5, calls, calls);
        assertEquals("GET /v1/top_ranks?ranking=2&rank_type=0&offset=0&amount=5", calls.next());
        SakashoRanking.updateRankingScore(2, 1234.5, "sha", calls, calls);
        assertEquals("POST /v1/update_ranking_score {\"ranking\":2,\"score\":1234.5,\"iso_method_code\":\"sha\"}",
                calls.next());
        // Without a method code the overload sends iso_method_code as null. The whole score 99 is
        // written without a fraction, unlike 1234.5 above.
        SakashoRanking.updateRankingScore(2, 99, calls, calls);
        assertEquals("POST /v1/update_ranking_score {\"ranking\":2,\"score\":99,\"iso_method_code\":null}",
                calls.next());
        SakashoRanking.getRankingRecordsByKeys(new String[] {"weekly", "a&b"}, calls, calls);
        // Save keys travel as a JSON array inside the query. The expected text shows the query
        // decoded, so "a&b" stays whole inside the array.
        assertEquals("GET /v1/ranking_records_by_keys?save_keys=[\"weekly\",\"a&b\"]", calls.next());
        SakashoRanking.getMyRanks(new String[] {"weekly"}, calls, calls);
        assertEquals("GET /v1/my_ranks?save_keys=[\"weekly\"]", calls.next());
        SakashoRanking.claimRankingRewards(2, calls, calls);
        assertEquals("POST /v1/claim_ranking_rewards {\"ranking\":2}", calls.next());
    }

    @Test
    public void serverErrorsAndAnUnreachableServerReachOnError() throws Exception {
        // A non-2xx status from the server must reach the error listener with that status as its
        // code.
        ServerCalls.server.status = 503;
        SakashoRanking.getRankings(calls, calls);
        assertTrue(calls.next().startsWith("error {\"code\":503,\"message\":"));

        // Nothing listens on port 1, so the connection fails. The error then has code 0 and the
        // exception's class name at the start of its message.
        SakashoSystem.initialize(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1");
        SakashoRanking.getRankings(calls, calls);
        assertTrue(calls.next().startsWith("error {\"code\":0,\"message\":\"java.net.ConnectException"));
    }
}
