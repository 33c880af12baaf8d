/*
 * Draws one icon through the Compose runtime each time it is invoked with a composer and an
 * integer of change flags. The icon's resource, size, content description and outer wrapper come
 * from the kind chosen at construction. Whether the icon is selected is read from config at draw
 * time. Every branch follows the same steps: cast the arguments, derive two values from the flags,
 * and pass them to S. It then either resolves a painter and draws an icon or calls V, and returns
 * Unit.
 */
package app.photo.compressor;

import app.media.MediaItem;
import app.network.DimensionTokens;

import d2.IconPainterTokens;

import e0.LayoutFactory;
import e0.ModifierFactory;

import e1.Composer;
import e1.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s1.ComposeDefaults;

import v8.IconResolver;

import y.IconButtonComposable;

/**
 * Composable icon body whose look is fixed by kind at construction. Cases 2, 3, 6 and 7 are
 * identical, and so are 4, 5, 8 and the default.
 */
public final class ImageContent implements Function2 {
    /**
     * Picks the branch in invoke. The constructor does no range check, so any int is accepted;
     * negative values and values above 8 both go to the default branch.
     */
    public final int kind;
    /**
     * Read on every invocation, so isSelected at draw time chooses between the two resource ids.
     */
    public final MediaItem config;

    /**
     * Neither argument is checked. A null config is not caught here and only fails with a
     * NullPointerException when a draw reads isSelected.
     */
    public ImageContent(MediaItem config, int kind) {
        this.kind = kind;
        this.config = config;
    }

