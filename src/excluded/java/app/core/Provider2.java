/*
 * Supplier-style interface with one method that returns an ns2.
 */
package app.core;

import ads_mobile_sdk.ns2;

public interface Provider2
{
    ns2 provide();
}
