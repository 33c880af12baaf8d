/*
 * Replays a TitleText call or a SemiboldTitle call from stored arguments. The constructor that is
 * used sets kind, and kind picks the target. Both targets get the same argument order, so only the
 * choice of function differs.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import runtime.Composer;
import typography.TextStyleHolder;
import uicore.ComposeBlock;

/** Invoker for TitleText and SemiboldTitle.*/
public final class ComposeLambdaInvoker implements Function2 {
    public final long color;
    public final String text;
    public final TextStyleHolder style;
    public final boolean isSelected;
    public final ComposeBlock modifier;
    public final int changedMask;
    public final int titleMask;
    /**
     * 0 means TitleText and 1 means SemiboldTitle. Only the constructors set it, so it is fixed
     * for the life of the instance.
     */
    public final int kind;
    public final int flags;

    /**
     * Takes the text first and sets kind to 0. Its parameter order differs from the other
     * constructor, and that order is the only way callers choose the variant.
     */
    public ComposeLambdaInvoker(String text, long color, TextStyleHolder style, boolean isSelected, int flags,
                                ComposeBlock modifier, int changedMask, int titleMask) {
        this.kind = 0;
        this.text = text;
        this.color = color;
        this.style = style;
        this.isSelected = isSelected;
        this.flags = flags;
        this.modifier = modifier;
        this.changedMask = changedMask;
        this.titleMask = titleMask;
    }

    /**
     * Takes the modifier first and sets kind to 1, so the default branch calls SemiboldTitle.
     */
    public ComposeLambdaInvoker(ComposeBlock modifier, String text, long color, boolean isSelected,
                                int flags, TextStyleHolder style, int changedMask, int titleMask) {
        this.kind = 1;
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.isSelected = isSelected;
        this.flags = flags;
        this.style = style;
        this.changedMask = changedMask;
        this.titleMask = titleMask;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Any kind other than 0 goes to SemiboldTitle. In both branches changedMask has bit 0 set
        // before updateChangedFlags, and titleMask is passed unchanged.
        switch (this.kind) {
            case 0 -> {
                UiComponents.TitleText(
                        this.flags, ComposeUtils.updateChangedFlags(this.changedMask | 1), this.titleMask,
                        this.color, (Composer) composer, this.style, this.text,
                        this.modifier, this.isSelected);
                return Unit.INSTANCE;
            }
            default -> {
                UiComponents.SemiboldTitle(
                        this.flags, ComposeUtils.updateChangedFlags(this.changedMask | 1), this.titleMask,
                        this.color, (Composer) composer, this.style, this.text,
                        this.modifier, this.isSelected);
                return Unit.INSTANCE;
            }
        }
    }
}
