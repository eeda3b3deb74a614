/*
 * Two-argument function (Kotlin Function2 shape): the permission requester of a screen session.
 */
package unnamed;

public interface Function2 {
    Object invoke(Object first, Object second);
}
