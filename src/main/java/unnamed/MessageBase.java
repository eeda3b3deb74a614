/*
 * Base of protocol buffer messages.
 */
package unnamed;

public abstract class MessageBase {
}
