/*
 * Types of message fields.
 */
package unnamed;

public enum FieldKind {
    STRING,
    MESSAGE
}
