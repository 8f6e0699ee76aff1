/*
 * One untyped value field is cast to a different type by each group of methods: action-bar
 * delegate, coordinator layout, response future, layout manager, session tracker, measurement host
 * or service, consent EnumMap, content resolver, asset manager, request params, input stream and
 * others. Each constructor sets kind, but only createHandler, toString and the int constructor
 * branch on it. Every other method assumes the holder was built around a value of the type it
 * casts to, and otherwise throws ClassCastException. The consent methods share an EnumMap from
 * ConsentType to ConsentSource, which toString writes as '1' plus one code char per type and
 * fromConsentString reads back.
 */
package app.version;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.loaders.AssetFetcherFactory;
import app.loaders.AssetLoader;
import app.loaders.LoaderFactory;
import app.loaders.ModelLoader;
import app.loaders.MultiLoaderFactory;
import app.loaders.UriFetcherFactory;
import app.loaders.UriLoader;

import app.display.DisplayListener;
import app.display.InAppDisplay;

import com.google.ads.mediation.admob.AdMobAdapter;

import app.displaycommon.DisplayLog;
import app.displaycommon.TimerListener;

import app.recycler.BoundsCheckCallback;
import app.recycler.ItemLayoutParams;
import app.recycler.LayoutManagerBase;

import app.measurement.ConsentSource;
import app.measurement.ConsentType;
import app.measurement.EventLogger;
import app.measurement.EventNames;
import app.measurement.MeasurementHost;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementService;
import app.measurement.PersistedSettings;
import app.measurement.SessionTracker;

import app.ui.ActivityDelegate;
import app.ui.BarController;
import app.ui.DrawerDelegate;
import app.ui.TaggedWrapper;

import java.io.InputStream;
import java.io.Serializable;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.WeakHashMap;

import app.streams.EmitterSource;

import app.fragments.ComponentFragment;
import app.fragments.FragmentCallback;

import app.fiam.AnalyticsEventsManager;
import app.fiam.MessageCallbacks;

import app.http.ApiCall;
import app.http.ApiResponse;
import app.http.HttpError;
import app.http.ResponseCallback;
import app.http.ResponseFuture;

import app.adclient.AudioViews;
import app.adclient.RequestParams;

import app.widget.WidgetCallback;

import app.viewcompat.InsetsImpl;
import app.viewcompat.InsetsListener;
import app.viewcompat.ViewContentHelper;
import app.viewcompat.WindowInsetsWrapper;

import app.fetchers.AssetFetcher;
import app.fetchers.Fetcher;
import app.fetchers.UriFetcher;

import app.collect.ReadOnlySet;

import app.inappmessaging.CallbackDispatcher;

import app.video.DisplayHelper;

import app.analytics.AnalyticsConnection;
import app.analytics.ConnectorRegistry;
import app.analytics.EventNamesListener;

import app.analyticsutil.ConnectorUtils;
import app.analyticsutil.ListenerEntry;

import app.rx.Emitter;

import app.logging.DrawableLoader;

import app.modules.ConfigFontSizeBinding;
import app.modules.ModuleProvider;

import app.di.Memoizer;

import app.inject.ValueProvider;

import app.wrappers.WrapperFactory;

import app.coordinator.ChildLayoutParams;

import app.tasks.TaskRunnable;

// Multi-purpose holder: the meaning of value depends on kind and on the interface being called.
public final class TypedHolder implements LoaderFactory, AssetFetcherFactory, UriFetcherFactory, DisplayHelper, InsetsListener, TimerListener, BoundsCheckCallback, EventLogger, DrawerDelegate, WidgetCallback, EventNamesListener, FragmentCallback, EmitterSource, ResponseCallback {
    public static volatile TypedHolder instance;
    /**
     * Each method casts this to the type it needs; only takeStream clears it after construction.
     */
    public Object value;
    /**
     * Fixed at construction; the value's type must match whatever the caller later invokes.
     */
    public final int kind;

    @Override
    public Context getContext() {
        return ((ActivityDelegate) value).getThemedContext();
    }

