/*
 * Proxy handler that reacts only to onImageAvailable, taking the bitmap from its second argument
 * and posting PlayerView.a through playerView.o; every call returns null.
 */
package app.dispatch2;

import android.graphics.Bitmap;

import androidx.media3.ui.PlayerView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class PlayerViewImageHandler implements InvocationHandler {

  public final PlayerView playerView;

  public PlayerViewImageHandler(PlayerView playerView) {
    this.playerView = playerView;
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) {
    if (method.getName().equals("onImageAvailable")) {
      Bitmap imageBitmap = (Bitmap) args[1];
      playerView.o.post(() -> PlayerView.a(playerView, imageBitmap));
    }
    return null;
  }
}
