/*
 * A multi-role holder: an int type plus two untyped slots, first and second, that each constructor
 * or factory fills for one role. The roles include a timestamp seek over a packet buffer, a
 * growable int lookup array with span items, a lock-guarded map of work tokens, gradient colors
 * with stops, a certificate pair, and forwarding to a result observer. Each method casts the slots
 * to the types its role needs and shares no other state with the rest, so a method only works on
 * an instance built for its role. For the seek role, the buffer in second carries data from
 * searchForTimestamp until onSeekFinished replaces its contents.
 */
package app.core;

import app.media.support.DispatchRunnable;
import app.media.support.MediaUtil;
import app.media.support.PacketBuffer;
import app.media.support.TimestampAdjuster;

import paths.PathHandler;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.impl.WorkDatabase_Impl;

import callbacks.DragAndDropBuilderApi31;

import collections.CollectionUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.android.gms.internal.firebase_auth_api.zzaft;
import com.google.android.gms.internal.firebase_auth_api.zzxy;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import errors.AnalyticsUtil;

import recycler.SpanItem;

import measurement.DelayedTask;
import measurement.MeasurementHost;
import measurement.MeasurementLog;
import measurement.MeasurementService;
import measurement.SafeValue;
import measurement.TriggerUri;

import app.ui.TaggedWrapper;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import m.cna.com.tw.App.R;

import factors.EditTextSupport;

import ads.AdsUtil;
import ads.PingRequest;

import users.AuthUser;
import users.UserInfo;
import users.UserMetadata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import seek.SeekInput;
import seek.SeekResult;

import timing.ScrReader;

import playback.DecoderException;
import playback.FormatException;
import playback.ParsingException;

import net.RatingBarDrawableHelper;

import text.StringUtils;

import views.ViewFinder;

public final class TypedHolder2 implements pings.Pinger, OnCompleteListener, callbacks.Mapper, observers.ResultObserver, seek.TimestampSeeker, playback.Component {
    /**
     * Set once by each constructor to name the role; after construction only toString reads it.
     */
    public final int type;
    /**
     * Untyped and mutable: methods cast these to their role's types, and ensureCapacity and reset
     * reassign them, so the slot contents must match the methods called on the instance.
     */
    public Object first, second;
    
