package jp.obtarel.sakasho.api;

import unnamed.bl;
import unnamed.c;

public class SakashoRegularRanking {
    private SakashoRegularRanking(){
    }

    /**
     * These are the values for the order argument. They are plain ints and not validated here.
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
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        c callback = new c(onSuccess, onError, requestId);
        // offset and amount go to bl.a unchecked. Negative or zero values are passed as given.
        bl.a(offset, amount, callback);
        return apiCallContext;
    }

    public static SakashoAPICallContext getRegularRankings(
            final String categoryName,
            final int order,
            final int offset,
            final int amount,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError){
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        c callback = new c(onSuccess, onError, requestId);
        bl.a(categoryName, order, offset, amount, callback);
        return apiCallContext;
    }

    public static SakashoAPICallContext getRegularRankings(
            final String categoryName,
            final int offset,
            final int amount,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError){
        // The 0 passed here is RankingOrder.NONE, so results are requested with no ordering.
        return getRegularRankings(categoryName, 0, offset, amount, onSuccess, onError);
    }

    public static SakashoAPICallContext getRegularRankingTopRanks(
            final String categoryName,
            final String categoryKey,
            final int order,
            final int limit,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError){
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        c callback = new c(onSuccess, onError, requestId);
        bl.a(categoryName, categoryKey, order, limit, callback);
        return apiCallContext;
    }

    /**
     * targetId is a boxed Integer, so null is accepted and handed to bl.a unchanged. Unboxing, if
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
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        c callback = new c(onSuccess, onError, requestId);
        bl.a(categoryName, categoryKey, order, limit,
                targetId, callback);
        return apiCallContext;
    }
}
