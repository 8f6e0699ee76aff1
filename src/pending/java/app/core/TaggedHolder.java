/*
 * Holds two untyped slots, primary and secondary, whose meaning is picked by the int kind set in
 * each constructor. Every method casts the slots to the types of one role, so calling a method
 * meant for another role fails with a ClassCastException. The roles include HTTP/2 frame logging
 * (a Logger and Level), releasing per-key locks with a small pool, sorted-timestamp lookups,
 * closed-caption track setup, header building, view bounds searches, and a work-tag query. Several
 * constructors fill both slots at once, and the methods only read or replace them.
 */
package app.core;

import app.media.support.Util;

import jobs.ScheduledWork;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.internal.firebase_auth_api.zzacl;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.internal.GenericIdpActivity;
import com.warkiz.widget.IndicatorSeekBar;

import layout.Bounds;
import layout.LayoutHelper;

import media.Format;
import media.FormatBuilder;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

import extractor.EmojiTextViewHelper;

import loader.PendingRequest;
import loader.Resource;

import rpc.Status;

public final class TaggedHolder implements encoding.TimedSource, calls.ListenerHook, OnCompleteListener, providers.Delegate, subtitles.ResultSink, reactive.Subscriber, fetch.DataCallback {
    // Selects which role this holder plays; constructors and switches depend on it.
    public final int kind;
    /**
     * First slot; its runtime type depends on kind, and methods cast it without checking.
     */
    public Object primary;
    public Object secondary;

    public TaggedHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The flag is ignored and both slots stay null.
     */
    public TaggedHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Only secondary is set; primary stays null until assigned directly.
     */
    public TaggedHolder(Object secondary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
    }

