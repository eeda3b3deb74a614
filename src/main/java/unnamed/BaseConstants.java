/*
 * Abstract BaseType subtype that only adds a DESCRIPTOR_CODE constant of zero.
 */
package unnamed;

public abstract class BaseConstants extends BaseType {
    public static final int DESCRIPTOR_CODE = 0;
}
