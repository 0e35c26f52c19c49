/*
 * Builds the chat message calls: deleting and saving a message by POST and reading a channel's
 * message by GET, each through SakashoRequest with name/value pairs.
 */
package unnamed;

import jp.obtarel.sakasho.core.network.SakashoRequest;

/** チャットのリクエスト */
public class StrawChatRequests {
    private StrawChatRequests() {
    }

    public static void deleteChatMessage(final String message, final ApiCallback callback) {
        SakashoRequest.post("/v1/delete_chat_message", callback, "message", message);
    }

    public static void getChatMessage(final String channelId, final int ip, final ApiCallback callback) {
        SakashoRequest.get("/v1/chat_message", callback, "channel_id", channelId, "ip", ip);
    }

    /**
     * Sends all nine arguments as pairs in parameter order; sendTime is a boolean, and
     * sendTimeout, password and retryCount travel as ordinary request values.
     */
    public static void saveChatMessage(final String message, final int ip, final String senderName, final int senderId,
            final int senderIcon, final boolean sendTime, final int sendTimeout, final String password,
            final int retryCount, final ApiCallback callback) {
        SakashoRequest.post("/v1/save_chat_message", callback, "message", message, "ip", ip,
                "sender_name", senderName, "sender_id", senderId, "sender_icon", senderIcon, "send_time", sendTime,
                "send_timeout", sendTimeout, "password", password, "retry_count", retryCount);
    }
}
