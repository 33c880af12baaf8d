package com.google.android.ump;

import android.app.Activity;

/**
 * Stand-in for Google's User Messaging Platform com.google.android.ump.ConsentInformation. No consent form is
 * served here: every update answers "not required", so ads may be requested.
 */
public interface ConsentInformation {
    interface OnConsentInfoUpdateSuccessListener { void onConsentInfoUpdateSuccess(); }
    interface OnConsentInfoUpdateFailureListener { void onConsentInfoUpdateFailure(FormError formError); }

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    boolean canRequestAds();
}
