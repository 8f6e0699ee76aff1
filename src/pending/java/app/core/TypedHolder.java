/*
 * Packs many unrelated small helpers into one class: the final `type` field picks the role, and
 * each constructor stores that role's two collaborators in the untyped `first` and `second`
 * fields. Methods cast those fields to the types their role expects, so calling a method on a
 * holder built for another role fails on a cast or on a null field. Some roles keep shared mutable
 * state, such as the recency-ordered entry map of type 25, the bucket registry of type 14 and the
 * holder records of the default layout role. Others are one-shot adapters that forward callbacks
 * to `first`, read state from `second`, or wrap a file lock, a persisted JSON record, a codec
 * factory or a copy-on-write map builder.
 */
package app.core;

import app.media.support.ActionCallback;
import app.media.support.ArrayUtil;
import app.media.support.Assertions;
import app.media.support.BitBuffer;
import app.media.support.ByteReader;
import app.media.support.PayloadReader;
import app.media.support.TrackOutput;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.HandlerThread;
import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.DefaultGlyphChecker;
import androidx.emoji2.text.EmojiMetadata;
import androidx.emoji2.text.EmojiSpan;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import app.headers.HeaderEntry;

import bitmaps.BitmapTarget;
import bitmaps.CacheKey;
import bitmaps.LinkedEntry;

import browser.CustomTabsBuilder;

import cache.ErrorHolder;
import cache.HexUtil;
import cache.LruCache;

import captions.Cue;
import captions.CueTimeline;

import checks.ActOnlyHelper;

import codec.CodecConfig;
import codec.CodecFactory;
import codec.CodecWrapper;
import codec.ThreadPair;

import collection.SimpleArrayMap;
import collection.SparseArray;

import com.google.android.gms.internal.firebase_auth_api.zzacl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.internal.RecaptchaActivity;

import digest.DigestPool;

import disposables.Handle;

import disposal.HandleHelper;

import drawer.ToggleDelegate;

import endpoint.Request;

import extensions.ExtensionLoader;

import extract.Extractor;
import extract.ExtractorOutput;

import factories.Factory;

import firebase.FirebaseApp;

import flatbuffer.TableView;

import futures.FutureHolder;

import glyph.Flags;
import glyph.GlyphChecker;

import hashing.DigestHolder;

import insets.InsetsListener;
import insets.InsetsState;

import install.InstallationEntry;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import keys.Digestible;

import messages.FrozenMap;
import messages.MapKey;
import messages.MessageSink;
import messages.Payload;

import messaging.TaskChain;
import messaging.TaskExecutors;
import messaging.TaskListeners;

import metadata.Metadata;

import observers.ObserverSlot;

import org.json.JSONException;
import org.json.JSONObject;

import pools.Pools;

import reactive.Subscriber;

import recycler.CallbackHolder;
import recycler.RecyclerHolderBase;

import relay.RelayState;

import request.RequestBuilder;
import request.RequestWrapper;

import rest.ApiResponse;
import rest.Dispatcher;
import rest.RequestKey;

import spans.Options;

import splitter.CharPredicate;
import splitter.SplittingIterator;
import splitter.Strategies;

import splitting.SplitStrategy;

import sqlite.SqlStatement;

import status.RegistrationStatus;

import strings.StringParts;

import transport.PayloadListener;
import transport.PesReader;
import transport.TsState;

import viewcompat.EditTextSupport;
import viewcompat.InsetsCompat;

/**
 * Holder of two values whose meaning depends on {@link #type}; each constructor sets up one kind of use.
 */
