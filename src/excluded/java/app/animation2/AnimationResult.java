/*
 * Immutable pair of the final animation snapshot and the reason it ended; toString lists the
 * reason before the state.
 */
package app.animation2;

public final class AnimationResult {
    public final AnimationSnapshot endState;
    public final SortDirection endReason;

    public AnimationResult(AnimationSnapshot endState, SortDirection endReason) {
        this.endState = endState;
        this.endReason = endReason;
    }

    @Override
    public final String toString() {
        return "AnimationResult(endReason=" + this.endReason + ", endState=" + this.endState + ')';
    }
}
