/*
 * Immutable pair of a name and a Payload of settings, both fixed at construction.
 */
package app.core;

import app.dispatch.Payload;

public final class NamedPair {
    public final String name;
    public final Payload settings;
    
    public NamedPair(String name, Payload settings) {
        this.name = name;
        this.settings = settings;
    }
}
