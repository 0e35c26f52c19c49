/*
 * Builds the shared resource and message calls: creating and searching resources, posting and
 * listing messages of a type, and looking resources up by IDs, player IDs or unique keys. Each
 * method hands SakashoRequest a path, the callback and ordered name/value pairs, stores nothing
 * and returns at once.
 */
package unnamed;

import jp.obtarel.sakasho.core.network.SakashoRequest;

/** 共有リソースとメッセージのリクエスト */
public class SharedResourceRequests {
    private SharedResourceRequests() {
    }

    public static void createResource(final int type, final String resourceValue, final int limit,
            final ApiCallback callback) {
        SakashoRequest.post("/v1/create_resource", callback,
                "type", type, "resource_value", resourceValue, "limit", limit);
    }

    public static void sendMessage(final int type, final String body, final ApiCallback callback) {
        SakashoRequest.post("/v1/send_message", callback, "type", type, "body", body);
    }

    /**
     * Lists the messages of one type, paged by start and limit, with the order passed as an int
     * code.
     */
    public static void getMessages(final int type, final int start, final int limit, final int order,
            final ApiCallback callback) {
        SakashoRequest.get("/v1/messages", callback,
                "type", type, "start", start, "limit", limit, "order", order);
    }

    /**
     * Takes the search fields type, resource_value and search_op as separate arguments, followed
     * by the same start, limit and order paging as getMessages.
     */
    public static void searchResources(final int type, final String resourceValue, final int searchOp, final int start,
            final int limit, final int order, final ApiCallback callback) {
        SakashoRequest.get("/v1/search_resources", callback, "type", type, "resource_value", resourceValue,
                "search_op", searchOp, "start", start, "limit", limit, "order", order);
    }

    /**
     * The int array goes as one value under resource_ids; getResourcesByPlayerIds sends its array
     * the same way under player_ids.
     */
    public static void getResourcesByIds(final int[] resourceIds, final ApiCallback callback) {
        SakashoRequest.get("/v1/resources_by_ids", callback, "resource_ids", resourceIds);
    }

    public static void getResourcesByPlayerIds(final int[] playerIds, final ApiCallback callback) {
        SakashoRequest.get("/v1/resources_by_player_ids", callback, "player_ids", playerIds);
    }

    public static void createResourceWithUniqueKey(final int type, final String resourceValue, final String uniqueKey,
            final int limit, final ApiCallback callback) {
        SakashoRequest.post("/v1/create_resource_with_unique_key", callback,
                "type", type, "resource_value", resourceValue, "unique_key", uniqueKey, "limit", limit);
    }

    public static void getResourcesByUniqueKeys(final int type, final String[] uniqueKeys, final ApiCallback callback) {
        SakashoRequest.get("/v1/resources_by_unique_keys", callback, "type", type, "unique_keys", uniqueKeys);
    }

    /**
     * Posts the message together with a save, adding save_keys, save_token and force after the
     * message pairs.
     */
    public static void sendMessageAndSave(final int type, final String body, final String[] saveKeys,
            final String saveToken, final boolean force, final ApiCallback callback) {
        SakashoRequest.post("/v1/send_message_and_save", callback,
                "type", type, "body", body, "save_keys", saveKeys, "save_token", saveToken, "force", force);
    }
}
