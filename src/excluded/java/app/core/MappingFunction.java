/*
 * Mapper that casts its argument to b92 or p82 by kind and returns the boolean from the matching
 * rq2.a overload, boxed as a Boolean.
 */
package app.core;

import ads_mobile_sdk.b92;
import ads_mobile_sdk.p82;
import ads_mobile_sdk.rq2;

import app.functions.Mapper;

public final class MappingFunction implements Mapper
{
    public final int kind;
    public final rq2 source;

    public MappingFunction(rq2 source, int kind)
    {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object apply(Object obj)
    {
        boolean resolved;
        switch (kind)
        {
            case 0:
                resolved = source.a((b92) obj);
                break;

            // Every kind other than 0 expects a p82, and an argument of the wrong type throws
            // ClassCastException.
            default:
                resolved = source.a((p82) obj);
                break;
        }
        return resolved;
    }
}
