/*
 * Provider of a service connection.
 */
package unnamed;

public class ConnectionProvider {}
