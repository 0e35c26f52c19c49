/*
 * Static wrappers for raid boss requests: encountering and joining, attacking with effect data and
 * saving, asking for help, reading one boss, several bosses, or the player's own bosses and
 * counts, and marking rewards received with a save. Each method draws a request id from the core
 * SakashoSystem, builds a SakashoAPICallContext and an ApiCallback on that same id, calls the
 * matching RaidbossRequests method and returns the context. attackRaidbossAndSave alone checks an
 * argument before sending. The save variants pass their save keys, save token and force flag
 * through unchanged.
 */
package jp.obtarel.sakasho.api;

import unnamed.ApiCallback;
import unnamed.ErrorCallbacks;
import unnamed.ErrorType;
import unnamed.RaidbossRequests;

public class SakashoRaidboss {

    private SakashoRaidboss() {
    }

    /**
     * saveKeys and saveValues are separate arrays, and nothing here compares their lengths before
     * both are sent.
     */
    public static SakashoAPICallContext attackRaidbossAndSave(
            final int raidbossId,
            final int quantity,
            final int lotteryId,
            final SakashoRaidbossEffectData effectData,
            final String[] saveKeys,
            final String[] saveValues,
            final String saveToken,
            final boolean force,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        // The id is drawn before the null check. A rejected call still uses up an id, and the
        // returned context carries it.
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);
        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        // effectData is the only argument checked for null. A null value ends the call with
        // INVALID_PARAMETER, and no request is sent. saveKeys, saveValues and saveToken go through
        // unchecked.
        if (effectData == null) {
            ErrorCallbacks.notifyError(callback, ErrorType.INVALID_PARAMETER, null);
            return apiCallContext;
        }
        // The effect data is unpacked into effect id, number of times and duration in seconds.
        // The request only ever carries these three values, not the object itself.
        RaidbossRequests.attackRaidbossAndSave(raidbossId, quantity, lotteryId,
                effectData.getEffectId(),
                effectData.getNumberOfTimes(),
                effectData.getDurationSeconds(),
                saveKeys, saveValues, saveToken, force, callback);
        return apiCallContext;
    }

    /**
     * Takes only a save token, which is not checked for null here.
     */
    public static SakashoAPICallContext encounterRaidboss(
            final String saveToken,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);
        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        RaidbossRequests.encounterRaidboss(saveToken, callback);
        return apiCallContext;
    }

    /**
     * No argument selects whose bosses are counted; the request carries only the callback.
     */
    public static SakashoAPICallContext getMyRaidbossCounts(
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);
        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        RaidbossRequests.getMyRaidbossCounts(callback);
        return apiCallContext;
    }

    /**
     * Like getMyRaidbossCounts, this sends nothing but the callback.
     */
    public static SakashoAPICallContext getMyRaidbosses(
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);
        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        RaidbossRequests.getMyRaidbosses(callback);
        return apiCallContext;
    }

    /**
     * Unlike attackRaidbossAndSave, this passes only save keys, with no values array, next to the
     * token and the force flag.
     */
    public static SakashoAPICallContext setRaidbossRewardsReceivedAndSave(
            final int raidbossId,
            final String[] saveKeys,
            final String saveToken,
            final boolean force,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);
        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        RaidbossRequests.setRaidbossRewardsReceivedAndSave(raidbossId, saveKeys, saveToken, force, callback);
        return apiCallContext;
    }

    /**
     * The boss id, lottery id and saveKeys go through in that order, and none of them is checked.
     */
    public static SakashoAPICallContext getRaidboss(
            final int raidbossId,
            final int lotteryId,
            final String[] saveKeys,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);
        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        RaidbossRequests.getRaidboss(
                raidbossId,
                lotteryId,
                saveKeys,
                callback);
        return apiCallContext;
    }

    /**
     * Uses the same boss id, quantity and lottery id as attackRaidbossAndSave, but takes no effect
     * data or save values. The retry and salt limits are sent after the token.
     */
    public static SakashoAPICallContext requestRaidbossHelp(
            final int raidbossId,
            final int quantity,
            final int lotteryId,
            final String[] saveKeys,
            final String saveToken,
            final int maxSaveRetry,
            final int maxSaltLength,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);
        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        // maxSaveRetry and maxSaltLength are not range-checked. Zero or negative values are sent
        // as given.
        RaidbossRequests.requestRaidbossHelp(
                raidbossId,
                quantity,
                lotteryId,
                saveKeys,
                saveToken,
                maxSaveRetry,
                maxSaltLength,
                callback);
        return apiCallContext;
    }

    public static SakashoAPICallContext getRaidbosses(
            final int[] raidbossIds,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);
        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        // raidbossIds is not checked. Null or an empty array is sent unchanged.
        RaidbossRequests.getRaidbosses(raidbossIds, callback);
        return apiCallContext;
    }

    /**
     * Only the boss id is sent; no save token or save keys are involved.
     */
    public static SakashoAPICallContext joinRaidboss(
            final int raidbossId,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);
        ApiCallback callback = new ApiCallback(onSuccess, onError, requestId);
        RaidbossRequests.joinRaidboss(raidbossId, callback);
        return apiCallContext;
    }

}
