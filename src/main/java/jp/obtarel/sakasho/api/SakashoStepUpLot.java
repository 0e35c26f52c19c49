package jp.obtarel.sakasho.api;

import unnamed.c;
import unnamed.ct;

public class SakashoStepUpLot {
    private SakashoStepUpLot(){}

    public static SakashoAPICallContext getStepUpLotRecords(
        final SakashoSystem.OnSuccess onSuccess,
        final SakashoSystem.OnError onError){
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        c callback = new c(onSuccess, onError, requestId);
        // The callback is the only argument, so every record is requested with no paging.
        ct.a(callback);
        return apiCallContext;
    }

    public static SakashoAPICallContext getStepUpLotDetail(
            final String stepUpLotId,
            final int progressNumOffset,
            final int progressNumLimit,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError){
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        c callback = new c(onSuccess, onError, requestId);
        // progressNumOffset and progressNumLimit are not range-checked before ct.a.
        ct.a(stepUpLotId, progressNumOffset, progressNumLimit, callback);
        return apiCallContext;
    }

    public static SakashoAPICallContext purchase(
            final String stepUpLotId,
            final String transactionJSONStr,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError){
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        c callback = new c(onSuccess, onError, requestId);
        // transactionJSONStr is not parsed here. Malformed JSON is not caught before ct.a, and
        // both Strings are passed positionally, so their order matters.
        ct.a(stepUpLotId, transactionJSONStr, callback);
        return apiCallContext;
    }
}
