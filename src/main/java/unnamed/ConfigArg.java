/*
 * Configuration argument of ActionHolder.
 */
package unnamed;

public class ConfigArg {}
