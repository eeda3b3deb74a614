/*
 * Holds one immutable logged event and gives it value semantics. The event carries wall-clock and
 * uptime times, an optional code, compliance data, extension payloads, a timezone offset,
 * connection data and experiment data. equals compares the fields one by one in declaration order
 * and stops at the first mismatch, and hashCode folds the same fields in the same order, so equal
 * events hash alike. A null reference field counts as equal only to null and hashes to 0, and the
 * byte extension is compared and hashed by its content.
 */
package unnamed;

import java.util.Arrays;

public final class LogEvent extends AbstractLogEvent {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final ComplianceInfo complianceData;
    public final long eventUptimeMs;
    /**
     * The constructor keeps the caller's array itself, so later changes to that array alter this
     * event's equality, hash and text.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final ConnectionInfo networkConnectionInfo;
    public final ExperimentIdList experimentIds;

    public LogEvent(long eventTimeMs, Integer eventCode, ComplianceInfo complianceData, long eventUptimeMs,
            byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds,
            ConnectionInfo networkConnectionInfo, ExperimentIdList experimentIds) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.complianceData = complianceData;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
        this.experimentIds = experimentIds;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut: an event equals itself without any field being compared.
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractLogEvent) {
            AbstractLogEvent other = (AbstractLogEvent) obj;
            LogEvent that = (LogEvent) other;
            long eventTimeMs = this.eventTimeMs;
            // Each nested test must pass before the next field is checked, and any mismatch falls
            // through to the final false.
            if (that.eventTimeMs == eventTimeMs) {
                Integer num = eventCode;
                Integer otherCode = that.eventCode;
                if (num == null ? otherCode == null : num.equals(otherCode)) {
                    ComplianceInfo complianceData = this.complianceData;
                    ComplianceInfo otherCompliance = that.complianceData;
                    if (complianceData == null ? otherCompliance == null : complianceData.equals(otherCompliance)) {
                        long uptime = this.eventUptimeMs;
                        long otherUptime = that.eventUptimeMs;
                        if (uptime == otherUptime) {
                            byte[] sourceExtension = this.sourceExtension;
                            byte[] otherExtension = other instanceof LogEvent ? ((LogEvent) other).sourceExtension : that.sourceExtension;
                            // Compares content, so two distinct arrays holding the same bytes
                            // count as equal, and so do two null arrays.
                            if (Arrays.equals(sourceExtension, otherExtension)) {
                                String json = this.sourceExtensionJsonProto3;
                                String otherJson = that.sourceExtensionJsonProto3;
                                if (json == null ? otherJson == null : json.equals(otherJson)) {
                                    long offset = this.timezoneOffsetSeconds;
                                    long otherOffset = that.timezoneOffsetSeconds;
                                    if (offset == otherOffset) {
                                        ConnectionInfo connectionInfo = this.networkConnectionInfo;
                                        ConnectionInfo otherConnection = that.networkConnectionInfo;
                                        if (connectionInfo == null ? otherConnection == null : connectionInfo.equals(otherConnection)) {
                                            ExperimentIdList ids = this.experimentIds;
                                            ExperimentIdList otherIds = that.experimentIds;
                                            // Reaching this line means every earlier field
                                            // matched, so the experiment ids alone decide the
                                            // result.
                                            return ids == null ? otherIds == null : ids.equals(otherIds);
                                        }
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long time = this.eventTimeMs;
        // The long is folded to an int by XOR of its high and low halves, then XORed with 1000003
        // and multiplied by it. Every later field is XORed in and multiplied again, wrapping on
        // int overflow. With eventTimeMs 0 this step gives 1000003 * 1000003, which wraps to
        // -721379959.
        int hash = (((int)(time ^ time >>> 32)) ^ 1_000_003) * 1_000_003;
        Integer num = this.eventCode;
        int withCode = hash ^ (num == null ? 0 : num.hashCode());
        ComplianceInfo compliance = this.complianceData;
        int withCompliance = (withCode * 1_000_003 ^ (compliance == null ? 0 : compliance.hashCode())) * 1_000_003;
        long uptime = this.eventUptimeMs;
        // Uptime and the extension are mixed in one step. Arrays.hashCode agrees with the content
        // comparison in equals and gives 0 for a null array.
        int withExtension = ((withCompliance ^ (int)(uptime ^ uptime >>> 32)) * 1_000_003 ^ Arrays.hashCode(this.sourceExtension)) * 1_000_003;
        String str = this.sourceExtensionJsonProto3;
        int withJson = (withExtension ^ (str == null ? 0 : str.hashCode())) * 1_000_003;
        long offset = this.timezoneOffsetSeconds;
        int withOffset = (withJson ^ (int)(offset ^ offset >>> 32)) * 1_000_003;
        ConnectionInfo connectionInfo = this.networkConnectionInfo;
        int withConnection = (withOffset ^ (connectionInfo == null ? 0 : connectionInfo.hashCode())) * 1_000_003;
        ExperimentIdList ids = this.experimentIds;
        // The last field is XORed in without a trailing multiply, which ends the chain.
        return (withConnection ^ (ids != null ? ids.hashCode() : 0));
    }

    @Override
    public final String toString() {
        long eventTimeMs = this.eventTimeMs;
        Integer eventCode = this.eventCode;
        ComplianceInfo complianceData = this.complianceData;
        long eventUptimeMs = this.eventUptimeMs;
        byte[] sourceExtension = this.sourceExtension;

        // Prints the bytes as a bracketed list such as [1, 2], or null for a null array, rather
        // than the array's identity.
        String arrays = Arrays.toString(sourceExtension);
        String sourceExtensionJsonProto3 = this.sourceExtensionJsonProto3;
        long timezoneOffsetSeconds = this.timezoneOffsetSeconds;
        ConnectionInfo networkConnectionInfo = this.networkConnectionInfo;
        ExperimentIdList experimentIds = this.experimentIds;

        String string = "LogEvent{eventTimeMs=" + eventTimeMs + ", eventCode=" +
                eventCode + ", complianceData=" + complianceData +
                ", eventUptimeMs=" + eventUptimeMs + ", sourceExtension=" +
                arrays + ", sourceExtensionJsonProto3=" +
                sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" +
                timezoneOffsetSeconds + ", networkConnectionInfo=" +
                networkConnectionInfo + ", experimentIds=" +
                experimentIds + "}";
        return string;
    }
}
