/*
 * Receives the result of JavaScript evaluated in the web view and discards it. Every mode,
 * including the 0 that WebViewActionLambda passes, returns without reading the value.
 */
package app.dalrovex.handlers;

import android.webkit.ValueCallback;

import m.cna.com.tw.App.ui.DalroVexWebView;

public final class ValueCallbackAction implements ValueCallback<String> {
    public final int mode;

    public ValueCallbackAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onReceiveValue(String value) {
        int mode = this.mode;
        String result = (String) value;
        switch (mode) {
            case 0: {
                int classInitFlag = DalroVexWebView.classInitFlag;
                return;
            }
            case 1: {
                int classInitFlag = DalroVexWebView.classInitFlag;
                return;
            }
            default:
                return;
        }
    }
}
