/*
 * Base type for native-ad view builders. createView makes a view, optionally for a given parent,
 * and populate fills a view with the ad data and a Disposable.
 */
package app.nativeads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.dispose.Disposable
import com.mobile.monetization.core.models.natives.NativeUiDataModel

abstract class NativeViewFactory {
    abstract fun createView(context: Context, parent: ViewGroup? = null): View
    abstract fun populate(context: Context, view: View, disposable: Disposable, nativeAd: NativeUiDataModel)
}
