/*
 * Holds a new a1_2 built with 8 and a flag that is always true.
 */
package app.viewmodel;

import androidx.lifecycle.a1_2;

public final class CacheHolder {

    public final a1_2 cache = new a1_2(8);
    public final boolean initialized = true;
}
