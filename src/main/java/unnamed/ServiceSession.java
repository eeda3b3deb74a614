/*
 * Active session of a service connection.
 */
package unnamed;

public class ServiceSession {}
