/*
 * A small object picked by a kind byte, handed where a clock or a set-up step is expected.
 */
package unnamed;

public final class TextFilter {
    public TextFilter(byte kind) {
    }
}
