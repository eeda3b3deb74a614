/*
 * One window of a timeline, filled in by a lookup. PLACEHOLDER_UID stands for a window whose real
 * uid is not known yet.
 */
package unnamed;

public class Window {
    public static final Object PLACEHOLDER_UID = new Object();
    public Object uid;
}
