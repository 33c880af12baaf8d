package com.google.android.ump;

/** Stand-in for Google's User Messaging Platform com.google.android.ump.ConsentForm (only its dismiss listener). */
public interface ConsentForm {
    interface OnConsentFormDismissedListener { void onConsentFormDismissed(FormError formError); }
}
