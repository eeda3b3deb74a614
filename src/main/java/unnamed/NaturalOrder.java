/*
 * Compares comparable values by their natural order.
 */
package unnamed;

import java.util.Comparator;

public final class NaturalOrder implements Comparator<Comparable> {
    public static final NaturalOrder INSTANCE = new NaturalOrder();

    @Override
    public final int compare(Comparable a, Comparable b) {
        return a.compareTo(b);
    }
}
