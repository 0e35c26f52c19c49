package jp.obtarel.sakasho.api;

import unnamed.ErrorCallbacks;
import unnamed.ErrorType;
import unnamed.bp;
import unnamed.c;

/**
 * Static-only raid boss requests. Every method draws a new request id and builds the callback with
 * that same id. It then returns a context carrying it.
 */
public class SakashoRaidboss {

    private SakashoRaidboss() {
    }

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
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);
        c callback = new c(onSuccess, onError, requestId);
        // effectData is the only argument checked for null. A null value ends the call with
        // INVALID_PARAMETER, and bp.a is never reached. saveKeys, saveValues and saveToken go through
        // unchecked.
        if (effectData == null) {
            ErrorCallbacks.notifyError(callback, ErrorType.INVALID_PARAMETER, null);
            return apiCallContext;
        }
        // The effect data is unpacked into effect id, number of times and duration in seconds.
        // bp.a only ever sees these three values, not the object itself.
        bp.a(raidbossId, quantity, lotteryId,
                effectData.getEffectId(),
                effectData.getNumberOfTimes(),
                effectData.getDurationSeconds(),
                saveKeys, saveValues, saveToken, force, callback);
        return apiCallContext;
    }

    public static SakashoAPICallContext encounterRaidboss(
            final String saveToken,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);
        c callback = new c(onSuccess, onError, requestId);
        // bp.a has many overloads. This one is picked by (String, c), so changing an argument type
        // could silently route the request to another overload.
        bp.a(saveToken, callback);
        return apiCallContext;
    }

    public static SakashoAPICallContext getMyRaidbossCounts(
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);
        c callback = new c(onSuccess, onError, requestId);
        bp.a(callback);
        return apiCallContext;
    }

    public static SakashoAPICallContext getMyRaidbosses(
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);
        c callback = new c(onSuccess, onError, requestId);
        bp.b(callback);
        return apiCallContext;
    }

    public static SakashoAPICallContext setRaidbossRewardsReceivedAndSave(
            final int raidbossId,
            final String[] saveKeys,
            final String saveToken,
            final boolean force,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);
        c callback = new c(onSuccess, onError, requestId);
        // Only saveKeys is passed here, with no saveValues, unlike attackRaidbossAndSave.
        bp.a(raidbossId, saveKeys, saveToken, force, callback);
        return apiCallContext;
    }

    public static SakashoAPICallContext getRaidboss(
            final int raidbossId,
            final int lotteryId,
            final String[] saveKeys,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);
        c callback = new c(onSuccess, onError, requestId);
        bp.a(
                raidbossId,
                lotteryId,
                saveKeys,
                callback);
        return apiCallContext;
    }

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
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);
        c callback = new c(onSuccess, onError, requestId);
        // maxSaveRetry and maxSaltLength are not range-checked. Zero or negative values reach bp.a
        // as given.
        bp.a(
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
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);
        c callback = new c(onSuccess, onError, requestId);
        // raidbossIds is not checked. Null or an empty array reaches bp.a unchanged.
        bp.a(raidbossIds, callback);
        return apiCallContext;
    }

    public static SakashoAPICallContext joinRaidboss(
            final int raidbossId,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {
        int requestId = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext apiCallContext = new SakashoAPICallContext(requestId);
        c callback = new c(onSuccess, onError, requestId);
        // bp.a is picked here by (int, c). Dropping or adding an int would still compile against
        // another bp.a overload.
        bp.a(raidbossId, callback);
        return apiCallContext;
    }

}
