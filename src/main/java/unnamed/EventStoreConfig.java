/*
 * Immutable value object holding five event-store limits, with a shared DEFAULT instance. equals,
 * hashCode and toString all cover the same five fields, so two configs built from equal numbers
 * behave as one in comparisons and as map keys.
 */
package unnamed;

public final class EventStoreConfig {
    /**
     * Constructor order differs from field order: here 10485760 goes to maxStorageSizeInBytes, 200
     * to loadBatchSize, 10000 to criticalSectionEnterTimeoutMs, 81920 to maxBlobByteSizePerRow and
     * 604800000 to eventCleanUpAge.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(
            10485760L, 200, 10000, 81920, 604800000L);
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int loadBatchSize;
    public final int maxBlobByteSizePerRow;
    public final long maxStorageSizeInBytes;

    /**
     * Callers must pass maxBlobByteSizePerRow before eventCleanUpAge; both are numeric, so
     * swapping them still compiles. No value is checked, so zero or negative limits are stored as
     * given.
     */
    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs,
            int maxBlobByteSizePerRow, long eventCleanUpAge) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventStoreConfig)) {
            return false;
        }
        EventStoreConfig eventStoreConfig = (EventStoreConfig) obj;
        if (this.maxStorageSizeInBytes != eventStoreConfig.maxStorageSizeInBytes || this.loadBatchSize != eventStoreConfig.loadBatchSize || this.criticalSectionEnterTimeoutMs != eventStoreConfig.criticalSectionEnterTimeoutMs || this.eventCleanUpAge != eventStoreConfig.eventCleanUpAge || this.maxBlobByteSizePerRow != eventStoreConfig.maxBlobByteSizePerRow) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each long is folded to an int by xoring its high and low 32 bits, then the fields are
        // mixed in equals order with a multiply by 1000003 between steps, letting int overflow
        // wrap silently.
        long storageSize = this.maxStorageSizeInBytes;
        int hashCode = ((((int) (storageSize ^ (storageSize >>> 32)) ^ 1000003) * 1000003 ^ this.loadBatchSize) * 1000003 ^ this.criticalSectionEnterTimeoutMs) * 1000003;
        long cleanUpAge = this.eventCleanUpAge;
        return this.maxBlobByteSizePerRow ^ ((((int) (cleanUpAge ^ (cleanUpAge >>> 32))) ^ hashCode) * 1000003);
    }

    public final String toString() {
        // 281 is only an initial capacity; the builder grows if the text turns out longer.
        StringBuilder sb = new StringBuilder(281);
        sb.append("EventStoreConfig{maxStorageSizeInBytes=");
        sb.append(this.maxStorageSizeInBytes);
        sb.append(", loadBatchSize=");
        sb.append(this.loadBatchSize);
        sb.append(", criticalSectionEnterTimeoutMs=");
        sb.append(this.criticalSectionEnterTimeoutMs);
        sb.append(", eventCleanUpAge=");
        sb.append(this.eventCleanUpAge);
        sb.append(", maxBlobByteSizePerRow=");
        sb.append(this.maxBlobByteSizePerRow);
        sb.append("}");
        return sb.toString();
    }
}
