/*
 * Builds a space-separated name/version string from a fixed set of LibraryVersion entries at
 * construction. On request, it appends the entries currently held in a shared TypedHolder whose
 * value is a HashSet. Each read of that set is made while holding the set's own lock.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo
{
    public final String versionList;
    public final TypedHolder registry;

    public LibraryVersionInfo(final Set<LibraryVersion> set, final TypedHolder registry) {
        this.versionList = joinVersions(set);
        this.registry = registry;
    }

    /**
     * Example: entries a/1 and b/2 join as "a/1 b/2" in the set's iteration order; a set with no
     * entries gives an empty string.
     */
    public static String joinVersions(final Set<LibraryVersion> set) {
        final StringBuilder sb = new StringBuilder();
        final Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            final LibraryVersion libraryVersion = (LibraryVersion)iterator.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public String getFullVersion() {
        final TypedHolder registry = this.registry;
        final Set<LibraryVersion> set;
        // The unmodifiable wrapper is a view, not a copy, so joinVersions below iterates the live
        // set.
        synchronized ((HashSet) registry.value)
        {
            set = Collections.unmodifiableSet((HashSet<LibraryVersion>) registry.value);
        }
        // With no registered entries, the fixed list is returned as is, without a trailing space.
        if (set.isEmpty())
            return this.versionList;
        final String versionList = this.versionList;
        final StringBuilder sb = new StringBuilder();
        sb.append(versionList);
        sb.append(' ');
        final Set<LibraryVersion> registered;
        synchronized ((HashSet) registry.value) {
            registered = Collections.unmodifiableSet((HashSet<LibraryVersion>) registry.value);
        }
        sb.append(joinVersions(registered));
        return sb.toString();
    }
}
