/*
 * Long press on a component of the component bar (kind 0): shows that component's card.
 */
package unnamed;

import dev.syrovo.MainActivity;

public final class ComponentLongPressListener {
    public final MainActivity activity;
    public final byte kind;

    public ComponentLongPressListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final boolean show(String section) {
        activity.showComponentCard(section, false);
        return true;
    }
}
