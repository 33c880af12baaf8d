/*
 * Abstract handler base whose protected constructor always passes null to the parent.
 */
package app.core;

public abstract class BaseHandler extends AbstractHandler implements HandlerType {
    public static final int DEFAULT_FLAGS = 0;

    protected BaseHandler() {
        super(null);
    }
}
