package app.tasks

import androidx.compose.ui.unit.Velocity

class TimedCombineLambda(val owner: ScrollingLogic) {

    // Pre-fling dispatch, own fling, post-fling dispatch; returns the velocity consumed in total
    suspend operator fun invoke(param: Velocity): Velocity {
        val dt = param
        val left = dt - owner.nestedScrollDispatcher.dispatchPreFling(dt)
        val frameDuration1 = owner.doFlingAnimation(left)
        // left - frameDuration1 is the velocity the own fling used up.
        val combined = owner.nestedScrollDispatcher.dispatchPostFling(left - frameDuration1, frameDuration1)
        // Example: dt 100, fling result 30, post-fling 10 gives 100 - (30 - 10) = 80.
        return dt - (frameDuration1 - combined)
    }
}
