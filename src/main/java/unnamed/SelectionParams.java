/*
 * Track selection parameters handed to each track entry; the same thing as SelectorParameters.
 */
package unnamed;

public class SelectionParams extends SelectorParameters {
}
