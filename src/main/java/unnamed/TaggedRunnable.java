/*
 * Runs one of many unrelated deferred actions, picked by a kind code and applied to a single
 * payload object, so that one Runnable class can be posted to handlers and executors for many
 * jobs. The constructor stores both values once, and run casts the payload to the type its kind
 * expects before acting, from releasing frame buffers and surfaces to refreshing network-type
 * statistics, saving queues and sending voice-message results. Every case ends in a return, so
 * only one action runs per call, and any throwable leaves run unchecked.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

import dev.syrovo.Native;
import dev.syrovo.QrScanActivity;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.mozilla.gecko.util.XPCOMEventTarget;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

public final class TaggedRunnable implements Runnable {
    /**
     * Selects the branch in run; values 0 to 20 have their own case and any other value treats the
     * payload as a String.
     */
    public final byte kind;
    /**
     * The object the chosen action works on; its runtime type must match what the kind's case
     * casts to, or run fails with a ClassCastException.
     */
    public final Object payload;

    public TaggedRunnable(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Checked exceptions from the cases, such as JSONException from JSONObject.put in kind 18,
        // are caught here and rethrown unchecked because run cannot declare them.
        try {
            switch (this.kind) {
                case 0:
                    ((VideoFrame.I420Buffer) this.payload).release();
                    return;
                case 1:
                    Callback2 callback2 = (Callback2) this.payload;
                    if (callback2 != null) {
                        callback2.invoke(null);
                        return;
                    }
                    return;
                case 2:
                    // The controller is held weakly, so once it has been collected this task does
                    // nothing.
                    BandwidthMeterRef bandwidthMeterRef = (BandwidthMeterRef) this.payload;
                    BandwidthMeter controller = (BandwidthMeter) bandwidthMeterRef.ref.get();
                    if (controller != null) {
                        int type = bandwidthMeterRef.supplier.getNetworkType();
                        NetworkState state = controller.state;
                        synchronized (state) {
                            int previousType = state.lastType;
                            // An update happens only when no type was known yet or an update is
                            // forced, and then only if the type changed or the country is still
                            // unknown; e.g. previous 0 and new 3 passes, while previous 3 and new
                            // 3 without forcing is skipped.
                            if ((previousType == 0 || state.forced) && (previousType != type || state.country == null)) {
                                state.lastType = type;
                                // For types 0, 1 and 8 only lastType is stored; the country
                                // lookup, statistics recording and counter resets are skipped.
                                if (type != 1 && type != 0 && type != 8) {
                                    if (state.country == null) {
                                        Context context = state.context;
                                        String deviceName = DeviceInfo.deviceName;
                                        String country;
                                        TelephonyManager telephonyManager;
                                        String networkCountryIso;
                                        // Prefer the network's country, fall back to the locale's
                                        if (context != null
                                                && (telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                                                != null
                                                && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                            country = StringCase.toUpper(networkCountryIso);
                                        } else {
                                            country = StringCase.toUpper(Locale.getDefault().getCountry());
                                        }
                                        state.country = country;
                                    }
                                    state.currentType = state.mapType(type);
                                    // getClass serves only as a null check, so a missing timer
                                    // fails before any statistics change.
                                    state.timer.getClass();
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    // The first sample records an interval of 0; later ones pass
                                    // the milliseconds since the previous update, e.g. lastElapsed
                                    // 1000 and now 4000 gives 3000, together with the bytes
                                    // counted in that interval.
                                    state.record(state.sampleCount > 0 ? (int) (elapsedRealtime - state.lastElapsed) : 0, state.bytesIn, state.currentType);
                                    state.lastElapsed = elapsedRealtime;
                                    // Byte and pending counters and the accumulator restart from
                                    // zero so the next interval counts only traffic after this
                                    // type change.
                                    state.bytesIn = 0L;
                                    state.pendingCount = 0L;
                                    state.bytesOut = 0L;
                                    Accumulator accumulator = state.accumulator;
                                    accumulator.items.clear();
                                    accumulator.lastIndex = -1;
                                    accumulator.count = 0;
                                    accumulator.offset = 0;
                                }
                            }
                        }
                        return;
                    }
                    return;
                case 3:
                    ((Task) this.payload).run();
                    return;
                case 4:
                    ((Counter) this.payload).count--;
                    return;
                case 5:
                    LifecycleObserver lifecycleObserver = (LifecycleObserver) this.payload;
                    LifecycleRegistry lifecycle = lifecycleObserver.lifecycle;
                    // Pause is dispatched first when nothing is resumed; stop follows only when
                    // nothing is started and the paused flag is set, so this path never sends
                    // ON_STOP without a pause having been recorded.
                    if (lifecycleObserver.resumedCount == 0) {
                        lifecycleObserver.paused = true;
                        lifecycle.dispatch(LifecycleEvent.ON_PAUSE);
                    }
                    if (lifecycleObserver.startedCount == 0 && lifecycleObserver.paused) {
                        lifecycle.dispatch(LifecycleEvent.ON_STOP);
                        lifecycleObserver.stopped = true;
                        return;
                    }
                    return;
                case 6:
                    ((QrScanActivity) this.payload).finish();
                    return;
                case 7:
                    ScreenCapturerAndroid.a((ScreenCapturerAndroid) this.payload);
                    return;
                case 8:
                    BrowserSearch browserSearch = (BrowserSearch) this.payload;
                    browserSearch.historyChanged = false;
                    browserSearch.saveHistory();
                    return;
                case 9:
                    Worker2 worker = ((WorkerHolder) this.payload).worker;
                    // Must run on the launcher thread; the started flag makes repeated posts start
                    // the worker only once.
                    XPCOMEventTarget.assertOnLauncherThread();
                    if (!worker.started) {
                        worker.started = true;
                        worker.start();
                    }
                    return;
                case 10:
                    TopicQueue topicQueue = (TopicQueue) this.payload;
                    ArrayDeque queue = (ArrayDeque) topicQueue.queue;
                    // ArrayDeque has no locking of its own, so the snapshot is built while holding
                    // the deque's monitor; code that changes the queue must lock the same object
                    // for the saved text to be consistent.
                    synchronized (queue) {
                        SharedPreferences.Editor edit = topicQueue.prefs.edit();
                        StringBuilder builder = new StringBuilder();
                        Iterator iterator = queue.iterator();
                        while (iterator.hasNext()) {
                            // Every entry gets a trailing comma, so a queue holding a and b is
                            // stored as a,b, with the last comma kept.
                            builder.append((String) iterator.next());
                            builder.append(",");
                        }
                        // apply writes the preference asynchronously, so run returns before the
                        // value reaches disk.
                        edit.putString("topic_operation_queue", builder.toString()).apply();
                    }
                    return;
                case 11:
                    View view = (View) this.payload;
                    ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
                    return;
                case 12:
                    SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) this.payload;
                    int ignored = SphericalGLSurfaceView.s;
                    Surface surface = sphericalGLSurfaceView.surface;
                    // Listeners stop sending video to the surface before it is released, so no
                    // player keeps writing to a released Surface.
                    if (surface != null) {
                        for (SurfaceListener listener : (CopyOnWriteArrayList<SurfaceListener>) sphericalGLSurfaceView.videoSurfaceListeners) {
                            listener.player.setVideoOutput(null);
                        }
                    }
                    SurfaceTexture surfaceTexture = sphericalGLSurfaceView.surfaceTexture;
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    // Clearing both fields means a later run of this kind finds nothing to detach
                    // or release.
                    sphericalGLSurfaceView.surfaceTexture = null;
                    sphericalGLSurfaceView.surface = null;
                    return;
                case 13:
                    ((CountDownLatch) this.payload).countDown();
                    return;
                case 14:
                    View view2 = ((ViewHolder3) this.payload).view;
                    ViewParent parent = view2.getParent();
                    // Only a ViewGroup parent can remove a child; a detached view or another
                    // parent type leaves the view where it is.
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(view2);
                        return;
                    }
                    return;
                case 15:
                    VideoFileRenderer.b((VideoFileRenderer) this.payload);
                    return;
                case 16:
                    FrameCallbackHolder frameCallbackHolder = (FrameCallbackHolder) this.payload;
                    // The holder itself is the vsync callback, so running this task schedules its
                    // frame callback on the choreographer.
                    frameCallbackHolder.choreographer.postVsyncCallback(frameCallbackHolder);
                    return;
                case 17:
                    ActionInvoker actionInvoker = (ActionInvoker) this.payload;
                    // The event is logged only when a logger has been set; otherwise it is
                    // dropped.
                    if (Logger3.logger != null) {
                        Logger3.log(actionInvoker, "stopped", "");
                        return;
                    }
                    return;
                case 18:
                    JSONObject request = (JSONObject) this.payload;
                    boolean send = request.optBoolean("send");
                    String id = request.optString("id");
                    // These getClass calls only assert non-null; optString returns an empty string
                    // rather than null for absent keys.
                    id.getClass();
                    // A missing or non-numeric duration becomes 0.0.
                    double duration = request.optDouble("duration", 0.0d);
                    String wave = request.optString("wave");
                    wave.getClass();
                    File file = VoiceRecorder.file;
                    MediaRecorder activeRecorder = VoiceRecorder.recorder;
                    boolean stopped;
                    if (activeRecorder != null) {
                        Object stopResult;
                        // A failing stop is turned into a FailedResult instead of propagating, so
                        // it yields stopped false rather than an exception.
                        try {
                            activeRecorder.stop();
                            stopResult = UnitValue.INSTANCE;
                        } catch (Throwable e) {
                            stopResult = new FailedResult(e);
                        }
                        stopped = !(stopResult instanceof FailedResult);
                    } else {
                        stopped = false;
                    }
                    // Sending needs all five conditions; e.g. send true with a stop that threw, or
                    // with an empty id, leaves shouldSend false and no file is handed on.
                    boolean shouldSend = send && stopped && file != null && file.length() > 0 && id.length() > 0;
                    // The diagnostic reports the number of level samples and the peak amplitude,
                    // and is sent only while the recorder field is still set.
                    if (VoiceRecorder.recorder != null) {
                        String diagnostics = new JSONObject().put("type", "diag_add").put("text", "голосовое (телефон): замеров уровня " + VoiceRecorder.levelSamples + ", наибольшая амплитуда " + VoiceRecorder.peakAmplitude + " из 32767").toString();
                        diagnostics.getClass();
                        Native.send(diagnostics);
                    }
                    // The busy state is the negation of shouldSend, so it is set when nothing will
                    // be sent and cleared when the file is handed on.
                    VoiceRecorder.setBusy(!shouldSend);
                    if (shouldSend && file != null) {
                        // The purpose ties the file to its chat, e.g. id 42 gives chat:42, and
                        // temp true marks the file as temporary.
                        String message = new JSONObject().put("type", "file_picked").put("purpose", "chat:".concat(id)).put("path", file.getAbsolutePath()).put("media", "voice").put("duration", duration).put("wave", wave).put("temp", true).toString();
                        message.getClass();
                        Native.send(message);
                        return;
                    }
                    return;
                case 19:
                    PendingIntentTask pendingIntentTask = (PendingIntentTask) this.payload;
                    Log.w("FirebaseMessaging", "Service took too long to process intent: " + pendingIntentTask.intent.getAction() + " finishing.");
                    // After the timeout is logged, the pending completion is finished with null
                    // even though the intent was not processed.
                    pendingIntentTask.completion.complete(null);
                    return;
                case 20:
                    Dispatcher2 dispatcher = (Dispatcher2) this.payload;
                    ((EventStore) dispatcher.handler).execute(new TransportContextTask(dispatcher, (byte) 5));
                    return;
                default:
                    // Any unlisted kind treats the payload as a String and passes it to
                    // XPCOMEventTarget.h.
                    XPCOMEventTarget.h((String) this.payload);
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws the original throwable itself; this throw statement only marks
            // the path as ending.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is, checked
        // or not.
        throw (T) thrown;
    }
}
