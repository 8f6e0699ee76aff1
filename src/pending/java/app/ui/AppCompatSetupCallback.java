/*
 * Runs once the activity's context is available: prepares the activity's compat delegate, calls
 * the saved-state registry's a with the "androidx:appcompat" key, then has the delegate restore
 * state, in that order.
 */
package app.ui;

import app.contextaware.ContextReadyListener;

public final class AppCompatSetupCallback implements ContextReadyListener {
    public final CompatActivity activity;
    public AppCompatSetupCallback(CompatActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onContextAvailable(androidx.activity.p_2 context) {
        CompatActivity active = this.activity;
        CompatDelegate delegate = active.getDelegate();
        delegate.prepare();
        active.getSavedStateRegistry().a("androidx:appcompat");
        delegate.restoreState();
    }
}
