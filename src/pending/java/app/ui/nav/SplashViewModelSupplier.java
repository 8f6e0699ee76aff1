/*
 * Returns one of three ViewModel-related objects from a SplashScreenActivity, chosen by the kind
 * fixed at construction.
 */
package app.ui.nav;

import m.cna.com.tw.App.SplashScreenActivity;

import tf.a_2;

import uf.j_2;

public final class SplashViewModelSupplier extends j_2 implements a_2
{
    /**
     * Selects what invoke() returns: 0 the factory, 1 the store, otherwise the creation extras.
     */
    public final int kind;

    public final SplashScreenActivity activity;

    public SplashViewModelSupplier(SplashScreenActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    public Object invoke() {
        // Each call reads from the activity again and caches nothing; any kind other than 0 or 1,
        // such as 2 or -1, gives the extras.
        switch (kind){
            case 0:

                return (activity.getDefaultViewModelProviderFactory());

            case 1:

                return (activity.getViewModelStore());

            default:
                return (activity.getDefaultViewModelCreationExtras());
        }
    }
}
