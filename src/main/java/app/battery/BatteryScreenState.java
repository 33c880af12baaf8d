/*
 * An immutable snapshot of four boolean flags for the battery screen, compared by value. copy
 * builds a changed snapshot from an existing one under a bit mask, and StateUpdater uses it inside
 * compareAndSet loops to clear single flags. hashCode and toString also fold in a fifth slot that
 * has no field and is fixed at false.
 */
package app.battery;

public final class BatteryScreenState {
   public final boolean isPermissionDialogShow;
   public final boolean showConfirmationDialog;
   public final boolean goDeleteScreen;
   public final boolean showAnimation;

   public BatteryScreenState(boolean isPermissionDialogShow, boolean showConfirmationDialog, boolean goDeleteScreen, boolean showAnimation) {
      this.isPermissionDialogShow = isPermissionDialogShow;
      this.showConfirmationDialog = showConfirmationDialog;
      this.goDeleteScreen = goDeleteScreen;
      this.showAnimation = showAnimation;
   }

   // Each set bit of mask keeps the current value of the matching field; a cleared 0x10 bit turns the animation on.
   public static BatteryScreenState copy(BatteryScreenState state, boolean isPermissionDialogShow, boolean showConfirmationDialog, boolean goDeleteScreen, int mask) {
      // Bit 1 covers the permission dialog, bit 2 the confirmation dialog, bit 8 the delete screen
      // and bit 16 the animation. Nothing here reads bit 4. For example, mask 30 keeps every field
      // except the permission flag, which takes the argument.
      if ((mask & 1) != 0) {
         isPermissionDialogShow = state.isPermissionDialogShow;
      }

      if ((mask & 2) != 0) {
         showConfirmationDialog = state.showConfirmationDialog;
      }

      // Throws NullPointerException for a null state, even when the mask bits above were clear.
      state.getClass();
      if ((mask & 8) != 0) {
         goDeleteScreen = state.goDeleteScreen;
      }

      // There is no showAnimation parameter, so a caller can only keep the current value or force
      // it to true.
      boolean showAnimation = (mask & 16) != 0 ? state.showAnimation : true;
      state.getClass();
      return new BatteryScreenState(isPermissionDialogShow, showConfirmationDialog, goDeleteScreen, showAnimation);
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference is equal at once. Null or another type is unequal. Otherwise all four
      // flags must match.
      if (this != other) {
         if (other instanceof BatteryScreenState) {
            BatteryScreenState that = (BatteryScreenState)other;
            if (this.isPermissionDialogShow != that.isPermissionDialogShow
               || this.showConfirmationDialog != that.showConfirmationDialog
               || this.goDeleteScreen != that.goDeleteScreen
               || this.showAnimation != that.showAnimation) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // A 31-multiplier chain over five slots. The middle Boolean.hashCode(false) is constant, so
      // it shifts the result but never tells two states apart.
      return (((Boolean.hashCode(this.isPermissionDialogShow) * 31 + Boolean.hashCode(this.showConfirmationDialog)) * 31 + Boolean.hashCode(false)) * 31 + Boolean.hashCode(this.goDeleteScreen)) * 31 + Boolean.hashCode(this.showAnimation);
   }

   @Override
   public final String toString() {
      boolean isPermissionDialogShow = this.isPermissionDialogShow;
      boolean showConfirmationDialog = this.showConfirmationDialog;
      boolean goDeleteScreen = this.goDeleteScreen;
      boolean showAnimation = this.showAnimation;
      StringBuilder builder = new StringBuilder("StateBatteryManagerScreen(isPermissionDialogShow=");
      builder.append(isPermissionDialogShow);
      builder.append(", showConfirmationDialog=");
      builder.append(showConfirmationDialog);
      // The isNotificationPermission entry is fixed text, matching the constant slot in hashCode.
      builder.append(", isNotificationPermission=false, goDeleteScreen=");
      builder.append(goDeleteScreen);
      builder.append(", showAnimation=");
      builder.append(showAnimation);
      builder.append(")");
      return builder.toString();
   }
}
