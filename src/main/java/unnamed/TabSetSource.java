/*
 * Source of the current tab set for tab sync.
 */
package unnamed;

public interface TabSetSource {
    TabList load();
}
