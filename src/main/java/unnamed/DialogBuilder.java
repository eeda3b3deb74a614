/*
 * AlertBuilder as the browser's long-press menu uses it: a title and a list of items in params.
 */
package unnamed;

import android.content.Context;

public class DialogBuilder extends AlertBuilder {

    public DialogBuilder(Context context) {
        super(context);
    }
}
