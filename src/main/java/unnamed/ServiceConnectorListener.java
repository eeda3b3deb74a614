/*
 * Listener of a ServiceConnector.
 */
package unnamed;

public class ServiceConnectorListener {}
