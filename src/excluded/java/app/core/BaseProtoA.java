/*
 * Abstract base joining ProtoCore to AidlService, and it always passes null to the ProtoCore
 * constructor.
 */
package app.core;

public abstract class BaseProtoA extends ProtoCore implements AidlService {
    protected BaseProtoA() {
        super(null);
    }

    public static final int defaultIndex = 0;
}
