/*
 * The registry of message extensions a parse may use.
 */
package unnamed;

public final class ExtensionRegistry {
}
