/*
 * Recreates STProvider objects from a Parcel through STProvider's Parcel constructor. newArray
 * makes a null-filled array of the requested size.
 */
package app.speedtest.state

import android.os.Parcel
import android.os.Parcelable
import com.lanrinor.cleaner.junk.phonecleaner.app.speedtest.models.STProvider

class STProviderCreator : Parcelable.Creator<STProvider> {
    override fun createFromParcel(parcel: Parcel): STProvider {
        return STProvider(parcel)
    }

    override fun newArray(size: Int): Array<STProvider?> {
        return arrayOfNulls<STProvider>(size)
    }
}
