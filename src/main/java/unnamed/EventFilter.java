/*
 * Wraps a list of track-group entries and answers whether any selected track belongs to a group of
 * a given type. Equality and hash code depend only on that list.
 */
package unnamed;

public final class EventFilter {

    public static final EventFilter DEFAULT = new EventFilter(ReadOnlyList.EMPTY);

    public final ReadOnlyArrayList entries;

    static {
        Strings.intToStringMaxRadix(0);
    }

    public EventFilter(ReadOnlyList entries) {
        this.entries = ReadOnlyArrayList.copyOf(entries);
    }

    /**
     * Returns true as soon as an entry has at least one selected flag and its group type equals
     * type. With no entries, or no selected flags, the result is false.
     */
    public final boolean containsType(int type) {
        for (int i = 0; i < entries.size(); i++) {
            TrackGroupInfo metadata = (TrackGroupInfo) entries.get(i);
            for (boolean selected : metadata.selected) {
                if (selected && metadata.group.type == type) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EventFilter that = (EventFilter) obj;
        return entries.equals(that.entries);
    }

    @Override
    public final int hashCode() {
        return entries.hashCode();
    }
}
