/*
 * Adapts many callback interfaces from the surrounding program onto one object that holds a small
 * numeric tag and a single target. Each interface method reads the tag to pick a branch and then
 * casts the target, and often the incoming argument too, to the types that branch expects. A wrong
 * tag and target pairing therefore fails at the cast with a ClassCastException. Besides
 * dispatching, the class does two larger jobs itself: a gzip JSON upload over HttpURLConnection,
 * and a token fetch that is retried after a specific installation-ID error.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import dev.syrovo.QrScanActivity;
import dev.syrovo.TripService;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.mozilla.gecko.process.GeckoProcessManager;
import org.mozilla.geckoview.AIFeaturesController;
import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoSession;

/**
 * Both fields are final and set only by the constructors, so an instance always stays on one
 * branch in every dispatch method.
 */
public final class TaggedCallback implements ListenerEvent, ValueForwarder, GeckoResult.OnValueListener, GeckoResult.OnExceptionListener, TimedBufferConsumer, SourceFactory, PermissionCallback, DatabaseTransaction, GeckoResult.Consumer, TrackEntryFactory, RequestSender, TaskContinuation {
    public final byte tag;
    public final Object target;

    /**
     * Always sets tag 5, the branch of sendTo that copies the target's dataType into the
     * collector's loadErrorType. Of the arguments, only target is kept.
     */
    public TaggedCallback(PlaybackEventTime owner, LoadEventDetails sequence, MediaLoadDetails target, IOException error, boolean flag) {
        this.tag = (byte) 5;
        this.target = target;
    }


    @Override
    public final void sendTo(Object subject) {
        // The tag picks what the target and subject are cast to. For example, tag 4 with a
        // DecoderStats target showing 2 dropped and 30 rendered buffers adds 2 to droppedFrames
        // and 30 to playedFrames on the MetricsCollector subject.

        switch (tag) {
            case 3:
                PlayerError state = (PlayerError) target;
                ((MetricsCollector) subject).pendingError = state;
                break;

            case 4:
                DecoderStats delta = (DecoderStats) target;
                MetricsCollector wrapper = (MetricsCollector) subject;

                // The counts accumulate rather than replace, so each callback adds one batch of
                // stats to the running totals.
                wrapper.droppedFrames += delta.droppedBuffers;
                wrapper.playedFrames += delta.renderedBuffers;
                break;

            case 5:
                MediaLoadDetails source = (MediaLoadDetails) target;
                MetricsCollector wrapper_ = (MetricsCollector) subject;

                wrapper_.loadErrorType = source.dataType;
                break;

            case 8:
                MediaDetails config = (MediaDetails) target;
                PlayerEventListener listener = (PlayerEventListener) subject;

                listener.onMediaMetadataChanged(config);
                break;

            case 9:
                CueBatch cues = (CueBatch) target;
                PlayerEventListener listener_ = (PlayerEventListener) subject;

                listener_.onCues(cues);
                break;

            case 10:
                PlayerComponentListener listener__ = (PlayerComponentListener) target;
                PlayerEventListener listener___ = (PlayerEventListener) subject;

                MediaDetails mediaMetadata = listener__.player.mediaMetadata;
                listener___.onMediaMetadataChanged(mediaMetadata);
                break;

            // Every tag not listed here, including ones meant for other methods, lands in this
            // branch and casts the target to StreamMetadata.
            default:
                StreamMetadata metadata = (StreamMetadata) target;
                PlayerEventListener listener____ = (PlayerEventListener) subject;

                listener____.onMetadata(metadata);
                break;
        }
    }

