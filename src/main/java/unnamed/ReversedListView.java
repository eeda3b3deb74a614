/*
 * A list shown in reverse order; list is the backing list.
 */
package unnamed;

import java.util.List;

public final class ReversedListView {
    public List list;
}
