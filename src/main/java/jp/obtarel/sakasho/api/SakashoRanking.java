package jp.obtarel.sakasho.api;

import unnamed.bk;
import unnamed.c;

/**
 * スコアランキング
 */
public class SakashoRanking {
    private SakashoRanking() {
    }

    /**
     * These are the values for rankType in getRanksAroundSelf and getTopRanks. They are plain
     * ints, so any other number is passed through unchecked.
     */
    public static class RankType {
        public static final int ALL = 0;
        public static final int FRIEND = 1;
    }

    /**
     * ランキング一覧を取得する
     * @param onSuccess 成功時のコールバック
     * @param onError 失敗時のコールバック
     * @return コンテキスト
     */
    public static SakashoAPICallContext getRankings(
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        c callback = new c(onSuccess, onError, requestId);
        bk.a(callback);
        return apiCallContext;
    }

    public static SakashoAPICallContext getRankingRecord(
            final int userId,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        c callback = new c(onSuccess, onError, requestId);
        bk.a(userId, callback);
        return apiCallContext;
    }

    /**
     * 自分の順位をもとに、ランキングを取得する
     * @param ranking ランキング
     * @param rankType ランキング種別。全体か友達内か
     * @param offset 取得開始位置
     * @param amount 取得数
     * @param onSuccess 成功時のコールバック
     * @param onError 失敗時のコールバック
     * @return コンテキスト
     */
    public static SakashoAPICallContext getRanksAroundSelf(
            final int ranking,
            final int rankType,
            final int offset,
            final int amount,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        c callback = new c(onSuccess, onError, requestId);
        // The arguments are identical to getTopRanks. Only bk.a versus bk.b separates the two
        // requests, so swapping them would still compile.
        bk.a(ranking, rankType, offset, amount, callback);
        return apiCallContext;
    }

    public static SakashoAPICallContext getTopRanks(
            final int ranking,
            final int rankType,
            final int offset,
            final int amount,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        c callback = new c(onSuccess, onError, requestId);
        bk.b(ranking, rankType, offset, amount, callback);
        return apiCallContext;
    }

    /**
     * isoMethodCode may be null, as the shorter overload shows.
     */
    public static SakashoAPICallContext updateRankingScore(
            final int ranking,
            final double score,
            final String isoMethodCode,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        c callback = new c(onSuccess, onError, requestId);
        // score is passed as a double with no rounding or check. NaN or infinity reaches bk.a as
        // given.
        bk.a(ranking, score, isoMethodCode, callback);
        return apiCallContext;
    }

    public static SakashoAPICallContext updateRankingScore(
            final int ranking,
            final double score,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        // This overload is the same request with isoMethodCode set to null.
        return updateRankingScore(ranking, score, null, onSuccess, onError);
    }

    public static SakashoAPICallContext getRankingRecordsByKeys(
            final String[] saveKeys,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        c callback = new c(onSuccess, onError, requestId);
        // bk.a here and bk.b in getMyRanks both take (String[], c). Only the method name picks
        // which request is made.
        bk.a(saveKeys, callback);
        return apiCallContext;
    }

    public static SakashoAPICallContext getMyRanks(
            final String[] saveKeys,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        c callback = new c(onSuccess, onError, requestId);
        bk.b(saveKeys, callback);
        return apiCallContext;
    }

    public static SakashoAPICallContext claimRankingRewards(
            final int ranking,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        c callback = new c(onSuccess, onError, requestId);
        // bk.b is picked by (int, c). The five-argument bk.b in getTopRanks shares the name, so
        // argument types decide the target.
        bk.b(ranking, callback);
        return apiCallContext;
    }
}
