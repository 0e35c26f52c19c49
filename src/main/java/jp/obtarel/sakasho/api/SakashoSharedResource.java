/*
 * Static wrappers for shared resources and messages: creating resources, with or without a unique
 * key, looking them up by id, player id, unique key or search criteria, and sending or reading
 * typed messages, with or without a save. Each method draws a request id from the core
 * SakashoSystem, wraps it in a SakashoAPICallContext, builds an ApiCallback on the same id,
 * forwards to SharedResourceRequests and returns the context. searchResources alone checks an
 * argument. SearchOp and SearchOrder name the int codes for comparison and order.
 */
package jp.obtarel.sakasho.api;

import unnamed.ApiCallback;
import unnamed.ErrorCallbacks;
import unnamed.ErrorType;
import unnamed.SharedResourceRequests;

public class SakashoSharedResource {
    private SakashoSharedResource() {
    }

    /**
     * The codes are declared out of numeric order. EQUAL is 0 and FORWARD_MATCH is 1, then LESS
     * through GREATER_OR_EQUAL run from 2 to 5.
     */
    public static class SearchOp {
        public static final int FORWARD_MATCH = 1;
        public static final int EQUAL = 0;
        public static final int LESS = 2;
        public static final int LESS_OR_EQUAL = 3;
        public static final int GREATER = 4;
        public static final int GREATER_OR_EQUAL = 5;
    }

    /**
     * Values for the order argument of getMessages and searchResources. Neither method checks
     * them.
     */
    public static class SearchOrder {
        public static final int NONE = 0;
        public static final int ASC = 1;
        public static final int DESC = 2;
    }

    /**
     * type, resourceValue and limit pass through unchecked.
     */
    public static SakashoAPICallContext createResource(
            final int type,
            final String resourceValue,
            final int limit,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError
    ){
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        SharedResourceRequests.createResource(type, resourceValue, limit, callback);
        return apiCallContext;
    }

    /**
     * Sends with no save; sendMessageAndSave adds save keys, a token and a force flag.
     */
    public static SakashoAPICallContext sendMessage(
            final int type,
            final String body,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError
    ) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        SharedResourceRequests.sendMessage(type, body, callback);
        return apiCallContext;
    }

    /**
     * start, limit and order are sent as given. order uses the SearchOrder codes, for example 2
     * for DESC.
     */
    public static SakashoAPICallContext getMessages(
            final int type,
            final int start,
            final int limit,
            final int order,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError
    ) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);

        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        SharedResourceRequests.getMessages(type, start, limit, order, callback);
        return apiCallContext;
    }

    public static SakashoAPICallContext searchResources(
            final SakashoSharedResourceSearchCriteria searchCriteria,
            final int start,
            final int limit,
            final int order,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError
    ){
        // The id is drawn before the null check, so a rejected search still uses up an id.
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);
        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        // searchCriteria is the only argument checked. A null value ends the call with
        // INVALID_PARAMETER, and no request is sent.
        if(searchCriteria == null){
            ErrorCallbacks.notifyError(callback, ErrorType.INVALID_PARAMETER, null);
            return apiCallContext;
        }
        // The criteria is unpacked into type, value and search op. The request never carries the
        // object itself.
        SharedResourceRequests.searchResources(
                searchCriteria.getType(),
                searchCriteria.getResourceValue(),
                searchCriteria.getSearchOp(),
                start, limit, order, callback);

        return apiCallContext;
    }

    /**
     * resourceIds is sent unchecked; a null or empty array is passed as given.
     */
    public static SakashoAPICallContext getResourcesByIds(
            final int[] resourceIds,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError
    ){
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);
        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);

        SharedResourceRequests.getResourcesByIds(resourceIds, callback);
        return apiCallContext;
    }

    /**
     * playerIds is sent unchecked, the same way as resourceIds in getResourcesByIds.
     */
    public static SakashoAPICallContext getResourcesByPlayerIds(
            final int[] playerIds,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError
    ){
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);
        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        SharedResourceRequests.getResourcesByPlayerIds(playerIds, callback);
        return apiCallContext;
    }

    /**
     * uniqueKey goes between resourceValue and limit. Nothing here checks it for null or for
     * duplicates.
     */
    public static SakashoAPICallContext createResourceWithUniqueKey(
            final int type,
            final String resourceValue,
            final String uniqueKey,
            final int limit,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError
    ){
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);
        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        SharedResourceRequests.createResourceWithUniqueKey(type, resourceValue, uniqueKey, limit, callback);
        return apiCallContext;
    }

    /**
     * type is sent next to the uniqueKeys array, and neither is checked.
     */
    public static SakashoAPICallContext getResourcesByUniqueKeys(
            final int type,
            final String[] uniqueKeys,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError
    ){
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);
        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        SharedResourceRequests.getResourcesByUniqueKeys(type, uniqueKeys, callback);
        return apiCallContext;
    }

    /**
     * Takes the same type and body as sendMessage, plus save keys, a token and a force flag, sent
     * in that order.
     */
    public static SakashoAPICallContext sendMessageAndSave(
            final int type,
            final String body,
            final String[] saveKeys,
            final String saveToken,
            final boolean force,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError
    ){
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);
        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        SharedResourceRequests.sendMessageAndSave(type, body, saveKeys, saveToken, force, callback);
        return apiCallContext;
    }

}
