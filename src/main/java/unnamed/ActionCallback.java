/*
 * Packs many unrelated one-shot callbacks into one class: media track selection and analytics,
 * event-store database work, Gecko extension, permission and promise handling, component loading,
 * request caching and push messages. Each instance stores two objects whose types depend on the
 * method that runs, and every method casts them back before use. Where one interface method serves
 * several behaviours, the kind byte picks the branch, and unknown kinds take the default one.
 * Nothing is shared between instances. A wrong pairing of kind, objects and interface shows up
 * only as a ClassCastException when the callback runs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.Spatializer;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.messaging.FirebaseMessagingService;

import dev.syrovo.MainActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.mozilla.gecko.GeckoAppShell;
import org.mozilla.gecko.process.GeckoProcessType;
import org.mozilla.gecko.util.GeckoBundle;
import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoSession;
import org.mozilla.geckoview.SessionPdfFileSaver;
import org.mozilla.geckoview.WebExtension;
import org.mozilla.geckoview.WebExtensionController;
import org.mozilla.geckoview.WebPushController;

/**
 * Shared implementation of several small callbacks; {@code kind} selects the behaviour.
 */
public final class ActionCallback implements
        GeckoResult.Consumer,
        GeckoResult.OnValueMapper,
        DatabaseTask,
        FormatEvent,
        FormatPredicate,
        CodecScorer,
        ComponentProvider,
        CompletionListener,
        FutureResolver,
        TaskContinuation,
        FlaggedEvent,
        Runnable,
        Callback {
    /**
     * Branch selector for methods that have more than one behaviour. Methods with a single body
     * ignore it.
     */
    public final byte kind;
    /**
     * Captured arguments. Their types are fixed by the method and kind that will read them.
     */
    public final Object first, second;

    /**
     * The argument order is reversed here: the first argument lands in second and the url in
     * first, the opposite of the other constructor. The String parameter type picks this overload
     * at compile time.
     */
    public ActionCallback(Object callback, String url, byte b) {
        this.kind = b;
        this.second = callback;
        this.first = url;
    }

    public ActionCallback(Object first, Object second, byte b) {
        this.kind = b;
        this.first = first;
        this.second = second;
    }

    /**
     * The default kind reports each event id's count as dropped, with the invalid-payload reason,
     * through the owner's metrics store; for example {a=3} records 3 drops for a. Kind 15 deletes
     * the listed events with one DELETE whose IN list comes from toIdList.
     */
    @Override
    public final Object runDatabaseTask() {
        switch (kind) {
            default:
                UploadRunner owner = (UploadRunner) this.first;
                HashMap<String, Integer> messageCount = (HashMap<String, Integer>) this.second;
                for (Map.Entry<String, Integer> entry : messageCount.entrySet()) {
                    EventStore eventRepo = owner.metricsStore;
                    long dropCount = entry.getValue().intValue();
                    String eventId = entry.getKey();
                    eventRepo.recordDropped(dropCount, DropReason.INVALID_PAYLOD, eventId);
                }
                return null;
            case 15:
                UploadRunner uploadRunner = (UploadRunner) this.first;
                ArrayList eventsToClear = (ArrayList) this.second;
                EventStore repo = uploadRunner.eventStore;
                // An empty list skips the statement, so no query is built from an empty id list.
                if (eventsToClear.iterator().hasNext()) {
                    String deleteSql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(eventsToClear);
                    repo.getDb().compileStatement(deleteSql).execute();
                }
                return null;
        }

    }

    /**
     * Returns true to keep an audio format. Every format is kept unless the channel count is
     * constrained, the device is not known to be a television, and the format has more than two
     * channels. Such a format passes only in two cases: it is one of the listed AC-3 family types
     * and no supported spatializer exists on API 32 or later, or an available, enabled spatializer
     * says it can spatialize it. For example, a six-channel format of another type on API 31 is
     * rejected, while a six-channel AC-3 track on API 31 is kept.
     */
    @Override
    public final boolean apply(Object candidate) {
        AudioTrackSelector selector = (AudioTrackSelector) this.first;
        TrackFormat audioFormat = (TrackFormat) candidate;
        if (((SelectorParameters) this.second).constrainChannelCount) {
            Boolean television = selector.isTelevision;
            if (television == null || !television) {
                int channelCount = audioFormat.channelCount;
                String mimeType = audioFormat.sampleMimeType;
                // A count of -1 is kept just like a count of one or two channels.
                if (channelCount != -1 && channelCount > 2) {
                    if (mimeType != null) {
                        switch (mimeType) {
                            case "audio/ac3":
                            case "audio/eac3":
                            case "audio/eac3-joc":
                            case "audio/ac4":
                                // For these types, breaking out of the switch leads on to the
                                // spatializer check. Returning keeps the format outright when no
                                // supported spatializer exists.
                                if (Build.VERSION.SDK_INT >= 32) {
                                    SpatializerWrapper spatializer = selector.spatializerHelper;
                                    if (spatializer != null && spatializer.supported) {
                                        break;
                                    }
                                }
                                return true;
                            default:
                                break;
                        }
                    }
                    if (Build.VERSION.SDK_INT >= 32) {
                        SpatializerWrapper helper = selector.spatializerHelper;
                        if (helper != null && helper.supported) {
                            Spatializer spatializer = (Spatializer) helper.spatializer;
                            if (spatializer != null && spatializer.isAvailable()) {
                                spatializer = (Spatializer) selector.spatializerHelper.spatializer;
                                if (spatializer != null && spatializer.isEnabled()) {
                                    SpatializerWrapper spatializer2 = selector.spatializerHelper;
                                    AudioAttrs attr = selector.audioAttributes;
                                    spatializer = (Spatializer) spatializer2.spatializer;
                                    boolean canBeSpatialized = false;
                                    if (spatializer != null && spatializer2.supported && ((Spatializer) spatializer2.spatializer).isAvailable()) {
                                        spatializer = (Spatializer) spatializer2.spatializer;
                                        if (spatializer != null && spatializer.isEnabled()) {
                                            channelCount = audioFormat.channelCount;
                                            // The count is adjusted before the mask is built:
                                            // eac3-joc with 16 channels is checked as 12, iamf
                                            // with a count of -1 as 6, and ac4 with 18 or 21
                                            // channels as 24.
                                            int adjustedCount = channelCount;
                                            if (Objects.equals(mimeType, "audio/eac3-joc")) {
                                                if (channelCount == 16) {
                                                    adjustedCount = 12;
                                                }
                                            } else if (Objects.equals(mimeType, "audio/iamf")) {
                                                if (channelCount == -1) {
                                                    adjustedCount = 6;
                                                }
                                            } else if (Objects.equals(mimeType, "audio/ac4")) {
                                                if (channelCount == 18 || channelCount == 21) {
                                                    adjustedCount = 24;
                                                }
                                            }
                                            int channelMask = audioFormat.channelMask;
                                            // The stored mask is used only when it is known and
                                            // the count was not adjusted. For example, eac3-joc at
                                            // 16 channels gets a mask rebuilt for 12 channels.
                                            if (channelMask == -1 || channelCount != adjustedCount) {
                                                channelMask = AudioUtil.channelMaskForCount(adjustedCount);
                                            }
                                            // A zero mask means no layout was found for the count.
                                            // canBeSpatialized then stays false and the format is
                                            // rejected.
                                            if (channelMask != 0) {
                                                AudioFormat.Builder format = (new AudioFormat.Builder()).setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(channelMask);
                                                // The sample rate is set only when it is known; -1
                                                // leaves the builder's default.
                                                if (audioFormat.sampleRate != -1) {
                                                    format.setSampleRate(audioFormat.sampleRate);
                                                }
                                                spatializer = (Spatializer) spatializer2.spatializer;

                                                canBeSpatialized = spatializer.canBeSpatialized(attr.getPlatformAttributes(), format.build());
                                            }
                                        }
                                    }

                                    if (canBeSpatialized) return true;
                                }
                            }
                        }
                    }

                    // Multichannel formats that reach this point without a positive answer from
                    // the spatializer are dropped.
                    return false;
                }
            }

            return true;
        } else {
            return true;
        }
    }

    /**
     * Runs the continuation on the given executor and completes through the completer. The same
     * AtomicBoolean goes both to the listener on the completer's cancellation future and to the
     * task posted to the executor. The listener is added only when such a future exists, and it
     * runs on the direct executor. Success is returned right away, before the posted task has run.
     */
    @Override
    public final Object attachCompleter(FutureCompleter completer) {
        Executor executor = (Executor) this.first;
        Block continuation = (Block) this.second;
        AtomicBoolean called = new AtomicBoolean(false);
        FlagRunnable job = new FlagRunnable(called, (byte) 1);

        CancellationFuture parentJob = completer.cancellationFuture;
        if (parentJob != null) {
            parentJob.addListener(job, DirectExecutor.INSTANCE);
        }

        executor.execute(new ResolveRunnable(called, completer, continuation, (byte) 1));

        return Success.INSTANCE;
    }

    /**
     * Scores a decoder for a video format. The score is 1 only when the decoder's MIME type equals
     * the format's own or alternative type and the decoder supports the format with seamless
     * adaptation; otherwise it is 0. For example, a matching type without seamless adaptation
     * scores 0.
     */
    @Override
    public final int getPriority(Object candidate) {
        Context context = (Context) this.first;
        TrackFormat videoFormat = (TrackFormat) this.second;
        CodecEntry codec = (CodecEntry) candidate;
        String mimeType = codec.mimeType;
        if (mimeType.equals(videoFormat.sampleMimeType) || mimeType.equals(CodecLookup.alternativeMimeType(videoFormat))) {
            if (codec.isFormatSupported(context, videoFormat, false) && codec.isSeamlessAdaptationSupported(videoFormat)) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Combines the event flags with the source's own flags into one batch and hands it, with the
     * player handle, to the listener passed as key.
     */
    @Override
    public final void dispatch(Object key, EventFlags flags) {
        PlayerEventSource source = (PlayerEventSource) this.first;
        PlayerHandle player = (PlayerHandle) this.second;
        MetricsListener listener = (MetricsListener) ((AnalyticsCallback) key);
        EventBatch batch = new EventBatch(flags, source.flags);
        listener.onEvents(player, batch);
    }

    /**
     * The Job argument is not used; only the stored intent is passed to the service.
     */
    @Override
    public final void onComplete(Job task) {
        FirebaseMessagingService service = ((FirebaseMessagingService) this.first);
        Intent intent = (Intent) this.second;
        service.a(intent);
    }

    /**
     * Stores the newly selected format as pending on the listener, tagged with its selection
     * reason and the session id found for the event's timeline and period. Events without a period
     * id change nothing. Track types 0 and 2 fill the video slot, 1 fills audio, 3 fills text, and
     * other types are dropped.
     */
    @Override
    public final void applyResult(Object result) {
        PlaybackEventTime eventTime = (PlaybackEventTime) this.first;
        MediaLoadInfo loadInfo = (MediaLoadInfo) this.second;
        MetricsListener listener = (MetricsListener) ((AnalyticsCallback) result);
        if (eventTime.periodId == null) {

        } else {
            TrackFormat trackFormat = loadInfo.trackFormat;
            int selectionReason = loadInfo.selectionReason;
            SessionTracker sessionTracker = listener.sessionTracker;
            MediaTimeline timeline = eventTime.timeline;
            PeriodId periodId = eventTime.periodId;
            String sessionId = sessionTracker.getSessionId(timeline, periodId);
            PendingFormat pendingFormat = new PendingFormat(trackFormat, selectionReason, sessionId);
            int trackType = loadInfo.trackType;
            switch (trackType) {
                case 2:
                case 0:
                    listener.pendingVideoFormat = pendingFormat;
                    break;
                case 1:
                    listener.pendingAudioFormat = pendingFormat;
                    break;
                case 3:
                    listener.pendingTextFormat = pendingFormat;
                    break;
                default:
            }
        }
    }

    /**
     * The default kind builds a library version from the stored id and the value the extractor
     * reads from the Context in the result. Kind 0 runs the component factory inside a named trace
     * section. The finally block ends the section even when the factory throws, so begin and end
     * stay paired on the thread.
     */
    @Override
    public final Object create(ResultValue resultValue) {
        switch (kind) {
            default:
                String id = (String) this.first;
                VersionExtractor extractor = (VersionExtractor) this.second;
                Context context = (Context) resultValue.get(Context.class);
                String version = extractor.extract(context);
                return new LibraryVersion(id, version);
            case 0:
                String sectionName = (String) this.first;
                ComponentDef component = (ComponentDef) this.second;
                try {
                    Trace.beginSection(sectionName);
                    return component.factory.create(resultValue);
                } finally {
                    Trace.endSection();
                }
        }
    }

    /**
     * Single entry point for several result consumers chosen by kind; the argument's type depends
     * on the branch. Checked exceptions, such as those from JSONObject.put, are rethrown unchanged
     * through sneakyThrow because accept cannot declare them.
     */
    @Override
    public final void accept(Object value) {
        try {
            switch (kind) {
                // Kind 18 forwards the bundle to the controller for the stored extension. The
                // default kind passes the stored host and key, together with the result, to the
                // push controller.
                case 18:
                    WebExtensionController controller = (WebExtensionController) this.first;
                    WebExtension extension = (WebExtension) this.second;
                    GeckoBundle bundle = (GeckoBundle) value;
                    WebExtensionController.s(controller, extension, bundle);
                    break;
                default:
                    String siteHost = (String) this.first;
                    byte[] publicKey = (byte[]) this.second;
                    Void result = (Void) value;
                    WebPushController.b(siteHost, publicKey, result);
                    break;
                // Kind 14 builds a sites list and sends it to the first handler as {type: sites,
                // items}. Permissions are grouped by origin, and each site object gets its origin,
                // host, distinct permission families and an optional icon. A null list yields an
                // empty items array.
                case 14:
                    ActionHandler sitesCallback = (ActionHandler) this.first;
                    ActionHandler iconLoader = (ActionHandler) this.second;
                    List<GeckoSession.PermissionDelegate.ContentPermission> perms = (List) value;

                    LinkedHashMap sitesByOrigin = new LinkedHashMap();

                    JSONObject obj;

                    for (GeckoSession.PermissionDelegate.ContentPermission p : perms == null
                            ? (List<GeckoSession.PermissionDelegate.ContentPermission>) EmptyItems.INSTANCE : perms) {
                        String family = SitePermissions.permFamily(p);
                        // Permissions without a family are left out of the list.
                        if (family == null) continue;

                        String origin = SitePermissions.originOf(p.uri);

                        obj = (JSONObject) sitesByOrigin.get(origin);
                        // The first time an origin is seen, its object is created and the second
                        // handler is asked for a host icon, which is embedded as a base64 PNG data
                        // URL when one comes back. Later permissions of the same origin reuse that
                        // object.
                        if (obj == null) {
                            String host = SitePermissions.hostOf(p.uri);
                            obj = new JSONObject().put("origin", origin)
                                    .put("host", host)
                                    .put("perms", new JSONArray());


                            Bitmap bmp = (Bitmap) iconLoader.invoke(host);
                            if (bmp != null) {
                                ByteArrayOutputStream os = new ByteArrayOutputStream();

                                bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
                                obj.put("icon", "data:image/png;base64," + android.util.Base64.encodeToString(os.toByteArray(), android.util.Base64.NO_WRAP));
                            }
                            sitesByOrigin.put(origin, obj);
                        }

                        JSONArray arr = obj.getJSONArray("perms");
                        // This linear scan keeps families unique per site: two grants of the same
                        // family for one origin add that family once.
                        boolean listed = false;
                        for (int i = 0; i < arr.length(); i++) {
                            if (TaskUtils.equal(arr.optString(i), family)) {
                                listed = true;
                                break;
                            }
                        }

                        if (listed) {
                            continue;
                        }

                        arr.put(family);
                    }

                    JSONArray entries = new JSONArray();

                    // order the sites before listing them
                    Collection values = sitesByOrigin.values();
                    EntryComparator comparator = new EntryComparator((byte) 1);
                    Iterable objs;
                    // Zero or one site needs no sorting and is copied as is. Larger groups are
                    // sorted by the comparator, which replaces the map's insertion order.
                    if (values.size() <= 1) {
                        objs = Lists.toList(values);
                    } else {
                        Object[] sorted = values.toArray(new Object[0]);
                        if (sorted.length > 1) {
                            Arrays.sort(sorted, comparator);
                        }
                        objs = Arrays.asList(sorted);
                    }

                    for (JSONObject entry : (Iterable<JSONObject>) objs) {
                        entries.put(entry);
                    }

                    obj = new JSONObject()
                            .put("type", "sites")
                            .put("items", entries);

                    sitesCallback.invoke(obj);
                    break;
                // Kind 11 reports the format change to the listener, with the dispatcher's window
                // index and period id.
                case 11:
                    EventDispatcher dispatcher = (EventDispatcher) this.first;
                    MediaLoadInfo loadInfo = (MediaLoadInfo) this.second;
                    SourceEventListener listener = (SourceEventListener) value;
                    listener.onFormatChanged(dispatcher.windowIndex, dispatcher.periodId, loadInfo);
                    break;
                // Kind 8 looks for the installed extension with the fixed id. A null list counts
                // as not installed.
                case 8:
                    MainActivity activity = (MainActivity) this.first;
                    WebExtensionController ctrl = (WebExtensionController) this.second;

                    List<WebExtension> installedExtensions = (List) value;
                    WebExtension ubo = null;
                    if (installedExtensions != null) {
                        Iterator iterator = installedExtensions.iterator();

                        while (true) {
                            if (!iterator.hasNext()) {
                                ubo = null;
                                break;
                            }

                            Object element = iterator.next();
                            WebExtension candidate = (WebExtension) element;
                            if (TaskUtils.equal(candidate.id, "uBlock0@developer.example")) {
                                ubo = (WebExtension) element;
                                break;
                            }
                        }
                    }

                    // When the extension is found, it is attached and an update is requested at
                    // most once a day. The stored time defaults to 0, so the first check always
                    // runs. The time is saved before the update starts, so a failed update waits
                    // until the next day.
                    if (ubo != null) {
                        activity.attachExtension(ubo);
                        SharedPreferences prefs = activity.getSharedPreferences("amanat", Context.MODE_PRIVATE);
                        long now = System.currentTimeMillis();
                        long last = prefs.getLong("ubo_checked", 0L);
                        if (now - last > 86400000L) {
                            prefs.edit().putLong("ubo_checked", now).apply();
                            ctrl.update(ubo).accept(new ResultHandler(activity, (byte) 15), new ErrorHandler((byte) 12));
                        }
                    } else {
                        // When the extension is missing, the install offer is made only once: the
                        // flag is saved first and is never cleared here.
                        SharedPreferences prefs = activity.getSharedPreferences("amanat", Context.MODE_PRIVATE);
                        if (!prefs.getBoolean("ubo_offered", false)) {
                            prefs.edit().putBoolean("ubo_offered", true).apply();
                            activity.installUBlock();
                        }
                    }
                    break;
                // Kind 6 fails the stored result with the page. The return leaves the method
                // without reaching the shared break.
                case 6:
                    GeckoResult promise = (GeckoResult) this.first;
                    GeckoPage page = (GeckoPage) this.second;
                    promise.completeExceptionally(page);
                    return;
                // Kind 5 logs GPU process launch failures, then fails the stored result with the
                // error.
                case 5:
                    GeckoProcessType type = (GeckoProcessType) this.first;
                    GeckoResult launchResult = (GeckoResult) this.second;
                    Throwable err = (Throwable) value;
                    if (type == GeckoProcessType.GPU) {
                        GeckoAppShell.logGpuProcessLaunchFailure(err.getMessage());
                    }

                    launchResult.completeExceptionally(err);
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The default kind hands the session and the stored URI to the controller helper. Kind 13
     * hands the saver, the stored result and the bundle to the PDF saver helper. Each returns
     * whatever its helper returns.
     */
    @Override
    public final Object onValue(Object obj) {
        switch (kind) {
            default:
                WebExtensionController controller = (WebExtensionController) this.second;
                String sessionUri = (String) this.first;
                GeckoSession session = (GeckoSession) obj;
                return WebExtensionController.i(controller, sessionUri, session);
            case 13:
                SessionPdfFileSaver saver = (SessionPdfFileSaver) this.first;
                GeckoResult result = (GeckoResult) this.second;
                GeckoBundle bundle = (GeckoBundle) obj;
                return SessionPdfFileSaver.a(saver, result, bundle);
        }
    }

    /**
     * Executes the stored request with the worker's options and 0 as the last argument, then
     * stores the outcome in pendingResult.
     */
    @Override
    public final void run() {
        RequestWorker worker = (RequestWorker) this.first;
        Request request = (Request) this.second;
        worker.pendingResult.set(worker.execute(request, worker.options, 0));
    }

    /**
     * Removes the cache key from the request's in-flight map while holding the request's lock. The
     * job is returned unchanged, so this step can sit in a completion chain as a pass-through.
     */
    @Override
    public final Object removeEntry(Job job) {
        Request request = (Request) this.second;
        String cacheKey = (String) this.first;
        synchronized (request) {
            request.inFlight.remove(cacheKey);
        }

        return job;
    }

    // lets checked exceptions through methods that cannot declare them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure leaves the cast to T unchecked at run time, so the original throwable is thrown
        // as is. The RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
