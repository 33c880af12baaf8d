package app.core;

import ads_mobile_sdk.po0;
import ads_mobile_sdk.ro0;

/**
 * Builder subclass of po0 that only passes its default instance to the parent.
 */
public final class GeneratedBuilderL2 extends po0
{
    public GeneratedBuilderL2(ro0 defaultInstance)
    {
        super(defaultInstance);
    }
}
