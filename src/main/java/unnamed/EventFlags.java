/*
 * Set of event flags.
 */
package unnamed;

public class EventFlags {
}
