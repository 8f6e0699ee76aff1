/*
 * Abstract ad-load callback type that adds nothing to the inherited LoadCallback.
 */
package app.ads;

import app.admob.LoadCallback;

public abstract class AdLoadCallback extends LoadCallback {
}
