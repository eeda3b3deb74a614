/*
 * Two-argument function (Kotlin Function2 shape): the permission requester of a screen session.
 */
package unnamed;

public interface ks0 {
    Object g(Object first, Object second);
}
