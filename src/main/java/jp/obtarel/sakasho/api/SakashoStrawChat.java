/*
 * Static wrappers for chat requests: deleting a message, reading messages for a channel, and
 * saving a message with sender details. Each method draws a request id from the core
 * SakashoSystem, builds a SakashoAPICallContext and an ApiCallback on it, and forwards to
 * StrawChatRequests without checking any argument.
 */
package jp.obtarel.sakasho.api;

import unnamed.ApiCallback;
import unnamed.StrawChatRequests;

/**
 * SakashoChat
 */
public class SakashoStrawChat {

    private SakashoStrawChat(){
    }

    /**
     * Chatのメッセージを削除する
     * @param message 対象メッセージ
     * @param onSuccess 成功時のコールバック
     * @param onError 失敗時のコールバック
     * @return コンテキスト
     */
    public static SakashoAPICallContext deleteChatMessage(
            final String message,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError
    ){
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        // The message string itself is passed, not an id.
        StrawChatRequests.deleteChatMessage(message, callback);
        return apiCallContext;
    }

    /**
     * Chatのメッセージを取得する
     * @param channelId チャンネルのID
     * @param ip 取得条件
     * @param onSuccess 成功時のコールバック
     * @param onError 失敗時のコールバック
     * @return コンテキスト
     */
    public static SakashoAPICallContext getChatMessage(
            final String channelId,
            final int ip,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError
    ){
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        // ip is an int passed as given next to the channel id.
        StrawChatRequests.getChatMessage(channelId, ip, callback);
        return apiCallContext;
    }

    /**
     * Nine values go out by position: message, ip, sender name, id and icon, the sendTime flag,
     * sendTimeout, password and retryCount. senderId and senderIcon are adjacent ints, so swapping
     * them would not be caught by the compiler.
     */
    public static SakashoAPICallContext saveChatMessage(
            final String message,
            final int ip,
            final String senderName,
            final int senderId,
            final int senderIcon,
            final boolean sendTime,
            final int sendTimeout,
            final String password,
            final int retryCount,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError){
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        StrawChatRequests.saveChatMessage(message, ip, senderName, senderId, senderIcon, sendTime, sendTimeout, password, retryCount, callback);
        return apiCallContext;
    }

}
