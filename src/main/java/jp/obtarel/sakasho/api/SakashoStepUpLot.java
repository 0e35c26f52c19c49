/*
 * Static wrappers for step-up lot requests: listing records, reading one lot's detail over a range
 * of progress numbers, and purchasing. Each method draws a request id from the core SakashoSystem,
 * builds a SakashoAPICallContext and an ApiCallback on that id, forwards to StepUpLotRequests and
 * returns the context. No argument is checked before forwarding.
 */
package jp.obtarel.sakasho.api;

import unnamed.ApiCallback;
import unnamed.StepUpLotRequests;

public class SakashoStepUpLot {
    private SakashoStepUpLot(){}

    /**
     * Takes no filter; only the callback is sent.
     */
    public static SakashoAPICallContext getStepUpLotRecords(
        final SakashoSystem.OnSuccess onSuccess,
        final SakashoSystem.OnError onError){
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        StepUpLotRequests.getStepUpLotRecords(callback);
        return apiCallContext;
    }

    /**
     * A null stepUpLotId is not rejected here.
     */
    public static SakashoAPICallContext getStepUpLotDetail(
            final String stepUpLotId,
            final int progressNumOffset,
            final int progressNumLimit,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError){
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        // progressNumOffset and progressNumLimit are not range-checked before the request.
        StepUpLotRequests.getStepUpLotDetail(stepUpLotId, progressNumOffset, progressNumLimit, callback);
        return apiCallContext;
    }

    /**
     * stepUpLotId and transactionJSONStr are both Strings, so swapping them would not be caught by
     * the compiler.
     */
    public static SakashoAPICallContext purchase(
            final String stepUpLotId,
            final String transactionJSONStr,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError){
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        // transactionJSONStr is not parsed here. Malformed JSON is not caught before the request, and
        // both Strings are passed positionally, so their order matters.
        StepUpLotRequests.purchase(stepUpLotId, transactionJSONStr, callback);
        return apiCallContext;
    }
}
