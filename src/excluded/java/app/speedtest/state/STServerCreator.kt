/*
 * Parcelable creator for STServer: each parcel goes to the STServer Parcel constructor, and
 * newArray returns an array of size nulls.
 */
package app.speedtest.state

import android.os.Parcel
import android.os.Parcelable
import com.lanrinor.cleaner.junk.phonecleaner.app.speedtest.models.STServer

class STServerCreator : Parcelable.Creator<STServer> {
    override fun createFromParcel(parcel: Parcel): STServer {
        return STServer(parcel)
    }

    override fun newArray(size: Int): Array<STServer?> {
        return arrayOfNulls<STServer>(size)
    }
}
