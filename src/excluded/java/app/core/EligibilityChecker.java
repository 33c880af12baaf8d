/*
 * Declares two boolean checks on a b92 request: eligibility and expiry.
 */
package app.core;

import ads_mobile_sdk.b92;

public interface EligibilityChecker {
    boolean isEligible(b92 request);

    boolean isExpired(b92 request);
}
