package com.applovin.mediation;

/** Stand-in for AppLovin MAX's com.applovin.mediation.MaxError. */
public interface MaxError {
    int getCode();
    String getMessage();
}
