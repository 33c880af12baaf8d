/*
 * Abstract base that requires subclasses to supply destroy and holds no state of its own.
 */
package app.dispose;

public abstract class Disposable {
   public abstract void destroy();
}
