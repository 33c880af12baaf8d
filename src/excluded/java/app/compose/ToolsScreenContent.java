/*
 * Renders one of three composable bodies, chosen by variant, when invoked with a Composer and a
 * changed-bits value. Each constructor fixes the variant and stores its arguments in shared
 * untyped fields. Invoke casts those fields back, so a field's type depends on which constructor
 * ran. Variants 0 and 2 forward their stored values to AppUtils.FeedbackDialog and
 * ScreenUtils.mediaSection. Variant 1 builds a card inline: a full-width row with a header (icon,
 * title, item count, total byte size), then a media list with an optional weighted spacer, then a
 * clickable text that gets the stored callback.
 */
package app.compose;

import android.content.Context;

import app.animation.FileSizeFormatter;
import app.codec.AnnotatedBuilder;
import app.codec.AnnotatedText;
import app.codec.SpanStyle;
import app.common3.AppUtils;
import app.media.MediaItem;
import app.screens.ScreenUtils;
import app.ui.TextHelper;
import app.ui2.ColorPalette;
import app.ui2.UiComponents;
import app.util3.UiUtils;

import callbacks.ClickCallbackLambda;

import checks.PreconditionChecker;

import cleaner.CleanerPreferences;

import com.google.protobuf.q2_2;
import com.lanrinor.cleaner.junk.phonecleaner.app.R;

import app.network.DimensionTokens;

import helpers.BooleanHashHelper;

import icons.IconResolver;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.ArrangementDefaults;
import layout.ArrangementVertical;
import layout.BoxLayout;
import layout.BoxPolicyFactory;
import layout.BoxScopeHelper;
import layout.ColumnLayoutHelper;
import layout.LayoutFactory;
import layout.ModifierFactory;
import layout.RowKt;
import layout.RowLayout;

import modifier.AlignmentTokens;
import modifier.ComposeBlock;
import modifier.ComposeDefaults;
import modifier.HorizontalAlignment;
import modifier.ModifierLayoutHelper;
import modifier.VerticalAlignment;

import node.ComposeNodeCompanion;
import node.ComposeNodeFactories;
import node.ComposeNodeFactory;
import node.ComposeNodeKey;
import node.ComposeNodeModifierKey;

import painter.IconPainterTokens;

import runtime.ComposeUtils;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.CompositionLocalMap;

import strings.StringResolver;

import typography.FontFamily;
import typography.FontWeightTokens;

import widgets.IconButtonComposable;

public final class ToolsScreenContent implements Function2 {
   /**
    * Set only by the constructors: 1 by the Context one, 0 by the CleanerPreferences one, 2 by the
    * String one; invoke switches on it.
    */
   public final int variant;
   public final int code;
   public final Function0 callback;
   /**
    * primary, items and list hold differently typed values per variant. Variant 1 stores a
    * Context, the entry list and the card list; variant 0 stores two Function0 and
    * CleanerPreferences; variant 2 stores a title and two lists. The casts in invoke rely on that
    * pairing, so any change must be made on both sides.
    */
   public final Object primary;
   public final Object items;
   public final Object list;
   public final int flags;
   public final int size;

   /**
    * In variant 1, code picks the icon, flags is the title string resource and size is the label
    * string resource. items must hold MediaItem values, because their sizes are summed.
    */
   public ToolsScreenContent(Function0 callback, Context context, List items, int code, int flags, int size, List list) {
      this.variant = 1;
      this.callback = callback;
      this.primary = context;
      this.items = items;
      this.code = code;
      this.flags = flags;
      this.size = size;
      this.list = list;
   }

   public ToolsScreenContent(int code, Function0 callback, Function0 onFirst, Function0 onSecond, CleanerPreferences preferences, int flags, int size) {
      this.variant = 0;
      this.code = code;
      this.callback = callback;
      this.primary = onFirst;
      this.items = onSecond;
      this.list = preferences;
      this.flags = flags;
      this.size = size;
   }

