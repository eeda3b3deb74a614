/*
 * Immutable, serializable holder of three values, any of which may be null, with value equality
 * and text of the form "(a, b, c)".
 */
package unnamed;

import java.io.Serializable;

public final class Triple implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Triple) {
            Triple triple = (Triple) obj;
            // Compares slot by slot with TaskUtils.equal; an object of another type gives
            // false.
            return TaskUtils.equal(this.first, triple.first) && TaskUtils.equal(this.second, triple.second) && TaskUtils.equal(this.third, triple.third);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        // Null slots hash as 0 and the result is (h1 * 31 + h2) * 31 + h3; for hashes 1, 2 and 3
        // that is 1026.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        int hashCode2 = (hashCode + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Object obj3 = this.third;
        return hashCode2 + (obj3 != null ? obj3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ", " + this.third + ")";
    }
}
