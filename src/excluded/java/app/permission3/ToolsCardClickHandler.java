/*
 * Handles a tap on a tool card. It logs an event chosen by the tool, then either schedules the
 * tool's action when permission is granted or starts the permission flow and records which tool
 * was chosen. Permission is read from screenState, while changes are written to the view model's
 * state flow through copy-and-compareAndSet loops.
 */
package app.permission3;

import android.os.Build;

import app.screens.ScreenUtils;
import app.tasks3.ActionFactory;
import app.ui2.AppLogger;

import flow.MutableStateFlow;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import launcher.PermissionRequester;

import permissions.PermissionState;
import permissions.PermissionType;

import runtime.MutableState;

public final class ToolsCardClickHandler implements Function0 {
   public final ActionFactory tool;
   public final AppLogger logger;
   public final MutableState placementState;
   public final PermissionViewModel viewModel;
   public final PermissionRequester permissionRequester;
   public final MutableState screenState;
   public final Function1 onToolSelected;

   public ToolsCardClickHandler(ActionFactory tool, AppLogger logger, MutableState placementState, PermissionViewModel viewModel, PermissionRequester permissionRequester, MutableState screenState, Function1 onToolSelected) {
      this.tool = tool;
      this.logger = logger;
      this.placementState = placementState;
      this.viewModel = viewModel;
      this.permissionRequester = permissionRequester;
      this.screenState = screenState;
      this.onToolSelected = onToolSelected;
   }

   public final Object invoke() {
      MutableStateFlow state = this.viewModel.state;
      // Ordinals 0 to 4 map to five event names. Any other ordinal throws
      // NoWhenBranchMatchedException before any state changes.
      int ordinal = this.tool.ordinal();
      if(ordinal != 0) {
         if(ordinal != 1) {
            if(ordinal != 2) {
               if(ordinal != 3) {
                  if(ordinal != 4) {
                     throw new NoWhenBranchMatchedException();
                  }

                  this.logger.logEvent("apk_files_clck");
               } else {
                  this.logger.logEvent("large_files_clck");
               }
            } else {
               this.logger.logEvent("duplicate_files_clck");
            }
         } else {
            this.logger.logEvent("large_videos_clck");
         }
      } else {
         this.logger.logEvent("duplicate_img_clck");
      }

      if(((ToolsScreenState)this.screenState.getValue()).permission == PermissionState.GRANTED) {
         // When permission is granted, onToolSelected is wrapped in ToolsActionInvoker and handed
         // to setPlacementAction under the Tools_Bottom_Click placement.
         ToolsActionInvoker invoker = new ToolsActionInvoker(this.onToolSelected, this.tool, 0);
         ScreenUtils.setPlacementAction(this.placementState, "Tools_Bottom_Click", invoker);
      } else {
         // On API level 30 and above, only showPermissionDialog is set to true, since mask 14
         // keeps the other fields. Below that level, the storage permission is requested directly.
         if(Build.VERSION.SDK_INT >= 30) {
            // compareAndSet fails if another writer changed the value after getValue, so the loop
            // rereads and retries until its copy replaces the current value.
            while(true) {
               Object current = state.getValue();
               if(state.compareAndSet(current, ToolsScreenState.copy((ToolsScreenState)current, true, false, (PermissionState)null, (ActionFactory)null, 14))) {
                  break;
               }
            }
         } else {
            String permissionName = PermissionType.STORAGE.manifestName;
            this.permissionRequester.request(permissionName);
         }

         ActionFactory selected;
         // Both paths then store the tool in selectedOtherToolsAction; mask 7 keeps the two dialog
         // flags and the permission as they were.
         while(true) {
            Object current = state.getValue();
            selected = this.tool;
            if(state.compareAndSet(current, ToolsScreenState.copy((ToolsScreenState)current, false, false, (PermissionState)null, selected, 7))) {
               break;
            }
         }
      }

      return Unit.INSTANCE;
   }
}
