/*
 * Builds a version string from a fixed set of library versions captured at construction, then
 * appends whatever a LibraryRegistry holds at the time describe is called.
 */
package app.versions;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionReport {
    public final String summary;
    public final LibraryRegistry registry;


    public LibraryVersionReport(Set<LibraryVersion> libraryVersions, LibraryRegistry registry) {
        this.summary = joinVersions(libraryVersions);
        this.registry = registry;

    }


    /**
     * Writes each entry as name/version, separated by single spaces with none trailing, in the
     * set's iteration order. For example, two entries give "a/1 b/2" and an empty set gives an
     * empty string.
     */
    public static String joinVersions(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        String baseVersion = this.summary;
        LibraryRegistry libraries = this.registry;
        Set<LibraryVersion> libraryVersions;
        synchronized (libraries.versions) {
            libraryVersions = Collections.unmodifiableSet(libraries.versions);
        }
        // With no registry entries the stored summary is returned alone, so no trailing space is
        // added.
        if (libraryVersions.isEmpty()) {
            return baseVersion;
        }
        StringBuilder sb = new StringBuilder().append(baseVersion).append(' ');
        Set<LibraryVersion> currentVersions;
        synchronized (libraries.versions) {
            currentVersions = Collections.unmodifiableSet(libraries.versions);
        }
        return sb.append(joinVersions(currentVersions)).toString();

    }

}
