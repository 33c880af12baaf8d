/*
 * Wraps Firebase Analytics event logging behind a builder. setFirebaseAnalyticsInstance must run
 * first, or the Builder's logEvent and build throw IllegalStateException. build passes the fetched
 * instance to the private constructor, and logEvent on the result forwards events with an empty
 * Bundle by default.
 */
package com.dorrara.admobsdk.data.remote.events

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

@Suppress("unused")
class EventsInitializer private constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
) {
    fun logEvent(event: String, bundle: Bundle = Bundle()) {
        firebaseAnalytics.logEvent(event, bundle)
    }

    class Builder(private val context: Context) {
        private var firebaseAnalytics: FirebaseAnalytics? = null

        fun setFirebaseAnalyticsInstance(): Builder {
            this.firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            return this
        }

        /**
         * Lets events be logged during chaining. The elvis throws only when no instance was set,
         * since a completed logEvent yields a non-null Unit.
         */
        fun logEvent(event: String, bundle: Bundle = Bundle()): Builder {
            firebaseAnalytics?.logEvent(event, bundle)
                ?: throw IllegalStateException("FirebaseAnalytics instance must be initialized before logging events")
            return this
        }

        fun build(): EventsInitializer {
            return EventsInitializer(firebaseAnalytics ?: throw IllegalStateException("FirebaseAnalytics instance must be initialized"))
        }
    }
}
