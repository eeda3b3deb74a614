/*
 * Builds an AlertDialog from params and the two buttons: title, message, a custom view or a list
 * of items (plain, single-choice or multi-choice), and a cancel or dismiss listener. A click on a
 * plain item calls the item listener and closes the dialog; a click in a choice list only calls
 * its listener, and a multi-choice click also updates the checked array. createDialog() builds the
 * dialog without showing it; create() and show() build it and show it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class AlertBuilder {
    public final DialogParams params = new DialogParams();
    private final Context context;
    private CharSequence positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;

    public AlertBuilder(Context context) {
        this.context = context;
    }

    public AlertBuilder positiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public AlertBuilder negativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public AlertDialog createDialog() {
        DialogParams p = params;
        AlertDialog dialog = new AlertDialog(context);
        CharSequence title = p.title != null ? p.title : p.dialogTitle;
        if (title != null) {
            dialog.setTitle(title);
        }
        if (p.message != null) {
            dialog.setMessage(p.message);
        }
        CharSequence[] items = p.items != null ? p.items : p.listItems;
        if (items != null) {
            dialog.setView(itemList(dialog, items));
        } else if (p.customView != null) {
            dialog.setView(p.customView);
        }
        if (positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        }
        if (negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        }
        if (p.closeListener instanceof DialogInterface.OnCancelListener cancelListener) {
            dialog.setOnCancelListener(cancelListener);
        }
        if (p.closeListener instanceof DialogInterface.OnDismissListener dismissListener) {
            dialog.setOnDismissListener(dismissListener);
        }
        return dialog;
    }

    public AlertDialog create() {
        AlertDialog dialog = createDialog();
        dialog.show();
        return dialog;
    }

    public AlertDialog show() {
        return create();
    }

    private ListView itemList(AlertDialog dialog, CharSequence[] items) {
        DialogParams p = params;
        ListView list = new ListView(context);
        int layout = p.isMultiChoice ? android.R.layout.simple_list_item_multiple_choice
                : p.isSingleChoice ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1;
        list.setAdapter(new ArrayAdapter<>(context, layout, items));
        if (p.isMultiChoice) {
            list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            for (int i = 0; p.checkedItems != null && i < p.checkedItems.length; i++) {
                list.setItemChecked(i, p.checkedItems[i]);
            }
        } else if (p.isSingleChoice) {
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            if (p.checkedItem >= 0) {
                list.setItemChecked(p.checkedItem, true);
            }
        }
        DialogInterface.OnClickListener click = p.itemClickListener != null ? p.itemClickListener
                : p.itemListener != null ? p.itemListener : p.clickListener;
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (p.isMultiChoice) {
                boolean checked = list.isItemChecked(position);
                if (p.checkedItems != null) {
                    p.checkedItems[position] = checked;
                }
                if (p.multiChoiceListener != null) {
                    p.multiChoiceListener.onClick(dialog, position, checked);
                }
                return;
            }
            if (click != null) {
                click.onClick(dialog, position);
            }
            if (!p.isSingleChoice) {
                dialog.dismiss();
            }
        });
        return list;
    }
}
