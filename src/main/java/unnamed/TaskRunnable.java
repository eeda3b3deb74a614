/*
 * Runs one of three jobs, chosen by taskType, with its four untyped inputs cast differently in
 * each case. Type 0 shows a 24-hour time picker seeded from a Calendar. Type 1 turns the paths in
 * a share Intent into a JSON message for Native. Any other value moves a work spec's worker into
 * the foreground map and posts its notification. Every Throwable is rethrown unchecked.
 */
package unnamed;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.work.impl.foreground.SystemForegroundService;

import dev.syrovo.Native;
import dev.syrovo.ShareActivity;

import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TaskRunnable implements Block {
    public final byte taskType;
    public final Object input0;
    public final Object input1;
    public final Object input2;
    public final Object input3;

    /**
     * The meaning of input0 to input3 depends on taskType; see the casts in each case of call.
     */
    public TaskRunnable(Object input0, Object input1, Object input2, Object input3, byte taskType) {
        this.taskType = taskType;
        this.input0 = input0;
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
    }

    @Override
    public final Object call() {
        try {
            // Only 0 and 1 have their own cases, so every other byte value takes the foreground
            // path, which returns null; the other two return Success.INSTANCE.
            switch (this.taskType) {
                case 0:
                    Activity activity = (Activity) this.input0;
                    Calendar calendar = (Calendar) this.input1;
                    GeckoCallbackTask callback = (GeckoCallbackTask) this.input2;
                    BackgroundTask task = (BackgroundTask) this.input3;
                    // The picker opens at the calendar's hour of day and minute, and the final
                    // true selects the 24-hour view.
                    TimePickerDialog dialog = new TimePickerDialog(
                            activity,
                            new TimeSetListener(calendar, callback),
                            calendar.get(Calendar.HOUR_OF_DAY),
                            calendar.get(Calendar.MINUTE),
                            true
                    );
                    dialog.setOnDismissListener(new DialogDismissListener(task, (byte) 0));
                    dialog.show();
                    return Success.INSTANCE;
                case 1:
                    ShareActivity shareActivity = (ShareActivity) this.input0;
                    Context context = (Context) this.input1;
                    String target = (String) this.input2;
                    Intent intent = (Intent) this.input3;
                    try {
                        // A failure while reading the shared paths counts as no paths.
                        Object result;
                        try {
                            // A null intent throws NullPointerException here, which is caught
                            // below and treated like any other failure, giving no paths.
                            intent.getClass();
                            result = SharePaths.fromIntent(context, intent);
                        } catch (Throwable e) {
                            result = new Failure(e);
                        }
                        List paths = (List) (result instanceof Failure ? EmptyItemList.INSTANCE : result);
                        if (paths.isEmpty()) {
                            // With no paths, nothing is sent; a ContextRunnable runs on the UI
                            // thread instead.
                            shareActivity.runOnUiThread(new ContextRunnable(context, (byte) 3));
                        } else {
                            Native.INSTANCE.ensureStarted(context);
                            // The message looks like {"type":"cloud_share","paths":[...]}, with
                            // "target" added only for a non-null, non-empty target.
                            JSONObject json = new JSONObject()
                                    .put("type", "cloud_share")
                                    .put("paths", new JSONArray(paths));
                            if (target != null && target.length() != 0) {
                                json.put("target", target);
                            }
                            String payload = json.toString();
                            payload.getClass();
                            Native.send(payload);
                        }
                    } finally {
                        // The decrement is in finally, so it happens whether sending succeeds,
                        // finds no paths or throws.
                        TransferNotifications.counter.decrementAndGet();
                    }
                    return Success.INSTANCE;
                default:
                    ForegroundUpdater schedulerLeasor = (ForegroundUpdater) this.input0;
                    UUID id = (UUID) this.input1;
                    ForegroundDetails foregroundInfo = (ForegroundDetails) this.input2;
                    Context foregroundContext = (Context) this.input3;
                    String workSpecId = id.toString();
                    WorkSpecEntry workSpec = schedulerLeasor.workSpecDao.getWorkSpec(workSpecId);
                    // A missing spec, or one whose state is finished, is reported through
                    // StateErrors.raise, and no foreground move or notification is attempted.
                    if (workSpec == null || StringBuilders.isFinished(workSpec.state)) {
                        StateErrors.raise("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    } else {
                        WorkProcessor processor = schedulerLeasor.processor;
                        // The removal from enqueuedWorkers and the insertion into
                        // foregroundWorkers happen under processor.lock, so the worker is never
                        // seen in both maps.
                        synchronized (processor.lock) {
                            Logger4.getInstance().info(WorkProcessor.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                            WorkerHandle wrapper = processor.enqueuedWorkers.remove(workSpecId);
                            // If the worker is not enqueued, nothing is moved and no service is
                            // started, but the notification intent below is still sent.
                            if (wrapper != null) {
                                // A wake lock is created and acquired only while foregroundLock is
                                // null, so repeated moves reuse the one lock.
                                if (processor.foregroundLock == null) {
                                    PowerManager.WakeLock lock = WakeLocks.newWakeLock(processor.appContext, "ProcessorForegroundLck");
                                    processor.foregroundLock = lock;
                                    lock.acquire();
                                }
                                processor.foregroundWorkers.put(workSpecId, wrapper);
                                Intent startIntent = ForegroundDispatcher.createStartIntent(processor.appContext, WorkSpecIds.generationalId(wrapper.workSpec), foregroundInfo);
                                processor.appContext.startForegroundService(startIntent);
                            }
                        }
                        // The generational id comes from the spec read from the DAO, not from the
                        // worker, and supplies both the spec id and generation extras.
                        WorkGenerationId workGenerationId = WorkSpecIds.generationalId(workSpec);
                        Intent notificationIntent = new Intent(foregroundContext, SystemForegroundService.class);
                        notificationIntent.setAction("ACTION_NOTIFY");
                        notificationIntent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId);
                        notificationIntent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.serviceType);
                        notificationIntent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification);
                        notificationIntent.putExtra("KEY_WORKSPEC_ID", workGenerationId.workSpecId);
                        notificationIntent.putExtra("KEY_GENERATION", workGenerationId.generation);
                        foregroundContext.startService(notificationIntent);
                    }
                    return null;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable propagates unchanged; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
