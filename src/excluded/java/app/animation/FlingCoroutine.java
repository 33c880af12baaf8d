/*
 * Applies one gesture step to a FlingState. It scales the current zoom by targetScale, computes
 * the new offset and bounds, then launches separate coroutines for the x fling, the y fling and
 * the scale animation in the caller's scope. After launching, it either feeds the velocity tracker
 * with the gesture's offsets when the zoom factor is exactly 1, or resets that tracker. create
 * copies the captured values into a new instance bound to the given scope, and invoke runs it once
 * without awaiting the children.
 */
package app.animation;

import app.animation2.Animatable;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import app.coroutines.CoroutineSingletons;
import app.coroutines2.SuspendLambda;
import app.geometry.Bounds;
import app.state.TaggedDelegate;
import app.ui.SuspendAnimator;
import app.velocity.VelocityAxis;
import app.velocity.VelocityTracker;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class FlingCoroutine extends SuspendLambda implements Function2 {
    public final float targetScale;
    public final FlingState owner;
    public final long startOffset;
    public final long minOffset;
    public final long maxOffset;
    public Object scope;

    public FlingCoroutine(FlingState owner, float targetScale, long startOffset, long minOffset, long maxOffset, Continuation continuation) {
        super(2,continuation);
        this.owner = owner;
        this.targetScale = targetScale;
        this.startOffset = startOffset;
        this.minOffset = minOffset;
        this.maxOffset = maxOffset;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        long minOffset = this.minOffset;
        long maxOffset = this.maxOffset;
        FlingCoroutine continuationImpl = new FlingCoroutine(this.owner, this.targetScale, this.startOffset,  minOffset,  maxOffset, continuation);
        continuationImpl.scope = scope;
        return continuationImpl;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FlingCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        FlingState flingState = this.owner;
        float scale = flingState.getScale();
        TaggedDelegate taggedDelegate = flingState.velocityTracker;
        // The factor multiplies the current scale and the product is held to 0.9..5. For example,
        // scale 4 times 1.5 gives 6, clamped to 5, and scale 1 times 0.5 gives 0.5, raised to 0.9.
        float clampedScale = RangesKt.coerceIn(scale * this.targetScale, 0.9f, 5.0f);
        long nextOffset = FlingState.computeNextOffset(flingState, clampedScale, this.startOffset, this.minOffset);
        Bounds computeBounds = FlingState.computeBounds(flingState, clampedScale);
        Animatable animatable = flingState.xAnimatable;
        // Bounds are set on each Animatable before its fling coroutine is launched, so that
        // animation is created against the new limits.
        animatable.setBounds(new Float(computeBounds.minX), new Float(computeBounds.maxX));
        CoroutineBuilders.launch(coroutineScope, null, null, new FlingAnimation(flingState, nextOffset, null, 0), 3);
        Animatable animatable2 = flingState.yAnimatable;
        animatable2.setBounds(new Float(computeBounds.minY), new Float(computeBounds.maxY));
        CoroutineBuilders.launch(coroutineScope, null, null, new FlingAnimation(flingState, nextOffset, null, 1), 3);
        // The scale animation gets the clamped value, so it never aims outside 0.9..5.
        CoroutineBuilders.launch(coroutineScope, null, null, new SuspendAnimator(flingState, clampedScale, null, 1), 3);
        long maxOffset = this.maxOffset;
        long startOffset = this.startOffset;
        // The test is on the factor, not the resulting scale. A pure pan (factor 1) adds a
        // velocity sample, while any zoom step takes the reset branch, even one clamped back to
        // the same scale, such as scale 5 times 1.2.
        if (this.targetScale == 1.0f) {
            VelocityTracker velocityTracker = (VelocityTracker) taggedDelegate.delegate;
            velocityTracker.track(maxOffset, startOffset);
        } else {
            // Any zoom change discards the collected velocity samples on both axes
            VelocityTracker velocityTracker2 = (VelocityTracker) taggedDelegate.delegate;
            VelocityAxis velocityAxis = velocityTracker2.xAxis;
            kotlin.collections.o_2.p(velocityAxis.samples, null);
            velocityAxis.index = 0;
            VelocityAxis velocityAxis2 = velocityTracker2.yAxis;
            kotlin.collections.o_2.p(velocityAxis2.samples, null);
            velocityAxis2.index = 0;
            velocityTracker2.lastTimestamp = 0L;
        }
        return Unit.INSTANCE;
    }


}
