/*
 * Gives the schema info of message classes.
 */
package unnamed;

public interface InfoFactory {
}
