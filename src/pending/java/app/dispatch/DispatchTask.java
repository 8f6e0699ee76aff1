/*
 * Runs one of many unrelated background actions, chosen by the integer kind set at construction,
 * on whichever thread or executor the task is handed to. The fields target and payload are untyped
 * operands, and each branch of run casts them to the types it expects. For example, kind 1 waits
 * on a settable future and then starts a worker. Kind 24 drains a task queue, and kind 12 runs the
 * long initialize sequence of the measurement runtime. Some branches post or dispatch this same
 * instance again, so its fields must stay valid until every re-run has finished. Only kind 3
 * overrides toString.
 */
package app.dispatch;

import adlogging.AdLogger;

import adsclient.AdRequestData;
import adsclient.AdViewHost;
import adsclient.RequestMapper;

import adsruntime.AdsRuntime;

import adview.AdLoaderRunner;
import adview.AdRequest;
import adview.AdViewLayout;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Worker;

import app.core.DeviceVolumeInvoker;
import app.core.InterceptorAdapter;
import app.core.TypedHolder2;
import app.core.WorkDefinition;
import app.media.support.AppBroadcastReceiver;
import app.media.support.LongPreference;
import app.ui.SerialExecutor;

import com.google.android.gms.internal.ads.zzbuh;
import com.google.android.gms.internal.ads.zzdrw;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzdg;
import com.google.android.gms.internal.measurement.zzdo;
import com.google.android.gms.internal.measurement.zzne;
import com.google.android.gms.internal.measurement.zzpg;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import compat.ContextCompatHelper;

import constraints.ConstraintTracking;

import contexts.EmptyContext;

import continuations.SuspendedCall;

import coroutines.CoroutineErrors;
import coroutines.CoroutineJob;
import coroutines.DispatchContinuation;
import coroutines.ExecutorDispatcher;

import executors.ExecutorWrapper;

import formatting.ValueLink;

import foreground.ForegroundSetter;
import foreground.ForegroundUpdater;

import futures.CancelledMarker;
import futures.SettableTask;

import handlers.HandlerDispatcher;

import helpers.CompositeHelper;

import identifiers.AnalyticsUtil;

import intrinsics.ActOnlyHelper;

import measurement.AppIdentity;
import measurement.AppMetadata;
import measurement.ConditionalProperty;
import measurement.ConsentSetting;
import measurement.ConsentState;
import measurement.ConsentType;
import measurement.DelayedTask;
import measurement.DmaConsent;
import measurement.EventInterceptor;
import measurement.Flags;
import measurement.FrontendComponent;
import measurement.InitParams;
import measurement.InstallReferrerClient;
import measurement.LifecycleComponent;
import measurement.LogChannel;
import measurement.LoggedAppId;
import measurement.MeasurementApp;
import measurement.MeasurementConfig;
import measurement.MeasurementLog;
import measurement.MeasurementPrefs;
import measurement.MeasurementService;
import measurement.MeasurementUtils;
import measurement.ReferrerConnection;
import measurement.ResourceHelper;
import measurement.ScreenInfo;
import measurement.ServiceBinder;
import measurement.ServiceClient;
import measurement.ServiceConnectionHandler;
import measurement.ServiceHost;
import measurement.ServiceRunnable;
import measurement.SessionComponent;
import measurement.StatsComponent;
import measurement.TcfPreferenceListener;
import measurement.TcfTask;
import measurement.TriggerRunnable;
import measurement.TriggerUri;
import measurement.UploadService;
import measurement.WorkerScheduler;

import pending.PendingResult;

import platform.PackageChecker;
import platform.PlatformUtils;

import queues.TaskQueue;

import recycler.ItemAnimatorBase;
import recycler.ItemTouchController;
import recycler.RecoverAnimation;
import recycler.RecyclerHolderBase;

import results.Failure;

import schedulers.DefaultScheduler;

import scheduling.DelayedScheduler;
import scheduling.IntervalMonitor;

import shared.AdMetrics;
import shared.ForegroundUpdateTask;
import shared.MeasurementComponent;
import shared.ParamsTask;

import systemforeground.ForegroundDispatcher;

import threads.ThreadChecks;

import trusted.TrustedResult;

import workrunner.WorkProcessor;
import workrunner.WorkerRunner;

