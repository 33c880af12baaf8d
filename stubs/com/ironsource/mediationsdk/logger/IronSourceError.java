package com.ironsource.mediationsdk.logger;

/** Stand-in for ironSource's com.ironsource.mediationsdk.logger.IronSourceError. */
public class IronSourceError {
    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorMessage() { return errorMessage; }

    @Override
    public String toString() { return "IronSourceError(" + errorCode + ", " + errorMessage + ")"; }
}
