/*
 * Collects composable menu entries in a snapshot list and draws them in insertion order with one
 * shared colors value. addContent$default wraps a content function, an optional header and a
 * header action in a DialogMainLayoutContent inside a ComposableLambda. renderContent invokes each
 * stored entry during composition and registers itself to restart with the same arguments.
 */
package ui.menu;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.callbacks2.DialogMainLayoutContent;
import app.textactions.MultiActionLambda;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ScopeUpdateRecord;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import composable.ComposableLambda;

public final class ContentRegistry {
   public final SnapshotStateList items = new SnapshotStateList();

   public static void addContent$default(ContentRegistry contentRegistry, Function2 content, ComposableLambda header, Function0 headerAction, int headerContentDescription) {
      // The 8 bit of the last argument marks the header as omitted, so it becomes null; no other
      // bit is read. A mask of 12 drops the header.
      if ((headerContentDescription & 8) != 0) {
         header = (ComposableLambda)null;
      }

      SnapshotStateList list = contentRegistry.items;
      DialogMainLayoutContent layoutContent = new DialogMainLayoutContent(content, contentRegistry, header, headerAction);
      list.add(new ComposableLambda(-1789283891, layoutContent, true));
   }

   public final void renderContent(ContextMenuColors colors, Composer $composer, int $changed) {
      ComposerImpl composer = (ComposerImpl)$composer;
      composer.startRestartGroup(-798501095);
      // Colors report 4 when changed and 2 when the same, and this registry 32 or 16; only dirty &
      // 14, the colors bits, is passed on to each item.
      int dirty = (composer.changed(colors) ? 4 : 2) | $changed | (composer.changed(this) ? 32 : 16);
      int index = 0;
      // (dirty & 19) equals 18 only when both colors and this reported the same.
      if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
         SnapshotStateList list = this.items;

         for(int size = list.size(); index < size; ++index) {
            Function3 item = (Function3)list.get(index);
            item.invoke(colors, composer, dirty & 14);
         }
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateRecord scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new MultiActionLambda(this, $changed, 5, colors);
      }

   }
}
