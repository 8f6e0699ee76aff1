/*
 * Packs many unrelated callbacks into one class. Each interface method switches on kind to pick a
 * behaviour and casts target to the type that behaviour needs, so a kind must be paired with a
 * target of the matching type or the cast throws ClassCastException. The behaviours cover
 * bottom-navigation routing, showing triggered messages, trigger and test-device tracking, codec
 * checks, opening SQLite helpers, forwarding player and analytics values, and transactional
 * metrics and event-cleanup work. Methods without a switch ignore kind, and both fields are final,
 * so an instance keeps one behaviour per method for its lifetime.
 */
package app.inappmessaging;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;

import analytics.PlaybackEvent;
import analytics.PlaybackTracker;
import app.animation.listeners.OnMenuItemSelectedListener;
import app.media.support.ListenerEvent;
import app.media.support.MediaLog;
import app.news.item.NewsWorldBinding;
import builders.MetricsBuilder;
import callbacks.OpenHelperCallback;
import campaigns.CampaignContent;
import codec.CodecInfo;
import codec.CodecQueryException;
import codec.CodecScorer;
import decoder.FrameCounters;
import deferred.ProviderHandler;
import deferred.ValueProvider;
import fetch.FetchResponse;
import framework.FrameworkOpenHelper;
import functional.ValueConsumer;
import functional.ValuePredicate;
import loader.DrawableLoader;
import metadata.MetadataEntries;
import metrics.DropMetrics;
import metrics.DropReason;
import model.TriggeredMessage;
import navigation.NavigationItemListener;
import persistence.EventStore;
import persistence.MetricsStore;
import persistence.SqlEventStore;
import presentation.InstallationInfo;
import presentation.MessageDisplay;
import presentation.TokenResult;
import rows.MetricsRowReader;
import runtime.TransportTarget;
import selection.TrackSelectionSettings;
import source.LoadData;
import source.LoadInfo;
import sqlite.OpenHelper;
import sqlite.OpenHelperConfig;
import sqlite.OpenHelperFactory;
import sync.GuardedSection;
import text.CueList;
import upload.Uploader;
import upload.WorkInitializer;
import v4.Payload;
import video.FrameReleaseHelper;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;

import player.DeviceDetails;
import player.MediaInfo;
import player.MetadataOwner;
import player.PlaybackSettings;
import player.PlayerEventListener;
import player.TrackFormat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import messaging.DeferredHolder;
import messaging.TestDeviceTracker;
import messaging.TriggerTracker;

import m.cna.com.tw.App.R;
import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity;
import m.cna.com.tw.App.ui.FollowupTopic.FollowupTopicActivity;
import m.cna.com.tw.App.ui.MenuSetting.MenuSettingActivity;
import m.cna.com.tw.App.ui.MyStory.MyStoryActivity;
import m.cna.com.tw.App.ui.RealTimeNews.RealTimeNewsActivity;

