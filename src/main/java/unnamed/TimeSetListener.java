/*
 * Time picked in a time or date-and-time prompt: stored in the calendar and the prompt answered.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final Calendar calendar;
    public final GeckoCallbackTask answer;

    public TimeSetListener(Calendar calendar, GeckoCallbackTask answer) {
        this.calendar = calendar;
        this.answer = answer;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        ((PromptState) answer.activity).handled = true;
        answer.call();
    }
}
