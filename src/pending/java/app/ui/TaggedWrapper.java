/*
 * Wraps one object in target and picks behavior by the integer type, so one class serves many
 * unrelated callback interfaces. Each method casts target to the class it expects, so calling a
 * method meant for another type fails at the cast or on a null target. Constructors set type and
 * build or store the target: an int[2] for view bounds (23), a ContentInfo (24), a cached thread
 * pool (28), a TokenRefresher on its own background thread (21) or an EditTextHelper (4). Only
 * onMenuModeChange, onMenuItemSelected and toString branch on type; every other method assumes the
 * wrapper was built with a matching target.
 */
package app.ui;

import android.app.Application;
import android.content.ClipData;
import android.content.res.Resources;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.internal.ads.zzbcc;
import com.google.android.gms.internal.ads.zzbcl;
import com.google.android.gms.internal.ads.zzbzw;
import com.google.android.gms.internal.ads.zzfta;
import com.google.android.gms.internal.ads.zzftb;
import com.google.android.gms.internal.ads.zzgcd;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.firebase_auth_api.zzg;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.accessibility.ViewCommand;
import app.adlog.AdLog;
import app.ads.AdsServices;
import app.analytics.AnalyticsUtil;
import app.audio.AudioRenderer;
import app.audio.DispatchTask;
import app.auth.TokenRefresher;
import app.clientservice.ServiceClient;
import app.clientservice.ServiceProxy;
import app.contentcompat.ContentCompat;
import app.core.EditTextHelper;
import app.core.EventDispatcher;
import app.core.SourceInfo;
import app.core.TaggedHolder;
import app.dispatch.DispatchInfo;
import app.events.EventTask;
import app.flags.FlagRegistry;
import app.fragment.FragmentObserver;
import app.fragment.FragmentRecord;
import app.geometry.BoundsJson;
import app.version.TypedHolder;
import app.http.ApiResponse;
import app.http.CallInvocation;
import app.http.HttpCall;
import app.http.HttpException;
import app.http.ObserverWrapper;
import app.instance.AppInstance;
import app.instance.RetryableException;
import app.intrinsics.Checks;
import app.listeners.ToolbarMenuBridge;
import app.media.support.CompletionListener;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.refresh.RefreshRunnable;
import app.result.Failure;
import app.result.NullBodyException;
import app.signals.InitResult;
import app.signals.SignalGenerator;
import app.tasks.Cancelable;
import app.text.StringUtil;
import app.threads.WorkerThreadFactory;
import app.viewcompat.ContentInfoAccess;
import app.viewcompat.MenuItemHandler;
import app.widget.MenuViewItemListener;
import app.widget.ToolbarItemListener;
import coroutines.PendingContinuation;
import transition.AnimationHost;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import m.cna.com.tw.App.R;
import m.cna.com.tw.App.SplashScreenActivity;

import org.json.JSONObject;

public class TaggedWrapper implements MenuCallback,ViewCommand,FragmentObserver,ObserverWrapper,zzftb,OnFailureListener,com.google.android.gms.common.api.internal.s_2,ContentInfoAccess,ContentCompat,Cancelable,zzgcd
{
    /**
     * Fixed at construction; selects what the constructor puts in target and which branch the
     * type-switching methods take.
     */
    public final int type;
    /**
     * The runtime class of this object must match what the called method casts it to, e.g.
     * ContentInfo for getClip or int[] for viewBoundsJson.
     */
    public Object target;


    public TaggedWrapper(int t)
    {
        this.type = t;
        // Only types 16, 19 and 23 get a fresh target here; any other type starts with a null
        // target, so methods that dereference it fail unless target is assigned later.
        switch(t){
            case 16:
                target = new Object();
                break;
            case 19:
                target = new ConcurrentHashMap<>();
                new AtomicInteger(0);
                break;
            case 23:
                // Two slots that receive the x and y screen position in viewBoundsJson; the same
                // array is reused on every call.
                this.target = new int[2];
                break;
            default:
                this.target = null;
                break;
        }
    }

    public TaggedWrapper(Object o,int t)
    {
        this.type = t;
        this.target = o;
    }

