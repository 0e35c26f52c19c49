package jp.obtarel.sakasho.api;

/**
 * The effect used in an attack on a raid boss, built by the game.
 */
public class SakashoRaidbossEffectData {
    private final int effectId;
    private final int numberOfTimes;
    private final int durationSeconds;

    public SakashoRaidbossEffectData(final int effectId, final int numberOfTimes, final int durationSeconds) {
        this.effectId = effectId;
        this.numberOfTimes = numberOfTimes;
        this.durationSeconds = durationSeconds;
    }

    public int getEffectId() {
        return effectId;
    }

    public int getNumberOfTimes() {
        return numberOfTimes;
    }

    public int getDurationSeconds() {
        return durationSeconds;
    }
}
