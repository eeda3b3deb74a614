/*
 * Runs one of four background jobs chosen by kind, with target and argument holding that job's
 * arguments, which each branch casts to its own types. Kind 0 sends a url line to a builder's
 * output; kind 1 copies picked URIs to files, can delete the originals, and then either sends a
 * cloud_share message or posts a notice; kind 2 reads a video's duration and sends a file_picked
 * message. Every other kind runs a media sync, finishes the job and schedules the next one.
 * Anything thrown leaves execute unchecked through rethrow.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.provider.DocumentsContract;

import dev.syrovo.MainActivity;
import dev.syrovo.MediaSyncJob;
import dev.syrovo.Native;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Background work item; {@code kind} selects which job runs. */
public final class MediaBackgroundTask implements Action2 {
    /**
     * Values 0, 1 and 2 have their own branches, and every other value falls into the sync-job
     * branch.
     */
    public final byte kind;
    public final Object argument;
    public final Object target;

    /**
     * This constructor always builds the kind 2 job, storing the chat id in argument and
     * the file in target to match that branch's casts.
     */
    public MediaBackgroundTask(MainActivity activity, String chatId, File file) {
        this.kind = 2;
        this.argument = chatId;
        this.target = file;
    }

    @Override
    public final Object execute() {
        try {
            byte current = this.kind;
            // Every branch returns this same Success singleton, so failures show up only as thrown
            // exceptions.
            Object result = Success.INSTANCE;
            Object target = this.target;
            Object argument = this.argument;
            switch (current) {
                case 0: {
                    CardBuilder builder = (CardBuilder) target;
                    String url = (String) argument;
                    // For example, a url of "a/b" sends "url:a/b".
                    builder.callbacks.invoke("url:".concat(url));
                    return result;
                }
                case 1: {
                    MainActivity activity = (MainActivity) target;
                    Handler handler = activity.mainHandler;
                    List<Uri> uris = (List<Uri>) argument;
                    try {
                        // The delete setting is read once, so all URIs in one batch get the same
                        // treatment.
                        boolean deleteOriginals = activity.deleteAfterImport;
                        IntHolder failedDeletes = new IntHolder();
                        List<String> paths = new ArrayList<>();
                        for (Uri uri : uris) {
                            Object copied;
                            try {
                                // A copy that throws becomes a FailureResult and then null, so
                                // that URI is skipped instead of ending the whole batch.
                                copied = activity.copyUriToFile(uri);
                            } catch (Throwable e) {
                                copied = new FailureResult(e);
                            }
                            if (copied instanceof FailureResult) {
                                copied = null;
                            }
                            String copiedPath = (String) copied;
                            if (copiedPath != null) {
                                // A delete is only tried after a successful copy, so an original
                                // is never removed without its copy.
                                if (deleteOriginals) {
                                    Object deleted;
                                    try {
                                        deleted = DocumentsContract.deleteDocument(activity.getContentResolver(), uri);
                                    } catch (Throwable e) {
                                        deleted = new FailureResult(e);
                                    }
                                    if (deleted instanceof FailureResult) {
                                        // A delete that throws counts like one that returned
                                        // false, so it is added to the failed-delete count.
                                        deleted = Boolean.FALSE;
                                    }
                                    if (!(Boolean) deleted) {
                                        failedDeletes.count++;
                                    }
                                }
                                // The path is kept whether or not the delete worked, since the
                                // copy already exists.
                                paths.add(copiedPath);
                            }
                        }
                        // If every copy failed, nothing is sent, and the main thread is told
                        // through ActivityAction kind 2.
                        if (paths.isEmpty()) {
                            handler.post(new ActivityAction(activity, (byte) 2));
                        } else {
                            Context applicationContext = activity.getApplicationContext();
                            // The native side is started before the message is sent to it.
                            Native.INSTANCE.ensureStarted(applicationContext);
                            String message = new JSONObject().put("type", "cloud_share").put("paths", new JSONArray(paths)).toString();
                            Native.send(message);
                        }
                        if (failedDeletes.count > 0) {
                            // The failure count is posted after the share message: three copied
                            // URIs with one failed delete send all three paths and then post a
                            // count of 1.
                            handler.post(new DispatchRunnable(activity, failedDeletes, (byte) 29));
                        }
                    } finally {
                        // The pending counter is decremented even when building or sending the
                        // message throws, so each run of this branch lowers it exactly once.
                        TaskCounters.pending.decrementAndGet();
                    }
                    return result;
                }
                case 2: {
                    String chatId = (String) argument;
                    File file = (File) target;
                    Object duration;
                    MediaMetadataRetriever mediaMetadataRetriever = null;
                    try {
                        mediaMetadataRetriever = new MediaMetadataRetriever();
                        mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
                        String durationText = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        Long millis;
                        long durationMs;
                        // Missing or non-numeric metadata gives 0 ms rather than a failure.
                        if (durationText != null && (millis = StringParsing.toLongOrNull(durationText)) != null) {
                            durationMs = millis;
                        } else {
                            durationMs = 0L;
                        }
                        try {
                            // A failed release is swallowed, so a duration that was already read
                            // is still used.
                            mediaMetadataRetriever.release();
                        } catch (Throwable e) {
                            // releasing is best effort
                        }
                        // Milliseconds become fractional seconds; 2500 ms gives 2.5.
                        duration = durationMs / 1000.0;
                    } catch (Throwable e) {
                        duration = new FailureResult(e);
                        // A file that could not be read still releases the retriever.
                        if (mediaMetadataRetriever != null) {
                            try {
                                mediaMetadataRetriever.release();
                            } catch (Throwable ignored) {
                                // releasing is best effort
                            }
                        }
                    }
                    Double fallback = 0.0;
                    // If reading the file failed at any step, the duration falls back to 0.0 and
                    // the message is still sent.
                    double seconds = ((Number) (duration instanceof FailureResult ? fallback : duration)).doubleValue();
                    // The purpose is the chat id with "chat:" in front, and the file is always
                    // marked as temporary.
                    String jSONObject = new JSONObject().put("type", "file_picked").put("purpose", "chat:" + chatId).put("path", file.getAbsolutePath()).put("media", "video_note").put("duration", seconds).put("temp", true).toString();
                    Native.send(jSONObject);
                    return result;
                }
                default: {
                    MediaSyncJob mediaSyncJob = (MediaSyncJob) target;
                    JobParameters jobParameters = (JobParameters) argument;
                    try {
                        Context applicationContext2 = mediaSyncJob.getApplicationContext();
                        MediaSyncManager.sync(applicationContext2);
                    } catch (Throwable e) {
                        // sync failures are ignored; the job still finishes
                    }
                    // The job is finished and scheduled again whatever the sync outcome was, so
                    // one failed sync does not stop later runs.
                    mediaSyncJob.jobFinished(jobParameters, false);
                    Context applicationContext = mediaSyncJob.getApplicationContext();
                    MediaSyncManager.schedule(applicationContext, true);
                    return result;
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Watch the order: the first parameter goes into target and the second into argument, the
     * reverse of how the fields are declared.
     */
    public MediaBackgroundTask(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The declared return type lets callers write throw rethrow(e) to end the method, even
        // though this line always throws.
        throw (T) thrown;
    }
}