    /**
     * Leaves target at its default null; the boolean is not read.
     */
    public TaggedWrapper(int t,boolean b)
    {
        this.type = t;
    }
    public TaggedWrapper(EditText editText)
    {
        this.type = 4;
        this.target = new EditTextHelper(editText);
    }
    public TaggedWrapper(AppInstance appInstance)
    {
        this.type = 21;
        // Checked before the background thread is started and again before the instance name is
        // read.
        appInstance.checkNotDeleted();
        TokenRefresher refresher = new TokenRefresher();
        Object[] obj = {};
        TokenRefresher.logger.log("Initializing TokenRefresher",obj);
        // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND; this thread's looper backs the
        // handler that onFailure later uses to post delayed refreshes.
        HandlerThread thread = new HandlerThread("TokenRefresher", 10);
        thread.start();
        zzg handler = new zzg(thread.getLooper());
        refresher.handler = handler;
        appInstance.checkNotDeleted();
        // The runnable holds the refresher and the instance name; onFailure reads the refresher
        // back through this runnable when a refresh fails.
        RefreshRunnable task = new RefreshRunnable(refresher,appInstance.name);
        refresher.refreshRunnable = task;
        this.target = refresher;
        com.google.android.gms.common.api.internal.c_2.b((Application) appInstance.context.getApplicationContext());
        com.google.android.gms.common.api.internal.c_2.f.a(new com.google.android.gms.common.api.internal.d0_2(this, 1));
    }

    public TaggedWrapper(ContentInfo contentInfo)
    {
        this.type = 24;
        // The null check means getClip, getFlags, getSource and getContentInfo never see a null
        // target on wrappers built here.
        this.target = Objects.requireNonNull((ContentInfo) contentInfo);
    }
    public TaggedWrapper(WorkerThreadFactory threadFactory)
    {
        this.type = 28;
        // Core size 0, an unbounded maximum and a SynchronousQueue hand every task straight to an
        // idle thread or a new one; threads idle for 60 seconds end, so an unused pool holds no
        // threads.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(),threadFactory);
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {

        // Type 0 wraps a ToolbarActionBar, as installed by its ensureMenu; every other type is
        // treated as wrapping an ActionMenuView and forwards to the callback in its w field, if
        // any.
        switch (type) {
            case 0:
                ToolbarActionBar toolbar = (ToolbarActionBar) target;
                // When the toolbar's q check holds, the panel is reported closed; otherwise the
                // menu is reported opened only if onPreparePanel accepts it, so a refused prepare
                // sends neither event.
                if (toolbar.toolbarWrapper.toolbar.q()) {
                    toolbar.callback.onPanelClosed(108, menu);
                } else if (toolbar.callback.onPreparePanel(0, null, menu)) {
                    toolbar.callback.onMenuOpened(108, menu);
                }
                break;

            default:
                MenuCallback callback = ((ActionMenuView) target).w;
                if (callback != null) {
                    callback.onMenuModeChange(menu);
                }
                break;
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        // For type 0, selection is not handled here and false lets the caller go on.
        switch (type) {
            case 0:
               return false;

            default:
                MenuViewItemListener presenter = ((ActionMenuView) target).B;
                if (presenter != null) {
                    Toolbar outerToolbar = (Toolbar) ((ToolbarMenuBridge) presenter).toolbar;
                    boolean result = false;
                    // Handlers are asked in order and the first that returns true ends the search;
                    // later handlers are not called.
                    for (Object listener : outerToolbar.H.handlers) {
                        if (((MenuItemHandler) listener).onItemSelected(item)) {
                            result = true;
                            break;
                        }
                    }

                    // Only when no handler consumed the item does the toolbar's J listener get it,
                    // passed to the window callback's wrapped onMenuItemSelected with feature id
                    // 0; a null J gives false.
                    if (!result) {
                        ToolbarItemListener activityMenuListener = outerToolbar.J;
                        result = activityMenuListener != null && ((ToolbarActionBar) ((TypedHolder) activityMenuListener).target).callback.wrapped.onMenuItemSelected(0, item);
                    }
                    return result;
                }

        }
        return false;
    }

    public static DispatchInfo createInfo(SourceInfo fragment)
    {
        TaggedHolder holder = new TaggedHolder(27);
        Objects.requireNonNull((SourceInfo) fragment);
        HashMap map = new HashMap();
        throw null;
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo)this.target).getClip();
    }

