package unnamed;

import jp.obtarel.sakasho.core.network.SakashoRequest;

/** 繰り返しアチーブメントのリクエスト */
public class be {
    private be() {
    }

    public static void a(final String[] achievementIds, final c callback) {
        SakashoRequest.get("/v1/achievement_records", callback, "achievement_ids", achievementIds);
    }

    public static void b(final String[] achievementIds, final c callback) {
        SakashoRequest.post("/v1/claim_achievement_prizes", callback, "achievement_ids", achievementIds);
    }

    public static void a(final String[] achievementIds, final String[] saveKeys, final String token,
            final boolean force, final boolean isoMethodCode, final c callback) {
        SakashoRequest.post("/v1/claim_achievement_prizes_and_save", callback,
                "achievement_ids", achievementIds, "save_keys", saveKeys, "token", token, "force", force,
                "iso_method_code", isoMethodCode);
    }
}
