package com.google.firebase

/** Stand-in for Firebase's com.google.firebase.Firebase, the receiver of the Kotlin entry points. */
object Firebase
