/*
 * Value object pairing a library name with a version string, compared and hashed by both fields
 * together.
 */
package app.versions;

import app.core.ComposeErrors;

public final class LibraryVersion {

    public final String libraryName;
    public final String version;


    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // A null version is rejected here, so equals, hashCode and toString can call methods on
        // version without a null check.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        else if (o instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) o;
            return libraryName.equals(other.libraryName) && version.equals(other.version);
        } else return false;
    }

    @Override
    public final int hashCode() {
        // Both field hashes feed the result, so objects that are equal under equals hash alike;
        // the int multiply wraps silently on overflow.
        return (((libraryName.hashCode() ^ 1000003) * 1000003) ^ version.hashCode());
    }

    @Override
    public final String toString() {
        return ComposeErrors.finish(new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="), version, "}");
    }


}
