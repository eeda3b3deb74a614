/*
 * The cloud targets offered when saving files to the cloud ("" is the default target).
 */
package unnamed;

import java.util.List;

public final class ShareTargets {
    public final List<String> targets;

    public ShareTargets(List<String> targets) {
        this.targets = targets;
    }
}
