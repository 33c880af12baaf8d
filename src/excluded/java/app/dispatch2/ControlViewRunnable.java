/*
 * Calls g on the control view for mode 0 and a for any other mode, so one class serves as two
 * posted actions.
 */
package app.dispatch2;

import androidx.media3.ui.LegacyPlayerControlView;

public final class ControlViewRunnable implements Runnable {

  public final int mode;
  public final LegacyPlayerControlView view;

  public ControlViewRunnable(LegacyPlayerControlView view, int mode) {
    this.mode = mode;
    this.view = view;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        {
          view.g();
        }
        break;
      default:
        view.a();
    }
  }
}
