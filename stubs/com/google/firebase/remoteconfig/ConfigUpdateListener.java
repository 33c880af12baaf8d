package com.google.firebase.remoteconfig;

/** Stand-in for Firebase's com.google.firebase.remoteconfig.ConfigUpdateListener. */
public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);
    void onError(FirebaseRemoteConfigException error);
}
