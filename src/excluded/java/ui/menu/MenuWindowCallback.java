/*
 * Adapter whose owner is cast to the type each interface method needs. The menu callbacks treat it
 * as a CompatDelegate, and positioning treats it as a Function0 yielding a PackedOffset. Closing a
 * menu is forwarded to the delegate. Opening a submenu notifies the window callback if one is set,
 * and always returns true.
 */
package ui.menu;

import android.view.Window;

import appcompat.CompatDelegate;

import kotlin.jvm.functions.Function0;

import appmenu.MenuCallback;
import appmenu.MenuModel;

import unit.IntBounds;
import unit.LayoutDirectionHolder;
import unit.PackedOffset;

import popup.PopupPositioner;

public final class MenuWindowCallback implements PopupPositioner, MenuCallback {
   public final Object owner;

   public MenuWindowCallback(Object owner) {
      this.owner = owner;
   }

   @Override
   public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
      CompatDelegate delegate = (CompatDelegate)this.owner;
      delegate.onMenuClosed(menu);
   }

   @Override
   public boolean onOpenSubMenu(MenuModel subMenu) {
      CompatDelegate delegate = (CompatDelegate)this.owner;
      Window.Callback callback = delegate.window.getCallback();
      if (callback != null) {
         // 108 is the support action bar feature id
         callback.onMenuOpened(108, subMenu);
      }

      return true;
   }

   @Override
   public long calculatePosition(IntBounds bounds, long popupContentSize, LayoutDirectionHolder layoutDirection, long initialPosition) {
      // The offset and sizes pack x in the high 32 bits and y in the low 32, so 0x0000000A00000014
      // gives x 10 and y 20. The horizontal axis uses the left-to-right flag and the vertical axis
      // always uses true. The result is repacked the same way.
      long offset = ((PackedOffset)((Function0)this.owner).invoke()).value;
      int x = ContextMenuDefaults.clampOffset(bounds.left + (int)(offset >> 32), (int)(initialPosition >> 32), (int)(popupContentSize >> 32), layoutDirection == LayoutDirectionHolder.Ltr);
      int y = ContextMenuDefaults.clampOffset(bounds.top + (int)(offset & 4294967295L), (int)(initialPosition & 4294967295L), (int)(popupContentSize & 4294967295L), true);
      return (long)x << 32 | (long)y & 4294967295L;
   }
}