    @Override
    public void cancel() {
        ((AnimationHost)this.target).cancel();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo)this.target).getFlags();
    }

    @Override
    public boolean perform(View other) {
        DrawerLayout drawer = (DrawerLayout) target;
        drawer.getClass();
        // Returns true only when DrawerLayout.n accepts the view and its lock mode is not
        // LOCK_MODE_LOCKED_OPEN, after calling c on it; a drawer locked open reports the command
        // as not performed.
        if (DrawerLayout.n(other) && drawer.j(other) != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            drawer.c(other, true);
            return true;
        }
        return false;
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo)this.target;
    }

    @Override
    public int getSource() {
        return ((ContentInfo)this.target).getSource();
    }

    @Override
    public void onCallFailure(Throwable thr) {
        // The failure is delivered as a value, so the suspended caller resumes with the throwable
        // instead of this method throwing.
        Failure failure = new Failure(thr);
        ((PendingContinuation)target).resumeWith(failure);
    }

    @Override
    public void zza(Throwable t) {
        // Reports the crash first, then the "sgf" analytics event carrying the message and the
        // retry count as it stands before the increment below.
        AdsServices.instance.crashReporter.zzw(t, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        SignalGenerator sGetter = (SignalGenerator)this.target;
        AnalyticsUtil.report(sGetter.reporter, "sgf", new Pair[]{new Pair("sgf_reason", t.getMessage()), new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(sGetter.retryCount.get()))});
        AdLog.error("Failed to initialize webview for loading SDKCore. ", t);
        zzbcc flag = zzbcl.zzjB;
        FlagRegistry flags = FlagRegistry.instance;
        // Retries only while the zzjB flag is on and no success has set initialized.
        // getAndIncrement returns the old count, so with a limit of 3 from zzjC, attempts 0, 1 and
        // 2 call initializeWebView again and the fourth failure stops retrying.
        if (((Boolean)flags.values.zza(flag)).booleanValue()) {
            if (!sGetter.initialized.get()) {
                AtomicInteger retries = sGetter.retryCount;
                int attempt = retries.getAndIncrement();
                if (attempt < (int)(((Integer)flags.values.zza(zzbcl.zzjC)))) {
                    sGetter.initializeWebView();
                }
            }
        }
    }

    @Override
    public void zza(zzfta event) {
        com.google.android.gms.common.api.internal.g0_2 overlay = (com.google.android.gms.common.api.internal.g0_2)this.target;
        overlay.getClass();
        // The event's zzb string replaces overlay.c only when it is non-empty and the zzlq flag is
        // off; this runs before the switch, for every event code.
        if (!TextUtils.isEmpty(event.zzb()) && !((Boolean)FlagRegistry.instance.values.zza(zzbcl.zzlq)).booleanValue()) {
            overlay.c = event.zzb();
        }
        // Three codes each post one named event with an empty map on the zzbzw.zzf executor, 8157
        // clears c and d and resets b without posting, and 8160 to 8162 share one failure event;
        // unlisted codes do nothing.
        switch(event.zza()) {
            case 8152: {
                zzbzw.zzf.execute(new EventTask(overlay, "onLMDOverlayOpened", new HashMap(), 22, false));
                return;
            }
            case 8153: {
                zzbzw.zzf.execute(new EventTask(overlay, "onLMDOverlayClicked", new HashMap(), 22, false));
                return;
            }
            case 8155: {
                zzbzw.zzf.execute(new EventTask(overlay, "onLMDOverlayClose", new HashMap(), 22, false));
                return;
            }
            case 8157: {
                overlay.c = null;
                overlay.d = null;
                overlay.b = false;
                return;
            }
            case 8160:
            case 8161:
            case 8162: {
                HashMap errorMap = new HashMap();
                // The numeric code is sent as a string, e.g. 8161 becomes "8161", so listeners can
                // tell the three failure codes apart.
                errorMap.put("error", String.valueOf(event.zza()));
                zzbzw.zzf.execute(new EventTask(overlay, "onLMDOverlayFailedToOpen", errorMap, 22, false));
                return;
            }
            default: {
                return;
            }
        }

    }

    @Override
    public void zzb(Object object) {
        InitResult result = (InitResult)object;
        AdLog.info("Initialized webview successfully for SDKCore.");
        zzbcc flag = zzbcl.zzjB;
        FlagRegistry flags = FlagRegistry.instance;
        // With the zzjB flag off, success is only logged: initialized stays false and no "sgs"
        // event is sent, matching zza's retry path, which is gated on the same flag.
        if (!((Boolean)flags.values.zza(flag)).booleanValue()) {
            return;
        }
        SignalGenerator generator = (SignalGenerator)this.target;
        AnalyticsUtil.report(generator.reporter, "sgs", new Pair[]{new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(generator.retryCount.get()))});
        // Set after reporting; zza checks it, so a failure that arrives later does not start
        // another retry.
        generator.initialized.set(true);
    }

    public JSONObject viewBoundsJson(View view) {
        // Requires a target created as int[2] (type 23); a null view yields all-zero bounds
        // instead of failing.
        if(view == null){
            return BoundsJson.of(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // Writes x into slot 0 and y into slot 1; both are read right after, since the next call
        // overwrites the same array.
        view.getLocationOnScreen(((int[]) target));
        int x = ((int[])target)[0];
        return BoundsJson.of(x, ((int[])target)[1], width, height);
    }

    public void applySplashTheme(){
        // One TypedValue is reused by every resolveAttribute call, so each lookup overwrites the
        // previous result and only the last lookup's resourceId affects the activity.
        TypedValue themLevel = new TypedValue();
        Resources.Theme theme = ((SplashScreenActivity)target).getTheme();
        theme.resolveAttribute(R.attr.windowSplashScreenBackground,themLevel,true);
        if(theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon,themLevel,true)){
            theme.getDrawable(themLevel.resourceId);
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize,themLevel,true);
        // The theme is switched only when postSplashScreenTheme resolves to a nonzero resource id;
        // otherwise the activity keeps its current theme.
        if(theme.resolveAttribute(R.attr.postSplashScreenTheme,themLevel,true) && themLevel.resourceId != 0){
            ((SplashScreenActivity)target).setTheme(themLevel.resourceId);
        }
    }

    public void onAudioSinkError(Exception error){
        CompletionListener.logError("MediaCodecAudioRenderer", "Audio sink error", error);
        EventDispatcher dispatcher = ((AudioRenderer)target).eventDispatcher;
        Handler handler = (Handler)dispatcher.handler;
        // Without a handler the error is only logged, not dispatched to listeners.
        if (handler != null) {
            handler.post(new DispatchTask(7, dispatcher, error));
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // Other exceptions are ignored: no refresh is rescheduled.
        if (exception instanceof RetryableException) {
            TokenRefresher.logger.log("Failure to refresh token; scheduling refresh after failure");
            TokenRefresher refresher = (TokenRefresher)((RefreshRunnable)this.target).refresher;
            long l = refresher.retryDelaySeconds;
            // Values outside the 30 to 480 doubling chain, such as 0 or 100, restart the backoff
            // at 30 seconds.
            if (l == 30L || l == 60L || l == 120L || l == 240L || l == 480L) {
                refresher.retryDelaySeconds = l * 2L; // double every time up to 960 seconds
            } else if (l != 960L) {
                refresher.retryDelaySeconds = 30L;
            } // else it stays the same: 960 seconds
            long l1 = System.currentTimeMillis();
            // Example: at 480 seconds the delay becomes 960, so the next refresh time is now plus
            // 960000 ms, and the same delay is passed to postDelayed.
            refresher.nextRefreshTimeMillis = l1 + refresher.retryDelaySeconds * 1000L;
            TokenRefresher.logger.log(StringUtil.concat(refresher.nextRefreshTimeMillis, "Scheduling refresh for "));
            refresher.handler.postDelayed(refresher.refreshRunnable, refresher.retryDelaySeconds * 1000L);
        }
    }

    @Override
    public void onCallResponse(HttpCall call, ApiResponse resp) {
        Object obj;
        // The continuation is resumed once in each path: with the body on success, a
        // NullBodyException for a successful empty body, or an HttpException for a non-success
        // response.
        if (resp.raw.isSuccessful()) {
            Object body = resp.body;
            if(body == null){
                // The request's CallInvocation tag names the declared method; without it no
                // message can be built and a NullPointerException is thrown instead of resuming.
                Object tag = CallInvocation.class.cast(call.request().tags.get(CallInvocation.class));
                if (tag == null) {
                    Checks.throwNullPointer();
                    throw null;
                }
                CallInvocation invocation = (CallInvocation)tag;
                Method method = invocation.method;
                // The class name is fully qualified, e.g. method getNews on com.example.Api gives
                // "Response from com.example.Api.getNews was null ...".
                NullBodyException nullBody = new NullBodyException("Response from " + method.getDeclaringClass().getName() + '.' + method.getName() + " was null but response body type was declared as non-null");
                Failure failure = new Failure(nullBody);
                ((PendingContinuation)target).resumeWith(failure);
            }
            else{
                obj = body;
                ((PendingContinuation)target).resumeWith(obj);
            }


        }
        else {
            HttpException httpError = new HttpException(resp);
            Failure errorResult = new Failure(httpError);
            ((PendingContinuation)target).resumeWith(errorResult);
        }
    }

    /**
     * Throws any throwable unchecked: T is inferred as a RuntimeException at the call site, so
     * checked exceptions leave accept unwrapped; the return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th)throws T{
        throw (T)th;
    }
    @Override
    public void accept(Object o, Object o2) {
        try {
            com.google.android.gms.common.internal.f_2 client = (ServiceClient) o;
            TaskCompletionSource source = (TaskCompletionSource) o2;
            zaa service = (ServiceProxy) client.getService();
            Parcel parcel = service.zaa();
            // The target is written into a parcel obtained from the service and sent with code 1;
            // the task gets its null result only after zad returns, so a failing call leaves it
            // unset and the throwable propagates.
            zac.zac(parcel, (com.google.android.gms.common.internal.t_2) target);
            service.zad(1, parcel);
            source.setResult(null);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    @Override
    public String toString() {
        // Type 6 appends the wrapped fragment record and type 24 prints the ContentInfo; every
        // other type uses Object.toString.
        switch (type){
            default:
                return super.toString();
            case 6:
                return super.toString() + "{fragment=" + ((FragmentRecord)target) + "}";
            case 24:
                return "ContentInfoCompat{" + this.target + "}";
        }
    }
}
