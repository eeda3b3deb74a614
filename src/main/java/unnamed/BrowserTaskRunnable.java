/*
 * Delivers merged suggestion lists to the activity on the path the chosen constructor sets. The
 * constructor that takes the activity first sets mode 0. That mode shows the suggestions only
 * while the address text still equals the target. The constructor that takes the lists first sets
 * mode 1. That mode passes them to sendSuggestions with no check.
 */
package unnamed;

import dev.syrovo.MainActivity;

import java.util.List;

public final class BrowserTaskRunnable implements Runnable {
    public final byte mode;
    public final List sourceList;
    public final List otherList;
    public final MainActivity activity;
    public final String target;

    public BrowserTaskRunnable(MainActivity activity, String target, List sourceList, List otherList) {
        this.mode = 0;
        this.activity = activity;
        this.target = target;
        this.sourceList = sourceList;
        this.otherList = otherList;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        final MainActivity activity = this.activity;
        final String target = this.target;
        final List list1 = this.otherList;
        final List list2 = this.sourceList;
        switch(mode) {
            case (byte)0:
                // Results are dropped once the address text no longer equals target, so
                // suggestions for an older query are never shown over the current input.
                if (Intrinsics.areEqual(activity.selectedAddressText(), target)) {
                    activity.showSuggestions(target, ListUtils.merge(list2, list1));
                }

                return;
            default:
                MainActivity.sendSuggestions(activity, target, ListUtils.merge(list2, list1));
                return;
        }
    }

    public BrowserTaskRunnable(List sourceList, List otherList, MainActivity activity, String target) {
        this.mode = 1;
        this.sourceList = sourceList;
        this.otherList = otherList;
        this.activity = activity;
        this.target = target;
    }
}
