/*
 * Fetches one guild board thread by forwarding the guild, board and thread identifiers plus offset
 * and per_page paging to SakashoRequest.get as name/value pairs.
 */
package unnamed;

import jp.obtarel.sakasho.core.network.SakashoRequest;

/** ギルド掲示板のリクエスト */
public class StrawBbsRequests {
    private StrawBbsRequests() {
    }

    public static void getGuildThread(final String guildName, final String boardName, final String threadUid,
            final int offset, final int perPage, final ApiCallback callback) {
        SakashoRequest.get("/v1/guild_thread", callback, "guild_name", guildName, "board_name", boardName,
                "thread_uid", threadUid, "offset", offset, "per_page", perPage);
    }
}
