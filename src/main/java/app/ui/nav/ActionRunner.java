/*
 * Holds an integer action code fixed at construction; run() switches on it, and neither code 0 nor
 * any other code changes state or calls out.
 */
package app.ui.nav;

import m.cna.com.tw.App.MainActivity;

public final class ActionRunner {

    public final int action;

    public ActionRunner(int action) {
        this.action = action;
    }

    private void reset() {
    }

    public void run() {
        switch (this.action) {
            default:
                {
                    int mode = MainActivity.DEFAULT_MODE;
                    break;
                }

            case 0:
                break;
        }
    }

}
