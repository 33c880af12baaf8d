/*
 * Value type holding five packed color longs for a context menu: background, the normal text and
 * icon colors, and the disabled text and icon colors. equals compares the fields with
 * Color.equalsValue and hashCode folds them with TextFormatter.combineHash. Two instances with the
 * same colors therefore compare as equal when composers check for changes. toString prints each
 * color through the Color helpers.
 */
package ui.menu;

import app.tasks.TextFormatter;

import outline.BooleanHashHelper;

import graphics.Color;

public final class ContextMenuColors {
   public final long backgroundColor;
   public final long textColor;
   public final long iconColor;
   public final long disabledTextColor;
   public final long disabledIconColor;

   public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
      this.backgroundColor = backgroundColor;
      this.textColor = textColor;
      this.iconColor = iconColor;
      this.disabledTextColor = disabledTextColor;
      this.disabledIconColor = disabledIconColor;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && other instanceof ContextMenuColors) {
         ContextMenuColors colors = (ContextMenuColors)other;
         if (!Color.equalsValue(this.backgroundColor, colors.backgroundColor)) {
            return false;
         } else if (!Color.equalsValue(this.textColor, colors.textColor)) {
            return false;
         } else if (!Color.equalsValue(this.iconColor, colors.iconColor)) {
            return false;
         } else if (!Color.equalsValue(this.disabledTextColor, colors.disabledTextColor)) {
            return false;
         } else {
            return Color.equalsValue(this.disabledIconColor, colors.disabledIconColor);
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Begins with the background hash times 31 and folds text, icon and disabled text through
      // combineHash with multiplier 31. The disabled icon hash is then added last, outside the
      // combine calls.
      return Long.hashCode(this.disabledIconColor) + TextFormatter.combineHash(TextFormatter.combineHash(TextFormatter.combineHash(Long.hashCode(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ContextMenuColors(backgroundColor=");
      // Each call gets a color plus the label of the field after it; the last color is appended
      // with Color.asString and closed with ')'.
      BooleanHashHelper.appendColor(this.backgroundColor, ", textColor=", builder);
      BooleanHashHelper.appendColor(this.textColor, ", iconColor=", builder);
      BooleanHashHelper.appendColor(this.iconColor, ", disabledTextColor=", builder);
      BooleanHashHelper.appendColor(this.disabledTextColor, ", disabledIconColor=", builder);
      builder.append((Object)Color.asString(this.disabledIconColor));
      builder.append(')');
      return builder.toString();
   }
}
