package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/** Stand-in for Google's User Messaging Platform com.google.android.ump.UserMessagingPlatform: no form to show. */
public final class UserMessagingPlatform {
    private static final ConsentInformation INFO = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            // Succeeds at once; the SDK asks a server and can fail.
            onSuccess.onConsentInfoUpdateSuccess();
        }

        @Override
        public boolean canRequestAds() { return true; }
    };

    public static ConsentInformation getConsentInformation(Context context) { return INFO; }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
