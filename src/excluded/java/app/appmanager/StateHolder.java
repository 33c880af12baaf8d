/*
 * Creates a mutable state flow seeded with a new AppManagerUiState and wraps that same flow in a
 * MediaStateHolder exposed as sharedState.
 */
package app.appmanager;

import flow.MediaStateHolder;
import flow.MutableStateFlow;
import flow.StateFlows;

public final class StateHolder {
   public final MutableStateFlow stateFlow = StateFlows.stateFlowOf(new AppManagerUiState());
   public final MediaStateHolder sharedState;

   public StateHolder() {
      MediaStateHolder holder = new MediaStateHolder(this.stateFlow);
      this.sharedState = holder;
   }
}
