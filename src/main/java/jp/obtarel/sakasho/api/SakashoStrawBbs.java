/*
 * Fetches one guild thread by guild, board and thread uid, with an offset and a page size. The
 * call goes to StrawBbsRequests under a request id from the core SakashoSystem, which the returned
 * SakashoAPICallContext and the ApiCallback share. None of the five arguments is checked.
 */
package jp.obtarel.sakasho.api;

import unnamed.ApiCallback;
import unnamed.StrawBbsRequests;

/**
 * SakashoStraw掲示板
 */
public class SakashoStrawBbs {

    private SakashoStrawBbs() {
    }

    public static SakashoAPICallContext getGuildThread(
            final String guildName,
            final String boardName,
            final String threadUid,
            final int offset,
            final int perPage,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        StrawBbsRequests.getGuildThread(guildName, boardName, threadUid, offset, perPage, callback);
        return apiCallContext;
    }

}
