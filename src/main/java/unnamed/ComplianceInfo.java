/*
 * Compliance data attached to a logged event.
 */
package unnamed;

public final class ComplianceInfo {
}