import wrapping.Unwrapper;
import wrapping.WrappedObject;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run. Kinds 0 to 28 each have their own case, and any other value falls
     * to the default branch, which adds an unwrapped view to an ad container.
     */
    public final int kind;
    /**
     * First operand, cast per kind. A value of the wrong type shows up only as a
     * ClassCastException when run executes, not at construction.
     */
    public Object target;
    /**
     * Second operand, cast per kind. Kind 24 overwrites it while draining its queue, so a later
     * dispatch resumes with the next task instead of re-running the first.
     */
    public Object payload;

    /**
     * Leaves target and payload null, so the creator must assign both public fields before the
     * task runs for any kind that reads them.
     */
    public DispatchTask(int kind) {
        this.kind = kind;
    }

    /**
     * Stores the operands in argument order: target first, then payload.
     */
    public DispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Takes payload before target, the reverse of the three-argument constructor. The boolean only
     * gives a distinct signature and is never stored.
     */
    public DispatchTask(int kind, Object payload, Object target, boolean swapped) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Fixes kind 11, with the referrer binder as payload and the connection as target. The third
     * argument is not used.
     */
    public DispatchTask(ReferrerConnection connection, zzbz referrerService, ReferrerConnection ignoredConnection) {
        this.kind = 11;
        this.payload = referrerService;
        this.target = connection;
    }

    /**
     * Fixes kind 9 for re-checking a recover animation on a RecyclerView. The int argument only
     * gives a distinct signature and is not stored.
     */
    public DispatchTask(ItemTouchController controller, RecoverAnimation animation, int marker) {
        this.kind = 9;
        this.target = controller;
        this.payload = animation;
    }

    /**
     * Builds and wires the measurement components in a fixed order, then resolves consent, stored
     * IDs and triggers. It must run on the worker thread, and only once per component, because
     * each component guard throws on a second initialization.
     */
    private final void initialize() {
        MeasurementApp app = (MeasurementApp) this.target;
        WorkerScheduler taskRunner = app.scheduler;
        // Both checks confirm that the scheduler exists and that the caller is on its worker
        // thread, before any component is created.
        MeasurementApp.checkService(taskRunner);
        taskRunner.checkOnWorker();
        // The lifecycle, identity, stats and service client objects are created and assigned
        // first, because later steps read them through app, for example app.identity and
        // app.serviceClient.
        LifecycleComponent sessionHelper = new LifecycleComponent(app);
        sessionHelper.setUp();
        app.lifecycleComponent = sessionHelper;
        InitParams config = (InitParams) this.payload;
        long startTime = config.startTime;
        AppIdentity identity = new AppIdentity(app);
        // A fresh identity starts with no account and a zero instance timestamp. Only the start
        // time comes from the init parameters.
        identity.instanceTimestamp = 0L;
        identity.accountId = null;
        identity.startTime = startTime;
        identity.initialize();
        app.identity = identity;
        StatsComponent statsHelper = new StatsComponent(app);
        statsHelper.initialize();
        app.stats = statsHelper;
        ServiceClient eventHelper = new ServiceClient(app);
        eventHelper.initialize();
        app.serviceClient = eventHelper;
        MeasurementUtils utils = app.utils;
        // Utils, prefs and identity each guard with an initialized flag, so a repeat of this
        // sequence fails fast with IllegalStateException instead of overwriting state.
        if (utils.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        utils.checkOnWorker();
        java.util.Random random = new java.security.SecureRandom();
        long nextLong = random.nextLong();
        // A zero seed is treated as unusable and is drawn once more. A second zero only produces a
        // monitored warning.
        if (nextLong == 0) {
            nextLong = random.nextLong();
            if (nextLong == 0) {
                utils.zzj().monitoredWarning.log("Utils falling back to Random for random id");
            }
        }
        java.util.concurrent.atomic.AtomicLong atomicLong = utils.randomIdSeed;
        atomicLong.set(nextLong);
        MeasurementApp appContext = (MeasurementApp) utils.runtime;
        // Every component that finishes increments this shared counter. Near the end, the total is
        // compared with expectedComponentCount to detect components that were skipped.
        appContext.initializedCount.incrementAndGet();
        utils.initialized = true;
        MeasurementPrefs prefs = app.prefs;
        if (prefs.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // Reads the has_been_opened flag from the measurement prefs file and caches that prefs
        // object for later calls. On the very first launch the flag is false, so it is then
        // written as true and later launches see true.
        boolean hasBeenOpened = (prefs.sharedPreferences = ((MeasurementApp) prefs.runtime).context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0)).getBoolean("has_been_opened", false);
        prefs.hasBeenOpened = hasBeenOpened;
        if (!hasBeenOpened) {
            android.content.SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
            editor.putBoolean("has_been_opened", true);
            editor.apply();
        }
        // The flag value is clamped to be non-negative. A configured -5 becomes 0, and 3600 stays
        // 3600.
        long max = Math.max(0L, ((Long) Flags.monitorInterval.get(null)).longValue());
        prefs.uploadMonitor = new IntervalMonitor(prefs, max);
        MeasurementApp prefsRuntime = (MeasurementApp) prefs.runtime;
        prefsRuntime.initializedCount.incrementAndGet();
        prefs.initialized = true;
        AppIdentity appIdentity = app.identity;
        if (appIdentity.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        MeasurementApp appContext2 = (MeasurementApp) appIdentity.runtime;
        android.content.Context context = appContext2.context;
        String configuredAppId = appContext2.resourcePackage;
        String packageName = context.getPackageName();
        android.content.Context context2 = appContext2.context;
        android.content.pm.PackageManager pm = context2.getPackageManager();
        String emptyAppId = "";
        String versionName = "Unknown";
        // Integer.MIN_VALUE marks a version code that could not be read. It stays in place when
        // the package manager is null or package lookup fails.
        int versionCode = Integer.MIN_VALUE;
        String installerPackage;
        // Without a package manager, the installer is recorded as unknown and the version fields
        // keep their defaults.
        if (pm == null) {
            MeasurementLog identityLog = appIdentity.zzj();
            installerPackage = "unknown";
            LoggedAppId value = MeasurementLog.wrapAppId(packageName);
            identityLog.error.logArg("PackageManager is null, app identity information might be inaccurate. appId", value);
        } else {
            try {
                installerPackage = pm.getInstallerPackageName(packageName);
            } catch (IllegalArgumentException e) {
                MeasurementLog identityLog2 = appIdentity.zzj();
                LoggedAppId value2 = MeasurementLog.wrapAppId(packageName);
                identityLog2.error.logArg("Error retrieving app installer package name. appId", value2);
                installerPackage = "unknown";
            }
            // The installer is normalised: null becomes manual_install, one specific store package
            // becomes an empty string, and any other name is kept. A lookup that threw has already
            // become unknown.
            if (installerPackage == null) {
                installerPackage = "manual_install";
            } else if ("com.android.vending".equals(installerPackage)) {
                installerPackage = "";
            }
            String appName = "Unknown";
            try {
                android.content.pm.PackageInfo packageInfo = pm.getPackageInfo(context2.getPackageName(), 0);
                if (packageInfo != null) {
                    CharSequence applicationLabel = pm.getApplicationLabel(packageInfo.applicationInfo);
                    // The label replaces the default name only when it is non-empty. The name is
                    // used solely in the error log below.
                    if (!android.text.TextUtils.isEmpty(applicationLabel)) {
                        appName = applicationLabel.toString();
                    }
                    versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                }
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                MeasurementLog identityLog3 = appIdentity.zzj();
                LoggedAppId value3 = MeasurementLog.wrapAppId(packageName);
                identityLog3.error.logArgs("Error retrieving package info. appId, appName", value3, appName);
            }
        }
        appIdentity.packageName = packageName;
        appIdentity.installerPackage = installerPackage;
        appIdentity.versionName = versionName;
        appIdentity.versionCode = versionCode;
        // The install time is reset to 0 here and is not read from the package info.
        appIdentity.installTime = 0L;
        String gmpAppId = appContext2.customAppId;
        // A custom app ID counts only when it is non-empty and the runtime origin is exactly am.
        boolean hasCustomAppId = !android.text.TextUtils.isEmpty(gmpAppId) && "am".equals(appContext2.origin);
        // State 0 means collection is enabled, and states 1 to 8 each log the reason it is off.
        // Any other value logs as an internal error and is still treated as disabled.
        int state = appContext2.collectionState();
        switch (state) {
            case 0:
                appIdentity.zzj().verbose.log("App measurement collection enabled");
                break;
            case 1:
                appIdentity.zzj().info.log("App measurement deactivated via the manifest");
                break;
            case 2:
                appIdentity.zzj().verbose.log("App measurement deactivated via the init parameters");
                break;
            case 3:
                appIdentity.zzj().info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                break;
            case 4:
                appIdentity.zzj().info.log("App measurement disabled via the manifest");
                break;
            case 5:
                appIdentity.zzj().verbose.log("App measurement disabled via the init parameters");
                break;
            case 6:
                appIdentity.zzj().warning.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                break;
            case 7:
                appIdentity.zzj().info.log("App measurement disabled via the global data collection setting");
                break;
            case 8:
                appIdentity.zzj().info.log("App measurement disabled due to denied storage consent");
                break;
            default:
                appIdentity.zzj().info.log("App measurement disabled");
                appIdentity.zzj().internalError.log("Invalid scion state in identity");
                break;
        }
        boolean collectionEnabled = state == 0;
        // Both IDs start as empty strings, so later isEmpty checks work without null tests. The
        // custom ID, if present, is kept only as a first guess for the admob ID.
        appIdentity.googleAppId = "";
        appIdentity.admobAppId = "";
        if (hasCustomAppId) {
            appIdentity.admobAppId = gmpAppId;
        }
        try {
            android.content.res.Resources resources = context2.getResources();
            // The string resource is looked up in the configured package when one is set,
            // otherwise in the resolved resource package. An identifier of 0 means the resource is
            // absent.
            int identifier = resources.getIdentifier("google_app_id", "string",
                    !android.text.TextUtils.isEmpty(configuredAppId) ? configuredAppId : ResourceHelper.resolveResourcePackage(context2));
            String googleAppId;
            if (identifier != 0) {
                try {
                    googleAppId = resources.getString(identifier);
                } catch (android.content.res.Resources.NotFoundException e) {
                    googleAppId = null;
                }
            } else {
                googleAppId = null;
            }
            // A missing or empty resource leaves googleAppId as the empty string rather than null.
            appIdentity.googleAppId = !android.text.TextUtils.isEmpty(googleAppId) ? googleAppId : emptyAppId;
            // The admob resource is read only when a google_app_id was found. In that case, it
            // replaces any custom ID assigned above, and replaces it with null if the resource is
            // missing.
            if (!android.text.TextUtils.isEmpty(googleAppId)) {
                android.content.res.Resources resources2 = context2.getResources();
                int identifier2 = resources2.getIdentifier("admob_app_id", "string",
                        android.text.TextUtils.isEmpty(configuredAppId) ? ResourceHelper.resolveResourcePackage(context2) : configuredAppId);
                String admobAppId;
                if (identifier2 != 0) {
                    try {
                        admobAppId = resources2.getString(identifier2);
                    } catch (android.content.res.Resources.NotFoundException e) {
                        admobAppId = null;
                    }
                } else {
                    admobAppId = null;
                }
                appIdentity.admobAppId = admobAppId;
            }
            if (collectionEnabled) {
                // The log shows the google app ID, or the admob ID when the google one is empty.
                appIdentity.zzj().verbose.logArgs("App measurement enabled for app package, google app id", appIdentity.packageName, android.text.TextUtils.isEmpty(appIdentity.googleAppId) ? appIdentity.admobAppId : appIdentity.googleAppId);
            }
        } catch (IllegalStateException e) {
            MeasurementLog identityLog4 = appIdentity.zzj();
            LoggedAppId value4 = MeasurementLog.wrapAppId(packageName);
            identityLog4.error.logArgs("Fetching Google App Id failed with exception. appId", value4, e);
        }
        // The safelist is cleared first, so every failure path below leaves it null, meaning no
        // safelist.
        appIdentity.safelistedEvents = null;
        MeasurementConfig appConfig = appContext2.config;
        appConfig.getClass();
        com.google.android.gms.common.internal.h0_2.e("analytics.safelisted_events");
        BaseBundle bundle = appConfig.getMetadata();
        String[] eventNames = null;
        Integer arrayResId = null;
        if (bundle == null) {
            appConfig.zzj().error.log("Failed to load metadata: Metadata bundle is null");
        } else if (bundle.containsKey("analytics.safelisted_events")) {
            arrayResId = Integer.valueOf(bundle.getInt("analytics.safelisted_events"));
        }
        java.util.List list = null;
        if (arrayResId != null) {
            try {
                eventNames = ((MeasurementApp) appConfig.runtime).context.getResources().getStringArray(arrayResId.intValue());
                if (eventNames != null) {
                    list = java.util.Arrays.asList(eventNames);
                }
            } catch (android.content.res.Resources.NotFoundException e) {
                appConfig.zzj().error.logArg("Failed to load string array from metadata: resource not found", e);
            }
        }
        // The list is accepted only if every name passes validation. The first invalid name stops
        // the loop and leaves safelistedEvents null. An empty list only logs a warning.
        if (list != null) {
            if (list.isEmpty()) {
                appIdentity.zzj().warning.log("Safelisted event list is empty. Ignoring");
            } else {
                java.util.Iterator it = list.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (!appIdentity.getUtils().isValidEventName("safelisted event", (String) it.next())) {
                            break;
                        }
                    } else {
                        appIdentity.safelistedEvents = list;
                        break;
                    }
                }
            }
        }
        // The instant-app flag is stored as 1 or 0, and defaults to 0 when there is no package
        // manager.
        if (pm != null) {
            appIdentity.instantApp = PlatformUtils.isInstantApp(context2) ? 1 : 0;
        } else {
            appIdentity.instantApp = 0;
        }
        // Identity is the third and last component counted in this method. Its flag is set only
        // after every identity field is filled.
        MeasurementApp appContext3 = (MeasurementApp) appIdentity.runtime;
        appContext3.initializedCount.incrementAndGet();
        appIdentity.initialized = true;
        MeasurementLog log = app.log;
        MeasurementApp.checkService(log);
        LogChannel infoChannel = log.info;
        Long l = 97001L;
        infoChannel.logArg("App measurement initialized, version", l);
        MeasurementApp.checkService(log);
        infoChannel.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        String debugAppId = identity.getDebugAppId();
        boolean isEmpty = android.text.TextUtils.isEmpty(app.customAppId);
        MeasurementConfig measurementConfig = app.config;
        // The debug-mode hint is logged only when no custom app ID is set. It tells whether the
        // current debug app matches the configured one.
        if (isEmpty) {
            if (utils.matchesDebugApp(debugAppId, measurementConfig.debugApp)) {
                MeasurementApp.checkService(log);
                infoChannel.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
            } else {
                MeasurementApp.checkService(log);
                infoChannel.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + debugAppId);
            }
        }
        MeasurementApp.checkService(log);
        log.debug.log("Debug-level message logging enabled");
        int expectedCount = app.expectedComponentCount;
        java.util.concurrent.atomic.AtomicInteger atomicInteger = app.initializedCount;
        // A mismatch is only logged, and initialization continues anyway.
        if (expectedCount != atomicInteger.get()) {
            MeasurementApp.checkService(log);
            Integer num2 = app.expectedComponentCount;
            Integer num3 = atomicInteger.get();
            log.error.logArgs("Not all components initialized", num2, num3);
        }
        // The app is marked initialized before consent and uploads are handled, so the calls below
        // can run against an initialized app.
        app.initialized = true;
        zzdo launchParams = config.launchParams;
        WorkerScheduler scheduler = app.scheduler;
        MeasurementApp.checkService(scheduler);
        scheduler.checkOnWorker();
        // The trigger receiver is registered only when both feature checks pass and the trigger
        // API state is exactly 1. The same gate starts trigger registration at the end of this
        // method.
        if (com.google.android.gms.internal.measurement.zzpg.zza() && measurementConfig.isEnabled(null, Flags.triggerRegistration)) {
            MeasurementApp.checkComponent(utils);
            utils.checkOnWorker();
            if (utils.triggerApiState() == 1L) {
                utils.checkOnWorker();
                android.content.IntentFilter intentFilter = new android.content.IntentFilter();
                intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                MeasurementApp receiverRuntime = (MeasurementApp) utils.runtime;
                AppBroadcastReceiver receiver = new AppBroadcastReceiver(1, receiverRuntime, false);
                ContextCompatHelper.registerReceiver(receiverRuntime.context, receiver, intentFilter, 2);
                utils.zzj().debug.log("Registered app receiver");
            }
        }
        MeasurementApp.checkComponent(prefs);
        ConsentState storedConsent = prefs.getConsent();
        boolean zza = com.google.android.gms.internal.measurement.zzne.zza();
        ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
        ConsentSetting uninitialized = ConsentSetting.UNINITIALIZED;
        // The runtime start time is used as the timestamp for consent changes and for the
        // first-open value.
        long firstOpenMillis = app.startTimeMillis;
        FrontendComponent frontend = app.frontend;
        int storedSource = storedConsent.consentSource;
        ConsentState consent;
        // The two branches differ only in how manifest defaults are read: tri-state ConsentSetting
        // values in the first, nullable Booleans in the second. The precedence that follows is the
        // same in both.
        if (zza && measurementConfig.isEnabled(null, Flags.consentDefaults)) {
            ConsentSetting adStorage = measurementConfig.getConsentSetting("google_analytics_default_allow_ad_storage", false);
            ConsentSetting analyticsSetting = measurementConfig.getConsentSetting("google_analytics_default_allow_analytics_storage", false);
            // Manifest defaults win when at least one of them is set and the stored consent allows
            // source -10 to apply.
            if ((adStorage != uninitialized || analyticsSetting != uninitialized) && prefs.canApplyConsent(-10)) {
                EnumMap enumMap = new EnumMap<>(ConsentType.class);
                enumMap.put(ConsentType.AD_STORAGE, adStorage);
                enumMap.put(analyticsStorage, analyticsSetting);
                consent = new ConsentState(enumMap, -10);
            } else if (!android.text.TextUtils.isEmpty(app.getIdentity().getGmpAppId()) && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 30 || storedSource == 30 || storedSource == 40)) {
                MeasurementApp.checkTrackedComponent(frontend);
                frontend.applyConsent(new ConsentState(null, null, -10), firstOpenMillis, false);
                consent = null;
            } else if (android.text.TextUtils.isEmpty(app.getIdentity().getGmpAppId()) && launchParams != null && launchParams.zzg != null && prefs.canApplyConsent(30)) {
                ConsentState bundleConsent = ConsentState.fromConsentBundle(30, launchParams.zzg);
                if (bundleConsent.hasSettings()) {
                    consent = bundleConsent;
                } else {
                    consent = null;
                }
            } else {
                consent = null;
            }
        } else {
            Boolean adStorageFlag = measurementConfig.getBooleanFlag("google_analytics_default_allow_ad_storage");
            Boolean analyticsStorageFlag = measurementConfig.getBooleanFlag("google_analytics_default_allow_analytics_storage");
            if ((adStorageFlag != null || analyticsStorageFlag != null) && prefs.canApplyConsent(-10)) {
                consent = new ConsentState(adStorageFlag, analyticsStorageFlag, -10);
            } else if (!android.text.TextUtils.isEmpty(app.getIdentity().getGmpAppId()) && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 30 || storedSource == 30 || storedSource == 40)) {
                MeasurementApp.checkTrackedComponent(frontend);
                frontend.applyConsent(new ConsentState(null, null, -10), firstOpenMillis, false);
                consent = null;
            } else if (android.text.TextUtils.isEmpty(app.getIdentity().getGmpAppId()) && launchParams != null && launchParams.zzg != null && prefs.canApplyConsent(30)) {
                ConsentState bundleConsent = ConsentState.fromConsentBundle(30, launchParams.zzg);
                if (bundleConsent.hasSettings()) {
                    consent = bundleConsent;
                } else {
                    consent = null;
                }
            } else {
                consent = null;
            }
        }
        // When nothing new was resolved, the stored consent is passed on unchanged. For example,
        // no manifest defaults plus an unchanged source of 20 keeps the stored state.
        if (consent != null) {
            MeasurementApp.checkTrackedComponent(frontend);
            frontend.applyConsent(consent, firstOpenMillis, measurementConfig.isEnabled(null, Flags.consentAudit));
        } else {
            consent = storedConsent;
        }
        MeasurementApp.checkTrackedComponent(frontend);
        frontend.setConsent(consent);
        prefs.checkOnWorker();
        // The stored DMA source decides below whether the manifest default for ad user data may
        // override it.
        int dmaSource = DmaConsent.parse(prefs.getPreferences().getString("dma_consent_settings", null)).source;
        boolean dmaApplied = false;
        if (com.google.android.gms.internal.measurement.zzne.zza() && measurementConfig.isEnabled(null, Flags.consentDefaults)) {
            ConsentSetting adPersonalization = measurementConfig.getConsentSetting("google_analytics_default_allow_ad_personalization_signals", true);
            if (adPersonalization != uninitialized) {
                MeasurementApp.checkService(log);
                log.verbose.logArg("Default ad personalization consent from Manifest", adPersonalization);
            }
            ConsentSetting adUserData = measurementConfig.getConsentSetting("google_analytics_default_allow_ad_user_data", true);
            // Only ad user data is applied from the manifest. Ad personalization is just logged.
            // dmaApplied prevents the fallbacks below from running.
            if (adUserData != uninitialized && ConsentState.canOverride(-10, dmaSource)) {
                MeasurementApp.checkTrackedComponent(frontend);
                EnumMap enumMap2 = new EnumMap<>(ConsentType.class);
                enumMap2.put(ConsentType.AD_USER_DATA, adUserData);
                frontend.applyDmaConsent(new DmaConsent(enumMap2, -10, null, null), measurementConfig.isEnabled(null, Flags.consentAudit));
                dmaApplied = true;
            }
        } else {
            Boolean adUserDataFlag = measurementConfig.getBooleanFlag("google_analytics_default_allow_ad_user_data");
            if (adUserDataFlag != null && ConsentState.canOverride(-10, dmaSource)) {
                MeasurementApp.checkTrackedComponent(frontend);
                frontend.applyDmaConsent(new DmaConsent(-10, null, adUserDataFlag, null), measurementConfig.isEnabled(null, Flags.consentAudit));
                dmaApplied = true;
            }
        }
        if (!dmaApplied) {
            // With a gmp app ID and a stored DMA source of 0 or 30, an empty source -10 DMA
            // consent is applied.
            if (!android.text.TextUtils.isEmpty(app.getIdentity().getGmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                MeasurementApp.checkTrackedComponent(frontend);
                frontend.applyDmaConsent(new DmaConsent(-10, null, null, null), measurementConfig.isEnabled(null, Flags.consentAudit));
            } else {
                if (android.text.TextUtils.isEmpty(app.getIdentity().getGmpAppId()) && launchParams != null && launchParams.zzg != null && ConsentState.canOverride(30, dmaSource)) {
                    DmaConsent bundleDma = DmaConsent.fromBundle(30, launchParams.zzg);
                    Iterator it3 = bundleDma.settings.values().iterator();
                    while (it3.hasNext()) {
                        // The bundle's DMA consent is applied once, as soon as any of its settings
                        // is not UNINITIALIZED. A bundle with all settings uninitialized is
                        // ignored.
                        if ((ConsentSetting) it3.next() != uninitialized) {
                            MeasurementApp.checkTrackedComponent(frontend);
                            frontend.applyDmaConsent(bundleDma, measurementConfig.isEnabled(null, Flags.consentAudit));
                            break;
                        }
                    }
                }
                // allow_personalized_ads is set from the bundle only when no personalized-ads
                // value is stored yet, so an existing stored value is kept.
                if (android.text.TextUtils.isEmpty(app.getIdentity().getGmpAppId()) && launchParams != null && launchParams.zzg != null && prefs.personalizedAdsSetting.getValue() == null) {
                    Boolean allowPersonalizedAds = DmaConsent.allowPersonalizedAds(launchParams.zzg);
                    if (allowPersonalizedAds != null) {
                        MeasurementApp.checkTrackedComponent(frontend);
                        frontend.setUserProperty(launchParams.zze, "allow_personalized_ads", allowPersonalizedAds.toString(), false);
                    }
                }
            }
        }
        Boolean tcfEnabled = measurementConfig.getBooleanFlag("google_analytics_tcf_data_enabled");
        // TCF handling is on unless the manifest flag is explicitly false. A missing flag counts
        // as enabled.
        if (tcfEnabled == null ? true : tcfEnabled.booleanValue()) {
            MeasurementApp.checkService(log);
            log.debug.log("TCF client enabled.");
            MeasurementApp.checkTrackedComponent(frontend);
            frontend.checkOnWorker();
            frontend.zzj().debug.log("Register tcfPrefChangeListener.");
            // The task and listener are created only once and then reused. Registering the same
            // listener instance again on the default preferences does not add a second one.
            if (frontend.tcfListener == null) {
                MeasurementApp appContext4 = (MeasurementApp) frontend.runtime;
                frontend.tcfTask = new TcfTask(frontend, appContext4, 1);
                TcfPreferenceListener listener = new TcfPreferenceListener();
                listener.owner = frontend;
                frontend.tcfListener = listener;
            }
            frontend.getPrefs().getDefaultPreferences().registerOnSharedPreferenceChangeListener(frontend.tcfListener);
            MeasurementApp.checkTrackedComponent(frontend);
            frontend.updateTcfData();
        }
        LongPreference firstOpen = prefs.firstOpenTime;
        // A stored value of 0 means first open was never recorded, so the runtime start time is
        // persisted exactly once.
        if (firstOpen.get() == 0L) {
            MeasurementApp.checkService(log);
            Long firstOpenValue = firstOpenMillis;
            log.verbose.logArg("Persisting first open", firstOpenValue);
            firstOpen.set(firstOpenMillis);
        }
        MeasurementApp.checkTrackedComponent(frontend);
        InstallReferrerClient referrerClient = frontend.installReferrerClient;
        // The stored referrer value is cleared only when the referrer client is both available and
        // connected.
        if (referrerClient.isAvailable() && referrerClient.isConnected()) {
            MeasurementPrefs referrerPrefs = referrerClient.runtime.prefs;
            MeasurementApp.checkComponent(referrerPrefs);
            referrerPrefs.referrerValue.setValue(null);
        }
        if (app.canUpload()) {
            boolean noGmpAppId = android.text.TextUtils.isEmpty(app.getIdentity().getGmpAppId());
            CompositeHelper instanceIdValue = prefs.appInstanceId;
            // Either a gmp app ID or, failing that, an admob app ID is enough to compare against
            // the stored IDs.
            boolean hasAppId = !noGmpAppId;
            if (noGmpAppId) {
                AppIdentity admobIdentity = app.getIdentity();
                admobIdentity.checkInitialized();
                hasAppId = !android.text.TextUtils.isEmpty(admobIdentity.admobAppId);
            }
            if (hasAppId) {
                app.verifyComponents();
                String currentAppId = app.getIdentity().getGmpAppId();
                prefs.checkOnWorker();
                String storedAppId = prefs.getPreferences().getString("gmp_app_id", null);
                AppIdentity currentIdentity = app.getIdentity();
                currentIdentity.checkInitialized();
                String currentAdmobId = currentIdentity.admobAppId;
                prefs.checkOnWorker();
                String storedAdmobId = prefs.getPreferences().getString("admob_app_id", null);
                // When either ID differs from the stored copy, all prefs are cleared except
                // measurement_enabled, which is read first and written back. Local data is then
                // reset, the service reconnected, first open rewritten and the instance ID
                // dropped.
                if (MeasurementUtils.appIdsChanged(currentAppId, storedAppId, currentAdmobId, storedAdmobId)) {
                    MeasurementApp.checkService(log);
                    log.info.log("Rechecking which service to use due to a GMP App Id change");
                    prefs.checkOnWorker();
                    prefs.checkOnWorker();
                    Boolean storedMeasurementEnabled = null;
                    if (prefs.getPreferences().contains("measurement_enabled")) {
                        storedMeasurementEnabled = Boolean.valueOf(prefs.getPreferences().getBoolean("measurement_enabled", true));
                    }
                    android.content.SharedPreferences.Editor edit = prefs.getPreferences().edit();
                    edit.clear();
                    edit.apply();
                    if (storedMeasurementEnabled != null) {
                        prefs.checkOnWorker();
                        android.content.SharedPreferences.Editor edit2 = prefs.getPreferences().edit();
                        edit2.putBoolean("measurement_enabled", storedMeasurementEnabled.booleanValue());
                        edit2.apply();
                    }
                    app.getStore().resetData();
                    app.serviceClient.disconnect();
                    app.serviceClient.connect();
                    firstOpen.set(firstOpenMillis);
                    instanceIdValue.setValue(null);
                }
                // The current IDs are always written afterwards, so the next launch compares
                // against this launch's IDs.
                String savedAppId = app.getIdentity().getGmpAppId();
                prefs.checkOnWorker();
                android.content.SharedPreferences.Editor edit3 = prefs.getPreferences().edit();
                edit3.putString("gmp_app_id", savedAppId);
                edit3.apply();
                AppIdentity savedIdentity = app.getIdentity();
                savedIdentity.checkInitialized();
                String savedAdmobId = savedIdentity.admobAppId;
                prefs.checkOnWorker();
                android.content.SharedPreferences.Editor edit4 = prefs.getPreferences().edit();
                edit4.putString("admob_app_id", savedAdmobId);
                edit4.apply();
            }
            // The app instance ID is dropped whenever analytics storage consent is not granted,
            // even if the IDs did not change.
            if (!prefs.getConsent().isGranted(analyticsStorage)) {
                instanceIdValue.setValue(null);
            }
            MeasurementApp.checkTrackedComponent(frontend);
            frontend.setAppInstanceId(instanceIdValue.getValue());
            MeasurementApp.checkComponent(utils);
            boolean remoteConfigPresent = false;
            try {
                ((MeasurementApp) utils.runtime).context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                remoteConfigPresent = true;
            } catch (ClassNotFoundException e) {
                // Remote Config is not part of the app
            }
            if (!remoteConfigPresent) {
                CompositeHelper rollouts = prefs.featureRollouts;
                if (!android.text.TextUtils.isEmpty(rollouts.getValue())) {
                    MeasurementApp.checkService(log);
                    log.monitoredWarning.log("Remote config removed with active feature rollouts");
                    rollouts.setValue(null);
                }
            }
            boolean skipCollection = false;
            // Collection setup is skipped when neither a gmp app ID nor an admob app ID is
            // present.
            if (android.text.TextUtils.isEmpty(app.getIdentity().getGmpAppId())) {
                AppIdentity latestIdentity = app.getIdentity();
                latestIdentity.checkInitialized();
                if (android.text.TextUtils.isEmpty(latestIdentity.admobAppId)) {
                    skipCollection = true;
                }
            }
            if (!skipCollection) {
                boolean measurementEnabled = app.isMeasurementEnabled();
                android.content.SharedPreferences sharedPreferences = prefs.sharedPreferences;
                // The deferred-collection preference is written only when it is absent and
                // collection is not deactivated in the manifest. For example, with measurement
                // disabled it stores true.
                if (sharedPreferences == null ? true : !sharedPreferences.contains("deferred_analytics_collection")) {
                    Boolean deactivated = measurementConfig.getBooleanFlag("firebase_analytics_collection_deactivated");
                    if (!(deactivated != null && deactivated.booleanValue())) {
                        prefs.setDeferredCollection(!measurementEnabled);
                    }
                }
                if (measurementEnabled) {
                    MeasurementApp.checkTrackedComponent(frontend);
                    frontend.onMeasurementEnabled();
                }
                SessionComponent sessionManager = app.sessionManager;
                MeasurementApp.checkTrackedComponent(sessionManager);
                // The session timer is cancelled before the service is asked for the app instance
                // and sent the stored default event parameters.
                sessionManager.sessionTimer.cancel();
                app.getServiceClient().requestAppInstance(new AtomicReference<>());
                ServiceClient serviceClient = app.getServiceClient();
                Bundle defaultParams = prefs.defaultParams.getBundle();
                serviceClient.checkOnWorker();
                serviceClient.checkInitialized();
                AppMetadata metadata = serviceClient.buildAppMetadata(false);
                serviceClient.runOnService(new ParamsTask(serviceClient, metadata, defaultParams, 16));
            }
        } else if (app.isMeasurementEnabled()) {
            MeasurementApp.checkComponent(utils);
            if (!utils.hasPermission("android.permission.INTERNET")) {
                MeasurementApp.checkService(log);
                log.error.log("App is missing INTERNET permission");
            }
            if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                MeasurementApp.checkService(log);
                log.error.log("App is missing ACCESS_NETWORK_STATE permission");
            }
            android.content.Context appContext5 = app.context;
            if (!PackageChecker.forContext(appContext5).isCallerInstantApp() && !measurementConfig.isServiceSide()) {
                if (!MeasurementUtils.isReceiverEnabled(appContext5)) {
                    MeasurementApp.checkService(log);
                    log.error.log("AppMeasurementReceiver not registered/enabled");
                }
                if (!MeasurementUtils.isServiceEnabled(appContext5)) {
                    MeasurementApp.checkService(log);
                    log.error.log("AppMeasurementService not registered/enabled");
                }
            }
            MeasurementApp.checkService(log);
            log.error.log("Uploading is not possible. App measurement disabled");
        }
        if (com.google.android.gms.internal.measurement.zzpg.zza() && measurementConfig.isEnabled(null, Flags.triggerRegistration)) {
            MeasurementApp.checkComponent(utils);
            utils.checkOnWorker();
            if (utils.triggerApiState() == 1L) {
                MeasurementApp.checkTrackedComponent(frontend);
                TriggerRunnable triggerTask = new TriggerRunnable(0);
                triggerTask.target = frontend;
                // Trigger registration runs on its own thread, so any blocking in the trigger task
                // does not hold up the worker.
                new Thread(triggerTask).start();
            }
        }
        // Completion is signalled only after every step above, so anything waiting on
        // initCompleted sees a fully initialized runtime.
        prefs.initCompleted.put(true);
    }

    @Override
    public final void run() {
        // Each case casts target and payload to the types it expects, and a branch returns as soon
        // as it finishes.
        switch (kind) {
            case 0: {
                SettableTask future = (SettableTask) payload;
                try {
                    // Any Throwable from getForegroundInfo, including an Error, completes the
                    // future with that exception, so the waiter is never left hanging.
                    future.set(((Worker) target).getForegroundInfo());
                } catch (Throwable e) {
                    future.setException(e);
                }
                return;
            }
            case 1:
                // Work starts only if the result future has not been cancelled. The payload future
                // must complete first; if waiting on it or starting the work throws, that failure
                // becomes the result.
                if (!(((WorkerRunner) target).resultFuture.value instanceof CancelledMarker)) {
                    try {
                        ((SettableTask) payload).get();
                        WorkLogger.get().debug(WorkerRunner.TAG, "Starting work for " + ((WorkerRunner) target).spec.workerClassName);
                        WorkerRunner runner = (WorkerRunner) target;
                        runner.resultFuture.setFuture(runner.worker.startWork());
                    } catch (Throwable e) {
                        ((WorkerRunner) target).resultFuture.setException(e);
                    }
                }
                return;
            case 2: {
                String workDescription = (String) payload;
                WorkerRunner runner = (WorkerRunner) target;
                try {
                    // A null result is logged as a failure, and runner.result keeps its previous
                    // value. A non-null result is stored.
                    WorkResult result = (WorkResult) runner.resultFuture.get();
                    if (result == null) {
                        WorkLogger.get().warning(WorkerRunner.TAG, runner.spec.workerClassName + " returned a null result. Treating it as a failure.");
                    } else {
                        WorkLogger.get().debug(WorkerRunner.TAG, runner.spec.workerClassName + " returned a " + result + ".");
                        runner.result = result;
                    }
                } catch (CancellationException e) {
                    WorkLogger logger = WorkLogger.get();
                    String tag = WorkerRunner.TAG;
                    String message = workDescription + " was cancelled";
                    // The cancellation is printed only when the logger level is at most 4, the
                    // value of Log.INFO.
                    if (logger.level <= 4) {
                        Log.i(tag, message, e);
                    }
                } catch (InterruptedException | ExecutionException e) {
                    WorkLogger.get().error(WorkerRunner.TAG, workDescription + " failed because it threw an exception/error", e);
                } finally {
                    // onWorkFinished runs on every path: success, null result, cancellation or
                    // failure.
                    runner.onWorkFinished();
                }
                return;
            }
            case 3: {
                TypedHolder2 holder = (TypedHolder2) target;
                PendingResult pending = (PendingResult) payload;
                if (pending instanceof TrustedResult) {
                    TrustedResult trusted = (TrustedResult) pending;
                }
                try {
                    // Blocks until the pending result finishes. An ExecutionException is unwrapped
                    // to its cause before reaching onFailure, while runtime exceptions and errors
                    // are passed as they are.
                    DeviceVolumeInvoker.awaitDone(pending);
                } catch (ExecutionException e) {
                    holder.onFailure(e.getCause());
                    return;
                } catch (RuntimeException | Error e) {
                    holder.onFailure(e);
                    return;
                }
                FrontendComponent frontend = (FrontendComponent) holder.first;
                frontend.checkOnWorker();
                boolean storeTimestamps = ((MeasurementApp) frontend.runtime).config.isEnabled(null, Flags.triggerTimestamps);
                TriggerUri trigger = (TriggerUri) holder.second;
                String uri = trigger.uri;
                // With timestamps enabled, the trigger's timestamp is stored under its source and
                // the trigger state becomes 1. In both branches, registeringTrigger is cleared
                // before the next queued trigger starts.
                if (storeTimestamps) {
                    SparseArray array = frontend.getPrefs().getTriggerTimestamps();
                    Long timestamp = trigger.timestamp;
                    array.put(trigger.source, timestamp);
                    frontend.getPrefs().setTriggerTimestamps(array);
                    frontend.registeringTrigger = false;
                    frontend.triggerState = 1;
                    frontend.zzj().debug.logArg("Successfully registered trigger URI", uri);
                    frontend.registerNextTrigger();
                } else {
                    frontend.registeringTrigger = false;
                    frontend.registerNextTrigger();
                    frontend.zzj().debug.logArg("registerTriggerAsync ran. uri", uri);
                }
                return;
            }
            case 4: {
                WorkLogger logger = WorkLogger.get();
                String tag = DelayedScheduler.TAG;
                WorkDefinition spec = (WorkDefinition) payload;
                // The spec is handed to the wrapped scheduler as it is. This branch adds only the
                // debug log.
                logger.debug(tag, "Scheduling work " + spec.id);
                ((DelayedScheduler) target).scheduler.schedule(spec);
                return;
            }
            case 5: {
                AdRequestData requestData = (AdRequestData) target;
                AdLoaderRunner loaderRunner = (AdLoaderRunner) payload;
                // The mapped request is sent through the loader's zzg. A RemoteException is
                // logged, not rethrown.
                loaderRunner.getClass();
                try {
                    loaderRunner.loader.zzg(RequestMapper.toParcel(loaderRunner.context, requestData));
                } catch (RemoteException e) {
                    AdLogger.error("Failed to load ad.", e);
                }
                return;
            }
            case 6: {
                AdViewLayout adView = (AdViewLayout) payload;
                AdRequest request = (AdRequest) target;
                try {
                    // An IllegalStateException from loading is handed to zzbuh with the
                    // BaseAdView.loadAd label instead of propagating.
                    adView.manager.loadAd(request.data);
                } catch (IllegalStateException e) {
                    zzbuh.zza(adView.getContext()).zzh(e, "BaseAdView.loadAd");
                }
                return;
            }
            // Kinds 7 and 8 both resume a continuation, but the operand roles are swapped. For
            // kind 7 the continuation is the target; for kind 8 it is the payload and the
            // dispatcher is the target.
            case 7:
                ((DispatchContinuation) target).resumeOn((ExecutorDispatcher) payload);
                return;
            case 8:
                ((DispatchContinuation) payload).resumeOn((HandlerDispatcher) target);
                return;
            case 9: {
                ItemTouchController controller = (ItemTouchController) target;
                RecyclerView recyclerView = controller.recyclerView;
                // Nothing is re-checked unless the RecyclerView exists and its s field is true.
                if (recyclerView != null && recyclerView.s) {
                    RecoverAnimation animation = (RecoverAnimation) payload;
                    if (!animation.overridden) {
                        RecyclerHolderBase holder = animation.holder;
                        RecyclerView owner = holder.ownerRecyclerView;
                        // The recovery is considered only when the animation was not overridden
                        // and its holder still has an owner view whose G lookup is not -1.
                        if ((owner == null ? -1 : owner.G(holder)) != -1) {
                            ItemAnimatorBase itemAnimator = controller.recyclerView.getItemAnimator();
                            // If the item animator is idle and every recover animation has ended,
                            // the task returns without posting. A running animator, or any
                            // unfinished animation, re-posts this same task to try again later.
                            if (itemAnimator == null || !itemAnimator.isRunning()) {
                                ArrayList recoverAnimations = controller.recoverAnimations;
                                int size = recoverAnimations.size();
                                int index = 0;
                                while (true) {
                                    if (index >= size) {
                                        controller.callback.getClass();
                                        return;
                                    }
                                    if (!((RecoverAnimation) recoverAnimations.get(index)).ended) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                            controller.recyclerView.post(this);
                        }
                    }
                }
                return;
            }
            case 10: {
                ((ServiceHost) payload).zzd();
                // On the main thread, the task re-posts itself through zzl() instead of doing work
                // there. The pending-time check and execute happen only off the main thread.
                if (ThreadChecks.isMainThread()) {
                    ((ServiceHost) payload).zzl().post(this);
                } else {
                    // A nonzero pendingTime marks a requested run. It is reset to 0 before
                    // execute, so a request made during the run is not lost, and a second delivery
                    // with no request does nothing.
                    boolean wasPending = ((DelayedTask) target).pendingTime != 0L;
                    ((DelayedTask) target).pendingTime = 0L;
                    if (wasPending) {
                        ((DelayedTask) target).execute();
                    }
                }
                return;
            }
            case 11: {
                ReferrerConnection connection = (ReferrerConnection) target;
                InstallReferrerClient client = connection.client;
                MeasurementApp runtime = client.runtime;
                WorkerScheduler scheduler = runtime.scheduler;
                MeasurementApp.checkService(scheduler);
                scheduler.checkOnWorker();
                zzbz referrerService = (zzbz) payload;
                MeasurementLog log = runtime.log;
                Bundle bundle = new Bundle();
                // The referrer request carries only the connection's package name. A null response
                // and any exception are both logged rather than rethrown.
                bundle.putString("package_name", connection.packageName);
                try {
                    if (referrerService.zza(bundle) == null) {
                        MeasurementApp.checkService(log);
                        log.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    MeasurementApp.checkService(log);
                    String message = e.getMessage();
                    log.error.logArg("Exception occurred while retrieving the Install Referrer", message);
                }
                WorkerScheduler clientScheduler = client.runtime.scheduler;
                MeasurementApp.checkService(clientScheduler);
                clientScheduler.checkOnWorker();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 12:
                initialize();
                return;
            case 13: {
                ServiceBinder binder = (ServiceBinder) target;
                binder.service.checkState();
                ConditionalProperty property = (ConditionalProperty) payload;
                Object value = property.userProperty.getValue();
                UploadService service = binder.service;
                // A null property value means removal, and a non-null one means set. Both act only
                // when app metadata is found for the property's app ID.
                if (value == null) {
                    service.getClass();
                    String appId = property.appId;
                    com.google.android.gms.common.internal.h0_2.i(appId);
                    AppMetadata metadata = service.getAppMetadata(appId);
                    if (metadata != null) {
                        service.removeConditionalProperty(property, metadata);
                    }
                } else {
                    service.getClass();
                    String appId = property.appId;
                    com.google.android.gms.common.internal.h0_2.i(appId);
                    AppMetadata metadata = service.getAppMetadata(appId);
                    if (metadata != null) {
                        service.setConditionalProperty(property, metadata);
                    }
                }
                return;
            }
            case 14: {
                FrontendComponent frontend = (FrontendComponent) payload;
                frontend.checkOnWorker();
                // Triggers are queued only on SDK 30 or newer.
                if (Build.VERSION.SDK_INT >= 30) {
                    SparseArray array = frontend.getPrefs().getTriggerTimestamps();
                    for (TriggerUri trigger : (List<TriggerUri>) target) {
                        // A trigger is skipped when its source already has a stored timestamp
                        // greater than or equal to its own. For example, stored 500 skips a
                        // trigger at 400 or 500 but queues one at 600.
                        if (array.contains(trigger.source) && (Long) array.get(trigger.source) >= trigger.timestamp) {
                            continue;
                        }
                        frontend.getPendingTriggers().add(trigger);
                    }
                    // registerNextTrigger is called after queuing even when every trigger was
                    // skipped.
                    frontend.registerNextTrigger();
                }
                return;
            }
            case 15: {
                FrontendComponent frontend = ((AppMeasurementDynamiteService) target).a.frontend;
                MeasurementApp.checkTrackedComponent(frontend);
                InterceptorAdapter interceptor = (InterceptorAdapter) payload;
                frontend.checkOnWorker();
                frontend.checkInitialized();
                EventInterceptor current = frontend.eventInterceptor;
                // Passing the same interceptor again skips the check. A different one is checked
                // against the current interceptor being null, with the message shown, before it is
                // assigned.
                if (interceptor != current) {
                    com.google.android.gms.common.internal.h0_2.k("EventInterceptor already set.", current == null);
                }
                frontend.eventInterceptor = interceptor;
                return;
            }
            case 16: {
                MeasurementApp runtime = (MeasurementApp) ((FrontendComponent) payload).runtime;
                AppIdentity identity = runtime.getIdentity();
                String previousId = identity.accountId;
                String accountId = (String) target;
                // The account is reset only when a previous account existed and differs. Setting
                // the first account, where the previous was null, or the same ID again, keeps the
                // data.
                boolean changed = previousId != null && !previousId.equals(accountId);
                identity.accountId = accountId;
                if (changed) {
                    runtime.getIdentity().resetAccount();
                }
                return;
            }
            case 17: {
                FrontendComponent frontend = (FrontendComponent) target;
                MeasurementComponent source = frontend.getSessionSource();
                Long sessionId;
                // A session ID is returned only when analytics storage is granted, the session has
                // not expired at the current wall-clock time, and the stored ID is nonzero.
                // Otherwise the result is null.
                if (!source.getPrefs().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    source.zzj().warning.log("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    MeasurementPrefs sourcePrefs = source.getPrefs();
                    ((MeasurementApp) source.runtime).clock.getClass();
                    if (!sourcePrefs.isSessionExpired(System.currentTimeMillis()) && source.getPrefs().sessionId.get() != 0L) {
                        sessionId = source.getPrefs().sessionId.get();
                    } else {
                        sessionId = null;
                    }
                }
                MeasurementApp runtime = (MeasurementApp) frontend.runtime;
                zzdg callback = (zzdg) payload;
                // A found ID goes through utils.sendLong. Otherwise the callback's zza receives
                // null, and a RemoteException from that call is logged.
                if (sessionId != null) {
                    MeasurementUtils utils = runtime.utils;
                    MeasurementApp.checkComponent(utils);
                    utils.sendLong(callback, sessionId);
                } else {
                    try {
                        callback.zza(null);
                    } catch (RemoteException e) {
                        MeasurementLog log = runtime.log;
                        MeasurementApp.checkService(log);
                        log.error.logArg("getSessionId failed with exception", e);
                    }
                }
                return;
            }
            case 18: {
                MeasurementComponent component = (FrontendComponent) target;
                MeasurementPrefs prefs = component.getPrefs();
                prefs.checkOnWorker();
                prefs.checkOnWorker();
                DmaConsent stored = DmaConsent.parse(prefs.getPreferences().getString("dma_consent_settings", null));
                DmaConsent proposed = (DmaConsent) payload;
                int storedSource = stored.source;
                int proposedSource = proposed.source;
                // The proposed DMA consent replaces the stored one only when its source may
                // override the stored source. Otherwise it is logged and ignored.
                if (ConsentState.canOverride(proposedSource, storedSource)) {
                    SharedPreferences.Editor editor = prefs.getPreferences().edit();
                    editor.putString("dma_consent_settings", proposed.serialized);
                    editor.apply();
                    component.zzj().verbose.logArg("Setting DMA consent(FE)", proposed);
                    MeasurementApp runtime = (MeasurementApp) component.runtime;
                    ServiceClient client = runtime.getServiceClient();
                    client.checkOnWorker();
                    client.checkInitialized();
                    // A local service, or a remote one at client version 241200 or higher,
                    // receives a service task. An older remote service is reconnected instead.
                    if (!client.usesRemoteService() || client.getUtils().getClientVersion() >= 241200) {
                        ServiceClient sendingClient = runtime.getServiceClient();
                        sendingClient.checkOnWorker();
                        sendingClient.checkInitialized();
                        ServiceRunnable task = new ServiceRunnable(0);
                        task.client = sendingClient;
                        sendingClient.runOnService(task);
                    } else {
                        runtime.getServiceClient().reconnect(false);
                    }
                } else {
                    MeasurementLog log = component.zzj();
                    Integer source = proposedSource;
                    log.info.logArg("Lower precedence consent source ignored, proposed source", source);
                }
                return;
            }
            case 19:
                ((FrontendComponent) target).setCollectionEnabled((Boolean) payload, true);
                return;
            case 20: {
                ServiceClient client = (ServiceClient) target;
                MeasurementService service = client.service;
                // With no bound service, the screen update is dropped and logged.
                if (service == null) {
                    client.zzj().error.log("Failed to send current screen to service");
                } else {
                    try {
                        ScreenInfo screen = (ScreenInfo) payload;
                        // A null screen is sent as ID 0 with a null name and class, along with the
                        // package name.
                        if (screen == null) {
                            service.setCurrentScreen(0L, null, null, ((MeasurementApp) client.runtime).context.getPackageName());
                        } else {
                            service.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass, ((MeasurementApp) client.runtime).context.getPackageName());
                        }
                        client.recordServiceActivity();
                    } catch (RemoteException e) {
                        client.zzj().error.logArg("Failed to send current screen to the service", e);
                    }
                }
                return;
            }
            case 21: {
                ServiceClient client = ((ServiceConnectionHandler) target).client;
                client.checkOnWorker();
                // Only an existing connection is cleared and reconnected, so a repeated disconnect
                // notice does not trigger a second connect.
                if (client.service != null) {
                    client.service = null;
                    client.zzj().verbose.logArg("Disconnected from device MeasurementService", (ComponentName) payload);
                    client.checkOnWorker();
                    client.connect();
                }
                return;
            }
            case 22: {
                UploadService service = (UploadService) payload;
                service.checkState();
                service.zzl().checkOnWorker();
                // The pending list is created lazily. The new task is appended before
                // runPendingTasks, so it runs in arrival order after earlier queued tasks.
                if (service.pendingTasks == null) {
                    service.pendingTasks = new ArrayList<>();
                }
                service.pendingTasks.add((Runnable) target);
                service.runPendingTasks();
                return;
            }
            case 23: {
                WorkProcessor processor = ((ForegroundDispatcher) target).workManager.processor;
                String workId = (String) payload;
                Object processorLock = processor.lock;
                WorkDefinition spec;
                // The runner is looked up under the processor lock, and only its spec is kept.
                // Constraint tracking then runs under the dispatcher's own lock, so the two locks
                // are never held together.
                synchronized (processorLock) {
                    WorkerRunner runner = processor.getRunner(workId);
                    if (runner != null) {
                        spec = runner.spec;
                    } else {
                        spec = null;
                    }
                }
                // Only specs that have constraints are tracked. The spec and the returned job are
                // both stored under the same ID, derived from the spec.
                if (spec != null && spec.hasConstraints()) {
                    Object dispatcherLock = ((ForegroundDispatcher) target).lock;
                    synchronized (dispatcherLock) {
                        ((ForegroundDispatcher) target).specs.put(AnalyticsUtil.idOf(spec), spec);
                        ForegroundDispatcher dispatcher = (ForegroundDispatcher) target;
                        CoroutineJob job = ConstraintTracking.track(dispatcher.constraintsTracker, spec, (ExecutorDispatcher) ((ExecutorWrapper) dispatcher.taskExecutor).dispatcher, dispatcher);
                        ((ForegroundDispatcher) target).jobs.put(AnalyticsUtil.idOf(spec), job);
                    }
                }
                return;
            }
            case 24: {
                // Runs up to 16 queued tasks in a row, then hands the rest back to the scheduler
                int count = 0;
                TaskQueue queue;
                do {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable e) {
                        CoroutineErrors.handle(EmptyContext.instance, e);
                    }
                    queue = (TaskQueue) target;
                    Runnable runnable = queue.poll();
                    if (runnable == null) {
                        return;
                    }
                    payload = runnable;
                } while (++count < 16);
                // The count reaches 16 only after sixteen tasks have run. For example, with 20
                // queued, 16 run here and this same instance is re-dispatched with the 17th
                // already in payload.
                DefaultScheduler.instance.dispatchTask(queue, this);
                return;
            }
            case 25:
                try {
                    ((Runnable) target).run();
                } finally {
                    synchronized (((SerialExecutor) payload).lock) {
                        ((SerialExecutor) payload).scheduleNext();
                    }
                }
                return;
            case 26:
                // Skipped when the updater's future has already been cancelled.
                if (!(((ForegroundUpdater) target).future.value instanceof CancelledMarker)) {
                    try {
                        ForegroundDetails details = (ForegroundDetails) ((SettableTask) payload).get();
                        // A worker marked important must supply foreground details. A null value
                        // throws, and the catch turns that into the future's failure.
                        if (details == null) {
                            String s = "Worker was marked important (" + ((ForegroundUpdater) target).spec.workerClassName
                                    + ") but did not provide ForegroundInfo";
                            throw new IllegalStateException(s);
                        }
                        WorkLogger.get().debug(ForegroundUpdater.TAG, "Updating notification for " + ((ForegroundUpdater) target).spec.workerClassName);
                        ForegroundUpdater updater = (ForegroundUpdater) target;
                        SettableTask future = updater.future;
                        ForegroundSetter setter = updater.foregroundSetter;
                        Context context = updater.context;
                        UUID id = updater.worker.getId();
                        setter.getClass();
                        SettableTask result = new SettableTask();
                        // The foreground update runs on the setter's executor, and the updater's
                        // future then follows the result of that update.
                        ForegroundUpdateTask task = new ForegroundUpdateTask(setter, result, id, details, context, 3);
                        setter.executor.execute(task);
                        future.setFuture(result);
                    } catch (Throwable e) {
                        ((ForegroundUpdater) target).future.setException(e);
                    }
                }
                return;
            case 27: {
                AdsRuntime.instance.clock.getClass();
                // The elapsed time is measured against a target captured with the same
                // SystemClock.elapsedRealtime base. A wall-clock value would give meaningless
                // results.
                long elapsed = SystemClock.elapsedRealtime() - (Long) target;
                AdMetrics.record((zzdrw) payload, "cld_r", elapsed);
                return;
            }
            case 28:
                // The exception in target becomes a Failure result for the suspended call in
                // payload.
                ActOnlyHelper.intercepted((SuspendedCall) payload).resumeWith(new Failure((Exception) target));
                return;
            default: {
                AdViewHost host = (AdViewHost) payload;
                host.getClass();
                // The wrapped object must unwrap to a View, and the host's container must be an
                // AdViewLayout, or the casts throw.
                View view = (View) Unwrapper.unwrap((WrappedObject) target);
                ((AdViewLayout) host.container).addView(view);
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 3 gets a custom string: the helper's chain is extended with one link holding
        // the target holder. Every other kind uses Object.toString.
        switch (kind) {
            case 3: {
                CompositeHelper helper = PlatformUtils.toStringHelper(this);
                ValueLink link = new ValueLink(18, false);
                ((ValueLink) helper.tail).next = link;
                helper.tail = link;
                link.value = (TypedHolder2) target;
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }
}
