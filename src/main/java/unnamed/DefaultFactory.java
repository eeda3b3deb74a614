/*
 * Small holder object picked by a kind byte (used as lock, factory or supplier), with the text
 * rendering of map parts.
 */
package unnamed;

public final class DefaultFactory {
    public DefaultFactory(byte kind) {
    }

    // A CharSequence renders as itself, anything else by toString; null throws.
    public static CharSequence render(Object part) {
        return part instanceof CharSequence ? (CharSequence) part : part.toString();
    }
}
