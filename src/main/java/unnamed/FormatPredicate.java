/*
 * Decides whether a format is kept.
 */
package unnamed;

public interface FormatPredicate {
    boolean apply(Object format);
}
