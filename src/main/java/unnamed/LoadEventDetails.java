/*
 * Details of one media load.
 */
package unnamed;

public class LoadEventDetails {
}
