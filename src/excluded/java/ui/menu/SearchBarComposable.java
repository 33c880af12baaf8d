/*
 * Composable lambda body that forwards an item's text, enabled flag, colors, leading content and
 * click action to ContextMenuItem with ComposeDefaults.INSTANCE as the modifier, after working out
 * which arguments changed. ContextMenuDefaults wraps it as contentPrimary.
 */
package ui.menu;

import app.callback.ComposableFunction7;

import runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import composeui.ComposeDefaults;

public final class SearchBarComposable implements ComposableFunction7 {
   @Override
   public final Object invoke(Object textArg, Boolean enabledArg, Object colorsArg, Object contentArg, Object onClickArg, ComposerImpl composer, Integer changedArg) {
      String text = (String)textArg;
      boolean enabled = enabledArg;
      ContextMenuColors colors = (ContextMenuColors)colorsArg;
      Function3 content = (Function3)contentArg;
      Function0 onClick = (Function0)onClickArg;
      int changed = changedArg;
      ComposeDefaults modifier = ComposeDefaults.INSTANCE;
      int dirty;
      // Here the modifier holds slot 6 and text holds slot 48, unlike ContextMenuItem, where text
      // comes first.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.changed(text) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.changed(enabled) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= composer.changed(colors) ? 2048 : 1024;
      }

      if ((changed & 24576) == 0) {
         dirty |= composer.changedInstance(content) ? 16384 : 8192;
      }

      if ((changed & 196608) == 0) {
         dirty |= composer.changedInstance(onClick) ? 131072 : 65536;
      }

      if (composer.shouldExecute(dirty & 1, (599187 & dirty) != 599186)) {
         // >> 3 & 1022 moves text, enabled and colors down one slot, and << 9 & 7168 lifts the
         // modifier to 3072; content and onClick keep their slots. For example, text changed (32)
         // becomes 4.
         int itemChanged = dirty >> 3 & 1022 | dirty << 9 & 7168 | 57344 & dirty | dirty & 458752;
         ContextMenuKt.ContextMenuItem(text, enabled, colors, modifier, content, onClick, composer, itemChanged);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
