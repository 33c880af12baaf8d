package com.google.firebase.remoteconfig;

/** Stand-in for Firebase's com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration. */
public interface ConfigUpdateListenerRegistration {
    void remove();
}
