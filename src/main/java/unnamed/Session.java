/*
 * Session held by an ActionHolder.
 */
package unnamed;

public class Session {}
