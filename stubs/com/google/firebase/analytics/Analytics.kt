package com.google.firebase.analytics

import com.google.firebase.Firebase

/** Stand-in for Firebase's Kotlin entry point com.google.firebase.analytics.analytics. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.INSTANCE
