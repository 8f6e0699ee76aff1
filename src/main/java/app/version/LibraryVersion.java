/*
 * Immutable pair of a library name and a version string; equality, hashing and text all use both
 * fields.
 */
package app.version;

import app.text.StringBuilders;

public final class LibraryVersion
{
    public final String libraryName;
    public final String version;

    /**
     * Only the version is null-checked; a null library name is accepted here but makes equals and
     * hashCode throw NullPointerException.
     */
    public LibraryVersion(final String libraryName, final String s) {
        this.libraryName = libraryName;
        if (s == null) {
            throw new NullPointerException("Null version");
        }
        this.version = s;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LibraryVersion)) {
            return false;
        }
        final LibraryVersion libraryVersion = (LibraryVersion)o;
        return this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version);
    }

    @Override
    public int hashCode() {
        final int hashCode = this.libraryName.hashCode();
        final int hashCode2 = this.version.hashCode();
        // 0xF4243 is 1000003 in decimal. The name hash is XORed with it, multiplied by it, then
        // XORed with the version hash, so swapping the two fields usually changes the result.
        return (hashCode ^ 0xF4243) * 1000003 ^ hashCode2;
    }

    @Override
    public String toString() {
        final String libraryName = this.libraryName;
        // Builds the "LibraryVersion{libraryName=..., version=" prefix and hands the builder, the
        // version and the closing brace to StringBuilders.finish.
        return StringBuilders.finish(new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="), this.version, "}");
    }
}
