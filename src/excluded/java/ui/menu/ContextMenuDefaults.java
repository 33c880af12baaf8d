/*
 * Holds two prebuilt composable lambdas used as default menu content, and the clampOffset helper
 * that MenuWindowCallback calls once per axis to place a popup.
 */
package ui.menu;

import app.ads.wrapper.IndexedLambda;

import composable.ComposableLambda;

public abstract class ContextMenuDefaults {
   public static final ComposableLambda contentPrimary;
   public static final ComposableLambda contentSecondary;

   static {
      SearchBarComposable itemContent = new SearchBarComposable();
      contentPrimary = new ComposableLambda(-1571120048, itemContent, false);
      IndexedLambda secondaryContent = new IndexedLambda(6);
      contentSecondary = new ComposableLambda(-1455401925, secondaryContent, false);
   }

   // Picks the start offset of a span along one axis so that it stays within the available length.
   public static final int clampOffset(int totalSize, int position, int menuSize, boolean testIfRegionIsTooLarge) {
      // When position is not below menuSize, only the flag matters: 0 if true, otherwise menuSize
      // minus position, which is zero or negative.
      if (position >= menuSize) {
         if (testIfRegionIsTooLarge) {
            return 0;
         }
         return menuSize - position;
      }

      // With the flag true, totalSize 100, position 50 and menuSize 300, 250 > 100 holds and 100
      // is returned. With totalSize 280, both tests fail and 280 - 50 = 230 is returned. With the
      // flag false, totalSize 100 and position 50, the result is 50.
      if (!testIfRegionIsTooLarge ? position <= totalSize : menuSize - position > totalSize) {
         if (!testIfRegionIsTooLarge) {
            return totalSize - position;
         }
      } else {
         if (testIfRegionIsTooLarge ? position > totalSize : menuSize - position <= totalSize) {
            if (!testIfRegionIsTooLarge) {
               return 0;
            }
            return menuSize - position;
         }
         if (testIfRegionIsTooLarge) {
            return totalSize - position;
         }
      }

      return totalSize;
   }
}
