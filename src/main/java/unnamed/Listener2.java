/*
 * Listener of a ServiceConnector.
 */
package unnamed;

public class Listener2 {}
