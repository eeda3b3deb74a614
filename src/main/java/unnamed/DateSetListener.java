/*
 * Date picked in a date prompt: stored in the calendar; a date-only prompt is answered now, a
 * date-and-time prompt goes on to the time picker when the date dialog closes.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final PromptState state;
    public final boolean withTime;
    public final GeckoCallbackTask answer;

    public DateSetListener(Calendar calendar, PromptState state, boolean withTime, GeckoCallbackTask answer) {
        this.calendar = calendar;
        this.state = state;
        this.withTime = withTime;
        this.answer = answer;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        calendar.set(year, month, day);
        state.handled = true;
        if (!withTime) {
            ((PromptState) answer.activity).handled = true;
            answer.call();
        }
    }
}
