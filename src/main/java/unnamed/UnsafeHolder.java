/*
 * The same Unsafe holder as UnsafeAccess, under the name the job nodes use.
 */
package unnamed;

public final class UnsafeHolder extends UnsafeAccess {
}
