/*
 * The experiment ids attached to a logged event.
 */
package unnamed;

public final class ExperimentIdList {
}
