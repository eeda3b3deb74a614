/*
 * Group of captions shown together.
 */
package unnamed;

public class CueBatch {
}
