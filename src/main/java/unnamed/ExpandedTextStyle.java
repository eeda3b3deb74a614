/*
 * Expanded notification style showing a long text in full.
 */
package unnamed;

public final class ExpandedTextStyle {
    public CharSequence text;

    public ExpandedTextStyle(byte kind) {
    }
}
