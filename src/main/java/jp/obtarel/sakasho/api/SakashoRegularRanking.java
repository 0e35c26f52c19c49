/*
 * Static wrappers for regular ranking requests: listing categories, listing rankings in a
 * category, and fetching top ranks or ranks around a target within a category and key. Each method
 * draws a request id from the core SakashoSystem, builds a SakashoAPICallContext and an
 * ApiCallback on that id, and passes its arguments unchanged to RegularRankingRequests.
 * RankingOrder names the int values for the order arguments.
 */
package jp.obtarel.sakasho.api;

import unnamed.ApiCallback;
import unnamed.RegularRankingRequests;

public class SakashoRegularRanking {
    private SakashoRegularRanking(){
    }

    /**
     * No method here checks that order is one of these three values. The 0 of NONE is also what
     * the short getRegularRankings overload sends.
     */
    public static class RankingOrder {
        /** 指定なし */
        public static final int NONE = 0;
        /** 対象者IDの順に昇順 */
        public static final int TARGET_ID_ASC = 1;
        /** 対象者IDの順に降順 */
        public static final int TARGET_ID_DESC = 2;
    }

    public static SakashoAPICallContext getRegularRankingCategories(
            final int offset,
            final int amount,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError){
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        // offset and amount are sent unchecked. Negative or zero values are passed as given.
        RegularRankingRequests.getRegularRankingCategories(offset, amount, callback);
        return apiCallContext;
    }

    /**
     * Arguments go through in this order: category name, order, offset, amount.
     */
    public static SakashoAPICallContext getRegularRankings(
            final String categoryName,
            final int order,
            final int offset,
            final int amount,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError){
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        RegularRankingRequests.getRegularRankings(categoryName, order, offset, amount, callback);
        return apiCallContext;
    }

    /**
     * Delegates with order 0, which is RankingOrder.NONE. For example, getRegularRankings(name,
     * 10, 20, ...) sends (name, 0, 10, 20).
     */
    public static SakashoAPICallContext getRegularRankings(
            final String categoryName,
            final int offset,
            final int amount,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError){
        return getRegularRankings(categoryName, 0, offset, amount, onSuccess, onError);
    }

    /**
     * Uses a single limit instead of an offset and an amount, and adds a categoryKey next to the
     * category name.
     */
    public static SakashoAPICallContext getRegularRankingTopRanks(
            final String categoryName,
            final String categoryKey,
            final int order,
            final int limit,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError){
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        RegularRankingRequests.getRegularRankingTopRanks(categoryName, categoryKey, order, limit, callback);
        return apiCallContext;
    }

    /**
     * targetId is a boxed Integer, so null is accepted and sent unchanged. Unboxing, if
     * any, happens past this point.
     */
    public static SakashoAPICallContext getRegularRankingRanksAroundTarget(
            final String categoryName,
            final String categoryKey,
            final int order,
            final int limit,
            final Integer targetId,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError
    ){
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        RegularRankingRequests.getRegularRankingRanksAroundTarget(categoryName, categoryKey, order, limit,
                targetId, callback);
        return apiCallContext;
    }
}
