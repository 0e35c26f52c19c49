package unnamed;

import jp.obtarel.sakasho.core.network.SakashoRequest;

/** チャットのリクエスト */
public class ek {
    private ek() {
    }

    public static void a(final String message, final c callback) {
        SakashoRequest.post("/v1/delete_chat_message", callback, "message", message);
    }

    public static void a(final String channelId, final int ip, final c callback) {
        SakashoRequest.get("/v1/chat_message", callback, "channel_id", channelId, "ip", ip);
    }

    public static void a(final String message, final int ip, final String senderName, final int senderId,
            final int senderIcon, final boolean sendTime, final int sendTimeout, final String password,
            final int retryCount, final c callback) {
        SakashoRequest.post("/v1/save_chat_message", callback, "message", message, "ip", ip,
                "sender_name", senderName, "sender_id", senderId, "sender_icon", senderIcon, "send_time", sendTime,
                "send_timeout", sendTimeout, "password", password, "retry_count", retryCount);
    }
}
