/*
 * Creates, when the class loads, one shared e1.d0_2 built from DefaultFactory 0 and one
 * ScrollListener.
 */
package app.tasks;

public abstract class ScrollConstants {
    public static final e1.d0_2 SETTINGS;
    public static final ScrollListener LISTENER;

    static {
        DefaultFactory factory = new DefaultFactory(0);
        SETTINGS = new e1.d0_2(factory);
        LISTENER = new ScrollListener();
    }
}
