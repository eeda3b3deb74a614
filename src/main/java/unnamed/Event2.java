/*
 * Event passed to an EventListener.
 */
package unnamed;

public class Event2 {}