public final class CallbackDispatcher
        implements ValueConsumer, NavigationItemListener, OpenHelperFactory, CodecScorer, SuccessContinuation,
                   GuardedSection, OnMenuItemSelectedListener, ListenerEvent, ValuePredicate,
                   ProviderHandler {
    /**
     * Selects the branch in each switching method; the values handled explicitly are 0, 1, 7 to 9,
     * 11 to 20 and 22, and default branches take every other value.
     */
    public final int kind;
    /**
     * Object each behaviour acts on, cast per kind: an activity, handler, tracker, store, format,
     * context, registrar or event value.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Additional overloads
    public CallbackDispatcher(PlaybackEvent notUsed, Object target, int kind) {
        // The PlaybackEvent argument is ignored; only target and kind are kept.
        this.kind = kind;
        this.target = target;
    }

    public CallbackDispatcher(PlaybackEvent notUsed, LoadInfo notUsed2, LoadData target,
                              IOException error, boolean fatal) {
        // Fixes kind to 19 so invoke copies this load's data type into a PlaybackTracker; the load
        // info, error and fatal flag are discarded.
        this.kind = 19;
        this.target = target;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Routes a bottom-navigation tap for the activity in target: kind 11 is the follow-up
        // topic screen, 18 the settings screen, any other kind the my-story screen. Other tabs
        // start their activity with a custom animation of resource 0 for both directions, and ids
        // outside the five tabs return false so the selection is reported as unhandled.
        switch (kind) {
            case 11: {
                int itemId = item.getItemId();
                FollowupTopicActivity activity = (FollowupTopicActivity) target;
                if (itemId == R.id.navigation_syratix) {
                    activity.startActivity(new Intent(activity.getApplicationContext(), SyraTixActivity.class),
                            ActivityOptions.makeCustomAnimation(activity.getApplicationContext(), 0, 0).toBundle());
                } else if (itemId == R.id.navigation_realtimenews) {
                    activity.startActivity(new Intent(activity.getApplicationContext(), RealTimeNewsActivity.class),
                            ActivityOptions.makeCustomAnimation(activity.getApplicationContext(), 0, 0).toBundle());
                } else if (itemId == R.id.navigation_followuptopic) {
                    // Reselecting this screen's own tab reloads its topics instead of starting a
                    // new activity.
                    activity.loadFollowupTopics();
                } else if (itemId == R.id.navigation_mystory) {
                    activity.startActivity(new Intent(activity.getApplicationContext(), MyStoryActivity.class),
                            ActivityOptions.makeCustomAnimation(activity.getApplicationContext(), 0, 0).toBundle());
                } else {
                    if (itemId != R.id.navigation_mentseting) {
                        return false;
                    }
                    activity.startActivity(new Intent(activity.getApplicationContext(), MenuSettingActivity.class),
                            ActivityOptions.makeCustomAnimation(activity.getApplicationContext(), 0, 0).toBundle());
                }
                return true;
            }
            case 18: {
                int itemId = item.getItemId();
                MenuSettingActivity activity = (MenuSettingActivity) target;
                if (itemId == R.id.navigation_syratix) {
                    activity.startActivity(new Intent(activity.getApplicationContext(), SyraTixActivity.class),
                            ActivityOptions.makeCustomAnimation(activity.getApplicationContext(), 0, 0).toBundle());
                } else if (itemId == R.id.navigation_realtimenews) {
                    activity.startActivity(new Intent(activity.getApplicationContext(), RealTimeNewsActivity.class),
                            ActivityOptions.makeCustomAnimation(activity.getApplicationContext(), 0, 0).toBundle());
                } else if (itemId == R.id.navigation_followuptopic) {
                    activity.startActivity(new Intent(activity.getApplicationContext(), FollowupTopicActivity.class),
                            ActivityOptions.makeCustomAnimation(activity.getApplicationContext(), 0, 0).toBundle());
                } else if (itemId == R.id.navigation_mystory) {
                    activity.startActivity(new Intent(activity.getApplicationContext(), MyStoryActivity.class),
                            ActivityOptions.makeCustomAnimation(activity.getApplicationContext(), 0, 0).toBundle());
                } else {
                    if (itemId != R.id.navigation_mentseting) {
                        return false;
                    }
                    // Reselecting the settings tab hides the open settings menu.
                    if (activity.getBinding().addInMenuLayout.getVisibility() == View.VISIBLE) {
                        activity.getBinding().addInMenuLayout.setVisibility(View.INVISIBLE);
                    }
                }
                return true;
            }
            default: {
                int itemId = item.getItemId();
                MyStoryActivity activity = (MyStoryActivity) target;
                if (itemId == R.id.navigation_syratix) {
                    activity.startActivity(new Intent(activity.getApplicationContext(), SyraTixActivity.class),
                            ActivityOptions.makeCustomAnimation(activity.getApplicationContext(), 0, 0).toBundle());
                } else if (itemId == R.id.navigation_realtimenews) {
                    activity.startActivity(new Intent(activity.getApplicationContext(), RealTimeNewsActivity.class),
                            ActivityOptions.makeCustomAnimation(activity.getApplicationContext(), 0, 0).toBundle());
                } else if (itemId == R.id.navigation_followuptopic) {
                    activity.startActivity(new Intent(activity.getApplicationContext(), FollowupTopicActivity.class),
                            ActivityOptions.makeCustomAnimation(activity.getApplicationContext(), 0, 0).toBundle());
                } else if (itemId != R.id.navigation_mystory) {
                    if (itemId != R.id.navigation_mentseting) {
                        return false;
                    }
                    activity.startActivity(new Intent(activity.getApplicationContext(), MenuSettingActivity.class),
                            ActivityOptions.makeCustomAnimation(activity.getApplicationContext(), 0, 0).toBundle());
                }
                // Reselecting the current tab needs no navigation.
                return true;
            }
        }
    }

    @Override
    public void accept(Object object) {
        // Kind 0 shows a triggered campaign, 22 refreshes contextual triggers from a fetch
        // response, and any other kind updates test-device state from a fetch response.
        switch (kind) {
            case 0: {
                TriggeredMessage campaign = (TriggeredMessage) object;
                InAppMessageHandler handler = (InAppMessageHandler) target;
                MessageDisplay displayer = handler.displayer;
                // With no displayer set the campaign is dropped without any callback or log, since
                // the handler's displayer field is mutable and may be null.
                if (displayer != null) {
                    var options = campaign.message;
                    var config = handler.dependencies;
                    var displayErrorListener = config.metricsLogger;
                    var impressionListener = config.dataCollection;
                    var event = campaign.triggeringEvent;
                    var template = config.impressionStore;
                    var webViewClient = config.clock;
                    var backgroundColor = config.schedulers;
                    var onClickListener = config.rateLimiter;
                    var onDismissListener = config.rateLimit;
                    // The callbacks combine the handler's shared dependencies with this campaign's
                    // message and triggering event, and a new callbacks object is built for every
                    // display.
                    displayer
      .displayMessage(options,
                      new messaging.DisplayCallbacks(
      template,
      webViewClient,
      backgroundColor,
      onClickListener,
      onDismissListener,
      displayErrorListener,
      impressionListener,
      options,
      event
  )
                      );
                }
                break;
            }
            case 22: {
                FetchResponse payload = (FetchResponse) object;
                TriggerTracker tracker = (TriggerTracker) target;
                // A set, so an event name used by several campaigns or conditions is registered
                // once; two campaigns triggered by the same name add a single entry.
                HashSet<String> _events = new HashSet<>();
                for (CampaignContent campaign :
    (Iterable<CampaignContent>) payload.getMessages()) {
      for (TriggerCondition rule : (Iterable<TriggerCondition>) campaign.getTriggerConditions()) {
        // Conditions whose event name is null or empty are skipped, since TextUtils.isEmpty treats
        // both alike.
        if (!TextUtils.isEmpty(
                rule.getEvent().getName())) {
          _events.add(rule.getEvent().getName());
        }
      }
    }
                // More than 50 names only produces a warning; the set passed on below is the one
                // built above.
                if (_events.size() > 50) {
                    DrawableLoader
      .warn(
                        "Too many contextual triggers defined - limiting to 50");
                }
                DrawableLoader.info(
    "Updating contextual triggers for the following analytics events: " + _events);
                tracker.eventsManager
    .updateContextualTriggers(_events);
                break;
            }
            default: {
                TestDeviceTracker deviceTracker = (TestDeviceTracker) target;
                FetchResponse payload = (FetchResponse) object;
                // Once the device is marked as a test device this whole block is skipped, and
                // nothing in this method clears that flag.
                if (!deviceTracker.isTestDevice) {
                    // The increment runs only while the install is still fresh because &&
                    // short-circuits; when fetchCount goes from 4 to 5 the flag is cleared in
                    // memory and persisted, and later fetches stop counting.
                    if (deviceTracker.isFreshInstall && ++deviceTracker.fetchCount >= 5) {
                        deviceTracker.isFreshInstall = false;
                        deviceTracker.preferences.setBoolean("fresh_install", false);
                    }

                    for (CampaignContent campaign :
     (Iterable<CampaignContent>) payload.getMessages()) {
      // The first test message found marks and persists the device as a test device; break ends
      // the scan so the warning logs at most once per response.
      if (campaign.isTestMessage()) {
        deviceTracker.isTestDevice = true;
        deviceTracker.preferences
          .setBoolean("test_device", true);
        DrawableLoader.warn(
          "Setting this device as a test device");
        break;
      }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void injectProvider(ValueProvider provider) {
        DeferredHolder holder = (DeferredHolder) target;
        // Stores the provider's value once at injection time rather than keeping the provider
        // itself.
        holder.instance = provider.get();
    }

    @Override
    public int evaluateCondition(Object o) {
        TrackFormat format = (TrackFormat) target;
        // Returns 1 when the codec passed in supports the format held in target, 0 when it does
        // not, and -1 when the query throws CodecQueryException, so a failed query is distinct
        // from a plain no.
        CodecInfo codecInfo = (CodecInfo) o;
        try { return codecInfo.isFormatSupported(format) ? 1 : 0; } catch (CodecQueryException ignored) { return -1; }
    }

    @Override
    public OpenHelper createOpenHelper(OpenHelperConfig config) {
        OpenHelperCallback callback = (OpenHelperCallback) config.callback;
        String name = (String) config.name;
        // A null or empty name throws IllegalArgumentException before any helper is made;
        // otherwise target is used as the Context and both boolean flags are passed as true.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException(
    "Must set a non-null database name to a configuration that uses the no backup directory.");
        } else {
            return new FrameworkOpenHelper((Context) target, name, callback, true, true);
        }
    }

    public void postPayload(byte[] bytes) {
        // Wraps the raw bytes with a null second argument and hands the result to the target.
        Payload payload = new Payload(bytes, null);
        ((androidx.lifecycle.t0_2) target).q(payload);
    }

    public void setDisplay(Display display) {
        FrameReleaseHelper helper = (FrameReleaseHelper) target;
        if (display != null) {
            // At 60 Hz, 1.0E9 / 60 truncates to 16,666,666 ns, and the offset is 80% of that,
            // 16,666,666 * 80 / 100 = 13,333,332 ns; multiplying before dividing keeps the integer
            // division from discarding more than the final remainder.
            double refreshRate = display.getRefreshRate();
            helper.vsyncDurationNs =
              (long) (1.0E9D / refreshRate);
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L;
        } else {
            MediaLog.warn("VideoFrameReleaseHelper",
                                               "Unable to query display refresh rate");
            // Without a display both values are set to Long.MIN_VALUE + 1 instead of being
            // computed.
            helper.vsyncDurationNs = -9223372036854775807L;
            helper.vsyncOffsetNs = -9223372036854775807L;
        }
    }

    @Override
    public Object create(NewsWorldBinding container) {
        // Kind 1 delegates to the in-app messaging registrar and any other kind to the display
        // registrar, passing the registrar held in target and the container unchanged.
        switch (kind) {
            case 1: return
                                                  FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) target,
                                                                                         container);
            default: return FirebaseInAppMessagingDisplayRegistrar
                                                   .a((FirebaseInAppMessagingDisplayRegistrar)
                                                   target
                                                   ,
                                                   container);
        }
    }

    @Override
    public void invoke(Object o) {
        // Delivers the stored value to the object passed in: kinds 12 to 17 call a
        // PlayerEventListener method with target, while 19, 20 and the default update fields on a
        // PlaybackTracker.
        switch (kind) {
            case 12: {
                ((PlayerEventListener) o).onMediaMetadataChanged((MediaInfo)
                                                         target);
                break;
            }
            case 13: {
                ((PlayerEventListener) o).onTrackSelectionParametersChanged(
                  (TrackSelectionSettings) target);
                break;
            }
            case 14: {
                ((PlayerEventListener) o).onCues(
                  (CueList) target);
                break;
            }
            case 15: {
                ((PlayerEventListener) o).onMediaMetadataChanged(
                  ((MetadataOwner) target).state.mediaMetadata);
                break;
            }
            case 16: {
                ((PlayerEventListener) o).onMetadata(
                  (MetadataEntries) target);
                break;
            }
            case 17: {
                ((PlayerEventListener) o).onDeviceInfoChanged(
                  (DeviceDetails) target);
                break;
            }
            case 19: {
                PlaybackTracker tracker = (PlaybackTracker) o;
                tracker.loadDataType = ((LoadData) target)
                                 .dataType;
                break;
            }
            case 20: {
                ((PlaybackTracker) o).playbackParameters = (PlaybackSettings)
                                               target;
                break;
            }

            default: {
                PlaybackTracker tracker = (PlaybackTracker) o;
                // Accumulates rather than replaces: with 3 dropped frames already recorded and 2
                // dropped buffers in the counters, droppedFrames becomes 5; rendered buffers are
                // added the same way.
                int droppedFrames = tracker.droppedFrames;
                FrameCounters counters = (FrameCounters)
                                          target;
                tracker.droppedFrames = droppedFrames + counters.droppedBuffers;
                tracker.renderedFrames += counters.renderedBuffers;
                break;
            }
        }

    }

    @Override
    public Object call() {
        // Runs one database or scheduling job: 7 returns the drop metrics, 8 deletes old events
        // and returns how many went, 9 clears drop metrics, and the default schedules transports;
        // 9 and the default return null.
        switch (kind) {
            case 7: {
                SqlEventStore store = (SqlEventStore) (MetricsStore) target;
                MetricsBuilder builder = new MetricsBuilder();
                // The builder starts with no window, no globals, an empty namespace and an empty
                // source list for the row reader to fill.
                builder.timeWindow = null;
                builder.sourceMetrics = new ArrayList<>();
                builder.globals = null;
                builder.namespace = "";
                HashMap map = new HashMap<>();
                SQLiteDatabase database = store.getDatabase();
                // If the query or reader throws, setTransactionSuccessful is skipped,
                // endTransaction in finally rolls back, and the exception propagates instead of
                // returning metrics.
                database.beginTransaction();

                DropMetrics metrics;
                try {
                    Cursor cursor = database.rawQuery(
                      "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                      new String[0]);
                    MetricsRowReader reader =
                      new MetricsRowReader(store, map, builder, 5);
                    metrics = (DropMetrics) SqlEventStore.tryWithCursor(cursor, reader);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return metrics;
            }

            case 8: {
                SqlEventStore store = (SqlEventStore) (EventStore) target;
                // With the clock at 1,000,000 and a cleanup age of 600,000 the cutoff is 400,000,
                // so only rows whose timestamp_ms is below 400,000 are counted and deleted.
                long cutoff = store.clock.getTime() - store.config.eventCleanUpAge;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();

                int deleted;
                try {
                    String[] args = new String[]{String.valueOf(cutoff)};
                    // Counts per transport are taken before the delete and inside the same
                    // transaction, so each transport's MESSAGE_TOO_OLD total matches the rows the
                    // delete removes.
                    Cursor cursor = database.rawQuery(
                      "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);

                    try {
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            store.recordDroppedEvents(count, DropReason.MESSAGE_TOO_OLD, transportName
                              );
                        }
                    } finally {
                        // The cursor is closed before the delete runs, even when recording a drop
                        // throws.
                        cursor.close();
                    }
                    // Reuses the same cutoff argument as the query, so both steps select the same
                    // rows.
                    deleted = database.delete("events", "timestamp_ms < ?", args);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                // Returned boxed as an Integer because call is typed to return Object.
                return deleted;
            }

            case 9: {
                SqlEventStore store = (SqlEventStore) ((Uploader) target).metricsStore;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();

                // Both statements share one transaction, so the drop table is cleared only
                // together with the new upload timestamp; if either fails, neither change is kept.
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" +
                        store.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return null;
            }

            default: {
                WorkInitializer initializer = (WorkInitializer) target;
                // The transport list is loaded through the store's inTransaction with callback 7,
                // then each transport is scheduled with 1 and false after that call returns.
                for (TransportTarget transport : (Iterable<TransportTarget>) ((SqlEventStore) initializer.store)
                        .inTransaction(new IndexedCallback(7))) {
                    initializer.scheduler.schedule(transport, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public boolean test(Object obj) {
        CampaignContent content = (CampaignContent) obj;
        // Matches a campaign against the trigger or event name held in target.
        String str = (String) target;
        // An ON_FOREGROUND request matches any test message at once, without looking at its
        // conditions.
        if (str.equals("ON_FOREGROUND") && content.isTestMessage()) {
            return true;
        } else {
            Iterator conditions = ((Iterable<TriggerCondition>) content
                    .getTriggerConditions()).iterator();

            TriggerCondition condition;
            // Stops at the first condition whose trigger name or event name equals the string and
            // logs once; returns false when conditions run out, including when there are none.
            do {
                if (!conditions.hasNext()) {
                    return false;
                }

                condition = (TriggerCondition) conditions
                        .next();
            } while (!condition.getTrigger().toString().equals(str) &&
                     !condition.getEvent().getName().equals(str));

            DrawableLoader.info("The event " + str +
                                               " is contained in the list of triggers");
            return true;
        }
    }

    @Override
    public Task then(Object obj) {
        // The token result is ignored; the returned task is already complete with the installation
        // info held in target.
        TokenResult result = (TokenResult) obj;
        return Tasks
                .forResult((InstallationInfo) target);
    }
}
