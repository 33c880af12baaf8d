/*
 * Builds the context menu surface and its rows in Compose. ContextMenuWithDefaults$default fills
 * in ComposeDefaults.INSTANCE and defaultColors when its default mask asks for them. It then wraps
 * the caller's content in a remembered lambda and hands it to ContextMenuSurface, which emits a
 * shadowed, rounded, background-filled, vertically scrollable column. ContextMenuItem emits one
 * clickable row with an optional leading icon box and a weighted text label, choosing enabled or
 * disabled colors. Each function reads change bits from $changed, may skip when nothing changed,
 * and stores a restart lambda carrying its arguments.
 */
package ui.menu;

import app.ads.wrapper.ModifierLambda;
import app.codec.FileStorage;
import app.navigation.CallbackRunner;
import app.permission.MultiBranchLambda;
import app.ui.ItemRecomposeLambda;
import app.ui.lambdas.BoxMeasurePolicy;

import layout.ArrangementDefaults;
import layout.BoxLayout;
import layout.BoxPolicyFactory;
import layout.ColumnLayoutHelper;
import layout.ColumnPolicyFactory;
import layout.HorizontalArrangement;
import layout.IntrinsicMode;
import layout.LayoutFactory;
import layout.ModifierFactory;
import layout.RowLayout;
import layout.SpacedArrangement;
import layout.WeightModifier;
import layout.WeightedColumn;

import runtime.ComposeUtils;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.CompositionLocalKey;
import runtime.CompositionLocalMap;
import runtime.ScopeUpdateRecord;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import composable.ComposableLambda;
import composable.ComposeCache;

import text.TextRangeUtils;

import node.ComposeNodeFactories;
import node.ComposeNodeFactory;
import node.ComposeNodeKey;
import node.ComposeNodeModifierKey;

import composeui.AlignmentTokens;
import composeui.ComposeBlock;
import composeui.ComposeDefaults;
import composeui.ModifierLayoutHelper;
import composeui.VerticalAlignment;

import popup.DialogHost;
import popup.SecurePolicyMode;

import foundation.IconButtonComposable;

import graphics.Color;
import graphics.ColorBlendMode;

import draw.SortDirection;

import shape.ColorProviderFactory;

import font.Weight;

import checks.PreconditionChecker;

import outline.BooleanHashHelper;

public abstract class ContextMenuKt {
   /**
    * Shared default palette: the default background, the default content color for text and icons,
    * and that content color at 0.38 alpha for both disabled variants.
    */
   public static final ContextMenuColors defaultColors;

   static {
      SecurePolicyMode policy = SecurePolicyMode.Inherit;
      CompositionLocalKey local = DialogHost.local;
      policy = SecurePolicyMode.Inherit;
      policy = SecurePolicyMode.Inherit;
      long contentColor;
      ContextMenuColors colors = new ContextMenuColors(Color.defaultBackground, contentColor = Color.defaultContent, contentColor, Color.withAlpha(contentColor, 0.38F), Color.withAlpha(contentColor, 0.38F));
      defaultColors = colors;
   }

