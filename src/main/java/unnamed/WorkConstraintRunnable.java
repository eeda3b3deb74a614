/*
 * Moves one WorkerWrapper through its state value, using a mode fixed at construction. Mode 0
 * stops the work. It sets state 2 and sends a stop intent to SystemAlarmService. If the processor
 * still has the work enqueued, it also sends a schedule intent. Any other mode runs once all
 * constraints are met. It moves state from 0 to 1, starts the work in the processor and arms a
 * ten-minute timer. If the processor refuses to start the work, the wrapper cleans up instead. In
 * both modes, a state showing the step already happened leads only to a log line.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

public final class WorkConstraintRunnable implements Runnable {
    public final byte mode;
    public final WorkerWrapper worker;

    public WorkConstraintRunnable(final WorkerWrapper worker, final byte mode) {
        this.mode = mode;
        this.worker = worker;
    }

    @Override
    public final void run() {
        switch(mode) {
            case (byte)0: {
                final int startId = worker.startId;
                final TaskExecutor taskExecutor = worker.taskExecutor;
                final Context context = worker.context;
                final String tag = WorkerWrapper.TAG;
                final IntentLauncher launcher = worker.launcher;
                final WorkSpec workSpec = worker.workSpec;
                final String id = workSpec.id;
                // Any state below 2 means the work is not yet stopped. Setting 2 before anything
                // else makes a repeated run log "Already stopped" instead of sending a second
                // stop.
                if (worker.state < 2) {
                    worker.state = 2;
                    final StringBuilder stopMessage = new StringBuilder().append("Stopping work for WorkSpec ");
                    stopMessage.append(id);
                    Logger3.getInstance().debug(tag, stopMessage.toString());
                    final Intent intent = new Intent(context, SystemAlarmService.class);
                    intent.setAction("ACTION_STOP_WORK");
                    IntentFactory.attach(intent, workSpec);
                    // The intent is not sent from this thread. It is handed to the task executor
                    // together with the wrapper's start id.
                    taskExecutor.execute(new TaskRunnable3(launcher, intent, startId, (byte)3));
                    // Work that the processor still has enqueued is scheduled again after the
                    // stop. Otherwise there is nothing to reschedule.
                    if (launcher.processor.isEnqueued(workSpec.id)) {
                        final StringBuilder rescheduleMessage = new StringBuilder().append("WorkSpec ");
                        rescheduleMessage.append(id);
                        rescheduleMessage.append(" needs to be rescheduled");
                        Logger3.getInstance().debug(tag, rescheduleMessage.toString());
                        final Intent intent2 = new Intent(context, SystemAlarmService.class);
                        intent2.setAction("ACTION_SCHEDULE_WORK");
                        IntentFactory.attach(intent2, workSpec);
                        taskExecutor.execute(new TaskRunnable3(launcher, intent2, startId, (byte)3));
                    }
                    else {
                        final StringBuilder skipMessage = new StringBuilder().append("Processor does not have WorkSpec ");
                        skipMessage.append(id);
                        skipMessage.append(". No need to reschedule");
                        Logger3.getInstance().debug(tag, skipMessage.toString());
                    }
                }
                else {
                    final StringBuilder stoppedMessage = new StringBuilder().append("Already stopped work for ");
                    stoppedMessage.append(id);
                    Logger3.getInstance().debug(tag, stoppedMessage.toString());
                }
                break;
            }
            default:
                // Only state 0 may start. State becomes 1 before startWork, so a second run logs
                // "Already started" instead of starting again.
                if (worker.state == 0) {
                    worker.state = 1;
                    final StringBuilder obj = new StringBuilder();
                    obj.append("onAllConstraintsMet for ");
                    obj.append(worker.workSpec);
                    Logger3.getInstance().debug(WorkerWrapper.TAG, obj.toString());
                    if (worker.launcher.processor.startWork(worker.startToken, null)) {
                        final TimerScheduler timers = worker.launcher.timers;
                        final WorkSpec workSpec = worker.workSpec;
                        // The timer maps are changed under the scheduler lock. Any earlier timer
                        // for this WorkSpec is cancelled first. The new runnable and the worker
                        // are then stored, and the runnable is posted for 600000 ms, which is ten
                        // minutes.
                        synchronized (timers.lock) {
                            final StringBuilder timerMessage = new StringBuilder().append("Starting timer for ");
                            timerMessage.append(workSpec);
                            Logger3.getInstance().debug(TimerScheduler.TAG, timerMessage.toString());
                            timers.cancel(workSpec);
                            final TimerRunnable value = new TimerRunnable(timers, workSpec);
                            timers.runnables.put(workSpec, value);
                            timers.workers.put(workSpec, worker);
                            timers.scheduler.handler.postDelayed(value, 600000L);
                        }
                    }
                    else {
                        worker.cleanUp();
                    }
                }
                else {
                    final StringBuilder startedMessage = new StringBuilder().append("Already started work for ");
                    startedMessage.append(worker.workSpec);
                    Logger3.getInstance().debug(WorkerWrapper.TAG, startedMessage.toString());
                }
                break;
        }
    }
}
