/*
 * AsyncTransform that, by kind, casts the argument to Boolean for rq2.a or to Integer for u82.a
 * and returns the resulting PendingResult, casting the target to match.
 */
package app.core;

import ads_mobile_sdk.rq2;
import ads_mobile_sdk.u82;

import app.util3.AsyncTransform;
import app.util3.PendingResult;

public final class TypedMappingFunction implements AsyncTransform
{
    public final int kind;
    public final Object target;

    public TypedMappingFunction(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final PendingResult apply(Object arg)
    {
        PendingResult result;

        switch (kind)
        {
            case 0:
                result = ((rq2) target).a((Boolean) arg);
                break;

            // Any kind other than 0 takes this branch and needs a u82 target.
            default:
                result = ((u82) target).a((Integer) arg);
                break;
        }

        return result;
    }
}
