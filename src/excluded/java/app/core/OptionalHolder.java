/*
 * Single e41 constant, built once by e41.a from Optional.empty().
 */
package app.core;

import ads_mobile_sdk.e41;

import java.util.Optional;

public abstract class OptionalHolder {
    public static final e41 emptyOptional = e41.a(Optional.empty());
}