    @Override
    public void accept(Object value) {
        try {
            // Tag 23 ignores the value, tag 24 treats the value as a Throwable, and any other tag
            // appends the value to an ArrayChannel target.
            switch (tag) {
                case 23:
                    ((CompletionSignal) target).signal();
                    return;
                case 24:
                    JsonResultCallback callback = (JsonResultCallback) target;
                    Throwable error = (Throwable) value;
                    JSONObject result = new JSONObject().put("type", "sites").put("items", new JSONArray());
                    // A null throwable, or one with no message, falls back to the fixed text, so
                    // the callback always receives a non-null error string alongside an empty
                    // items array.
                    String message = error == null ? null : error.getMessage();
                    if (message == null) {
                        message = "нет ответа GeckoView";
                    }
                    JSONObject response = result.put("error", message);
                    callback.onResult(response);
                    return;
                default:
                    ((ArrayChannel) target).append((ChannelItem) value);
                    return;
            }
        } catch (JSONException e) {
            // JSONException is checked, but the value-accepting signature cannot declare it, so it
            // is rethrown unchecked.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final Object resetLogState() {
        EventStore provider = (EventStore) ((StoreRef) this.target).value;

        SQLiteDatabase database = provider.getDatabase();
        // Both statements run in one transaction, so the dropped-event rows are cleared and the
        // upload timestamp is moved together, or neither change is committed.
        database.beginTransaction();
        try {
            database.compileStatement("DELETE FROM log_event_dropped").execute();
            // The current clock reading is concatenated into the SQL as a number, so the update
            // always stamps the time at which this method ran.
            database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + provider.clock.now()).execute();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return null;
    }

    @Override
    public void forward(Object value) {
        byte tag = this.tag;
        DateParser buffer = (DateParser) this.target;
        // Both branches pass the value to the same handler. The tag makes no difference to the
        // result.
        switch (tag) {
            case 26:
                buffer.handle(value);
                return;
            default:
                int count = TripService.activeCount;
                buffer.handle(value);
                return;
        }
    }

    @Override
    public void onTimedEvent(long timeUs, ParsableBuffer data) {
        byte tagValue = this.tag;
        CaptionReader holder = (CaptionReader) this.target;
        byte tag = tagValue;
        switch (tag) {
            // Tag 22 hands the payload to consume, and any other tag hands it to consumeUserData.
            // Both write to the holder's shared outputs at the same timestamp.
            case 22:
                CaptionUtil.consume(timeUs, data, holder.outputs);
                return;
            default:
                CaptionUtil.consumeUserData(timeUs, data, holder.outputs);
                return;
        }
    }

    @Override
    public UriDataSource resolveSource() {
        // Resolves through two hops: the ViewHolder2 target's own target must itself be a
        // SourceFactory.
        return ((SourceFactory) ((ViewHolder2) this.target).target).resolveSource();
    }

    @Override
    public void onCameraPermission(Object granted) {
        QrScanActivity activity = (QrScanActivity) this.target;

        boolean permission = ((Boolean) granted).booleanValue();
        // When permission is denied, the user sees a long toast and the activity closes, so the
        // scanner is never started.
        if (!permission) {
            int flags = QrScanActivity.NO_FLAGS;

            Toast.makeText(
                    activity,
                    "Нет доступа к камере",
                    Toast.LENGTH_LONG
            ).show();
            activity.finish();
            return;
        }

        DecoratedBarcodeView scannerView = activity.scannerView;
        if (scannerView == null) {
            // Execution never continues past this branch, whether or not the helper itself throws.
            TaskUtils.throwUninitialized("scanner");
            throw null;
        }

        scannerView.h.e();
    }

    @Override
    public ReadOnlyList buildEntries(int flags, TrackSet set, int[] ids) {
        SelectionParams event = (SelectionParams) this.target;

        // Builds one TrackEntry per track in the set, all sharing the same flags, set and
        // SelectionParams.
        ArrayChannel array = ChannelFactory.create();
        int length = set.length;
        int counter = 0;
        // The counter is incremented before use, so counter - 1 runs from 0 to length - 1. For a
        // set of length 3, the entries get indices 0, 1 and 2 with ids[0], ids[1] and ids[2]. The
        // ids array must be at least as long as the set, or indexing throws.
        while (counter < length) {
            counter++;
            TrackEntry entry = new TrackEntry(flags, set, counter - 1, event, ids[counter - 1]);

            array.append(entry);
        }

        return array.build();
    }

    public final UploadResponse doUpload(UploadRequest request) throws IOException {
        UploadBackend backend = (UploadBackend) this.target;

        URL url = request.url;
        String logTag = "TRuntime.CctTransportBackend";
        int infoLevel = 4;

        if (Log.isLoggable(logTag, infoLevel)) {
            Log.i(logTag, String.format("Making request to: %s", url));
        }

        // The connection waits at most 30 s to connect and 130 s per read.
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        int connectTimeout = 30000;

        connection.setConnectTimeout(connectTimeout);
        int readTimeout = 130000;
        connection.setReadTimeout(readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed automatically. A 301, 302 or 307 is returned to the caller
        // with the Location URL so it can decide whether to retry.
        connection.setInstanceFollowRedirects(false);

        connection.setRequestMethod("POST");
        connection.setRequestProperty(
                "User-Agent",
                String.format("datatransport/%s android/", "5.0.0")
        );
        String contentEncoding = "Content-Encoding";

        connection.setRequestProperty(contentEncoding, "gzip");
        String contentType = "Content-Type";

        connection.setRequestProperty(contentType, "application/json");
        String acceptEncoding = "Accept-Encoding";

        connection.setRequestProperty(acceptEncoding, "gzip");

        // The optional cookie value is sent as NID=<value>, and the optional key is sent as its
        // own header. Either header is simply omitted when its value is null.
        String cookie = request.cookie;
        if (cookie != null) {
            String cookiePrefix = "NID=";
            connection.setRequestProperty(
                    "Cookie",
                    cookiePrefix.concat(cookie)
            );
        }

        String apiKey = request.apiKey;
        if (apiKey != null) {
            String apiKeyHeader = "X-Goog-Api-Key";

            connection.setRequestProperty(apiKeyHeader, apiKey);
        }

        // Connection failures answer 500, encoding and write failures answer 400.
        try (OutputStream outputStream = connection.getOutputStream();
             GZIPOutputStream gzip = new GZIPOutputStream(outputStream)) {
            EncoderHolder encoderHolder = backend.encoderHolder;
            BatchedRequest body = request.body;

            // The writer chain goes JSON encoder, then buffered writer, then gzip, then the
            // connection. Closing the try block finishes the gzip trailer before the response code
            // is requested.
            OutputStreamWriter writer = new OutputStreamWriter(gzip);
            BufferedWriter bufferedWriter = new BufferedWriter(writer);
            JsonEncoderConfig config = encoderHolder.config;

            JsonEncodingContext writer_ = new JsonEncodingContext(
                    bufferedWriter,
                    config.objectEncoders,
                    config.valueEncoders,
                    config.fallbackEncoder,
                    config.ignoreNullValues
            );
            writer_.encode(body);

            writer_.finish();
            writer_.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            ParcelWriter.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new UploadResponse(500, null, 0L, null);
        } catch (EncodingFailure | IOException e) {
            ParcelWriter.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new UploadResponse(400, null, 0L, null);
        }

        // Asking for the response code sends the completed request. Any network failure from here
        // on is not caught, so it propagates as IOException.
        int responseCode = connection.getResponseCode();

        if (Log.isLoggable(logTag, infoLevel)) {
            Log.i(logTag, String.format("Status Code: %d", responseCode));
        }

        String header = connection.getHeaderField(contentType);
        ParcelWriter.logDebug("CctTransportBackend", "Content-Type: %s", header);

        header = connection.getHeaderField(contentEncoding);
        ParcelWriter.logDebug("CctTransportBackend", "Content-Encoding: %s", header);

        if ((responseCode != 302 && responseCode != 301) &&
                responseCode != 307) {

            // Any other non-200 status comes back with no redirect URL, zero wait and no cookie.
            if (responseCode != 200) {
                return new UploadResponse(responseCode, null, 0L, null);
            }

            // The body is gunzipped only when the response header says gzip. Otherwise the raw
            // stream is parsed.
            try (InputStream inputStream = connection.getInputStream();
                 InputStream stream = "gzip".equals(connection.getHeaderField(contentEncoding))
                         ? new GZIPInputStream(inputStream)
                         : inputStream) {
                InputStreamReader streamReader = new InputStreamReader(stream);
                LogResponse parsed = LogResponse.parse(new BufferedReader(streamReader));

                long waitMillis = parsed.waitMillis;

                String setCookie = connection.getHeaderField("Set-Cookie");

                String nid = null;

                // Set-Cookie is split on ';' and each part on the first '=' only, and the first
                // NID wins. For example, "NID=abc=1; path=/" yields "abc=1".
                if (setCookie != null) {
                    String separator = ";";
                    String[] parts = setCookie.split(separator);
                    for (String part : parts) {
                        separator = "=";
                        String[] pair = part.trim().split(separator, 2);

                        if (pair.length == 2) {
                            String name = pair[0];

                            if (name.equals("NID")) {
                                nid = pair[1];
                                break;
                            }
                        }
                    }
                }

                // A 200 response carries the server's wait time from the parsed body and the NID
                // value if one was found.
                return new UploadResponse(responseCode, null, waitMillis, nid);
            }
        } else {
            String location = connection.getHeaderField("Location");
            return new UploadResponse(responseCode, new URL(location), 0L, null);
        }
    }


    @Override
    public final Object retryOnFidConflict(Job task) {
        ResultValue resultValue = (ResultValue) this.target;

        // The token fetch is retried only when the task failed with a message containing the
        // marker. Every other outcome, success included, returns the original task unchanged.
        if (!task.isSuccessful()) {

            Throwable throwable = task.getException();
            if (throwable != null) {
                if (!TextUtils.isEmpty(throwable.getMessage())) {
                    if (throwable.getMessage().contains("FID_ALREADY_USED:")) {
                        Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");

                        ((InstallationsStore) ((InstallationsApi) resultValue.installations)).persistedStore.getFile().delete();
                        return resultValue.fetchToken();
                    }

                }

            }

        }
        return task;
    }

    @Override
    public GeckoResult onException(Throwable error) throws AIFeaturesController.AIFeaturesException {
        // Passes the stored mapper and the error straight to GeckoResult.d.
        return GeckoResult.d((GeckoResult.OnExceptionMapper) this.target, error);
    }

    @Override
    public GeckoResult onValue(Object value) throws Exception {

        // Tag 13 ignores the value and always yields a failed result carrying the stored error.
        // Tag 14 maps the value with the stored mapper. Any other tag treats the value as an
        // InputStream for the print delegate.
        switch (tag) {
            case 13:
                Throwable error = (Throwable) target;
                Void ignored = (Void) value;

                GeckoProcessManager manager = GeckoProcessManager.f;
                return GeckoResult.fromException(error);
            case 14:
                return GeckoResult.b((GeckoResult.OnValueMapper) target, value);
            default:
                return GeckoSession.f((GeckoSession.PrintDelegate) target, (InputStream) value);
        }

    }

    /**
     * Stores the given tag unchanged. The owner argument is not kept.
     */
    public TaggedCallback(PlaybackEventTime owner, Object target, byte tag) {
        this.tag = tag;
        this.target = target;
    }

    public TaggedCallback(Object target, byte tag) {
        this.tag = tag;
        this.target = target;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original checked exception propagate as is. The declared
        // return type lets callers write throw sneakyThrow(e), which marks the end of control
        // flow.
        throw (T) thrown;
    }
}
