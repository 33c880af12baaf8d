package com.google.firebase.remoteconfig;

import java.util.Set;

/** Stand-in for Firebase's com.google.firebase.remoteconfig.ConfigUpdate. */
public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();
}
