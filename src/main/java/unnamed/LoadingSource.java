/*
 * Something that loads media in steps, such as a media period.
 */
package unnamed;

public interface LoadingSource {
}
