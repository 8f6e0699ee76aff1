/*
 * Builds a new InAppMessageHandler on every get call from seven injected providers. The app
 * provider is read first, then the tracker and settings providers are called with their results
 * discarded, and the remaining four supply the installations client, display dependencies,
 * listener registry and executor, each cast to the type the handler constructor takes.
 */
package app.inappmessaging;

import java.util.concurrent.Executor;

import factories.Factory;
import functions.InstanceSupplier;
import inject.InstanceProvider;
import installations.InstallationsApi;
import messaging.DependenciesFactory;
import messaging.DisplayDependencies;
import messaging.ListenerRegistry;
import messaging.MessageStreams;
import messaging.SettingsFactory;
import providers.AppProvider;

public final class HandlerFactory implements Factory {
    public final AppProvider appProvider;
    public final InstanceProvider trackerProvider;
    public final SettingsFactory settingsProvider;
    public final InstanceSupplier clientProvider;
    public final DependenciesFactory triggerProvider;
    public final InstanceProvider storeProvider;
    public final InstanceProvider executorProvider;

    public HandlerFactory(AppProvider appProvider, InstanceProvider trackerProvider,
                          SettingsFactory settingsProvider,
                          InstanceSupplier clientProvider,
                          DependenciesFactory triggerProvider,
                          InstanceProvider storeProvider,
                          InstanceProvider executorProvider) {
        this.appProvider = appProvider;
        this.trackerProvider = trackerProvider;
        this.settingsProvider = settingsProvider;
        this.clientProvider = clientProvider;
        this.triggerProvider = triggerProvider;
        this.storeProvider = storeProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        MessageStreams streams = (MessageStreams) appProvider.get();
        // Called before the handler's arguments are fetched; the returned values are not used.
        trackerProvider.get();
        settingsProvider.get();
        // Each call creates a fresh handler, and each handler builds and subscribes its own
        // message pipeline in its constructor.
        return new InAppMessageHandler(
          streams,
          (InstallationsApi) clientProvider
            .get(),
          (DisplayDependencies) triggerProvider
            .get(),
          (ListenerRegistry) storeProvider
            .get(),
          (Executor) executorProvider
            .get());
    }
}
