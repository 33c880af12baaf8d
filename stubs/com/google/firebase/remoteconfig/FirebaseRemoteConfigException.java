/*
 * Extends Exception here, unlike Firebase's, which extends FirebaseException.
 */
package com.google.firebase.remoteconfig;

/** Stand-in for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfigException. */
public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
