/*
 * Static companion of MainActivity as some files name its type; see Logger2.
 */
package unnamed;

public class ActivityCompanion {
}
