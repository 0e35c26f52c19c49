/*
 * Checks that the repeated-achievement calls send the achievement ids as a JSON array: in the
 * query for the GET and in the body for the POSTs. It also checks how the two save overloads fill
 * force and iso_method_code.
 */
package jp.obtarel.sakasho.api;

import static org.junit.Assert.assertEquals;

import jp.obtarel.sakasho.ServerCalls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SakashoRepeatedAchievementTest {
    private final ServerCalls calls = new ServerCalls();

    @Test
    public void everyCallReachesTheServerAndComesBack() throws Exception {
        String[] ids = {"login_7", "boss_10"};
        SakashoRepeatedAchievement.getAchievementRecords(ids, calls, calls);
        assertEquals("GET /v1/achievement_records?achievement_ids=[\"login_7\",\"boss_10\"]", calls.next());
        SakashoRepeatedAchievement.claimAchievementPrizes(ids, calls, calls);
        assertEquals("POST /v1/claim_achievement_prizes {\"achievement_ids\":[\"login_7\",\"boss_10\"]}", calls.next());
        // The shorter overload sends force false and iso_method_code true; the longer one passes
        // both values straight through.
        SakashoRepeatedAchievement.claimAchievementPrizesAndSave(ids, new String[] {"gems"}, "t1", false, calls, calls);
        assertEquals("POST /v1/claim_achievement_prizes_and_save {\"achievement_ids\":[\"login_7\",\"boss_10\"],"
                + "\"save_keys\":[\"gems\"],\"token\":\"t1\",\"force\":false,\"iso_method_code\":true}", calls.next());
        SakashoRepeatedAchievement.claimAchievementPrizesAndSave(ids, new String[] {"gems"}, "t1", true, false,
                calls, calls);
        assertEquals("POST /v1/claim_achievement_prizes_and_save {\"achievement_ids\":[\"login_7\",\"boss_10\"],"
                + "\"save_keys\":[\"gems\"],\"token\":\"t1\",\"force\":true,\"iso_method_code\":false}", calls.next());
    }
}