    /**
     * Both parameters are untyped because of Function2. The first must be a ComposerImpl and the
     * second an Integer, or the casts throw before anything is drawn.
     */
    @Override
    public final Object invoke(Object var1, Object var2) {
        // Only the branch changes per kind. Every branch ends the same way: a rendered or skipped
        // icon, then Unit.
        int kind = this.kind;
        Composer composer = (Composer) var1;
        // Unboxing means a null second argument throws NullPointerException here. For example, a
        // value of 0 (low bits 0) draws with flag 0, and 10 (binary 1010, low bits 2) can skip.
        int changed = (Integer) var2;
        // Switches on the local copy of kind. Since kind is final, the copy always matches the
        // field.
        switch (kind) {
            case 0:
                {
                    // Draws unless the low two bits of changed equal 2. For example, changed 6
                    // (binary 110) has low bits 2 and can skip, while 7 has low bits 3 and draws.
                    boolean shouldRender = (changed & 3) != 2;
                    // Bit 0 is passed separately from the two-bit test, so an odd changed value
                    // still reaches S with the flag set.
                    int forceFlag = changed & 1;
                    // A Composer that is not a ComposerImpl throws ClassCastException here. S, V
                    // and the drawing calls all take the ComposerImpl.
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // When S returns false, V is called instead of drawing anything.
                    if (composerImpl.S(forceFlag, shouldRender)) {
                        // Kind 0 is the only branch whose selected id differs: 2131231111 here,
                        // against 2131231118 in every other kind. Its unselected id 2131231147 is
                        // also used by no other kind.
                        IconPainterTokens painter = IconResolver.g(this.config.isSelected ? 2131231111 : 2131231147, 0, composerImpl);
                        // The trailing 6 passed to scaledDp is the same in every call of this
                        // method, whatever the first number is.
                        float size = DimensionTokens.scaledDp(24, composerImpl, 6);
                        // Size 24 and an inner value of 4 inside the r wrapper. Every other branch
                        // uses 3, except kind 1, which has no wrapper at all.
                        IconButtonComposable.b(painter, "ImageHere", LayoutFactory.r(ModifierFactory.i(ComposeDefaults.a, size), DimensionTokens.scaledDp(4, composerImpl, 6)), null, null, 0.0F, null,
                                composerImpl, IconPainterTokens.$stable | 0x30, 120);
                    } else {
                        // Skipping still reaches the return below, so the caller gets Unit whether
                        // or not anything was drawn.
                        composerImpl.V();
                    }
                    return Unit.INSTANCE;
                }
            // Kind 1 differs from the others in size, description and wrapper. It keeps the same
            // flag handling, the same last two arguments to b, and the same selected id as kinds 2
            // to 8.
            case 1:
                {
                    // Same two-bit render test as kind 0.
                    boolean shouldRender = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceFlag, shouldRender)) {
                        // This pair matches kinds 4, 5, 8 and the default exactly. Only the size
                        // and the missing wrapper and description set kind 1 apart visually.
                        IconPainterTokens painter = IconResolver.g(this.config.isSelected ? 2131231118 : 2131231122, 0, composerImpl);
                        // Kind 1 is the only variant at size 20.
                        float size = DimensionTokens.scaledDp(20, composerImpl, 6);
                        // No content description and no r wrapper here, unlike every other kind.
                        IconButtonComposable.b(painter, null, ModifierFactory.i(ComposeDefaults.a, size), null, null, 0.0F, null,
                                composerImpl, IconPainterTokens.$stable | 0x30, 120);
                    } else {
                        composerImpl.V();
                    }
                    return Unit.INSTANCE;
                }
            // Kinds 2, 3, 6 and 7 repeat the same calls rather than sharing code. A change to one
            // of them must be copied into the other three to keep them looking alike.
            case 2:
                {
                    // Same render test as kind 0. From here on, branches differ only in the
                    // unselected resource id.
                    boolean shouldRender = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceFlag, shouldRender)) {
                        // Unselected id 2131231151 is shared with kinds 3, 6 and 7.
                        IconPainterTokens painter = IconResolver.g(this.config.isSelected ? 2131231118 : 2131231151, 0, composerImpl);
                        float size = DimensionTokens.scaledDp(24, composerImpl, 6);
                        // The padding value 3 and the description "ImageHere" are the same in
                        // every branch from kind 2 onward.
                        IconButtonComposable.b(painter, "ImageHere", LayoutFactory.r(ModifierFactory.i(ComposeDefaults.a, size), DimensionTokens.scaledDp(3, composerImpl, 6)), null, null, 0.0F, null,
                                composerImpl, IconPainterTokens.$stable | 0x30, 120);
                    } else {
                        composerImpl.V();
                    }
                    return Unit.INSTANCE;
                }
            // Kind 3 makes the same calls with the same arguments as kind 2.
            case 3:
                {
                    boolean shouldRender = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceFlag, shouldRender)) {
                        // Same selected and unselected ids as kind 2.
                        IconPainterTokens painter = IconResolver.g(this.config.isSelected ? 2131231118 : 2131231151, 0, composerImpl);
                        float size = DimensionTokens.scaledDp(24, composerImpl, 6);
                        IconButtonComposable.b(painter, "ImageHere", LayoutFactory.r(ModifierFactory.i(ComposeDefaults.a, size), DimensionTokens.scaledDp(3, composerImpl, 6)), null, null, 0.0F, null,
                                composerImpl, IconPainterTokens.$stable | 0x30, 120);
                    } else {
                        composerImpl.V();
                    }
                    return Unit.INSTANCE;
                }
            // Kinds 4, 5, 8 and the default make up the second group of repeated code. An edit to
            // one needs the same edit in the other three.
            case 4:
                {
                    boolean shouldRender = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceFlag, shouldRender)) {
                        // Unselected id 2131231122 is shared with kinds 1, 5, 8 and the default.
                        IconPainterTokens painter = IconResolver.g(this.config.isSelected ? 2131231118 : 2131231122, 0, composerImpl);
                        float size = DimensionTokens.scaledDp(24, composerImpl, 6);
                        IconButtonComposable.b(painter, "ImageHere", LayoutFactory.r(ModifierFactory.i(ComposeDefaults.a, size), DimensionTokens.scaledDp(3, composerImpl, 6)), null, null, 0.0F, null,
                                composerImpl, IconPainterTokens.$stable | 0x30, 120);
                    } else {
                        composerImpl.V();
                    }
                    return Unit.INSTANCE;
                }
            // Kind 5 repeats kind 4 argument for argument.
            case 5:
                {
                    boolean shouldRender = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceFlag, shouldRender)) {
                        // Same ids as kind 4.
                        IconPainterTokens painter = IconResolver.g(this.config.isSelected ? 2131231118 : 2131231122, 0, composerImpl);
                        float size = DimensionTokens.scaledDp(24, composerImpl, 6);
                        IconButtonComposable.b(painter, "ImageHere", LayoutFactory.r(ModifierFactory.i(ComposeDefaults.a, size), DimensionTokens.scaledDp(3, composerImpl, 6)), null, null, 0.0F, null,
                                composerImpl, IconPainterTokens.$stable | 0x30, 120);
                    } else {
                        composerImpl.V();
                    }
                    return Unit.INSTANCE;
                }
            // Kind 6 repeats kind 2 argument for argument.
            case 6:
                {
                    boolean shouldRender = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceFlag, shouldRender)) {
                        // Same ids as kind 2, so selection toggles between 2131231118 and
                        // 2131231151.
                        IconPainterTokens painter = IconResolver.g(this.config.isSelected ? 2131231118 : 2131231151, 0, composerImpl);
                        float size = DimensionTokens.scaledDp(24, composerImpl, 6);
                        IconButtonComposable.b(painter, "ImageHere", LayoutFactory.r(ModifierFactory.i(ComposeDefaults.a, size), DimensionTokens.scaledDp(3, composerImpl, 6)), null, null, 0.0F, null,
                                composerImpl, IconPainterTokens.$stable | 0x30, 120);
                    } else {
                        composerImpl.V();
                    }
                    return Unit.INSTANCE;
                }
            // Kind 7 also repeats kind 2. It is the last member of that group.
            case 7:
                {
                    boolean shouldRender = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceFlag, shouldRender)) {
                        // Same ids as kinds 2, 3 and 6.
                        IconPainterTokens painter = IconResolver.g(this.config.isSelected ? 2131231118 : 2131231151, 0, composerImpl);
                        float size = DimensionTokens.scaledDp(24, composerImpl, 6);
                        IconButtonComposable.b(painter, "ImageHere", LayoutFactory.r(ModifierFactory.i(ComposeDefaults.a, size), DimensionTokens.scaledDp(3, composerImpl, 6)), null, null, 0.0F, null,
                                composerImpl, IconPainterTokens.$stable | 0x30, 120);
                    } else {
                        composerImpl.V();
                    }
                    return Unit.INSTANCE;
                }
            // Kind 8 repeats kind 4. It is the last numbered case before the default.
            case 8:
                {
                    boolean shouldRender = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceFlag, shouldRender)) {
                        // Same ids as kind 4, so selection toggles between 2131231118 and
                        // 2131231122.
                        IconPainterTokens painter = IconResolver.g(this.config.isSelected ? 2131231118 : 2131231122, 0, composerImpl);
                        float size = DimensionTokens.scaledDp(24, composerImpl, 6);
                        IconButtonComposable.b(painter, "ImageHere", LayoutFactory.r(ModifierFactory.i(ComposeDefaults.a, size), DimensionTokens.scaledDp(3, composerImpl, 6)), null, null, 0.0F, null,
                                composerImpl, IconPainterTokens.$stable | 0x30, 120);
                    } else {
                        composerImpl.V();
                    }
                    return Unit.INSTANCE;
                }
            // Reached for kind 9 and above as well as for any negative kind, such as -1.
            default:
                {
                    // Any kind outside 0..8 renders exactly like kind 4.
                    boolean shouldRender = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.S(forceFlag, shouldRender)) {
                        // Same resource pair as kinds 4, 5 and 8. An unknown kind never falls back
                        // to kind 0's or kind 1's look.
                        IconPainterTokens painter = IconResolver.g(this.config.isSelected ? 2131231118 : 2131231122, 0, composerImpl);
                        float size = DimensionTokens.scaledDp(24, composerImpl, 6);
                        IconButtonComposable.b(painter, "ImageHere", LayoutFactory.r(ModifierFactory.i(ComposeDefaults.a, size), DimensionTokens.scaledDp(3, composerImpl, 6)), null, null, 0.0F, null,
                                composerImpl, IconPainterTokens.$stable | 0x30, 120);
                    } else {
                        // As in every branch, V is the only call made on the composer when S
                        // returns false.
                        composerImpl.V();
                    }
                    // Every branch returns from inside its own block, so no code follows the
                    // switch.
                    return Unit.INSTANCE;
                }
        }
    }
}
