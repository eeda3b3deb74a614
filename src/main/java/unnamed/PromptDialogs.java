package unnamed;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoSession;

public abstract class PromptDialogs {
    public static GeckoResult showChoicePrompt(Activity activity, GeckoSession.PromptDelegate.ChoicePrompt choicePrompt) {
        String str;
        ArrayList arrayList = new ArrayList();
        GeckoSession.PromptDelegate.ChoicePrompt.Choice[] choiceArr = choicePrompt.choices;
        flattenChoices(arrayList, choiceArr);
        if (arrayList.isEmpty()) {
            return null;
        }
        GeckoResult result = new GeckoResult();
        PromptState promptState = new PromptState();
        int length = arrayList.size();
        CharSequence[] items = new CharSequence[length];
        for (int i = 0; i < length; i++) {
            String label = ((GeckoSession.PromptDelegate.ChoicePrompt.Choice) arrayList.get(i)).label;
            items[i] = label;
        }
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
        c4 alertParams = (c4) alertDialogBuilder.params;
        String title = choicePrompt.title;
        if (title != null) {
            if (!(title.length() > 0)) {
                title = null;
            }
            String title2 = title;
            if (title2 != null) {
                alertParams.d = title2;
            }
        }
        if (choicePrompt.type == 3) {
            int length2 = arrayList.size();
            boolean[] zArr = new boolean[length2];
            for (int i2 = 0; i2 < length2; i2++) {
                zArr[i2] = ((GeckoSession.PromptDelegate.ChoicePrompt.Choice) arrayList.get(i2)).selected;
            }
            MultiChoiceListener multiChoiceListener = new MultiChoiceListener(zArr);
            alertParams.n = items;
            alertParams.v = multiChoiceListener;
            alertParams.r = zArr;
            alertParams.s = true;
            PromptClickListener promptClickListener = new PromptClickListener(promptState, arrayList, result, choicePrompt, zArr, (byte) 1);
            str = activity.getString(android.R.string.ok);
            alertDialogBuilder.setPositiveButton(str, promptClickListener);
            alertDialogBuilder.setNegativeButton(activity.getString(android.R.string.cancel), null);
        } else {
            // Index of the first selected choice, or -1 when none is selected.
            Iterator it = arrayList.iterator();
            int i3 = 0;
            while (true) {
                if (!it.hasNext()) {
                    i3 = -1;
                    break;
                } else if (((GeckoSession.PromptDelegate.ChoicePrompt.Choice) it.next()).selected) {
                    break;
                } else {
                    i3++;
                }
            }
            ChoiceClickListener choiceClickListener = new ChoiceClickListener(arrayList, promptState, result, choicePrompt);
            alertParams.n = items;
            alertParams.p = choiceClickListener;
            alertParams.u = i3;
            alertParams.t = true;
        }
        alertParams.l = new CancelListener(promptState, result, choicePrompt, (byte) 1);
        alertDialogBuilder.show();
        return result;
    }

    // Collects the selectable choices, descending into groups and skipping separators.
    public static final void flattenChoices(ArrayList arrayList, GeckoSession.PromptDelegate.ChoicePrompt.Choice[] choiceArr) {
        for (GeckoSession.PromptDelegate.ChoicePrompt.Choice choice : choiceArr) {
            GeckoSession.PromptDelegate.ChoicePrompt.Choice[] choiceArr2 = choice.items;
            if (choiceArr2 != null) {
                flattenChoices(arrayList, choiceArr2);
            } else if (!choice.separator) {
                arrayList.add(choice);
            }
        }
    }

    public static GeckoResult showDateTimePrompt(Activity activity, GeckoSession.PromptDelegate.DateTimePrompt dateTimePrompt) {
        String str;
        int i = dateTimePrompt.type;
        if (i == 1) {
            str = "yyyy-MM-dd";
        } else if (i == 2) {
            str = "yyyy-MM";
        } else if (i == 4) {
            str = "HH:mm";
        } else if (i == 5) {
            str = "yyyy-MM-dd'T'HH:mm";
        } else {
            return null;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str, Locale.ROOT);
        DateParser dateParser = new DateParser(simpleDateFormat, (byte) 5);
        Calendar instance = Calendar.getInstance();
        Date date = (Date) dateParser.parseDateString(dateTimePrompt.defaultValue);
        if (date != null) {
            instance.setTime(date);
        }
        GeckoResult result = new GeckoResult();
        PromptState promptState = new PromptState();
        GeckoCallbackTask geckoCallbackTask = new GeckoCallbackTask(promptState, result, dateTimePrompt, simpleDateFormat, instance, (byte) 1);
        BackgroundTask backgroundTask = new BackgroundTask(promptState, result, dateTimePrompt, (byte) 3);
        TaskRunnable taskRunnable = new TaskRunnable(activity, instance, geckoCallbackTask, backgroundTask, (byte) 0);
        int i2 = dateTimePrompt.type;
        // Time-only prompts skip the date picker.
        if (i2 == 4) {
            taskRunnable.call();
            return result;
        }
        boolean z = i2 == 5;
        PromptState datePromptState = new PromptState();
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DateSetListener(instance, datePromptState, z, geckoCallbackTask), instance.get(1), instance.get(2), instance.get(5));
        Date date2 = (Date) dateParser.parseDateString(dateTimePrompt.minValue);
        if (date2 != null) {
            datePickerDialog.getDatePicker().setMinDate(date2.getTime());
        }
        Date date3 = (Date) dateParser.parseDateString(dateTimePrompt.maxValue);
        if (date3 != null) {
            datePickerDialog.getDatePicker().setMaxDate(date3.getTime());
        }
        datePickerDialog.setOnDismissListener(new DateDialogDismissListener(z, datePromptState, taskRunnable, backgroundTask));
        datePickerDialog.show();
        return result;
    }
}
