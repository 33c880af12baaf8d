/*
 * Handles each resource load the WebView reports: a URI that WebViewUriMatcher.isGmsgUri accepts
 * is passed to zu.g0_2.x inside a ds0, and any other URL is passed to zu.g0_2.v inside a qs0,
 * together with the inherited c.
 */
package app.core

import ads_mobile_sdk.bs0
import ads_mobile_sdk.cm0
import ads_mobile_sdk.dr0
import ads_mobile_sdk.ds0
import ads_mobile_sdk.g6_2
import ads_mobile_sdk.ks0
import ads_mobile_sdk.qs0
import android.net.Uri
import android.webkit.WebView

class AdWebViewClient(
    loader: ContentLoader,
    revenue: bs0,
    scope: zu.d0_2,
    dr: dr0,
    g6: g6_2,
    cm: cm0
) : ks0(loader, revenue, scope, dr, g6, cm) {
    override fun onLoadResource(view: WebView, url: String) {
        val uri = Uri.parse(url)
        if (WebViewUriMatcher.isGmsgUri(uri)) {
            zu.g0_2.x(ds0(this@AdWebViewClient, uri, null))
        } else {
            zu.g0_2.v(this@AdWebViewClient.c, null, null, qs0(this@AdWebViewClient, url, null), 3)
        }
    }
}
