/*
 * Stores an AdLoaderImpl together with an l_2 value behind the AdLoader interface, and adds no
 * methods or logic of its own.
 */
package app.ads6;

import app.adsdk.AdLoader;

import zu.l_2;

public final class AdLoaderBinding implements AdLoader {
    public final AdLoaderImpl adLoader;
    public final l_2 continuation;

    public AdLoaderBinding(AdLoaderImpl adLoader, l_2 continuation) {
        this.adLoader = adLoader;
        this.continuation = continuation;
    }
}
