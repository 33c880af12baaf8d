/*
 * Holds one dy1 delegate, fixed at construction, to implement DelegateSource.
 */
package app.core;

import ads_mobile_sdk.dy1;

public final class Holder implements DelegateSource
{
    public final dy1 delegate;

    public Holder(dy1 delegate)
    {
        this.delegate = delegate;
    }
}
