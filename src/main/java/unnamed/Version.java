/*
 * Version made of a major and a minor number.
 */
package unnamed;

public class Version {
    public int major;
    public int minor;
}
