/*
 * UI-thread report of a download sent to the cloud (kind 2): the file name on success, the error
 * otherwise.
 */
package unnamed;

import dev.syrovo.MainActivity;

import org.mozilla.geckoview.WebMessage;

public final class ResponseRunnable implements Runnable {
    public final Object result;
    public final MainActivity activity;
    public final WebMessage response;
    public final String fileName;
    public final byte kind;

    public ResponseRunnable(Object result, MainActivity activity, WebMessage response, String fileName, byte kind) {
        this.result = result;
        this.activity = activity;
        this.response = response;
        this.fileName = fileName;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only an ExceptionHolder result counts as a failure; any other object, even null, is
        // treated as success and shows the file name.
        Throwable error = ResultUtils.exceptionOrNull(result);
        // Both texts pass through Localization.formatString before the name or message is
        // appended; an error whose getMessage is null shows the word null after the prefix.
        activity.showToast(error == null
                ? Localization.formatString("Отправлено в Облако: ") + fileName
                : Localization.formatString("Не скачано: ") + error.getMessage());
    }
}
