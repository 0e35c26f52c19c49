/*
 * Sends one serial code to SerialCodeRequests.useSerialCode. It uses a request id from the core
 * SakashoSystem, shared by the returned SakashoAPICallContext and by the ApiCallback built from
 * the two callbacks.
 */
package jp.obtarel.sakasho.api;

import unnamed.ApiCallback;
import unnamed.SerialCodeRequests;

public class SakashoSerialCode {

    private SakashoSerialCode() {
    }

    public static SakashoAPICallContext useSerialCode(
            final String serialCode,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError){
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        SerialCodeRequests.useSerialCode(serialCode, callback);
        return apiCallContext;
    }

}