public final class TypedHolder implements CodecFactory, EditTextSupport, decode.Listener, ToggleDelegate, MessageSink,
        rest.Listener, Continuation, OnCompleteListener, CueTimeline, Subscriber, PayloadListener {
    /** Selects which of the behaviours below this instance serves. */
    public final int type;
    /**
     * Role-dependent payload: for example the list head of the type-25 map, the file channel of a
     * lock, the `Toolbar`, or the base `FrozenMap` that `build` replaces.
     */
    public Object first;
    /**
     * Role-dependent companion of `first`: for example the key-to-entry `HashMap` of type 25, the
     * `FileLock`, the saved navigation description, or the pending `IdentityHashMap` that `build`
     * clears to null.
     */
    public Object second;

    /**
     * General constructor for roles whose callers supply both fields ready-made, such as callback
     * forwarders and cue timelines.
     */
    public TypedHolder(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes `second` before `first`; the boolean only tells this overload apart from the
     * three-argument one and is not stored. `splitOn` relies on this order.
     */
    public TypedHolder(int type, Object second, Object first, boolean marker) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    /**
     * Leaves `first` null; roles built this way either read only `second` or fill `first` later,
     * as `getDataFile` does.
     */
    public TypedHolder(Object second, int type) {
        this.type = type;
        this.second = second;
    }

    /**
     * Type 6: `addField` appends "name=value" strings to the list, and `toString` prints them
     * after the simple class name of `owner`.
     */
    public TypedHolder(Object owner) {
        this.type = 6;
        this.second = owner;
        this.first = new ArrayList<>();
    }

    /**
     * Type 0: `getDependents` queries the database stored in `first`.
     */
    public TypedHolder(WorkDatabase_Impl database) {
        this.type = 0;
        this.first = database;
        this.second = new ItemClickListener(database, 0);
    }

    /**
     * Type 8: keeps the request URL for `toString` and wraps the builder's headers.
     */
    public TypedHolder(TaggedHolder builder) {
        this.type = 8;
        this.first = (Request) builder.url;
        RequestBuilder headers = (RequestBuilder) builder.headers;
        this.second = new RequestWrapper(headers);
    }

    /**
     * Creates role-specific empty containers; the byte only tells this overload apart. Types 14,
     * 16, 17, 25 and 26 get dedicated setups, and every other value falls through to the default.
     */
    public TypedHolder(int type, byte marker) {
        this.type = type;
        switch (type) {
            case 14:
                this.first = new ArrayList<>();
                this.second = new HashMap<>();
                return;
            case 16:
                this.first = new Rect();
                this.second = new Rect();
                return;
            // Type 17 leaves both fields null.
            case 17:
                return;
            // Type 25 is the recency-ordered map used by `get`, `put`, `removeLast` and
            // `toString`. Its head entry has a null key and marks where the circular list starts
            // and ends.
            case 25:
                this.first = new LinkedEntry(null);
                this.second = new HashMap<>();
                return;
            // Type 26 is the digest cache of `getSafeKey`: an LRU of computed keys plus a pool of
            // up to 10 reusable digest holders.
            case 26:
                this.first = new LruCache(1000L);
                this.second = Pools.create(10, new Factory(20));
                return;
            // Default role: recycler holder records keyed by holder in `first`, plus the sparse
            // array that `removeViewHolder` scans in `second`.
            default:
                this.first = new SimpleArrayMap();
                this.second = new SparseArray();
                return;
        }
    }

    public TypedHolder(ConstraintLayout layout, ImageView icon, TabLayout tabs) {
        this.type = 3;
        this.first = icon;
        this.second = tabs;
    }

    /**
     * Type 2: `createAdapter` reads the handler threads from two thread pairs of the same
     * priority, one with index 0 in `first` and one with index 1 in `second`.
     */
    public TypedHolder(int priority) {
        this.type = 2;
        ThreadPair callbackThread = new ThreadPair(priority, 0);
        ThreadPair queueingThread = new ThreadPair(priority, 1);
        this.first = callbackThread;
        this.second = queueingThread;
    }

    public TypedHolder(LoaderContext repo, Options options, DefaultGlyphChecker glyphChecker) {
        this.type = 1;
        this.first = repo;
        this.second = glyphChecker;
    }

    /**
     * Type 28: `second` starts null, so `build` returns `base` unchanged until `set` is called.
     */
    public TypedHolder(FrozenMap base) {
        this.type = 28;
        this.first = base;
    }

    /**
     * Type 29: `cancel` needs both fields, so a null future is rejected here rather than failing
     * later.
     */
    public TypedHolder(FutureHolder holder, ScheduledFuture future) {
        this.type = 29;
        this.first = holder;
        ActOnlyHelper.checkNotNull(future, "future");
        this.second = future;
    }

    /**
     * Type 18: the flag starts false and turns true once the extension class is found missing;
     * after that, `createExtractor` stops trying to load it.
     */
    public TypedHolder(ExtensionLoader loader) {
        this.type = 18;
        this.first = loader;
        this.second = new AtomicBoolean(false);
    }

    /**
     * Type 27: a 4-byte bit buffer that `consume` refills for each 4-byte table entry it parses.
     */
    public TypedHolder(TsState state) {
        this.type = 27;
        this.second = state;
        this.first = new BitBuffer(new byte[4], 4);
    }

    public TypedHolder(Toolbar toolbar) {
        this.type = 10;
        this.first = toolbar;
        toolbar.getNavigationIcon();
        // Saves the toolbar's current navigation description so that `setDescription(0)` can
        // restore it later.
        this.second = toolbar.getNavigationContentDescription();
    }

    /**
     * Builds a type-24 splitter that breaks text at each `separator` character; `splitToList`
     * consumes it.
     */
    public static TypedHolder splitOn(char separator) {
        CharPredicate predicate = new CharPredicate(separator);
        return new TypedHolder(24, new SplitStrategy(predicate, 20), Strategies.NONE, false);
    }

    /** Takes the cross-process lock file; returns null if it cannot be created or locked. */
    public static TypedHolder tryLock(Context context) {
        FileLock lock = null;
        FileChannel channel;
        Throwable error;
        // Labelled block: opening the channel and locking it each jump to the shared logging and
        // cleanup below when they fail. A successful lock returns from inside the block.
        attempt: {
            try {
                File file = new File(context.getFilesDir(), "generatefid.lock");
                channel = new RandomAccessFile(file, "rw").getChannel();
                lock = null;
            } catch (IOException | Error | OverlappingFileLockException e) {
                error = e;
                channel = null;
                break attempt;
            }
            try {
                // `FileChannel.lock()` blocks until no other process holds the lock. An
                // `OverlappingFileLockException` means this process already holds an overlapping
                // lock.
                lock = channel.lock();
                return new TypedHolder(19, channel, lock);
            } catch (IOException | Error | OverlappingFileLockException e) {
                error = e;
            }
        }
        // Reached only after a failure. Whatever was opened is closed, and the caller gets null
        // instead of an exception.
        Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error);
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException ignored) {
            }
        }
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /** Deletes a whole emoji span next to the cursor; returns whether one was deleted. */
    public static boolean handleDelete(Editable editable, KeyEvent event, boolean forwardDelete) {
        // Any modifier key, such as Shift or Alt, leaves the deletion to the default handling.
        if (!KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // Acts only on a collapsed cursor; a selected range is deleted normally by the caller's
        // default path.
        if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
            EmojiSpan[] spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan.class);
            if (spans != null && spans.length > 0) {
                for (EmojiSpan span : spans) {
                    int spanStart = editable.getSpanStart(span);
                    int spanEnd = editable.getSpanEnd(span);
                    // The span goes as a whole when forward delete sits at its start, backspace
                    // sits at its end, or the cursor lies strictly inside it. Example: with a span
                    // over [3,5) and the cursor at 5, backspace deletes characters 3 and 4; with
                    // the cursor at 3, backspace leaves the span alone.
                    if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart
                            || selectionStart > spanStart && selectionStart < spanEnd) {
                        editable.delete(spanStart, spanEnd);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Handles a released back key; returns null for any other event. */
    public Boolean handleBackKey(KeyEvent event) {
        // Key code 4 with action 1 is the released back key. Null means the event was not for this
        // handler, TRUE means the stored listener ran with `first` as the clicked view, and FALSE
        // means no listener was set.
        if (event != null && event.getKeyCode() == 4 && event.getAction() == 1) {
            View.OnClickListener listener = (View.OnClickListener) second;
            if (listener != null) {
                listener.onClick((ViewGroup) first);
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * Type 25 lookup: an unknown key gets a new empty entry, so the key stays tracked and the call
     * returns null.
     */
    public Object get(CacheKey key) {
        HashMap entries = (HashMap) second;
        LinkedEntry entry = (LinkedEntry) entries.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            entries.put(key, entry);
        } else {
            // The map already holds an equal key in its entry, so the caller's copy is released.
            key.release();
        }
        // unlink the entry and move it right after the head
        LinkedEntry previous = entry.prev;
        previous.next = entry.next;
        entry.next.prev = previous;
        (entry.next = (entry.prev = (LinkedEntry) first).next).prev = entry;
        entry.prev.next = entry;
        // Returns the last value added for the key and removes it from the entry. An entry that
        // runs empty stays linked until `removeLast` drops it.
        ArrayList values = entry.values;
        int size;
        if (values != null) {
            size = values.size();
        } else {
            size = 0;
        }
        Object value;
        if (size > 0) {
            ArrayList stored = entry.values;
            size--;
            value = stored.remove(size);
        } else {
            value = null;
        }
        return value;
    }

    public File getDataFile() {
        // Double-checked lock: the path is built only once, from the app's files directory and its
        // persistence key, for example "PersistedInstallation.<key>.json".
        if ((File) first == null) {
            synchronized (this) {
                if ((File) first == null) {
                    FirebaseApp app = (FirebaseApp) second;
                    app.checkNotDeleted();
                    File filesDir = app.context.getFilesDir();
                    String name = "PersistedInstallation." + ((FirebaseApp) second).getPersistenceKey() + ".json";
                    first = new File(filesDir, name);
                }
            }
        }
        return (File) first;
    }

    public ArrayList getDependents(String id) {
        // One bind slot is used; a null id is bound as SQL NULL, not as a string.
        SqlStatement statement = SqlStatement.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        WorkDatabase database = (WorkDatabase_Impl) first;
        database.assertNotSuspendingTransaction();
        // Closing the cursor and releasing the statement in `finally` returns both even if reading
        // a row throws.
        Cursor cursor = database.query(statement, null);
        ArrayList list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Null column values are kept as null list entries.
                list.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return list;
    }

    public Extractor createExtractor(Object... args) {
        AtomicBoolean failed = (AtomicBoolean) second;
        Constructor constructor;
        // Locks on the flag so that only one thread at a time tries to load the constructor and
        // records a missing class.
        synchronized (failed) {
            if (((AtomicBoolean) second).get()) {
                constructor = null;
            } else {
                try {
                    constructor = ((ExtensionLoader) first).loadConstructor();
                } catch (ClassNotFoundException e) {
                    // the extension is absent; remember that and stop trying
                    ((AtomicBoolean) second).set(true);
                    constructor = null;
                } catch (Exception e) {
                    // Any failure other than a missing class is thrown on every call and is not
                    // remembered.
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        // Null means the extension is unavailable, either now or from an earlier failed attempt.
        if (constructor == null) {
            return null;
        }
        // The instance is created outside the lock; each call creates a new extractor from `args`.
        try {
            return (Extractor) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    /**
     * Type 14: `first` keeps bucket names in the order they were first added, and
     * `getResourceClasses` searches them in that order. `second` maps each name to its entry list.
     */
    public synchronized List getOrAddBucket(String bucket) {
        if (!((ArrayList) first).contains(bucket)) {
            ((ArrayList) first).add(bucket);
        }
        List entries = (List) ((HashMap) second).get(bucket);
        if (entries == null) {
            entries = new ArrayList<>();
            ((HashMap) second).put(bucket, entries);
        }
        return entries;
    }

    public synchronized ArrayList getResourceClasses(Class dataClass, Class resourceClass) {
        ArrayList result = new ArrayList<>();
        for (String bucket : (ArrayList<String>) first) {
            List entries = (List) ((HashMap) second).get(bucket);
            if (entries == null) {
                continue;
            }
            for (HeaderEntry entry : (List<HeaderEntry>) entries) {
                // An entry matches when its data class is `dataClass` or a supertype of it, and
                // its resource class is `resourceClass` or a subtype of it. The `contains` check
                // keeps each resource class once, at the position where it was first found.
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)
                        && !result.contains(entry.resourceClass)) {
                    result.add(entry.resourceClass);
                }
            }
        }
        return result;
    }

    /** Returns the hex digest of the key, cached. */
    public String getSafeKey(Digestible key) {
        String safeKey;
        // The LRU is locked only around each lookup or insert, so the digest is computed without
        // holding it. Two threads may both compute the same key, and the later `put` simply
        // overwrites the earlier one.
        synchronized ((LruCache) first) {
            safeKey = (String) ((LruCache) first).get(key);
        }
        if (safeKey == null) {
            // Digest holders come from the pool and go back in `finally`, so a failing
            // `updateDigest` does not lose one.
            DigestHolder holder = (DigestHolder) ((DigestPool) second).acquire();
            try {
                key.updateDigest(holder.messageDigest);
                byte[] bytes = holder.messageDigest.digest();
                char[] hexChars = HexUtil.BUFFER;
                // The hex buffer is shared static state, so filling it and copying it into the
                // string happen under one lock.
                synchronized (hexChars) {
                    for (int i = 0; i < bytes.length; i++) {
                        byte value = bytes[i];
                        int index = i * 2;
                        char[] digits = HexUtil.HEX_DIGITS;
                        // Each byte becomes two characters, high nibble first. Example: byte 0x3C
                        // writes `HEX_DIGITS[3]` at index 2i and `HEX_DIGITS[12]` at index 2i+1.
                        hexChars[index] = digits[(value & 0xff) >>> 4];
                        hexChars[index + 1] = digits[value & 0xf];
                    }
                    safeKey = new String(hexChars);
                }
            } finally {
                ((DigestPool) second).release(holder);
            }
        }
        synchronized ((LruCache) first) {
            ((LruCache) first).put(key, safeKey);
            return safeKey;
        }
    }

    public boolean hasGlyph(CharSequence text, int start, int end, EmojiMetadata metadata) {
        boolean result = true;
        // `mHasGlyph` caches the answer on the metadata: 0 means not yet checked, 1 means no glyph
        // and 2 means the paint can draw it. Only the first call per metadata pays for the paint
        // check.
        if (metadata.mHasGlyph == 0) {
            DefaultGlyphChecker checker = (DefaultGlyphChecker) second;
            TableView item = metadata.getMetadataItem();
            int offset = item.fieldOffset(8);
            if (offset != 0) {
                ((ByteBuffer) item.buffer).getShort(offset + item.position);
            }
            // One `StringBuilder` per thread is reused and cleared for each check, so concurrent
            // callers never share a builder.
            ThreadLocal builders = DefaultGlyphChecker.sStringBuilder;
            if (builders.get() == null) {
                builders.set(new StringBuilder());
            }
            StringBuilder builder = (StringBuilder) builders.get();
            builder.setLength(0);
            for (; start < end; start++) {
                builder.append(text.charAt(start));
            }
            TextPaint paint = checker.mTextPaint;
            String candidate = builder.toString();
            int level = Flags.level;
            metadata.mHasGlyph = GlyphChecker.hasGlyph(paint, candidate) ? 2 : 1;
        }
        // Reports true only for the cached value 2.
        return metadata.mHasGlyph != 2 ? false : result;
    }

    /** Writes the entry to a temp file and renames it over the data file; failures are ignored. */
    public void persist(InstallationEntry entry) {
        try {
            // Status is stored as its ordinal; `readEntry` maps it back through
            // `RegistrationStatus.valuesOf`.
            JSONObject json = new JSONObject();
            json.put("Fid", entry.fid);
            json.put("Status", RegistrationStatus.ordinalOf(entry.status));
            json.put("AuthToken", entry.authToken);
            json.put("RefreshToken", entry.refreshToken);
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            json.put("ExpiresInSecs", entry.expiresInSecs);
            json.put("FisError", entry.fisError);
            FirebaseApp app = (FirebaseApp) second;
            app.checkNotDeleted();
            // The JSON goes to a temp file in the same files directory first, so a partially
            // written file never takes the data file's name.
            File file = File.createTempFile("PersistedInstallation", "tmp", app.context.getFilesDir());
            try (FileOutputStream stream = new FileOutputStream(file)) {
                stream.write(json.toString().getBytes("UTF-8"));
            }
            // A failed rename throws so that the temp file is not mistaken for success. The outer
            // catch then drops the error.
            if (!file.renameTo(getDataFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
        }
    }

    /**
     * Takes the PRE (4) or POST (8) info out of the holder's record. Example: with flags 12 and
     * flag 4, the flags become 8 and `preInfo` is returned; a later call with flag 8 empties the
     * flags, removes the record and recycles it.
     */
    public ActionCallback popFromLayoutStep(RecyclerHolderBase holder, int flag) {
        SimpleArrayMap map = (SimpleArrayMap) first;
        int index = map.indexOfKey(holder);
        if (index < 0) {
            return null;
        }
        CallbackHolder record = (CallbackHolder) map.valueAt(index);
        if (record != null) {
            int flags = record.flags;
            // A bit that is not set returns null, so a second request for the same info gets
            // nothing.
            if ((flags & flag) != 0) {
                int remaining = record.flags = flags & ~flag;
                ActionCallback info;
                if (flag == 4) {
                    info = record.preInfo;
                } else {
                    if (flag != 8) {
                        throw new IllegalArgumentException("Must provide flag PRE or POST");
                    }
                    info = record.postInfo;
                }
                // Once neither the PRE nor the POST bit is left, the record is cleared and
                // returned to the shared pool. Any other bits are discarded with it.
                if ((remaining & 0xc) == 0) {
                    map.removeAt(index);
                    record.flags = 0;
                    record.preInfo = null;
                    record.postInfo = null;
                    CallbackHolder.pool.release(record);
                }
                return info;
            }
        }
        return null;
    }

    /**
     * Type 25 insert: a new key is linked just before the head, at the least-recently-used end
     * that `removeLast` reads first. Values with the same key stack up in one entry.
     */
    public void put(CacheKey key, Object value) {
        HashMap entries = (HashMap) second;
        LinkedEntry entry = (LinkedEntry) entries.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            // link the new entry right before the head
            entry.prev = entry;
            LinkedEntry head = (LinkedEntry) first;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            entries.put(key, entry);
        } else {
            // The existing entry already holds an equal key, so the caller's copy is released, as
            // in `get`.
            key.release();
        }
        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(value);
    }

    /**
     * Reads the file written by `persist`. A missing, unreadable or invalid file yields an entry
     * with null strings, zero times and status index 0.
     */
    public InstallationEntry readEntry() {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        JSONObject json;
        try {
            try (FileInputStream input = new FileInputStream(getDataFile())) {
                while (true) {
                    int read = input.read(buffer, 0, 16384);
                    if (read < 0) {
                        // EOF: the accumulated bytes are parsed as JSON using the platform's
                        // default charset.
                        json = new JSONObject(output.toString());
                        break;
                    }
                    output.write(buffer, 0, read);
                }
            }
        } catch (IOException | JSONException e) {
            json = new JSONObject();
        }
        String fid = json.optString("Fid", null);
        int statusIndex = json.optInt("Status", 0);
        String authToken = json.optString("AuthToken", null);
        String refreshToken = json.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = json.optLong("ExpiresInSecs", 0L);
        String fisError = json.optString("FisError", null);
        // The stored ordinal indexes the five status values; an index outside 0..4 throws
        // `ArrayIndexOutOfBoundsException`.
        int status = RegistrationStatus.valuesOf(5)[statusIndex];
        // A status value of 0 is rejected with `NullPointerException`.
        if (status == 0) {
            throw new NullPointerException("Null registrationStatus");
        }
        String missing;
        if (status == 0) {
            missing = " registrationStatus";
        } else {
            missing = "";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new InstallationEntry(fid, status, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs,
                fisError);
    }

    /**
     * Undoes `tryLock`: the lock is released before its channel is closed. An I/O error is logged,
     * and the channel then stays open.
     */
    public void releaseLock() {
        try {
            ((FileLock) second).release();
            ((FileChannel) first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Clears only bit 1 of the holder's record flags; holders without a record are ignored.
     */
    public void clearDisappearedFlag(RecyclerHolderBase holder) {
        CallbackHolder record = (CallbackHolder) ((SimpleArrayMap) first).getOrDefault(holder, null);
        if (record == null) {
            return;
        }
        record.flags &= ~1;
    }

    /** Removes and returns a value from the least recently used entry that still has one. */
    public Object removeLast() {
        // Walks backwards from the least-recently-used end; reaching the head again means no entry
        // had a value.
        LinkedEntry head = (LinkedEntry) first;
        LinkedEntry last = head.prev;
        while (true) {
            boolean reachedHead = last.equals(head);
            Object value = null;
            if (reachedHead) {
                return null;
            }
            ArrayList values = last.values;
            int size;
            if (values != null) {
                size = values.size();
            } else {
                size = 0;
            }
            if (size > 0) {
                ArrayList stored = last.values;
                size--;
                value = stored.remove(size);
            }
            if (value != null) {
                return value;
            }
            // the entry is empty: unlink and drop it
            LinkedEntry previous = last.prev;
            previous.next = last.next;
            last.next.prev = previous;
            HashMap entries = (HashMap) second;
            CacheKey key = last.key;
            entries.remove(key);
            // The key is released only when its entry is dropped, since the map and the entry held
            // it until now.
            key.release();
            // The unlinked entry still points at its former neighbour, so the walk can continue
            // from there.
            last = last.prev;
        }
    }

    /**
     * Forgets a holder in both structures: the last matching slot of the sparse array, and its
     * record, which is recycled to the pool.
     */
    public void removeViewHolder(RecyclerHolderBase holder) {
        SparseArray oldChanges = (SparseArray) second;
        // Scans from the highest index down and stops at the first match by identity, so only one
        // slot is cleared.
        int index = oldChanges.size() - 1;
        while (index >= 0) {
            if (holder != oldChanges.valueAt(index)) {
                index--;
                continue;
            }
            Object[] values = oldChanges.values;
            Object value = values[index];
            Object deleted = SparseArray.DELETED;
            // The slot is marked deleted and `garbage` is set, leaving compaction to the sparse
            // array instead of shifting the arrays here.
            if (value != deleted) {
                values[index] = deleted;
                oldChanges.garbage = true;
            }
            break;
        }
        // The record is cleared before pooling, so a reused record starts with no flags or info.
        CallbackHolder record = (CallbackHolder) ((SimpleArrayMap) first).remove(holder);
        if (record != null) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            CallbackHolder.pool.release(record);
        }
    }

    /**
     * Type 28 builder: pending values live in an identity map that is created on the first `set`.
     * Keys are compared by reference, not by `equals`.
     */
    public void set(MapKey key, Object value) {
        if ((IdentityHashMap) second == null) {
            second = new IdentityHashMap<>(1);
        }
        ((IdentityHashMap) second).put(key, value);
    }

    /**
     * Collects every piece from the type-24 split strategy. The returned list is unmodifiable.
     */
    public List splitToList(CharSequence sequence) {
        SplitStrategy strategy = (SplitStrategy) second;
        SplittingIterator iterator = new SplittingIterator(strategy, this, sequence);
        ArrayList list = new ArrayList<>();
        while (iterator.hasNext()) {
            list.add((String) iterator.next());
        }
        return Collections.unmodifiableList(list);
    }

    @Override
    public void onComplete() {
        ((Subscriber) first).onComplete();
    }

    @Override
    public void onSubscribe(Handle handle) {
        // `setOnce` stores the handle in the slot held by `second`.
        HandleHelper.setOnce((ObserverSlot) second, handle);
    }

    @Override
    public void consume(ByteReader data) {
        // The first byte must be 0; any other table is ignored.
        if (data.readUnsignedByte() != 0) {
            return;
        }
        // Entries are parsed only when the high bit of the next byte is set.
        if ((data.readUnsignedByte() & 0x80) == 0) {
            return;
        }
        // Skips the rest of the fixed header; every following 4 bytes form one entry. Example: 12
        // bytes left give 3 entries.
        data.skipBytes(6);
        int programCount = data.bytesLeft() / 4;
        int i = 0;
        TsState state;
        while (true) {
            state = (TsState) second;
            if (i >= programCount) {
                break;
            }
            BitBuffer bits = (BitBuffer) first;
            data.readBytes(0, 4, bits.data);
            bits.setPosition(0);
            // Each entry is a 16-bit number, 3 skipped bits, and then a 13-bit id read from the
            // 4-byte buffer.
            int programNumber = bits.readBits(16);
            bits.skipBits(3);
            // Number 0 carries no reader, so its 13-bit id is skipped.
            if (programNumber == 0) {
                bits.skipBits(13);
            } else {
                int pid = bits.readBits(13);
                // A reader is added only for an id not seen before, and `pendingCount` counts each
                // reader added.
                if (state.readers.get(pid) == null) {
                    state.readers.put(pid, new PesReader(new PayloadReader(state, pid)));
                    state.pendingCount++;
                }
            }
            i++;
        }
        // Unless the state's mode is 2, the reader stored under key 0 is removed once the table
        // has been read.
        if (state.mode != 2) {
            state.readers.remove(0);
        }
    }

    @Override
    public void init(TrackOutput output, ExtractorOutput extractorOutput, Metadata metadata) {}

    @Override
    public int nextEventIndex(long timeUs) {
        long[] times = (long[]) second;
        int index = ArrayUtil.ceilIndex(times, timeUs, false);
        // `ceilIndex` can point past the last time; that case is reported as -1, meaning there are
        // no more events.
        return index >= times.length ? -1 : index;
    }

    @Override
    public boolean isNavigationVisible() {
        return true;
    }

    @Override
    public long eventTime(int index) {
        // Rejects indexes outside the stored times with the `Assertions` argument check.
        Assertions.checkArgument(index >= 0);
        long[] times = (long[]) second;
        Assertions.checkArgument(index < times.length);
        return times[index];
    }

    @Override
    public Context getThemedContext() {
        return ((Toolbar) first).getContext();
    }

    @Override
    public List cuesAt(long timeUs) {
        // An index of -1 means no time was found for `timeUs`, so no cue applies.
        int index = ArrayUtil.floorIndex((long[]) second, timeUs, false);
        if (index != -1) {
            Cue cue = ((Cue[]) first)[index];
            // `Cue.EMPTY` fills gaps between cues and is reported as no cues.
            if (cue != Cue.EMPTY) {
                return Collections.singletonList(cue);
            }
        }
        return Collections.emptyList();
    }

    @Override
    public void onMessage(Payload message) {
        // The latest message is always recorded, but it is forwarded to `first` only while the
        // relay is not done.
        RelayState state = (RelayState) second;
        state.latest = message;
        if (!state.done) {
            ((MessageSink) first).onMessage(message);
        }
    }

    @Override
    public void onObtainBounds() {
        // Under the stream's lock, the mark limit is widened to the whole current buffer.
        decode.ObjectPool stream = (decode.ObjectPool) first;
        synchronized (stream) {
            stream.markLimit = stream.buffer.length;
        }
    }

    @Override
    public int eventCount() {
        return ((long[]) second).length;
    }

    @Override
    public void onDecodeComplete(Bitmap bitmap, BitmapTarget target) {
        IOException exception = ((ErrorHolder) second).exception;
        if (exception != null) {
            // The decoded bitmap is handed to `target` before the stored error is thrown, so it is
            // not lost.
            if (bitmap != null) {
                target.put(bitmap);
            }
            throw rethrow(exception);
        }
    }

    /**
     * Sets the icon and then applies the description through `setDescription`, so 0 restores the
     * saved one.
     */
    @Override
    public void setUpIndicator(Drawable drawable, int contentDescription) {
        ((Toolbar) first).setNavigationIcon(drawable);
        setDescription(contentDescription);
    }

    @Override
    public void onComplete(Task task) {
        // Opens the URL from the finished task, using a custom tab when a Custom Tabs service is
        // installed and a plain browser intent otherwise.
        RecaptchaActivity activity = (RecaptchaActivity) first;
        Intent viewIntent = new Intent("android.intent.action.VIEW");
        ResolveInfo info = activity.getPackageManager().resolveActivity(viewIntent, 0);
        String appId = (String) second;
        // A null resolve result means no app can handle a VIEW intent on this device.
        if (info != null) {
            List<ResolveInfo> services = activity.getPackageManager()
                    .queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
            // A custom tab is used only when at least one Custom Tabs service is found.
            if (services != null && !services.isEmpty()) {
                TabLauncher launcher = new CustomTabsBuilder(3, (byte) 0).build();
                Intent intent = (Intent) launcher.intent;
                intent.addFlags(1073741824);
                intent.addFlags(268435456);
                launcher.launchUrl(activity, (Uri) task.getResult());
            } else {
                // The fallback browser intent carries the app id in the browser application-id
                // extra.
                Intent browserIntent = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
                browserIntent.putExtra("com.android.browser.application_id", appId);
                browserIntent.addFlags(1073741824);
                browserIntent.addFlags(268435456);
                activity.startActivity(browserIntent);
            }
        } else {
            // With no viewer available, the error is logged and the activity is passed with the
            // app id to `zzacl.zzb`.
            Log.e("RecaptchaActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
            zzacl.zzb(activity, appId);
        }
    }

    @Override
    public void onError(Throwable error) {
        ((Subscriber) first).onError(error);
    }

    @Override
    public void onSuccess(Object value) {
        ((Subscriber) first).onSuccess(value);
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        // Copies the saved initial padding into a new object on each call, so the listener can
        // change it without altering the stored values.
        InsetsState padding = new InsetsState();
        InsetsState initial = (InsetsState) second;
        padding.start = initial.start;
        padding.top = initial.top;
        padding.end = initial.end;
        padding.bottom = initial.bottom;
        return ((InsetsListener) first).onApplyInsets(view, insets, padding);
    }

    /**
     * Example: `addField(3, "count")` stores "count=3"; `toString` then joins such fields.
     */
    public void addField(Object value, String name) {
        String field = StringParts.join(name, "=", String.valueOf(value));
        ((ArrayList) first).add(field);
    }

    /**
     * Delivers the failure on the dispatcher's executor instead of the calling thread, passing
     * code 6 to `j_2`; `onResponse` uses code 5 the same way.
     */
    @Override
    public void onFailure(Throwable error) {
        ((Dispatcher) second).executor.execute(new androidx.emoji2.text.j_2(this, (rest.Listener) first, error, 6));
    }

    @Override
    public void setDescription(int contentDescription) {
        Toolbar toolbar = (Toolbar) first;
        // 0 is not a resource id here; it restores the description saved by the toolbar
        // constructor.
        if (contentDescription == 0) {
            toolbar.setNavigationContentDescription((CharSequence) second);
        } else {
            toolbar.setNavigationContentDescription(contentDescription);
        }
    }

    /**
     * Passes the task through unchanged unless it succeeded with a bundle containing
     * "google.messenger". In that case, the bundle in `second` is sent again and the new task is
     * returned.
     */
    @Override
    public Object then(Task task) {
        TaskChain chain = (TaskChain) first;
        if (task.isSuccessful()) {
            BaseBundle result = (Bundle) task.getResult();
            if (result != null && result.containsKey("google.messenger")) {
                task = chain.send((Bundle) second).onSuccessTask(TaskExecutors.executor, TaskListeners.continuation);
            }
        }
        return task;
    }

    @Override
    public String toString() {
        // Only types 6, 8 and 25 have custom text; all others use `Object.toString`.
        switch (type) {
            case 6:
                {
                    // Example: owner class `Size` with fields "w=1" and "h=2" prints "Size{w=1,
                    // h=2}".
                    StringBuilder builder = new StringBuilder(100);
                    builder.append(second.getClass().getSimpleName());
                    builder.append('{');
                    ArrayList fields = (ArrayList) first;
                    int size = fields.size();
                    for (int i = 0; i < size; i++) {
                        builder.append((String) fields.get(i));
                        if (i < size - 1) {
                            builder.append(", ");
                        }
                    }
                    return builder.append('}').toString();
                }
            case 8:
                return "Request{url=" + (Request) first + "}";
            case 25:
                {
                    StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
                    LinkedEntry head = (LinkedEntry) first;
                    // Prints entries from most to least recently used as {key:count}, for example
                    // "GroupedLinkedMap( {a:2}, {b:0} )".
                    LinkedEntry current = head.next;
                    boolean hadEntries = false;
                    while (!current.equals(head)) {
                        builder.append('{');
                        builder.append(current.key);
                        builder.append(':');
                        ArrayList values = current.values;
                        builder.append(values != null ? values.size() : 0);
                        builder.append("}, ");
                        current = current.next;
                        hadEntries = true;
                    }
                    // Drops the trailing ", " after the last entry; an empty map prints
                    // "GroupedLinkedMap(  )".
                    if (hadEntries) {
                        builder.delete(builder.length() - 2, builder.length());
                    }
                    return builder.append(" )").toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Creates the holder's record from the pool if needed. The POST info replaces any earlier one,
     * and bit 8 marks it for `popFromLayoutStep`.
     */
    public void addToPostLayout(RecyclerHolderBase holder, ActionCallback info) {
        SimpleArrayMap map = (SimpleArrayMap) first;
        CallbackHolder record = (CallbackHolder) map.getOrDefault(holder, null);
        if (record == null) {
            record = CallbackHolder.obtain();
            map.put(holder, record);
        }
        record.postInfo = info;
        record.flags |= 8;
    }

    @Override
    public void onResponse(RequestKey call, ApiResponse response) {
        ((Dispatcher) second).executor.execute(new androidx.emoji2.text.j_2(this, (rest.Listener) first, response, 5));
    }

    /** Merges the pending values over the base map and returns the resulting map. */
    public FrozenMap build() {
        // Null means nothing was set since the last build, so the current map is returned as it
        // is.
        if ((IdentityHashMap) second != null) {
            for (Object item : ((FrozenMap) first).data.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                // Base values fill only keys that were not set, so values from `set` take
                // precedence.
                if (!((IdentityHashMap) second).containsKey(entry.getKey())) {
                    ((IdentityHashMap) second).put((MapKey) entry.getKey(), entry.getValue());
                }
            }
            // The pending map becomes the new base and the pending state is cleared, so later
            // `set` calls start a new identity map.
            first = new FrozenMap((IdentityHashMap) second);
            second = null;
        }
        return (FrozenMap) first;
    }

    /**
     * The holder is flagged before the future is cancelled; `cancel(false)` does not interrupt a
     * task that is already running.
     */
    public void cancel() {
        ((FutureHolder) first).cancelled = true;
        ((ScheduledFuture) second).cancel(false);
    }

    @Override
    public CodecWrapper createAdapter(CodecConfig config) throws IOException {
        String name = config.codecInfo.name;
        CodecWrapper adapter = null;
        MediaCodec codec = null;
        // The codec is created by name and wrapped with the two handler threads from the thread
        // pairs, then configured with the format, surface and crypto.
        try {
            Assertions.beginSection("createCodec:" + name);
            codec = MediaCodec.createByCodecName(name);
            adapter = new CodecWrapper(codec, (HandlerThread) ((ThreadPair) first).get(),
                    (HandlerThread) ((ThreadPair) second).get());
            Assertions.endSection();
            CodecWrapper.configure(adapter, config.mediaFormat, config.surface, config.crypto);
            return adapter;
        } catch (Exception e) {
            // Cleanup releases the wrapper if it exists, since it holds the codec. Otherwise only
            // the raw codec is released, then the exception is rethrown.
            if (adapter == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                adapter.release();
            }
            throw e;
        }
    }

    /** Throws a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape undeclared. The method never returns,
        // and its `RuntimeException` return type lets callers write `throw rethrow(e)`.
        throw (T) thrown;
    }
}