   public ToolsScreenContent(String title, int code, int flags, List items, List list, int size, Function0 callback, int mask) {
      this.variant = 2;
      this.primary = title;
      this.code = code;
      this.flags = flags;
      this.items = items;
      this.list = list;
      this.size = size;
      this.callback = callback;
   }


   /**
    * Every branch returns Unit.INSTANCE. A composer that is not a ComposerImpl makes variant 1
    * throw ClassCastException.
    */
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.variant) {
      case 0:
         Function0 onFirst = (Function0)this.primary;
         Function0 onSecond = (Function0)this.items;
         CleanerPreferences preferences = (CleanerPreferences)this.list;
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         int changedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
         AppUtils.FeedbackDialog(this.code, this.callback, onFirst, onSecond, preferences, composer, changedFlags, this.size);
         return Unit.INSTANCE;
      case 1:
         Context context = (Context)this.primary;
         List entries = (List)this.items;
         int sizeLabel = this.size;
         List cards = (List)this.list;
         composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         HorizontalAlignment centerHorizontally = AlignmentTokens.CenterHorizontally;
         // changed & 3 equal to 2 marks the parameters as unchanged, and shouldExecute combines
         // that with bit 0 to choose between emitting the card and skipToGroupEnd. For example,
         // changed 2 gives shouldRun false, while changed 0 or 1 gives true.
         boolean shouldRun = (changed & 3) != 2;
         ComposerImpl impl = (ComposerImpl)composer;
         if(impl.shouldExecute(changed & 1, shouldRun)) {
            ComposeDefaults modifierBase = ComposeDefaults.Instance;
            ComposeBlock rowModifier = ModifierFactory.fillMaxWidth(modifierBase, 1.0f);
            ArrangementVertical vertical = ArrangementDefaults.Vertical;
            VerticalAlignment centerVertically = AlignmentTokens.CenterVertically;
            RowLayout rowPolicy = RowKt.rowMeasurePolicy(vertical, centerVertically, impl, 0);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            CompositionLocalMap localMap = impl.currentLocalMap();
            ComposeBlock resolvedRow = ModifierLayoutHelper.resolveModifier(impl, rowModifier);
            ComposeNodeCompanion.Constructor.getClass();
            ComposeNodeFactory constructor = ComposeNodeFactories.Constructor;
            // Every layout node follows the same order: startReusableNode, then create or reuse
            // the node depending on inserting, then write the policy, locals, key hash and
            // resolved modifier. Each such start is later closed by one endGroup(true), so the
            // nesting must stay balanced.
            impl.startReusableNode();
            if(impl.inserting) {
               impl.createNode(constructor);
            } else {
               impl.useNode();
            }

            ComposeNodeKey measureKey = ComposeNodeFactories.SetMeasurePolicy;
            ComposeUtils.setValue(impl, rowPolicy, measureKey);
            ComposeNodeKey densityKey = ComposeNodeFactories.SetDensity;
            ComposeUtils.setValue(impl, localMap, densityKey);
            Integer boxedHash = keyHash;
            ComposeNodeKey hashKey = ComposeNodeFactories.SetCompositeKeyHash;
            ComposeUtils.setKeyHash(impl, boxedHash, hashKey);
            ComposeNodeModifierKey modifierKey = ComposeNodeFactories.SetModifier;
            ComposeUtils.setModifier(impl, modifierKey);
            ComposeNodeKey localMapKey = ComposeNodeFactories.SetLocalMap;
            ComposeUtils.setValue(impl, resolvedRow, localMapKey);
            // Second node: the header box inside the row. It holds the weighted icon box and,
            // after that box closes, the total-size text.
            ComposeBlock headerModifier = LayoutFactory.padding(ModifierFactory.fillMaxWidth(modifierBase, 1.0f), DimensionTokens.scaledDp(4, impl, 6), 0.0f, 2);
            BoxLayout headerPolicy = BoxPolicyFactory.box(ArrangementDefaults.Start, centerHorizontally, impl, 54);
            int headerHash = Long.hashCode(impl.compoundKeyHash);
            CompositionLocalMap headerLocals = impl.currentLocalMap();
            ComposeBlock resolvedHeader = ModifierLayoutHelper.resolveModifier(impl, headerModifier);
            impl.startReusableNode();
            if(impl.inserting) {
               impl.createNode(constructor);
            } else {
               impl.useNode();
            }

            ComposeUtils.setValue(impl, headerPolicy, measureKey);
            ComposeUtils.setValue(impl, headerLocals, densityKey);
            BooleanHashHelper.setCompositeKeyHash(headerHash, impl, hashKey, impl, modifierKey);
            ComposeUtils.setValue(impl, resolvedHeader, localMapKey);
            ComposeBlock weightBase = ModifierFactory.fillMaxWidth(modifierBase, 1.0f);
            // A weight must be positive; otherwise IllegalArgumentException is thrown before the
            // weighted modifier is built.
            if(!(1.0f > 0.0)) {
               PreconditionChecker.throwIllegalArgument("invalid weight; must be greater than zero");
            }

            ComposeBlock weightModifier = q2_2.n(1.0f, true, weightBase);
            BoxLayout weightPolicy = BoxPolicyFactory.box(ArrangementDefaults.Top, centerHorizontally, impl, 48);
            int weightHash = Long.hashCode(impl.compoundKeyHash);
            CompositionLocalMap weightLocals = impl.currentLocalMap();
            ComposeBlock resolvedWeight = ModifierLayoutHelper.resolveModifier(impl, weightModifier);
            // Third node: the weighted box holding the icon button and the title row.
            impl.startReusableNode();
            if(impl.inserting) {
               impl.createNode(constructor);
            } else {
               impl.useNode();
            }

            ComposeUtils.setValue(impl, weightPolicy, measureKey);
            ComposeUtils.setValue(impl, weightLocals, densityKey);
            BooleanHashHelper.setCompositeKeyHash(weightHash, impl, hashKey, impl, modifierKey);
            ComposeUtils.setValue(impl, resolvedWeight, localMapKey);
            // The icon is resolved from code through IconResolver. Its modifier chains sizeIn with
            // scaledDp(60) and paddingTop with scaledDp(10).
            IconButtonComposable.IconButton(IconResolver.resolveIcon(this.code, 0, impl), null, LayoutFactory.paddingTop(ModifierFactory.sizeIn(modifierBase, DimensionTokens.scaledDp(60, impl, 6)), DimensionTokens.scaledDp(10, impl, 6)), null, null, 0.0f, null, impl, IconPainterTokens.$stable | 0x30, 120);
            ComposeBlock titleModifier = LayoutFactory.paddingValues(modifierBase, 0.0f, DimensionTokens.scaledDp(10, impl, 6), 0.0f, 0.0f, 13);
            RowLayout titlePolicy = RowKt.rowMeasurePolicy(vertical, centerVertically, impl, 0);
            int titleHash = Long.hashCode(impl.compoundKeyHash);
            CompositionLocalMap titleLocals = impl.currentLocalMap();
            ComposeBlock resolvedTitle = ModifierLayoutHelper.resolveModifier(impl, titleModifier);
            // Fourth node: the title row, holding the title text and then the count text drawn
            // with an offset of scaledDp(-9).
            impl.startReusableNode();
            if(impl.inserting) {
               impl.createNode(constructor);
            } else {
               impl.useNode();
            }

            ComposeUtils.setValue(impl, titlePolicy, measureKey);
            ComposeUtils.setValue(impl, titleLocals, densityKey);
            BooleanHashHelper.setCompositeKeyHash(titleHash, impl, hashKey, impl, modifierKey);
            ComposeUtils.setValue(impl, resolvedTitle, localMapKey);
            // In this variant flags is used as the string resource for the title.
            String title = StringResolver.resolve(impl, this.flags);
            FontWeightTokens semiBold = FontWeightTokens.SemiBold;
            UiComponents.AppText(title, 14, 0L, true, semiBold, 0, UiUtils.createFontFamily(ScreenUtils.resourceFont(R.font.inter_semibold, (String)null, 14)), 0, null, 0.0D, 0, null, impl, 27696, 0, 4004);
            ComposeBlock countModifier = LayoutFactory.offset(modifierBase, 0, DimensionTokens.scaledDp(-9, impl, 6));
            impl.startReplaceGroup(2007519186);
            // The count line is one annotated string: the entry count in a brick-coloured semibold
            // span, a plain space, then the label resource in a bronze span. With three entries it
            // begins "3 ", followed by the label.
            AnnotatedBuilder builder = new AnnotatedBuilder();
            long countFontSize = DimensionTokens.scaledSp(10, impl, 6);
            long countColor = ColorPalette.getBrick();
            FontFamily countFont = UiUtils.createFontFamily(ScreenUtils.resourceFont(R.font.inter_semibold, (String)null, 14));
            int styleIndex = builder.pushStyle(new SpanStyle(countColor, countFontSize, semiBold, null, null, countFont, null, 0L, null, null, null, 0L, null, null, 65496));

            // pop runs in finally, so the style stack stays balanced even if append throws.
            try {
               builder.append(String.valueOf(entries.size()));
            } finally {
               builder.pop(styleIndex);
            }

            builder.append(" ");
            // This replace group opens inside the one started above, and the first endGroup(false)
            // below closes it first.
            impl.startReplaceGroup(2007540696);
            long labelFontSize = DimensionTokens.scaledSp(10, impl, 6);
            long labelColor = ColorPalette.getBronze();
            styleIndex = builder.pushStyle(new SpanStyle(labelColor, labelFontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65532));

            try {
               builder.append(StringResolver.resolve(impl, sizeLabel));
            } finally {
               builder.pop(styleIndex);
            }

            impl.endGroup(false);
            AnnotatedText countText = builder.build();
            impl.endGroup(false);
            // The two endGroup(true) calls after drawing close the title row and then the weighted
            // icon box.
            TextHelper.drawText(countText, countModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, impl, 0, 524284);
            impl.endGroup(true);
            impl.endGroup(true);
            // Sums MediaItem.size over every entry into a long, and FileSizeFormatter turns the
            // total into the shown text. An empty list gives 0, and sizes 1500 and 2500 give 4000.
            // A non-MediaItem element throws ClassCastException.
            Iterator iterator = entries.iterator();

            long nextTotal;
            long totalSize;
            for(totalSize = 0L; iterator.hasNext(); totalSize = nextTotal) {
               nextTotal = totalSize + ((MediaItem)iterator.next()).size;
            }

            UiComponents.AppText(FileSizeFormatter.format(context, totalSize), 12, ColorPalette.getBrick(), false, semiBold, 0, UiUtils.createFontFamily(ScreenUtils.resourceFont(R.font.inter_semibold, (String)null, 14)), 0, null, 0.0D, 0, LayoutFactory.paddingValues(modifierBase, 0.0f, 0.0f, DimensionTokens.scaledDp(10, impl, 6), 0.0f, 11), impl, 24624, 0, 1960);
            // Closes the header box; the cards box that follows is the row's next child.
            impl.endGroup(true);
            ComposeBlock cardsModifier = LayoutFactory.padding(ModifierFactory.fillMaxWidth(modifierBase, 1.0f), DimensionTokens.scaledDp(8, impl, 6), 0.0f, 2);
            BoxLayout cardsPolicy = BoxPolicyFactory.box(ArrangementDefaults.Top, centerHorizontally, impl, 48);
            int cardsHash = Long.hashCode(impl.compoundKeyHash);
            CompositionLocalMap cardsLocals = impl.currentLocalMap();
            ComposeBlock resolvedCards = ModifierLayoutHelper.resolveModifier(impl, cardsModifier);
            ComposeNodeCompanion.Constructor.getClass();
            constructor = ComposeNodeFactories.Constructor;
            impl.startReusableNode();
            if(impl.inserting) {
               impl.createNode(constructor);
            } else {
               impl.useNode();
            }

            ComposeUtils.setValue(impl, cardsPolicy, measureKey);
            ComposeUtils.setValue(impl, cardsLocals, densityKey);
            ComposeUtils.setKeyHash(impl, cardsHash, hashKey);
            ComposeUtils.setModifier(impl, modifierKey);
            ComposeUtils.setValue(impl, resolvedCards, localMapKey);
            // The click lambda is cached in the composer slot. It is rebuilt only when callback
            // differs from the last composition or nothing is stored yet, so recompositions reuse
            // one instance.
            boolean callbackChanged = impl.changed(this.callback);
            Object onCardClick = impl.rememberedValue();
            if(callbackChanged || onCardClick == ComposerEmpty.EMPTY) {
               onCardClick = new ClickCallbackLambda(9, this.callback);
               impl.updateRememberedValue(onCardClick);
            }

            ScreenUtils.mediaItemList(cards, (Function0)onCardClick, impl, 6);
            // With fewer than four items a weighted spacer fills the rest of the row.
            if(entries.size() < 4) {
               impl.startReplaceGroup(-585882401);
               ComposeBlock spacerModifier = ModifierFactory.fillMaxWidth(modifierBase, 1.0f);
               // Count 1 gives weight 3 and count 2 gives weight 2. Any other count under 4,
               // including 0 and 3, gives weight 1.
               int count = entries.size();
               float spacerWeight;
               if(count != 1) {
                  if(count != 2) {
                     spacerWeight = 1.0f;
                  } else {
                     spacerWeight = 2.0f;
                  }
               } else {
                  spacerWeight = 3.0f;
               }

               ColumnLayoutHelper.ColumnSpacer(BoxScopeHelper.weight(BoxScopeHelper.instance, spacerModifier, spacerWeight), impl, 0);
            } else {
               // The two branches use distinct replace-group keys so the composer can tell the
               // spacer and no-spacer layouts apart. Both are closed by the endGroup(false) after
               // the if.
               impl.startReplaceGroup(-592574371);
            }

            impl.endGroup(false);
            // Closes the cards box. The clickable text after it is the last child of the row and
            // receives the same callback as the card list.
            impl.endGroup(true);
            UiComponents.ClickableText(StringResolver.resolve(impl, 2131887031), LayoutFactory.paddingValues(LayoutFactory.padding(ModifierFactory.fillMaxWidth(modifierBase, 1.0f), DimensionTokens.scaledDp(12, impl, 6), 0.0f, 2), 0.0f, DimensionTokens.scaledDp(10, impl, 6), 0.0f, DimensionTokens.scaledDp(10, impl, 6), 5), ColorPalette.getGreen(), 40, 0L, ColorPalette.getWhite(), 0, 0, null, null, this.callback, impl, 3072, 0, 976);
            // Closes the outer row opened first in this branch.
            impl.endGroup(true);
         } else {
            impl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      default:
         // Variant 2 forwards title, both lists, code, flags, size and callback as stored. It uses
         // updateChangedFlags(1) rather than the incoming changed value.
         String sectionTitle = (String)this.primary;
         List sectionItems = (List)this.items;
         List sectionList = (List)this.list;
         Composer sectionComposer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         int sectionFlags = ComposeUtils.updateChangedFlags(1);
         ScreenUtils.mediaSection(sectionTitle, this.code, this.flags, sectionItems, sectionList, this.size, this.callback, sectionComposer, sectionFlags);
         return Unit.INSTANCE;
      }
   }
}
