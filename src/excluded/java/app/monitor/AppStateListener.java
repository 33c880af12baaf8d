/*
 * Callback contract: an implementer receives an AppState value through onUpdateAppState.
 */
package app.monitor;

import app.state.AppState;

public interface AppStateListener {
    void onUpdateAppState(AppState appState);
}
