/*
 * Static companion of MainActivity as some files name its type; see MainActivityCompanion.
 */
package unnamed;

public class ActivityCompanion {
}
