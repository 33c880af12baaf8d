/*
 * Animates a FlingState toward a requested scale. It clamps the scale, derives a target offset and
 * bounds, and launches three sibling coroutines in the caller's scope: one for x, one for y, and
 * one spring for the scale. create copies the captured scale, owner, offset and SpringSpec into a
 * fresh instance and stores the scope there. invoke runs that instance's invokeSuspend once, which
 * starts the children and returns the last launch result.
 */
package app.animation;

import app.animation2.SpringSpec;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import app.coroutines.CoroutineSingletons;
import app.coroutines2.SuspendLambda;
import app.dispatch.SpringCoroutine;
import app.geometry.Bounds;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class AnimateCoroutine extends SuspendLambda implements Function2 {
    public final float scale;
    public final FlingState owner;
    public final long offset;
    public final SpringSpec state;

    public Object scope;


    public AnimateCoroutine(float scale, FlingState owner, long offset, SpringSpec state, Continuation continuation) {
        super(2, continuation);
        this.scale = scale;
        this.owner = owner;
        this.offset = offset;
        this.state = state;

    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        long offset = this.offset;
        SpringSpec state = this.state;
        AnimateCoroutine continuationImpl = new AnimateCoroutine(this.scale, this.owner, offset, state, continuation);
        continuationImpl.scope = scope;
        return continuationImpl;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AnimateCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Scale is held to 1..5, e.g. 7.0 becomes 5.0 and 0.5 becomes 1.0, and that clamped value
        // feeds the offset, the bounds and the scale spring.
        float clampedScale = RangesKt.coerceIn(scale, 1.0f, 5.0f);
        long startOffset = offset;
        FlingState flingState = owner;
        long nextOffset = FlingState.computeNextOffset(flingState, clampedScale, startOffset, 0L);
        Bounds features = FlingState.computeBounds(flingState, clampedScale);
        // The packed offset holds x in the high 32 bits and y in the low 32 bits
        float targetX = RangesKt.coerceIn(Float.intBitsToFloat((int) (nextOffset >> 32)), features.minX, features.maxX);
        SpringSpec springSpec = this.state;
        CoroutineBuilders.launch(coroutineScope, null, null, new BoundsAnimation(flingState, targetX, springSpec, features, null, 0), 3);
        // The y target comes from the low 32 bits (mask 0xFFFFFFFF) and is clamped to minY..maxY,
        // mirroring x; both axis coroutines share the same SpringSpec and bounds.
        CoroutineBuilders.launch(coroutineScope, null, null, new BoundsAnimation(flingState, RangesKt.coerceIn(Float.intBitsToFloat((int) (nextOffset & 4294967295L)), features.minY, features.maxY), springSpec, features, null, 1), 3);
        // No launch is awaited here, so this method returns right after starting the third
        // coroutine, and its result is that launch's return value.
        return CoroutineBuilders.launch(coroutineScope, null, null, new SpringCoroutine(flingState, clampedScale, springSpec, null, 2), 3);
    }



}