    /**
     * Stores both values as given, in first-then-second order.
     */
    public TypedHolder2(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
    
    /**
     * Same as the three-argument form but takes second before first in the argument order.
     */
    public TypedHolder2(int type, Object second, Object first, boolean reversed) {
        this.type = type;
        this.second = second;
        this.first = first;
    }
    
    /**
     * Leaves both slots null until a method such as ensureCapacity assigns them.
     */
    public TypedHolder2(int type, boolean flag) {
        this.type = type;
    }
    
    // type == 15
    public TypedHolder2(impressions.ImpressionType impressionType) {
        type = 15;
        // The owner is always NONE here, which is why createChecked refuses DEFINED_BY_JAVASCRIPT
        // before calling this.
        first = impressions.ImpressionOwner.NONE;
        second = impressionType;
    }
    
    public TypedHolder2(WorkDatabase_Impl first) {
        type = 0;
        this.first = first;
        // second wraps the same database object that first holds, so both slots refer to one
        // instance.
        second = new ItemClickListener(first, 3);
    }
    
    /**
     * Keeps the layout in first and the text view in second.
     */
    public TypedHolder2(LinearLayout first, ImageView view, TextView second) {
        type = 4;
        this.first = first;
        this.second = second;
    }
    
    /**
     * The slot contents depend on type: 20 gives two empty lists, 18 a TaggedWrapper with a
     * DragAndDropBuilderApi31 built over it, 6 a SparseIntArray with the availability singleton,
     * and any other value a plain lock Object with a LinkedHashMap, the pair that
     * getOrCreateEntry, removeEntry and removeMatching expect.
     */
    public TypedHolder2(int type) {
        this.type = type;
        switch (type) {
            case 20:
                first = new ArrayList();
                second = new ArrayList();
                break;
                
            case 18:
                first = new TaggedWrapper(23);
                // Built over the same TaggedWrapper instance stored in first, so both slots share
                // it.
                second = new DragAndDropBuilderApi31((TaggedWrapper) first, 13);
                break;
                
            case 6:
                first = new SparseIntArray();
                second = availability.ApiAvailability.INSTANCE;
                break;
                
            default:
                // This object is the monitor that the three map methods hold around every access
                // to the map in second.
                first = new Object();
                second = new LinkedHashMap();
                break;
        }
    }
    
    public TypedHolder2(registry.Registry first) {
        type = 2;
        // Each single call on this map synchronizes on the wrapper, but sequences of calls are not
        // made atomic by it.
        second = Collections.synchronizedMap(new HashMap());
        this.first = first;
    }
    
    public TypedHolder2(TimestampAdjuster first) {
        // Seek role: first converts raw SCR values to times, and second is the reusable buffer
        // that searchForTimestamp peeks into.
        type = 26;
        this.first = first;
        second = new PacketBuffer();
    }
    
    public TypedHolder2(Context first) {
        type = 27;
        PathHandler pathHandler = new PathHandler(8);
        // Holds the application context rather than the one passed in, so the holder keeps no
        // reference to a shorter-lived context.
        this.first = first.getApplicationContext();
        second = pathHandler;
    }
    
    /**
     * Unboxes two parallel lists into an int array and a float array of the size of positions.
     * offsets needs at least that many elements or get throws, and a null element fails on
     * unboxing. Example: [c1, c2] with [0.0f, 1.0f] gives first {c1, c2} and second {0.0, 1.0}.
     */
    public TypedHolder2(ArrayList positions, ArrayList offsets) {
        type = 10;
        int length = positions.size();
        first = new int[length];
        second = new float[length];
        for (int i = 0; i < length; i++) {
            ((int[]) first)[i] = (Integer) positions.get(i);
            ((float[]) second)[i] = (Float) offsets.get(i);
        }
    }
    
    /**
     * Two colors spread over the full range, at stops 0 and 1.
     */
    public TypedHolder2(int startColor, int endColor) {
        type = 10;
        first = new int[]{startColor, endColor};
        second = new float[]{0.0f, 1.0f};
    }
    
    /**
     * Three colors with the middle one at stop 0.5.
     */
    public TypedHolder2(int startColor, int midColor, int endColor) {
        type = 10;
        first = new int[]{startColor, midColor, endColor};
        second = new float[]{0.0f, 0.5f, 1.0f};
    }
    
    // type == 21
    public TypedHolder2(CardView first) {
        type = 21;
        // The card goes in second only, where setContentPadding reads it; first stays null.
        second = first;
    }
    
    // type == 28
    public TypedHolder2(SSLSession first) {
        type = 28;
        first.getCipherSuite();
        Certificate localCertificate = null;
        
        Certificate[] localCertificates = first.getLocalCertificates();
        // Only the first certificate of the local chain is kept; a null chain leaves the slot
        // null.
        if (localCertificates != null)
            localCertificate = localCertificates[0];
        
        Certificate peerCertificate = null;
        // getPeerCertificates throws when the peer was not verified; that case is logged at FINE
        // with the peer host and leaves second null rather than failing construction.
        try {
            Certificate[] peerCertificates = first.getPeerCertificates();
            if (peerCertificates != null)
                peerCertificate = peerCertificates[0];
        } catch (SSLPeerUnverifiedException e) {
            Level level = Level.FINE;
            RatingBarDrawableHelper.logger.log(level, "Peer cert not available for peerHost=" + first.getPeerHost(), e);
        }
        
        this.first = localCertificate;
        second = peerCertificate;
    }
    
    /**
     * Rejects DEFINED_BY_JAVASCRIPT because the instance it builds always has owner NONE; every
     * other value, null included, passes through.
     */
    public static TypedHolder2 createChecked(impressions.ImpressionType impressionType) {
        if (impressionType == impressions.ImpressionType.DEFINED_BY_JAVASCRIPT)
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        
        return new TypedHolder2(impressionType);
    }
    
    /**
     * Inflates the splash layout with no parent and checks for its two image views in order. id
     * always holds the id of the last lookup, so a missing view's resource name lands in the
     * exception.
     */
    public static TypedHolder2 inflate(LayoutInflater inflater) {
        View inflated = inflater.inflate(R.layout.activity_splash_screen, null, false);
        int id = R.id.imageBottomInfo;
        
        ImageView imageBottomInfo = (ImageView) ViewFinder.findChildViewById(inflated, id);
        if (imageBottomInfo != null) {
            // Example: if imageBottomInfo exists but imageLogo does not, id is now imageLogo and
            // the thrown message names that resource.
            id = R.id.imageLogo;
            ImageView imageLogo = (ImageView) ViewFinder.findChildViewById(inflated, id);
            if (imageLogo != null)
                return new TypedHolder2(3, (ConstraintLayout) inflated, imageLogo);
        }
        
        String resourceName = inflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    // Scans the peeked bytes for pack headers (start code 442) and compares their SCR timestamps with the target time.
    @Override
    public SeekResult searchForTimestamp(SeekInput input, long store) throws EOFException, InterruptedIOException, playback.StreamException, ParsingException, playback.ReadException, FormatException, DecoderException, playback.SourceException {
        long inputPosition = input.position;
        long length = input.length;
        
        // Window size: at most 20000 bytes from the current position, fewer near the end of input.
        // Every position returned below is inputPosition plus an offset into this buffer.
        int intPositionAfterPesHeader = (int) Math.min(20000L, length - inputPosition);
        PacketBuffer buffer = (PacketBuffer) second;
        // The buffer is sized to the window before peekFully copies bytes into its data array.
        buffer.reset(intPositionAfterPesHeader);
        input.peekFully(buffer.data, 0, intPositionAfterPesHeader, false);
        
        // -9223372036854775807L serves as the no-time sentinel, both for lastScrTime and for
        // readScrValue when no SCR could be read.
        int lastPacketEnd = -1;
        int lastPacketStart = -1;
        long lastScrTime = -9223372036854775807L;
        
        // Four bytes are needed to test a start code; otherwise the scan advances one byte at a
        // time until a 442 word lines up.
        while (buffer.bytesLeft() >= 4) {
            byte[] data = buffer.data;
            if (mpeg.PackUtil.peekIntAt(buffer.position, data) != 442) {
                buffer.skipBytes(1);
                continue;
            }
            buffer.skipBytes(4);
            
            // Reads the SCR that follows the start code and advances past it.
            long scrValue = ScrReader.readScrValue(buffer);
            if (scrValue != -9223372036854775807L) {
                long pesTime = ((TimestampAdjuster) first).adjustTimestamp(scrValue);
                // Each timestamp has three outcomes: past store, within 100000 below it, or
                // earlier and remembered. Past store with no earlier pack means the first
                // timestamp in the window already exceeds the target, giving type -1 with that
                // time; otherwise it gives type 0 at the offset recorded for the last earlier
                // pack.
                if (pesTime > store) {
                    return lastScrTime == -9223372036854775807L ? 
                        new SeekResult(-1, pesTime, inputPosition) : 
                        new SeekResult(0, -9223372036854775807L, inputPosition + lastPacketStart);
                }
                
                // Close enough counts as a hit. Example: store 500000 and pesTime 450000 give
                // 550000 > 500000, so type 0 returns at the current offset; pesTime 350000 gives
                // 450000 and is remembered instead.
                if (100000L + pesTime > store) {
                    long filePosition = inputPosition + buffer.position;
                    return new SeekResult(0, -9223372036854775807L, filePosition);
                }
                
                // Recorded after the SCR was read, so this offset is just past that pack's SCR,
                // not at its start code.
                lastPacketStart = buffer.position;
                lastScrTime = pesTime;
            }
            
            // Skip to the end of the current pack; on truncated data jump to the limit.
            int limit = buffer.limit;
            // The label lets a truncated block length leave the nested checks early. Every
            // truncated branch sets the position to limit, which ends the outer loop, since fewer
            // than 4 bytes then remain.
            skipPack: {
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit);
                } else {
                    // Skips nine more header bytes; the low three bits of the tenth byte give a
                    // count of 0 to 7 further bytes to skip.
                    buffer.skipBytes(9);
                    int packLength = buffer.readUnsignedByte() & 7;
                    if (buffer.bytesLeft() < packLength) {
                        buffer.setPosition(limit);
                    } else {
                        buffer.skipBytes(packLength);
                        if (buffer.bytesLeft() >= 4) {
                            // When the next word is 443, the block after it is skipped using its
                            // two-byte length.
                            if (mpeg.PackUtil.peekIntAt(buffer.position, buffer.data) == 443) {
                                buffer.skipBytes(4);
                                int pesLength = buffer.readUnsignedShort();
                                if (buffer.bytesLeft() < pesLength) {
                                    buffer.setPosition(limit);
                                    break skipPack;
                                }
                                buffer.skipBytes(pesLength);
                            }
                            // Skips following blocks whose first three bytes are 00 00 01, each by
                            // its two-byte length clamped to the limit; it stops at 442 (the next
                            // pack), at 441, or at any word without that prefix.
                            while (buffer.bytesLeft() >= 4) {
                                int startCode = mpeg.PackUtil.peekIntAt(buffer.position, buffer.data);
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1)
                                    break;
                                
                                buffer.skipBytes(4);
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit);
                                    break;
                                }
                                int pesLength = buffer.readUnsignedShort();
                                int pesEndPosition = Math.min(buffer.limit, buffer.position + pesLength);
                                buffer.setPosition(pesEndPosition);
                            }
                        } else {
                            buffer.setPosition(limit);
                        }
                    }
                }
            }
            // Offset where this pack ended, used by the final result if the window runs out
            // without a decision.
            lastPacketEnd = buffer.position;
        }
        
        // No decision within the window: if any timestamp was seen, type -2 returns the last one
        // with the end offset of the last pack scanned; otherwise NONE.
        return lastScrTime != -9223372036854775807L ? new SeekResult(-2, lastScrTime, inputPosition + lastPacketEnd) : SeekResult.NONE;
    }
    
    @Override
    public void onSubscribe(handles.CancelHandle value) {
        ((observers.ResultObserver) first).onSubscribe(value);
    }
    
    @Override
    public void onSeekFinished() {
        // After a seek, the buffer is given the shared empty array with length 0.
        byte[] data = MediaUtil.EMPTY_BYTES;
        PacketBuffer buffer = (PacketBuffer) second;
        buffer.setData(data.length, data);
    }
    
    /**
     * Marks every slot of the lookup array as unused with -1, the same value ensureCapacity gives
     * new slots, and drops the span list; first must be an int array or null.
     */
    public void reset() {
        if (first != null)
            Arrays.fill((int[]) first, -1);
        second = null;
    }
    
    /**
     * Asks the token source inside the provider in second to authorize the request's URL against
     * the header set in first, and returns whatever it returns.
     */
    @Override
    public Object map(Object o) {
        http.HttpRequest message = (http.HttpRequest) o;
        auth.BearerProvider bearerProvider = (auth.BearerProvider) second;
        
        String url = message.url();
        httpheaders.HeaderSet headers = (httpheaders.HeaderSet) first;
        return ((tokens.TokenSource) bearerProvider.source).authorize(headers, url);
    }
    
    public void postNotify(events.DispatchTarget listener) {
        // Taking and releasing the listener's monitor makes this call wait until no other thread
        // holds it.
        synchronized (listener) {
        }
        Handler handler = (Handler) first;
        // Dispatch happens later on the handler's thread; with no handler in first nothing is
        // posted.
        if (handler != null)
            handler.post(new DispatchRunnable(17, this, listener));
    }
    
    // Grows the lookup array so that index fits, filling new slots with -1.
    public void ensureCapacity(int index) {
        int[] data = (int[]) first;
        if (data == null) {
            // First use allocates max(index, 10) + 1 slots, all -1: index 3 gives 11 slots and
            // index 40 gives 41.
            int capacity = Math.max(index, 10) + 1;
            first = new int[capacity];
            Arrays.fill((int[]) first, -1);
        } else if (index >= data.length) {
            // Otherwise the length doubles until it exceeds index. Example: length 11 and index 30
            // give 22, then 44; the old values are copied and only the new tail is filled with -1.
            int newSize = data.length;
            while (newSize <= index) newSize *= 2;
            first = new int[newSize];
            System.arraycopy(data, 0, (int[]) first, 0, data.length);
            Arrays.fill((int[]) first, data.length, ((int[]) first).length, -1);
        }
    }
    
    /**
     * Opens gapSize unused slots at position, shifting later entries right (those pushed past the
     * end are lost), and moves span items at or after position up by gapSize. Nothing happens if
     * the array is null or position is past its end.
     */
    public void insertGap(int position, int gapSize) {
        int[] array = (int[]) first;
        if (array != null && position < array.length) {
            int requiredLength = position + gapSize;
            ensureCapacity(requiredLength);
            int length = ((int[]) first).length;
            // Example: length 11, position 2, gapSize 3 gives numMax 6, so entries 2..7 move to
            // 5..10 and slots 2..4 become -1.
            int numMax = length - position - gapSize;
            int[] copyMax = (int[]) first;
            System.arraycopy(copyMax, position, copyMax, requiredLength, numMax);
            Arrays.fill((int[]) first, position, requiredLength, -1);
            List foundProperties = (ArrayList) second;
            if (foundProperties != null) {
                for (int i = foundProperties.size() - 1; i >= 0; i--) {
                    SpanItem entry = (SpanItem) ((ArrayList) second).get(i);
                    int minPosition = entry.position;
                    // An item exactly at position moves too, so it stays with the entry that was
                    // shifted.
                    if (minPosition >= position)
                        entry.position = minPosition + gapSize;
                }
            }
        }
    }
    
    /**
     * Deletes newPosition slots starting at rangeStart, shifting later entries left and filling
     * the freed tail with -1. Example: length 11, rangeStart 2, count 3: entries 5..10 move to
     * 2..7, and 8..10 become -1.
     */
    public void removeRange(int rangeStart, int newPosition) {
        int[] array = (int[]) first;
        if (array != null && rangeStart < array.length) {
            int rangeEnd = rangeStart + newPosition;
            ensureCapacity(rangeEnd);
            int numMax = ((int[]) first).length - rangeStart - newPosition;
            int[] copyMax = (int[]) first;
            System.arraycopy(copyMax, rangeEnd, copyMax, rangeStart, numMax);
            Arrays.fill((int[]) first, (((int[]) first).length - newPosition), ((int[]) first).length, -1);
            List list = (ArrayList) second;
            if (list != null) {
                // Walking backwards keeps the indices not yet visited valid while items are
                // removed. Items inside the range are dropped and later ones move down by the
                // count, so with the example above an item at 3 is removed and one at 6 becomes 3.
                for (int i = list.size() - 1; i >= 0; i--) {
                    SpanItem entry = (SpanItem) ((ArrayList) second).get(i);
                    int maxPosition = entry.position;
                    if (maxPosition >= rangeStart)
                        if (maxPosition < rangeEnd)
                            ((ArrayList) second).remove(i);
                        else
                            entry.position = maxPosition - newPosition;
                }
            }
        }
    }
    
    /**
     * Handles a failed trigger registration on the worker thread: it clears the in-flight flag,
     * then either gives up or requeues the trigger in first and schedules a retry with a doubling
     * delay.
     */
    public void onRegisterFailed(Throwable error) {
        MeasurementService service = (MeasurementService) second;
        service.checkOnWorkerThread();
        service.registeringTrigger = false;
        MeasurementHost appMeasurement = (MeasurementHost) service.host;
        
        // With the retry flag off, the state is reset and the error reported, and nothing is
        // requeued.
        if (!appMeasurement.config.isEnabled(null, measurement.Flags.TRIGGER_RETRY)) {
            service.resetTriggerState();
            service.logger().error.report("registerTriggerAsync failed with throwable", error);
            return;
        }
        
        // The trigger goes back on the pending list before the delay is checked, so it stays
        // queued even when no retry is scheduled below.
        service.pendingTriggers().add((TriggerUri) first);
        // Example starting from 1: retries come after 1, 2, 4, 8, 16, 32 and 64 seconds; the next
        // failure finds 128, resets the delay to 1 and only logs a warning.
        if (service.retryDelaySeconds > 64) {
            service.retryDelaySeconds = 1;
            MeasurementLog log = service.logger();
            SafeValue appId = MeasurementLog.safe(appMeasurement.identity().appId());
            SafeValue errorText = MeasurementLog.safe(error.toString());
            log.warn.reportPair("registerTriggerAsync failed. May try later. App ID, throwable", appId, errorText);
            return;
        }
        
        MeasurementLog log = service.logger();
        SafeValue appId = MeasurementLog.safe(appMeasurement.identity().appId());
        SafeValue delaySeconds = MeasurementLog.safe(String.valueOf(service.retryDelaySeconds));
        SafeValue errorText = MeasurementLog.safe(error.toString());
        log.warn.reportTriple("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delaySeconds, errorText);
        
        int interval = service.retryDelaySeconds;
        // The retry task is created once on first need and reused after that.
        if (service.retryTask == null)
            service.retryTask = new DelayedTask(service, appMeasurement, 0);
        // retryDelaySeconds counts seconds, so it is multiplied by 1000 for schedule.
        service.retryTask.schedule(interval * 1000);
        
        // Doubles only after scheduling, so the current failure uses the old delay.
        service.retryDelaySeconds <<= 1;
    }
    
    /**
     * Removes and returns the token for key while holding the lock in first; returns null when the
     * key is absent.
     */
    public work.WorkToken removeEntry(WorkKey key) {
        work.WorkToken existed;
        synchronized (first) {
            existed = (work.WorkToken) ((LinkedHashMap) second).remove(key);
        }
        return existed;
    }
    
    /**
     * Removes every entry whose key id equals the string and returns their tokens.
     */
    public List removeMatching(String thisString) {
        List result;
        
        synchronized (first) {
            Map map = (LinkedHashMap) second;
            // Matches are gathered into a separate map and removed only after the loop, because
            // removing from the map during iteration would break the entry iterator.
            Map matchMap = new LinkedHashMap();
            Iterator iterator = map.entrySet().iterator();
            
            while (true) {
                if (!iterator.hasNext())
                    break;
                
                Map.Entry entry = (Map.Entry) iterator.next();
                WorkKey key = (WorkKey) entry.getKey();
                
                if (StringUtils.areEqual(key.id, thisString))
                    matchMap.put(entry.getKey(), entry.getValue());
            }
            
            for (WorkKey key : (Set<WorkKey>) matchMap.keySet())
                ((LinkedHashMap) second).remove(key);
            
            Collection values = matchMap.values();
            result = CollectionUtils.toList((Iterable) values);
        }
        
        return result;
    }
    
    /**
     * Needs the type 21 instance, whose card is in second. Each requested side is added to the
     * matching side of the card's d rectangle before the call, e.g. left 8 with d.left 2 passes
     * 10.
     */
    public void setContentPadding(int left, int top, int right, int bottom) {
        CardView view = (CardView) second;
        view.e.set(left, top, right, bottom);
        Rect contentPadding = view.d;
        CardView.a(view, left + contentPadding.left, top + contentPadding.top, right + contentPadding.right, bottom + contentPadding.bottom);
    }
    
    /**
     * Whatever the task's outcome, removes the completion source in second from the tracker's
     * pending collection, holding the tracker's lock.
     */
    @Override
    public void onComplete(Task task) {
        completion.CompletionTracker service = (completion.CompletionTracker) first;
        TaskCompletionSource completionSource = (TaskCompletionSource) second;
        
        synchronized (service.lock) {
            service.pending.remove(completionSource);
        }
    }
    
    @Override
    public void onError(Throwable error) {
        ((observers.ResultObserver) first).onError(error);
    }
    
    /**
     * Runs the hook's consumer before notifying. If it throws, the error goes to throwIfFatal and
     * then onError, and onSuccess is skipped, so the observer gets one of the two calls.
     */
    @Override
    public void onSuccess(Object value) {
        observers.ResultObserver successHandler = (observers.ResultObserver) first;
        
        try {
            ((functional.ValueConsumer) ((hooks.SuccessHook) second).consumer).accept(value);
        } catch (Throwable error) {
            AnalyticsUtil.throwIfFatal(error);
            successHandler.onError(error);
            return;
        }
        
        successHandler.onSuccess(value);
    }
    
    /**
     * Returns the token for key, creating and storing one on the first request. Holding the lock
     * in first makes the lookup and the insert one step, so two threads asking for the same key
     * get the same token.
     */
    public work.WorkToken getOrCreateEntry(WorkKey key) {
        synchronized (first) {
            Map map = (LinkedHashMap) second;
            work.WorkToken value = (work.WorkToken) map.get(key);
            
            if (value == null) {
                value = new work.WorkToken(key);
                map.put(key, value);
            }
            
            return value;
        }
    }
    
    /**
     * Rebuilds a user from stored JSON; cachedTokenState, applicationName, anonymous, version and
     * userInfos are read with getters that throw when a key is missing. Any caught failure is
     * logged with the tag in second and yields null.
     */
    public AuthUser fromJson(JSONObject object) {
        try {
            String cachedTokenState = object.getString("cachedTokenState");
            String applicationName = object.getString("applicationName");
            
            boolean anonymous = object.getBoolean("anonymous");
            String version = "2";
            String optionalVersion = object.getString("version");
            if (optionalVersion != null)
                version = optionalVersion;
            
            JSONArray userInfos = object.getJSONArray("userInfos");
            int count = userInfos.length();
            // At least one user info entry is needed; zero returns null before anything else is
            // built.
            if (count == 0)
                return null;
            
            ArrayList userInfoList = new ArrayList(count);
            for (int i = 0; i < count; i++)
                userInfoList.add(UserInfo.parse(userInfos.getString(i)));
            
            apps.AppInstance firebaseApp = apps.AppInstance.getInstance(applicationName);
            AuthUser user = new AuthUser(firebaseApp, userInfoList);
            
            // An empty token state leaves the user's token unset; a non-empty one must parse to a
            // non-null token or checkNotNull throws.
            if (!TextUtils.isEmpty(cachedTokenState)) {
                zzafm token = zzafm.zzb(cachedTokenState);
                Preconditions.checkNotNull(token);
                user.tokenState = token;
            }
            
            // isAnonymous is only assigned when the record is not anonymous; otherwise it keeps
            // whatever the AuthUser constructor set.
            if (!anonymous)
                user.isAnonymous = Boolean.FALSE;
            
            user.version = version;
            // Optional sections: metadata, factors and passkeys are applied only when their keys
            // are present.
            if (object.has("userMetadata")) {
                JSONObject metadataObject = object.getJSONObject("userMetadata");
                UserMetadata metadata = UserMetadata.fromJson(metadataObject);
                if (metadata != null)
                    user.metadata = metadata;
            }
            
            if (object.has("userMultiFactorInfo")) {
                JSONArray multiArray = object.getJSONArray("userMultiFactorInfo");
                if (multiArray != null) {
                    ArrayList multiFactorList = new ArrayList();
                    for (int i = 0; i < multiArray.length(); i++) {
                        String multiFactorInfoString = multiArray.getString(i);
                        JSONObject multiFactorObject = new JSONObject(multiFactorInfoString);
                        // Each entry is itself a JSON string; factorIdKey picks phone or totp
                        // parsing, and any other id adds null to the list.
                        String factorIdKey = multiFactorObject.optString("factorIdKey");
                        
                        Object multiFactorInfo = null;
                        if ("phone".equals(factorIdKey))
                            multiFactorInfo = EditTextSupport.fromJson(multiFactorObject);
                        else if (Objects.equals(factorIdKey, "totp"))
                            multiFactorInfo = factors.TotpFactorInfo.fromJson(multiFactorObject);
                        
                        multiFactorList.add(multiFactorInfo);
                    }
                    user.setMultiFactorInfo(multiFactorList);
                }
            }
            
            if (object.has("passkeyInfo")) {
                JSONArray passkeyArray = object.getJSONArray("passkeyInfo");
                if (passkeyArray != null) {
                    ArrayList passkeyList = new ArrayList();
                    for (int i = 0; i < passkeyArray.length(); i++) {
                        String passkeyInfoString = passkeyArray.getString(i);
                        // Each passkey entry is a JSON string parsed into an object before being
                        // added.
                        Object passkeyInfo = zzaft.zza(new JSONObject(passkeyInfoString));
                        passkeyList.add(passkeyInfo);
                    }
                    user.passkeys = passkeyList;
                }
            }
            
            return user;
            
        } catch (JSONException | ArrayIndexOutOfBoundsException | IllegalArgumentException | zzxy e) {
            // Log.wtf records the failure under the tag in second before null is returned.
            Log.wtf(((logging.LogTag) second).tag, e);
            return null;
        }
    }
    
    @Override
    public String toString() {
        // Only type 19 has its own text, showing first and second as lower and upper bounds; every
        // other type uses Object's default.
        switch (type) {
            case 19:
                return "Bounds{lower=" + (insets.InsetValues) first + " upper=" + (insets.InsetValues) second + "}";
            default:
                return super.toString();
        }
    }
    
    @Override
    public pings.PingStatus ping(String packageName) {
        ads.AdLog logger = AdsUtil.log;
        AdsUtil config = runtime.AdsRuntime.INSTANCE.util;
        String sessionId = (String) second;
        // Sends a ping for packageName from the context in first, with the string in second as the
        // session id. It reports SUCCESS without reading any result of send.
        new PingRequest((Context) first, sessionId, packageName, null).send();
        return pings.PingStatus.SUCCESS;
    }
}
