/*
 * Runs one of five blocking jobs, chosen by kind, and reads its inputs from target, first and
 * second. The jobs are: copy a picked Uri to a file and report it to native code, save a stream as
 * a PDF, save a data URL as a file, dismiss an unhandled date-time prompt, or record a worker's
 * progress. The file jobs catch their own failures into an ExceptionHolder and report the outcome
 * back to the activity. Any throwable that escapes a branch leaves call() unchanged through
 * rethrow.
 */
package unnamed;

import android.net.Uri;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import dev.syrovo.MainActivity;
import dev.syrovo.Native;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.UUID;

import org.json.JSONObject;
import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoSession;

public final class BackgroundTask implements Block {

    /**
     * Decides the branch, and with it the types that target, first and second must have; a
     * mismatch fails with ClassCastException.
     */
    public final byte kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public BackgroundTask(Object target, Object first, Object second, byte kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        try {
            switch (kind) {
                case 0: {
                    MainActivity activity = (MainActivity) target;
                    String purpose = (String) first;
                    Uri uri = (Uri) second;
                    // Holds either the copied file's path or an ExceptionHolder with the failure,
                    // so a copy error never escapes this branch.
                    Object path;
                    try {
                        path = activity.copyUriToFile(uri);
                    } catch (Throwable error) {
                        path = new ExceptionHolder(error);
                    }
                    // A failed copy and a null path are treated the same way: both post
                    // MainActivityAction with kind 3 and send no message.
                    String str = (String) (!(path instanceof ExceptionHolder) ? path : null);
                    if (str == null) {
                        activity.mainHandler.post(new MainActivityAction(activity, (byte) 3));
                    } else {
                        // The message is a JSON object holding type "file_picked", the caller's
                        // purpose and the path, passed to Native.send as a string.
                        String jSONObject = new JSONObject().put("type", "file_picked").put("purpose", purpose).put("path", str).toString();
                        jSONObject.getClass();
                        Native.send(jSONObject);
                    }
                    return Success.INSTANCE;
                }
                case 1: {
                    MainActivity activity = (MainActivity) target;
                    String doc = (String) first;
                    InputStream input = (InputStream) second;
                    Object result;
                    try {
                        File dir = FileHelpers.downloadDir(activity);
                        // The name is the sanitized doc title plus ".pdf"; uniqueFile picks the
                        // target file inside the download directory.
                        File file = FileHelpers.uniqueFile(dir, FileHelpers.sanitizeName(doc).concat(".pdf"));
                        try {
                            FileOutputStream output = new FileOutputStream(file);
                            // If the copy fails, the output is closed with the error attached and
                            // the error is rethrown. The outer catch then closes the input the
                            // same way, so once the output file is opened both streams get closed
                            // whether or not the copy succeeds.
                            try {
                                AppHelpers.copyStream(input, output);
                            } catch (Throwable copyError) {
                                try {
                                    throw copyError;
                                } catch (Throwable rethrown) {
                                    ParcelWriter.closeFinally(output, copyError);
                                    throw rethrown;
                                }
                            }
                            output.close();
                        } catch (Throwable writeError) {
                            ParcelWriter.closeFinally(input, writeError);
                            throw writeError;
                        }
                        // The input is closed only after the output has closed cleanly. Close
                        // failures also end up in the ExceptionHolder.
                        input.close();
                        result = file.getAbsolutePath();
                    } catch (Throwable error) {
                        result = new ExceptionHolder(error);
                    }
                    // On success the path goes to chooseSaveTarget as a one-item list. On failure a
                    // SaveFailureNotifier with kind 2 is posted to the main handler, carrying the
                    // error.
                    if (!(result instanceof ExceptionHolder)) {
                        activity.chooseSaveTarget(Preconditions.listOf((String) result));
                    }
                    Throwable failure = ResultUtils.exceptionOrNull(result);
                    if (failure != null) {
                        activity.mainHandler.post(new SaveFailureNotifier(activity, failure, (byte) 2));
                    }
                    return Success.INSTANCE;
                }
                case 2: {
                    MainActivity activity = (MainActivity) target;
                    String url = (String) first;
                    String suggestedName = (String) second;
                    Object savedPath;
                    try {
                        // Splits a data URL. mediaType is the part after "data:" up to the comma,
                        // and the payload is everything after the first comma. Example:
                        // "data:text/plain,hi%20there" gives payload "hi%20there".
                        String mediaType = StringUtils.substringBefore(StringUtils.substringAfter(url, "data:"), ',');
                        int comma = StringUtils.indexOf(url, ',', 0);
                        String payload = url;
                        // When no comma is found, the whole URL is used as the payload.
                        if (comma != -1) {
                            String substring = payload.substring(comma + 1, payload.length());
                            substring.getClass();
                            payload = substring;
                        }
                        // A mediaType that ends in ";base64" is Base64-decoded. Anything else is
                        // percent-decoded as UTF-8 and turned into bytes. Malformed input makes
                        // either decoder throw, and the outer catch records that as a failure.
                        byte[] data = mediaType.endsWith(";base64") ? Base64.decode(payload, Base64.DEFAULT) : URLDecoder.decode(payload, "UTF-8").getBytes(TextCharsets.UTF_8);
                        data.getClass();
                        // The extension is looked up from the MIME type without its parameters, so
                        // "image/png;base64" looks up "image/png". An unknown type falls back to
                        // "bin".
                        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(StringUtils.substringBefore(mediaType, ';'));
                        if (ext == null) {
                            ext = "bin";
                        }
                        File dir = FileHelpers.downloadDir(activity);
                        // A null or blank suggested name becomes "file" before sanitizing, giving
                        // names such as "file.bin".
                        if (suggestedName == null) {
                            suggestedName = "file";
                        }
                        StringBuilder sb = new StringBuilder();
                        sb.append(FileHelpers.sanitizeName(!StringUtils.isBlank(suggestedName) ? suggestedName : "file"));
                        sb.append(".");
                        sb.append(ext);
                        File out = FileHelpers.uniqueFile(dir, sb.toString());
                        try {
                            FileOutputStream output = new FileOutputStream(out);
                            try {
                                output.write(data);
                            } catch (Throwable writeError) {
                                try {
                                    throw writeError;
                                } catch (Throwable rethrown) {
                                    ParcelWriter.closeFinally(output, writeError);
                                    throw rethrown;
                                }
                            }
                            output.close();
                            savedPath = out.getAbsolutePath();
                        } catch (Throwable error) {
                            savedPath = new ExceptionHolder(error);
                        }
                    } catch (Throwable error) {
                        savedPath = new ExceptionHolder(error);
                    }
                    // Any failure in decoding, naming or writing posts MainActivityAction with
                    // kind 0. Success posts the path as a one-item list.
                    String str = (String) (!(savedPath instanceof ExceptionHolder) ? savedPath : null);
                    if (str != null) {
                        activity.chooseSaveTarget(Preconditions.listOf(str));
                    } else {
                        activity.mainHandler.post(new MainActivityAction(activity, (byte) 0));
                    }
                    return Success.INSTANCE;
                }
                case 3: {
                    PromptState state = (PromptState) target;
                    GeckoResult result = (GeckoResult) first;
                    GeckoSession.PromptDelegate.DateTimePrompt prompt = (GeckoSession.PromptDelegate.DateTimePrompt) second;
                    // The prompt is dismissed only while state.handled is false; a prompt already
                    // marked handled is left alone.
                    if (!state.handled) {
                        result.complete(prompt.dismiss());
                    }
                    return Success.INSTANCE;
                }
                default: {
                    ProgressUpdater updater = (ProgressUpdater) target;
                    UUID id = (UUID) first;
                    WorkData progress = (WorkData) second;
                    updater.getClass();
                    String uuid = id.toString();
                    Logger4.getInstance().debug(ProgressUpdater.TAG, "Updating progress for " + id + " (" + progress + ")");
                    // k() runs in finally on every path. p() is reached only after the lookup and
                    // any insert have succeeded.
                    WorkDatabase workDatabase = updater.workDatabase;
                    workDatabase.c();
                    try {
                        WorkSpecRecord spec = workDatabase.u().getWorkSpec(uuid);
                        // A missing work spec is treated as an error: progress updates must finish
                        // before the worker returns its result.
                        if (spec == null) {
                            throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        // Only a spec whose state is 2 gets a progress row. Any other state logs a
                        // warning and writes nothing.
                        if (spec.state == 2) {
                            ProgressRecord record = new ProgressRecord(uuid, progress);
                            ProgressDao progressDao = workDatabase.t();
                            // The insert runs inside its own bracket on the progress DAO's
                            // database, and that bracket is closed by k() in finally even if the
                            // insert throws.
                            WorkDatabase db = (WorkDatabase_Impl) progressDao.db;
                            db.b();
                            db.c();
                            try {
                                progressDao.insertAdapter.insert(record);
                                db.p();
                            } finally {
                                db.k();
                            }
                        } else {
                            Logger4.getInstance().warning(ProgressUpdater.TAG, "Ignoring setProgressAsync(...). WorkSpec (" + uuid + ") is not in a RUNNING state.");
                        }
                        workDatabase.p();
                    } catch (Throwable error) {
                        Logger4.getInstance().error(ProgressUpdater.TAG, "Error updating Worker progress", error);
                        throw error;
                    } finally {
                        workDatabase.k();
                    }
                    return null;
                }
            }
        } catch (Throwable undeclared) {
            // Rethrows the original throwable without wrapping it, so callers see the real
            // exception type.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
