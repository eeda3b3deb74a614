/*
 * The client context a FIDO2 binder callback is made for.
 */
package unnamed;

public final class GmsContext {
}
