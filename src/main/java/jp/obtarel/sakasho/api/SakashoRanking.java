/*
 * Static wrappers for score ranking requests: listing rankings, reading records by user or by save
 * keys, fetching top ranks or ranks around the caller, posting a score and claiming rewards. Each
 * method draws a request id from the core SakashoSystem, wraps it in a SakashoAPICallContext,
 * builds an ApiCallback from the two callbacks and that id, and calls the matching RankingRequests
 * method with its arguments unchanged. Results reach the caller only through onSuccess or onError.
 * The returned context is built from the id alone.
 */
package jp.obtarel.sakasho.api;

import unnamed.ApiCallback;
import unnamed.RankingRequests;

/**
 * スコアランキング
 */
public class SakashoRanking {
    private SakashoRanking() {
    }

    /**
     * Values for the rankType argument of getRanksAroundSelf and getTopRanks. Neither method
     * checks that rankType is one of them.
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
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        RankingRequests.getRankings(callback);
        return apiCallContext;
    }

    /**
     * Looks up one user by numeric id. Zero and negative ids are not rejected here.
     */
    public static SakashoAPICallContext getRankingRecord(
            final int userId,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        RankingRequests.getRankingRecord(userId, callback);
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
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        RankingRequests.getRanksAroundSelf(ranking, rankType, offset, amount, callback);
        return apiCallContext;
    }

    /**
     * Takes the same arguments as getRanksAroundSelf, in the same order, and only the
     * RankingRequests method differs. offset and amount are sent unchecked.
     */
    public static SakashoAPICallContext getTopRanks(
            final int ranking,
            final int rankType,
            final int offset,
            final int amount,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        RankingRequests.getTopRanks(ranking, rankType, offset, amount, callback);
        return apiCallContext;
    }

    /**
     * isoMethodCode may be null, and the four-argument overload below always passes null.
     */
    public static SakashoAPICallContext updateRankingScore(
            final int ranking,
            final double score,
            final String isoMethodCode,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        // score is passed as a double with no rounding or check. NaN or infinity is sent as
        // given.
        RankingRequests.updateRankingScore(ranking, score, isoMethodCode, callback);
        return apiCallContext;
    }

    /**
     * Delegates with a null isoMethodCode. Both overloads therefore share one request path and
     * draw exactly one id per call.
     */
    public static SakashoAPICallContext updateRankingScore(
            final int ranking,
            final double score,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        return updateRankingScore(ranking, score, null, onSuccess, onError);
    }

    /**
     * Takes only a saveKeys array. A null or empty array is sent as given.
     */
    public static SakashoAPICallContext getRankingRecordsByKeys(
            final String[] saveKeys,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        RankingRequests.getRankingRecordsByKeys(saveKeys, callback);
        return apiCallContext;
    }

    /**
     * Same shape as getRankingRecordsByKeys; only the RankingRequests method differs.
     */
    public static SakashoAPICallContext getMyRanks(
            final String[] saveKeys,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        RankingRequests.getMyRanks(saveKeys, callback);
        return apiCallContext;
    }

    /**
     * Takes only the ranking number. Nothing here chooses which rewards are claimed.
     */
    public static SakashoAPICallContext claimRankingRewards(
            final int ranking,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        RankingRequests.claimRankingRewards(ranking, callback);
        return apiCallContext;
    }
}
