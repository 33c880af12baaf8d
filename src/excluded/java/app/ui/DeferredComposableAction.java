/*
 * Holds the arguments of one of two composable calls so the composer can rerun it later as a
 * two-argument function. Kind 0 renders DividerComposable, and any other kind renders
 * CompressScreens.LabeledActionButton. The stored changed flags get bit 0 set before each call,
 * while forceChanged is passed on as is.
 */
package app.ui;

import app.callbacks2.CompressScreens;
import app.composable.ComposableLambda;
import app.graphics.ShapeSpec;
import app.lambda.CallableBase;
import app.modifiers.AlignmentKey;
import app.modifiers.ComposeBlock;
import app.runtime.ComposeUtils;
import app.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredComposableAction implements Function2 {
    /**
     * Only 0 is checked; every other value takes the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final CallableBase content;
    public final int changed;
    public final int forceChanged;

    public DeferredComposableAction(Object first, Object second, Object third, Object fourth, CallableBase content, int changed, int forceChanged, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.content = content;
        this.changed = changed;
        this.forceChanged = forceChanged;
    }

    /**
     * The second argument is ignored. The four objects and content are cast to the callee's
     * parameter types, so a kind that does not match them throws ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.kind) {
            case 0: {
                DividerComposable.render((ComposeBlock)this.first, (ShapeSpec)this.second, (SortDirection)this.third, (WeightMultiplier)this.fourth, (ComposableLambda)this.content, (Composer)composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.forceChanged);
                return Unit.INSTANCE;
            }
            default: {
                CompressScreens.LabeledActionButton((String)this.first, (String)this.second, (String)this.third, (AlignmentKey)this.fourth, (Function0)this.content, (Composer)composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.forceChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
