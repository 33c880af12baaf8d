package app.core;

import ads_mobile_sdk.po0;
import ads_mobile_sdk.ro0;

/**
 * Builder subclass of po0 that only passes its default instance to the parent.
 */
public final class GeneratedBuilderB extends po0
{
    public GeneratedBuilderB(ro0 defaultInstance)
    {
        super(defaultInstance);
    }
}
