package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

/** Stand-in for Firebase's Kotlin entry points com.google.firebase.remoteconfig.remoteConfig and remoteConfigSettings. */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
