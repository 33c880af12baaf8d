/*
 * Supplies a menu theme to composed content. ContextMenuTheme publishes six composition locals:
 * colors, menu shapes, padding shapes, ripple settings, selection colors derived from the accent,
 * and dimensions. It then composes the content inside them. ContextMenuThemeDefaults reads padding
 * shapes from ShapesLocals and menu shapes from LocalContextMenuDefaults, then delegates to
 * ContextMenuTheme with its change flags remapped. Both functions register a restart block so the
 * composer can rerun them with the same arguments.
 */
package app.ui;

import androidx.appcompat.widget.z_2;

import app.composable.ComposableLambda;
import app.composable.ComposeCache;
import app.foundation.RippleLocals;
import app.graphics.ColorScheme;
import app.lambda.LazyFactory;
import app.runtime.ComposeUtils;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.runtime.ScopeUpdateRecord;
import app.runtime.StaticLocalKey;
import app.tasks.DefaultsSupplier;
import app.text.SelectionColorLocals;
import app.text.SelectionColors;

public abstract class ContextMenuUi {
    /**
     * Composition local carrying the MenuShapes; ContextMenuTheme provides it and
     * ContextMenuThemeDefaults reads it back.
     */
    public static final StaticLocalKey LocalContextMenuDefaults;

    static {
        LazyFactory.lazy(new DefaultsSupplier(7));
        DefaultsSupplier defaultsSupplier = new DefaultsSupplier(8);
        LocalContextMenuDefaults = new StaticLocalKey(defaultsSupplier);
    }

    public static final void ContextMenuTheme(ColorPalette colors, MenuShapes shapes, Shapes contentPadding, MenuDimensions dimensions, ComposableLambda content, Composer composer, int changed) {
        int dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(904511636);
        // Each parameter has its own bit field in the flags (6, 48, 384, 3072, 24576, each eight
        // times the previous); when the caller left it zero, the composer is asked and 4 for
        // changed or 2 for unchanged, scaled to that field, is stored.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(shapes) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(contentPadding) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.changed(dimensions) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 16384 : 8192;
        }
        // 9363 masks bit 0 plus each field's lower bit; the masked value equals 9362 only when bit
        // 0 is clear and every field's lower bit is set, so any changed parameter or a set bit 0
        // makes the second argument true.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            composerImpl.startDefaults();
            // Bit 0 of changed with still-valid defaults skips the defaults group; this function
            // computes no defaults either way.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            RippleConfig rippleConfig = RippleFactory.create(0.0f, 7);
            long accent = colors.accent;
            boolean accentChanged = composerImpl.changedLong(accent);
            // On first composition this returns ComposerEmpty.EMPTY, which the check below treats
            // the same as a changed accent.
            Object selectionColors = composerImpl.rememberedValue();
            // Selection colors are derived from the accent color and remembered until it changes
            if (accentChanged || selectionColors == ComposerEmpty.EMPTY) {
                // The first value is the accent itself and the second is the same color at alpha
                // 0.4.
                selectionColors = new SelectionColors(accent, ColorScheme.withAlpha(accent, 0.4f));
                composerImpl.updateRememberedValue(selectionColors);
            }
            // All six locals are provided together, and the content is wrapped in MenuContent with
            // the dimensions as a cached composable lambda.
            ComposeUtils.provideLocals(new z_2[]{ColorLocals.local.provides(colors), LocalContextMenuDefaults.provides(shapes), RippleLocals.local.provides(rippleConfig), ShapesLocals.local.provides(contentPadding), SelectionColorLocals.local.provides((SelectionColors) selectionColors), DimensionLocals.local.provides(dimensions)}, ComposeCache.composableLambda(-1750539308, new MenuContent(0, dimensions, content), composerImpl), composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed alone; the restart block keeps the
        // original arguments and flags to rerun this function.
        ScopeUpdateRecord scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContextMenuRestart(colors, shapes, contentPadding, dimensions, content, changed, 0);
        }
    }

    public static final void ContextMenuThemeDefaults(ColorPalette colors, Shapes contentPadding, MenuDimensions dimensions, ComposableLambda content, Composer composer, int changed) {
        int dirty;
        Shapes resolvedPadding;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-449719819);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // contentPadding is marked unchanged without asking the composer because the defaults
            // block replaces its value from ShapesLocals.
            dirty |= 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(dimensions) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 2048 : 1024;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            composerImpl.startDefaults();
            // With bit 0 set and valid defaults the passed contentPadding is kept; otherwise it is
            // read from ShapesLocals.local.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                contentPadding = (Shapes) composerImpl.consume(ShapesLocals.local);
            }
            // -113 clears bits 16, 32 and 64, dropping the contentPadding field whose value was
            // just replaced.
            int defaultsDirty = dirty & -113;
            resolvedPadding = contentPadding;
            composerImpl.endDefaults();
            MenuShapes shapes = (MenuShapes) composerImpl.consume(LocalContextMenuDefaults);
            // ContextMenuTheme has an extra shapes parameter, so shifting by 3 moves later fields
            // into place: dimensions changed, 256 here, becomes 2048 there, and content's 2048
            // becomes 16384. Colors keep their bits via & 14; the shapes and padding fields stay
            // 0, so the callee checks them itself.
            int shifted = defaultsDirty << 3;
            ContextMenuTheme(colors, shapes, resolvedPadding, dimensions, content, composerImpl, (defaultsDirty & 14) | (shifted & 7168) | (shifted & 57344));
        } else {
            composerImpl.skipToGroupEnd();
            resolvedPadding = contentPadding;
        }
        ScopeUpdateRecord scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block stores resolvedPadding, so a recomposition reruns with the padding
            // resolved here.
            scope.updateBlock = new ContextMenuDefaultsRestart(colors, resolvedPadding, dimensions, content, changed);
        }
    }
}
