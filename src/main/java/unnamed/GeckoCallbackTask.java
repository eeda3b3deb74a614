/*
 * Runs one of two deferred GeckoView jobs, picked by mode, from five untyped slots whose meaning
 * depends on that mode. Mode 0 reads the slots as an activity, two strings, a web response and its
 * body stream. It saves the download and posts the outcome to a runnable on the UI thread; the
 * outcome is either Unit or an error result wrapping the caught throwable. Any other mode reads
 * the slots as prompt state, a pending result, a date-time prompt, a formatter and a calendar. It
 * completes the prompt with the formatted time. Both paths return Unit.
 */
package unnamed;

import dev.syrovo.MainActivity;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoSession;
import org.mozilla.geckoview.WebMessage;
import org.mozilla.geckoview.WebResponse;

public final class GeckoCallbackTask implements Action2 {
    public final Object activity;
    public final Object firstArg;
    public final Object secondArg;
    public final Object response;
    public final Object stream;
    public final byte mode;

    public GeckoCallbackTask(final Object activity, final Object firstArg, final Object secondArg, final Object response, final Object stream, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.response = response;
        this.stream = stream;
    }

    @Override
    public final Object call() {
        byte mode = this.mode;
        final Unit instance = Unit.INSTANCE;
        switch(mode) {
            case (byte)0:
                final MainActivity activity = (MainActivity)this.activity;
                final String firstText = (String)this.firstArg;
                final String secondText = (String)this.secondArg;
                final WebMessage webResponse = (WebResponse)this.response;
                final InputStream inputStream = (InputStream)this.stream;
                Object result;
                try {
                    // The getClass calls act as null checks. A null first string or a null uri
                    // throws here and is caught below, so it becomes an error result rather than
                    // escaping the call.
                    firstText.getClass();
                    final String uri = webResponse.uri;
                    uri.getClass();
                    activity.saveDownload(firstText, secondText, uri, new StreamHandler(inputStream, (byte)3));
                    result = instance;
                }
                catch (Throwable ex) {
                    result = new ErrorResult(ex);
                }

                // Posted on success and on failure alike, so the UI side always receives an
                // outcome for this download.
                activity.runOnUiThread(new ResponseRunnable(result, activity, webResponse, firstText, (byte)2));
                break;
            default:
                final PromptState promptState = (PromptState)this.activity;
                final GeckoResult pendingResult = (GeckoResult)this.firstArg;
                final GeckoSession.PromptDelegate.DateTimePrompt dateTimePrompt = (GeckoSession.PromptDelegate.DateTimePrompt)this.secondArg;
                final DateFormat simpleDateFormat = (SimpleDateFormat)this.response;
                final Calendar calendar = (Calendar)this.stream;
                // The state is marked completed before the pending result is completed with the
                // prompt's confirmation of the calendar's time in the given format.
                promptState.handled = true;
                pendingResult.complete(dateTimePrompt.confirm(simpleDateFormat.format(calendar.getTime())));
                break;
        }

        return instance;
    }
}
