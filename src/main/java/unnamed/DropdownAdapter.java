/*
 * The popup a spinner shows its choices in.
 */
package unnamed;

import android.widget.ListAdapter;

public interface DropdownAdapter {
    void setPromptText(CharSequence hintText);

    CharSequence getPromptText();

    void setHorizontalOffset(int px);

    void setAdapter(ListAdapter adapter);

    void show(int textDirection, int textAlignment);
}
