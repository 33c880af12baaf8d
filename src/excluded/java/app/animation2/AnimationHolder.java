/*
 * Owns a list of AnimatedValue entries plus running and enabled flags, and observeState wires them
 * into a composition. While either flag is true, observeState keeps a launched effect alive, keyed
 * on this holder; when both are false, an empty group takes its place so the group structure still
 * matches between passes.
 */
package app.animation2;

import app.multivalue.ObjectVector;

import app.recompose.RecomposeLambda;

import app.runtime.Composer;
import app.runtime.ComposeUtils;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.runtime.EmptyKeyHolder;
import app.runtime.LazyStateHolder;
import app.runtime.MutableState;
import app.runtime.ScopeUpdateRecord;

import androidx.lifecycle.j0_2;

import kotlin.jvm.functions.Function2;

public final class AnimationHolder {
    /**
     * The animations vector starts with room for 16 entries.
     */
    public final ObjectVector animations = new ObjectVector(new AnimatedValue[16]);
    public final MutableState isEnabled;
    public final MutableState isRunning;
    public long playTimeNanos;

    public AnimationHolder() {
        Boolean bool = Boolean.FALSE;
        this.isRunning = androidx.compose.runtime.d_2.j(bool);
        // playTimeNanos starts at Long.MIN_VALUE and isRunning at false, while isEnabled starts
        // true, so the first observeState pass takes the effect branch.
        this.playTimeNanos = Long.MIN_VALUE;
        this.isEnabled = androidx.compose.runtime.d_2.j(Boolean.TRUE);
    }

    public final void observeState(Composer composer, int mask) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-318043801);
        // Whether this holder changed since the last pass is folded into the low bits with the
        // caller's mask; when shouldExecute declines, the whole body is skipped via
        // skipToGroupEnd.
        int flags = (impl.changed(this) ? 4 : 2) | mask;
        if (impl.shouldExecute(flags & 1, (flags & 3) != 2)) {
            Object remembered = impl.rememberedValue();
            EmptyKeyHolder emptyKey = ComposerEmpty.Empty;
            // The first pass stores a fresh state object, and later passes reuse the remembered
            // one, so the effect keeps seeing the same instance.
            if (remembered == emptyKey) {
                remembered = androidx.compose.runtime.d_2.j(null);
                impl.updateRememberedValue(remembered);
            }
            MutableState mutableState = (MutableState) remembered;
            if (((Boolean) ((LazyStateHolder) this.isEnabled).getValue()).booleanValue() || ((Boolean) ((LazyStateHolder) this.isRunning).getValue()).booleanValue()) {
                impl.startReplaceGroup(-144841960);
                boolean changed = impl.changed(this);
                Object effect = impl.rememberedValue();
                // The effect lambda is rebuilt only when this holder changed or nothing was
                // remembered yet.
                if (changed || effect == emptyKey) {
                    effect = new j0_2(mutableState, this, null);
                    impl.updateRememberedValue(effect);
                }
                ComposeUtils.launchedEffect(impl, this, (Function2) effect);
                impl.endGroup(false);
            } else {
                // The disabled branch opens an empty group under its own key, so switching
                // branches replaces the effect group instead of reusing it.
                impl.startReplaceGroup(-151918981);
                impl.endGroup(false);
            }
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateRecord record = impl.endRestartGroup();
        if (record != null) {
            // Registers a lambda holding this holder and the mask, so the scope can run
            // observeState again on recomposition.
            record.updateScope = new RecomposeLambda(this, mask, 8);
        }
    }
}