   public static final void ContextMenuSurface(ContextMenuColors colors, ComposeBlock modifier, ComposableLambda content, Composer $composer, int $changed) {
      ComposerImpl composer = (ComposerImpl)$composer;
      composer.startRestartGroup(-527864079);
      int dirty;
      // Each argument has a three-bit slot: colors 6, modifier 48, content 384. A slot left at
      // zero in $changed is filled by asking the composer, giving 4/32/256 when changed or
      // 2/16/128 when the same.
      if (($changed & 6) == 0) {
         dirty = (composer.changed(colors) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      if (($changed & 48) == 0) {
         dirty |= composer.changed(modifier) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         dirty |= composer.changedInstance(content) ? 256 : 128;
      }

      // 147 is bit 0 plus the low bit of each slot; 146 means every argument reported the same, so
      // the body may be skipped.
      if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         // The modifiers stack on the caller's modifier in this order: a shadow with the elevation
         // and corner shape, the background color, max intrinsic width, vertical padding, then a
         // remembered vertical scroll.
         ComposeBlock background = IconButtonComposable.background(SortDirection.shadow(modifier, ComposeTokens.elevation, ColorProviderFactory.create(ComposeTokens.cornerRadius), 0L, 0L, 28), colors.backgroundColor, ColorBlendMode.rectangle);
         IntrinsicMode intrinsicMode = IntrinsicMode.Max;
         ComposeBlock scrolled = IconButtonComposable.verticalScroll(LayoutFactory.padding(LayoutFactory.width(background, intrinsicMode), 0.0F, ComposeTokens.verticalPadding, 1), IconButtonComposable.rememberScroll(composer), true);
         int contentFlags = dirty << 3 & 7168;
         RowLayout measurePolicy = ColumnPolicyFactory.measurePolicy(ArrangementDefaults.columnArrangement, AlignmentTokens.columnAlignment, composer, 0);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         ComposeBlock materialized = ModifierLayoutHelper.materialize(composer, scrolled);
         ComposeNodeFactory factory = ComposeNodeFactories.nodeFactory;
         // A new layout node is created only while the composer is inserting; otherwise the
         // existing node is reused. The setters that follow run between startReusableNode and
         // end(true).
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         // The node receives, in order, the measure policy, the current composition locals, the
         // compound key hash, the applier update and the modifier materialized against those
         // locals.
         ComposeUtils.set(composer, measurePolicy, ComposeNodeFactories.measurePolicySetter);
         ComposeUtils.set(composer, localMap, ComposeNodeFactories.localMapSetter);
         ComposeUtils.setKeyHash(composer, keyHash, ComposeNodeFactories.keyHashSetter);
         ComposeUtils.applyUpdate(composer, ComposeNodeFactories.applier);
         ComposeUtils.set(composer, materialized, ComposeNodeFactories.modifierSetter);
         // If content changed, dirty holds 256. Then 256 << 3 = 2048 survives the 7168 mask, and
         // >> 6 gives 32 in the 112 slot. Adding 6 for the column scope argument means content is
         // invoked with 38.
         Integer contentChanged = contentFlags >> 6 & 112 | 6;
         content.invoke(WeightedColumn.INSTANCE, composer, contentChanged);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      // When a restart scope is returned, its block captures the same arguments and $changed so
      // this function can be run again.
      ScopeUpdateRecord scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ModifierLambda(colors, modifier, content, $changed, 12);
      }

   }

   public static void ContextMenuWithDefaults$default(ComposeBlock modifier, ContextMenuColors colors, Function1 content, Composer $composer, int $changed, int $default) {
      ComposerImpl composer = (ComposerImpl)$composer;
      composer.startRestartGroup(-625529233);
      // Bit 1 of $default means the modifier was omitted and bit 2 the colors. An omitted argument
      // is written into dirty as 6 or 48 instead of being compared. It is replaced with its
      // default only inside the executing branch.
      int modifierDefault = $default & 1;
      int dirty;
      if (modifierDefault != 0) {
         dirty = $changed | 6;
      } else {
         dirty = (composer.changed(modifier) ? 4 : 2) | $changed;
      }

      int colorsDefault = $default & 2;
      dirty = (colorsDefault != 0 ? dirty | 48 : dirty | (composer.changed(colors) ? 32 : 16)) | (composer.changedInstance(content) ? 256 : 128);
      if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         if (modifierDefault != 0) {
            modifier = ComposeDefaults.INSTANCE;
         }

         if (colorsDefault != 0) {
            colors = defaultColors;
         }

         MultiBranchLambda surfaceContent = new MultiBranchLambda(10, content, colors);
         // Slots are reordered for ContextMenuSurface: the modifier moves from 6 to 48 (<< 3) and
         // the colors from 48 to 6 (>> 3). Content is passed with a fixed 384 instead of a
         // comparison result.
         ContextMenuSurface(colors, modifier, ComposeCache.rememberLambda(-250345048, surfaceContent, composer), composer, dirty << 3 & 112 | (dirty >> 3 & 14 | 384));
      } else {
         composer.skipToGroupEnd();
      }

      // These hold the modifier and colors in effect at this point, defaulted only if the body
      // ran, and are replayed with the original $default.
      ComposeBlock finalModifier = modifier;
      ContextMenuColors finalColors = colors;
      ScopeUpdateRecord scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ModifierLambda(finalModifier, finalColors, content, $changed, $default);
      }

   }

   public static final void ContextMenuItem(String text, boolean enabled, ContextMenuColors colors, ComposeBlock modifier, Function3 leadingIconContent, Function0 onClick, Composer $composer, int $changed) {
      ComposerImpl composer = (ComposerImpl)$composer;
      composer.startRestartGroup(-2001167027);
      int dirty;
      // Six slots: text 6, enabled 48, colors 384, modifier 3072, leading icon 24576, onClick
      // 196608. 74899 is bit 0 plus the low bit of each, and 74898 means every argument reported
      // the same.
      if (($changed & 6) == 0) {
         dirty = (composer.changed(text) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      if (($changed & 48) == 0) {
         dirty |= composer.changed(enabled) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         dirty |= composer.changed(colors) ? 256 : 128;
      }

      if (($changed & 3072) == 0) {
         dirty |= composer.changed(modifier) ? 2048 : 1024;
      }

      if (($changed & 24576) == 0) {
         dirty |= composer.changedInstance(leadingIconContent) ? 16384 : 8192;
      }

      if ((196608 & $changed) == 0) {
         dirty |= composer.changedInstance(onClick) ? 131072 : 65536;
      }

      if (composer.shouldExecute(dirty & 1, (74899 & dirty) != 74898)) {
         VerticalAlignment verticalAlignment = ComposeTokens.verticalAlignment;
         HorizontalArrangement rowArrangement = ArrangementDefaults.rowArrangement;
         float horizontalPadding = ComposeTokens.horizontalPadding;
         SpacedArrangement arrangement = ArrangementDefaults.spacedBy(horizontalPadding);
         // The click handler is rebuilt only when enabled (slot value 32) or onClick (slot value
         // 131072) was reported changed, or on first use when the remembered slot holds
         // ComposerEmpty.EMPTY.
         int invalid = ((dirty & 112) == 32 ? 1 : 0) | ((458752 & dirty) == 131072 ? 1 : 0);
         Object clickHandler = composer.rememberedValue();
         if (invalid != 0 || clickHandler == ComposerEmpty.EMPTY) {
            clickHandler = new CallbackRunner(3, onClick, enabled);
            composer.updateRememberedValue(clickHandler);
         }

         // The row fills the parent width and passes enabled and text into clickable. sizeIn then
         // gets itemHeight in both height positions, between minWidth and maxWidth, and horizontal
         // padding is added.
         ComposeBlock clickable = ModifierFactory.fillMaxWidth(IconButtonComposable.clickable(modifier, enabled, text, (Function0)clickHandler), 1.0F);
         float minWidth = ComposeTokens.minWidth;
         float maxWidth = ComposeTokens.maxWidth;
         float itemHeight = ComposeTokens.itemHeight;
         ComposeBlock sized = LayoutFactory.padding(ModifierFactory.sizeIn(clickable, minWidth, itemHeight, maxWidth, itemHeight), horizontalPadding, 0.0F, 2);
         // Children are spaced by horizontalPadding and aligned with the vertical alignment token.
         BoxLayout rowPolicy = BoxPolicyFactory.measurePolicy(arrangement, verticalAlignment, composer, 54);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         ComposeBlock materialized = ModifierLayoutHelper.materialize(composer, sized);
         ComposeNodeFactory factory = ComposeNodeFactories.nodeFactory;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         ComposeNodeKey measurePolicySetter = ComposeNodeFactories.measurePolicySetter;
         ComposeUtils.set(composer, rowPolicy, measurePolicySetter);
         ComposeNodeKey localMapSetter = ComposeNodeFactories.localMapSetter;
         ComposeUtils.set(composer, localMap, localMapSetter);
         Integer keyHashValue = keyHash;
         ComposeNodeKey keyHashSetter = ComposeNodeFactories.keyHashSetter;
         ComposeUtils.setKeyHash(composer, keyHashValue, keyHashSetter);
         ComposeNodeModifierKey applier = ComposeNodeFactories.applier;
         ComposeUtils.applyUpdate(composer, applier);
         ComposeNodeKey modifierSetter = ComposeNodeFactories.modifierSetter;
         ComposeUtils.set(composer, materialized, modifierSetter);
         // Distinct replace group keys for the no-icon and icon branches keep their slot contents
         // apart. Switching leadingIconContent between null and non-null therefore replaces the
         // group instead of reusing mismatched slots.
         if (leadingIconContent == null) {
            composer.startReplaceGroup(-1597947094);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-1597947093);
            float iconSize = ComposeTokens.iconSize;
            // The icon goes in a box limited to iconSize, with its own node, locals, key hash and
            // materialized modifier, set up the same way as the row.
            ComposeBlock iconModifier = ModifierFactory.sizeInWithDefaults(ComposeDefaults.INSTANCE, iconSize, 0.0F, iconSize, iconSize, 2);
            BoxMeasurePolicy boxPolicy = ColumnLayoutHelper.boxPolicy(AlignmentTokens.boxAlignment, false);
            int iconKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap iconLocalMap = composer.getCurrentCompositionLocalMap();
            ComposeBlock iconMaterialized = ModifierLayoutHelper.materialize(composer, iconModifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            ComposeUtils.set(composer, boxPolicy, measurePolicySetter);
            ComposeUtils.set(composer, iconLocalMap, localMapSetter);
            BooleanHashHelper.setKeyHashAndApply(iconKeyHash, composer, keyHashSetter, composer, applier);
            ComposeUtils.set(composer, iconMaterialized, modifierSetter);
            long iconColor;
            // The icon color follows enabled and is boxed in a Color for leadingIconContent, which
            // gets 0 as its change flags.
            if (enabled) {
               iconColor = colors.iconColor;
            } else {
               iconColor = colors.disabledIconColor;
            }

            leadingIconContent.invoke(new Color(iconColor), composer, 0);
            // end(true) closes the icon box node and end(false) closes the replace group, matching
            // the two starts above.
            composer.end(true);
            composer.end(false);
         }

         long textColor;
         if (enabled) {
            textColor = colors.textColor;
         } else {
            textColor = colors.disabledTextColor;
         }

         int textAlign = ComposeTokens.textAlign;
         long fontSize = ComposeTokens.fontSize;
         Weight fontWeight = ComposeTokens.fontWeight;
         long lineHeight = ComposeTokens.lineHeight;
         long letterSpacing = ComposeTokens.letterSpacing;
         // The text style combines the enabled or disabled text color with the font size, weight,
         // letter spacing, alignment and line height tokens.
         FileStorage textStyle = new FileStorage(textColor, fontSize, fontWeight, null, letterSpacing, textAlign, lineHeight, 16613240);
         if (!(1.0F > 0.0)) {
            PreconditionChecker.throwIllegalArgument("invalid weight; must be greater than zero");
         }

         // A weight of 1 with fill true makes the label take the width left after the icon; dirty
         // & 14 forwards the text slot.
         TextRangeUtils.basicText(text, new WeightModifier(1.0F, true), textStyle, 0, false, 1, 0, composer, dirty & 14 | 1572864, 952);
         // Closes the row node opened by startReusableNode.
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateRecord scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart lambda replays all six arguments with the original $changed.
         scope.block = new ItemRecomposeLambda(text, enabled, colors, modifier, leadingIconContent, onClick, $changed);
      }

   }
}
