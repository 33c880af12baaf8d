/*
 * Equality and the hash code depend only on field a and ignore b, so a null a makes both methods
 * throw NullPointerException.
 */
package org.chromium.net;

import fw.a0_2;

public final class c_2 {

    public a0_2 b;
    public CronetProvider a;

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof c_2) && this.a.equals(((c_2) obj).a);
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }
}
