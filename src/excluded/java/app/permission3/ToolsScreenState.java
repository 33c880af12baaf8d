/*
 * Immutable state of the tools screen: two permission-dialog flags, the permission state, and a
 * selected tool. Callers change it by building an altered copy with copy and installing it with
 * compareAndSet. equals and hashCode compare all four fields.
 */
package app.permission3;

import app.tasks3.ActionFactory;

import helpers.BooleanHashHelper;

import permissions.PermissionState;

public final class ToolsScreenState {
   public final boolean showPermissionDialog;
   public final boolean showPermissionDialogSettings;
   public final PermissionState permission;
   public final ActionFactory selectedOtherToolsAction;

   public ToolsScreenState(boolean showPermissionDialog, boolean showPermissionDialogSettings, PermissionState permission, ActionFactory selectedOtherToolsAction) {
      this.showPermissionDialog = showPermissionDialog;
      this.showPermissionDialogSettings = showPermissionDialogSettings;
      this.permission = permission;
      this.selectedOtherToolsAction = selectedOtherToolsAction;
   }

   /**
    * Each set bit of mask keeps the old field, and each clear bit takes the argument: bit 1 is
    * showPermissionDialog, 2 the settings flag, 4 permission and 8 the action. Mask 14 replaces
    * only showPermissionDialog, and mask 7 replaces only selectedOtherToolsAction.
    */
   public static ToolsScreenState copy(ToolsScreenState state, boolean showPermissionDialog, boolean showPermissionDialogSettings, PermissionState permission, ActionFactory selectedOtherToolsAction, int mask) {
      boolean newShowDialog;
      if((mask & 1) != 0) {
         newShowDialog = state.showPermissionDialog;
      } else {
         newShowDialog = showPermissionDialog;
      }

      boolean newShowSettings;
      if((mask & 2) != 0) {
         newShowSettings = state.showPermissionDialogSettings;
      } else {
         newShowSettings = showPermissionDialogSettings;
      }

      PermissionState newPermission;
      if((mask & 4) != 0) {
         newPermission = state.permission;
      } else {
         newPermission = permission;
      }

      ActionFactory newAction;
      if((mask & 8) != 0) {
         newAction = state.selectedOtherToolsAction;
      } else {
         newAction = selectedOtherToolsAction;
      }

      // With mask 0 no field of state is read, so this call is what makes a null state throw
      // NullPointerException.
      state.getClass();
      return new ToolsScreenState(newShowDialog, newShowSettings, newPermission, newAction);
   }

   public final boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof ToolsScreenState)) {
            return false;
         }

         ToolsScreenState that = (ToolsScreenState)other;
         if(this.showPermissionDialog != that.showPermissionDialog) {
            return false;
         }

         if(this.showPermissionDialogSettings != that.showPermissionDialogSettings) {
            return false;
         }

         // permission and the action are compared by reference with !=.
         if(this.permission != that.permission) {
            return false;
         }

         if(this.selectedOtherToolsAction != that.selectedOtherToolsAction) {
            return false;
         }
      }

      return true;
   }

   /**
    * A null permission or action contributes 0. The fields fold in declaration order with
    * multiplier 31, and the two booleans are combined through BooleanHashHelper.combineHash.
    */
   public final int hashCode() {
      int permissionHash;
      PermissionState permission = this.permission;
      if(permission == null) {
         permissionHash = 0;
      } else {
         permissionHash = permission.hashCode();
      }

      int actionHash = 0;
      ActionFactory action = this.selectedOtherToolsAction;
      if(action != null) {
         actionHash = action.hashCode();
      }

      return (BooleanHashHelper.combineHash(Boolean.hashCode(this.showPermissionDialog) * 31, 31, this.showPermissionDialogSettings) + permissionHash) * 31 + actionHash;
   }

   public final String toString() {
      // The text uses the label StateToolsScreen and the key isPermission, so logs must be
      // searched under those names.
      StringBuilder builder = new StringBuilder("StateToolsScreen(showPermissionDialog=");
      builder.append(this.showPermissionDialog);
      builder.append(", showPermissionDialogSettings=");
      builder.append(this.showPermissionDialogSettings);
      builder.append(", isPermission=");
      builder.append(this.permission);
      builder.append(", selectedOtherToolsAction=");
      builder.append(this.selectedOtherToolsAction);
      builder.append(')');
      return builder.toString();
   }
}
