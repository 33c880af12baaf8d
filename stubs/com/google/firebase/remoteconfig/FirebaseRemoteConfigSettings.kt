package com.google.firebase.remoteconfig

/** Stand-in for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings. */
class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        /**
         * No negative check in this stub, unlike Firebase's setter, which throws.
         */
        var minimumFetchIntervalInSeconds: Long = 43200L

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
