package jp.obtarel.sakasho.api;

import unnamed.c;
import unnamed.ej;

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
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        c callback = new c(onSuccess, onError, requestId);
        // offset and perPage go unchecked, and the three strings may be null. guildName, boardName
        // and threadUid are positional Strings, so order matters.
        ej.a(guildName, boardName, threadUid, offset, perPage, callback);
        return apiCallContext;
    }

}
