/*
 * Mutable int holders shared with a callback: a counter and the index picked in a choice dialog.
 */
package unnamed;

import java.io.Serializable;

public final class IntHolder implements Serializable {
    public int count;
    public int selectedIndex;
}
