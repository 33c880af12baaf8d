/*
 * Abstract HolderListener base that passes null to HolderBase and publishes a DEFAULT_MODE of
 * zero.
 */
package app.core;

public abstract class AbstractBaseHolder extends HolderBase implements HolderListener
{
    public static final int DEFAULT_MODE;

    protected AbstractBaseHolder()
    {
        super(null);
    }

    static
    {
        DEFAULT_MODE = 0;
    }
}
