/*
 * Work run in one database transaction; returns its value.
 */
package unnamed;

public interface DatabaseTransaction {
    Object resetLogState();
}
