/*
 * Packs several unrelated zero-argument jobs into one thunk class, chosen by mode. Host and source
 * are cast to a different type in each branch, so each mode must get objects of the matching types
 * or a ClassCastException follows. Modes 0, 1 and 4 to 7 read an intent string extra, 2 builds a
 * DataStore file path, 3 opens a menu link and 8 unregisters a listener. Any other mode lists the
 * proxies for an HTTP request.
 */
package app.dalrovex.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.net.Proxy;
import java.net.URI;
import java.util.List;

import base.Unit;
import datastore.DataStoreHolder;
import functions.ThunkFunction;
import http.ClientConfig;
import http.HttpRequest;
import listeners.ListenerRegistry;
import m.cna.com.tw.App.DataModel.MenusDataModel.Item;
import m.cna.com.tw.App.ui.DalroVexWebView;
import m.cna.com.tw.App.ui.Article.ActNewsDetailSingle;
import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity;
import m.cna.com.tw.App.ui.SyraTix.ListFocusEditorNewsActivity;
import m.cna.com.tw.App.ui.SyraTix.ListHeadlinesAllActivity;
import m.cna.com.tw.App.ui.SyraTix.ListNewsTopicActivity;
import m.cna.com.tw.App.ui.SyraTix.ListTopicActivity;
import netutil.ProxyUtils;
import registry.RegistryHolder;
import registry.RegistryListener;
import routing.ProxyRoutePlanner;
import runtime.FunctionBase;
import runtime.StringUtils;

public final class ProxyOrExtrasLambda extends FunctionBase implements ThunkFunction {
    public final int mode;
    public final Object host;
    public final Object source;

    public ProxyOrExtrasLambda(int mode, Object host, Object source) {
        super(0);
        this.mode = mode;
        this.host = host;
        this.source = source;
    }

    /**
     * Returns the proxies to try for the request held in source, asking the proxy selector in the
     * client config reached through host. A non-empty selection is passed through
     * ProxyUtils.toImmutableList.
     */
    public List selectProxies() {
        URI uri = ((HttpRequest) this.source).toUri();
        // Without a host, or when the selector offers nothing, connect directly
        if (uri.getHost() == null) {
            return ProxyUtils.immutableListOf(new Proxy[]{Proxy.NO_PROXY});
        }

        List<Proxy> proxies = ((ClientConfig) ((ProxyRoutePlanner) this.host).config).proxySelector.select(uri);
        if (proxies != null && !proxies.isEmpty()) {
            return ProxyUtils.toImmutableList(proxies);
        }

        return ProxyUtils.immutableListOf(new Proxy[]{Proxy.NO_PROXY});
    }

    @Override
    public final Object invoke() {
        String extraKey;
        String extraValue;
        switch (this.mode) {
            case 0:
                // The extra readers (modes 0, 1, 4, 5, 6 and 7) differ only in the activity type
                // host is cast to. Source is the extra's key, and an absent extra returns an empty
                // string rather than null.
                extraKey = (String) this.source;
                extraValue = ((DalroVexWebView) this.host).getIntent().getStringExtra(extraKey);
                return extraValue == null ? "" : extraValue;
            case 1:
                extraKey = (String) this.source;
                extraValue = ((ActNewsDetailSingle) this.host).getIntent().getStringExtra(extraKey);
                return extraValue == null ? "" : extraValue;
            case 2: {
                ((DataStoreHolder) this.source).getClass();
                // The path is assembled from fixed strings by StringUtils.withPrefix and placed
                // under the app's files directory. new File only builds the path and creates
                // nothing on disk.
                String fileName = StringUtils.withPrefix(".preferences_pb", "TrekApplication");
                File file = new File(((Context) this.host).getApplicationContext().getFilesDir(),
                        StringUtils.withPrefix(fileName, "datastore/"));
                return file;
            }
            case 3: {
                SyraTixActivity activity = (SyraTixActivity) this.host;
                // Drawers close before the link opens. The URL of the menu Item in source goes out
                // as an ACTION_VIEW intent, and startActivity throws ActivityNotFoundException if
                // no app on the device handles it.
                activity.binding.drawerLayout.closeDrawers();
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((Item) this.source).getUrl())));
                return Unit.INSTANCE;
            }
            case 4: {
                extraKey = (String) this.source;
                extraValue = ((ListFocusEditorNewsActivity) this.host).getIntent().getStringExtra(extraKey);
                return extraValue == null ? "" : extraValue;
            }
            case 5: {
                extraKey = (String) this.source;
                extraValue = ((ListHeadlinesAllActivity) this.host).getIntent().getStringExtra(extraKey);
                return extraValue == null ? "" : extraValue;
            }
            case 6: {
                extraKey = (String) this.source;
                extraValue = ((ListNewsTopicActivity) this.host).getIntent().getStringExtra(extraKey);
                return extraValue == null ? "" : extraValue;
            }
            case 7: {
                extraKey = (String) this.source;
                extraValue = ((ListTopicActivity) this.host).getIntent().getStringExtra(extraKey);
                return extraValue == null ? "" : extraValue;
            }
            case 8: {
                ListenerRegistry registry = ((RegistryHolder) this.host).registry;
                RegistryListener listener = (RegistryListener) this.source;
                // Stop tracking once the last listener is gone
                synchronized (registry.lock) {
                    // Stopping depends on this call having removed something. With listeners a and
                    // b, removing a leaves b and tracking goes on, while removing b empties the
                    // list and stops it. Removing an absent listener stops nothing even on an
                    // empty list, and holding the lock keeps removal and the emptiness check
                    // together.
                    if (registry.listeners.remove(listener) && registry.listeners.isEmpty()) {
                        registry.stopTracking();
                    }
                }

                return Unit.INSTANCE;
            }
            default:
                return selectProxies();
        }
    }
}
