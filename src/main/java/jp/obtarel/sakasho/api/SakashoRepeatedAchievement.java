package jp.obtarel.sakasho.api;

import unnamed.be;
import unnamed.c;

public class SakashoRepeatedAchievement {

    private SakashoRepeatedAchievement() {
    }

    public static SakashoAPICallContext getAchievementRecords(
            final String[] achievementIds,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        c callback = new c(onSuccess, onError, requestId);
        // be.a and be.b in claimAchievementPrizes both take (String[], c). Only the method name
        // decides whether records are read or prizes claimed.
        be.a(achievementIds, callback);
        return apiCallContext;
    }

    public static SakashoAPICallContext claimAchievementPrizes(
            final String[] achievementIds,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        c callback = new c(onSuccess, onError, requestId);
        be.b(achievementIds, callback);
        return apiCallContext;
    }

    public static SakashoAPICallContext claimAchievementPrizesAndSave(
            final String[] achievementIds,
            final String[] saveKeys,
            final String token,
            final boolean force,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError){
        // The shorter overload always passes true for isoMethodCode.
        return claimAchievementPrizesAndSave(
                achievementIds, saveKeys, token, force, true, onSuccess, onError);
    }

    /**
     * isoMethodCode is a boolean here, unlike the String of the same name in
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
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);
        c callback = new c(onSuccess, onError, requestId);
        // achievementIds, saveKeys and token are passed without null checks.
        be.a(achievementIds, saveKeys, token, force, isoMethodCode, callback);
        return apiCallContext;
    }

}
