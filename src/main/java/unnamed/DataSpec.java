/*
 * Request for the data a source opens.
 */
package unnamed;

public class DataSpec {
}
