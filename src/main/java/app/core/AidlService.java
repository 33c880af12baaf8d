/*
 * Marker interface for service binders; implementers still have to provide IInterface's asBinder.
 */
package app.core;

import android.os.IInterface;

public interface AidlService extends IInterface
{
}
