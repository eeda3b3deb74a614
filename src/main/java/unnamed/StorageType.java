/*
 * Kinds of storage.
 */
package unnamed;

public enum StorageType {
    FILE
}
