/*
 * Creates empty ArrayChannel builders.
 */
package unnamed;

public final class ChannelFactory {
    public static ArrayChannel create() {
        return new ArrayChannel(4);
    }
}
