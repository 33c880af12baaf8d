/*
 * Callback contract that reports an ad load failure with its AdLoadError.
 */
package app.ads7;

import app.adkit.AdLoadError;

public interface AdLoadListener {
    void onAdFailedToLoad(AdLoadError error);
}
