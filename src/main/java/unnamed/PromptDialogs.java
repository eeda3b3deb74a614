/*
 * Turns GeckoView choice and date/time prompts into Android dialogs and returns a GeckoResult that
 * the dialog listeners complete later. showChoicePrompt flattens nested choice groups, then shows
 * either a checkbox list with OK and Cancel or a single-choice list, with a CancelListener for
 * closing. showDateTimePrompt maps the prompt type to a date pattern, seeds a Calendar from the
 * default value, then shows a date picker, or goes straight to the TaskRunnable for time-only
 * prompts. Both return null instead of a result when there is nothing to show, so callers must
 * handle null.
 */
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
        ArrayList choices = new ArrayList();
        GeckoSession.PromptDelegate.ChoicePrompt.Choice[] choiceArr = choicePrompt.choices;
        flattenChoices(choices, choiceArr);
        // A prompt that holds only separators or empty groups ends up here, and no dialog is
        // shown.
        if (choices.isEmpty()) {
            return null;
        }
        GeckoResult result = new GeckoResult();
        PromptState promptState = new PromptState();
        int length = choices.size();
        // Labels keep the order of the flattened list, so a row index in the dialog maps straight
        // back to choices.get(index).
        CharSequence[] items = new CharSequence[length];
        for (int i = 0; i < length; i++) {
            String label = ((GeckoSession.PromptDelegate.ChoicePrompt.Choice) choices.get(i)).label;
            items[i] = label;
        }
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
        AlertParams alertParams = (AlertParams) alertDialogBuilder.params;
        String title = choicePrompt.title;
        if (title != null) {
            // An empty title is treated like a missing one, so the dialog gets no title rather
            // than a blank one.
            if (!(title.length() > 0)) {
                title = null;
            }
            if (title != null) {
                alertParams.dialogTitle = title;
            }
        }
        if (choicePrompt.type == 3) {
            int length2 = choices.size();
            // The same array goes to the multi-choice listener, the dialog params and the OK
            // handler, so the OK handler reads whatever the array holds when it is clicked.
            boolean[] checked = new boolean[length2];
            for (int index = 0; index < length2; index++) {
                checked[index] = ((GeckoSession.PromptDelegate.ChoicePrompt.Choice) choices.get(index)).selected;
            }
            MultiChoiceListener multiChoiceListener = new MultiChoiceListener(checked);
            alertParams.listItems = items;
            alertParams.multiChoiceListener = multiChoiceListener;
            alertParams.checkedItems = checked;
            alertParams.isMultiChoice = true;
            PromptClickListener promptClickListener = new PromptClickListener(promptState, choices, result, choicePrompt, checked, (byte) 1);
            str = activity.getString(android.R.string.ok);
            alertDialogBuilder.setPositiveButton(str, promptClickListener);
            // Cancel has no click listener of its own; what happens on close is left to the
            // CancelListener set below for both branches.
            alertDialogBuilder.setNegativeButton(activity.getString(android.R.string.cancel), null);
        } else {
            // Index of the first selected choice, or -1 when none is selected.
            Iterator it = choices.iterator();
            // For selected flags [false, true, true] the loop stops at 1; for all false it runs
            // off the end and sets -1, which leaves no row checked.
            int selectedIndex = 0;
            while (true) {
                if (!it.hasNext()) {
                    selectedIndex = -1;
                    break;
                } else if (((GeckoSession.PromptDelegate.ChoicePrompt.Choice) it.next()).selected) {
                    break;
                } else {
                    selectedIndex++;
                }
            }
            ChoiceClickListener choiceClickListener = new ChoiceClickListener(choices, promptState, result, choicePrompt);
            alertParams.listItems = items;
            alertParams.clickListener = choiceClickListener;
            alertParams.checkedItem = selectedIndex;
            alertParams.isSingleChoice = true;
        }
        alertParams.closeListener = new CancelListener(promptState, result, choicePrompt, (byte) 1);
        alertDialogBuilder.show();
        return result;
    }

    // Collects the selectable choices, descending into groups and skipping separators.
    public static final void flattenChoices(ArrayList out, GeckoSession.PromptDelegate.ChoicePrompt.Choice[] choices) {
        // A choice with items counts as a group: only its children are collected, not the group
        // itself, and the recursion goes as deep as the groups nest.
        for (GeckoSession.PromptDelegate.ChoicePrompt.Choice choice : choices) {
            GeckoSession.PromptDelegate.ChoicePrompt.Choice[] items = choice.items;
            if (items != null) {
                flattenChoices(out, items);
            } else if (!choice.separator) {
                out.add(choice);
            }
        }
    }

    public static GeckoResult showDateTimePrompt(Activity activity, GeckoSession.PromptDelegate.DateTimePrompt dateTimePrompt) {
        String pattern;
        int type = dateTimePrompt.type;
        // Each supported type picks a pattern; any other type, 3 included, returns null without
        // showing a dialog.
        if (type == 1) {
            pattern = "yyyy-MM-dd";
        } else if (type == 2) {
            pattern = "yyyy-MM";
        } else if (type == 4) {
            pattern = "HH:mm";
        } else if (type == 5) {
            pattern = "yyyy-MM-dd'T'HH:mm";
        } else {
            return null;
        }
        // Locale.ROOT makes parsing and formatting independent of the device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.ROOT);
        DateParser dateParser = new DateParser(simpleDateFormat, (byte) 5);
        Calendar instance = Calendar.getInstance();
        // If parsing gives null, the Calendar keeps the current date and time as the starting
        // value.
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
        // withTime is true only for type 5 and goes to both the set and the dismiss listener,
        // along with the pieces they need to continue to the time step.
        boolean withTime = i2 == 5;
        // A separate PromptState tracks the date dialog alone, apart from the one shared by the
        // callback and background tasks.
        PromptState datePromptState = new PromptState();
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DateSetListener(instance, datePromptState, withTime, geckoCallbackTask), instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
        // Bounds are parsed with the same pattern as the value, and a bound that gives null is not
        // applied; for type 2, a bound such as 2020-05 becomes the first day of that month.
        Date date2 = (Date) dateParser.parseDateString(dateTimePrompt.minValue);
        if (date2 != null) {
            datePickerDialog.getDatePicker().setMinDate(date2.getTime());
        }
        Date date3 = (Date) dateParser.parseDateString(dateTimePrompt.maxValue);
        if (date3 != null) {
            datePickerDialog.getDatePicker().setMaxDate(date3.getTime());
        }
        datePickerDialog.setOnDismissListener(new DateDialogDismissListener(withTime, datePromptState, taskRunnable, backgroundTask));
        datePickerDialog.show();
        return result;
    }
}
