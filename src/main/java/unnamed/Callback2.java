/*
 * A one-argument callback; the same function shape as ActionInvoker.
 */
package unnamed;

public interface Callback2 extends ActionInvoker {
}
