/*
 * Static wrappers for repeated achievement requests: reading records, claiming prizes, and
 * claiming prizes together with a save. Each method draws a request id from the core
 * SakashoSystem, pairs a SakashoAPICallContext and an ApiCallback on it, and forwards to
 * RepeatedAchievementRequests. The short claimAchievementPrizesAndSave overload defers to the long
 * one, so only one id is drawn per call.
 */
package jp.obtarel.sakasho.api;

import unnamed.ApiCallback;
import unnamed.RepeatedAchievementRequests;

public class SakashoRepeatedAchievement {

    private SakashoRepeatedAchievement() {
    }

    /**
     * achievementIds is sent as given; a null or empty array is not rejected here.
     */
    public static SakashoAPICallContext getAchievementRecords(
            final String[] achievementIds,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        RepeatedAchievementRequests.getAchievementRecords(achievementIds, callback);
        return apiCallContext;
    }

    /**
     * Same pass-through as getAchievementRecords, with no save involved.
     */
    public static SakashoAPICallContext claimAchievementPrizes(
            final String[] achievementIds,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        RepeatedAchievementRequests.claimAchievementPrizes(achievementIds, callback);
        return apiCallContext;
    }

    /**
     * Delegates with isoMethodCode set to true, so only the long overload can send false.
     */
    public static SakashoAPICallContext claimAchievementPrizesAndSave(
            final String[] achievementIds,
            final String[] saveKeys,
            final String token,
            final boolean force,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError){
        return claimAchievementPrizesAndSave(
                achievementIds, saveKeys, token, force, true, onSuccess, onError);
    }

    /**
     * Here isoMethodCode is a boolean, unlike the String of the same name in
     * SakashoRanking.updateRankingScore.
     */
    public static SakashoAPICallContext claimAchievementPrizesAndSave(
            final String[] achievementIds,
            final String[] saveKeys,
            final String token,
            final boolean force,
            final boolean isoMethodCode,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError){
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);
        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        RepeatedAchievementRequests.claimAchievementPrizesAndSave(achievementIds, saveKeys, token, force, isoMethodCode, callback);
        return apiCallContext;
    }

}
