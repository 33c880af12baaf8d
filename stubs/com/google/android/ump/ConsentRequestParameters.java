package com.google.android.ump;

/** Stand-in for Google's User Messaging Platform com.google.android.ump.ConsentRequestParameters. */
public class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static final class Builder {
        public ConsentRequestParameters build() { return new ConsentRequestParameters(); }
    }
}
