/*
 * Configuration a codec is set up with.
 */
package unnamed;

public class Config {
}
