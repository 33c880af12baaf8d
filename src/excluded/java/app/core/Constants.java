/*
 * Exposes a single interface constant, DEFAULT_CONFIG, bound to a static zo0 value.
 */
package app.core;

import ads_mobile_sdk.zo0;

public interface Constants {
    zo0 DEFAULT_CONFIG = zo0.a;
}
