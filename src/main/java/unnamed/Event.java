/*
 * Event passed to a Listener.
 */
package unnamed;

public class Event {}
