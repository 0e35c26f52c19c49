package jp.obtarel.sakasho.api;

import unnamed.c;
import unnamed.do_;

public class SakashoSerialCode {

    private SakashoSerialCode() {
    }

    public static SakashoAPICallContext useSerialCode(
            final String serialCode,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError){
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        c callback = new c(onSuccess, onError, requestId);
        // serialCode is passed as given, with no null, empty or trimming check here.
        do_.a(serialCode, callback);
        return apiCallContext;
    }

}
