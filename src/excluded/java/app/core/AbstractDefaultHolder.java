/*
 * Abstract HolderObserver base that passes null to HolderBase and publishes a DEFAULT_MODE of
 * zero.
 */
package app.core;

public abstract class AbstractDefaultHolder extends HolderBase implements HolderObserver
{
    public static final int DEFAULT_MODE;

    protected AbstractDefaultHolder()
    {
        super(null);
    }

    static {
        DEFAULT_MODE = 0;
    }
}