    /**
     * Kind 14: exactly one slot gets a wrapper around the binder, chosen by the interface
     * descriptor. Any other descriptor, null included, is logged and a RemoteException is thrown.
     */
    public TaggedHolder(IBinder binder) throws RemoteException {
        kind = 14;
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            primary = new Messenger(binder);
            secondary = null;
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
                throw new RemoteException();
            }
            secondary = new messaging.CompatMessenger(binder);
            primary = null;
        }
    }

    /**
     * Kind 5: a null or empty name is stored as null.
     */
    public TaggedHolder(String name) {
        kind = 5;
        primary = "LibraryVersion";
        secondary = name == null || name.length() <= 0 ? null : name;
    }

    public TaggedHolder(WorkDatabase_Impl database) {
        kind = 0;
        this.primary = database;
        secondary = new ItemClickListener(database, 6);
        new DatabaseTask(database, 20);
    }

    /**
     * Kind 2: the logger and level set here are read by isLoggable and by every logX method; both
     * are null-checked first.
     */
    public TaggedHolder(Level level) {
        kind = 2;
        Logger logger = Logger.getLogger(http2.Logging.class.getName());
        checks.DalroVexHelper.checkNotNull(level, "level");
        secondary = level;
        checks.DalroVexHelper.checkNotNull(logger, "logger");
        primary = logger;
    }

    /**
     * The card view parameter is not stored.
     */
    public TaggedHolder(CardView view, AppCompatButton button, IndicatorSeekBar seekBar) {
        kind = 3;
        this.primary = button;
        secondary = seekBar;
    }

    /**
     * Kind 26: the track array is sized to the format list so that initCaptionTracks can fill one
     * slot per format at the same index.
     */
    public TaggedHolder(List list) {
        kind = 26;
        this.primary = list;
        secondary = new EmojiTextViewHelper[list.size()];
    }

    public TaggedHolder(Status status, Object value) {
        kind = 28;
        checks.DalroVexHelper.checkNotNull(status, "status");
        this.primary = status;
        secondary = value;
    }

    /**
     * Kind 24: onResult and onFailure read the request from secondary and the target from primary.
     */
    public TaggedHolder(PendingRequest request, requests.RequestTarget target) {
        kind = 24;
        secondary = request;
        this.primary = target;
    }

    /**
     * Kind 8: one Bounds object is shared by findFocusableView and isViewVisible, and each call
     * overwrites its fields.
     */
    public TaggedHolder(LayoutHelper helper) {
        kind = 8;
        this.primary = helper;
        Bounds bounds = new Bounds();
        bounds.flags = 0;
        secondary = bounds;
    }

    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                primary = new AtomicReference<>();
                secondary = new anim.ActiveAnimators();
                return;
            case 25:
                primary = new HashMap<>();
                secondary = new pools.ObjectPool(1);
                return;
            // Kind 27 leaves secondary null; snapshot fills it lazily.
            case 27:
                primary = new HashMap<>();
                return;
            default:
                // Every kind other than 13, 25 and 27 gets two AtomicLong counters.
                primary = new AtomicLong();
                secondary = new AtomicLong();
                return;
        }
    }

    /**
     * Buffers of 64 bytes or fewer are hex-encoded whole. Larger ones show only the first 64 bytes
     * followed by "...", so a 100-byte buffer prints its first 64 bytes plus the suffix.
     */
    public static String formatBytes(bytes.Buffer buffer) {
        long size = buffer.size;
        if (size <= 64L) {
            return buffer.readAll().hex();
        }
        return buffer.readPrefix((int) Math.min(size, 64L)).hex() + "...";
    }

    public void onFontResult(fonts.Result result) {
        int code = result.resultCode;
        Handler handler = (Handler) secondary;
        app.version.TypedHolder holder = (app.version.TypedHolder) this.primary;
        // A result code of 0 posts a success action carrying the value; any other code posts a
        // failure action with that code. Both run on the handler's thread.
        if (code == 0) {
            handler.post(new messaging.Action(2, holder, result.value));
        } else {
            handler.post(new androidx.emoji2.text.g_2(holder, code, 5));
        }
    }

    /**
     * Decrements the holder count of the lock for key while holding this object's monitor. When
     * the count reaches zero, the lock is removed from the map, checked, and offered back to the
     * pool. For example, a count of 2 drops to 1 and the lock stays mapped, while a count of 1
     * drops to 0 and the lock is removed.
     */
    public void release(String key) {
        locks.Lock lock;
        synchronized (this) {
            Object o = ((HashMap) primary).get(key);
            util.AdHolder.checkNotNull(o, "Argument must not be null");
            lock = (locks.Lock) o;
            int count = lock.holderCount;
            // A count below 1 means release was called without a matching hold.
            if (count < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + key + ", interestedThreads: " + lock.holderCount);
            }
            if ((lock.holderCount = count - 1) == 0) {
                locks.Lock removed = (locks.Lock) ((HashMap) primary).remove(key);
                // The object removed from the map must be the same lock that was just decremented.
                if (!removed.equals(lock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lock + ", but actually removed: " + removed + ", safeKey: " + key);
                }
                pools.ObjectPool pool = (pools.ObjectPool) secondary;
                synchronized (pool.queue) {
                    // The pool keeps at most 10 spare locks; extra ones are simply dropped.
                    if (pool.queue.size() < 10) {
                        pool.queue.offer(removed);
                    }
                }
            }
        }
        // The per-key lock is unlocked only after the monitor on this object is left, when the map
        // bookkeeping is already done.
        lock.lock.unlock();
    }

    public void enqueueTask(engine.Key key, bindings.ConfigFontSizeBinding listener) {
        // Builds a job from the engine in primary and runs it on the queue in secondary.
        ScheduledWork job = new ScheduledWork((engine.Engine) primary, key, listener, 19, false);
        ((queue.JobQueue) secondary).execute(job);
    }

    public void enqueueLoad(engine.Key key, int index) {
        loading.LoadJob load = new loading.LoadJob((engine.Engine) primary, key, false, index);
        ((queue.JobQueue) secondary).execute(load);
    }

    @Override
    public void onComplete() {
        ((reactive.Subscriber) primary).onComplete();
    }

    @Override
    public void handleEvent(events.Event event) {
        posting.EventPoster.attach((observers.Receiver) secondary, event);
    }

    @Override
    public void onFailure(Exception e1) {
        PendingRequest request = (PendingRequest) secondary;
        requests.RequestTarget target = (requests.RequestTarget) this.primary;
        requests.RequestTarget current = request.activeTarget;
        // Reference comparison ignores callbacks from a target that is no longer the request's
        // active one.
        if (current != null && current == target) {
            loader.Token token = request.token;
            fetch.Attempt attempt = target.fetcher;
            int id = attempt.getSourceType();
            request.callback.onFetchFailed(token, e1, attempt, id);
        }
    }

    public void clear() {
        primary = null;
        secondary = null;
    }

    // Returns the index of the first time after the given one, or -1 if there is none.
    @Override
    public int indexOfTime(long timestamp) {
        Long time = timestamp;
        int unused = Util.sdkInt;
        // Binary search over the sorted times in secondary. Result is the first index strictly
        // after timestamp, or -1.
        ArrayList times = (ArrayList) secondary;
        int index = Collections.binarySearch(times, time);
        if (index < 0) {
            // A miss returns -(insertion point)-1, and XOR with all ones recovers the insertion
            // point. With times [10,20,30] and timestamp 15, the search gives -2, this turns it
            // into 1, and the method returns 1.
            index ^= 0xffffffff;
        } else {
            int size = times.size();
            // On an exact hit, moves past every equal entry. With timestamp 20 this gives index 2;
            // with timestamp 30 it gives 3, which is out of range, so -1 is returned.
            while (++index < size && ((Comparable) times.get(index)).compareTo(time) == 0) {
            }
        }
        return index >= times.size() ? -1 : index;
    }

    @Override
    public int getEncodeStrategy(encoding.EncodeOptions options) {
        // Returns 2 whatever the options are.
        return 2;
    }

    @Override
    public long getTimestamp(int index) {
        // The index must lie in [0, size) of the times list.
        app.media.support.Assertions.checkArgument(index >= 0);
        ArrayList times = (ArrayList) secondary;
        app.media.support.Assertions.checkArgument(index < times.size());
        return ((Long) times.get(index)).longValue();
    }

    @Override
    public Object wrapCallback(calls.EmojiTextViewHelper callback) {
        Executor executor = (Executor) secondary;
        // With no executor, the callback is returned unwrapped.
        return executor != null ? new calls.ExecutorWrapper(executor, callback) : callback;
    }

    @Override
    public Type getType() {
        return (Type) primary;
    }

    @Override
    public List getEntries(long timestamp) {
        Long time = timestamp;
        // Finds a floor index in the sorted times. primary is a parallel list, so the entry list
        // at the same index belongs to that time, and -1 yields an empty list.
        int index = Util.binarySearchFloor((ArrayList) secondary, time, false);
        return index == -1 ? Collections.emptyList() : (List) ((ArrayList) primary).get(index);
    }

    @Override
    public void onResult(Object f) {
        PendingRequest request = (PendingRequest) secondary;
        requests.RequestTarget target = (requests.RequestTarget) this.primary;
        requests.RequestTarget current = request.activeTarget;
        if (current != null && current == target) {
            loader.Policy policy = request.helper.diskPolicy;
            // Null data, or a source type the disk policy won't cache, is delivered to the
            // callback at once. Otherwise the data is parked in pendingData and the request is
            // rescheduled to handle it later.
            if (f == null || !policy.isCacheable(target.fetcher.getSourceType())) {
                encoding.DataSource source = target.source;
                fetch.Attempt attempt = target.fetcher;
                int id = attempt.getSourceType();
                loader.Token token = request.token;
                request.callback.onFetchReady(source, f, attempt, id, token);
                return;
            }
            request.pendingData = f;
            request.callback.reschedule();
        }
    }

    /**
     * Creates one caption track per format in primary and stores each in the matching slot of
     * secondary. Each format must be CEA-608 or CEA-708.
     */
    public void initCaptionTracks(extractor.TrackOutput output, common.Stream stream) {
        int index = 0;
        while (true) {
            EmojiTextViewHelper[] tracks = (EmojiTextViewHelper[]) secondary;
            if (index >= tracks.length) {
                return;
            }
            // A new id is generated for every pass, so each format gets its own track id.
            stream.generateNewId();
            stream.checkInitialized();
            EmojiTextViewHelper track = output.track(stream.trackId, 3);
            Format format = (Format) ((List) primary).get(index);
            String mime = format.sampleMimeType;
            app.media.support.Assertions.checkArgument("application/cea-608".equals(mime) || "application/cea-708".equals(mime), "Invalid closed caption mime type provided: " + mime);
            String id = format.id;
            // Formats without an id take the stream's format id.
            if (id == null) {
                stream.checkInitialized();
                id = (String) stream.formatId;
            }
            // Only id, mime type, selection flags, language, accessibility channel and
            // initialization data are copied to the track's format.
            FormatBuilder builder = new FormatBuilder();
            builder.id = id;
            builder.sampleMimeType = mime;
            builder.selectionFlags = format.selectionFlags;
            builder.language = format.language;
            builder.accessibilityChannel = format.accessibilityChannel;
            builder.initializationData = format.initializationData;
            track.format(new Format(builder));
            tracks[index] = track;
            index++;
        }
    }

    @Override
    public int getTimeCount() {
        return ((ArrayList) secondary).size();
    }

    /**
     * Scans child positions from `from` toward `to`, excluding `to`. For example, 0 to 3 visits 0,
     * 1 and 2, while 5 to 2 visits 5, 4 and 3. A child matching preferredMask is returned at once;
     * a mask of 0 skips that test.
     */
    public View findFocusableView(int from, int to, int preferredMask, int acceptableMask) {
        LayoutHelper helper = (LayoutHelper) this.primary;
        int parentStart = helper.getParentStart();
        int parentEnd = helper.getParentEnd();
        int step = to > from ? 1 : -1;
        View result = null;
        for (; from != to; from += step) {
            View child = helper.getChildAt(from);
            int childStart = helper.getChildStart(child);
            int childEnd = helper.getChildEnd(child);
            Bounds bounds = (Bounds) secondary;
            bounds.parentStart = parentStart;
            bounds.parentEnd = parentEnd;
            bounds.childStart = childStart;
            bounds.childEnd = childEnd;
            if (preferredMask != 0) {
                bounds.flags = preferredMask;
                if (bounds.matches()) {
                    return child;
                }
            }
            if (acceptableMask != 0) {
                bounds.flags = acceptableMask;
                if (bounds.matches()) {
                    // Later acceptable children overwrite earlier ones, so the last acceptable
                    // match in scan order is returned when no preferred match exists.
                    result = child;
                }
            }
        }
        return result;
    }

    @Override
    public boolean encodeToFile(Object o, File file, encoding.EncodeOptions options) {
        Resource resource = (Resource) o;
        // Wraps the drawable's bitmap together with the pool from primary and passes it to the
        // encoder in secondary.
        bitmaps.Wrapper wrapper = new bitmaps.Wrapper(((BitmapDrawable) resource.get()).getBitmap(), (memory.Pool) primary);
        return ((bitmaps.Encoder) secondary).encodeToFile(wrapper, file, options);
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 16: {
                Intent intent = new Intent("android.intent.action.VIEW");
                GenericIdpActivity activity = (GenericIdpActivity) this.primary;
                // Kind 16: if the VIEW intent resolves, the sign-in link opens in a custom tab
                // when a custom tabs service exists, and otherwise in a browser intent that
                // carries the package name.
                ResolveInfo info = activity.getPackageManager().resolveActivity(intent, 0);
                String packageName = (String) secondary;
                if (info != null) {
                    List<ResolveInfo> list = activity.getPackageManager().queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
                    if (list != null && !list.isEmpty()) {
                        ArticleDataObserver observer = new tabs.Builder(3, (byte) 0).build();
                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a custom chrome tab.");
                        observer.launch(activity, (Uri) task.getResult());
                    } else {
                        Intent intent1 = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
                        intent1.putExtra("com.android.browser.application_id", packageName);
                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a browser window.");
                        intent1.addFlags(1073741824);
                        intent1.addFlags(268435456);
                        activity.startActivity(intent1);
                    }
                } else {
                    Log.e("GenericIdpActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
                    // When no activity resolves, control passes to the static call with the
                    // activity and package name.
                    zzacl.zzb(activity, packageName);
                }
                return;
            }
            default: {
                // Any other kind removes the completion source from the owner's pending set under
                // the owner's lock once the task completes.
                providers.Owner owner = (providers.Owner) this.primary;
                TaskCompletionSource completion = (TaskCompletionSource) secondary;
                synchronized (owner.lock) {
                    owner.pending.remove(completion);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e1) {
        ((reactive.Subscriber) primary).onError(e1);
    }

    @Override
    public void onSuccess(Object o) {
        ((reactive.Subscriber) primary).onSuccess(o);
    }

    /**
     * Builds an unmodifiable copy of the map in primary on first call and caches it in secondary.
     * Later changes to primary are not seen until secondary is reset to null.
     */
    public synchronized Map snapshot() {
        if (((Map) secondary) == null) {
            secondary = Collections.unmodifiableMap(new HashMap((HashMap) primary));
        }
        return (Map) secondary;
    }

    public ArrayList queryTags(String workSpecId) {
        sqlite.Statement statement = sqlite.Statement.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        // A null id is bound as SQL NULL.
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        WorkDatabase database = (WorkDatabase_Impl) this.primary;
        database.b();
        Cursor cursor = database.m(statement, null);
        ArrayList list;
        try {
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL tag column becomes a null list element.
                list.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            // The cursor and statement are released even if reading throws.
            cursor.close();
            statement.release();
        }
        return list;
    }

    public void addHeader(String name, String value) {
        http.HeaderBuilder builder = (http.HeaderBuilder) secondary;
        // Throws NullPointerException if secondary is null.
        builder.getClass();
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        int length = name.length();
        int index = 0;
        for (int i = 0; i < length; i++) {
            char charAt = name.charAt(i);
            // Header names and values may hold only characters 0x20 through 0x7e; any other
            // character throws with its position.
            if (charAt <= '\u001f' || charAt >= '\u007f') {
                throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", Integer.valueOf(charAt), Integer.valueOf(i), name));
            }
        }
        if (value == null) {
            throw new IllegalArgumentException("value == null");
        }
        int valueLength = value.length();
        for (int i = 0; i < valueLength; i++) {
            char charAt = value.charAt(i);
            if (charAt <= '\u001f' || charAt >= '\u007f') {
                throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", Integer.valueOf(charAt), Integer.valueOf(i), value));
            }
        }
        // Entries are stored as name/value pairs; drop any existing pair with the same name.
        ArrayList headers;
        while (true) {
            headers = builder.namesAndValues;
            if (index >= headers.size()) {
                break;
            }
            if (name.equalsIgnoreCase((String) headers.get(index))) {
                // Two removals at the same index drop both the name and its value. index -= 2 then
                // cancels the += 2, so the pair that moved into this position is checked too. For
                // example, adding "a" to [A,1,B,2,A,3] leaves [B,2] before the new pair is
                // appended.
                headers.remove(index);
                headers.remove(index);
                index -= 2;
            }
            index += 2;
        }
        headers.add(name);
        // The value is stored trimmed, although validation ran on the untrimmed string.
        headers.add(value.trim());
    }

    public boolean isLoggable() {
        return ((Logger) primary).isLoggable((Level) secondary);
    }

    public boolean isViewVisible(View view) {
        LayoutHelper helper = (LayoutHelper) this.primary;
        int parentStart = helper.getParentStart();
        int parentEnd = helper.getParentEnd();
        int childStart = helper.getChildStart(view);
        int childEnd = helper.getChildEnd(view);
        Bounds bounds = (Bounds) secondary;
        bounds.parentStart = parentStart;
        bounds.parentEnd = parentEnd;
        bounds.childStart = childStart;
        bounds.childEnd = childEnd;
        // Uses a fixed mask instead of caller-supplied masks like findFocusableView.
        bounds.flags = 24579;
        return bounds.matches();
    }

    @Override
    public String toString() {
        switch (kind) {
            case 23: {
                // Kind 23 prints the nine values in brackets, then the stats object. A null stats
                // object prints no values.
                constraints.Stats stats = (constraints.Stats) this.primary;
                String s1 = "[ ";
                if (stats != null) {
                    for (int i = 0; i < 9; i++) {
                        s1 = constraints.ObserverWrapper.wrap(s1).append(((constraints.Stats) this.primary).values[i]).append(" ").toString();
                    }
                }
                return constraints.ObserverWrapper.join(s1, "] ").append((constraints.Stats) this.primary).toString();
            }
            default:
                return super.toString();
        }
    }

    public void logData(int type, int streamId, bytes.Buffer buffer, int length, boolean endStream) {
        // Each log method builds its message only when the level is enabled.
        if (isLoggable()) {
            String message = messages.IndexMessages.describe(type) + " DATA: streamId=" + streamId + " endStream=" + endStream + " length=" + length + " bytes=" + formatBytes(buffer);
            ((Logger) primary).log((Level) secondary, message);
        }
    }

    public void logGoAway(int type, int lastStreamId, common.ErrorCode errorCode, bytes.Source source) {
        if (isLoggable()) {
            String typeName = messages.IndexMessages.describe(type);
            String errorName = String.valueOf(errorCode);
            int length = source.length();
            bytes.Buffer buffer = new bytes.Buffer();
            // formatBytes reads from a separate buffer filled by copyTo.
            source.copyTo(buffer, source.length());
            String message = typeName + " GO_AWAY: lastStreamId=" + lastStreamId + " errorCode=" + errorName + " length=" + length + " bytes=" + formatBytes(buffer);
            ((Logger) primary).log((Level) secondary, message);
        }
    }

    public void logPing(int type, long payload) {
        if (isLoggable()) {
            String message = messages.IndexMessages.describe(type) + " PING: ack=false bytes=" + payload;
            ((Logger) primary).log((Level) secondary, message);
        }
    }

    public void logRstStream(int type, int streamId, common.ErrorCode errorCode) {
        if (isLoggable()) {
            String message = messages.IndexMessages.describe(type) + " RST_STREAM: streamId=" + streamId + " errorCode=" + errorCode;
            ((Logger) primary).log((Level) secondary, message);
        }
    }

    public void logSettings(int type, app.media.support.Settings settings) {
        if (isLoggable()) {
            StringBuilder builder = new StringBuilder().append(messages.IndexMessages.describe(type)).append(" SETTINGS: ack=false settings=");
            // The EnumMap lists settings in enum order. Only settings marked as set are included,
            // with each value read from the int array at the setting's id.
            EnumMap map = new EnumMap(http2.Setting.class);
            for (http2.Setting setting : http2.Setting.values()) {
                if (settings.isSet(setting.id)) {
                    map.put(setting, Integer.valueOf(((int[]) settings.values)[setting.id]));
                }
            }
            String message = builder.append(map.toString()).toString();
            ((Logger) primary).log((Level) secondary, message);
        }
    }

    public void logWindowUpdate(int type, long increment, int streamId) {
        if (isLoggable()) {
            String message = messages.IndexMessages.describe(type) + " WINDOW_UPDATE: streamId=" + streamId + " windowSizeIncrement=" + increment;
            ((Logger) primary).log((Level) secondary, message);
        }
    }

    @Override
    public Object createProvider() {
        // Combines the context from the wrapped object in primary with the source created by the
        // delegate in secondary.
        Context context = ((androidx.emoji2.text.l_2) ((wrappers.Wrapper) this.primary).inner).c;
        Object o = ((providers.Delegate) secondary).createProvider();
        return new auth.AuthProvider(context, (auth.Source) o);
    }
}
