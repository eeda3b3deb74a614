/*
 * Another name of the "no value" result: OnDevicesActionListener.INSTANCE is Success.INSTANCE.
 */
package unnamed;

public final class OnDevicesActionListener extends Success {
}