    @Override
    public boolean isOverflowShowing() {
        // ensureDecor runs first so actionBar is in place before it is read; the result is true
        // only when a bar exists and bit 0x4 of its display options is set.
        final ActivityDelegate overflow = (ActivityDelegate) value;
        overflow.ensureDecor();
        BarController moreMenu = overflow.actionBar;
        return moreMenu != null && (moreMenu.getDisplayOptions() & 0x4) != 0;
    }

    @Override
    public void setNavigationIcon(Drawable navIcon, final int opacity) {
        final ActivityDelegate overflow = (ActivityDelegate) value;
        overflow.ensureDecor();
        BarController moreMenu = overflow.actionBar;
        if (moreMenu != null) {
            moreMenu.setHomeIndicator(navIcon);
            moreMenu.setHomeDescription(opacity);
        }
    }

    @Override
    public void setElevation(int elevation) {
        ActivityDelegate overflow = (ActivityDelegate) value;
        overflow.ensureDecor();
        BarController moreMenu = overflow.actionBar;
        if (moreMenu != null) {
            moreMenu.setHomeDescription(elevation);
        }
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(final View view, WindowInsetsWrapper windowInsetsCompat) {
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) value;
        // Work happens only when the insets differ from those stored in o, so repeating the same
        // insets skips the child dispatch and the relayout.
        if (!Objects.equals(coordinatorLayout.o, windowInsetsCompat)) {
            coordinatorLayout.o = windowInsetsCompat;
            // The layout must draw when it has a top inset or a background; with neither,
            // setWillNotDraw(true) lets it skip onDraw.
            final boolean drawsInsets = windowInsetsCompat.getTopInset() > 0;
            coordinatorLayout.p = drawsInsets;
            coordinatorLayout.setWillNotDraw(!drawsInsets && coordinatorLayout.getBackground() == null);
            final InsetsImpl windowInsets = windowInsetsCompat.impl;
            // Insets that are already consumed are not offered to any child.
            if (!windowInsets.isConsumed()) {
                for (int childCount = coordinatorLayout.getChildCount(), i = 0; i < childCount; ++i) {
                    final View child = coordinatorLayout.getChildAt(i);
                    final WeakHashMap cache = ViewContentHelper.cache;
                    // A child's behavior gets the insets in turn, until one consumes them.
                    if (child.getFitsSystemWindows() && ((ChildLayoutParams) child.getLayoutParams()).behavior != null) {
                        windowInsetsCompat = ((ChildLayoutParams) child.getLayoutParams()).behavior.onApplyWindowInsets(coordinatorLayout, child, windowInsetsCompat);
                        if (windowInsetsCompat.impl.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            // A relayout follows any change to the stored insets, even when no child saw them.
            coordinatorLayout.requestLayout();
        }
        // The insets are returned as the children's behaviors left them.
        return windowInsetsCompat;
    }

    @Override
    public void completeExceptionally(final Throwable ex) {
        ((ResponseFuture) value)
                .completeExceptionally(ex);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public int getRemainingSpace() {
        final LayoutManagerBase recyclerView = (LayoutManagerBase) value;
        return recyclerView.width - recyclerView.paddingRight();
    }

    /**
     * Runs on the worker thread. When the session has expired by wall-clock time, it marks a new
     * session pending, and starts one at once only if the process importance is 100,
     * ActivityManager's IMPORTANCE_FOREGROUND.
     */
    public void checkForeground() {
        final SessionTracker tracker = (SessionTracker) value;
        tracker.checkOnWorkerThread();
        final PersistedSettings settings = tracker.settings();
        final MeasurementHost host = (MeasurementHost) tracker.host;
        // Throws NullPointerException when the host has no clock; the time read below comes from
        // System.currentTimeMillis, not the clock.
        host.clock.getClass();
        if (settings.isSessionExpired(System.currentTimeMillis())) {
            // The pending flag stays set when the app is not in the foreground, so a later
            // onSessionResume starts the session.
            tracker.settings().newSessionPending.setFlag(true);
            final ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == 100) {
                tracker.logger().verbose.log("Detected application was in foreground");
                host.clock.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    @Override
    public View getChildAt(final int index) {
        return ((LayoutManagerBase) value).childAt(index);
    }

    @Override
    public void completeWithError(final ApiCall call, final ApiResponse apiResponse) {
        if (apiResponse.raw.isSuccessful()) {
            ((ResponseFuture) value)
                    .complete(apiResponse.body);
            return;
        }
        ((ResponseFuture) value)
                .completeExceptionally(new HttpError(apiResponse));
    }

    @Override
    public int getOffset() {
        return ((LayoutManagerBase) value).paddingLeft();
    }

    /**
     * n is a millisecond time. Expiry is tested before lastActivityTime is set to n. An expired
     * session marks a new one pending and tells the session manager. Any pending flag, whether set
     * here or earlier by checkForeground, then starts a session at n.
     */
    public void onSessionResume(final long n, final boolean b) {
        ((SessionTracker) value).checkOnWorkerThread();
        ((SessionTracker) value).ensureReady();
        if (((SessionTracker) value).settings().isSessionExpired(n)) {
            ((SessionTracker) value).settings().newSessionPending.setFlag(true);
            ((MeasurementHost)((SessionTracker) value).host).sessionManager().onSessionExpired();
        }
        ((SessionTracker) value).settings().lastActivityTime.setLong(n);
        if (((SessionTracker) value).settings().newSessionPending.getFlag()) {
            startSession(n);
        }
    }

    public boolean isLoggable() {
        final MeasurementHost host = (MeasurementHost) value;
        // Returns false whenever the host has an app id; only without one does the answer come
        // from the logger at level 3.
        if (TextUtils.isEmpty((CharSequence) host.appId)) {
            final MeasurementLogger logger = host.logger;
            MeasurementHost.checkInitialized(logger);
            return logger.isLoggable(3);
        }
        return false;
    }

    @Override
    public void setDisplay(final CallbackDispatcher callbackDispatcher) {
        callbackDispatcher.setDisplay(((WindowManager) value).getDefaultDisplay());
    }

    /**
     * Returns early while the host is disabled and leaves newSessionPending unchanged, so a later
     * call can still start the session.
     */
    public void startSession(final long n) {
        ((SessionTracker) value).checkOnWorkerThread();
        if (!((MeasurementHost)((SessionTracker) value).host).isEnabled()) {
            return;
        }
        ((SessionTracker) value).settings().lastActivityTime.setLong(n);
        ((MeasurementHost)((SessionTracker) value).host).clock.getClass();
        // The elapsed-realtime value is only logged; all stored times come from n.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        ((SessionTracker) value).logger().verbose.logValue("Session started, time", elapsedRealtime);
        // The session id is n in whole seconds, for example n = 12345 gives 12. It is saved as the
        // _sid user property and setting, and sent in the _s event.
        final long n2 = n / 1000L;
        ((SessionTracker) value).recorder().setUserProperty(n, n2, "auto", "_sid");
        ((SessionTracker) value).settings().sessionId.setLong(n2);
        ((SessionTracker) value).settings().newSessionPending.setFlag(false);
        final Bundle bundle = new Bundle();
        bundle.putLong("_sid", n2);
        ((SessionTracker) value).recorder().logEvent("auto", "_s", bundle, n);
        // The _ssr event is logged only when a non-empty _ffr string is stored.
        final String t = ((SessionTracker) value).settings().ffrPreference.getString();
        if (!TextUtils.isEmpty((CharSequence)t)) {
            final Bundle bundle2 = new Bundle();
            bundle2.putString("_ffr", t);
            ((SessionTracker) value).recorder().logEvent("auto", "_ssr", bundle2, n);
        }
    }

    @Override
    public void logEvent(final String s, final String name, final Bundle bundle) {
        // Without an app id the event is dropped, with a warning only when the service has a host;
        // otherwise it is posted to the service's scheduler as a TaskRunnable that carries this
        // holder.
        if (TextUtils.isEmpty((CharSequence)s)) {
            final MeasurementService service = (MeasurementService) value;
            final MeasurementHost m = service.host;
            if (m != null) {
                final MeasurementLogger logger = m.logger;
                MeasurementHost.checkInitialized(logger);
                logger.warning.logValue("AppId not known when logging event", name);
            }
            return;
        }
        ((MeasurementService) value).scheduler().post(new TaskRunnable(this, s, name, bundle, 10));
    }

    /**
     * Replaces any earlier source recorded for the type; the value must be the kind-15 consent
     * map.
     */
    public void setConsentStatus(final ConsentType consentType, final ConsentSource source) {
        ((EnumMap) value).put(consentType, source);
    }

    @Override
    public ModelLoader createHandler(MultiLoaderFactory multiLoaderFactory) {
        switch(kind) {
            default:
                return new UriLoader((TypedHolder)this);
            case 2:
                return new AssetLoader(0, (AssetManager)value, (TypedHolder)this);
        }
    }

    @Override
    public String toString() {
        switch(kind) {
            default:
                return super.toString();
            case 15:
                final StringBuilder sb = new StringBuilder("1");
                for(ConsentType type : ConsentType.values()) {
                    ConsentSource source = (ConsentSource)((EnumMap)this.value).get(type);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
            case 27:
                return super.toString() + "{fragment=" + ((ComponentFragment) value) + "}";
        }
    }

    /**
     * The entries are copied into a new map, so later changes to the argument do not reach this
     * holder.
     */
    public TypedHolder(final EnumMap<ConsentType, ConsentSource> enumMap) {
        this.kind = 15;
        this.value = new EnumMap<>(ConsentType.class);
        ((EnumMap) this.value).putAll(enumMap);
    }

    @Override
    public void subscribeAnalytics(final Emitter emitter) {
        DrawableLoader.log("Subscribing to analytics events.");
        final AnalyticsEventsManager manager = (AnalyticsEventsManager) value;
        final AnalyticsConnection connection = manager.connection;
        final TaggedWrapper wrapper = new TaggedWrapper(7, false);
        wrapper.target = emitter;
        manager.handle = connection.registerListener(wrapper);
    }

    public void removeChildAt(final int index) {
        final RecyclerView recyclerView = (RecyclerView) value;
        final View childAt = recyclerView.getChildAt(index);
        // When no child sits at the index, the o call and animation clearing are skipped, but
        // removeViewAt still runs.
        if (childAt != null) {
            recyclerView.o(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    @Override
    public Fetcher openContentUri(Uri uri) {
        return new UriFetcher((ContentResolver) value, uri, 1);
    }

    @Override
    public int getRightOffset(final View view) {
        return LayoutManagerBase.decoratedRight(view) + ((ItemLayoutParams) view.getLayoutParams()).rightMargin;
    }

    @Override
    public int getLeftOffset(final View view) {
        return LayoutManagerBase.decoratedLeft(view) - ((ItemLayoutParams) view.getLayoutParams()).leftMargin;
    }

    public void putAdapterExtras(final Bundle bundle) {
        // Stores the bundle under AdMobAdapter's class name, replacing earlier extras for it.
        final RequestParams params = (RequestParams) value;
        final String name = AdMobAdapter.class.getName();
        params.networkExtras.putBundle(name, bundle);
        // When the bundle sets _emulatorLiveAds to true, the test device id that the kind-10
        // constructor added is removed again.
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            params.testDeviceIds.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    @Override
    public Fetcher loadFromAssets(final AssetManager assetManager, final String s) {
        return new AssetFetcher(assetManager, s, 0);
    }

    /**
     * Hands the held stream to the caller and clears value, so a second call returns null and the
     * holder keeps no reference.
     */
    public InputStream takeStream() {
        final InputStream inputStream = (InputStream) value;
        value = null;
        return inputStream;
    }

    @Override
    public void onImpressionTimerFinish() {
        final DisplayListener listener = (DisplayListener) value;
        final InAppDisplay display = listener.display;
        // The impression is reported only if both a message and its callbacks are still present
        // when the timer ends; otherwise nothing happens.
        if (display.currentMessage != null && display.currentCallbacks != null) {
            DisplayLog.logd("Impression timer onFinish for: " + (String) listener.display.currentMessage.metadata.campaignId);
            ((MessageCallbacks) listener.display.currentCallbacks).onImpression();
        }
    }

    /**
     * Builds the display component graph from one binding. The message and layout-config providers
     * are wrapped with Memoizer.of, and the inflater provider is not. Four wrapper factories of
     * kinds 2, 3, 0 and 1 are stored as banner, card, image and modal, and all share those three
     * providers.
     */
    public AudioViews buildComponents() {
        final ConfigFontSizeBinding displaySettingsBinding = (ConfigFontSizeBinding) value;
        // The binding must be held before building; without it, the call fails with
        // IllegalStateException.
        if (displaySettingsBinding == null) {
            throw new IllegalStateException(ConfigFontSizeBinding.class.getCanonicalName() + " must be set");
        }
        final AudioViews controllerComponent = new AudioViews();
        controllerComponent.messageProvider = Memoizer.of(new ModuleProvider(displaySettingsBinding, 0));
        final ValueProvider layoutConfigProvider = Memoizer.of(new ModuleProvider(displaySettingsBinding, 2));
        controllerComponent.layoutConfigProvider = layoutConfigProvider;
        final ModuleProvider inflaterProvider = new ModuleProvider(displaySettingsBinding, 1);
        controllerComponent.inflaterProvider = inflaterProvider;
        final ValueProvider bannerWrapper = Memoizer.of(new WrapperFactory((ValueProvider)controllerComponent.messageProvider, layoutConfigProvider, inflaterProvider, 2));
        controllerComponent.bannerWrapper = bannerWrapper;
        final ValueProvider cardWrapper = Memoizer.of(new WrapperFactory((ValueProvider)controllerComponent.messageProvider, (ValueProvider)controllerComponent.layoutConfigProvider, (ModuleProvider)controllerComponent.inflaterProvider, 3));
        controllerComponent.cardWrapper = cardWrapper;
        final ValueProvider imageWrapper = Memoizer.of(new WrapperFactory((ValueProvider)controllerComponent.messageProvider, (ValueProvider)controllerComponent.layoutConfigProvider, (ModuleProvider)controllerComponent.inflaterProvider, 0));
        controllerComponent.imageWrapper = imageWrapper;
        final ValueProvider modalWrapper = Memoizer.of(new WrapperFactory((ValueProvider)controllerComponent.messageProvider, (ValueProvider)controllerComponent.layoutConfigProvider, (ModuleProvider)controllerComponent.inflaterProvider, 1));
        controllerComponent.modalWrapper = modalWrapper;
        return controllerComponent;
    }

    /**
     * Kind 6 stores only the WebView; the layout argument is not kept.
     */
    public TypedHolder(final ConstraintLayout constraintLayout, final WebView webView) {
        this.kind = 6;
        this.value = webView;
    }

    public TypedHolder(final Serializable serializable) {
        this.kind = 12;
        this.value = serializable;
    }

    @Override
    public void filterUserProperties(final HashSet set) {
        // Does nothing unless a non-null fiam listener is registered and the set holds names. Only
        // then are the listener's eventNames cleared, so afterwards it holds exactly the names
        // accepted below.
        if (!((ConnectorRegistry) value).listeners.containsKey("fiam") || ((ConnectorRegistry) value).listeners.get("fiam") == null) {
            return;
        }
        if (set == null || set.isEmpty()) {
            return;
        }
        final HashSet<String> registered = ((ListenerEntry)((ConnectorRegistry) value).listeners.get("fiam")).eventNames;
        registered.clear();
        final HashSet<String> accepted = new HashSet<String>();
        // Keeps at most 50 names that pass both name checks, mapped to their internal form.
        nextName:
        for (String s : (HashSet<String>) set) {
            // The limit counts distinct accepted names, so two inputs mapping to the same internal
            // name use one slot.
            if (accepted.size() >= 50) {
                break;
            }
            final ReadOnlySet reservedNames = ConnectorUtils.reservedNames;
            if (s == null || s.length() == 0) {
                continue;
            }
            final int firstCodePoint = s.codePointAt(0);
            if (!Character.isLetter(firstCodePoint) && firstCodePoint != '_') {
                continue;
            }
            final int length = s.length();
            int codePoint;
            for (int index = Character.charCount(firstCodePoint); index < length; index += Character.charCount(codePoint)) {
                codePoint = s.codePointAt(index);
                if (codePoint != '_' && !Character.isLetterOrDigit(codePoint)) {
                    continue nextName;
                }
            }
            if (s.length() == 0) {
                continue;
            }
            // The first pass lets a leading underscore through, but this one requires a letter, so
            // "_x" is dropped while "a_1" passes both.
            final int leadingCodePoint = s.codePointAt(0);
            if (!Character.isLetter(leadingCodePoint)) {
                continue;
            }
            final int nameLength = s.length();
            int nextCodePoint;
            for (int index = Character.charCount(leadingCodePoint); index < nameLength; index += Character.charCount(nextCodePoint)) {
                nextCodePoint = s.codePointAt(index);
                if (nextCodePoint != '_' && !Character.isLetterOrDigit(nextCodePoint)) {
                    continue nextName;
                }
            }
            // A name with an internal counterpart is replaced by it; a name with no mapping is
            // kept as given.
            final String mapped = EventNames.toInternal(s, EventNames.publicNames, EventNames.internalNames);
            if (mapped != null) {
                s = mapped;
            }
            accepted.add(s);
        }
        registered.addAll(accepted);
    }

    public TypedHolder(final Object value,
                       final int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Leaves value null, unlike the single-int constructor, which always fills it.
     */
    public TypedHolder(final int kind, final boolean b) {
        this.kind = kind;
    }

    // Format: '1' followed by one source code per consent type; anything else yields an empty map.
    public static TypedHolder fromConsentString(final String s) {
        final EnumMap enumMap = new EnumMap((Class<ConsentType>) ConsentType.class);
        // A null string throws NullPointerException here. The string must be longer than the
        // number of types, so every type has a char after the leading '1'; a shorter string or
        // another first char yields an empty map.
        if (s.length() > ConsentType.values().length) {
            if (s.charAt(0) == '1') {
                int n = 0;
                for (final ConsentType consentType : ConsentType.values()) {
                    ++n;
                    final char char1 = s.charAt(n);
                    // A char that matches no source code maps to UNSET rather than failing.
                    ConsentSource source = ConsentSource.UNSET;
                    final ConsentSource[] values2 = ConsentSource.values();
                    for (int length = values2.length, j = 0; j < length; ++j) {
                        final ConsentSource candidate = values2[j];
                        if (candidate.code == char1) {
                            source = candidate;
                            break;
                        }
                    }
                    enumMap.put(consentType, source);
                }
                return new TypedHolder(enumMap);
            }
        }
        return new TypedHolder(15);
    }

    /**
     * Kind 10 starts request params with one test device id, kind 15 starts an empty consent map,
     * and every other kind starts an empty HashSet, the shape LibraryVersionInfo reads.
     */
    public TypedHolder(final int kind) {
        this.kind = kind;
        switch(kind) {
            default:
                this.value = new HashSet();
                break;
            case 10:
                this.value = new RequestParams();
                ((RequestParams) this.value).testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                break;
            case 15:
                this.value = new EnumMap(ConsentType.class);
                break;
        }
    }

    /**
     * Maps codes to sources: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST, 30 gives
     * INITIALIZATION, and any other code gives UNSET. The result replaces the type's entry.
     */
    public void setConsentFromCode(final ConsentType consentType, final int n) {
        final ConsentSource unset = ConsentSource.UNSET;
        ConsentSource api;
        if (n != -30) {
            if (n != -20) {
                if (n != -10) {
                    if (n != 0) {
                        if (n != 30) {
                            api = unset;
                        }
                        else {
                            api = ConsentSource.INITIALIZATION;
                        }
                    }
                    else {
                        api = ConsentSource.API;
                    }
                }
                else {
                    api = ConsentSource.MANIFEST;
                }
            }
            else {
                api = ConsentSource.API;
            }
        }
        else {
            api = ConsentSource.TCF;
        }
        ((EnumMap) value).put(consentType, api);
    }
}
