/*
 * Identifies a media period by the uid of its period; two ids with equal uids are equal.
 */
package unnamed;

import java.util.Objects;

public class PeriodId {
    public final Object periodUid;

    public PeriodId(Object periodUid) {
        this.periodUid = periodUid;
    }

    public PeriodId copyWithPeriodUid(Object newPeriodUid) {
        return new PeriodId(newPeriodUid);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PeriodId && Objects.equals(periodUid, ((PeriodId) obj).periodUid);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(periodUid);
    }
}
